package cn.dratator.gtb.android.mine;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.BadgeView;
import cn.dratator.gtb.android.databinding.FragmentHnclMineBinding;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.mine.aboutus.AboutUsActivity;
import cn.dratator.gtb.android.mine.bankcard.BankCardActivity;
import cn.dratator.gtb.android.mine.dialog.SignInDialog;
import cn.dratator.gtb.android.mine.personaldata.PersonalDataActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.mjb.ContributorActivity;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.score.LevelDetailActivity;
import cn.dratator.gtb.android.score.ScoreDetailActivity;
import cn.dratator.gtb.android.score.ScoreMainActivity;
import cn.dratator.gtb.android.score.bean.WeekSignBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.user.UserBean;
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
 * Mine tab (MainActivity tab 4): the user's head, level, points, vouchers and invitations, and the
 * entries to recharge, withdrawal, bank cards, messages and the other services; most are gated on
 * login.
 */
public class HnclMineFragment extends MVPBaseFragment<MinePresenter> implements MineContract.View {

    private FragmentHnclMineBinding binding;
    private BadgeView badge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hncl_mine;
    }

    @Override
    protected void initBinding(ViewDataBinding dataBinding) {
        binding = (FragmentHnclMineBinding) dataBinding;
        View[] entries = {binding.tvLogin, binding.flHead, binding.fragmentMineKf, binding.fragmentMineSs,
                binding.tvRecharge, binding.tvWithdrawal, binding.flLevel, binding.flMyInteger, binding.flVoucher,
                binding.llShare, binding.llShop, binding.tvSignIn, binding.tvBankCard, binding.tvMessage,
                binding.tvKf, binding.tvAboutUs, binding.tvCheckVersion, binding.tvShare};
        for (View entry : entries) {
            entry.setOnClickListener(this);
        }
        updateUI();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (UserManager.isLogin()) {
            mPresenter.getUnreadMessage();
        }
    }

    /**
     * Fills the head and the counters from the user bean; logged out, every counter shows "--".
     */
    private void updateUI() {
        UserBean userBean = UserManager.getUserBean();
        binding.setIsLogin(userBean != null);
        binding.setUserBean(userBean);
        if (userBean != null) {
            GlideUtils.loadCircleImage(getContext(), binding.ivHead, userBean.headPortrait, R.drawable.slcl_mine_head);
            // The fund (level, points) arrives after login; until then the counters show "--".
            boolean hasMoney = userBean.moneyBean != null;
            binding.textviewLevel.setText(hasMoney ? "LV" + userBean.moneyBean.getLevel() : "--");
            binding.tvInteger.setText(hasMoney ? userBean.moneyBean.getIntegral() : "--");
            binding.layoutLevel.setVisibility(View.VISIBLE);
            binding.tvLevelEmpty.setVisibility(View.GONE);
            getInviteCount();
            getVoucherCount();
            mPresenter.getUnreadMessage();
        } else {
            binding.ivHead.setImageResource(R.drawable.slcl_mine_head);
            binding.layoutLevel.setVisibility(View.GONE);
            binding.tvLevelEmpty.setVisibility(View.VISIBLE);
            binding.tvInteger.setText("--");
            binding.tvVoucherNumber.setText("--");
            binding.tvInvitePeople.setText("--");
            if (badge != null) {
                badge.setBadgeCount(0);
            }
        }
    }

    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, "EVENT_LOGIN_SUCCESS")
                || TextUtils.equals(event.tag, "EVENT_LOGOUT_SUCCESS")
                || TextUtils.equals(event.tag, "EVENT_REFRESH_USER_INFO_SUCCESS")
                || TextUtils.equals(event.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
            updateUI();
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvLogin:
                ActivityUtils.startActivity(NewLoginActivity.class);
                break;
            case R.id.flHead:
                BaiduUtils.onEvent("My-personaldata", "我的-个人资料");
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(PersonalDataActivity.class);
                }
                break;
            case R.id.tvRecharge:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
                break;
            case R.id.tvWithdrawal:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(WithdrawalActivity.class);
                }
                break;
            case R.id.flLevel:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(LevelDetailActivity.class);
                }
                break;
            case R.id.flMyInteger:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ScoreDetailActivity.class);
                }
                break;
            case R.id.flVoucher:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(VoucherActivity.class);
                }
                break;
            case R.id.llShare:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ContributorActivity.class);
                }
                break;
            case R.id.llShop:
                ActivityUtils.startActivity(ScoreMainActivity.class);
                break;
            case R.id.tvSignIn:
                showSignIn();
                break;
            case R.id.tvBankCard:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(BankCardActivity.class);
                }
                break;
            case R.id.tvMessage:
                ActivityJumpUtils.toMessageCenterFragment(getContext());
                mPresenter.cleanUnreadMessage();
                break;
            case R.id.fragment_mine_ss:
                ActivityUtils.startActivity(SearchStockActivity.class);
                break;
            case R.id.fragment_mine_kf:
            case R.id.tvKf:
                BaiduUtils.onEvent("Myonlinecustomerservice", "我的-在线客服");
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
                break;
            case R.id.tvAboutUs:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.tvCheckVersion:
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
                UmengShareUtils.openShareBoard(getActivity(), "你买股，我出钱！", "好资金配好策略！", Constants.BASE_WEB + "resources/img/fenxianglogo.png", AppUtils.getAppDownLoadUrl());
                break;
        }
    }

    /**
     * Logged out, the sign-in dialog shows without a week; logged in, it shows once the week
     * arrives.
     */
    private void showSignIn() {
        if (!UserManager.isLogin()) {
            SignInDialog dialog = new SignInDialog(getContext());
            dialog.setBean(null);
            dialog.show();
            return;
        }
        TradeApi.getWeekSignIn(new Http.HttpBack<WeekSignBean>() {
            @Override
            public void onSuccess(WeekSignBean bean) {
                if (getContext() != null) {
                    SignInDialog dialog = new SignInDialog(getContext());
                    dialog.setBean(bean);
                    dialog.show();
                }
            }

            @Override
            public void onFailed(String msg) {
                AppLog.log("获取一周签到信息失败 " + msg);
            }
        });
    }

    private void getInviteCount() {
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().getInviteCount(), new HttpCallBack<String>() {
            @Override
            public void onResponse(String count) {
                if (binding != null && UserManager.isLogin()) {
                    binding.tvInvitePeople.setText(count);
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
    }

    private void getVoucherCount() {
        RetrofitManager.getInstance().execute(RetrofitManager.getInstance().defaultCreate().getVoucherCount(UserManager.getUserBean().userId), new HttpCallBack<String>() {
            @Override
            public void onResponse(String count) {
                if (binding != null && UserManager.isLogin()) {
                    binding.tvVoucherNumber.setText(count);
                }
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
    }

    /**
     * The badge on the messages entry: "99+" above 99, none at 0.
     */
    @Override
    public void setUnreadMessage(int count) {
        if (badge == null) {
            badge = new BadgeView(getContext());
            badge.setTargetView(binding.tvMessage);
            badge.setBadgeMargin(0, 16, 30, 0);
            badge.setTextSize(10.f);
            badge.setBackground(9, Color.parseColor("#fa4339"));
        }
        if (count > 99) {
            badge.setText("99+");
        } else {
            badge.setBadgeCount(count);
        }
    }

    @Override
    public String getPageName() {
        return "我的";
    }
}
