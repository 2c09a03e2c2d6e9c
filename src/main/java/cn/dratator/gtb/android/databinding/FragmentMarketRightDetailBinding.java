/*
 * Connects the fragment_market_right_detail layout to code: it maps seven views, exposes the one
 * with an id as a public field, and colors the rest according to AppUtils.isSHB(). The constructor
 * maps the views, clears their tags and calls invalidateAll to schedule the first pass.
 * executeBindings then sets one background and four text colors whenever bit 1 is set. With no
 * variables, nothing but invalidateAll ever marks the binding dirty again.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.AppUtils;

public class FragmentMarketRightDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final RecyclerView rv;
    private long mDirtyFlags = -1;

    static {
        // No included layouts, so mapBindings only has to resolve tags and the single id below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv is the only view with an id and takes the last slot, 6; slots 0 to 5 are found by
        // their tags.
        sViewsWithIds.put(R.id.rv, 6);
    }

    public FragmentMarketRightDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: six id-less views (0 to 5) plus rv. Raising the count without mapping the
        // new slot would leave it null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The binding tags are cleared once each id-less view has been mapped; rv has no such tag,
        // so its tag is left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rv = (RecyclerView) bindings[6];
        setRootTag(root);
        // Schedules the first executeBindings, so the colors are in place without any call from
        // the fragment.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole flag word with 1; since 1 is the only bit executeBindings reads,
            // this sets up a full recolor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed, from invalidateAll until the next
            // executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to store; every id is answered with true and nothing changes.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags inside the lock, so an invalidateAll that arrives during the pass
     * sets a new bit and schedules another pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            if (AppUtils.isSHB()) {
                dirtyFlags |= 4 | 16 | 64 | 256 | 1024;
            } else {
                dirtyFlags |= 2 | 8 | 32 | 128 | 512;
            }
        }
        if ((dirtyFlags & 1) != 0) {
            int linearLayoutColor;
            LinearLayout linearLayout;
            TextView textView;
            int textColor;
            // The background of mboundView1 uses one of two color resources, chosen by
            // AppUtils.isSHB(); the resource is resolved through that view.
            if (AppUtils.isSHB()) {
                linearLayoutColor = R.color.color_222222;
                linearLayout = this.mboundView1;
            } else {
                linearLayoutColor = R.color.white;
                linearLayout = this.mboundView1;
            }
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(getColorFromResource(linearLayout, linearLayoutColor)));
            // The four text views 2 to 5 share the same pair of text colors. For example, when
            // isSHB() returns false, all four resolve to R.color.color_9aa3ae.
            if (AppUtils.isSHB()) {
                textView = this.mboundView2;
                textColor = R.color.text_color_747d88;
            } else {
                textView = this.mboundView2;
                textColor = R.color.color_9aa3ae;
            }
            // setTextColor takes the resolved int directly, so the text views need no drawable
            // conversion.
            this.mboundView2.setTextColor(getColorFromResource(textView, textColor));
            if (AppUtils.isSHB()) {
                textView = this.mboundView3;
                textColor = R.color.text_color_747d88;
            } else {
                textView = this.mboundView3;
                textColor = R.color.color_9aa3ae;
            }
            this.mboundView3.setTextColor(getColorFromResource(textView, textColor));
            if (AppUtils.isSHB()) {
                textView = this.mboundView4;
                textColor = R.color.text_color_747d88;
            } else {
                textView = this.mboundView4;
                textColor = R.color.color_9aa3ae;
            }
            this.mboundView4.setTextColor(getColorFromResource(textView, textColor));
            if (AppUtils.isSHB()) {
                textView = this.mboundView5;
                textColor = R.color.text_color_747d88;
            } else {
                textView = this.mboundView5;
                textColor = R.color.color_9aa3ae;
            }
            this.mboundView5.setTextColor(getColorFromResource(textView, textColor));
        }
    }

    @NonNull
    public static FragmentMarketRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding together, with root and attachToRoot
        // passed on as in LayoutInflater.inflate.
        return (FragmentMarketRightDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_market_right_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMarketRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_market_right_detail, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMarketRightDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout, or that has a null tag, fails the equals and
        // throws instead of being bound.
        if ("layout/fragment_market_right_detail_0".equals(view.getTag())) {
            return new FragmentMarketRightDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
