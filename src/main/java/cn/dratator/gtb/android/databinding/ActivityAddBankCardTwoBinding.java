/*
 * Data binding for the SMS step of adding a bank card: it maps the layout's views, holds three
 * variables and pushes them into views when executeBindings runs. Each setter stores its value,
 * sets a dirty bit under the object lock, notifies and requests a rebind. executeBindings
 * snapshots and clears the bits, then updates only the views whose masks match. Typed text flows
 * back through a watcher that writes bean.smsCode and calls the activity. The included header
 * binding is invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;
import cn.dratator.gtb.android.mine.newaddbankcardtwo.NewAddBankCardTwoActivity;

/**
 * Binding for the SMS step of adding a bank card: shows bean.phoneShow, et feeds bean.smsCode both
 * ways and calls activity.afterTextChanged(), and isCanNext picks the background of tvNext.
 */
public class ActivityAddBankCardTwoBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven view slots: the root is slot 0 and includes the header layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"include_common_head_no_line"},
                new int[] {4},
                new int[] {R.layout.include_common_head_no_line});
        // tvSendCode and tvAlert are only found by id for callers; no expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvAlert, 6);
    }
    // views
    @NonNull
    public final EditText et;
    @NonNull
    public final IncludeCommonHeadNoLineBinding head;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSendCode;
    // variables
    @Nullable
    private NewAddBankCardTwoActivity mActivity;
    @Nullable
    private AddBankCardBean mBean;
    @Nullable
    private Boolean mIsCanNext;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    // Inverse of bean.smsCode
    private InverseBindingListener etandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current text into the bean whenever the watcher reports a change; with no
            // bean the text is dropped.
            String newValue = TextViewBindingAdapter.getTextString(et);
            AddBankCardBean bean = mBean;
            if (bean != null) {
                bean.smsCode = newValue;
            }
        }
    };
    // dirty bits: 0x1 head, 0x2 activity, 0x4 isCanNext, 0x8 bean, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ActivityAddBankCardTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, which is the header binding, field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.et = (EditText) bindings[2];
        // Bound views have their binding tags cleared once mapped.
        this.et.setTag(null);
        this.head = (IncludeCommonHeadNoLineBinding) bindings[4];
        // Registers the header as a child binding so it is executed and given the lifecycle owner
        // along with this one.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAlert = (TextView) bindings[6];
        this.tvNext = (TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvSendCode = (TextView) bindings[5];
        setRootTag(root);
        // Callback id 1 routes the watcher's afterTextChanged to
        // _internalCallbackAfterTextChanged.
        mCallback1 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: 0x10 is in every mask tested in
                // executeBindings, so the next pass rewrites all views and attaches the watcher.
                mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setActivity((NewAddBankCardTwoActivity) variable);
        }
        else if (16 == variableId) {
            setIsCanNext((Boolean) variable);
        }
        else if (3 == variableId) {
            setBean((AddBankCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable NewAddBankCardTwoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No block of executeBindings tests bit 0x2 on its own; the activity is read only when
            // a text change calls back.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public NewAddBankCardTwoActivity getActivity() {
        return mActivity;
    }
    public void setIsCanNext(@Nullable Boolean isCanNext) {
        this.mIsCanNext = isCanNext;
        synchronized(this) {
            // A null value is unboxed to false in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsCanNext() {
        return mIsCanNext;
    }
    public void setBean(@Nullable AddBankCardBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Only a new setBean or a full rebind re-reads phoneShow and smsCode, because the bean
            // is not observed here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public AddBankCardBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change notified by the header with fieldId 0, meaning all properties, sets bit
                // 0x1 and returns true to request a rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters called during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddBankCardBean bean = mBean;
        String beanPhoneShow = null;
        String beanSmsCode = null;
        if ((dirtyFlags & 0x14L) != 0) {
            // read isCanNext ? @drawable/shape_solid_radius_8_3483eb : @drawable/shape_solid_radius_8_ccd1d6
            boolean isCanNext = ViewDataBinding.safeUnbox(mIsCanNext);
            // safeUnbox turns null into false, so the second drawable is shown until isCanNext is
            // true.
            ViewBindingAdapter.setBackground(this.tvNext, isCanNext
                    ? getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_3483eb)
                    : getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_ccd1d6));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null bean pushes null text into both views.
            if (bean != null) {
                // read bean.phoneShow, bean.smsCode
                beanPhoneShow = bean.phoneShow;
                beanSmsCode = bean.smsCode;
            }
            TextViewBindingAdapter.setText(this.mboundView1, beanPhoneShow);
            // Once the watcher is attached, a different value written here also reaches it, so
            // activity.afterTextChanged() runs for programmatic changes too.
            TextViewBindingAdapter.setText(this.et, beanSmsCode);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full rebind; the watcher's onTextChanged feeds
            // etandroidTextAttrChanged before afterTextChanged feeds mCallback1, so bean.smsCode
            // already holds the new code when the activity is called.
            TextViewBindingAdapter.setTextWatcher(this.et, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback1, etandroidTextAttrChanged);
        }
        // The header is executed on every pass, whichever bits were set.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // activity.afterTextChanged()
        NewAddBankCardTwoActivity activity = mActivity;
        // The callback is dropped if no activity is bound yet.
        if (activity != null) {
            activity.afterTextChanged();
        }
    }

    @NonNull
    public static ActivityAddBankCardTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if (!"layout/activity_add_bank_card_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddBankCardTwoBinding(bindingComponent, view);
    }
}
