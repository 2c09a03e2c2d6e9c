/*
 * Finds the three rows of an already-inflated dialog_choose_photo view tree and exposes them as
 * final fields. Nothing is bound into them. bind checks the root's layout tag before the
 * constructor maps views by id, clears that tag and marks the binding dirty. The base class's
 * later rebind pass only resets the dirty flag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.dialog_choose_photo: no variables, the album, camera and cancel rows by id.
 */
public class DialogChoosePhotoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 belongs to the
        // root, so tvAlbum lands at 1, tvPhotograph at 2 and tvCancel at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAlbum, 1);
        sViewsWithIds.put(R.id.tvPhotograph, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }
    // views
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPhotograph;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DialogChoosePhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 covers the root plus the three ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this same view fails the tag check
        // below.
        this.mboundView0.setTag(null);
        this.tvAlbum = (TextView) bindings[1];
        this.tvPhotograph = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock before requestRebind, so the scheduled pass
                // sees it as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogChoosePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChoosePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag throws, and the message carries the tag
        // it found.
        if (!"layout/dialog_choose_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoosePhotoBinding(bindingComponent, view);
    }
}
