// Stand-in for the Bmob SDK's HTTP response (no registry serves Bmob): headers and a body.
package cn.bmob.v3.b;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {

    private final Map<String, String> headers;
    private final name body;

    public a_2(Map<String, String> headers, name body) {
        this.headers = new HashMap<>(headers);
        this.body = body;
    }

    /** The header's value, or the default when the response has none. */
    public String Code(String header, String defaultValue) {
        String value = headers.get(header);
        return value != null ? value : defaultValue;
    }

    /** The body. */
    public name S() {
        return body;
    }

    /** A builder that starts from this response. */
    public Builder F() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Map<String, String> headers;
        private name body;

        private Builder(a_2 response) {
            headers = response.headers;
            body = response.body;
        }

        /** Sets the body. */
        public Builder Code(name body) {
            this.body = body;
            return this;
        }

        /** Builds the response. */
        public a_2 Code() {
            return new a_2(headers, body);
        }
    }
}
