/*
 * Shows the 消费龙头 plate's stock list to a level-2 user and checks that a stock above that level is
 * masked and opens WebActivity, while an unmasked one opens the buy screen. The trade account is
 * fetched first and awaited, so UserManager already holds a money bean when the buy button is
 * pressed.
 */
package cn.dratator.gtb.android.optional.choicenessstock;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeFundBean;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.net.Http;

@RunWith(RobolectricTestRunner.class)
public class ChoiceStockFragmentTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void stocksAboveTheUsersLevelStayMaskedAndOnlyTheOthersCanBeBought() throws Exception {
        // No chosen stocks are passed, so login returns without waiting for StockManager's
        // optional list.
        support.login(100); // level 2
        // The callbacks are empty because only the side effect on UserManager matters, and that is
        // checked by the wait below.
        TradeApi.getAccount(new Http.HttpBack<TradeFundBean>() {
            @Override
            public void onSuccess(TradeFundBean data) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        await(() -> UserManager.getUserBean().moneyBean != null);
        ChoiceStockFragment fragment = new ChoiceStockFragment();
        Bundle args = new Bundle();
        // TYPE carries the plate id, looked up by name in the backend, and NAME carries the title;
        // both must name the same plate.
        args.putString(ChoiceStockFragment.TYPE, OptionalTestSupport.optional().plate("消费龙头").id);
        args.putString(ChoiceStockFragment.NAME, "消费龙头");
        fragment.setArguments(args);
        support.show(fragment);
        final RecyclerView rv = OptionalTestSupport.list(fragment.getView());
        // Three is the plate's full size, so the row checks below start only after every row is in
        // the adapter.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);

        assertEquals("贵州茅台", text(rv, 0, R.id.tvName));
        assertEquals("五粮液", text(rv, 1, R.id.tvName));
        // The masked name keeps its first character followed by asterisks, and its button reads
        // 解锁查看 instead of a buy label.
        assertEquals("伊****", text(rv, 2, R.id.tvName));
        assertEquals("解锁查看", text(rv, 2, R.id.tvBuy));

        OptionalTestSupport.clickInRow(rv, 0, R.id.tvBuy);
        // The buy screen gets the row's MarketQuotationBean under the "BEAN" extra; showStockCode
        // carries the SH prefix on the plain code.
        MarketQuotationBean bean = (MarketQuotationBean) OptionalTestSupport.started(TradeBuyActivity.class).getSerializableExtra("BEAN");
        assertEquals("SH600519", bean.showStockCode);
        OptionalTestSupport.clickInRow(rv, 2, R.id.tvBuy);
        // started checks the class of the next started activity, so this fails if the masked row
        // opened the trade screen.
        OptionalTestSupport.started(WebActivity.class);
    }

    private static String text(RecyclerView rv, int row, int id) throws Exception {
        // findViewById returns null for an id not in the row, so a wrong id fails here with
        // NullPointerException.
        return ((TextView) OptionalTestSupport.row(rv, row).findViewById(id)).getText().toString();
    }
}
