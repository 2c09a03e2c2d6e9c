// Stand-in for the ICBC pay SDK, which no registry serves: the answer of the bank app after a
// payment. The stand-in never pays, so it never makes one; tranCode is the bank's result code.
package com.icbc.paysdk.model;

public class PayResp {
    private String tranCode;

    public String getTranCode() {
        return tranCode;
    }
}
