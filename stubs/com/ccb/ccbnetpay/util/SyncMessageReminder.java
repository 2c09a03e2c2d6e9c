// Stand-in for the CCB net-pay SDK, which no registry serves: the listener CcbNetPay answers when
// a payment it started has ended.
package com.ccb.ccbnetpay.util;

public class SyncMessageReminder {

    public interface OnSyncMessageReceivedListener {
        /** serialReturnCode and returnCode are the SDK's codes of how the payment ended. */
        void receivedMessage(int serialReturnCode, String returnCode);
    }
}
