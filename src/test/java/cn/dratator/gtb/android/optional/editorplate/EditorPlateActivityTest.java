/*
 * Keeps an optional screen showing while the plate editor hides 个股 and saves. It then checks the
 * states saved for the user and that the pager, which is still shown, drops that tab. Clicking the
 * fixed 自选 row as well checks that it stays listed.
 */
package cn.dratator.gtb.android.optional.editorplate;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityEditorPlateBinding;
import cn.dratator.gtb.android.databinding.FragmentOptionalBinding;
import cn.dratator.gtb.android.optional.OptionalFragment;
import cn.dratator.gtb.android.optional.OptionalTestSupport;

@RunWith(RobolectricTestRunner.class)
public class EditorPlateActivityTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void hidingAPlateAndSavingTakesItOffTheOptionalTabs() throws Exception {
        User user = support.login(0);
        OptionalFragment optional = support.show(new OptionalFragment());
        final FragmentOptionalBinding tabs = DataBindingUtil.getBinding(optional.getView());
        // Waiting for all six tabs first means the later drop to five can only come from the save.
        await(() -> tabs.vp.getAdapter() != null && tabs.vp.getAdapter().getCount() == 6);

        final EditorPlateActivity editor = support.start(EditorPlateActivity.class);
        final ActivityEditorPlateBinding binding = OptionalTestSupport.binding(editor);
        await(() -> binding.rv.getAdapter().getItemCount() == 7);
        OptionalTestSupport.clickInRow(binding.rv, 0, R.id.ivChangeStatus); // 自选 is fixed
        OptionalTestSupport.clickInRow(binding.rv, 1, R.id.ivChangeStatus); // 个股
        // The right header button saves, and the wait on isFinishing confirms that the editor
        // closed.
        binding.head.menuRight.performClick();

        await(editor::isFinishing);
        // The saved plates are read back from the backend for this user, and entries 1 and 0 are
        // compared with the exact state values the save must produce.
        assertEquals(1, ((Map<?, ?>) OptionalTestSupport.optional().platesOf(user).get(1)).get("plateState"));
        assertEquals(2, ((Map<?, ?>) OptionalTestSupport.optional().platesOf(user).get(0)).get("plateState"));
        // The still-shown optional fragment rebuilds its tabs without the hidden plate: 6 − 1 = 5.
        await(() -> tabs.vp.getAdapter().getCount() == 5);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            titles.add(String.valueOf(tabs.vp.getAdapter().getPageTitle(i)));
        }
        // Only 个股 is gone, and the other tabs keep their order.
        assertEquals("[自选, 涨幅, 跌幅, 消费龙头, 新能源]", titles.toString());
    }
}
