/*
 * Shows a home-screen banner of report entries that pages automatically and opens the full report
 * screen on tap. initBinding picks the header image, requests the report list and passes at most
 * ten entries to showBanner. showBanner installs BannerHolderView pages and a vertical fade
 * transformer, then starts turning. startTurning and stopTurning check isTurning, so repeated
 * calls do nothing extra, and onDestroy stops the turning.
 */
package cn.dratator.gtb.android.home.homereport;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.CBViewHolderCreator;
import cn.dratator.gtb.android.base.ui.convenientbanner.holder.Holder;
import cn.dratator.gtb.android.base.ui.convenientbanner.listener.OnItemClickListener;
import cn.dratator.gtb.android.databinding.GoodReportLayoutBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class HomeReportFragment extends MVPBaseFragment<HomeReportPresenter> implements HomeReportView {
    GoodReportLayoutBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.good_report_layout;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (GoodReportLayoutBinding) binding;
        if (AppUtils.isLMZT()) {
            this.binding.iv.setImageResource(R.drawable.ic_good_report);
        } else {
            this.binding.iv.setImageResource(R.drawable.icon_hncl_xb);
        }

        // The request is sent every time the binding is set up; on failure, no pages are set here.
        TradeApi.getGoodReport(new Http.HttpBack<HomeReportBean>() {
            @Override
            public void onSuccess(HomeReportBean homeReportBean) {
                try {
                    if (homeReportBean != null && homeReportBean.data != null) {
                        // Caps the banner at ten pages: with 25 entries, subList(0, 10) passes a
                        // view of indices 0 to 9.
                        if (homeReportBean.data.size() > 10) {
                            showBanner(homeReportBean.data.subList(0, 10));
                        } else {
                            showBanner(homeReportBean.data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    protected void showBanner(List<HomeReportDataBean> mList) {
        try {
            // Each page gets a fresh BannerHolderView from the creator; every item click, whatever
            // its position, goes to ItemClick.
            binding.cbBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                @Override
                public BannerHolderView createHolder() {
                    return new BannerHolderView();
                }
            }, mList).setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position) {
                    ItemClick(position);

                }
            });
            //设置翻页的效果，不需要翻页效果可用不设
            binding.cbBanner.getViewPager().setPageTransformer(true, new ViewPagerTransformer());
            startTurning();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public class ViewPagerTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Alpha fades linearly with distance from the center: position 0 gives 1, 0.25 or
            // -0.25 gives 0.75, and anything at or before -1 or beyond 1 gives 0.
            float alpha = 0;
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            page.setAlpha(alpha);
            // Cancels the pager's own horizontal shift, e.g. -0.25 widths at position 0.25, and
            // moves the page vertically instead by its position times its height, so pages appear
            // to slide up and down.
            page.setTranslationX(page.getWidth() * -position);
            float yPosition = position * page.getHeight();
            page.setTranslationY(yPosition);
        }
    }

    public void startTurning() {
        try {
            // Starts only when the banner is not already turning, so repeated calls keep the first
            // interval; the interval passed is 3000.
            if (binding.cbBanner != null && !binding.cbBanner.isTurning()) {
                binding.cbBanner.startTurning(3000);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void stopTurning() {
        try {
            if (binding.cbBanner != null && binding.cbBanner.isTurning()) {
                binding.cbBanner.stopTurning();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void ItemClick(int pos) {
        // Logs a click event through BaiduUtils and opens GoodReportActivity; the clicked position
        // is not used.
        BaiduUtils.onEvent("Home_SixPulses", "首页_术龙喜报");
        ActivityUtils.startActivity(GoodReportActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends automatic turning so the banner stops paging once the fragment is gone.
        stopTurning();
    }

    /**
     * Creates and fills the view of one banner page; createView must run before UpdateUI, which
     * writes into the text views that createView caches.
     */
    public class BannerHolderView implements Holder<HomeReportDataBean> {
        private TextView textview_user;
        private TextView textview_profit;
        private TextView tv_detail;


        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.item_home_good_report_layout, null);
            textview_user = (TextView) view.findViewById(R.id.textview_user);
            textview_profit = (TextView) view.findViewById(R.id.textview_profit);
            tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeReportDataBean data) {
            showMes(textview_user, textview_profit, data);
            showDetail(tv_detail, data);
        }

        private void showMes(TextView tv_user, TextView tv_profit, HomeReportDataBean data) {
            tv_user.setText(data.nickname);
            tv_profit.setText(data.profitMoney);
        }

        private void showDetail(TextView tv_detail, HomeReportDataBean data) {

            StringBuffer detailBuffer = new StringBuffer();
            // Builds one line: the buy label, the stock name, the share count and unit, then the
            // buy price with the buy label and the sell price with the sell label, separated by
            // spaces; a null field shows as the text null.
            detailBuffer.append("买入").append(data.stockName + data.stockNum + "股").append(" ")
                    .append(data.buyPrice + "买入").append(" ")
                    .append(data.sellPrice + "卖出");
            tv_detail.setText(detailBuffer.toString());


        }
    }
}
