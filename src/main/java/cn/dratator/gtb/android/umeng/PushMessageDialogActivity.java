/*
 * Shows a push message as a dialog-styled activity with a title, the inner content, and cancel and
 * confirm buttons. On confirm, type "1014" goes to ImManager. Other types are mapped by
 * assembleIntent to a target screen, which is started if one exists, and the click is reported
 * through UmengPushUtils. Either button closes the activity. The shared
 * ProcessPushMessage.dialogIsShow flag is raised during layout and lowered in finish.
 * assembleIntent is static, so it can be used without an instance.
 */
package cn.dratator.gtb.android.umeng;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityPushMessageDialogBinding;
import cn.dratator.gtb.android.gold.GoldActivity;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.traderecord.TradeRecordActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.UmengPushUtils;
import cn.dratator.gtb.android.utils.UrlUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.netease.nim.uikit.util.JjhUser;

/**
 * 推送消息弹窗
 */
public class PushMessageDialogActivity extends MVPBaseActivity {

    /**
     * Read from the "BEAN" extra in initBinding and read again when confirm is pressed.
     */
    private MessageBean bean;

    @Override
    protected int getLayoutId() {
        // Raised here as well as in processMessage, so the flag is also set when the dialog is
        // opened from a notification tap.
        ProcessPushMessage.dialogIsShow = true;
        // Android only accepts requestWindowFeature before content is set, so this step depends on
        // getLayoutId being asked before the layout is inflated. The empty BitmapDrawable draws
        // nothing, so only the layout's own card is visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        return R.layout.activity_push_message_dialog;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        appStatusCheckEnabled = false;
        bean = (MessageBean) getIntent().getSerializableExtra("BEAN");
        ActivityPushMessageDialogBinding dialogBinding = (ActivityPushMessageDialogBinding) binding;
        // Touches outside are ignored, so the only ways to close it are the two buttons or back,
        // each of which ends in finish.
        setFinishOnTouchOutside(false);
        // The card is 80% of the screen width and as tall as its content; on a 1080 px wide screen
        // that is 864 px.
        dialogBinding.ll.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialogBinding.tvTitle.setText(bean.title);
        dialogBinding.tvContent.setText(bean.inContent);
        dialogBinding.tvCancel.setOnClickListener(this);
        dialogBinding.tvSure.setOnClickListener(this);

    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        // Only confirm acts on the message; cancel goes straight to finish.
        if (view.getId() == R.id.tvSure) {
            // Type "1014" opens no screen here; it sends a request through ImManager with the
            // current passport id instead of going through assembleIntent.
            if(TextUtils.equals(bean.type, "1014")){
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
            }else{
                // A null intent means the type is not mapped, and the dialog simply closes.
                Intent intent = assembleIntent(this, bean);
                if (intent != null) {
                    ActivityUtils.startActivity(intent);
                }
            }
            UmengPushUtils.umengClick();

        }
        // Runs for both buttons; the overridden finish then lowers dialogIsShow.
        this.finish();
    }

    /**
     * 创建Intent
     */
    public static Intent assembleIntent(Context context, MessageBean bean) {
        // Maps bean.type to a target screen by string comparison. TextUtils.equals accepts a null
        // type, which matches nothing and yields null. Most types need a login and otherwise go to
        // NewLoginActivity. For example, type "1009" while logged out returns a NewLoginActivity
        // intent that still carries the bean.
        Intent intent = new Intent();
        if (TextUtils.equals(bean.type, "1001") || TextUtils.equals(bean.type, "1003") ||
                TextUtils.equals(bean.type, "1004") || TextUtils.equals(bean.type, "1005")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, TradeRecordActivity.class);
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1002") || TextUtils.equals(bean.type, "1000") ||
                TextUtils.equals(bean.type, "1010") || TextUtils.equals(bean.type, "1012")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, MainActivity.class);
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1016") || TextUtils.equals(bean.type, "1017")) {
            // These types, and "1018" below, open MainActivity whether or not a user is logged in.
            intent.setClass(context, MainActivity.class);
        } else if (TextUtils.equals(bean.type, "1018")) {
            intent.setClass(context, MainActivity.class);
        } else if (TextUtils.equals(bean.type, "1013")) {
            // The bean's url reaches the gold screen through shared preferences under
            // "POSITION_STOCK", not as an intent extra.
            SPUtils.getInstance().put("POSITION_STOCK", bean.url);
            intent.setClass(context, GoldActivity.class);
        } else if (TextUtils.equals(bean.type, "1006")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, VoucherActivity.class);
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1011")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, TradeBuyActivity.class);
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1009")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", "充值");
                // Recharge uses the URL from UrlUtils with a fixed title, not bean.url.
                bundle.putString("URL", UrlUtils.getRechargeUrl());
                intent.putExtras(bundle);
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1015")) {
            if (UserManager.isLogin()) {
                intent.setClass(context, MoneyRecordActivity.class);
                intent.putExtra("TYPE", "1");
            } else {
                intent.setClass(context, NewLoginActivity.class);
            }
        } else if (TextUtils.equals(bean.type, "1007") || TextUtils.equals(bean.type, "1008")) {
            // Types "1007" and "1008" open the bean's own url with an empty title and need no
            // login.
            intent.setClass(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", "");
            bundle.putString("URL", bean.url);
            intent.putExtras(bundle);
        } else {
            // Unmapped types, including "1014" and null, give no intent, so callers must check for
            // null.
            return null;
        }
        // Every non-null result carries the bean, login redirects included.
        intent.putExtra("BEAN", bean);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // Lowered once the activity finishes, so the next foreground message may show a new
        // dialog.
        ProcessPushMessage.dialogIsShow = false;
    }
}
