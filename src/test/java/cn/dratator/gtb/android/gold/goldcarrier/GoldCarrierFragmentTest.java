/*
 * Checks which page GoldCarrierFragment shows as its only visible child. It starts from a stored
 * choice of the gold stock page, then switches by setIndex, by the center tab and by an app event.
 */
package cn.dratator.gtb.android.gold.goldcarrier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.gold.GoldFragment;
import cn.dratator.gtb.android.gold.GoldTestSupport;
import cn.dratator.gtb.android.gold.mastertrading.MasterTradingFragment;
import cn.dratator.gtb.android.gtb.web.WebFragment;
import cn.dratator.gtb.android.utils.EventUtils;

@RunWith(RobolectricTestRunner.class)
public class GoldCarrierFragmentTest {

    private final GoldTestSupport support = new GoldTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void showsTheGoldStocksFirstAndSwitchesPagesByTabSetIndexAndEvent() {
        // The choice is stored as a string, and 0 opens on the gold stock page.
        SPUtils.getInstance().put("GoldCarrierFragment", "0");
        GoldCarrierFragment carrier = support.show(new GoldCarrierFragment());
        assertTrue(shown(carrier) instanceof GoldFragment);

        // setIndex(11) opens the master trading page on its second inner tab (item 1) and stores 2
        // as the choice.
        carrier.setIndex(11);
        // Each switch is followed by idle, so the main looper's queued work runs before the check.
        GoldTestSupport.idle();
        MasterTradingFragment masters = (MasterTradingFragment) shown(carrier);
        assertEquals(1, ((ViewPager) masters.getView().findViewById(R.id.vp)).getCurrentItem());
        assertEquals("2", SPUtils.getInstance().getString("GoldCarrierFragment"));

        carrier.getView().findViewById(R.id.rbCenter).performClick();
        GoldTestSupport.idle();
        WebFragment community = (WebFragment) shown(carrier);
        assertEquals(Urls.getSS_LIST_WEB_URL(), community.getArguments().getString("URL"));

        // The event brings the gold stock page back from the web page.
        EventUtils.commonEvent("EVENT_TO_GOLD_STOCK", true);
        GoldTestSupport.idle();
        assertTrue(shown(carrier) instanceof GoldFragment);
    }

    private static Fragment shown(GoldCarrierFragment carrier) {
        // Fails if more than one child is added and not hidden, and returns null when none is.
        Fragment found = null;
        for (Fragment f : carrier.getChildFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertNull("two pages shown", found);
                found = f;
            }
        }
        return found;
    }
}
