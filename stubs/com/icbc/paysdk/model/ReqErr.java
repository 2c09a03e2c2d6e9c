// Stand-in for the ICBC pay SDK, which no registry serves: a request the SDK could not carry out;
// the app only checks that there is one, so its error code and text are not kept.
package com.icbc.paysdk.model;

public class ReqErr {

    public ReqErr(String errorCode, String errorMsg) {
    }
}
