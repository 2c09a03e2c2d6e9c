/*
 * Shows the point market tab: the user's point balance, links to the point history and to the rule
 * page, and a list of items that can be exchanged for points. The list is requested again on every
 * onResume, and a new ScoreMarketAdapter replaces the old one when the reply succeeds. The balance
 * is filled in during initBinding and again when an EVENT_GET_USER_MONEY_SUCCESS message arrives.
 * onVisible and a successful exchange both call UserManager.downloadUserMoney.
 */
package cn.dratator.gtb.android.score;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.mvp.MVPBaseFragment;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentScoreMarketBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.score.bean.ScoreMarketBean;
import cn.dratator.gtb.android.score.bean.ScoreMarketDataBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.AppLog;
import cn.dratator.gtb.android.utils.OnMultiClickListener;
import cn.dratator.gtb.android.utils.net.Http;

import com.blankj.utilcode.util.ActivityUtils;
import com.netease.nim.uikit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreMarketFragment extends MVPBaseFragment {

    private FragmentScoreMarketBinding binding;

    @Override
    protected void initBinding(ViewDataBinding binding) {
        this.binding = (FragmentScoreMarketBinding) binding;

        try {
            // View.setNestedScrollingEnabled exists only from API 21, so older devices skip this
            // call. It is turned off here so the list does not run nested scrolling of its own.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.binding.recyclerView.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //显示用户积分
            if (UserManager.isLogin()) {
                this.binding.textviewScore.setText(UserManager.getUserBean().moneyBean.getIntegral());
            }
            else {
                this.binding.textviewScore.setText("--");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        this.binding.imageDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // isLoginAndJump gates the three history entry points. The history activity opens
                // only when it returns true.
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ScoreDetailActivity.class);
                }
            }
        });
        this.binding.textviewDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ScoreDetailActivity.class);
                }
            }
        });
        this.binding.layoutDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserManager.isLoginAndJump()) {
                    ActivityUtils.startActivity(ScoreDetailActivity.class);
                }
            }
        });

        this.binding.layoutRule.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("URL", Urls.SCORE_RULE_URL);
                    intent.putExtra("TITLE", "积分规则");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_market;
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLog.log("getScoreMarket onResume");
        // The request is sent on every resume, including the direct onResume calls made by
        // ScoreMainActivity on a tab switch.
        TradeApi.getScoreMarket(new Http.HttpBack<ScoreMarketBean>() {
            @Override
            public void onSuccess(ScoreMarketBean bean) {
                // A reply without success, or a failed request, leaves the list adapter as it was,
                // so the items shown earlier stay on screen.
                if (bean.isSuccess()) {
                    ScoreMarketAdapter scoreMarketAdapter = new ScoreMarketAdapter(getActivity(), bean.getData());
                    ScoreMarketFragment.this.binding.recyclerView.setAdapter(scoreMarketAdapter);
                }
            }

            @Override
            public void onFailed(String message) {
            }
        });
    }




    @Override
    protected void handleMessage2(MessageEvent messageEvent) {
        // Only this tag is handled. The balance is reread from UserManager, and "--" is shown when
        // the user is logged out.
        if (TextUtils.equals(messageEvent.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
            try {
                if (UserManager.isLogin()) {
                    ScoreMarketFragment.this.binding.textviewScore.setText(UserManager.getUserBean().moneyBean.getIntegral());
                }
                else {
                    ScoreMarketFragment.this.binding.textviewScore.setText("--");
                }
            }
            catch (Exception e) {
                try {
                    e.printStackTrace();
                }
                catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * A list adapter over the market items, using the view-holder pattern. The list given to the
     * constructor is read directly by getCount and getItem, so it must not be null.
     */
    public class ScoreMarketAdapter extends BaseAdapter {
        private Activity context;
        private List<ScoreMarketDataBean> buySells = new ArrayList<>();

        public ScoreMarketAdapter(Activity context, List<ScoreMarketDataBean> buySells) {
            this.context = context;
            this.buySells = buySells;
        }

        public void setBuySells(List<ScoreMarketDataBean> buySells) {
            this.buySells = buySells;
        }

        public int getCount() {
            return buySells.size();
        }

        public Object getItem(int i) {
            return buySells.get(i);
        }

        /**
         * The row position doubles as the item id.
         */
        public long getItemId(int i) {
            return i;
        }

        private class ScoreMarketHolder {
            public TextView textviewTitle;
            public TextView textviewValue;
            public TextView textviewScore;
            public TextView textviewDui;
        }

        /**
         * A recycled row reuses the holder stored in its tag. A new row is inflated, its four
         * TextViews are looked up once, and the holder is saved in the tag.
         */
        public View getView(int i, View view, ViewGroup group) {
            ScoreMarketHolder holder = null;

            try {
                if (view != null) {
                    holder = (ScoreMarketHolder) view.getTag();
                }
                else {
                    holder = new ScoreMarketHolder();
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_item_score_market, null);

                    holder.textviewTitle = view.findViewById(R.id.textviewTitle);
                    holder.textviewValue = view.findViewById(R.id.textviewValue);
                    holder.textviewScore = view.findViewById(R.id.textviewScore);
                    holder.textviewDui = view.findViewById(R.id.textviewDui);

                    view.setTag(holder);
                }
                final ScoreMarketDataBean item = buySells.get(i);
                holder.textviewTitle.setText(item.getName());
                holder.textviewValue.setText(item.getValue());
                holder.textviewScore.setText(item.getIntegral());
                // A fresh listener is set on each bind and captures this row's item. A recycled
                // row therefore exchanges the item now shown, not the one it showed before.
                holder.textviewDui.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (UserManager.isLoginAndJump()) {
                            TradeApi.getScoreDui(item.id, new Http.HttpBack<TradeBaseBean>() {

                                @Override
                                public void onSuccess(TradeBaseBean bean) {
                                    // The server reply can still report failure through isSuccess.
                                    // In that case its msg is shown in place of the success text.
                                    if (bean.isSuccess()) {
                                        ToastUtil.showToast("兑换成功");
                                        // After a successful exchange, the user's money data is
                                        // downloaded again so the balance can be updated.
                                        UserManager.downloadUserMoney();
                                    }
                                    else {
                                        ToastUtil.showToast(bean.msg);
                                    }
                                }

                                @Override
                                public void onFailed(String message) {
                                    // An empty or null failure message falls back to the generic
                                    // "兑换失败" text.
                                    if (TextUtils.isEmpty(message)) {
                                        ToastUtil.showToast("兑换失败");
                                    }
                                    else {
                                        ToastUtil.showToast(message);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();

        // The user's money data is downloaded again each time the fragment becomes visible.
        UserManager.downloadUserMoney();
    }
}
