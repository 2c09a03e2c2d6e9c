/*
 * Sends analytics to the Baidu Mobstat and Umeng SDKs through static helpers, so screens need no
 * SDK calls of their own. Callers pick a _value/_key pair from Constant and pass it to onEvent,
 * which reports the same pair to both services using the application context. Page timing goes
 * only to Baidu: onStart and onStop must be called in matching pairs with the same page name.
 * onForgePage makes both calls itself, posting the end onto MyApplication.handler one second after
 * the start.
 */
package cn.dratator.gtb.android.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.dratator.gtb.android.MyApplication;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

public class BaiduUtils {
    /**
     * Holds only String constants, paired by a shared prefix: the _value field holds the Chinese
     * display text and the _key field an ASCII identifier. Because they are static final literals,
     * Java inlines them into calling classes at compile time, so editing one takes effect only
     * where callers are recompiled.
     */
    public static class Constant {
        //欢迎页-跳过
        public static final String Bootpage_skip_value = "引导页_跳过";
        /**
         * Pass the _value first and the _key second, e.g. onEvent(Constant.Bootpage_skip_value,
         * Constant.Bootpage_skip_key). Swapping them swaps what both SDKs receive in their first
         * and second string slots.
         */
        public static final String Bootpage_skip_key = "Bootpage_skip";
        //欢迎页-立即领取
        public static final String Guidepage_getit_value = "引导页_立即领取";
        public static final String Guidepage_getit_key = "Guidepage_getit";
        //注册页-返回按钮
        public static final String Registration_return_value = "注册页_返回按钮";
        public static final String Registration_return_key = "Registration_return";
        //注册页-客服按钮
        public static final String Registration_Customer_value = "注册页_客服按钮";
        public static final String Registration_Customer_key = "Registration_Customer";
        //首页游客-右下角图标
        public static final String Homevisitor_bottom_value = "首页游客_右下角图标";
        public static final String Homevisitor_bottom_key = "Homevisitor_bottom";
        //游客交易页-立即领取
        public static final String Tourist_GetIt_value = "游客交易页_立即领取";
        public static final String Tourist_GetIt_key = "Tourist_GetIt";
        //首页未用券-右下角图标
        public static final String Home_Bottom_value = "首页未用券_右下角图标";
        public static final String Home_Bottom_key = "Home_Bottom";
        //首页-术龙喜报
        public static final String Home_SixPulses_value = "首页_术龙喜报";
        /**
         * The string sent is exactly this literal. Renaming the field is harmless, but editing the
         * text changes what both services receive, so records sent before and after the edit no
         * longer share it.
         */
        public static final String Home_SixPulses_key = "Home_SixPulses";
        //术龙喜报-买上盈利
        public static final String SixPulses_BuyProfit_value = "术龙喜报_买上盈利按钮";
        public static final String SixPulses_BuyProfit_key = "SixPulses_BuyProfit";
        //术龙喜报-登录注册
        public static final String SixPulses_LoginButton_value = "术龙喜报_登录注册按钮";
        public static final String SixPulses_LoginButton_key = "SixPulses_LoginButton";
        //弹窗注册-获取验证码
        public static final String registration_Get_value = "弹窗注册_获取验证码";
        public static final String registration_Get_key = "registration_Get";
        //弹窗注册-服务协议
        public static final String registration_service_value = "弹窗注册_服务协议";
        public static final String registration_service_key = "registration_service";
        //弹窗注册-马上使用
        public static final String registration_use_value = "弹窗注册_马上使用";
        public static final String registration_use_key = "registration_use";
        //弹窗注册-关闭按钮
        public static final String registration_close_value = "弹窗注册_关闭按钮";
        public static final String registration_close_key = "registration_close";
        //注册成功
        public static final String registrationsuccess_value = "注册成功";
        /**
         * Registration success and failure are reported under separate pairs rather than one pair
         * with a result argument, because onEvent takes no extra parameter.
         */
        public static final String registrationsuccess_key = "registrationsuccess";
        //注册失败
        public static final String registration_failed_value = "注册失败";
        public static final String registration_failed_key = "registration_failed";
        //成功获取验证码
        public static final String Successfullycode_value = "获取验证码成功";
        public static final String Successfullycode_key = "Successfullycode";
        //获取验证码请求失败
        public static final String Failed_code_request_value = "获取注册验证码请求失败";
        public static final String Failed_code_request_key = "Failed_code_request";
        //获取验证码返回失败
        public static final String Failed_get__code_value = "获取注册验证码返回失败";
        /**
         * The key keeps the double underscore that appears in the field name. Any edit to the
         * string makes later events arrive under a different identifier than earlier ones.
         */
        public static final String Failed_get__code_key = "Failed_get__code";
        //底部菜单-首页
        public static final String menu_home_page_value = "底部菜单首页";
        public static final String menu_home_page_key = "menu_home_page";
        //底部菜单-自选
        public static final String menu_optional_value = "底部菜单自选";
        public static final String menu_optional_key = "menu_optional";
        //底部菜单-金股
        public static final String menu_gold_stocks_value = "底部菜单金股";
        public static final String menu_gold_stocks_key = "menu_gold_stocks";
        //底部菜单-交易
        public static final String menu_transaction_value = "底部菜单交易";
        public static final String menu_transaction_key = "menu_transaction";
        //底部菜单-我的
        public static final String menu_my_value = "底部菜单我的";
        public static final String menu_my_key = "menu_my";
        //放弃离开
        public static final String Leavehearte_value = "狠心离开";
        /**
         * This key's text does not match the field name with its suffix removed. Callers must use
         * the constant rather than building the text from the field name.
         */
        public static final String Leavehearte_key = "Leaveheart";
        /**
         * This pair has no heading comment of its own and is used the same way as the pair above
         * it.
         */
        public static final String letmethinkagain_value = "我再想想";
        public static final String letmethinkagain_key = "letmethinkagain";
        //获取验证码
        public static final String getverificationcode_value = "获取验证码";
        public static final String getverificationcode_key = "getverificationcode";
        //点击获取验证码
        public static final String Click_for_code_value = "点击获取验证码";
        public static final String Click_for_code_key = "Click_for_code";
        //我的优惠券-我的券
        public static final String My_mycoupon_value = "我的_我的券";
        public static final String My_mycoupon_key = "My_mycoupon";
        //我的优惠券-代金券
        public static final String Mycoupon_vouchers_value = "我的券_代金券";
        public static final String Mycoupon_vouchers_key = "Mycoupon_vouchers";
        //我的优惠券-使用按钮
        public static final String Mycoupon_usebutton_value = "我的券_使用按钮";
        public static final String Mycoupon_usebutton_key = "Mycoupon_usebutton";
        //我的优惠券-规则说明
        public static final String Mycoupon_rule_value = "我的券_规则说明";
        public static final String Mycoupon_rule_key = "Mycoupon_rule";
        //我的优惠券-已失效
        public static final String Mycoupon_hasexpired_value = "我的券_已失效";
        public static final String Mycoupon_hasexpired_key = "Mycoupon_hasexpired";
        //充值页-充值
        public static final String Rechargepage_topup_value = "充值页_充值";
        public static final String Rechargepage_topup_key = "Rechargepage_topup";
        //充值成功
        public static final String Rechargesuccessful_value = "充值成功";
        public static final String Rechargesuccessful_key = "Rechargesuccessful";
        //充值成功-继续充值
        public static final String Alipay_continue_value = "支付宝充值成功弹窗_继续充值";
        public static final String Alipay_continue_key = "Alipay_continue";
        //充值成功-买入股票
        public static final String Alipay_buystock_value = "支付宝充值成功弹窗_买入股票";
        public static final String Alipay_buystock_key = "Alipay_buystock";
        //启动弹窗-立即领取
        public static final String Startpop_getit_value = "启动弹窗_立即领取";
        public static final String Startpop_getit_key = "Startpop_getit";
        //启动弹窗-关闭
        public static final String Startpop_up_close_value = "启动弹窗_关闭";
        public static final String Startpop_up_close_key = "Startpop_up_close";
        //我的-银行卡
        public static final String My_bankcard_value = "我的_银行卡";
        public static final String My_bankcard_key = "My_bankcard";
        //银行卡详情-点击查看卡明文
        public static final String BankCard_ViewCard_value = "银行卡详情_查看卡明文";
        public static final String BankCard_ViewCard_key = "BankCard_ViewCard";
        //银行卡-详情
        public static final String BankCard_Details_value = "银行卡_详情";
        public static final String BankCard_Details_key = "BankCard_Details";
        //银行卡详情-切换银行卡
        public static final String Switchbankcard_value = "切换银行卡";
        public static final String Switchbankcard_key = "Switchbankcard";
        //银行卡详情-点击添加银行卡
        public static final String Addbankcard_add_value = "添加银行卡_添加按钮";
        public static final String Addbankcard_add_key = "Addbankcard_add";
        //添加银行卡-点击获取验证码
        public static final String Addbankcard_getcode_value = "添加银行卡_获取验证码";
        public static final String Addbankcard_getcode_key = "Addbankcard_getcode";
        //银行卡详情-解绑银行卡
        public static final String Bankcarddetails_untied_value = "银行卡详情_解绑";
        public static final String Bankcarddetails_untied_key = "Bankcarddetails_untied";
        //银行卡详情-充值
        public static final String Bankcarddetails_topup_value = "银行卡详情_充值";
        public static final String Bankcarddetails_topup_key = "Bankcarddetails_topup";
        //个人资料-切换账户
        public static final String Switchaccount_value = "切换账户";
        public static final String Switchaccount_key = "Switchaccount";
        //个人资料-切换账户-保证金
        public static final String Assetssector_margin_value = "资产板块_保证金";
        public static final String Assetssector_margin_key = "Assetssector_margin";
        //个人资料-切换账户-可用资金
        public static final String Assetssector_available_value = "资产板块_可用资金";
        public static final String Assetssector_available_key = "Assetssector_available";
        //资产板块-券盈利
        public static final String Assetssector_bond_value = "资产板块_券盈利";
        public static final String Assetssector_bond_key = "Assetssector_bond";
        //选择账户-券盈利
        public static final String SelectAccount_Bond_value = "选择账户_券盈利";
        public static final String SelectAccount_Bond_key = "SelectAccount_Bond";
        //个人资料-切换账户-代金券
        public static final String Assetssector_vouchers_value = "资产板块_代金券";
        public static final String Assetssector_vouchers_key = "Assetssector_vouchers";
        //我的-分享APP
        public static final String My_shareapp_value = "我的_分享APP";
        public static final String My_shareapp_key = "My_shareapp";
        //交易-客户
        public static final String Trading_customer_value = "交易客户";
        public static final String Trading_customer_key = "Trading_customer";
        //交易-买入按钮
        public static final String Buygoldstock_buy_value = "买入金股弹窗_买入按钮";
        public static final String Buygoldstock_buy_key = "Buygoldstock_buy";
        /**
         * This pair sits under the buy-button heading but is a separate event with its own value
         * and key.
         */
        public static final String Cashwithdrawalbutton_value = "提现按钮";
        public static final String Cashwithdrawalbutton_key = "Cashwithdrawalbutton";
        //首页-消息中心
        public static final String Home_messagecenter_value = "首页_消息中心";
        public static final String Home_messagecenter_key = "Home_messagecenter";
        //消息中心-查看详情
        public static final String MessageCenter_View_value = "消息中心_查看详情";
        public static final String MessageCenter_View_key = "MessageCenter_View";
        //买入金股弹窗-充值赚更多
        public static final String Buygoldsuccess_more_value = "买入金股弹窗成功-充值赚更多";
        public static final String Buygoldsuccess_more_key = "Buygoldsuccess_more";
        //买入金股弹窗-关闭按钮
        public static final String Buygoldstock_close_value = "买入金股弹窗_关闭按钮";
        public static final String Buygoldstock_close_key = "Buygoldstock_close";
        //买入金股弹窗-关闭
        public static final String Buygoldsuccess_close_value = "买入金股弹窗成功-关闭按钮";
        public static final String Buygoldsuccess_close_key = "Buygoldsuccess_close";
        //充值页-客服
        public static final String Top_customerservice_value = "充值页_客服";
        public static final String Top_customerservice_key = "Top_customerservice";
        //充值页-支付宝支付
        public static final String Top_Alipaypayment_value = "充值页_支付宝支付";
        public static final String Top_Alipaypayment_key = "Top_Alipaypayment";
        //充值页-银联支付
        public static final String Toppage_UnionPay_value = "充值页_银联支付";
        public static final String Toppage_UnionPay_key = "Toppage_UnionPay";
        //首页充值豪礼
        public static final String HaoLi_bottom_value = "首页充值豪礼_右下角图标";
        public static final String HaoLi_bottom_key = "HaoLi_bottom";
        //我的-可用资金
        public static final String SelectAccount_Available_value = "选择账户_可用资金";
        public static final String SelectAccount_Available_key = "SelectAccount_Available";
        //我的-选择账户-关闭
        public static final String Selectaccount_close_value = "选择账户_关闭";
        public static final String Selectaccount_close_key = "Selectaccount_close";
        //买入金股
        public static final String Goldstock_buy_value = "金股_买入";
        public static final String Goldstock_buy_key = "Goldstock_buy";
        //委托提交成功-持仓
        public static final String Delivered_viewpositions_value = "委托提交成功_查看持仓";
        public static final String Delivered_viewpositions_key = "Delivered_viewpositions";
        //委托提交成功-取消
        public static final String Delivered_canceled_value = "委托提交成功_取消";
        public static final String Delivered_canceled_key = "Delivered_canceled";

    }

