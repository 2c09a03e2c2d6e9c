// Stand-in for the bank-card payment gateway that the payment SDK (com.zenbevio.secure) posts to
// under pay/: a billing service that cannot be had. It never pays: every transaction is refused
// in the answer form the SDK reads (ret_code, ret_msg).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class PayRoutes {

    static final String REFUSED_CODE = "1001";
    static final String REFUSED_MSG = "支付通道未开通，本次未支付";

    static void register(BackendServer s) {
        s.route("pay/{transaction}", PayRoutes::refuse);
    }

    private static Object refuse(BackendServer.Request r) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret_code", REFUSED_CODE);
        answer.put("ret_msg", REFUSED_MSG);
        return answer;
    }
}
