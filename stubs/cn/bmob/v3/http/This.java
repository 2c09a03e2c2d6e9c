// Stand-in for the Bmob SDK's media types (no registry serves Bmob): the type of its JSON bodies.
package cn.bmob.v3.http;

public final class This {

    public static final String Code = "application/json; charset=utf-8";

    private This() {
    }
}
