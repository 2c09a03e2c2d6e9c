/*
 * The activity hosts the bottom tab bar and its fragments, and builds one of two tab sets at
 * startup depending on AppUtils.isSHB(): five tabs with one of two icon sets, or four tabs. Tab
 * switches come from push-message intents, event-bus messages and user taps. While the activity is
 * stopped, a requested tab is parked in the static wantToShow and applied in onStart. A floating
 * image view (iv) is shown or hidden by setEventIcon from the login state, the voucher status
 * fetched in updateUI, and the current or pending tab. After setup the activity either opens the
 * login screen or asks the presenter for a voucher profit or start figure, which return through
 * setVoucherProfit and setStartFigure.
 */
package cn.dratator.gtb.android.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.AppStatusConstant;
import cn.dratator.gtb.android.AppStatusManager;
import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.bean.TabEntity;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityMainBinding;
import cn.dratator.gtb.android.gold.GoldFragment;
import cn.dratator.gtb.android.gold.goldcarrier.GoldCarrierFragment;
import cn.dratator.gtb.android.gold.registergold.GuideGoldStockOneDialog;
import cn.dratator.gtb.android.home.HomeFragment;
import cn.dratator.gtb.android.home.homebanner.HomeBannerBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.coupon.FreeVoucherDialog;
import cn.dratator.gtb.android.main.coupon.VoucherProfitDialog;
import cn.dratator.gtb.android.mine.HnclMineFragment;
import cn.dratator.gtb.android.mjb.informationcontract.MjbInformationFragment;
import cn.dratator.gtb.android.mjb.newoptional.NewOptionalFragment;
import cn.dratator.gtb.android.optional.OptionalFragment;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeFragment;
import cn.dratator.gtb.android.umeng.MessageBean;
import cn.dratator.gtb.android.umeng.PushMessageDialogActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.user.UserVoucherStatus;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.GlideUtils;
import cn.dratator.gtb.android.utils.StatusBarUtils;
import cn.dratator.gtb.android.utils.UmengPushUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;
import cn.dratator.gtb.android.utils.VoucherUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on the base class for the binding (initBinding), click dispatch (handleClick) and
 * event-bus delivery (handleMessage3). The presenter is reached through mPresenter.
 */
