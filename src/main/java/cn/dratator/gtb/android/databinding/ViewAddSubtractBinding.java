/*
 * Connects the et input of an add-and-subtract control to an AddAndSubtractView. Two callback
 * objects made in the constructor route et's text events back to this binding. The binding's
 * _internalCallback methods read the current mView at event time and call into it. Because setView
 * only swaps that target, a view set later still gets the events, and events are dropped while no
 * view is set. ivSubtract, tv and ivAdd are only exposed, for callers to wire themselves.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.databinding.generated.callback.BeforeTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.AddAndSubtractView;

/**
 * Binding for view_add_subtract (AddAndSubtractView): the minus and plus buttons, the input et and
 * the unit text tv. The variable view receives et's before- and after-text-changed events
 * (view.beforeTextChanged() and view.afterTextChanged()); the watcher is attached on the full
 * refresh that the constructor starts.
 */
public class ViewAddSubtractBinding extends ViewDataBinding implements BeforeTextChanged.Listener, AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // et is bound without an id in slot 1. ivSubtract, tv and ivAdd are reached by id in slots
        // 2 to 4, and slot 0 is the root.
        sViewsWithIds.put(R.id.ivSubtract, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.ivAdd, 4);
    }

    @NonNull
    public final EditText et;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivSubtract;
    @NonNull
    public final TextView tv;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private AddAndSubtractView mView;
    /**
     * Callback 1 forwards et's before-text event to _internalCallbackBeforeTextChanged, and
     * callback 2 does the same for the after-text event.
     */
    @Nullable
    private final TextViewBindingAdapter.BeforeTextChanged mCallback1;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;

    public ViewAddSubtractBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root, et and the three id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.et = (EditText) bindings[1];
        this.et.setTag(null);
        this.ivSubtract = (ImageView) bindings[2];
        this.tv = (TextView) bindings[3];
        this.ivAdd = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callbacks are made before invalidateAll so the refresh it schedules finds them ready
        // for setTextWatcher.
        mCallback1 = new BeforeTextChanged(this, 1);
        mCallback2 = new AfterTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; only it attaches the text watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the binding id of view, and any other id returns false. A value that is not an
        // AddAndSubtractView throws on the cast; null is stored and silences the callbacks.
        if (40 == variableId) {
            setView((AddAndSubtractView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The parameter named View hides the android.view.View type inside this method.
     */
    public void setView(@Nullable AddAndSubtractView View) {
        this.mView = View;
        synchronized(this) {
            // The view is read only when a text callback fires, so no view is rewritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 40 and schedules a rebind. That pass only clears the flags, because
        // executeBindings acts on bit 0x2 alone.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public AddAndSubtractView getView() {
        return mView;
    }

    /**
     * The view variable is not observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh, bit 0x2. A setView alone, bit 0x1, skips it. No
        // on-text-changed callback or inverse listener is passed, so only before- and after-text
        // events reach the view.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.et, mCallback1, (TextViewBindingAdapter.OnTextChanged) null, mCallback2,
                    (android.databinding.InverseBindingListener) null);
        }
    }

    /**
     * Reads mView once into a local, so the null check and the call use the same reference. The
     * text arguments are dropped, and beforeTextChanged takes none.
     */
    @Override
    public final void _internalCallbackBeforeTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        AddAndSubtractView view = mView;
        if (view != null) {
            view.beforeTextChanged();
        }
    }

    /**
     * Same pattern as the before-text event; the Editable is not passed on to the view.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        AddAndSubtractView view = mView;
        if (view != null) {
            view.afterTextChanged();
        }
    }

    @NonNull
    public static ViewAddSubtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewAddSubtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewAddSubtractBinding>inflate(inflater, R.layout.view_add_subtract, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewAddSubtractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the new root directly, which must still pass the tag check
     * in bind.
     */
    @NonNull
    public static ViewAddSubtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_add_subtract, null, false), bindingComponent);
    }
    @NonNull
    public static ViewAddSubtractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewAddSubtractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged "layout/view_add_subtract_0", null included, throws a
        // RuntimeException that shows the tag.
        if (!"layout/view_add_subtract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAddSubtractBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
