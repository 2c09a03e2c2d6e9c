/*
 * Robolectric test for the information fragment's tabs, built from the news plate list the test
 * backend answers. With UpdateUtils.review set to "1", the test shows the fragment, waits for the
 * ViewPager adapter and reads the page titles through titles. It then feeds one plate through
 * setPlateList to check that tabs are not added twice, opens and closes the contributor screen,
 * and finally makes the plate route fail to check that three tabs still appear.
 */
package cn.dratator.gtb.android.mjb.informationcontract;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.TestBackend.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;

import cn.dratator.gtb.android.databinding.ActivityContributorBinding;
import cn.dratator.gtb.android.databinding.FragmentMjbInformationBinding;
import cn.dratator.gtb.android.home.homeimportantnews.HttpPlateBean;
import cn.dratator.gtb.android.mjb.ContributorActivity;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.utils.UpdateUtils;

@RunWith(RobolectricTestRunner.class)
public class MjbInformationFragmentTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void tabsComeFromTheNewsPlatesOnceAndTheContributorPageOpens() throws Exception {
        // review is a static read by app code, so it is set before the fragment is shown.
        UpdateUtils.review = "1";
        MjbInformationFragment fragment = support.show(new MjbInformationFragment());
        final FragmentMjbInformationBinding binding = DataBindingUtil.getBinding(fragment.getView());
        await(() -> binding.fragmentInformationVp.getAdapter() != null);
        assertEquals("[推荐, 要闻, 快讯, 热点]", titles(binding).toString());

        // A second answer (the view made again) builds the same tabs, not twice as many.
        HttpPlateBean hot = new com.google.gson.Gson().fromJson("{\"id\":1,\"articleType\":\"热点\"}", HttpPlateBean.class);
        List<HttpPlateBean> plates = new ArrayList<>();
        plates.add(hot);
        fragment.setPlateList(plates);
        assertEquals("[推荐, 要闻, 快讯, 热点]", titles(binding).toString());

        binding.fragmentInformationZx.performClick();
        ContributorActivity contributor = support.start(OptionalTestSupport.started(ContributorActivity.class));
        OptionalTestSupport.<ActivityContributorBinding>binding(contributor).back.performClick();
        assertTrue(contributor.isFinishing());

        // A failed plate request still gives the fixed tabs.
        server().route("news/plate/list", r -> BackendServer.fail("1", "busy"));
        MjbInformationFragment failed = support.show(new MjbInformationFragment());
        FragmentMjbInformationBinding failedBinding = DataBindingUtil.getBinding(failed.getView());
        await(() -> failedBinding.fragmentInformationVp.getAdapter() != null);
        assertEquals("[要闻, 快讯, 热点]", titles(failedBinding).toString());
    }

    /**
     * Reads each page title from the adapter by index; String.valueOf turns a null title into
     * "null" instead of throwing.
     */
    private static List<String> titles(FragmentMjbInformationBinding binding) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < binding.fragmentInformationVp.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(binding.fragmentInformationVp.getAdapter().getPageTitle(i)));
        }
        return titles;
    }
}
