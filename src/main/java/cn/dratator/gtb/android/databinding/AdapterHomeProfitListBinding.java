/*
 * Binds a HomeProfitListHttpBean to a list row with a head-portrait image, a nickname and a date
 * message. It also exposes two more text views, tvOne and tvTwo, that no binding expression fills.
 * setBean marks bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags, and each is followed by a
 * rebind request. executeBindings reads and clears the mask under the lock; when either bit was
 * set, it reads the bean through its getters and pushes the values into the views. The image goes
 * through BindingUtils.loadHeadUrl, while the texts use the standard TextView adapter.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homeprofitlist.HomeProfitListHttpBean;

public class AdapterHomeProfitListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvOne and tvTwo are located by their ids, and this table tells mapBindings to put them
        // at indexes 4 and 5 of its result.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOne, 4);
        sViewsWithIds.put(R.id.tvTwo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContent;
    @NonNull
    private final android.widget.ImageView imageHeadPortrait;
    @NonNull
    private final android.widget.TextView textNickname;
    @NonNull
    private final android.widget.TextView textDateMsg;
    /**
     * Public so callers can set these two texts themselves; executeBindings never writes them.
     */
    @NonNull
    public final android.widget.TextView tvOne;
    @NonNull
    public final android.widget.TextView tvTwo;
    // variables
    @Nullable
    private HomeProfitListHttpBean mBean;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public AdapterHomeProfitListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers the four views at indexes 0 to 3 plus the two id-mapped views at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.imageHeadPortrait = (android.widget.ImageView) bindings[1];
        this.imageHeadPortrait.setTag(null);
        this.textNickname = (android.widget.TextView) bindings[2];
        this.textNickname.setTag(null);
        this.textDateMsg = (android.widget.TextView) bindings[3];
        this.textDateMsg.setTag(null);
        // These two are found by id, and unlike the views above their tags are not cleared here.
        this.tvOne = (android.widget.TextView) bindings[4];
        this.tvTwo = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment wipes any bits already set, but 0x2 on its own still passes the 0x3
                // test, so all three bound views are rewritten.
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
            // Id 3 stands for the bean variable; any other id yields false. A value that is not a
            // HomeProfitListHttpBean fails at the cast with ClassCastException.
            if (3 == variableId) {
                setBean((HomeProfitListHttpBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable HomeProfitListHttpBean Bean) {
        // Null is allowed: the getters are then skipped, and the image and both texts receive
        // null.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeProfitListHttpBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared to the superclass, so no field change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together under the lock keeps a concurrent setBean from
        // being lost: its bit lands in the fresh mask and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanNickname = null;
        java.lang.String beanHeadPortrait = null;
        cn.dratator.gtb.android.home.homeprofitlist.HomeProfitListHttpBean bean = mBean;
        java.lang.String beanDateMsg = null;

        // Example: a fresh instance holds 0x2 after construction; 0x2 & 0x3 is 2, so the getters
        // run if a bean is set and the views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.nickname
                    beanNickname = bean.getNickname();
                    // read bean.headPortrait
                    beanHeadPortrait = bean.getHeadPortrait();
                    // read bean.dateMsg
                    beanDateMsg = bean.getDateMsg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The head-portrait URL, null when there is no bean, is handed to
            // BindingUtils.loadHeadUrl for the ImageView.
            cn.dratator.gtb.android.utils.BindingUtils.loadHeadUrl(this.imageHeadPortrait, beanHeadPortrait);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textNickname, beanNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDateMsg, beanDateMsg);
        }
    }
    
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    
    public static AdapterHomeProfitListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeProfitListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterHomeProfitListBinding)DataBindingUtil.inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_home_profit_list, root, attachToRoot, bindingComponent);
    }
    public static AdapterHomeProfitListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeProfitListBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the tag check still
        // runs.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_home_profit_list, null, false), bindingComponent);
    }
    public static AdapterHomeProfitListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeProfitListBinding bind(View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, is rejected with a
        // RuntimeException that includes the tag seen.
        if (!"layout/adapter_home_profit_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeProfitListBinding(bindingComponent, view);
    }
}
