/*
 * Drives the stock search screen: opening a hot stock, matching by code, name or pinyin initials,
 * adding a found stock to the chosen ones, and the search history kept in SPUtils under one key.
 * setUp loads the full stock list first because the searches below match against it. setUp and
 * tearDown both clear the history key, so no test sees another's history.
 */
package cn.dratator.gtb.android.optional.searchstock;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivitySearchStockBinding;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.optional.stockdetail.StockDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchStockActivityTest {

    /**
     * history() and the seeded test read and write this key directly, so it has to be the one the
     * activity uses.
     */
    private static final String HISTORY = "CACHE_STOCK_SEARCH_HISTORY";
    private final OptionalTestSupport support = new OptionalTestSupport();
    /**
     * open() sets this field and results() and search() read it, so every test must call open
     * first.
     */
    private ActivitySearchStockBinding binding;

    @Before
    public void setUp() throws Exception {
        // loadStocks returns only once StockManager holds the whole list, so no search races the
        // load.
        OptionalTestSupport.loadStocks();
        SPUtils.getInstance().remove(HISTORY);
    }

    @After
    public void tearDown() {
        support.close();
        SPUtils.getInstance().remove(HISTORY);
    }

    private void open() {
        binding = OptionalTestSupport.binding(support.start(SearchStockActivity.class));
    }

    private RecyclerView results() {
        return binding.rve.findViewById(R.id.rv);
    }

    /**
     * The adapter is read right after setText with no wait, so this relies on the result list
     * being updated during setText.
     */
    private List<String> search(String text) {
        binding.et.setText(text);
        List<String> names = new ArrayList<>();
        for (MarketQuotationBean bean : ((SearchStockAdapter) results().getAdapter()).getDataSource()) {
            names.add(bean.stockName);
        }
        return names;
    }

    @Test
    public void opensAHotStockAddsAFoundOneToTheOptionalOnesAndRemembersTheOpenedOne() throws Exception {
        final User user = support.login(0);
        open();
        // The hot-stock grid fills only after it loads; the click passes a null view with position
        // and id 0.
        await(() -> binding.gridview.getAdapter() != null && binding.gridview.getAdapter().getCount() > 0);
        binding.gridview.performItemClick(null, 0, 0);
        OptionalTestSupport.started(StockDetailActivity.class);
        // "gzmt" is the pinyin initials of 贵州茅台.
        assertEquals("[贵州茅台]", search("gzmt").toString());
        final TextView add = OptionalTestSupport.row(results(), 0).findViewById(R.id.tvAddStock);
        // +自选 marks a stock the user has not chosen; the same TextView is kept and read again
        // after the click.
        assertEquals("+自选", add.getText().toString());

        OptionalTestSupport.clickInRow(results(), 0, R.id.tvAddStock);
        // The add must reach the backend user and also change the label to 已自选, so both are
        // awaited.
        await(() -> user.isOptional("600519") && "已自选".contentEquals(add.getText()));
        Thread.sleep(510); // the list takes one click in 500 ms
        OptionalTestSupport.clickInRow(results(), 0, R.id.fl);
        // Clicking the row body (R.id.fl) opens the detail with the SH code and records the stock
        // in the history.
        assertEquals("SH600519", ((MarketQuotationBean) OptionalTestSupport.started(StockDetailActivity.class)
                .getSerializableExtra("BEAN")).showStockCode);

        binding.tvCancel.performClick();
        // Cancel shows the history list, which holds exactly one entry, 贵州茅台.
        assertEquals(1, binding.rvSearchHistory.getAdapter().getItemCount());
        assertEquals("贵州茅台", ((MarketQuotationBean) ((cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter<?>)
                binding.rvSearchHistory.getAdapter()).getDataSource().get(0)).stockName);
    }

    @Test
    public void matchesCodesNamesAndPinyinInitials() {
        open();
        assertEquals("[贵州茅台]", search("600519").toString());
        assertEquals("[贵州茅台]", search("茅台").toString());
        assertEquals("[TCL科技]", search("tcl").toString());
        // "pa" matches the initials of 平安 inside both names; the expected list fixes their order.
        assertEquals("[中国平安, 平安银行]", search("pa").toString());
        // A code prefix matches every code that starts with it; "601" gives more than five here.
        assertTrue(search("601").size() > 5);
        assertEquals("[]", search("xyzxyz").toString());
        // With no match, the list is empty and the empty view shows its text.
        assertEquals("未找到该股票", ((TextView) binding.rve.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void historyKeepsTheEightLastOpenedNewestFirstWithoutRepeats() throws Exception {
        // Seeds eight entries, oldest first, each using its code as its name.
        StringBuilder seed = new StringBuilder("[");
        String[] codes = {"600000", "600030", "600036", "601398", "601288", "601988", "601318", "600887"};
        for (String code : codes) {
            seed.append(seed.length() > 1 ? "," : "").append("{\"stockCode\":\"").append(code).append("\",\"stockName\":\"").append(code).append("\"}");
        }
        SPUtils.getInstance().put(HISTORY, seed.append("]").toString());
        open();

        search("600519");
        OptionalTestSupport.clickInRow(results(), 0, R.id.fl);
        // With eight already stored, opening 600519 drops the oldest (600000) and appends 600519
        // at the end.
        assertEquals("[600030, 600036, 601398, 601288, 601988, 601318, 600887, 600519]", history().toString());
        Thread.sleep(510); // the list takes one click in 500 ms
        search("600036");
        OptionalTestSupport.clickInRow(results(), 0, R.id.fl);
        // Opening 600036 again moves it to the end instead of adding a second copy, so there are
        // still eight entries.
        assertEquals("[600030, 601398, 601288, 601988, 601318, 600887, 600519, 600036]", history().toString());
    }

    /** The stored history's codes, oldest first. */
    private static List<String> history() {
        List<String> codes = new ArrayList<>();
        // fastjson maps each entry's stockCode into a MarketQuotationBean.
        for (MarketQuotationBean bean : JSONArray.parseArray(SPUtils.getInstance().getString(HISTORY), MarketQuotationBean.class)) {
            codes.add(bean.stockCode);
        }
        return codes;
    }
}
