/*
 * Declares the app's server API for Retrofit. Each method maps to one HTTP request on the base
 * URL, covering login and registration, user profile and funds, payment and card binding, news,
 * stock and master-trade lists, subscriptions, messages, banners and ETF market data. Most methods
 * return a Call of HttpResult, so RetrofitManager.execute can unwrap the code, message and data.
 * checkUpdate returns a raw ResponseBody and has to be read directly. Calls made through
 * RetrofitManager share one OkHttp client, which adds the mobile and token headers whenever a user
 * is logged in; endpoints such as getUserInfo or getUserMoney take no user argument.
 */
package cn.dratator.gtb.android.http;

import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.bean.EtfRiseFallHttpBean;
import cn.dratator.gtb.android.bean.MainContractHttpBean;
import cn.dratator.gtb.android.bean.RiseFallHttpBean;
import cn.dratator.gtb.android.gold.geniuslist.GeniusListHttpBean;
import cn.dratator.gtb.android.gold.geniuslist.MyGeniusHttpBean;
import cn.dratator.gtb.android.gold.goldinfo.HttpGoldInfoBean;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeHolderHttpBean;
import cn.dratator.gtb.android.gold.mastertradeinfo.MasterTradeRecordHttpBean;
import cn.dratator.gtb.android.gold.mysubscription.MySubscriptionHttpBean;
import cn.dratator.gtb.android.gold.newgold.HttpNewGoldBean;
import cn.dratator.gtb.android.gold.recommendstock.HttpGoldStockBean;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradeRecommendHttpBean;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;
import cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockBean;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewBean;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.home.homeprofitlist.HomeProfitListHttpBean;
import cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.mine.messagecenter.MessageCenterBean;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordBean;
import cn.dratator.gtb.android.mine.recharge.CheckCanUseHttpBean;
import cn.dratator.gtb.android.mine.recharge.RechargeMoneyBean;
import cn.dratator.gtb.android.mine.voucher.VoucherBean;
import cn.dratator.gtb.android.mjb.marketleft.MarketLeftHttpBean;
import cn.dratator.gtb.android.optional.PlateHttpBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.user.HttpUserBean;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserMoneyBean;
import cn.dratator.gtb.android.user.UserVoucherStatus;
import cn.dratator.gtb.android.utils.llpay.PayOrder;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Field parameters are sent form-encoded in the POST body and need FormUrlEncoded. Query
 * parameters are appended to the URL, and Retrofit leaves out a query parameter whose value is
 * null. uploadImage is the one Multipart method and takes a prebuilt part. The path of checkUpdate
 * is a full URL, which Retrofit uses in place of the base URL. getBanner is overloaded: the
 * no-argument form requests ad/banners and the four-argument form requests ad/newBanners. aliPay
 * sends its user id twice, once as a path segment and once as the userId query. reportingUserLogs
 * sends each map entry as a field using the value's string form.
 */
public interface ServiceIn {

    //登录
    @FormUrlEncoded
    @POST("account/login")
    Call<HttpResult<UserBean>> login(@Field("mobile") String mobile,
                                     @Field("pwd") String pwd);

    //登录(免验证）
    @FormUrlEncoded
    @POST("account/loginNoAuthCode")
    Call<HttpResult<UserBean>> loginNoAuthCode(@Field("mobile") String mobile,
                                               @Field("source") String source,
                                               @Field("facility") String facility,
                                               @Field("urlHost") String urlHost);

    //验证码登陆/注册
    @FormUrlEncoded
    @POST("account/loginOrRegistry")
    Call<HttpResult<UserBean>> loginOrRegistry(@Field("mobile") String mobile,
                                               @Field("authCode") String authCode,
                                               @Field("source") String source,
                                               @Field("facility") String facility,
                                               @Field("urlHost") String urlHost);

    /**
     * Retrofit puts each Path value into its placeholder and URL-encodes it. So userId "42",
     * pageStart "0" and pageSize "20" request message/push/get/42/0/20 relative to the base URL,
     * and a null Path value makes Retrofit throw when the call is built. Paths without a leading
     * slash, as here, resolve against the base URL's path. getInformationList keeps the trailing
     * slash of its pattern, so its URL ends with a slash after type.
     */
    @GET("message/push/get/{userId}/{pageStart}/{pageSize}")
    Call<HttpResult<List<MessageCenterBean>>> getMessageList(@Path("userId") String userId,
                                                             @Path("pageStart") String pageStart,
                                                             @Path("pageSize") String pageSize);

