/*
 * Hosts a single web view that opens a fixed login page and routes its navigations. Links with the
 * alipay schemes go to another app through an ACTION_VIEW intent, and so do weixin links. One
 * payment host is loaded in the web view with a Referer header, and every other URL is loaded in
 * place. shouldOverrideUrlLoading keeps the last URL in currentUrl, and onBackPressed reads it to
 * choose between returning to the login page and normal history navigation. File uploads go
 * through CusWebChromeClient, whose stored callback onActivityResult completes and clears.
 */
package cn.dratator.gtb.android.gtb;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityGtbBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("Registered")
public class GtbActivity extends MVPBaseActivity<GtbPresenter> implements GtbContract.View {

    private ActivityGtbBinding gtbBinding;
    private String real_url;
    private CusWebChromeClient mOpenFileWebChromeClient;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        gtbBinding = (ActivityGtbBinding) binding;
        // Start page; onBackPressed also reloads it to leave payment pages.
        real_url = "https://cl.portal.example/login/112";
        gtbBinding.wv.getSettings().setJavaScriptEnabled(true);
        gtbBinding.wv.getSettings().setDomStorageEnabled(true);
        // Every load bypasses the cache, so pages are fetched from the network each time.
        gtbBinding.wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Kept in a field so onActivityResult can reach the file callback it stores.
        mOpenFileWebChromeClient= new CusWebChromeClient(this);
        gtbBinding.wv.setWebChromeClient(mOpenFileWebChromeClient);
        gtbBinding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                    SslError sslError) {
                // Any certificate error aborts the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Recorded before any branch, including those that leave the web view, so back
                    // handling sees the scheme link that was last tapped.
                    currentUrl = url;
                    // Links starting with alipay are handed to an external app and the web view
                    // does not navigate; when no app can take them, the dialog offers a download
                    // page instead.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(GtbActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialogInterface, int i) {
                                                    Uri alipayUrl = Uri
                                                            .parse("https://d.alipay.com");
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            alipayUrl));
                                                }
                                            }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (url.contains("https://wx.tenpay.com")) {
                            // Loaded in the web view itself but with the Referer header attached;
                            // returning true stops the default load.
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", "https://pz.partner.example");
                            view.loadUrl(url, header);
                            return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {// 微信支付URL
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                    } else if (url.startsWith("weixin://")) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                            return true;
                    }
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("支付失败，请先安装微信再支付");
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every URL not matched above is loaded here explicitly; returning true keeps the
                // web view from loading it a second time.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }
        });
        gtbBinding.wv.loadUrl(real_url);
    }

/**
 * Last URL passed to shouldOverrideUrlLoading, or the start page after a back reset; null until
 * the first navigation.
 */
private String currentUrl;
    @Override
    public void onBackPressed() {
        // With history available, a current URL on the payment host checked below, or one with an
        // alipay scheme, resets to the start page; any other URL steps one page back.
        if (gtbBinding.wv != null && gtbBinding.wv.canGoBack()) {
            if (currentUrl != null && currentUrl.contains("https://wap.lianlianpay.com")) {
                gtbBinding.wv.loadUrl(real_url);
                currentUrl = real_url;
            } else if (currentUrl != null && currentUrl.startsWith("alipays:") || currentUrl != null && currentUrl.startsWith("alipay")) {
                gtbBinding.wv.loadUrl(real_url);
                currentUrl = real_url;
            } else {
                gtbBinding.wv.goBack();
            }
        } else {
            //给出用户提示，是否退出应用
            long secondTime = System.currentTimeMillis();
            // Double-press exit: a press more than 1500 ms after the last toast shows the toast
            // again and stores the time, and a press within 1500 ms closes the screen. firstTime
            // starts at 0, so the first press always takes the toast branch.
            if (secondTime - firstTime > 1500) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 before any.
     */
    private long firstTime;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the picked file, or null when the chooser was left, to the page that asked for it.
        if (requestCode == CusWebChromeClient.REQUEST_FILE_PICKER && mOpenFileWebChromeClient.mFilePathCallback != null) {
            mOpenFileWebChromeClient.mFilePathCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            // Cleared so a later result with the same request code cannot invoke a callback that
            // was already used.
            mOpenFileWebChromeClient.mFilePathCallback = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gtb;
    }

}
