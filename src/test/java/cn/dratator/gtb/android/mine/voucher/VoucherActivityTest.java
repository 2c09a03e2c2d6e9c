/*
 * Robolectric test for the voucher screen's two tabs, available and not available. The test stores
 * two vouchers on the backend, leaves one usable and marks the other with state 1, logs in, and
 * waits until each tab's fragment, found by its TYPE argument through page, lists one entry. It
 * then clicks the use button on the first row of the available list and checks that the buy screen
 * receives that voucher.
 */
package cn.dratator.gtb.android.mine.voucher;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.mine.MineTestSupport.started;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.MineTestSupport;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;

@RunWith(RobolectricTestRunner.class)
public class VoucherActivityTest {

    private final MineTestSupport support = new MineTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Returns the first VoucherFragment whose TYPE argument equals type, or null while that tab is
     * not yet added; type must not be null.
     */
    private static VoucherFragment page(VoucherActivity screen, String type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof VoucherFragment && type.equals(f.getArguments().getString(VoucherFragment.TYPE))) {
                return (VoucherFragment) f;
            }
        }
        return null;
    }

    @Test
    public void aUsableVoucherLeadsToTheBuyScreenAndAUsedOneIsListedAsNoLongerValid() throws Exception {
        User user = support.newUser(0);
        State state = MineTestSupport.server().state();
        TradeRoutes.Voucher usable = TradeRoutes.addVoucher(state, user, "0", 1000, "2,5", "50");
        // Setting state to 1 on the stored voucher is what moves it to the not-available tab.
        TradeRoutes.addVoucher(state, user, "1", 500, "3", "50").state = 1;
        support.login(user);

        VoucherActivity screen = support.start(VoucherActivity.class);
        await(() -> page(screen, VoucherFragment.TYPE_AVAILABLE) != null && page(screen, VoucherFragment.TYPE_AVAILABLE).getDatas().size() == 1
                && page(screen, VoucherFragment.TYPE_NOT_AVAILABLE) != null && page(screen, VoucherFragment.TYPE_NOT_AVAILABLE).getDatas().size() == 1);
        VoucherFragment available = page(screen, VoucherFragment.TYPE_AVAILABLE);
        VoucherBean shown = available.getDatas().get(0);
        assertEquals(usable.id, shown.getId());

        // Rows are read from the RecyclerView's children, which exist only after layout, so time
        // is let pass first.
        MineTestSupport.later(100);
        RecyclerView list = (RecyclerView) available.getView().findViewById(R.id.rv);
        View use = list.getChildAt(0).findViewById(R.id.fl);
        assertEquals(View.VISIBLE, use.getVisibility());
        use.performClick();
        // The buy screen receives the voucher as a Serializable extra named BEAN, and its id must
        // match the one stored.
        assertEquals(usable.id, ((VoucherBean) started(TradeBuyActivity.class).getSerializableExtra("BEAN")).getId());
        assertEquals(1, page(screen, VoucherFragment.TYPE_NOT_AVAILABLE).getDatas().get(0).getState());
    }
}
