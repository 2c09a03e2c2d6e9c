package cn.dratator.gtb.android.mine.recharge;

import java.util.Map;

/**
 * The answer of an Alipay payment (PayTask.payV2): resultStatus ("9000" paid, "8000" being
 * confirmed, "4000" failed, others not paid) and the result text.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
