package cn.dratator.gtb.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dratator.gtb.android.R;

@RunWith(RobolectricTestRunner.class)
public class DataBindingGlueTest {

    @Test
    public void inflatesABindingWithItsIncludedHead() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ActivityAboutUsBinding binding = ActivityAboutUsBinding.inflate(inflater);

        assertNotNull(binding.head);
        assertNotNull(binding.head.menuBack);
        assertEquals(R.id.tvVersion, binding.tvVersion.getId());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void bindsAnAlreadyInflatedLayoutByItsTag() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LayoutInflater.from(parent.getContext()).inflate(R.layout.include_common_head, parent, true);

        IncludeCommonHeadBinding head = DataBindingUtil.bind(parent.getChildAt(0));

        assertNotNull(head);
        assertSame(parent.getChildAt(0), head.layoutHead);
    }
}
