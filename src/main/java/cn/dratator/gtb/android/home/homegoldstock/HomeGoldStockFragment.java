/*
 * Shows one gold-stock pick on the home screen through data binding and forwards taps to the
 * gold-stock page. initBinding wires the clicks, picks the layout variant for the build and asks
 * HomeGoldStockPresenter for data. The presenter answers through setData, which binds the bean to
 * the layout. A home refresh event repeats the download.
 */
package cn.dratator.gtb.android.home.homegoldstock;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.databinding.FragmentHomeGoldStockBinding;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BaiduUtils;
import cn.dratator.gtb.android.utils.EventUtils;

/**
 * Description: 首页：金股 fragment
 */

public class HomeGoldStockFragment extends MVPBaseFragment<HomeGoldStockPresenter> implements HomeGoldStockContract.View {

    private FragmentHomeGoldStockBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_gold_stock;
    }

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentHomeGoldStockBinding) binding;
        this.binding.llGold.setOnClickListener(this);
        this.binding.llGoldAll.setOnClickListener(this);
        // Only isLMZT builds show the "more" entry and use the bg_gold_stock_sl background; other
        // builds hide it with GONE, so it takes no space.
        if (AppUtils.isLMZT()) {
            this.binding.llGoldAll.setVisibility(View.VISIBLE);
            this.binding.llGold.setBackgroundResource(R.drawable.bg_gold_stock_sl);
        } else {
            this.binding.llGoldAll.setVisibility(View.GONE);
            this.binding.llGold.setBackgroundResource(R.drawable.hncl_bg_gold_stock);
        }
        // This is the first load; later loads come only from EVENT_HOME_REFRESH in handleMessage2.
        mPresenter.downloadData();
    }

    @Override
    public void setData(HomeGoldStockBean bean) {
        binding.setBean(bean);
    }

    @Override
    protected void handleMessage2(MessageEvent event) {
        super.handleMessage2(event);
        if (TextUtils.equals(event.tag, "EVENT_HOME_REFRESH")) {
            mPresenter.downloadData();
        }
    }

    @Override
    protected void handleClick(View v) {
        super.handleClick(v);
        switch (v.getId()) {
            case R.id.llGold: {
                BaiduUtils.onEvent("Home-goldshares", "首页-查看金股");
                break;
            }
            case R.id.llGoldAll: {
                BaiduUtils.onEvent("Home-moregoldshares", "首页-更多金股");
                break;
            }
        }

        // This is posted after the switch, so every click handled here opens the gold-stock page;
        // the switch only chooses which analytics event is logged first.
        EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
    }
}
