// Stand-in for the Bmob SDK's HTTP interceptor (no registry serves Bmob): sees each request and its response.
package cn.bmob.v3.b;

import java.io.IOException;

public interface method {

    a_2 Code(This chain) throws IOException;

    interface This {
        /** The request. */
        What Code();

        /** Sends the request on and answers its response. */
        a_2 Code(What request) throws IOException;
    }
}
