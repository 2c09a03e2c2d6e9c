/*
 * Holds typed references to the views of the dialog_sign_in layout: a header row with a day-count
 * label, seven day cells that each have a day label and a score label, and four further views.
 * Every inflate and bind path ends in the constructor. The constructor has mapBindings walk the
 * view tree once into a 28-slot array, then casts each slot into a final field. The layout binds
 * no variables, so the dirty flag only records whether the first, empty binding pass has run.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class DialogSignInBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root, so the 27 ids here fill slots 1 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSignNum, 1);
        sViewsWithIds.put(R.id.textviewSigninDays, 2);
        // Each day k takes three consecutive slots in this order: cell, day label, score label.
        // Day 1 uses 3, 4 and 5, and day 7 uses 21, 22 and 23, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.layoutDay1, 3);
        sViewsWithIds.put(R.id.textviewDay1, 4);
        sViewsWithIds.put(R.id.textviewScore1, 5);
        sViewsWithIds.put(R.id.layoutDay2, 6);
        sViewsWithIds.put(R.id.textviewDay2, 7);
        sViewsWithIds.put(R.id.textviewScore2, 8);
        sViewsWithIds.put(R.id.layoutDay3, 9);
        sViewsWithIds.put(R.id.textviewDay3, 10);
        sViewsWithIds.put(R.id.textviewScore3, 11);
        sViewsWithIds.put(R.id.layoutDay4, 12);
        sViewsWithIds.put(R.id.textviewDay4, 13);
        sViewsWithIds.put(R.id.textviewScore4, 14);
        sViewsWithIds.put(R.id.layoutDay5, 15);
        sViewsWithIds.put(R.id.textviewDay5, 16);
        sViewsWithIds.put(R.id.textviewScore5, 17);
        sViewsWithIds.put(R.id.layoutDay6, 18);
        sViewsWithIds.put(R.id.textviewDay6, 19);
        sViewsWithIds.put(R.id.textviewScore6, 20);
        sViewsWithIds.put(R.id.layoutDay7, 21);
        sViewsWithIds.put(R.id.textviewDay7, 22);
        sViewsWithIds.put(R.id.textviewScore7, 23);
        sViewsWithIds.put(R.id.textviewDui, 24);
        sViewsWithIds.put(R.id.tvCancel, 25);
        sViewsWithIds.put(R.id.textviewSignin, 26);
        sViewsWithIds.put(R.id.ivClose, 27);
    }
    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout layoutDay1;
    @NonNull
    public final RelativeLayout layoutDay2;
    @NonNull
    public final RelativeLayout layoutDay3;
    @NonNull
    public final RelativeLayout layoutDay4;
    @NonNull
    public final RelativeLayout layoutDay5;
    @NonNull
    public final RelativeLayout layoutDay6;
    @NonNull
    public final RelativeLayout layoutDay7;
    @NonNull
    public final LinearLayout layoutSignNum;
    /**
     * The layout root; private because it has no id in sViewsWithIds and is reached only through
     * slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textviewDay1;
    @NonNull
    public final TextView textviewDay2;
    @NonNull
    public final TextView textviewDay3;
    @NonNull
    public final TextView textviewDay4;
    @NonNull
    public final TextView textviewDay5;
    @NonNull
    public final TextView textviewDay6;
    @NonNull
    public final TextView textviewDay7;
    @NonNull
    public final TextView textviewDui;
    @NonNull
    public final TextView textviewScore1;
    @NonNull
    public final TextView textviewScore2;
    @NonNull
    public final TextView textviewScore3;
    @NonNull
    public final TextView textviewScore4;
    @NonNull
    public final TextView textviewScore5;
    @NonNull
    public final TextView textviewScore6;
    @NonNull
    public final TextView textviewScore7;
    @NonNull
    public final TextView textviewSignin;
    @NonNull
    public final TextView textviewSigninDays;
    @NonNull
    public final TextView tvCancel;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogSignInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 28 is the slot count: the root at 0 plus the 27 mapped ids. A smaller count would make
        // the higher indexes read below throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[27];
        this.layoutDay1 = (RelativeLayout) bindings[3];
        this.layoutDay2 = (RelativeLayout) bindings[6];
        this.layoutDay3 = (RelativeLayout) bindings[9];
        this.layoutDay4 = (RelativeLayout) bindings[12];
        this.layoutDay5 = (RelativeLayout) bindings[15];
        this.layoutDay6 = (RelativeLayout) bindings[18];
        this.layoutDay7 = (RelativeLayout) bindings[21];
        this.layoutSignNum = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so the same root view cannot pass bind a second
        // time.
        this.mboundView0.setTag(null);
        this.textviewDay1 = (TextView) bindings[4];
        this.textviewDay2 = (TextView) bindings[7];
        this.textviewDay3 = (TextView) bindings[10];
        this.textviewDay4 = (TextView) bindings[13];
        this.textviewDay5 = (TextView) bindings[16];
        this.textviewDay6 = (TextView) bindings[19];
        this.textviewDay7 = (TextView) bindings[22];
        this.textviewDui = (TextView) bindings[24];
        this.textviewScore1 = (TextView) bindings[5];
        this.textviewScore2 = (TextView) bindings[8];
        this.textviewScore3 = (TextView) bindings[11];
        this.textviewScore4 = (TextView) bindings[14];
        this.textviewScore5 = (TextView) bindings[17];
        this.textviewScore6 = (TextView) bindings[20];
        this.textviewScore7 = (TextView) bindings[23];
        this.textviewSignin = (TextView) bindings[26];
        this.textviewSigninDays = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[25];
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, which here only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings has run once, since only invalidateAll
     * sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so variableId is never inspected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; with no bound expressions, nothing further is
     * applied to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding for it, which is cast to this type.
        return (DialogSignInBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_sign_in, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSignInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // bind so the tag check still runs.
        return bind(inflater.inflate(R.layout.dialog_sign_in, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSignInBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSignInBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag. Examples are a view from another
        // layout, or one whose tag the constructor already cleared, which shows as null in the
        // message.
        if (!"layout/dialog_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSignInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
