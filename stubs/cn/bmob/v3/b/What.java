// Stand-in for the Bmob SDK's HTTP request (no registry serves Bmob): a request to a URL.
package cn.bmob.v3.b;

public final class What {

    private final String url;

    public What(String url) {
        this.url = url;
    }

    /** The request's URL. */
    public String Code() {
        return url;
    }
}
