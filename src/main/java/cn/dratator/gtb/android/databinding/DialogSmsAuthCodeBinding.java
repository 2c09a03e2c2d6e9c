/*
 * Binds the dialog_sms_auth_code layout and keeps its EditText linked both ways to the String in
 * mCode. setCode stores the value, sets dirty bit 0x1 and schedules a rebind; executeBindings then
 * writes the value into the EditText. On a full pass, executeBindings also attaches a listener
 * that copies user edits back through setCode. Bit 0x2 stands for a full invalidation, so the text
 * watcher is attached once per invalidateAll rather than on every code change.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class DialogSmsAuthCodeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView and the TextView get id slots; the EditText at slot 1 has no entry
        // here and is found by its binding tag.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tvMakeSure, 3);
    }
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    public final TextView tvMakeSure;
    // variables
    @Nullable
    private String mCode;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes, because executeBindings registered this listener
        // on a pass where bit 0x2 was set.
        @Override
        public void onChange() {
            // Copies the edited text back into code
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Going through setCode rather than assigning mCode sets bit 0x1, notifies observers
            // of property 5 and schedules a rebind that writes the same text back.
            setCode(callbackArg_0);
        }
    };
    private long mDirtyFlags = -1L;

    public DialogSmsAuthCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMakeSure = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-invalidation bit. executeBindings tests it to decide
                // whether to attach the text watcher, and the 0x3 mask also covers it, so the text
                // is set too.
                mDirtyFlags = 0x2L;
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
        // 5 is the only variable id this binding accepts; any other id returns false, so the
        // caller knows the value was not applied.
        if (5 == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCode(@Nullable String Code) {
        // The value is stored before the bit is set, so the scheduled rebind always reads the new
        // code.
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public String getCode() {
        return mCode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means that a setCode arriving after this
            // point sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String code = mCode;
        // Example: after a full pass the flags are 0. setCode("1234") makes them 0x1, so 0x1 & 0x3
        // sets the text, while 0x1 & 0x2 is 0 and the watcher is not added again.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, code);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView1androidTextAttrChanged);
        }
    }
    @NonNull
    public static DialogSmsAuthCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSmsAuthCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSmsAuthCodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_sms_auth_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSmsAuthCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSmsAuthCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_sms_auth_code, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSmsAuthCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSmsAuthCodeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose root tag the constructor already cleared, fails
        // here.
        if (!"layout/dialog_sms_auth_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSmsAuthCodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): code
        flag 1 (0x2L): null
    flag mapping end*/
}
