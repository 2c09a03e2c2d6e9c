/*
 * Shows a paged, auto-turning banner whose entries come from HomeBannerPresenter, and opens a
 * screen or tab when a page is tapped. initBinding sets up touch handling and height, then asks
 * the presenter to download. The presenter answers through setData, which copies the entries into
 * advertEntities and rebinds the pages. advertEntities is the one list read by the pages,
 * onItemClick and onResume. A home refresh event repeats the download, and page turning follows
 * the fragment's resume and pause.
 */
package cn.dratator.gtb.android.home.homebanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ViewDataBinding;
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
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.GlideUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.netease.nim.uikit.util.JjhUser;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerFragment extends MVPBaseFragment<HomeBannerPresenter> implements OnItemClickListener, HomeBannerContract.View {
    private FragmentHomeBannerBinding binding;
    /**
     * Entries currently bound to the pages. setData refills this same object, so the pages,
     * onItemClick and onResume all see one list.
     */
    private List<HomeBannerBean> advertEntities=new ArrayList<>();
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initBinding(ViewDataBinding viewDataBinding) {
        binding = (FragmentHomeBannerBinding) viewDataBinding;
        // While a finger drags the pages, the activity's SwipeRefreshLayout (id srl) is disabled
        // so the horizontal swipe is not taken as pull to refresh; release or cancel re-enables
        // it. Returning false leaves the event to the pager. The host activity must contain that
        // view, because the lookup result is used without a null check.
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
        // Height is 144dp when AppUtils.isLMZT() is true and 140dp otherwise, converted to pixels,
        // and the width fills the parent.
        if (AppUtils.isLMZT()){
            binding.cb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(144)));
        }else {
            binding.cb.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(140)));
        }
        // Requested after binding is assigned, since setData dereferences binding when the result
        // arrives.
        mPresenter.downloadData();


    }

    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        // Other tags are ignored. A refresh repeats the download, and the pages change only if the
        // presenter delivers a non-null list.
        if (TextUtils.equals(event.tag, "EVENT_HOME_REFRESH")) {
            mPresenter.downloadData();
        }
    }

    /**
     * 点击banner条目事件
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        BaiduUtils.onEvent("Home-banner","首页-banner");
        // position indexes advertEntities directly, so it must fall within the list last passed to
        // setPages.
        HomeBannerBean bean = advertEntities.get(position);

        // Only operaSystem "1" or "2" reacts. The behavior codes are distinct, so at most one
        // branch runs: "1" opens a web view with param; "3", "5" and "6" switch the main tab to 2,
        // 1 and 3; "8" requests an id from ImManager; "2", "4" and "7" open recharge, trade buy or
        // voucher only when UserManager.isLoginAndJump() returns true. Unknown codes do nothing.
        if (TextUtils.equals(bean.getOperaSystem(),"1")||TextUtils.equals(bean.getOperaSystem(),"2")) {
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
                ImManager.getInstance().requestYXID(JjhUser.getPassPortId(),getContext());
            }
        }
    }

    @Override
    public void setData(List<HomeBannerBean> advertEntities) {
        //根据服务器返回条目，创建不同的banner
        if (null != advertEntities) {
            // Reached only for a non-null list. The presenter sends null on failure, so the
            // previous pages stay; an empty list clears them. Clearing and copying keeps the same
            // list object bound.
            this.advertEntities.clear();
            this.advertEntities.addAll(advertEntities);
            binding.cb.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    return new BannerHolderView();
                }
            }, this.advertEntities)
                    .setPageIndicator(new int[]{R.drawable.shape_home_banner_hncl_indicator_normal, R.drawable.shape_home_banner_hncl_indicator_selected})
                    .setOnItemClickListener(this);
            binding.cb.startTurning(5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turning resumes only when entries exist; onPause stops it every time.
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
     * createView builds one XCRoundRectImageView stretched with FIT_XY and keeps it. UpdateUI
     * loads the entry's imgUrl into that view, so createView must run first on each holder.
     */
    public class BannerHolderView implements Holder<HomeBannerBean> {
        private XCRoundRectImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new XCRoundRectImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean data) {
            GlideUtils.loadImage(context, imageView, data.getImgUrl());
        }
    }


}
