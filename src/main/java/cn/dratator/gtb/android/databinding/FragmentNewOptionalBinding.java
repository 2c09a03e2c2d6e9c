/*
 * Maps the optional-stocks fragment's views into public fields. inflate builds the tree through
 * DataBindingUtil, and bind accepts a root only if it carries this layout's tag. The constructor
 * pulls the title bar views, the RadioGroup rg with its two buttons, and the container fl out of
 * the array that mapBindings fills. With no bound expressions, executeBindings only clears the
 * flags, and page switching on rg is left to the caller.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for fragment_new_optional: the title bar (mine, title, search, customer service), the
 * switch between the optional and the market pages, and their container. The layout declares no
 * variables.
 */
public class FragmentNewOptionalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMine, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.ivKf, 4);
        sViewsWithIds.put(R.id.rg, 5);
        sViewsWithIds.put(R.id.rbLeft, 6);
        sViewsWithIds.put(R.id.rbRight, 7);
        // Slots 1 to 8 run in the order the constructor reads them; the array of 9 keeps the root
        // at slot 0.
        sViewsWithIds.put(R.id.fl, 8);
    }

    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivKf;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public FragmentNewOptionalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here; bind has already checked it.
        this.mboundView0.setTag(null);
        this.ivMine = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.ivSearch = (ImageView) bindings[3];
        this.ivKf = (ImageView) bindings[4];
        this.rg = (RadioGroup) bindings[5];
        this.rbLeft = (RadioButton) bindings[6];
        // rbLeft and rbRight are plain fields, and checking one does not reach this binding
        // because no listener is set here.
        this.rbRight = (RadioButton) bindings[7];
        this.fl = (FrameLayout) bindings[8];
        setRootTag(root);
        // Queues the first pass, which only clears the flags.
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
        // Returns true for any id, although there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change events are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the binding's lock is the whole pass; it turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentNewOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil casts the inflated result to this class; attachToRoot true also adds the
        // root to the given parent.
        return DataBindingUtil.<FragmentNewOptionalBinding>inflate(inflater, R.layout.fragment_new_optional, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewOptionalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws a RuntimeException that names it.
        if (!"layout/fragment_new_optional_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewOptionalBinding(bindingComponent, view);
    }
}
