/*
 * Connects the change-name layout to a ChangeNameActivity and a name string. The layout has a
 * header include, an EditText and a clear icon. Setters store a value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits and updates only the
 * affected views. Typing in the EditText flows back two ways: the inverse listener calls setName,
 * and the after-text callback calls the activity's afterTextChanged. mDirtyFlags is read and
 * written only while holding the lock on this binding.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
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

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.changename.ChangeNameActivity;

public class ActivityChangeNameBinding extends ViewDataBinding
        implements AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ChangeNameActivity mActivity;
    @Nullable
    private String mName;
    /**
     * Reads the EditText's current text and passes it to setName, so mName follows user edits;
     * this also sets dirty bit 4, which schedules another text pass.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etNameInput = TextViewBindingAdapter.getTextString(etName);
            String Name = mName;
            if (ActivityChangeNameBinding.this != null) {

                ActivityChangeNameBinding.this.setName(etNameInput);
            }
        }
    };
    /**
     * Bits: 1 is a head field change, 2 is activity, 4 is name, and 8 is a full refresh set by
     * invalidateAll. The field starts with all bits set until the constructor's invalidateAll
     * replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etName;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final ImageView ivClean;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback29;

    static {
        // Four binding slots: slot 0 is the root LinearLayout, which includes include_common_head
        // at slot 2. ivClean is found through its id and placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_common_head"}, new int[]{2}, new int[]{R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClean, 3);
    }

    public ActivityChangeNameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field; onFieldChange receives it as id 0, which is the head
        // binding.
        super(bindingComponent, root, 1);


        // Fills a four-element array by walking root; each field below is cast from the slot that
        // the include and id tables assign.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);


        this.etName = (EditText) bindings[1];
        this.etName.setTag(null);
        this.head = (IncludeCommonHeadBinding) bindings[2];
        // Registers head as a child binding so it is tracked together with this one.
        setContainedBinding(this.head);
        this.ivClean = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);


        setRootTag(root);


        // The 1 comes back as sourceId in _internalCallbackAfterTextChanged. invalidateAll must
        // run last, after every field is assigned, because the first pass dereferences etName and
        // head.
        this.mCallback29 = new AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing into them. Bit 8 alone is enough, because both
            // masks in executeBindings include it.
            this.mDirtyFlags = 8L;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((ChangeNameActivity) variableValue);
        } else if (32 == variableId) {
            setName((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable ChangeNameActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ChangeNameActivity getActivity() {
        return this.mActivity;
    }

    /**
     * The EditText is not touched here; its text changes only on the next executeBindings pass.
     */
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the head, is observed. A field-0 change sets bit 1 and returns true; any
     * other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter that runs during binding sets bits
     * for the next pass. Example: after setName("Ann") the flags are 4; 4 & 0xc = 4, so the text
     * is set; 4 & 8 = 0, so the watcher is not re-attached.
     */
    protected void executeBindings() {
        long dirtyFlags;
        ChangeNameActivity Activity;
        String Name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Activity = this.mActivity;
        Name = this.mName;
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.etName, Name);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on a full refresh, so the watcher and callback are attached once and not
            // on each name change.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback29, this.etNameandroidTextAttrChanged);
        }
        executeBindingsOn(this.head);
    }


    /**
     * sourceId is ignored. While mActivity is null, edits are dropped silently.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        boolean Activity = this.mActivity != null ? true : false;
        if (Activity) {
            this.mActivity.afterTextChanged();
        }
    }

    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChangeNameBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_name, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_change_name, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other root throws
        // RuntimeException naming the tag it found.
        if ("layout/activity_change_name_0".equals(view.getTag())) {
            return new ActivityChangeNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


}
