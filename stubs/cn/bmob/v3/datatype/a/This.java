// Stand-in for the Bmob SDK's text helper (no registry serves Bmob): bytes to UTF-8 text.
package cn.bmob.v3.datatype.a;

import java.nio.charset.StandardCharsets;

public final class This {

    private This() {
    }

    public static String I(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
