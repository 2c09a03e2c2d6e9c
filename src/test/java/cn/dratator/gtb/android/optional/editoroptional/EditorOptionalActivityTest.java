/*
 * Logs in with three chosen stocks, opens the editor, pins the last one to the top, then checks
 * two rows and deletes them. Each step is checked on the backend user, on StockManager or on the
 * adapter before the next step. The delete picks rows by position, so it depends on the order
 * after the pin: 600519, 000001, 600036 becomes 600036, 600519, 000001.
 */
package cn.dratator.gtb.android.optional.editoroptional;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityEditorOptionalBinding;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.stock.StockManager;

@RunWith(RobolectricTestRunner.class)
public class EditorOptionalActivityTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void pinsAStockToTheTopAndDeletesTheCheckedOnes() throws Exception {
        final User user = support.login(0, "600519", "000001", "600036");
        EditorOptionalActivity editor = support.start(EditorOptionalActivity.class);
        final ActivityEditorOptionalBinding binding = OptionalTestSupport.binding(editor);
        final EditorOptionalAdapter adapter = (EditorOptionalAdapter) binding.rv.getAdapter();
        // Rows follow the order the codes were passed to login, which is what the row indexes
        // below rely on.
        assertEquals(3, adapter.getItemCount());

        OptionalTestSupport.clickInRow(binding.rv, 2, R.id.ivTop);
        // The pin must reach both the user's stored list and StockManager's copy; the adapter's
        // first row changes only after that, so it is awaited on its own.
        await(() -> "600036".equals(user.optional.get(0).code)
                && "600036".equals(StockManager.getInstance().getOptionalStock().get(0).getShareCode()));
        await(() -> "招商银行".equals(adapter.getDataSource().get(0).stockName));

        Thread.sleep(510); // the list takes one click in 500 ms
        // Rows 0 and 2 now hold 600036 and 000001; checking both leaves 600519 as the only stock
        // kept.
        OptionalTestSupport.clickInRow(binding.rv, 0, 0);
        Thread.sleep(510);
        OptionalTestSupport.clickInRow(binding.rv, 2, 0);
        MarketQuotationBean last = adapter.getDataSource().get(2);
        // Only the last row's flag is read here; the first click is confirmed by what the delete
        // leaves.
        assertEquals(true, last.isChecked.get());
        binding.tvDelete.performClick();

        // Three stocks minus the two checked leaves one, both on the backend user and in the
        // adapter.
        await(() -> user.optional.size() == 1 && adapter.getItemCount() == 1);
        assertEquals("600519", user.optional.get(0).code);
        assertEquals("贵州茅台", adapter.getDataSource().get(0).stockName);
    }
}