public class MainActivity extends MVPBaseActivity<MainPresenter> implements
    MainContract.View, OnTabSelectListener {

  private ActivityMainBinding mainBinding;

  /**
   * Intent extra keys read by dealMessage. TAB_INDEX selects a tab. PRE_INDEX is passed on to the
   * gold carrier fragment, and only when TAB_INDEX is 3.
   */
  public static final String TAB_INDEX = "TAB_INDEX";
  public static final String PRE_INDEX = "PRE_INDEX";

  /**
   * Matched against event.event in handleMessage3. A change-tab event carries the target tab in
   * objects[0] and, optionally, a sub-page index in objects[1].
   */
  public static final String EVENT_TYPE_CHANGE_TAB = "EVENT_TYPE_CHANGE_TAB";
  public static final String EVENT_CHANGE_ACTIVITY_STATUS = "EVENT_CHANGE_ACTIVITY_STATUS";
  /**
   * Static flag read by showDialog and setVoucherProfit; while it is true, both skip their
   * dialogs.
   */
  public static boolean isShowDialog = false;

  /* fragment>> start */
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  /**
   * Index-aligned with the five-entry icon arrays and the five fragments added in mainInit.
   * getPageName and the analytics calls in onTabSelect index it with nowPosition.
   */
  private String[] mTitles = {
      "首页", "自选", "交易", "金股", "我的"
  };

  /**
   * Titles for the four-tab layout used when isSHB() is true, aligned with the mMjbSlcl icon
   * arrays.
   */
  private String[] mMjbTitles = {
      "自选", "市场", "盯盘", "资讯"
  };

  private int[] mLmztIconUnselectIds = {
      R.drawable.home_bottom_normal, R.drawable.optional_bottom_normal,
      R.drawable.trade_bottom_normal, R.drawable.icon_community_normal,
      R.drawable.mine_bottom_normal
  };
  private int[] mLmztIconSelectIds = {
      R.drawable.home_bottom_selected, R.drawable.optional_bottom_selected,
      R.drawable.trade_bottom_selected, R.drawable.icon_community_selected,
      R.drawable.mine_bottom_selected
  };

  /**
   * Hncl icons are used when neither isSHB() nor isLMZT() holds; entry i pairs with mTitles[i].
   */
  private int[] mHnclIconUnselectIds = {
      R.drawable.hncl_home_bottom_normal, R.drawable.hncl_optional_bottom_normal,
      R.drawable.hncl_trade_bottom_normal, R.drawable.hncl_gold_bottom_normal,
      R.drawable.hncl_mine_bottom_normal
  };
  private int[] mHnclIconSelectIds = {
      R.drawable.hncl_home_bottom_selected, R.drawable.hncl_optional_bottom_selected,
      R.drawable.hncl_trade_bottom_selected, R.drawable.hncl_gold_bottom_selected,
      R.drawable.hncl_mine_bottom_selected
  };

  /**
   * Slcl icons are used when isLMZT() is true and isSHB() is false.
   */
  private int[] mSlclIconUnselectIds = {
      R.drawable.slcl_home_bottom_normal, R.drawable.slcl_optional_bottom_normal,
      R.drawable.slcl_trade_bottom_normal, R.drawable.slcl_gold_bottom_normal,
      R.drawable.slcl_mine_bottom_normal
  };
  private int[] mSlclIconSelectIds = {
      R.drawable.slcl_home_bottom_selected, R.drawable.slcl_optional_bottom_selected,
      R.drawable.slcl_trade_bottom_selected, R.drawable.slcl_gold_bottom_selected,
      R.drawable.slcl_mine_bottom_selected
  };

  /**
   * Four entries, matching mMjbTitles one to one.
   */
  private int[] mMjbSlclIconUnselectIds = {
      R.drawable.mjb_slcl_optional_bottom_normal, R.drawable.mjb_slcl_market_bottom_normal,
      R.drawable.mjb_slcl_stare_bottom_normal,
      R.drawable.mjb_slcl_information_bottom_normal
  };
  private int[] mMjbSlclIconSelectIds = {
      R.drawable.mjb_slcl_optional_bottom_selected,
      R.drawable.mjb_slcl_market_bottom_selected,
      R.drawable.mjb_slcl_stare_bottom_selected,
      R.drawable.mjb_slcl_information_bottom_selected
  };

  /**
   * Filled once in mainInit and handed to setTabData along with mFragments, so both lists must
   * have the same length and order.
   */
  private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

  /**
   * Last selected tab index. It is set by onTabSelect and by the change-tab event, and read by
   * getPageName, the analytics calls and setEventIcon.
   */
  private int nowPosition = 0;



  /* fragment>> end */
  /* lifecycle>> start */

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  /**
   * True between onStart and onStop. changeTab and the change-tab event switch tabs at once only
   * while this is true; otherwise they store the target in wantToShow.
   */
  private boolean isShow = false;

  @Override
  protected void onStart() {
    try {
      super.onStart();
      //判断 要不要更新UI
      updateUI(false);
      isShow = true;
      // Applies a tab requested while the activity was not visible, then clears the request so it
      // is not applied again on the next start.
      if (wantToShow != -1) {
        mainBinding.ctl.setCurrentTab(wantToShow);
        wantToShow = -1;
      }
      UserManager.checkToken();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    AppLog.log("Main onPause");
  }

  @Override
  protected void onStop() {
    super.onStop();
    isShow = false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    AppLog.log("Main onDestroy");
  }

  /* lifecycle<< end */

  @Override
  public String getPageName() {
    return mTitles[nowPosition];
  }

  @RequiresApi(api = VERSION_CODES.KITKAT)
  @Override
  protected void initBinding(ViewDataBinding binding) {
    // Records the process id and the normal app status before the UI is built. A failure here is
    // only logged, and setup still continues.
    try {
      //保存pid
      UserManager.setPid(Process.myPid());
      AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    } catch (Exception e) {
      e.printStackTrace();
    }
    this.mainBinding = (ActivityMainBinding) binding;
    mainInit();
  }

  @SuppressLint("WrongConstant")
  private void mainInit() {
    // Light status bar with dark text for the five-tab layout, dark status bar for the four-tab
    // layout. The root view is then pushed below the status bar.
    if (!AppUtils.isSHB()) {
      BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
      StatusBarUtils.setStatusBarDark(this);
    } else {
      BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_222222), 1);
    }
    BarUtils.addMarginTopEqualStatusBarHeight(mainBinding.getRoot());

    if (!AppUtils.isSHB()) {
      if (AppUtils.isLMZT()) {
        for (int i = 0; i < mTitles.length; i++) {
          mTabEntities
              .add(new TabEntity(mTitles[i], mSlclIconSelectIds[i], mSlclIconUnselectIds[i]));
        }
      } else {
        for (int i = 0; i < mTitles.length; i++) {
          mTabEntities
              .add(new TabEntity(mTitles[i], mHnclIconSelectIds[i], mHnclIconUnselectIds[i]));
        }
      }

      // Fragment order must match the title order. dealMessage and handleMessage3 cast index 3 to
      // GoldCarrierFragment, and index 2 is the tab on which iv is hidden.
      mFragments.add(new HomeFragment());
      mFragments.add(new OptionalFragment());
      mFragments.add(new TradeFragment());
      mFragments.add(new GoldCarrierFragment());
      mFragments.add(new HnclMineFragment());

      mainBinding.ctl.setTextSelectColor(getResources().getColor(R.color.text_color_3483eb));
      mainBinding.ctl.setBackgroundColor(getResources().getColor(R.color.white));
      mainBinding.ctl.setUnderlineColor(getResources().getColor(R.color.white));
      mainBinding.ctl.setIndicatorColor(getResources().getColor(R.color.white));
    } else {
      for (int i = 0; i < mMjbTitles.length; i++) {
        mTabEntities
            .add(new TabEntity(mMjbTitles[i], mMjbSlclIconSelectIds[i], mMjbSlclIconUnselectIds[i]));
      }

      // The two NewOptionalFragment instances differ only in the TYPE argument, "0" or "1".
      Bundle bundle = new Bundle();
      bundle.putString("TYPE", "0");
      NewOptionalFragment fragment = new NewOptionalFragment();
      fragment.setArguments(bundle);

      // A fresh Bundle is needed because setArguments keeps the Bundle it is given. Reusing the
      // first one would let both fragments see TYPE "1".
      bundle = new Bundle();
      bundle.putString("TYPE", "1");
      NewOptionalFragment fragment2 = new NewOptionalFragment();
      fragment2.setArguments(bundle);

      mFragments.add(fragment);
      mFragments.add(fragment2);
      mFragments.add(new GoldFragment());
      mFragments.add(new MjbInformationFragment());

      mainBinding.ctl.setTextSelectColor(getResources().getColor(R.color.color_ff9c00));
      mainBinding.ctl.setBackgroundColor(getResources().getColor(R.color.color_222222));
      mainBinding.ctl.setUnderlineColor(getResources().getColor(R.color.color_222222));
      mainBinding.ctl.setIndicatorColor(getResources().getColor(R.color.color_222222));

    }
    // Clicks on iv reach handleClick through the base class.
    mainBinding.iv.setOnClickListener(this);
    // Fragments are shown inside the container R.id.fl and switched by the tab layout.
    mainBinding.ctl.setTabData(mTabEntities, this, R.id.fl, mFragments);
    mainBinding.ctl.setOnTabSelectListener(this);

    // If the activity is not yet visible, changeTab only stores 3 in wantToShow, and onStart then
    // selects it.
    if (AppUtils.isSHB()) {    //默认进入--资讯
      changeTab(3);
    }

    // Both callbacks are empty, so the version-check result is not acted on here.
    UpdateUtils.checkVersion(this, false, new UpdateUtils.UpdateCallback() {
      @Override
      public void needUpdate() {
      }

      @Override
      public void noNeedUpdate() {
      }
    });
    //init Userinfo
    UserManager.initUserInfo();

    updateUI(false);
    //处理消息
    dealMessage(getIntent());

    //是否显示投顾弹窗
    if (getIntent().getBooleanExtra("WelcomeActivity", false)) {
      // When started with the WelcomeActivity extra, the login screen opens and the voucher and
      // start-figure dialogs are skipped.
      ActivityUtils.startActivity(NewLoginActivity.class);
    } else {
      showVoucherProfitDialog();
    }
  }

  private void showVoucherProfitDialog() {
    // Persisted flag, set to true in setVoucherProfit. Once set, later launches go to the
    // start-figure branch instead of requesting the profit again.
    boolean isShowVoucherProfitDialog = SPUtils.getInstance()
        .getBoolean("IS_SHOW_VOUCHER_PROFIT_DIALOG", false);
    if (UserManager.isLogin() && !isShowVoucherProfitDialog) {
      //已经登录，但还没有显示过投顾弹窗
      mPresenter.getVoucherProfit();
    } else {
      //没有登录或者已经显示过投顾弹窗
      //走启动图逻辑
      mPresenter.downloadStartFigure();
    }
  }

  //处理消息
  private void dealMessage(Intent intent) {
    try {
      // A push bean takes priority: every path that finds one returns, so TAB_INDEX and PRE_INDEX
      // are ignored for that intent.
      MessageBean message = (MessageBean) intent
          .getSerializableExtra("BEAN");
      if (null != message) {
        UmengPushUtils.umengClick();
        // Types 1000, 1002 and 1010 switch to tab 2 and show the first trade sub-view, but only
        // for a logged-in user. A guest gets nothing, and the message is not forwarded to the
        // dialog activity.
        if (TextUtils.equals(message.type, "1000") || TextUtils.equals(message.type, "1002")
            || TextUtils.equals(message.type, "1010")) {
          if (UserManager.isLogin()) {
            changeTab(2);
            //改变会持仓界面
            EventUtils.showTradeHoldOrEntrust(0);
          }
          return;
        } else if (TextUtils.equals(message.type, "1012")) {
          EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
          return;
        } else if (TextUtils.equals(message.type, "1013")) {
          // A preference is written under the key "GoldFragment" before switching to tab 3.
          SPUtils.getInstance().put("GoldFragment", 1);
          changeTab(3);
          return;
        } else if (TextUtils.equals(message.type, "1016")) {
          // Types 1016, 1017 and 1018 differ only in the index sent with
          // MasterTradingFragment_CHANGE_INDEX (2, 1 and 0). Each one also stores "2" under the
          // gold carrier fragment's simple class name.
          SPUtils.getInstance()
              .put(GoldCarrierFragment.class.getSimpleName(), "2");
          EventUtils.commonEvent("MasterTradingFragment_CHANGE_INDEX", false, 2);
          changeTab(3);
          return;
        } else if (TextUtils.equals(message.type, "1017")) {
          SPUtils.getInstance()
              .put(GoldCarrierFragment.class.getSimpleName(), "2");
          EventUtils.commonEvent("MasterTradingFragment_CHANGE_INDEX", false, 1);
          changeTab(3);
          return;
        } else if (TextUtils.equals(message.type, "1018")) {
          SPUtils.getInstance()
              .put(GoldCarrierFragment.class.getSimpleName(), "2");
          EventUtils.commonEvent("MasterTradingFragment_CHANGE_INDEX", false, 0);
          changeTab(3);
          return;
        } else if (TextUtils.equals(message.type, "1014")) {                    //云信
          ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
          return;
        }

        //其它全部转交给Dialog页面
        ActivityUtils.startActivity(PushMessageDialogActivity.assembleIntent(this, message));
        return;
      }

      // -1 marks an absent extra, so nothing changes when no tab was requested.
      int tabIndex = intent.getIntExtra(TAB_INDEX, -1);
      AppLog.println("TAB_INDEX " + tabIndex);
      if (tabIndex != -1) {
        changeTab(tabIndex);
      }

      //金股页面，设置其子页面位置
      int preIndex = intent.getIntExtra(PRE_INDEX, -1);
      // The sub-page index applies only when the requested tab is 3. Example: TAB_INDEX 3 with
      // PRE_INDEX 1 selects tab 3, then calls setIndex(1) on that fragment.
      if (preIndex != -1 && tabIndex == 3) {
        ((GoldCarrierFragment) mFragments.get(tabIndex)).setIndex(preIndex);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //界面不可见时，待切换的tab
  private static int wantToShow = -1;

  /**
   * While the activity is visible, the switch is posted to the main-thread handler. The Runnable
   * reads wantToShow when it runs, not when it is posted.
   */
  private void changeTab(int i) {
    if (isShow) {
      MyApplication.handler.post(new Runnable() {
        @Override
        public void run() {
          try {
            // iv is hidden on the trade tab (index 2), whether that tab is the one requested or
            // the one pending.
            if (i == 2 || wantToShow == 2) {
              mainBinding.iv.setVisibility(View.GONE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          if (mainBinding != null) {
            mainBinding.ctl.setCurrentTab(i);
          }

          try {
            // Checked again after the switch, against the tab the layout actually reports as
            // current.
            if (mainBinding.ctl.getCurrentTab() == 2) {
              mainBinding.iv.setVisibility(View.GONE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      });
    } else {
      wantToShow = i;
    }
  }

  @Override
  protected void handleMessage3(MessageEvent event) {
    super.handleMessage3(event);

    try {
      if (TextUtils.equals(event.event, EVENT_TYPE_CHANGE_TAB)) {
        // nowPosition is updated even when the activity is hidden, so setEventIcon already
        // accounts for the pending tab.
        nowPosition = (int) event.objects.get(0);
        if (isShow) {
          if ((int) event.objects.get(0) == 2) {
            mainBinding.iv.setVisibility(View.GONE);
          }
          mainBinding.ctl.setCurrentTab((int) event.objects.get(0));
        } else {
          wantToShow = (int) event.objects.get(0);
        }
        try {
          // A second object carries a sub-page index, which is used only when the first index is
          // 3. Both Exception and Error are caught, so a bad payload cannot escape the handler.
          if (event.objects.size() == 2) {
            int firstIndex = (int) event.objects.get(0);
            int secondIndex = (int) event.objects.get(1);
            if (firstIndex == 3) {
              ((GoldCarrierFragment) mFragments.get(firstIndex)).setIndex(secondIndex);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        } catch (Error e) {
          e.printStackTrace();
        }

      } else if (TextUtils.equals(event.event, "EVENT_REGISTER_SUCCESS")) {
        GuideGoldStockOneDialog dialog = new GuideGoldStockOneDialog();
        if (!AppUtils.isSHB()) {
          dialog.show(getSupportFragmentManager(), "");
        }
      } else if (TextUtils.equals(event.event, EVENT_CHANGE_ACTIVITY_STATUS)) {
        updateUI(false);

        /*
         * 登录成功,dialog消失
         */
      } else if (TextUtils.equals(event.tag, "EVENT_LOGIN_SUCCESS")) {
        updateUI(false);
        // dialog holds only the start-figure dialog created in setStartFigure. It is null if none
        // was created.
        if (dialog != null) {
          dialog.dismiss();
        }
      } else if (TextUtils.equals(event.tag, "EVENT_KEY_HAVE_UPDATE")) {
        // Shows a message marker on tab 4 when an update exists; the no-update event below hides
        // it again.
        mainBinding.ctl.showMsg(4, -1);

      } else if (TextUtils.equals(event.tag, "EVENT_KEY_NO_UPDATE")) {
        mainBinding.ctl.hideMsg(4);

      } else if (TextUtils.equals(event.tag, "EVENT_TO_GOLD_STOCK")) {
        changeTab(3);                //切换至金股
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private FreeVoucherDialog dialog;
  /**
   * Starts at 0, so the first back press always shows the toast.
   */
  private long firstTime;    //上次按返回键的时间

  /**
   * 游客显示 领券
   */
  public void showDialog() {
    // Only for guests, and only while isShowDialog is false. The dialog here is a local variable
    // and is not stored in the dialog field.
    if (!UserManager.isLogin() && !isShowDialog) {
      FreeVoucherDialog dialog = new FreeVoucherDialog();
      if (!AppUtils.isSHB()) {
        dialog.show(getSupportFragmentManager(), "");
      }
    }
  }

  /**
   * 新用户运营活动图标
   */
  public void updateUI(final boolean showGreenHands) {
    // For a logged-in user, the voucher status is fetched asynchronously. Only a successful
    // response stores it, refreshes the icon and optionally opens the new-user flow. On failure
    // the previous status and icon stay as they were. Guests get an immediate icon refresh.
    if (UserManager.isLogin()) {
      UserManager.checkUserStatus(new HttpCallBack<UserVoucherStatus>() {

        @Override
        public void onResponse(UserVoucherStatus mUserVoucherStatus) {
          UserManager.userVoucherStatus = mUserVoucherStatus;
          setEventIcon();
          if (showGreenHands) {
            greenHandsActivity();
          }
        }

        @Override
        public void onFailure(Throwable error) {
        }

        @Override
        public void onFailureCode(String code, String errorMessage) {
        }
      });
    } else {
      setEventIcon();
    }
  }

  // 给悬浮窗的图片赋值
  private void setEventIcon() {
    // Logged-in branch. iv is hidden whenever tab 2 or 3 is current, pending or recorded. If no
    // status has been fetched yet, the icon is left untouched.
    if (UserManager.isLogin()) {
      if (nowPosition == 2 || nowPosition == 3 || wantToShow == 2 || wantToShow == 3
          || mainBinding.ctl.getCurrentTab() == 2 || mainBinding.ctl.getCurrentTab() == 3) {
        mainBinding.iv.setVisibility(View.GONE);
      } else {
        if (UserManager.userVoucherStatus == null) {
          return;
        }
        // Example: activityStatus "1" with voucherUsedStatus "1" loads yongquan.png.
        // activityStatus "1", voucherUsedStatus "0" and paymentStatus "2" falls to the next branch
        // and loads chongzhihaoli.png. Anything else hides iv. Under isSHB() the view stays
        // hidden, but the image is still loaded.
        if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") &&
               TextUtils.equals(UserManager.userVoucherStatus.voucherUsedStatus, "1")) {
          if (!AppUtils.isSHB()) {
            mainBinding.iv.setVisibility(View.VISIBLE);
          } else {
            mainBinding.iv.setVisibility(View.GONE);
          }
          GlideUtils.loadImageNoCache(this, mainBinding.iv,
                   Constants.BASE_WEB + "resources/img/yongquan.png");
        } else if (TextUtils.equals(UserManager.userVoucherStatus.activityStatus, "1") &&
                      TextUtils.equals(
                          UserManager.userVoucherStatus.paymentStatus, "2")) {
          if (!AppUtils.isSHB()) {
            mainBinding.iv.setVisibility(View.VISIBLE);
          } else {
            mainBinding.iv.setVisibility(View.GONE);
          }
          GlideUtils.loadImageNoCache(this, mainBinding.iv,
                  Constants.BASE_WEB + "resources/img/chongzhihaoli.png");
        } else {
          mainBinding.iv.setVisibility(View.GONE);
        }
      }
    } else {
      // Guest branch. Visibility follows the same tab rule, and lingquan.png is loaded even when
      // iv is hidden.
      AppLog.out("nowPosition=" + nowPosition);
      if (nowPosition == 2 || nowPosition == 3 || wantToShow == 2 || wantToShow == 3
          || mainBinding.ctl.getCurrentTab() == 2 || mainBinding.ctl.getCurrentTab() == 3) {
        mainBinding.iv.setVisibility(View.GONE);
      } else {
        if (!AppUtils.isSHB()) {
          mainBinding.iv.setVisibility(View.VISIBLE);
        } else {
          mainBinding.iv.setVisibility(View.GONE);
        }
      }
      GlideUtils.loadImageNoCache(this, mainBinding.iv,
              Constants.BASE_WEB + "resources/img/lingquan.png");
    }
  }

  @Override
  protected void handleClick(View v) {
    super.handleClick(v);
    switch (v.getId()) {
      case R.id.iv:
        greenHandsActivity();
        break;
    }
  }

  public void greenHandsActivity() {
    // Logged-in users get the voucher helper's dialog. Guests have an analytics event recorded and
    // then go through showDialog.
    if (UserManager.isLogin()) {
      VoucherUtils.getGreenHandActivityDialog(getSupportFragmentManager());
    } else {
      BaiduUtils.onEvent("Homevisitor_bottom", "首页游客_右下角图标");
      showDialog();
    }
  }

  //Activity退出的方法
  @Override
  public void onBackPressed() {
    // Two presses within 1500 ms exit. Example: a press at 10000 shows the toast and stores 10000.
    // A press at 11200 (1200 ms later) exits, while a press at 12000 (2000 ms later) would show
    // the toast again.
    long secondTime = System.currentTimeMillis();
    if (secondTime - firstTime > 1500) {
      ToastUtils.showShort("再按一次退出程序");
      firstTime = secondTime;
    } else {
      super.onBackPressed();
      // Application-level release runs after the activity's own back handling.
      MyApplication.getContext().release();
    }
  }

  @Override
  public void onTabSelect(int position) {
    try {

      //根据TabLayout的position,动态设置状态栏的颜色和间距
      if (position == 2) {
        if (!AppUtils.isSHB()) {
          BarUtils.setStatusBarColor(this, Color.parseColor("#3483eb"), 1);
          BarUtils.addMarginTopEqualStatusBarHeight(mainBinding.getRoot());
        }
      } else {
        if (!AppUtils.isSHB()) {
          BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
          BarUtils.addMarginTopEqualStatusBarHeight(mainBinding.getRoot());
          //设置状态栏文字颜色黑色
          StatusBarUtils.setStatusBarDark(this);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } catch (Error e) {
      e.printStackTrace();
    }

    // When the tab changes, the analytics session starts for the new page and stops for the old
    // one, both named from mTitles. Reselecting the same position skips this.
    if (nowPosition != position) {
      BaiduUtils.onStart(this, mTitles[position]);
      BaiduUtils.onStop(this, mTitles[nowPosition]);
      nowPosition = position;
    }

    switch (position) {
      case 0:
        BaiduUtils.onEvent("menu_home_page", "底部菜单首页");
        break;
      case 1:
        BaiduUtils.onEvent("menu_optional", "底部菜单自选");
        break;
      case 2:
        BaiduUtils.onEvent("menu_transaction", "底部菜单交易");
        break;
      case 3:
        BaiduUtils.onEvent("menu_gold_stocks", "底部菜单金股");
        break;
      case 4:
        BaiduUtils.onEvent("menu_my", "底部菜单我的");
        break;
    }

    // The full stock list is loaded on a tab selection whenever it is not yet available.
    if (!StockManager.getInstance().isHaveAllStock()) {
      StockManager.getInstance().initAllStock();
    }

    // Tab 2 always hides iv; any other tab re-evaluates it through setEventIcon.
    if (position == 2) {
      mainBinding.iv.setVisibility(View.GONE);
    } else {
      setEventIcon();
    }
  }

  @Override
  public void onTabReselect(int position) {
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reuses the push and tab-index handling for intents delivered to the running activity, and
    // falls back to tab 0 if that handling throws.
    try {
      AppLog.log("Main onNewIntent");
      dealMessage(intent);
    } catch (Exception e) {
      e.printStackTrace();
      changeTab(0);
    }
  }

  @Override
  public void setStartFigure(List<HomeBannerBean> homeBannerBeans) {
    // Only the first banner is used. It is kept in the dialog field so that a login-success event
    // can dismiss it.
    if (homeBannerBeans != null && homeBannerBeans.size() > 0) {
      HomeBannerBean bannerBean = homeBannerBeans.get(0);
      dialog = new FreeVoucherDialog();
      dialog.setBean(bannerBean);
      if (!AppUtils.isSHB()) {
        dialog.show(getSupportFragmentManager(), "");
      }
    }
  }

  @Override
  public void setVoucherProfit(String profit) {
    // The persisted flag is set before the dialog is created. Under isSHB() it is set even though
    // nothing is shown, so the profit request is not repeated.
    if (!isShowDialog) {
      SPUtils.getInstance().put("IS_SHOW_VOUCHER_PROFIT_DIALOG", true);
      VoucherProfitDialog mVoucherProfitDialog = new VoucherProfitDialog();
      mVoucherProfitDialog.setMoney(profit);
      if (!AppUtils.isSHB()) {
        mVoucherProfitDialog.show(getSupportFragmentManager(), "");
      }
    }
  }
}
