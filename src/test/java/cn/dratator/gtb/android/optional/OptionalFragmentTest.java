/*
 * Checks that the optional screen's pager gets its tabs from the plates the backend returns, that
 * a plate tab shows a stock-count badge, and that a login replaces the pager's adapter. JUnit
 * makes a new test instance for each method, so each test gets its own OptionalTestSupport, and
 * the @After method closes it.
 */
package cn.dratator.gtb.android.optional;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.dratator.gtb.android.databinding.FragmentOptionalBinding;
import cn.dratator.gtb.android.optional.choicenessstock.ChoiceStockFragment;
import cn.dratator.gtb.android.optional.marketsector.MarketSectorFragment;

@RunWith(RobolectricTestRunner.class)
public class OptionalFragmentTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        // close() also resets the backend's plate orders and sets UpdateUtils.review back to "0",
        // so a test that changes either does not leak into the next.
        support.close();
    }

    @Test
    public void tabsComeFromThePlatesWithTheGoldCountBadgeAndReloadOnLogin() throws Exception {
        OptionalFragment fragment = support.show(new OptionalFragment());
        final FragmentOptionalBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // The adapter is not yet there when show returns, so this waits until it is set.
        await(() -> binding.vp.getAdapter() != null);

        // The list is built in page order, so this also checks the tab order, not just the names.
        assertEquals(Arrays.asList("自选", "个股", "涨幅", "跌幅", "消费龙头", "新能源"), titles(binding));
        // Index 2 (涨幅) is a ranking page built on MarketSectorFragment, and index 4 (消费龙头) is a
        // plate page built on ChoiceStockFragment.
        assertTrue(page(binding, 2) instanceof MarketSectorFragment);
        assertTrue(page(binding, 4) instanceof ChoiceStockFragment);
        // The plate page reports how many stocks it holds on its tab.
        final TextView badge = (TextView) ((ViewGroup) binding.stl.getTitleView(4).getParent()).getChildAt(1);
        // The badge is the second child of the title's parent and turns visible only once the
        // count is known, hence the wait; 3 matches the three rows ChoiceStockFragmentTest lists
        // for the same plate.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        final PagerAdapter before = binding.vp.getAdapter();
        support.login(0);
        // Comparing references detects that a new adapter was installed; the new growth-0 user
        // still gets all six tabs.
        await(() -> binding.vp.getAdapter() != before);
        assertEquals(6, binding.vp.getAdapter().getCount());
    }

    /**
     * String.valueOf turns a null title into "null", so the equality check fails instead of
     * throwing.
     */
    private static List<String> titles(FragmentOptionalBinding binding) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < binding.vp.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(binding.vp.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    private static Object page(FragmentOptionalBinding binding, int i) {
        // The cast requires the pager's adapter to be a FragmentStatePagerAdapter; any other
        // adapter type fails here with ClassCastException.
        return ((android.support.v4.app.FragmentStatePagerAdapter) binding.vp.getAdapter()).getItem(i);
    }
}
