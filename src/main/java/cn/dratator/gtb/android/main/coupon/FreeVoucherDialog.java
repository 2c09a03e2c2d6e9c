/*
 * Full-screen popup that shows a voucher image and routes a tap on it. The image comes from a
 * banner bean set before showing, or else from a built-in drawable. bindView raises
 * MainActivity.isShowDialog, and both dismiss and onDismiss lower it. Every click on the image,
 * frame or close icon ends in dismiss. An image tap first either opens login or, for a logged-in
 * user with a bean, runs onIvClick, which maps the bean's behavior code to a page, a tab or an IM
 * request.
 */
package cn.dratator.gtb.android.main.coupon;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.dialog.BaseFragmentDialog;
import cn.dratator.gtb.android.databinding.DialogFreeVoucherBinding;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.GlideUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.netease.nim.uikit.util.JjhUser;

public class FreeVoucherDialog extends BaseFragmentDialog implements View.OnClickListener {
    private HomeBannerBean bean;

    /**
     * Must be called before the view is bound, since bindView reads bean once to choose the image.
     */
    public void setBean(HomeBannerBean bean) {
        this.bean = bean;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_free_voucher;
    }

    @Override
    protected void bindView(ViewDataBinding binding) {
        MainActivity.isShowDialog = true;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        DialogFreeVoucherBinding freeVoucherBinding = (DialogFreeVoucherBinding) binding;
        freeVoucherBinding.iv.setOnClickListener(this);
        freeVoucherBinding.fl.setOnClickListener(this);
        freeVoucherBinding.ivClose.setOnClickListener(this);

        // The image is sized to 90% of the screen width, e.g. 972 px on a 1080 px screen, and its
        // height follows the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth()*0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = ConvertUtils.dp2px(20);
        freeVoucherBinding.iv.setLayoutParams(layoutParams);
        if (bean != null)
            GlideUtils.loadImage(getContext(), freeVoucherBinding.iv, bean.getImgUrl());
        else
            freeVoucherBinding.iv.setImageResource(R.drawable.img_home_free_voucher);

        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv) {
            BaiduUtils.onEvent("Startpop_getit", "启动弹窗_立即领取");
            // With no bean there is no action to run, so the tap leads to login whatever the login
            // state.
            if (bean != null) {
                if (UserManager.isLogin())
                    onIvClick();
                else
                    ActivityUtils.startActivity(NewLoginActivity.class);
            } else
                ActivityUtils.startActivity(NewLoginActivity.class);
            BaiduUtils.onForgePage(getContext(), "点击了新手红包弹窗");
        }
        dismiss();
    }

    /**
     * Acts only when operaSystem is "1" or "2". Each behavior check compares one string against a
     * distinct value, so at most one branch runs. For example, behavior "4" opens TradeBuyActivity
     * only if isLoginAndJump() returns true, and an unknown code does nothing.
     */
    public void onIvClick() {
        BaiduUtils.onEvent("Home-banner", "首页-banner");
        if (TextUtils.equals(bean.getOperaSystem(), "1") || TextUtils.equals(bean.getOperaSystem(), "2")) {
            //jump h5
            if (TextUtils.equals(bean.getBehavior(), "1"))
                ActivityJumpUtils.toWebViewActivity("", bean.getParam());
            //go to recharge
            if (TextUtils.equals(bean.getBehavior(), "2") && UserManager.isLoginAndJump())
                ActivityUtils.startActivity(RechargeActivity.class);
            // Codes 3, 5 and 6 switch the main tab to 2, 1 and 3 respectively, with no login
            // check.
            if (TextUtils.equals(bean.getBehavior(), "3"))
                EventUtils.mainActivityChangeTab(2);
            //go to trade product
            if (TextUtils.equals(bean.getBehavior(), "4") && UserManager.isLoginAndJump())
                ActivityUtils.startActivity(TradeBuyActivity.class);
            if (TextUtils.equals(bean.getBehavior(), "5"))
                EventUtils.mainActivityChangeTab(1);
            if (TextUtils.equals(bean.getBehavior(), "6"))
                EventUtils.mainActivityChangeTab(3);
            //go to vouchers
            if (TextUtils.equals(bean.getBehavior(), "7") && UserManager.isLoginAndJump())
                ActivityUtils.startActivity(VoucherActivity.class);
            // Code 8 asks ImManager for an IM id, using the passport id and this dialog's context.
            if (TextUtils.equals(bean.getBehavior(), "8"))
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is cleared after the base dismiss; closes that bypass this method clear it in
        // onDismiss.
        MainActivity.isShowDialog = false;
        // The close event is logged on every dismiss call, including the one that follows an image
        // tap.
        BaiduUtils.onEvent("Startpop_up_close", "启动弹窗_关闭");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        MainActivity.isShowDialog = false;
    }

    @Override
    public String getPageName() {
        return "新手红包弹窗";
    }
}
