/*
 * Gives the information screen's fragment typed access to its views. inflate or bind builds the
 * tree, and the constructor places the root and seven id'd views into fields: the title bar icons
 * and text, the SlidingTabLayout, the SwipeRefreshLayout and the ViewPager. invalidateAll then
 * queues one pass. Because the layout binds nothing, executeBindings only clears the flags, and
 * wiring the tabs, pager or refresh is left to whoever holds the fields.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for fragment_mjb_information: the title bar (mine, contribute, search, customer service),
 * the news tabs, and their pager inside a pull-to-refresh layout. The layout declares no variables.
 */
public class FragmentMjbInformationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mjb_ivMine, 1);
        sViewsWithIds.put(R.id.fragment_information_zx, 2);
        sViewsWithIds.put(R.id.fragment_information_ss, 3);
        sViewsWithIds.put(R.id.fragment_information_kf, 4);
        sViewsWithIds.put(R.id.fragment_information_stl, 5);
        sViewsWithIds.put(R.id.fragment_information_srl, 6);
        // Each id maps to its slot in the array of 8 that mapBindings returns. Slot 0 is the root
        // LinearLayout, which has no entry here.
        sViewsWithIds.put(R.id.fragment_information_vp, 7);
    }

    @NonNull
    public final ImageView fragmentInformationKf;
    @NonNull
    public final SwipeRefreshLayout fragmentInformationSrl;
    @NonNull
    public final ImageView fragmentInformationSs;
    @NonNull
    public final SlidingTabLayout fragmentInformationStl;
    @NonNull
    public final ViewPager fragmentInformationVp;
    @NonNull
    public final TextView fragmentInformationZx;
    @NonNull
    public final ImageView mjbIvMine;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts fully set; hasPendingBindings stays true until the first executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;

    public FragmentMjbInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is mapped; setRootTag below then links the root to
        // this binding.
        this.mboundView0.setTag(null);
        this.mjbIvMine = (ImageView) bindings[1];
        this.fragmentInformationZx = (TextView) bindings[2];
        this.fragmentInformationSs = (ImageView) bindings[3];
        this.fragmentInformationKf = (ImageView) bindings[4];
        this.fragmentInformationStl = (SlidingTabLayout) bindings[5];
        this.fragmentInformationSrl = (SwipeRefreshLayout) bindings[6];
        this.fragmentInformationVp = (ViewPager) bindings[7];
        setRootTag(root);
        // Queues the only pass this binding makes unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing under the lock keeps hasPendingBindings
        // consistent with concurrent invalidateAll calls.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMjbInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMjbInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the binding mapper picks this class for the layout; root
        // and attachToRoot behave as they do in LayoutInflater.
        return DataBindingUtil.<FragmentMjbInformationBinding>inflate(inflater, R.layout.fragment_mjb_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMjbInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMjbInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or an untagged one, throws naming the tag it had.
        if (!"layout/fragment_mjb_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMjbInformationBinding(bindingComponent, view);
    }
}