    /**
     * Uses MyApplication.getContext rather than a caller's Context, so it can be called from
     * places without one, such as adapters or callbacks. That context must already be set when the
     * first event fires. Baidu is called before Umeng, so an exception thrown by the first SDK
     * stops the second from recording the event.
     */
    public static void onEvent(String value, String key) {
        StatService.onEvent(MyApplication.getContext(), value, key);
        MobclickAgent.onEvent(MyApplication.getContext(), value, key);
    }

    /**
     * Only Baidu is told about page starts; Umeng receives events but no page timing from this
     * class. A null or empty name skips the call entirely, so no unnamed page is ever opened.
     */
    public static void onStart(Context context, String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            StatService.onPageStart(context, pageName);
        }
    }

    /**
     * Uses the same empty check as onStart, so a start that was skipped never gets a stray end.
     * The name must equal the one passed to onStart for the two calls to pair up.
     */
    public static void onStop(Context context, String pageName) {
        if (!TextUtils.isEmpty(pageName)) {
            StatService.onPageEnd(context, pageName);
        }

    }

    /**
     * Records a page view of about one second for content that has no real lifecycle to hook. It
     * starts the page now and ends it 1000 ms later, in milliseconds on the shared handler. The
     * context is held by the posted runnable until that runnable runs.
     */
    public static void onForgePage(final Context context, final String pageName) {
        onStart(context, pageName);
        MyApplication.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onStop(context, pageName);
            }
        }, 1000);
    }

}
