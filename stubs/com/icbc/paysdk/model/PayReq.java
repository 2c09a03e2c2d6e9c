// Stand-in for the ICBC pay SDK, which no registry serves: the order the merchant signed, handed
// to ICBCAPI.sendReq; only its interface name is read (no bank app takes the rest).
package com.icbc.paysdk.model;

public class PayReq {
    private String interfaceName;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceVersion(String interfaceVersion) {
    }

    public void setTranData(String tranData) {
    }

    public void setMerSignMsg(String merSignMsg) {
    }

    public void setMerCert(String merCert) {
    }
}
