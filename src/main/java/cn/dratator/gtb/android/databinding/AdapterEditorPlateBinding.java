/*
 * Binds a PlateHttpBean to one row layout: the text view shows plateName, and the status image
 * shows one of three switch icons chosen from plateState. Setters and observed bean changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The constructor locates the views and marks
 * everything dirty, so the first pass fills every view.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.PlateHttpBean;

public class AdapterEditorPlateBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivDrag has no expression in the layout, so it is found by its id and placed at bindings
        // index 3 rather than being found by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDrag, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivChangeStatus;
    @NonNull
    public final android.widget.ImageView ivDrag;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private PlateHttpBean mBean;

    public AdapterEditorPlateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setBean fills through
        // updateRegistration(0, ...) for the bean.
        super(bindingComponent, root, 1);
        // Collects the 4 views into an array by index; each cast below depends on its index
        // matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivChangeStatus = (android.widget.ImageView) bindings[2];
        // Clears the tag that was used to locate the view; ivDrag is skipped because it was found
        // by id, not by tag.
        this.ivChangeStatus.setTag(null);
        this.ivDrag = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings writes both the name and the
        // icon even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, and bit 0x4 alone passes every mask check in
                // executeBindings (0x7 and 0x5).
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((PlateHttpBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable PlateHttpBean Bean) {
        // Registers a property listener on the new bean under local field 0 and drops the one on
        // the previous bean, so later field changes reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public PlateHttpBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bean registered in setBean.
                return onChangeBean((PlateHttpBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(PlateHttpBean Bean, int fieldId) {
        // Field id 0 is treated as a change to the whole bean and sets the same bit as setBean,
        // which refreshes both name and icon. Field 35 sets only 0x2, which refreshes the icon but
        // not the name. Any other id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change that arrives while
            // views are being written sets fresh bits and is applied on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanPlateStateInt2 = false;
        java.lang.String beanPlateName = null;
        boolean beanPlateStateInt0 = false;
        PlateHttpBean bean = mBean;
        int beanPlateState = 0;
        android.graphics.drawable.Drawable beanPlateStateInt1ivChangeStatusAndroidDrawableIconSwitchOpenIvChangeStatusAndroidDrawableIconSwitchClose = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null bean leaves plateState at 0, so the icon falls to the open-switch case
                // and the name is null.
                if (bean != null) {
                    // read bean.plateState
                    beanPlateState = bean.getPlateState();
                }


                // read bean.plateState == 2
                beanPlateStateInt2 = (beanPlateState) == (2);
            // Bits 0x10 and 0x8 record which branch of plateState == 2 was taken; 0x8 then gates
            // the test for state 0.
            if((dirtyFlags & 0x7L) != 0) {
                if(beanPlateStateInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {



                if (bean != null) {
                    // read bean.plateName
                    beanPlateName = bean.getPlateName();
                }
        }

        // Runs only when plateState is not 2. For example, state 0 loads icon_switch_open, while
        // state 1 or any other value loads icon_switch_close.
        if ((dirtyFlags & 0x8L) != 0) {



                // read bean.plateState == 0
                beanPlateStateInt0 = (beanPlateState) == (0);
            if((dirtyFlags & 0x8L) != 0) {
                if(beanPlateStateInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                if (beanPlateStateInt0) {
                    beanPlateStateInt1ivChangeStatusAndroidDrawableIconSwitchOpenIvChangeStatusAndroidDrawableIconSwitchClose = getDrawableFromResource(ivChangeStatus, R.drawable.icon_switch_open);
                } else {
                    beanPlateStateInt1ivChangeStatusAndroidDrawableIconSwitchOpenIvChangeStatusAndroidDrawableIconSwitchClose = getDrawableFromResource(ivChangeStatus, R.drawable.icon_switch_close);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // For state 2 the drawable is still null at this point and becomes
                // icon_switch_forbid, so each state yields exactly one icon.
                if (beanPlateStateInt2) {
                    beanPlateStateInt1ivChangeStatusAndroidDrawableIconSwitchOpenIvChangeStatusAndroidDrawableIconSwitchClose = getDrawableFromResource(ivChangeStatus, R.drawable.icon_switch_forbid);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The icon is written whenever the bean, plateState or everything is dirty.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivChangeStatus, beanPlateStateInt1ivChangeStatusAndroidDrawableIconSwitchOpenIvChangeStatusAndroidDrawableIconSwitchClose);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The name is rewritten only for 0x1 or 0x4, so a plateState-only change leaves the
            // text untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanPlateName);
        }
    }

    @NonNull
    public static AdapterEditorPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterEditorPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterEditorPlateBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_editor_plate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterEditorPlateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterEditorPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks the tag and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.adapter_editor_plate, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterEditorPlateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterEditorPlateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws here instead of being
        // mapped to the wrong views.
        if (!"layout/adapter_editor_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterEditorPlateBinding(bindingComponent, view);
    }
    // dirty flag
    // 0x1: bean, 0x2: bean.plateState, 0x4: everything; higher bits record the chosen branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
