// Stand-in for the Bmob SDK's HTTP response body (no registry serves Bmob): its text.
package cn.bmob.v3.b;

import java.nio.charset.StandardCharsets;

public final class name {

    private final byte[] content;

    private name(byte[] content) {
        this.content = content;
    }

    /** A body of the content type (the stand-in keeps only the text). */
    public static name Code(String contentType, String content) {
        return new name(content.getBytes(StandardCharsets.UTF_8));
    }

    /** The body's bytes. */
    public byte[] Z() {
        return content.clone();
    }
}
