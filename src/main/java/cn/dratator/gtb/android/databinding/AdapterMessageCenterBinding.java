/*
 * Keeps one message row's title, content and push time in step with a MessageCenterBean. setBean
 * or setVariable(3, ...) stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings consumes the flags under the lock, then copies the three public fields into the
 * text views. A null bean clears all three texts. The constructor's invalidateAll guarantees one
 * full pass.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.mine.messagecenter.MessageCenterBean;

/**
 * Binding for one row of R.layout.adapter_message_center: bean.title, bean.content and bean.pushTime.
 */
public class AdapterMessageCenterBinding extends ViewDataBinding {

    /**
     * Null because this layout has no includes and no id-only views, so all four views are found
     * by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private MessageCenterBean mBean;
    // dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public AdapterMessageCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the title, content and time views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from a setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts id 3 only; other ids return false, and an object of the wrong type fails the
        // cast.
        if (3 == variableId) {
            setBean((MessageCenterBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MessageCenterBean Bean) {
        // The assignment happens before the flag is set, so the pass this call triggers sees the
        // new bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is announced to observers, and then a rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MessageCenterBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset in one locked step, so a concurrent setBean is not
            // lost.
            mDirtyFlags = 0;
        }
        MessageCenterBean bean = mBean;
        // These stay null when the bean is null, which clears the views.
        String text1 = null;
        String text2 = null;
        String text3 = null;
        // Either a bean change (0x1) or a full rebind (0x2) rewrites all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.title
                text1 = bean.title;
                // read bean.content
                text2 = bean.content;
                // read bean.pushTime
                text3 = bean.pushTime;
            }
            // Texts are written in view order: title, content, push time.
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
        }
    }

    @NonNull
    public static AdapterMessageCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMessageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries the adapter_message_center tag.
        if (!"layout/adapter_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMessageCenterBinding(bindingComponent, view);
    }
}
