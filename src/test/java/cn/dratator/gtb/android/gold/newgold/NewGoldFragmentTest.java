/*
 * Shows NewGoldFragment for a level-3 user with one seeded gold stock. It then checks the
 * gold-stock row and a seeded plate row, and follows each row's link. The gold row opens
 * GoldActivity, and a plate's "more" opens GoldInfoActivity for that plate's id. That screen's
 * stock list is then started and checked for prices taken from the quotes.
 */
package cn.dratator.gtb.android.gold.newgold;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.gold.GoldTestSupport.clickInRow;
import static cn.dratator.gtb.android.gold.GoldTestSupport.list;
import static cn.dratator.gtb.android.gold.GoldTestSupport.row;
import static cn.dratator.gtb.android.gold.GoldTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.OptionalRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.gold.GoldActivity;
import cn.dratator.gtb.android.gold.GoldTestSupport;
import cn.dratator.gtb.android.gold.goldinfo.GoldInfoActivity;

@RunWith(RobolectricTestRunner.class)
public class NewGoldFragmentTest {

    private final GoldTestSupport support = new GoldTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void platesOpenTheGoldStocksOrAPlatesStocksPricedFromTheQuotes() throws Exception {
        // Clearing first means the gold row can only show the single stock added here.
        GoldTestSupport.gold().clearGoldStocks();
        GoldTestSupport.gold().addGoldStock("601318", "平安放量", "资金流入", System.currentTimeMillis());
        User u = GoldTestSupport.login(0);
        u.growth = 500; // level 3: every stock of the seeded plates is open
        NewGoldFragment plates = support.show(new NewGoldFragment());
        // The plates arrive asynchronously; at least three rows are needed before the gold row and
        // the seeded plates can be read.
        await(() -> list(plates.getView()).getAdapter().getItemCount() >= 3);
        RecyclerView rv = list(plates.getView());
        View gold = row(rv, 0);
        assertTrue(texts(gold).containsAll(Arrays.asList("金股推荐", "中国平安", "SH601318", "资金流入")));
        assertEquals(View.VISIBLE, gold.findViewById(R.id.llRecommendStock).getVisibility());
        // The plate is looked up by title, because its row position is not fixed.
        int wine = rowOf(rv, "消费龙头");
        assertEquals(View.GONE, row(rv, wine).findViewById(R.id.llRecommendStock).getVisibility());
        assertTrue(texts(row(rv, wine)).containsAll(Arrays.asList("贵州茅台", "五粮液", "伊利股份")));

        clickInRow(rv, 0, R.id.llRecommendStock);
        GoldTestSupport.started(GoldActivity.class);
        // Opening the gold stock stores 1 under the "GoldFragment" preference key.
        assertEquals(1, SPUtils.getInstance().getInt("GoldFragment", 0));

        clickInRow(rv, wine, R.id.tvMore);
        Intent intent = GoldTestSupport.started(GoldInfoActivity.class);
        // The extra passed to GoldInfoActivity must equal the backend's own id for that plate.
        assertEquals(OptionalRoutes.of(TestBackend.server()).plate("消费龙头").id, intent.getStringExtra(GoldInfoActivity.ID));
        // started only checks the intent; start actually launches the activity from it so its
        // screen can be read.
        GoldInfoActivity info = support.start(intent);
        View screen = info.findViewById(android.R.id.content);
        await(() -> "消费龙头".equals(GoldTestSupport.text(screen, R.id.menu_head)));
        RecyclerView stocks = list(screen);
        // Waits for all three stocks and for the first row's price from the quotes, not only for
        // the rows to exist.
        await(() -> stocks.getAdapter().getItemCount() == 3 && texts(row(stocks, 0)).contains("1688.00"));
        assertTrue(texts(row(stocks, 0)).containsAll(Arrays.asList("贵州茅台", "SH600519")));
    }

    /**
     * Scans the rows in order and returns the first one whose texts contain the title; if none
     * matches, it throws an AssertionError that names the plate, failing the test.
     */
    private static int rowOf(RecyclerView rv, String title) throws Exception {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(title)) {
                return i;
            }
        }
        throw new AssertionError("no plate " + title);
    }
}
