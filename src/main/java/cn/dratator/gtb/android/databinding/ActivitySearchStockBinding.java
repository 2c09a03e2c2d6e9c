/*
 * Wraps the inflated activity_search_stock view tree and routes the search field's
 * afterTextChanged events to the SearchStockActivity held in the activity variable. The
 * constructor maps the views, creates the callback mCallback1 and calls invalidateAll. The rebind
 * that follows runs executeBindings, which installs the watcher on et. From then on, each text
 * change calls _internalCallbackAfterTextChanged, which looks up the current activity at that
 * moment. The included head is invalidated, checked, given the lifecycle owner and executed
 * together with this binding.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.RecycleViewWithEmpty;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;

/**
 * Binding for activity_search_stock: the common head, the search field (its text changes go to
 * activity.afterTextChanged), the hot stocks, the search history and the results. Variable
 * activity (BR id 2).
 */
public class ActivitySearchStockBinding extends ViewDataBinding implements AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 the included head, 2 the search field et, and 3 to 9 the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id land in the slot given here. et is absent from this map, so
        // mapBindings finds it by its binding tag instead.
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.textview_hot_title, 4);
        sViewsWithIds.put(R.id.gridview, 5);
        sViewsWithIds.put(R.id.layoutHisTitle, 6);
        sViewsWithIds.put(R.id.tvCleanHistory, 7);
        sViewsWithIds.put(R.id.rvSearchHistory, 8);
        sViewsWithIds.put(R.id.rve, 9);
    }

    @NonNull
    public final EditText et;
    @NonNull
    public final GridView gridview;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout layoutHisTitle;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final RecycleViewWithEmpty rve;
    @NonNull
    public final TextView textviewHotTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCleanHistory;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SearchStockActivity mActivity;
    /**
     * Created once in the constructor and handed to the text watcher. It calls back into this
     * binding with source id 1.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    // 0x1: head, 0x2: activity, 0x4: everything
    private long mDirtyFlags = -1;

    public ActivitySearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, slot 0, which is the head.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.et = (EditText) bindings[2];
        // Clears the binding tag of et once mapBindings has read it.
        this.et.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.textviewHotTitle = (TextView) bindings[4];
        this.gridview = (GridView) bindings[5];
        this.layoutHisTitle = (LinearLayout) bindings[6];
        this.tvCleanHistory = (TextView) bindings[7];
        this.rvSearchHistory = (RecyclerView) bindings[8];
        this.rve = (RecycleViewWithEmpty) bindings[9];
        setRootTag(root);
        // Must exist before the first executeBindings, which passes it to setTextWatcher;
        // invalidateAll only schedules that run.
        mCallback1 = new AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit that installs the text watcher.
            mDirtyFlags = 0x4L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false.
        if (2 == variableId) {
            setActivity((SearchStockActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable SearchStockActivity Activity) {
        // The callback reads mActivity when the text changes, so swapping the activity takes
        // effect on the next change without reinstalling the watcher.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the property with id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SearchStockActivity getActivity() {
        return mActivity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 marks a change in the head. The head's views are refreshed by executeBindingsOn
        // below.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The watcher is installed only on a full rebind. After invalidateAll, 0x4 & 0x4 = 0x4; a
        // setActivity alone gives 0x2 & 0x4 = 0 and leaves the installed watcher as it is. Only
        // the after-text-changed slot gets a listener, while the before and during slots pass
        // null.
        if ((dirtyFlags & 0x4L) != 0) {
            // android:afterTextChanged="@{(s) -> activity.afterTextChanged(s)}"
            TextViewBindingAdapter.setTextWatcher(this.et, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, mCallback1, null);
        }
        // Runs the head's pending bindings after this layout's.
        executeBindingsOn(head);
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // Read once into a local, so the null check and the call use the same reference. With no
        // activity set, the text change is dropped.
        SearchStockActivity activity = mActivity;
        if (activity != null) {
            // callbackArg_0 is the Editable of et after the change.
            activity.afterTextChanged(callbackArg_0);
        }
    }

    @NonNull
    public static ActivitySearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySearchStockBinding>inflate(inflater, R.layout.activity_search_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker may be bound. Other tags, null included,
        // throw with the tag in the message.
        if (!"layout/activity_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchStockBinding(bindingComponent, view);
    }
}
