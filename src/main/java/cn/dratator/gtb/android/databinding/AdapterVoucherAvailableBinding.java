/*
 * Binds one voucher row from layout adapter_voucher_available to a VoucherBean. All ten views are
 * found by binding tag, and executeBindings fills them when bit 1 (bean set) or bit 2 (full
 * refresh) is dirty. The bean's state sets the look. States 0 and 3 get text_color_555a60 and
 * bg_voucher_available, and all other states get text_color_9aa3ae and bg_voucher_no_available. fl
 * shows only for state 0, mboundView8 only for state 3, and the image only for states other than 0
 * and 3. Face value, alias, expiry date and type message are copied to their text views unchanged.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.voucher.VoucherBean;

public class AdapterVoucherAvailableBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every slot is found by its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    /**
     * Same scheme as the other bindings: bit 1 is bean set, bit 2 is full refresh, and -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private VoucherBean mBean;

    public AdapterVoucherAvailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, 0 to 9. fl in slot 9 is public but is also driven by the bean, so its tag is
        // cleared like the rest.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[9];
        this.fl.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 2 alone; the mask 3 in executeBindings still catches
            // it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only accepted id; any other id returns false and leaves the bean unchanged.
        if (3 == variableId) {
            setBean((VoucherBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable VoucherBean Bean) {
        // A null bean is allowed; executeBindings then sees state 0 and renders the state-0 look
        // with null texts.
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public VoucherBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int mboundView5AndroidColorTextColor555a60Mboundview5AndroidColorTextColor9aa3ae;
        int mboundView3AndroidColorTextColor555a60Mboundview3AndroidColorTextColor9aa3ae;
        int mboundView6AndroidColorTextColor555a60Mboundview6AndroidColorTextColor9aa3ae;
        Drawable mboundView1AndroidDrawableBgVoucherAvailableMboundview1AndroidDrawableBgVoucherNoAvailable;
        int mboundView2AndroidColorTextColor555a60Mboundview2AndroidColorTextColor9aa3ae;
        int mboundView4AndroidColorTextColor555a60Mboundview4AndroidColorTextColor9aa3ae;
        int mboundView7Visibility;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a setBean during this pass
            // schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean beanIsAvailable = false;
        String beanOutDate = null;
        String beanFaceValue = null;
        int flVisibility = 0;
        VoucherBean bean = this.mBean;
        int mboundView8Visibility = 0;
        int beanState = 0;
        boolean beanIsUsed = false;
        String beanAliasVoucher = null;
        boolean beanPastDue = false;
        String beanVoucherTypeMsg = null;
        Drawable mboundView7Drawable = null;
        if ((dirtyFlags & 3) != 0) {
            // Without a bean, beanState stays at its initial 0.
            if (bean != null) {
                beanOutDate = bean.getOutDate();
                beanFaceValue = bean.getFaceValue();
                beanState = bean.getState();
                beanAliasVoucher = bean.getAliasVoucher();
                beanVoucherTypeMsg = bean.getVoucherTypeMsg();
            }
            // Three separate tests on one state value: 0 sets beanIsAvailable, 3 sets beanPastDue
            // and 1 sets beanIsUsed. A value such as 2 leaves all three false.
            beanIsAvailable = beanState == 0;
            beanPastDue = beanState == 3;
            beanIsUsed = beanState == 1;
            if ((dirtyFlags & 3) != 0) {
                if (beanIsAvailable) {
                    dirtyFlags |= 32768 | 2097152;
                } else {
                    dirtyFlags |= 16384 | 1048576;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (beanPastDue) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (beanIsUsed) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. fl is visible only for state 0 and
            // mboundView8 only for state 3; these are fixed before beanPastDue is widened below.
            flVisibility = beanIsAvailable ? 0 : 8;
            if (beanPastDue) {
                mboundView8Visibility = 0;
            } else {
                mboundView8Visibility = 8;
            }
            // State 1 gets img_voucher_no_available and every other state gets
            // img_voucher_past_due. For states 0 and 3 the image is then hidden by
            // mboundView7Visibility.
            if (beanIsUsed) {
                mboundView7Drawable = getDrawableFromResource(this.mboundView7, R.drawable.img_voucher_no_available);
            } else {
                mboundView7Drawable = getDrawableFromResource(this.mboundView7, R.drawable.img_voucher_past_due);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // from here on beanPastDue also covers available vouchers
            if (beanIsAvailable) {
                beanPastDue = true;
            }
            if ((dirtyFlags & 3) != 0) {
                if (beanPastDue) {
                    dirtyFlags |= 8 | 128 | 512 | 8192 | 131072 | 524288 | 8388608;
                } else {
                    dirtyFlags |= 4 | 64 | 256 | 4096 | 65536 | 262144 | 4194304;
                }
            }
            // After the widening, states 0 and 3 take the first branch of each choice below, and
            // states 1, 2 and others take the second. For example, state 2 leaves beanPastDue
            // false, so mboundView5 gets text_color_9aa3ae.
            if (beanPastDue) {
                mboundView5AndroidColorTextColor555a60Mboundview5AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView5, R.color.text_color_555a60);
            } else {
                mboundView5AndroidColorTextColor555a60Mboundview5AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView5, R.color.text_color_9aa3ae);
            }
            if (beanPastDue) {
                mboundView3AndroidColorTextColor555a60Mboundview3AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView3, R.color.text_color_555a60);
            } else {
                mboundView3AndroidColorTextColor555a60Mboundview3AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView3, R.color.text_color_9aa3ae);
            }
            if (beanPastDue) {
                mboundView6AndroidColorTextColor555a60Mboundview6AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView6, R.color.text_color_555a60);
            } else {
                mboundView6AndroidColorTextColor555a60Mboundview6AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView6, R.color.text_color_9aa3ae);
            }
            if (beanPastDue) {
                // The background follows the same widened flag: bg_voucher_available for states 0
                // and 3, bg_voucher_no_available otherwise.
                mboundView1AndroidDrawableBgVoucherAvailableMboundview1AndroidDrawableBgVoucherNoAvailable = getDrawableFromResource(this.mboundView1, R.drawable.bg_voucher_available);
            } else {
                mboundView1AndroidDrawableBgVoucherAvailableMboundview1AndroidDrawableBgVoucherNoAvailable = getDrawableFromResource(this.mboundView1, R.drawable.bg_voucher_no_available);
            }
            if (beanPastDue) {
                mboundView2AndroidColorTextColor555a60Mboundview2AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView2, R.color.text_color_555a60);
            } else {
                mboundView2AndroidColorTextColor555a60Mboundview2AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView2, R.color.text_color_9aa3ae);
            }
            // Trace for state 1: beanPastDue stays false, so the image is shown at visibility 0
            // with img_voucher_no_available. For state 0 or 3 it is GONE.
            mboundView7Visibility = beanPastDue ? 8 : 0;
            if (beanPastDue) {
                mboundView4AndroidColorTextColor555a60Mboundview4AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView4, R.color.text_color_555a60);
            } else {
                mboundView4AndroidColorTextColor555a60Mboundview4AndroidColorTextColor9aa3ae = getColorFromResource(this.mboundView4, R.color.text_color_9aa3ae);
            }
        } else {
            // Values for a pass with neither bit 1 nor bit 2 set. They are never applied, because
            // the write block below checks the same mask.
            mboundView5AndroidColorTextColor555a60Mboundview5AndroidColorTextColor9aa3ae = 0;
            mboundView3AndroidColorTextColor555a60Mboundview3AndroidColorTextColor9aa3ae = 0;
            mboundView6AndroidColorTextColor555a60Mboundview6AndroidColorTextColor9aa3ae = 0;
            mboundView1AndroidDrawableBgVoucherAvailableMboundview1AndroidDrawableBgVoucherNoAvailable = null;
            mboundView2AndroidColorTextColor555a60Mboundview2AndroidColorTextColor9aa3ae = 0;
            mboundView4AndroidColorTextColor555a60Mboundview4AndroidColorTextColor9aa3ae = 0;
            mboundView7Visibility = 0;
        }
        // Applies visibility, background, colours, texts and image in one block. Bean strings are
        // passed as read, so null values from a missing bean reach the views as null.
        if ((dirtyFlags & 3) != 0) {
            this.fl.setVisibility(flVisibility);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgVoucherAvailableMboundview1AndroidDrawableBgVoucherNoAvailable);
            this.mboundView2.setTextColor(mboundView2AndroidColorTextColor555a60Mboundview2AndroidColorTextColor9aa3ae);
            TextViewBindingAdapter.setText(this.mboundView3, beanFaceValue);
            this.mboundView3.setTextColor(mboundView3AndroidColorTextColor555a60Mboundview3AndroidColorTextColor9aa3ae);
            TextViewBindingAdapter.setText(this.mboundView4, beanAliasVoucher);
            this.mboundView4.setTextColor(mboundView4AndroidColorTextColor555a60Mboundview4AndroidColorTextColor9aa3ae);
            TextViewBindingAdapter.setText(this.mboundView5, beanOutDate);
            this.mboundView5.setTextColor(mboundView5AndroidColorTextColor555a60Mboundview5AndroidColorTextColor9aa3ae);
            TextViewBindingAdapter.setText(this.mboundView6, beanVoucherTypeMsg);
            this.mboundView6.setTextColor(mboundView6AndroidColorTextColor555a60Mboundview6AndroidColorTextColor9aa3ae);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Drawable);
            this.mboundView7.setVisibility(mboundView7Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
    }

    @NonNull
    public static AdapterVoucherAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form inflates
        // adapter_voucher_available into the given parent and casts the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVoucherAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterVoucherAvailableBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_voucher_available, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterVoucherAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVoucherAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.adapter_voucher_available, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterVoucherAvailableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterVoucherAvailableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the layout marker string. Any other tag, or null, throws
        // a RuntimeException that shows the tag found.
        if ("layout/adapter_voucher_available_0".equals(view.getTag())) {
            return new AdapterVoucherAvailableBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observed fields are registered (the constructor passes 0), so this always reports no
     * change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
