// Stand-in for the Bmob SDK's endpoint settings (no registry serves Bmob): no Bmob server is reached, so no endpoint is set.
package cn.bmob.v3.http;

public final class darkness {

    private static final darkness instance = new darkness();

    private final String secretUrl = "";

    public static darkness Code() {
        return instance;
    }

    /** The URL whose answers are decoded with their Response-Id header. */
    public String I() {
        return secretUrl;
    }
}
