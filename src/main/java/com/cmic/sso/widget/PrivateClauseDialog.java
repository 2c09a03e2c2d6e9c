/*
 * Shows a page built in code: a 50 dp blue header with a back image and a title text view, above a
 * WebView that loads the URL given to the constructor. Every constructor stores the URL first and
 * then calls setupDialog, which builds the views, configures the WebView and starts loading.
 * Tapping the back image stops loading and cancels the dialog, and dismiss also stops loading.
 */
package com.cmic.sso.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.util.Utils;

public class PrivateClauseDialog extends Dialog {
    private WebView mWebView;
    /**
     * The URL loaded into mWebView at the end of setupDialog, so each constructor assigns it
     * before that call.
     */
    private String myClauseUrl;

    public PrivateClauseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, String myClauseUrl) {
        super(context, cancelable, cancelListener);
        this.myClauseUrl = myClauseUrl;
        setupDialog();
    }

    public PrivateClauseDialog(Context context, int themeResId, String myClauseUrl) {
        super(context, themeResId);
        this.myClauseUrl = myClauseUrl;
        setupDialog();
    }

    public PrivateClauseDialog(Context context, String myClauseUrl) {
        super(context);
        this.myClauseUrl = myClauseUrl;
        setupDialog();
    }

    protected void setupDialog() {
        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        setContentView(initView());
        // On API levels below 17, these three named JavaScript interfaces are removed from the
        // WebView before any page is loaded.
        if(Build.VERSION.SDK_INT < 17){
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
        }
        // Every navigation is loaded in this same WebView and true is returned, so links stay
        // inside the dialog instead of going to another app.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                //重定向
                mWebView.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(myClauseUrl);
    }

    private ViewGroup initView() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT for both width and height.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        linearLayout.addView(getHeaderView(), new LinearLayout.LayoutParams(-1, dp2px(50)));

        mWebView = new WebView(getContext());
        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(-1, -1);
        // A MATCH_PARENT height in the vertical LinearLayout gives the WebView all the space left
        // below the 50 dp header.
        linearLayout.addView(mWebView, webViewLayoutParams);

        return linearLayout;
    }

    private ViewGroup getHeaderView() {
        RelativeLayout rlReturn = new RelativeLayout(getContext());
        rlReturn.setBackgroundColor(Color.parseColor("#0086d0"));

        ImageView imageView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dp2px(24), dp2px(24));
        // Throws Resources.NotFoundException when the app has no drawable with this name, and the
        // exception propagates out of the constructor.
        imageView.setBackgroundResource(Utils.getIdentifierDrawable(getContext(), "umcsdk_return_bg"));
        // -1 is RelativeLayout.TRUE, which turns the rule on.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        layoutParams.leftMargin = dp2px(10);
        imageView.setLayoutParams(layoutParams);
        // 绑定事件
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mWebView.stopLoading();
                cancel();
            }
        });

        rlReturn.addView(imageView);

        TextView textView = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textView.setGravity(Gravity.CENTER);
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        textView.setMaxLines(1);
        textView.setMaxWidth(dp2px(200));
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setLayoutParams(layoutParams2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        rlReturn.addView(textView);

        return rlReturn;
    }

    /**
     * Rounds to the nearest pixel in the same way as Utils.dp2px; for example, 24 dp at density
     * 2.0 gives 48.0 + 0.5 = 48.5, which truncates to 48.
     */
    private int dp2px(int dpValue) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) ((((float) dpValue) * density) + 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mWebView.stopLoading();
    }
}
