/*
 * Shows the same kind of auto-turning banner as HomeBannerFragment, but its entries are two fixed
 * images built in initBinding rather than downloaded. setData copies them into advertEntities and
 * binds the pages, and AppUtils.isHNCL() picks the indicator drawables. A tap is handled first by
 * page position and then by the entry's behavior code. Page turning follows the fragment's resume
 * and pause.
 */
package cn.dratator.gtb.android.home.homebanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.CBViewHolderCreator;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.Holder;
import cn.dratator.gtb.android.base.ui.convenientbanner.listener.OnItemClickListener;
import cn.dratator.gtb.android.databinding.FragmentHomeBannerBinding;
import cn.dratator.gtb.android.im.ImManager;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherActivity;
import cn.dratator.gtb.android.score.ScoreMainActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.GlideUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class MyBannerFragment extends MVPBaseFragment<HomeBannerPresenter> implements OnItemClickListener, HomeBannerContract.View {
    private FragmentHomeBannerBinding binding;
    /**
     * Entries bound to the pages. setData refills this same object, which onItemClick and onResume
     * also read.
     */
    private List<HomeBannerBean> advertEntities = new ArrayList<>();
    /**
     * Image addresses for the two fixed entries, in page order: banner1 is page 0 and banner2 is
     * page 1.
     */
    private String banner1 = "http://www.images.example/resources/img/celue_app/banner_5.png";
    private String banner2 = "http://www.images.example/resources/img/celue_app/banner_4.png";

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentHomeBannerBinding) viewDataBinding;
        // Dragging the pages disables the activity's SwipeRefreshLayout (id srl) so the swipe is
        // not taken as pull to refresh; release or cancel re-enables it. Returning false lets the
        // pager still handle the event. The activity must contain that view.
        binding.cb.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SwipeRefreshLayout refreshLayout = getActivity().findViewById(R.id.srl);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        refreshLayout.setEnabled(true);
                        break;
                }
                return false;
            }
        });
        // Both branches set the same 100dp height, converted to pixels, with the width filling the
        // parent.
        if (AppUtils.isLMZT()) {
            binding.cb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100)));
        } else {
            binding.cb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100)));
        }

        // Builds two entries with only an image address set, then binds them through setData.
        // binding is assigned above, and setData needs it.
        List<HomeBannerBean> bannerBeans = new ArrayList<>();
        HomeBannerBean bannerBean = new HomeBannerBean();
        HomeBannerBean bannerBean1 = new HomeBannerBean();
        bannerBean.setImgUrl(banner1);
        bannerBean1.setImgUrl(banner2);
        bannerBeans.add(bannerBean);
        bannerBeans.add(bannerBean1);
        setData(bannerBeans);
    }

    /**
     * Passes events to the base class. The entries are fixed, so a home refresh requests no
     * download here.
     */
    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        TextUtils.equals(event.tag, "EVENT_HOME_REFRESH");
    }

    /**
     * 点击banner条目事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // Position 0 opens RechargeActivity only when UserManager.isLoginAndJump() returns true.
        // Position 1 opens ScoreMainActivity with a bundle holding SCORE_MAIN_INDEX = 1. Other
        // positions go only through the behavior check.
        switch (position) {
            case 0:
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("SCORE_MAIN_INDEX", 1);
                ActivityUtils.startActivity(bundle, ScoreMainActivity.class);
                break;

        }
        // The behavior check runs after the position switch for the same tapped entry. It reads
        // advertEntities by position, so the index must be within the bound list.
        HomeBannerBean bean = advertEntities.get(position);

        // Only operaSystem "1" or "2" reacts, and the distinct codes pick at most one action. "1"
        // opens a web view with param; "3", "5" and "6" switch to main tabs 2, 1 and 3; "8" makes
        // an ImManager id request; "2", "4" and "7" open recharge, trade buy or voucher behind the
        // login check.
        if (TextUtils.equals(bean.getOperaSystem(), "1") || TextUtils.equals(bean.getOperaSystem(), "2")) {
            if (TextUtils.equals(bean.getBehavior(), "1")) {
                ActivityJumpUtils.toWebViewActivity("", bean.getParam());
            }
            if (TextUtils.equals(bean.getBehavior(), "2")) {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(RechargeActivity.class);
                }
            }
            if (TextUtils.equals(bean.getBehavior(), "3")) {
                EventUtils.mainActivityChangeTab(2);
            }
            if (TextUtils.equals(bean.getBehavior(), "4")) {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(TradeBuyActivity.class);
                }
            }
            if (TextUtils.equals(bean.getBehavior(), "5")) {
                EventUtils.mainActivityChangeTab(1);
            }
            if (TextUtils.equals(bean.getBehavior(), "6")) {
                EventUtils.mainActivityChangeTab(3);
            }
            if (TextUtils.equals(bean.getBehavior(), "7")) {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(VoucherActivity.class);
                }
            }
            if (TextUtils.equals(bean.getBehavior(), "8")) {
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(), getContext());
            }
        }
    }

    @Override
    public void setData(List<HomeBannerBean> advertEntities) {
        // A null list leaves the current pages untouched. Otherwise the entries are copied into
        // the shared list and the pages are rebuilt.
        if (null != advertEntities) {
            this.advertEntities.clear();
            this.advertEntities.addAll(advertEntities);
            // Pages are built from the shared list. The indicator uses gray and black drawables,
            // taking the hncl variants when AppUtils.isHNCL() is true.
            binding.cb.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    return new BannerHolderView();
                }
            }, this.advertEntities)
                    .setPageIndicator(AppUtils.isHNCL() ? new int[]{R.drawable.shape_home_banner_hncl_indicator_normal_gray, R.drawable.shape_home_banner_hncl_indicator_selected_black}
                            : new int[]{R.drawable.shape_home_banner_indicator_normal_gray, R.drawable.shape_home_banner_indicator_selected_black})
                    .setOnItemClickListener(this);
            binding.cb.startTurning(5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning restarts only when entries exist; onPause stops it every time.
        if (this.advertEntities.size() > 0) {
            binding.cb.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.cb.stopTurning();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_banner;
    }

    @Override
    public String getPageName() {
        return null;
    }

    /**
     * createView makes a plain ImageView with CENTER_CROP, so the image fills the page by
     * cropping. It keeps the view for UpdateUI, which loads the entry's imgUrl into it through
     * GlideUtils.
     */
    public class BannerHolderView implements Holder<HomeBannerBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean data) {
            GlideUtils.loadImage(context, imageView, data.getImgUrl());
        }
    }


}
