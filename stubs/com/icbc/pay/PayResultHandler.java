// Stand-in for the ICBC pay SDK, which no registry serves: where the SDK leaves the last result
// for the caller to read. b is the bank app's answer, c the error of a request that failed; the
// caller clears both before each payment.
package com.icbc.pay;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class PayResultHandler {
    public static PayResp b;
    public static ReqErr c;
}
