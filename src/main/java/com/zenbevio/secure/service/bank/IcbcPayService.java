/*
 * Builds a PayReq from five params and sends it through ICBCAPI. It then checks whether the app is
 * installed and records the app path in launched or the WAP path in isWapPay. The API object comes
 * lazily from an ICBCPAPIFactory, which also sets two global Constants hosts, and release hands it
 * back. getPayResult reports LE0002 for the WAP path. Otherwise it reads the static ReqErr and
 * PayResp left on PayResultHandler, which pay clears before each request.
 */
package com.zenbevio.secure.service.bank;

import android.content.Context;
import android.util.Log;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.services.ICBCLaunchAppServices;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;

import org.json.JSONObject;

/**
 * 工行支付
 */
public class IcbcPayService extends BasePayService {

    /**
     * A null factory makes the next getApi build a new factory and api; release sets it back to
     * null.
     */
    private ICBCPAPIFactory factory;

    private ICBCAPI api;
    /**
     * Set when the request was sent without the app installed, so getPayResult can answer even
     * though launched is false.
     */
    private boolean isWapPay = false;

    public IcbcPayService(Context context, String payActId) {
        super(context, payActId);
    }

    /**
     * The null check is on factory rather than api, so after release a fresh api is created and
     * the two Constants hosts are set again.
     */
    private ICBCAPI getApi() {
        if (factory == null) {
            factory = new ICBCPAPIFactory();
            api = factory.createICBCAPI(context);
            Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
            Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
        }
        return api;
    }

    @Override
    public void pay(JSONObject header, String url, JSONObject params) {
        super.pay(header, url, params);
        // Both flags are reset and the two PayResultHandler statics that getPayResult reads are
        // cleared, so nothing left by an earlier payment is read for this one.
        launched = false;
        isWapPay = false;
        PayResultHandler.c = null;
        PayResultHandler.b = null;
        // Each request field comes straight from params, and optString gives an empty string for
        // any field that is missing.
        PayReq payReq = new PayReq();
        payReq.setInterfaceName(params.optString("interfaceName"));
        payReq.setInterfaceVersion(params.optString("interfaceVersion"));
        payReq.setTranData(params.optString("tranData"));
        payReq.setMerSignMsg(params.optString("merSignMsg"));
        payReq.setMerCert(params.optString("merCert"));
        getApi().sendReq(context, payReq);
        // Checked after the request has been sent: an installed app sets launched, and otherwise
        // isWapPay is set.
        if (isInstalled()) {
            launched = true;
        } else {
            isWapPay = true;
        }

    }

    /**
     * 判断支付app是否安装
     */

    @Override
    public boolean isInstalled() {
        // The app counts as installed when the library returns a package name; an exception from
        // the lookup counts as not installed.
        ICBCLaunchAppServices launchAppServices = new ICBCLaunchAppServices();
        String packageName = null;
        try {
            packageName = launchAppServices.getPayPackageName(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (packageName == null) ? false : true;
    }

    @Override
    public PayResult getPayResult() {
        // Returns null only when pay has not set either flag.
        if (!launched && !isWapPay)
            return null;

        // The WAP path has nothing to read back and always gives LE0002.
        if (isWapPay) {
            return new PayResult("{'ret_code':'LE0002','ret_msg':'\u4ea4\u6613\u5728WAP\u4e2d\u5904\u7406\u5b8c\u6210'}");
        }

        ReqErr reqErr= PayResultHandler.c;
        PayResp payResp = PayResultHandler.b;

        // When neither value is set, the payment is treated as a user cancel.
        if ((reqErr == null) && (payResp == null)) {
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        } else {
          // An error object takes precedence over any response.
          if(reqErr != null){
              return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
          }
          if(payResp!=null){
              // Tran code 1 is success and 4 is a cancel; any other code falls through to failure.
              String code = payResp.getTranCode();
              if(code.equals("1")) {
                 // result:交易成功
                  return new PayResult("{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
              }else if(code.equals("4")){
                  // result:用户取消交易
                  return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
              }
          }
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");

        }


    }

    @Override
    public void release() {
        // Base cleanup runs first, then the factory releases the api and is set to null, so a
        // later getApi rebuilds both.
        super.release();
        if (factory != null) {
            factory.releaseICBCAPI(context);
            factory = null;
        }
    }

    @Override
    public boolean checkEnv() {
        // As in BankAbcPayService, a missing factory class means the library is not bundled, and
        // checkEnv returns false.
        try {
            Class.forName("com.icbc.icbcfactory.ICBCPAPIFactory");
        } catch (ClassNotFoundException e) {
            Log.d("MobileICBC", "checkEnv: ICBCJar Not Found");
            return false;
        }
        return true;
    }


}
