package cn.dratator.gtb.android.gtb.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentWebBinding;
import cn.dratator.gtb.android.gold.goldcarrier.GoldCarrierFragment;
import cn.dratator.gtb.android.gold.registergold.TradeBuyGuideFourDialog;
import cn.dratator.gtb.android.home.homereport.GoodReportActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.changename.ChangeNameActivity;
import cn.dratator.gtb.android.mine.recharge.PayResult;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeSuccessDialog;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.score.ScoreMainActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.ImageUtil;
import cn.dratator.gtb.android.utils.UmengShareUtils;
import cn.dratator.gtb.android.utils.VoucherUtils;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 存放一个webview
 */
public class WebFragment extends MVPBaseFragment {
    /**
     * Keys for the arguments Bundle read in initBinding, also used as extras when a nested page is
     * opened in WebActivity; IS_SHOW_GUIDE_DIALOG is a key in SPUtils preferences rather than in
     * the Bundle.
     */
    public static final String TITLE = "TITLE";
    public static final String TARGET_URL = "TARGET_URL";
    public static final String DIRECT_CLOSE = "DIRECT_CLOSE";
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String URL = "URL";
    public static final String TITLE_FLAG = "TITLE_FLAG";
    public static final String IS_SHOW_GUIDE_DIALOG = "WEBFRAGMENT_IS_SHOW_GUIDE_DIALOG";
    private FragmentWebBinding fragmentWebBinding;
    /**
     * Starts as the TITLE argument, is replaced by non-empty page titles and by share calls from
     * the page, and serves as header text, share title and page name.
     */
    private String title;
    private String imageUrl;
    /**
     * Stays null until a bridge call sets it, so a share opened before then passes a null
     * description.
     */
    private String description;
    /**
     * Starts equal to url and is the link placed on the share board unless the page supplies
     * another.
     */
    private String targetUrl;
    /**
     * Kept so shouldOverrideUrlLoading can tell whether this fragment was opened on the SS list
     * page.
     */
    private String url;
    //0客服，1分享，-1啥都没有
    private int showFlag = -1;
    /**
     * Single-Uri upload callback; restoreUploadMsg answers it in preference to the array callback
     * when both are set.
     */
    private ValueCallback<Uri> mUploadMsg;
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int P_CODE_PERMISSIONS = 101;
    private Intent mSourceIntent;
    /**
     * 存储上次加载的网址
     */
    private String currentUrl;
    /**
     * onReceivedError sets isError, and onPageFinished turns it into isSuccess and then clears it,
     * so each load is judged on its own errors.
     */
    private boolean isSuccess = false;
    private boolean isError = false;
    /**
     * Defaults to true when the argument is absent, so the header is shown unless the caller turns
     * it off.
     */
    private boolean titleFlag;
    /**
     * 是否直接关闭页面
     */
    private boolean isDirectClose = false;
    /**
     * One-shot flag loaded from preferences; the first back press consumes it by clearing both
     * this field and the stored value.
     */
    private boolean is_show_guide_dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        // Read before anything else so onBackPressed can rely on it from the first back press.
        is_show_guide_dialog = SPUtils.getInstance().getBoolean(IS_SHOW_GUIDE_DIALOG, false);
        fragmentWebBinding = (FragmentWebBinding) binding;
        // If reading the flag throws, the exception is swallowed and the header keeps the
        // visibility it was inflated with.
        try {
            titleFlag = getArguments().getBoolean(TITLE_FLAG, true);
            if (titleFlag) {
                fragmentWebBinding.head.layoutHead.setVisibility(View.VISIBLE);
            } else {
                fragmentWebBinding.head.layoutHead.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置访问参数头
        Map<String, String> header = new HashMap<>();
        if (UserManager.isLogin()) {
            // These headers go only with the initial loadUrl call below; later navigations inside
            // the page do not carry them.
            header.put("mobile", UserManager.getUserBean().phone);
            header.put("token", UserManager.getUserBean().token);
            // Guarded on its own so that a failure reading userId still leaves mobile and token in
            // the headers.
            try {
                header.put("userId", UserManager.getUserBean().userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sent whether or not the user is logged in.
        header.put("version", AppUtils.getAppVersionName());


        // Missing arguments become an empty title or image URL and a false close flag.
        title = getArguments().getString(TITLE, "");
        imageUrl = getArguments().getString(IMAGE_URL, "");
        isDirectClose = getArguments().getBoolean(DIRECT_CLOSE, false);
        fragmentWebBinding.head.menuBack.setOnClickListener(this);
        fragmentWebBinding.head.menuHead.setText(title);
        // The recharge and withdraw titles get a visible customer-service icon and showFlag 0.
        // Every other title gets the share icon, hidden until the page calls webshare, and
        // showFlag 1. handleClick branches on this value.
        if (TextUtils.equals(title, "充值") || TextUtils.equals(title, "提现")) {
            fragmentWebBinding.head.menuRightIv.setImageResource(R.drawable.icon_kf);
            fragmentWebBinding.head.menuRightIv.setOnClickListener(this);
            fragmentWebBinding.head.menuRightIv.setVisibility(View.VISIBLE);
            showFlag = 0;
        } else {
            fragmentWebBinding.head.menuRightIv.setImageResource(R.drawable.icon_umeng_share);
            fragmentWebBinding.head.menuRightIv.setVisibility(View.GONE);
            fragmentWebBinding.head.menuRightIv.setOnClickListener(this);
            showFlag = 1;
        }
        //不使用缓存，始终从网络获取
        fragmentWebBinding.wb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragmentWebBinding.wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // JavaScript, window opening and DOM storage are switched on because the page drives
        // native actions through the bridges below.
        WebSettings webSetting = fragmentWebBinding.wb.getSettings();
        //支持活动的js
        webSetting.setJavaScriptEnabled(true);
        //支持window.open('http://www.baidu.com')
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // The page reaches WebInterface as window.lmztApp and WebViewInterface as window.JsApp.
        fragmentWebBinding.wb.addJavascriptInterface(new WebInterface(), "lmztApp");
        fragmentWebBinding.wb.addJavascriptInterface(new WebViewInterface(), "JsApp");

//5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fragmentWebBinding.wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        //扩展支持file选择
        WebChromeClient webChromeClient = new WebChromeClient() {
            // For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> uploadMsg,
                                             FileChooserParams fileChooserParams) {

                AppLog.log("OpenWeb onShowFileChooser");
                // The callback is stored so dealImage or restoreUploadMsg can answer it later;
                // returning true tells the WebView the app will deliver the result, and the page's
                // file input waits until it receives a Uri array or null.
                mUploadMsgForAndroid5 = uploadMsg;

                showOptions();
                return true;
            }
        };

        //WebView 配置
        fragmentWebBinding.wb.setWebChromeClient(webChromeClient);
        fragmentWebBinding.wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    AppLog.log("check currentUrl " + currentUrl);
                    // When this fragment was opened on the SS list page and the target URL passes
                    // Urls.isSS, the target opens in a new WebActivity with a header and an empty
                    // title, and this page stays where it is.
                    if (WebFragment.this.url != null && WebFragment.this.url.contains(Urls.SS_LIST_WEB_BODY) && Urls.isSS(url)) {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra(URL, url);
                        intent.putExtra(TITLE, "");
                        intent.putExtra(TITLE_FLAG, true);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //调用第三方支付
                try {
                    // Recorded before the scheme checks so that onBackPressed sees payment URLs
                    // too.
                    currentUrl = url;
                    // Both the "alipays:" and "alipay" prefixes are handed to an outside app. If
                    // none can handle them, startActivity throws, and a dialog offers the download
                    // page instead. True is returned either way, so the WebView never tries to
                    // load the scheme itself.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(getContext())
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                            startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                        }
                                    }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (url.contains("https://wx.tenpay.com")) {
                        // The WeChat Pay page is requested again through loadUrl with an added
                        // Referer header, and returning true cancels the original navigation that
                        // lacked that header.
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("Referer", "https://www.merchant.example");
                        view.loadUrl(url, extraHeaders);
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("weixin://")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("支付失败，请先安装微信再支付");
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // webClickJump handles custom routes; when it matches nothing, false lets the
                // WebView load the URL normally.
                if (webClickJump(url)) {
                    return true;
                } else {
                    //记录访问的链接
                    currentUrl = url;
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error during a load marks it failed; onPageFinished still fires afterwards
                // and resets isError.
                isError = true;
                isSuccess = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: an error followed by a finish leaves isSuccess false and clears
                // isError, so a later clean load sets isSuccess true.
                if (!isError) {
                    isSuccess = true;
                }
                isError = false;
                // After each finished page, the page-defined web_share() and fn_userId(...)
                // functions are invoked, and the header takes the page title.
                getShareParameters();
                transUserId();
                // Titles containing "http" are skipped so that a URL-like title does not replace
                // the header text.
                if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("http")) {
                    WebFragment.this.title = view.getTitle();
                    fragmentWebBinding.head.menuHead.setText(view.getTitle());
                }
            }
        });

        // This becomes the active chrome client. It updates the title as soon as one is received,
        // and hands file choosing to webChromeClient so that the upload callback is kept in one
        // place.
        WebChromeClient titleChromeClient = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, FileChooserParams fileChooserParams) {
                return webChromeClient.onShowFileChooser(webView, uploadMsg, fileChooserParams);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!TextUtils.isEmpty(title) && !title.contains("http")) {
                    WebFragment.this.title = title;
                    fragmentWebBinding.head.menuHead.setText(title);
                }
            }
        };
        fragmentWebBinding.wb.setWebChromeClient(titleChromeClient);
        // The same string becomes the default share link and the URL the SS checks compare
        // against.
        url = getArguments().getString(URL, "");
        targetUrl = url;
        AppLog.log("start url " + url);
        fragmentWebBinding.wb.loadUrl(url, header);
        //百度统计
        StatService.trackWebView(getContext(), fragmentWebBinding.wb, webChromeClient);
    }

    /**
     * Returns the current title, which changes as pages load, so the name reported for this page
     * can differ from the TITLE argument.
     */
    @Override
    public String getPageName() {
        return title;
    }

    /**
     * web页面点击跳转(要跳转页面)，手机相应的操作
     *
     * @param clickUrl
     * @return 是否跳转
     */
    private boolean webClickJump(String clickUrl) {
        // Custom app routes are matched case-insensitively. The recharge route matches by
        // containment so it can carry an amount, and APP_STOCK matches on the host so it can carry
        // query parameters. Every other route must equal the whole URL. The first match wins.
        Uri uri = Uri.parse(clickUrl);
        String host = uri.getHost();
        if (clickUrl.toLowerCase().contains("GTB://APP_RECHARGE".toLowerCase())) {
            // Routes guarded by UserManager.isLoginAndJump act only when it returns true, yet the
            // branch still returns true so the WebView never loads the custom scheme.
            if (UserManager.isLoginAndJump()) {
                //再分割一个-符号，如果数组长度为1，则启动充值页面，否则充值指定金额
                String data = clickUrl;
                String[] array = data.split("-");
                if (array.length == 1) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("MONEY", array[1]);
                    ActivityUtils.startActivity(bundle, RechargeActivity.class);
                }
            }
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_EXPERIENCE")) {
            if (UserManager.isLoginAndJump()) {
                VoucherUtils.getGreenHandActivityDialog(getChildFragmentManager());
            }
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_TRADE")) {
            //跳转到交易
            ActivityUtils.startActivity(MainActivity.class);
            // MainActivity is started first and then told to switch to tab index 2; the other tab
            // routes follow the same pattern with their own index.
            EventUtils.mainActivityChangeTab(2);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_SHARE")) {
            share();
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_BUY")) {
            //跳转到立即抢金
            if (UserManager.isLoginAndJump()) {
                ActivityUtils.startActivity(TradeBuyActivity.class);
            }
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_OPTIONAL")) {
            //跳转到行情
            ActivityUtils.startActivity(MainActivity.class);
            EventUtils.mainActivityChangeTab(1);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_GOLDENSHARES")) {
            ActivityUtils.startActivity(MainActivity.class);
            // Instead of a tab index, this route posts the EVENT_TO_GOLD_STOCK common event after
            // starting MainActivity.
            EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_MYTICKET")) {
            if (UserManager.isLoginAndJump()) {
                ActivityUtils.startActivity(VoucherActivity.class);
            }
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_KF")) {
            // Same customer-service request as the header icon when showFlag is 0.
            ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
            return true;
        } else if (StringUtils.equalsIgnoreCase(host, "APP_STOCK")) {
            String name = uri.getQueryParameter("stockName");
            String code = uri.getQueryParameter("stockCode");
            String source = uri.getQueryParameter("stockSource");
            ActivityJumpUtils.toStockDetailsActivity(name, code, source + code);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_STORE")) {
            //查看该界面
            ActivityUtils.startActivity(ScoreMainActivity.class);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_TASK")) {
            //奖豆兑换界面
            if (UserManager.isLoginAndJump()) {
                Bundle bundle = new Bundle();
                // Index 1 is passed so ScoreMainActivity can open on a page other than its
                // default.
                bundle.putInt("SCORE_MAIN_INDEX", 1);
                ActivityUtils.startActivity(bundle, ScoreMainActivity.class);
            }
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_PULSES")) {
            //好消息播报
            ActivityUtils.startActivity(GoodReportActivity.class);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_CENTER")) {
            //消息中心
            ActivityJumpUtils.toMessageCenterFragment(getContext());
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_MASTER")) {
            //高手
            SPUtils.getInstance().put(GoldCarrierFragment.class.getSimpleName(), "2");
            EventUtils.mainActivityChangeTab(3);
            ActivityUtils.startActivity(MainActivity.class);
            return true;
        } else if (StringUtils.equalsIgnoreCase(clickUrl, "GTB://APP_COMMUNITY")) {
            //社区
            SPUtils.getInstance().put(GoldCarrierFragment.class.getSimpleName(), "1");
            EventUtils.mainActivityChangeTab(3);
            ActivityUtils.startActivity(MainActivity.class);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void handleClick(View view) {
        // The back icon goes through the same logic as a hardware back press; the right icon does
        // one of two actions chosen by showFlag, and the value -1 does nothing.
        switch (view.getId()) {
            case R.id.menu_back:
                onBackPressed();
                break;
            case R.id.menu_right_iv:
                //客服，跳转漫聊
                if (showFlag == 0) {
                    ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                } else if (showFlag == 1) {
                    share();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses whatever share fields are current: initially the arguments' title and image and the
     * loaded URL, later overwritten by the page's share calls.
     */
    private void share() {
        UmengShareUtils.openShareBoard(getActivity(), title, description, imageUrl, targetUrl);
    }

    @Override
    protected void handleMessage2(MessageEvent messageEvent) {
        super.handleMessage2(messageEvent);
        if (TextUtils.equals(messageEvent.tag, "EVENT_LOGIN_SUCCESS")) {
            transText(UserManager.getUserBean().phone);
            transUserId();
            reloadForSS();
        } else if (TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")) {
            reloadForSS();
        }
    }

    /**
     * Back handling runs in this order. A pending guide dialog is shown once and consumes the
     * press. Otherwise, if the WebView has history and direct close is off, payment pages close
     * the activity and other pages step back. With no history, the recharge page may show a hint
     * dialog before closing.
     */
    public void onBackPressed() {
        try {
            if (is_show_guide_dialog) {
                is_show_guide_dialog = false;
                SPUtils.getInstance().put(IS_SHOW_GUIDE_DIALOG, false);
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "-1");
                TradeBuyGuideFourDialog dialog = new TradeBuyGuideFourDialog();
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "");
                return;
            }
            if (fragmentWebBinding.wb != null && fragmentWebBinding.wb.canGoBack() && !isDirectClose) {
                //如果是连连支付平台
                if (currentUrl != null && currentUrl.contains("https://wap.lianlianpay.com")) {
                    getActivity().finish();
                } else if (currentUrl != null && currentUrl.startsWith("alipays:") || (currentUrl != null && currentUrl.startsWith("alipay")) || (currentUrl != null && currentUrl.contains("fuioupay"))) {
                    //支付宝平台
                    getActivity().finish();
                } else {
                    fragmentWebBinding.wb.goBack();
                }
            } else {
                if (TextUtils.equals(title, "充值")) {
                    //判断是否显示充值提示弹窗
                    if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") && TextUtils.equals(UserManager.userVoucherStatus.paymentStatus, "2")) {
                        showHintDialog();
                    } else {
                        getActivity().finish();
                    }
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showHintDialog() {
        RechargeHintDialog dialog = new RechargeHintDialog();
        dialog.show(getChildFragmentManager(), "");
    }

    /**
     * Posted to the main handler because the login bridge calls it off the UI thread. The text is
     * inserted unquoted, so the phone "13800000000" produces webPageParam(13800000000) and the
     * page receives a number.
     */
    public void transText(final String text) {
        try {
            MyApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    String url = "javascript:webPageParam(" + text + ")";
                    fragmentWebBinding.wb.loadUrl(url);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    public void transUserId() {
        try {
            // Login is checked when the posted task runs, not when this method is called, and
            // nothing is sent if the user is logged out by then.
            MyApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (UserManager.isLogin()) {
                        String url = "javascript:fn_userId(" + UserManager.getUserBean().userId + ")";
                        fragmentWebBinding.wb.loadUrl(url);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    public void getShareParameters() {
        try {
            // Called from onPageFinished, which already runs on the UI thread, so it is not
            // posted.
            fragmentWebBinding.wb.loadUrl("javascript:web_share()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        try {
            fragmentWebBinding.wb.reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the given URL without the login headers used for the first load.
     */
    public void reload(String url) {
        try {
            fragmentWebBinding.wb.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling the chooser dialog, for example with back or an outside tap, still answers the
     * pending upload so the page's file input is not left waiting.
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            restoreUploadMsg();
        }
    }

    /**
     * 恢复上传操作
     */
    private void restoreUploadMsg() {
        // Answers only one callback, the single-Uri one first, and clears it so that a later
        // chooser starts fresh.
        try {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            } else if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
                mUploadMsgForAndroid5 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by onShowFileChooser and answered by dealImage or restoreUploadMsg; dealImage does not
     * clear it.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;

    /**
     * 显示选择对话框
     */
    public void showOptions() {

        // Index 0 opens the album and any other index opens the camera; each path requests its
        // permission first and ends in dealImage, with null on cancel or denial.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setOnCancelListener(new DialogOnCancelListener());
        builder.setTitle("请选择操作");
        String[] options = new String[]{"相册", "拍照"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void onGranted() {
                                        Album.image(getContext())
                                                .singleChoice()
                                                .camera(false)
                                                .onCancel(new Action<String>() {
                                                    @Override
                                                    public void onAction(@NonNull String result) {
                                                        dealImage(null);
                                                    }
                                                })
                                                .onResult(new Action<ArrayList<AlbumFile>>() {
                                                    @Override
                                                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                                        // singleChoice means the result holds one file, so
                                                        // only the first entry is read.
                                                        String path = result.get(0).getPath();
                                                        // The picked path goes through ImageUtil.dealImage
                                                        // with 400 and 400, and the path it returns is what
                                                        // gets uploaded.
                                                        dealImage(ImageUtil.dealImage(path, 400, 400));
                                                    }
                                                })
                                                .start();
                                    }

                                    @Override
                                    public void onDenied() {
                                        dealImage(null);
                                    }
                                })
                                .request();
                        break;

                    default:
                        PermissionUtils.permission(Manifest.permission.CAMERA)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void onGranted() {
                                        Album.camera(getContext())
                                                .image()
                                                .onCancel(new Action<String>() {
                                                    @Override
                                                    public void onAction(@NonNull String result) {
                                                        dealImage(null);
                                                    }
                                                })
                                                .onResult(new Action<String>() {
                                                    @Override
                                                    public void onAction(@NonNull String result) {
                                                        dealImage(ImageUtil.dealImage(result, 400, 400));
                                                    }
                                                })
                                                .start();
                                    }

                                    @Override
                                    public void onDenied() {
                                        dealImage(null);
                                    }
                                })
                                .request();
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * An empty or null path answers both callbacks with null. Otherwise the SDK level decides the
     * form: below 5.0 the single-Uri callback gets one file Uri, and from 5.0 up the array
     * callback gets a one-element array. A missing callback or a missing file only logs and
     * returns.
     */
    private void dealImage(String sourcePath) {
        LogUtils.e(sourcePath);
        if (TextUtils.isEmpty(sourcePath)) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
        } else {
            Uri fileUri = null;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsg == null) {
                    return;
                }
                if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                    fileUri = Uri.fromFile(new File(sourcePath));
                    mUploadMsg.onReceiveValue(fileUri);
                } else {
                    AppLog.log("sourcePath empty or not exists.");
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMsgForAndroid5 == null) {
                    return;
                }

                if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                    try {
                        // Android's default charset is UTF-8, so re-decoding the path's bytes as
                        // UTF-8 gives back the same text.
                        String encodedPath = new String(sourcePath.getBytes(), "UTF-8");
                        fileUri = Uri.fromFile(new File(encodedPath));
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{fileUri});
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    AppLog.log("sourcePath empty or not exists.");
                    return;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to the share SDK so it can complete share flows; nothing
        // else is handled here.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    public void reloadForSS() {
        // The first matching SS page type is reloaded from the address built by Urls for that
        // type, and other pages reload as they are. A null current URL throws, and the exception
        // is swallowed.
        try {
            if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_LIST_WEB_BODY)) {
                fragmentWebBinding.wb.loadUrl(Urls.getSS_LIST_WEB_URL());
            } else if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_PERSON_DETAIL_WEB_BODY)) {
                String url = fragmentWebBinding.wb.getUrl();
                fragmentWebBinding.wb.loadUrl(Urls.getSS_PERSON_DETAIL_WEB_URL_PRE(url));
            } else if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_EDIT_WEB_BODY)) {
                String url = fragmentWebBinding.wb.getUrl();
                fragmentWebBinding.wb.loadUrl(Urls.getSS_EDIT_WEB_URL_PRE(url));
            } else if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_DETAIL_WEB_BODY)) {
                String url = fragmentWebBinding.wb.getUrl();
                fragmentWebBinding.wb.loadUrl(Urls.getSS_DETAIL_WEB_URL_PRE(url));
            } else {
                fragmentWebBinding.wb.reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Methods exposed as window.lmztApp. They are called on a WebView background thread, so view
     * and WebView work inside them is posted to the main handler.
     */
    private class WebInterface {

        @JavascriptInterface
        public void login() {
            // When logged in, sends the phone number back to the page through webPageParam.
            if (UserManager.isLoginAndJump()) {
                transText(UserManager.getUserBean().phone);
            }
        }

        /**
         * @param title           分享标题
         * @param description     分享文本
         * @param imageUrl        分享图标
         * @param targetUrl       点击分享跳转链接
         */
        @JavascriptInterface
        public void webshare(String title, String description, String imageUrl, String targetUrl) {
            // Reveals the share icon on the UI thread, then overwrites only the fields whose
            // arguments are non-empty, so the page can update just some of them. The share board
            // is opened later from the icon.
            if (fragmentWebBinding != null) {
                MyApplication.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        fragmentWebBinding.head.menuRightIv.setVisibility(View.VISIBLE);
                    }
                });
            }
            if (!TextUtils.isEmpty(title)) {
                WebFragment.this.title = title;
            }
            if (!TextUtils.isEmpty(description)) {
                WebFragment.this.description = description;
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                WebFragment.this.imageUrl = imageUrl;
            }
            if (!TextUtils.isEmpty(targetUrl)) {
                WebFragment.this.targetUrl = targetUrl;
            }
        }

        /**
         * 关闭web页面
         */
        @JavascriptInterface
        public void closeWebPage() {
            // Finishes the hosting activity on the UI thread.
            MyApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            });
        }

        /**
         * 获取app版本
         *
         * @return
         */
        @JavascriptInterface
        public String getAppVersion() {
            // Returns synchronously, so the page receives the version string as the call's return
            // value.
            return AppUtils.getAppVersionName();
        }

        /**
         * @param payInfo 支付宝签名包
         */
        @JavascriptInterface
        public void setAliPayInfo(String payInfo) {
            // payV2 blocks until the payment flow ends, so it runs on a new thread, and its result
            // map goes to mHandler for UI work.
            final String orderInfo = payInfo;   // 订单信息

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the fragment, and it handles Alipay result maps sent from the payment thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> resultMap = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(resultMap);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus.equals("9000")) {
                // On success: log the event, show a toast, open RechargeSuccessDialog with
                // closePage on, and call UserManager.downloadUserMoney.
                BaiduUtils.onEvent("Rechargesuccessful", "充值成功");
                ToastUtils.showShort("支付成功");
                RechargeSuccessDialog rechargeSuccessDialog = new RechargeSuccessDialog();
                rechargeSuccessDialog.setClosePage(true);
                rechargeSuccessDialog.show(getFragmentManager(), "");
                UserManager.downloadUserMoney();
            } else if (resultStatus.equals("8000")) {
                ToastUtils.showShort("支付结果确认中");
            } else if (resultStatus.equals("4000")) {
                ToastUtils.showShort(payResult.getResult());
            } else {
                ToastUtils.showShort("支付失败");
            }
        }
    };

    /**
     * Methods exposed as window.JsApp for the SS pages; like the other bridge, they are called off
     * the UI thread.
     */
    private class WebViewInterface {

        /**
         * 关闭web页面
         */
        @JavascriptInterface
        public void closeWebPage() {
            MyApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    getActivity().finish();
                }
            });
        }

        /**
         * 登录失效
         */
		@JavascriptInterface
		public void loginRequest(){
			// If UserManager.isLoginAndJump returns true, the SS list page is reloaded from its
			// URL built by Urls and any other page reloads as it is.
			if (UserManager.isLoginAndJump()) {
                MyApplication.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_LIST_WEB_BODY)) {
                            fragmentWebBinding.wb.loadUrl(Urls.getSS_LIST_WEB_URL());
                        } else {
                            fragmentWebBinding.wb.reload();
                        }
                    }
                });
			}
		}
		/**
		 * 修改昵称
		 */
		@JavascriptInterface
		public void changeNikename(){
			try {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ChangeNameActivity.class);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * @param type	0 返回上一级页面；1 返回列表首页
		 */
		@JavascriptInterface
		public void pageAction(String type){
			// "0" finishes the activity and "1" reloads the list, or the current page; any other
			// value does nothing, and a null type throws and is swallowed.
			try {
				if (type.equals("0")) {
					getActivity().finish();
				}else if (type.equals("1")) {
                    MyApplication.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (fragmentWebBinding.wb.getUrl().contains(Urls.SS_LIST_WEB_BODY)) {
                                    fragmentWebBinding.wb.loadUrl(Urls.getSS_LIST_WEB_URL());
                                } else {
                                    fragmentWebBinding.wb.reload();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * @param detailId	详情ID
		 */
		@JavascriptInterface
		public void toShare(String detailId){
            // Shares an SS detail entry: the current title becomes the description, the image is
            // the logo under Constants.BASE_WEB, and the link is built from detailId. The share
            // title stays unchanged.
            if (UserManager.isLoginAndJump()) {
                if (!TextUtils.isEmpty(title)) {
                    WebFragment.this.description = title;
                }
                WebFragment.this.imageUrl = Constants.BASE_WEB + "resources/img/fenxianglogo.png";
                WebFragment.this.targetUrl = Urls.getSS_DETAIL_WEB_URL(detailId);
                share();
            }
		}
		
		/**
		 * 原生界面分享
		 *
		 * @param title
		 * @param description
		 * @param targetUrl
		 * @param imageUrl
		 */
		@JavascriptInterface
		public void shareRequest(String title, String description, String targetUrl, String imageUrl) {
			// Unlike webshare, this takes targetUrl before imageUrl and opens the share board at
			// once; empty arguments keep the values already stored.
			if (!TextUtils.isEmpty(title)) {
				WebFragment.this.title = title;
			}
			if (!TextUtils.isEmpty(description)) {
				WebFragment.this.description = description;
			}
			if (!TextUtils.isEmpty(imageUrl)) {
                WebFragment.this.imageUrl = imageUrl;
			}
			if (!TextUtils.isEmpty(targetUrl)) {
				WebFragment.this.targetUrl = targetUrl;
			}
			share();
		}

	}

}