    //推送，上报友盟 devoceToken 用户token
    @FormUrlEncoded
    @POST("device/report")
    Call<HttpResult<String>> reportUmeng(@Field("userDeviceId") String userDeviceId,
                                         @Field("deviceToken") String deviceToken);


    //短信验证码注册/登录
    @POST("account/registry")
    @FormUrlEncoded
    Call<HttpResult<UserBean>> smsRegistry(@Field("mobile") String mobile,
                                           @Field("authCode") String authCode,
                                           @Field("pwd") String pwd,
                                           @Field("source") String source,
                                           @Field("facility") String facility);

    //获取新闻类型
    @GET("news/plate/list")
    Call<HttpResult<List<HttpPlateBean>>> getInformationPlate();

    //获取新闻列表
    @GET("news/list/{pageIndex}/{pageSize}/{type}/")
    Call<HttpResult<List<HomeImportantNewBean>>> getInformationList(@Path("pageIndex") int pageIndex,
                                                                    @Path("pageSize") int pageSize,
                                                                    @Path("type") int type);

    //获取新版新闻（带类型）
    @GET("news/list")
    Call<HttpResult<List<HomeImportantNewBean>>> getNewInformationList(@Query("pageIndex") int pageIndex,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("articleTypeId") String articleTypeId);

    //检查验证码是否有效
    @POST("account/check")
    @FormUrlEncoded
    Call<HttpResult<String>> checkToken(@Field("mobile") String mobile,
                                        @Field("t") String t);

    //获取用户信息
    @GET("user/info")
    Call<HttpResult<HttpUserBean>> getUserInfo();

    //修改昵称
    @POST("user/nickname")
    @FormUrlEncoded
    Call<HttpResult<String>> changeNickname(@Field("nickname") String nickname);

    //上传头像
    @POST("user/photo")
    @FormUrlEncoded
    Call<HttpResult<String>> userPhoto(@Field("photo") String photo);

    //检查密码是否正确
    @POST("user/verifyPwd")
    @FormUrlEncoded
    Call<HttpResult<String>> checkPassword(@Field("pwd") String pwd);

    //重置密码
    @POST("account/forgetPwd")
    @FormUrlEncoded
    Call<HttpResult<String>> resetPwd(@Field("mobile") String mobile,
                                      @Field("authCode") String authCode,
                                      @Field("pwd") String pwd);

    //获取昵称和头像
    @GET("user/img")
    Call<HttpResult<String>> getUserImg(@Query("mobile") String mobile);

    //退出登录
    @POST("account/logout")
    @FormUrlEncoded
    Call<HttpResult<String>> logout(@Field("mobile") String mobile,
                                    @Field("t") String t);

    //获取短信验证码
    @GET("account/sendMobile")
    Call<HttpResult<String>> getVerificationCode(@Query("mobile") String mobile,
                                                @Query("clientImg") String clientImg,
                                                @Query("type") String type,
                                                @Query("facility") String facility);

    //我的财富
    @GET("user/fund")
    Call<HttpResult<UserMoneyBean>> getUserMoney();

