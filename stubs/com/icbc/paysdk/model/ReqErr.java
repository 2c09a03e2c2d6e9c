// Stand-in for the ICBC pay SDK, which no registry serves: a request the SDK could not carry out,
// with its error code and text.
package com.icbc.paysdk.model;

public class ReqErr {
    private String errorCode;
    private String errorMsg;

    public ReqErr(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
