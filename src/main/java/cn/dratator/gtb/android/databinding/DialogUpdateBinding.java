/*
 * Binds the update dialog layout: a version string and a content string go into two TextViews, and
 * the cancel and commit views are exposed for callers to wire. Each setter stores its string, sets
 * its own dirty bit, notifies property listeners and requests a rebind. executeBindings then
 * writes only the strings whose bit, or the full-invalidate bit, is set. Bit 0x1 tracks version,
 * 0x2 tracks content, and 0x4 is the full invalidate set by invalidateAll.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class DialogUpdateBinding extends ViewDataBinding {

    /**
     * No included layouts are bound here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Only views with ids are listed. Slots 1 and 2, the bound TextViews, are found by
        // mapBindings through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.versionchecklib_version_dialog_cancel, 3);
        sViewsWithIds.put(R.id.versionchecklib_version_dialog_commit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final TextView versionchecklibVersionDialogCancel;
    @NonNull
    public final TextView versionchecklibVersionDialogCommit;
    // variables
    @Nullable
    private String mVersion;
    @Nullable
    private String mContent;

    public DialogUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, the two bound TextViews and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags of the bound views once they have been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.versionchecklibVersionDialogCancel = (TextView) bindings[3];
        this.versionchecklibVersionDialogCommit = (TextView) bindings[4];
        setRootTag(root);
        // Sets bit 0x4, so the first pass writes both TextViews even if neither string has been
        // set and both are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both write masks in executeBindings (0x5 and 0x6), which is how a full
            // invalidate reaches every view.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id returns false. A non-String value throws ClassCastException at the cast.
        if (39 == variableId) {
            setVersion((String) variable);
        } else if (6 == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized (this) {
            // Marks only the version view as stale. notifyPropertyChanged tells listeners
            // registered on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public String getVersion() {
        return mVersion;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized (this) {
            // Marks only the content view as stale. It is independent of the version bit, so each
            // view is rewritten only for its own change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. A setter that runs after this sets its bit again,
            // so the next pass rewrites that view.
            mDirtyFlags = 0;
        }
        String androidXAppCompatTextViewTextVersion = null;
        String androidXAppCompatTextViewTextContentCpy = null;
        java.lang.String versionGet = mVersion;
        java.lang.String contentGet = mContent;

        // 0x5 is the version bit 0x1 plus the full bit 0x4. For example, after only setContent the
        // flags are 0x2: 0x2 & 0x5 is 0, so mboundView1 is left untouched, while 0x2 & 0x6 is 2,
        // so mboundView2 gets the new content.
        if ((dirtyFlags & 0x5L) != 0) {
            androidXAppCompatTextViewTextVersion = versionGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidXAppCompatTextViewTextContentCpy = contentGet;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null version is passed straight through to the TextView.
            TextViewBindingAdapter.setText(this.mboundView1, androidXAppCompatTextViewTextVersion);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, androidXAppCompatTextViewTextContentCpy);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is reported here.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_update, null, false), bindingComponent);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogUpdateBinding>inflate(inflater, R.layout.dialog_update, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root, reporting the tag it has.
        if (!"layout/dialog_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogUpdateBinding(bindingComponent, view);
    }
}
