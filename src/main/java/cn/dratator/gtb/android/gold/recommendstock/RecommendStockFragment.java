/*
 * Loads recommended stocks from the gold-stocks service into a list that neither pages nor
 * scrolls, taking either the time list or the range list according to the TYPE argument.
 * createAdapter stores that argument and a count view from the host activity, and query later uses
 * both. query turns each server item into a RecommendStockBean and may drop stocks already marked
 * optional. It then updates the count, hands the list to the base class and may scroll to a
 * remembered stock. handleMessage2 either redraws the rows already shown or reloads from page 1.
 */
package cn.dratator.gtb.android.gold.recommendstock;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.mjb.MjbRecommendStockAdapter;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.EventUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecommendStockFragment extends BaseRefreshFragment<RecommendStockBean> {
    /**
     * Argument key for the list type; "0" selects the time list, and any other value selects the
     * range list.
     */
    public static String TYPE = "TYPE";
    private String type;
    private TextView tvNew;

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        setEnableLoadMore(false);
        type = getArguments().getString(TYPE);
        // Looked up in the host activity rather than in this fragment's layout; query assumes the
        // lookup found it.
        tvNew = (TextView) getActivity().findViewById(R.id.tvNewNumber);
        setBackground(MyApplication.getContext().getRColor(R.color.color_f7f7f7));
        // The list never scrolls vertically by itself, and load-more is switched off here and
        // again in query.
        setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (!AppUtils.isSHB()) {
            return new RecommendStockAdapter(getActivity(), getContext());
        } else {
            return new MjbRecommendStockAdapter(getActivity(), getContext());
        }
    }

    @Override
    protected void handleMessage2(MessageEvent messageEvent) {
        // An optional-stock load or a logout only redraws the current rows; no request is made.
        if (TextUtils.equals(messageEvent.tag, "EVENT_GET_OPTIONAL_STOCK_SUCCESS") ||
                TextUtils.equals(messageEvent.tag, "EVENT_LOGOUT_SUCCESS")) {
            notifyDataSetChanged();
        } else if (TextUtils.equals(messageEvent.tag, RecommendStockFragment.class.getSimpleName())) {
            page = 1;
            query();
        }
    }

    @Override
    protected void query() {
        // Read once, before the request, so a change made while the request is in flight is not
        // seen until the next query.
        boolean isShowOptional = SPUtils.getInstance().getBoolean("CACHE_GOLD_IS_SHOW_OPTIONAL", false);

        setEnableLoadMore(false);
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        String accountId = UserManager.isLogin() ? UserManager.getUserBean().userId : "";
        RetrofitManager.getInstance().execute(serviceIn.getGoldStocks(accountId), new HttpCallBack<HttpGoldStockBean>() {
            @Override
            public void onFailure(Throwable t) {
                // Both failure paths report null to the base class instead of a list.
                executeSuccess(null);
            }

            @Override
            public void onFailureCode(String httpCode, String s) {
                executeSuccess(null);
            }

            @Override
            public void onResponse(HttpGoldStockBean data) {
                List<RecommendStockBean> list = new ArrayList<>();
                List<HttpGoldStockBean.ListBean> infoList;
                if (TextUtils.equals(type, "0")) {
                    infoList = data.getTimeList();
                } else {
                    infoList = data.getRangeList();
                }
                for (HttpGoldStockBean.ListBean listBean : infoList) {
                    // Items are converted one at a time; one that throws, such as a range that
                    // Double.valueOf cannot parse, is logged and skipped while the rest continue.
                    try {
                        RecommendStockBean bean = new RecommendStockBean();
                        bean.id = listBean.getId();
                        bean.stockName = listBean.getSharesName();
                        bean.stockCode = listBean.getSharesCode();
                        bean.isShowNew = TimeUtils.isToday(listBean.getUpdateTime());
                        if (listBean.getRange() != null) {
                            // A null range leaves isUp at its default and the percent text blank.
                            bean.isUp = Double.valueOf(listBean.getRange()) > 0;
                        }
                        // A range of "1.5" gives "1.5%" with isUp true; "0" gives "0%" with isUp
                        // false.
                        bean.stockPercent = listBean.getRange() == null ? "" : listBean.getRange() + "%";
                        bean.isOptional.set(StockManager.getInstance().isOptional(bean.stockCode));
                        bean.title = listBean.getTitle();
                        bean.info = listBean.getReason();
                        bean.time = listBean.getNewUpdateTime();
                        bean.origin = listBean.getOrigin();
                        bean.buyPeople = listBean.getBuyPerson() + "人买入";
                        // Stocks already in the optional list are dropped only when the cached
                        // flag is on; otherwise every converted bean is kept.
                        if (isShowOptional && StockManager.getInstance().isOptional(bean.stockCode)) {
                            // stocks already in the optional list are left out
                        } else {
                            list.add(bean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The count view shows how many rows were kept and is hidden when none remain.
                if (list.size() == 0) {
                    tvNew.setVisibility(View.GONE);
                } else {
                    tvNew.setVisibility(View.VISIBLE);
                    tvNew.setText(list.size() + "");
                }
                if (list.size() > 0) {
                    EventUtils.commonEvent("OptionalFragment_show_gold_count", false, "智选金股", list.size());
                }
                // The list is delivered before positioning, so moveToPosition acts on these rows.
                executeSuccess(list);
                // A stored code that matches a row is cleared so the jump happens once; the loop
                // does not stop at a match, so with duplicate codes the last matching index is the
                // final move.
                String stockCode = SPUtils.getInstance().getString("POSITION_STOCK");

                if (!TextUtils.isEmpty(stockCode)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(list.get(i).stockCode, stockCode)) {
                            SPUtils.getInstance().put("POSITION_STOCK", "");
                            moveToPosition(i);
                        }
                    }
                }
            }
        });
    }
}