    //获取用户资金流水
    @GET("money/records")
    Call<HttpResult<MoneyRecordBean>> getMoneyRecords(@Query("type") String type,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    //积分提现申请
    @FormUrlEncoded
    @POST("cash/withdrawApply/{userId}")
    Call<HttpResult<String>> withdrawApply(@Path("userId") String userId,
                                           @Field("moneyOrder") String moneyOrder,
                                           @Field("type") String type,
                                           @Field("bindingId") String bindingId,
                                           @Field("accessId") String accessId,
                                           @Field("facility") String facility,
                                           @Field("terminal") String terminal);

    //支付宝支付
    @GET("payment/appAliPay/{userId}")
    Call<HttpResult<String>> aliPay(@Path("userId") String userId,
                                          @Query("moneyOrder") String moneyOrder,
                                          @Query("userId") String pathUserId,
                                          @Query("sourceType") String sourceType);

    //删除支付宝
    @GET("alipay/cancel")
    Call<HttpResult<String>> cancelAlipay(@Query("id") String id,
                                          @Query("authCode") String authCode);

    //添加支付宝
    @FormUrlEncoded
    @POST("alipay/create")
    Call<HttpResult<String>> addAlipay(@Field("userName") String userName,
                                       @Field("alipayAccount") String alipayAccount,
                                       @Field("authCode") String authCode);

    //获取绑定银行卡列表和支付宝
    @GET("alipay/selectBankCard")
    Call<HttpResult<BankCardAndALipayHttpBean>> getBankAndAliList(@Query("channel") String channel);

    //添加银行卡
    @FormUrlEncoded
    @POST("bankCard/addBankCard")
    Call<HttpResult<String>> addBankCard(@Field("cardNo") String cardNo,
                                         @Field("idCard") String idCard,
                                         @Field("name") String name,
                                         @Field("verifyCode") String verifyCode);

    //删除银行卡
    @GET("bankCard/deleteBankCard")
    Call<HttpResult<String>> deleteBankCard(@Query("cardId") String cardId);

    //银行卡支付卡bin 查询接口
    @GET("access/query")
    Call<HttpResult<List<CheckCanUseHttpBean>>> accessQuery(@Query("channel") String channel,
                                                            @Query("outInType") String outInType);

    //验证银行卡
    @FormUrlEncoded
    @POST("bankCard/checkBankCard")
    Call<HttpResult<String>> checkBankCard(@Field("cardNo") String cardNo);

    //接口支付失败通知接口
    @GET("payment/errorPayMsg")
    Call<HttpResult<String>> errorPayMsg(@Query("orderNo") String orderNo,
                                         @Query("errMsg") String errMsg);

    //大赛分享
    @GET("voucher/suggest/buy")
    Call<HttpResult<String>> getVoucherBuy(@Query("userId") String userId,
                                           @Query("stockCode") String stockCode,
                                           @Query("stockName") String stockName,
                                           @Query("buyStock") String buyStock,
                                           @Query("buyMoney") String buyMoney);

    //获取弹框信息
    @GET("user/getVouPopupInfo")
    Call<HttpResult<String>> getVouPopupInfo(@Query("mobile") String mobile);

    //自家分享
    @GET("share/recommend")
    Call<HttpResult<List<VoucherBuyStockBean>>> getVoucherGoldRecommend();

    //金牛奖列表
    @GET("voucher/getVoucherList")
    Call<HttpResult<List<VoucherBean>>> getVoucherList(@Query("userId") String userId);

    //交易记录金牛奖状态
    @GET("voucher/getCount")
    Call<HttpResult<String>> getVoucherCount(@Query("userId") String userId);

    //今日金股
    @GET("share/gold")
    Call<HttpResult<HomeGoldStockBean>> getNewGoldStock();


    //今日大师金股
    @GET("trade/superior/recommend")
    Call<HttpResult<List<MasterTradeRecommendHttpBean>>> todayGoldRecommend();

    //大师历史股票
    @GET("trade/superior/geniusHistory")
    Call<HttpResult<List<MasterTradeRecordHttpBean>>> geniusHistory(@Query("userId") String userId);

    //大师持仓股票
    @GET("trade/superior/geniusHold")
    Call<HttpResult<List<MasterTradeHolderHttpBean>>> geniusHold(@Query("userId") String userId);

    //黄金概念
    @GET("plate/list")
    Call<HttpResult<List<HttpNewGoldBean>>> recommendGoldList();

    //获取板块股票列表
    @GET("plate/stockList")
    Call<HttpResult<HttpGoldInfoBean>> getStockList(@Query("plateId") String plateId);

    //记录用户持有板块
    @FormUrlEncoded
    @POST("plate/order/createUpdate")
    Call<HttpResult<String>> plateOrderUpdate(@Field("userId") String userId,
                                              @Field("plateOrders") String plateOrders);

    //获取用户持有板块
    @GET("plate/order/query/list")
    Call<HttpResult<List<PlateHttpBean>>> getStockPlateList(@Query("userId") String userId);

    //获取股票持仓
    @GET("strategy/hold")
    Call<HttpResult<List<TradeHoldDataBean>>> getStockPosition(@Query("stockCode") String stockCode);

    //记录用户查看股票
    @GET("share/reportGold")
    Call<HttpResult<String>> reportGold(@Query("code") String code,
                                        @Query("clickType") String clickType);

    //记录用户查看股票（自家股票）
    @GET("share/reportStockCommend")
    Call<HttpResult<String>> reportStockCommend(@Query("code") String code,
                                                @Query("clickType") String clickType);

    //记录用户日志
    @FormUrlEncoded
    @POST("userLog/report/")
    Call<HttpResult<String>> reportingUserLogs(@FieldMap Map<String, Object> body);

    //游客登录上报
    @GET("tourist/report")
    Call<HttpResult<String>> touristReport(@Query("mobile") String mobile,
                                           @Query("operaSystem") String operaSystem);

    //获取股票大赛分享列表
    @GET("share/getShareList")
    Call<HttpResult<HttpGoldStockBean>> getGoldStocks(@Query("userId") String userId);

    //删除股票大赛分享
    @FormUrlEncoded
    @POST("share/cancelShares")
    Call<HttpResult<String>> cancelShares(@Field("codes") String codes);

    //推广收益
    @GET("user/inviteCount")
    Call<HttpResult<String>> getInviteCount();

    //大师排行榜
    @GET("trade/superior/geniusList")
    Call<HttpResult<List<GeniusListHttpBean>>> getGeniusList();

    //大师置顶请求
    @FormUrlEncoded
    @POST("share/topShare")
    Call<HttpResult<String>> topShare(@Field("id") String id,
                                      @Field("userId") String userId);

    //是否是交易日
    @GET("third/queryTradingDay")
    Call<HttpResult<String>> checkIsTradeDay();

    //获取可提现余额和充值档次
    @GET("payment/grade")
    Call<HttpResult<RechargeMoneyBean>> getRechargeMoney(@Query("userId") String userId);

    //我的大师
    @GET("trade/superior/myGeniusNew")
    Call<HttpResult<MyGeniusHttpBean>> myGeniusInfo(@Query("loginUserId") String loginUserId,
                                                    @Query("seaUserId") String seaUserId);

    //盈利广场
    @GET("trade/superior/square")
    Call<HttpResult<List<HomeProfitListHttpBean>>> getHomeProfitList(@Query("type") String type,
                                                                     @Query("page") String page,
                                                                     @Query("pageSize") String pageSize);

    //未读消息
    @GET("message/get/new")
    Call<HttpResult<String>> getUnreadMessageNumber(@Query("userId") String userId);

    //清空未读消息
    @GET("message/report/new")
    Call<HttpResult<String>> cleanUnreadMessage(@Query("userId") String userId);

    //设置是否公开交易
    @GET("trade/superior/isPublic")
    Call<HttpResult<String>> isPublic(@Query("isPublic") String isPublic);

    //订阅交易
    @GET("trade/superior/subscription")
    Call<HttpResult<String>> subscription(@Query("subscriptionByUserId") String subscriptionByUserId);

    //取消订阅交易
    @GET("trade/superior/subscriptionCancel")
    Call<HttpResult<String>> subscriptionCancel(@Query("subscriptionByUserId") String subscriptionByUserId);

    //我的订阅
    @GET("trade/superior/subscriptionList")
    Call<HttpResult<List<MySubscriptionHttpBean>>> getMySubscriptionList();

    //设置界面我的订阅
    @GET("trade/superior/subscriptionMan")
    Call<HttpResult<List<MySubscriptionHttpBean>>> getSettingSubscriptionList();


    //获取当前后台的版本
    @GET("https://www.app-updates.example/updater/update_android.txt")
    Call<ResponseBody> checkUpdate();

    //检查用户是否第一次登入
    @GET("user/status")
    Call<HttpResult<UserVoucherStatus>> checkUserStatus();

    //上传图片
    @Multipart
    @POST("user/ajaxUpload.do")
    Call<HttpResult<String>> uploadImage(@Part MultipartBody.Part file);


    //广告 弹框等等
    @GET("ad/banners")
    Call<HttpResult<List<HomeBannerBean>>> getBanner();

    //银联支付
    @FormUrlEncoded
    @POST("payment/paymentInfo")
    Call<HttpResult<PayOrder>> getPayLLInfo(@Field("moneyOrder") String moneyOrder);

    //广告 弹框等等
    @GET("ad/newBanners")
    Call<HttpResult<List<HomeBannerBean>>> getBanner(@Query("operaSystem") String operaSystem,
                                                     @Query("isLogin") String isLogin,
                                                     @Query("userId") String userId,
                                                     @Query("adType") String adType);

    //获取ETF 策略 黑牛
    @GET("etfStrategy/riseFall")
    Call<HttpResult<MarketLeftHttpBean>> riseFall();

    //获取ETF 策略 风云
    @GET("etfStrategy/more/riseFall")
    Call<HttpResult<RiseFallHttpBean>> queryRiseFall(@Query("type") String type,
                                                     @Query("page") String page,
                                                     @Query("size") String size);

    //获取ETF涨跌
    @GET("third/queryEtfRiseFall")
    Call<HttpResult<List<EtfRiseFallHttpBean>>> queryEtfRiseFall(@Query("method") String method,
                                                                 @Query("page") String page,
                                                                 @Query("size") String size);

    //获取主力合约
    @GET("third/queryMainContract")
    Call<HttpResult<List<MainContractHttpBean>>> queryMainContract();


    //校验登录token
    @FormUrlEncoded
    @POST("user/loginTokenValidate")
    Call<HttpResult<String>> loginTokenValidate(@Field("appid") String appid,
                                                @Field("appkey") String appkey,
                                                @Field("token") String token);
}
