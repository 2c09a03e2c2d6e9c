/*
 * Gives typed access to the dialog_buy_guide_two view tree: a market value text, a frame layout,
 * three lever text views and a trailing text view, all as public fields. The constructor maps
 * seven slots from the root and marks the binding dirty. After that the binding holds no data,
 * since setVariable rejects every id and executeBindings only clears the dirty flag. The static
 * inflate and bind methods are the entry points, and bind rejects any view whose tag is not this
 * layout's marker.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_buy_guide_two: the market value and the margin at each lever.
 */
public class DialogBuyGuideTwoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 must match the indexes read in the constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.tvMarketValue, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.textviewFiveLever, 3);
        sViewsWithIds.put(R.id.textviewSixLever, 4);
        sViewsWithIds.put(R.id.textviewEightLever, 5);
        sViewsWithIds.put(R.id.tv, 6);
    }

    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView textviewEightLever;
    @NonNull
    public final android.widget.TextView textviewFiveLever;
    @NonNull
    public final android.widget.TextView textviewSixLever;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvMarketValue;
    /**
     * Starts with every bit set; any nonzero value tells hasPendingBindings that a pass is due.
     */
    private long mDirtyFlags = -1;

    public DialogBuyGuideTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is the root plus six views with ids; for example, textviewEightLever is read from slot
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, which removes the marker that bind checked.
        this.mboundView0.setTag(null);
        this.tvMarketValue = (android.widget.TextView) bindings[1];
        this.fl = (android.widget.FrameLayout) bindings[2];
        this.textviewFiveLever = (android.widget.TextView) bindings[3];
        this.textviewSixLever = (android.widget.TextView) bindings[4];
        this.textviewEightLever = (android.widget.TextView) bindings[5];
        this.tv = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound from data, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBuyGuideTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout into root with the given component and returns its binding.
        return DataBindingUtil.<DialogBuyGuideTwoBinding>inflate(inflater, R.layout.dialog_buy_guide_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against one,
        // and then applies the tag check.
        return bind(inflater.inflate(R.layout.dialog_buy_guide_two, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails with a RuntimeException that names the tag it found.
        if (!"layout/dialog_buy_guide_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBuyGuideTwoBinding(bindingComponent, view);
    }
}
