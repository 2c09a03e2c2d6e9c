package cn.dratator.gtb.android.gold;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.gold.GoldTestSupport.clickInRow;
import static cn.dratator.gtb.android.gold.GoldTestSupport.row;
import static cn.dratator.gtb.android.gold.GoldTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.recommendstock.RecommendStockFragment;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;

@RunWith(RobolectricTestRunner.class)
public class GoldStocksTest {

    private final GoldTestSupport support = new GoldTestSupport();

    @Before
    public void setUp() {
        long now = System.currentTimeMillis();
        // Cleared first so that only the two stocks added below are listed, whatever an earlier
        // test left behind; the assertions expect exactly two rows.
        GoldTestSupport.gold().clearGoldStocks();
        support.setPrice("601318", 47.46); // 5% over the last close
        support.setPrice("600036", 33.50);
        GoldTestSupport.gold().addGoldStock("601318", "平安放量", "资金流入", now - 7200000L);
        GoldTestSupport.gold().addGoldStock("600036", "招行企稳", "估值修复", now - 3600000L);
        SPUtils.getInstance().put("GoldFragment", 0); // the list by rise
        // Stored as false so the logged-out test can see it stay false and the hiding test can see
        // it turn true.
        SPUtils.getInstance().put("CACHE_GOLD_IS_SHOW_OPTIONAL", false);
    }

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void goldActivityListsTheGoldStocksByRiseAndBuysAddsOrSearchesFromThere() throws Exception {
        User u = GoldTestSupport.login(0);
        GoldActivity activity = support.start(GoldActivity.class);
        RecyclerView rv = GoldTestSupport.awaitRows(shownList(activity), 2);
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("中国平安", "5.00%", "平安放量", "资金流入")));
        assertEquals("招商银行", texts(row(rv, 1)).get(0));
        // Reads 2 here, and 1 in the hiding test after one stock leaves the list, so it follows
        // the number of listed rows.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvNewNumber)).getText().toString());

        // Each clickInRow waits over half a second before clicking, so the list accepts every one
        // of this test's row clicks in turn.
        clickInRow(rv, 0, R.id.textviewBuy);
        // The buy screen gets the row's quote bean under BEAN, and the code gains an SH prefix:
        // 601318 becomes SH601318.
        MarketQuotationBean bean = (MarketQuotationBean) GoldTestSupport.started(TradeBuyActivity.class).getSerializableExtra("BEAN");
        assertEquals("SH601318", bean.showStockCode);

        clickInRow(rv, 1, R.id.tvOptional);
        await(() -> u.isOptional("600036") && StockManager.getInstance().isOptional("600036") && reports().size() == 2);
        assertTrue(reports().containsAll(Arrays.asList("share/reportGold 601318 2", "share/reportGold 600036 3")));

        clickInRow(rv, 0, R.id.tvShare);
        // The shared web media carries the caption given to addGoldStock as its title, and a link
        // ending in the stock code.
        UMWeb shared = ShareAction.getLastOpened().media;
        assertEquals("平安放量", shared.title);
        assertTrue(shared.url.endsWith("code=601318"));

        activity.findViewById(R.id.fragment_gold_ss).performClick();
        GoldTestSupport.started(SearchStockActivity.class);
    }

    @Test
    public void loggedOutTheRowsShowButBuyingAndHidingOptionalStocksAskForLogin() throws Exception {
        GoldActivity activity = support.start(GoldActivity.class);
        RecyclerView rv = GoldTestSupport.awaitRows(shownList(activity), 2);

        activity.findViewById(R.id.tvShowOrHintStock).performClick();
        GoldTestSupport.started(NewLoginActivity.class);
        // With no user, the click opens the login screen instead of toggling, so the flag keeps
        // the false that setUp stored.
        assertFalse(SPUtils.getInstance().getBoolean("CACHE_GOLD_IS_SHOW_OPTIONAL"));

        clickInRow(rv, 0, R.id.textviewBuy);
        GoldTestSupport.started(NewLoginActivity.class);
    }

    @Test
    public void hiddenOptionalStocksLeaveTheListAtTheNextRefresh() throws Exception {
        User u = GoldTestSupport.login(0);
        GoldTestSupport.state().addOptional(u, GoldTestSupport.state().stock("601318"));
        StockManager.getInstance().initOptionalStock();
        await(() -> StockManager.getInstance().isOptional("601318"));
        GoldActivity activity = support.start(GoldActivity.class);
        RecommendStockFragment list = shownList(activity);
        GoldTestSupport.awaitRows(list, 2);

        // The flag is read right after the click, with no looper run, so the toggle stores it at
        // once; the rows change only at the refresh below.
        activity.findViewById(R.id.tvShowOrHintStock).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("CACHE_GOLD_IS_SHOW_OPTIONAL"));
        refresh((SwipeRefreshLayout) list.getParentFragment().getView());
        RecyclerView rv = GoldTestSupport.awaitRows(list, 1);
        assertEquals("招商银行", texts(row(rv, 0)).get(0));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvNewNumber)).getText().toString());
    }

    /** The list GoldFragment shows (it adds a list when it first shows it). */
    static RecommendStockFragment shownList(GoldActivity activity) {
        // Searches each GoldFragment in the activity for a child list that is added and not
        // hidden, and returns the first one found.
        for (Fragment gold : activity.getSupportFragmentManager().getFragments()) {
            if (gold instanceof GoldFragment) {
                for (Fragment f : gold.getChildFragmentManager().getFragments()) {
                    if (f instanceof RecommendStockFragment && f.isAdded() && !f.isHidden()) {
                        return (RecommendStockFragment) f;
                    }
                }
            }
        }
        throw new AssertionError("no list shown");
    }

    /** Pulls the list down, as a person does. */
    private static void refresh(SwipeRefreshLayout srl) throws Exception {
        // The listener is private in SwipeRefreshLayout, so it is read by reflection and called
        // directly, which skips the pull gesture itself.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        GoldTestSupport.idle();
    }

    private static List<String> reports() {
        List<String> list = new ArrayList<>();
        // Joins each report's first three fields with spaces, giving strings such as
        // share/reportGold 601318 2.
        for (String[] r : GoldTestSupport.gold().reports()) {
            list.add(r[0] + " " + r[1] + " " + r[2]);
        }
        return list;
    }
}
