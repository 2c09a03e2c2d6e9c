package cn.dratator.gtb.android.mine;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.base.ui.BadgeView;
import cn.dratator.gtb.android.databinding.ActivitySlclMineBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.mine.dialog.SignInDialog;
import cn.dratator.gtb.android.mine.personaldata.PersonalDataActivity;
import cn.dratator.gtb.android.mjb.ContributorActivity;
import cn.dratator.gtb.android.score.ScoreDetailActivity;
import cn.dratator.gtb.android.score.bean.WeekSignBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.GlideUtils;
import cn.dratator.gtb.android.utils.UmengShareUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.util.JjhUser;

/**
 * Profile ("mine") screen: shows login-dependent counters and routes each tapped entry to its
 * screen, mostly gated on login.
 */
public class SlclMineActivity extends MVPBaseActivity<MinePresenter> implements MineContract.View {
 
    private ActivitySlclMineBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_slcl_mine;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivitySlclMineBinding) dataBinding;
        binding.back.setOnClickListener(this);
        binding.set.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.flMyInteger.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.tvMessage.setOnClickListener(this);
        binding.tvMyHome.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
        binding.tvKf.setOnClickListener(this);
        binding.tvCheckVersion.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);

        // Fill the counters once at creation; later refreshes come only from login, logout and
        // user-info events.
        updateUI();
    }

    /**
     * Both branches must set every counter so switching between logged-in and logged-out never
     * leaves stale values visible.
     */
    private void updateUI() {
        if (UserManager.isLogin()) {
            binding.setUserBean(UserManager.getUserBean());
            binding.setIsLogin(true);

            getInviteCount();//邀请好友
            // Starts at "0" and is overwritten when the presenter reports the unread count through
            // setUnreadMessage.
            binding.xx.setText("0");
            mPresenter.getUnreadMessage();

            GlideUtils.loadCircleImage(getContext(), binding.ivHead, UserManager.getUserBean().headPortrait, R.drawable.slcl_mine_head);
            // A null optional-stock list shows "--" rather than a count of zero.
            binding.zxg.setText(StockManager.getInstance().getOptionalStock() != null ? (StockManager.getInstance().getOptionalStock().size() + "") : "--");
            binding.flMyInteger.setText("积分:" + UserManager.getUserBean().moneyBean.getIntegral());
        } else {
            binding.setIsLogin(false);
            binding.ivHead.setImageResource(R.drawable.slcl_mine_head);

            binding.yqhy.setText("--");
            binding.zxg.setText("--");
            binding.xx.setText("--");
            if (badge != null) {
                badge.setBadgeCount(0);
            }
            binding.flMyInteger.setText("积分:--");
        }
    }

    @Override
    protected void handleMessage3(MessageEvent event) {
        if (TextUtils.equals(event.tag, "EVENT_LOGIN_SUCCESS")) {
            updateUI();
        } else if (TextUtils.equals(event.tag, "EVENT_LOGOUT_SUCCESS")) {
            updateUI();
        } else if (TextUtils.equals(event.tag, "EVENT_REFRESH_USER_INFO_SUCCESS")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateUI();
                }
            }, 1000);

        }
    }

    @Override
    protected void handleClick(View view) {
        // Ids without a case here are ignored; this handler does not call super.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The header entry and the settings button lead to the same personal data screen.
            case R.id.tvMyHome:
            case R.id.set:
                BaiduUtils.onEvent("My-personaldata", "我的-个人资料");
                // isLoginAndJump gates the navigation, so the target opens only when it returns
                // true.
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(PersonalDataActivity.class);
                }
                break;
            case R.id.tvLogin:
                ActivityUtils.startActivity(NewLoginActivity.class);
                break;
            case R.id.flMyInteger:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ScoreDetailActivity.class);
                }
                break;
            case R.id.tvSignIn:
                // Logged-out users still get the sign-in dialog, given a null bean instead of a
                // fetched week.
                if (!UserManager.isLogin()) {
                    SignInDialog dialog = new SignInDialog(getContext());
                    dialog.setBean(null);
                    dialog.show();
                    return;
                }
                // The dialog appears only after the week data arrives; on failure it is only
                // logged and nothing is shown.
                TradeApi.getWeekSignIn(new Http.HttpBack<WeekSignBean>() {
                    @Override
                    public void onSuccess(WeekSignBean bean) {
                        SignInDialog dialog = new SignInDialog(getContext());
                        dialog.setBean(bean);
                        dialog.show();
                    }

                    @Override
                    public void onFailed(String msg) {
                        AppLog.log("获取一周签到信息失败 " + msg);
                    }
                });
                break;
            case R.id.tvMessage:
                ActivityJumpUtils.toMessageCenterFragment(getContext());
                // The unread count is cleared as soon as the message center is opened, not when
                // messages are read.
                mPresenter.cleanUnreadMessage();
                break;
            case R.id.llShare:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ContributorActivity.class);
                }
                break;
            case R.id.tvKf:
                BaiduUtils.onEvent("Myonlinecustomerservice", "我的-在线客服");
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvCheckVersion:
                // needUpdate is left empty here; only the up-to-date case gives feedback, as a
                // toast.
                UpdateUtils.checkVersion(getContext(), true, new UpdateUtils.UpdateCallback() {
                    @Override
                    public void needUpdate() {

                    }

                    @Override
                    public void noNeedUpdate() {
                        ToastUtils.showShort("当前已是最新版本");
                    }
                });
                break;
            case R.id.tvShare:
                BaiduUtils.onEvent("My_shareapp", "我的_分享APP");
                UmengShareUtils.openShareBoard(this, "你买股，我出钱！", "好资金配好策略！", Constants.BASE_WEB + "resources/img/fenxianglogo.png", AppUtils.getAppDownLoadUrl());
                break;
        }
    }

    /**
     * Requests the invite count; failures leave the label as updateUI set it.
     */
    private void getInviteCount() {
        final ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(service.getInviteCount(), new HttpCallBack<String>() {
            @Override
            public void onResponse(String integer) {
                binding.yqhy.setText(integer);
            }

            @Override
            public void onFailure(Throwable error) {
            }

            @Override
            public void onFailureCode(String resultCode, String resultMessage) {
            }
        });
    }

    private BadgeView badge;

    /**
     * Called repeatedly; the badge is created once and reused, then its target, margins and style
     * are reapplied on each call.
     */
    @Override
    public void setUnreadMessage(int count) {
        if (badge == null) {
            badge = new BadgeView(this);
        }
        badge.setTargetView(binding.tvMessage);
        badge.setBadgeMargin(0, 16, 30, 0);
        binding.xx.setText(count + "");
        // Counts above 99 show "99+" on the badge, while the xx label still shows the exact
        // number, e.g. 150.
        if (count > 99) {
            badge.setText("99+");
        } else {
            badge.setBadgeCount(count);
        }
        badge.setTextSize(10.f);
        badge.setBackground(9, Color.parseColor("#fa4339"));
    }
}
