// Stand-in for the Bmob SDK's transport decoding (no registry serves Bmob): decodes nothing, answers its input unchanged.
package cn.bmob.v3.http;

public final class acknowledge {

    private acknowledge() {
    }

    public static String V(String source) {
        return source;
    }

    public static String V(String responseId, String source) {
        return source;
    }
}
