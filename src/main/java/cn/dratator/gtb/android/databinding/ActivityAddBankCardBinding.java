/*
 * Connects the add-bank-card screen's views to an AddBankCardBean, an AddBankCardActivity and a
 * commit flag. Setters record which input changed as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits and rewrites only the view properties that
 * depend on them. Text typed into the five input fields flows back into the bean through inverse
 * listeners, and edits in four of them also call the activity's afterTextChanged. The included
 * header binding is owned here, so invalidation, pending checks, the lifecycle owner and binding
 * passes are all passed on to it.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardActivity;
import cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean;

/**
 * Implements AfterTextChanged.Listener so that one method, _internalCallbackAfterTextChanged, can
 * serve all four text-change callbacks, told apart by their source id.
 */
public class ActivityAddBankCardBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    /**
     * Describes the header layout included into the root view. mapBindings uses it to place the
     * header's binding in slot 7.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slots in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback37;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback35;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback36;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback34;
    @NonNull
    public final EditText etBankCard;
    @NonNull
    public final EditText etBankName;
    @NonNull
    public final EditText etID;
    @Nullable
    public final IncludeCommonHeadBinding head;
    /**
     * Two-way binding for the card number: each edit copies the field's current text into
     * mBean.bankCard. If no bean is set, the typed text is kept only in the view.
     */
    private InverseBindingListener etBankCardandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etBankCard);
            AddBankCardBean bean = mBean;
            boolean hasBean = bean != null ? true : false;
            if (hasBean) {
                bean.bankCard = textString;
            }

        }
    };
    private InverseBindingListener etBankNameandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etBankName);
            AddBankCardBean bean = mBean;
            boolean hasBean = bean != null ? true : false;
            if (hasBean) {
                bean.name = textString;
            }

        }
    };
    private InverseBindingListener etIDandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etID);
            AddBankCardBean bean = mBean;
            boolean hasBean = bean != null ? true : false;
            if (hasBean) {
                bean.ID = textString;
            }

        }
    };
    /**
     * Writes edits of the phone view back into bean.phoneShow. This field has no after-text
     * callback, so editing it never calls the activity.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView4);
            AddBankCardBean bean = mBean;
            boolean hasBean = bean != null ? true : false;
            if (hasBean) {
                bean.phoneShow = textString;
            }

        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView5);
            AddBankCardBean bean = mBean;
            boolean hasBean = bean != null ? true : false;
            if (hasBean) {
                bean.smsCode = textString;
            }

        }
    };
    @Nullable
    private AddBankCardActivity mActivity;
    @Nullable
    private Boolean mIsCanCommit;
    @Nullable
    private AddBankCardBean mBean;
    /**
     * Bit meanings: 1 means the header changed, 2 the activity, 4 isCanCommit, 8 the bean, and 16
     * a full refresh. The initial value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    public final TextView textviewXHCX;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvSendCode;

    static {
        // Ten slots: 0 to 6 are tagged views, 7 is the included header, and 8 and 9 are views
        // found by id.
        IncludedLayouts includes = new IncludedLayouts(10);
        sIncludes = includes;
        // The header is included under the root (index 0) and lands in slot 7.
        includes.setIncludes(0, new String[]{"include_common_head"}, new int[]{7}, new int[]{R.layout.include_common_head});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tvSendCode, 8);
        sViewsWithIds.put(R.id.textviewXHCX, 9);
    }

    public ActivityAddBankCardBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Passes 1 as the number of observed local fields. The only one is the header binding,
        // tracked as field 0 in onFieldChange.
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 10, sIncludes, sViewsWithIds);
        this.etBankCard = (EditText) bindings[1];
        // Clears the binding tag so the view's tag is free once it has been resolved. Views found
        // by id (tvSendCode, textviewXHCX) carry no such tag and are left untouched.
        this.etBankCard.setTag((Object) null);
        this.etBankName = (EditText) bindings[2];
        this.etBankName.setTag((Object) null);
        this.etID = (EditText) bindings[3];
        this.etID.setTag((Object) null);
        this.head = (IncludeCommonHeadBinding) bindings[7];
        // Registers the header as a child binding so that its changes and binding passes are tied
        // to this one.
        this.setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.textviewXHCX = (TextView) bindings[9];
        this.tvCommit = (TextView) bindings[6];
        this.tvCommit.setTag((Object) null);
        this.tvSendCode = (TextView) bindings[8];
        this.setRootTag(view);
        // Source ids: 1 is the card number, 2 the bank name, 3 the ID field, and 4 the SMS code
        // view (see executeBindings).
        this.mCallback37 = new AfterTextChanged(this, 4);
        this.mCallback35 = new AfterTextChanged(this, 2);
        this.mCallback36 = new AfterTextChanged(this, 3);
        this.mCallback34 = new AfterTextChanged(this, 1);
        // Ends the constructor with every bit pending, so the first pass fills all views and
        // attaches the text watchers.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone makes executeBindings run every block:
            // 16 & 20 and 16 & 24 are both non-zero.
            this.mDirtyFlags = 16L;
        }

        this.head.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also reports pending work when only the header still has to rebind.
        if (this.head.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes a variable id to its typed setter: 2 goes to the activity, 13 to isCanCommit, 3 to
     * the bean. Any other id returns false and sets nothing. A value of the wrong type throws
     * ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (2 == variableId) {
            this.setActivity((AddBankCardActivity) value);
        } else if (13 == variableId) {
            this.setIsCanCommit((Boolean) value);
        } else {
            if (3 != variableId) {
                handled = false;
                return handled;
            }

            this.setBean((AddBankCardBean) value);
        }

        return handled;
    }

    public void setActivity(@Nullable AddBankCardActivity activity) {
        // Bit 2 is never tested in executeBindings. The callbacks read mActivity when an event
        // fires, so a new activity takes effect without a rebind.
        this.mActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers with the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public AddBankCardActivity getActivity() {
        return this.mActivity;
    }

    public void setIsCanCommit(@Nullable Boolean isCanCommit) {
        this.mIsCanCommit = isCanCommit;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsCanCommit() {
        return this.mIsCanCommit;
    }

    public void setBean(@Nullable AddBankCardBean bean) {
        this.mBean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public AddBankCardBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the lifecycle owner to the header as well, so both bindings observe under the
        // same owner.
        this.head.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field 0, the header, is observed. Any other id reports no change and triggers no
        // rebind.
        if (localFieldId != 0) {
            return changed;
        } else {
            return this.onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
    }

    private boolean onChangeHead(IncludeCommonHeadBinding binding, int fieldId) {
        boolean changed = true;
        // Only field id 0 from the header marks bit 1 and counts as a change. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and clears the flags under the lock. A setter called while this pass runs then
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        AddBankCardActivity activity = this.mActivity;
        Boolean isCanCommit = this.mIsCanCommit;
        AddBankCardBean bean = this.mBean;
        Drawable commitBackground = null;
        // The mask 20 is 16 | 4: the button background is recomputed only on a full refresh or
        // after setIsCanCommit.
        long maskedFlags = dirtyFlags & 20L;
        long none = 0L;
        if (maskedFlags != none) {
            // A null isCanCommit unboxes to false, so the button gets the drawable used when it
            // cannot commit.
            boolean canCommit = safeUnbox(isCanCommit);
            if (maskedFlags != none) {
                if (canCommit) {
                    // Bits 64 and 32 are set only on the local copy and are not read again later
                    // in this pass.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            if (canCommit) {
                TextView commitView = this.tvCommit;
                commitBackground = getDrawableFromResource(commitView, R.drawable.shape_solid_radius_8_3483eb);
            } else {
                TextView commitView = this.tvCommit;
                commitBackground = getDrawableFromResource(commitView, R.drawable.shape_radius_8_solid_ccd1d6);
            }
        }

        String name = null;
        String smsCode = null;
        String phoneShow = null;
        String id = null;
        String bankCard = null;
        // The mask 24 is 16 | 8: the five texts are rewritten only on a full refresh or after
        // setBean. For example, after setBean alone the flags are 8, so 8 & 20 is 0 and the
        // background is kept, while 8 & 24 is 8 and the texts are refreshed.
        maskedFlags = dirtyFlags & 24L;
        long noneFlags = 0L;
        // With a null bean every string stays null, so the refresh clears all five fields.
        if (maskedFlags != noneFlags && bean != null) {
            smsCode = bean.smsCode;
            bankCard = bean.bankCard;
            id = bean.ID;
            phoneShow = bean.phoneShow;
            name = bean.name;
        }

        if (maskedFlags != noneFlags) {
            TextViewBindingAdapter.setText(this.etBankCard, bankCard);
            TextViewBindingAdapter.setText(this.etBankName, name);
            TextViewBindingAdapter.setText(this.etID, id);
            TextViewBindingAdapter.setText(this.mboundView4, phoneShow);
            TextViewBindingAdapter.setText(this.mboundView5, smsCode);
        }

        // Watchers are attached only on a full refresh. They stay on the views afterwards, so
        // later passes do not attach them again.
        if ((16L & dirtyFlags) != noneFlags) {
            EditText bankCardView = this.etBankCard;
            TextViewBindingAdapter.BeforeTextChanged noBefore = null;
            TextViewBindingAdapter.OnTextChanged noOnChanged = null;
            TextViewBindingAdapter.AfterTextChanged noAfter = null;
            // Each watcher pairs an after-text callback that notifies the activity with an inverse
            // listener that updates the bean.
            TextViewBindingAdapter.setTextWatcher(bankCardView, noBefore, noOnChanged, this.mCallback34, this.etBankCardandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etBankName, noBefore, noOnChanged, this.mCallback35, this.etBankNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etID, noBefore, noOnChanged, this.mCallback36, this.etIDandroidTextAttrChanged);
            // The phone view gets a null after-text callback, so it only syncs text back into the
            // bean.
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, noBefore, noOnChanged, noAfter, this.mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, noBefore, noOnChanged, this.mCallback37, this.mboundView5androidTextAttrChanged);
        }

        if ((20L & dirtyFlags) != noneFlags) {
            // This runs under the same mask 20 as the block above, so commitBackground has always
            // been set when it is applied here.
            ViewBindingAdapter.setBackground(this.tvCommit, commitBackground);
        }

        // Runs the header's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(this.head);
    }

    public final void _internalCallbackAfterTextChanged(int sourceId, Editable editable) {
        boolean hasActivity4 = false;
        boolean hasActivity3 = false;
        boolean hasActivity2 = false;
        boolean hasActivity1 = false;
        // All four sources do the same thing, calling afterTextChanged on the current activity, so
        // the activity cannot tell which field changed. Nothing happens while no activity is set,
        // and an unknown id is ignored.
        switch (sourceId) {
            case 1:
                AddBankCardActivity activity1 = this.mActivity;
                hasActivity1 = activity1 != null;
                if (hasActivity1) {
                    activity1.afterTextChanged();
                }
                break;
            case 2:
                AddBankCardActivity activity2 = this.mActivity;
                hasActivity2 = activity2 != null;
                if (hasActivity2) {
                    activity2.afterTextChanged();
                }
                break;
            case 3:
                AddBankCardActivity activity3 = this.mActivity;
                hasActivity3 = activity3 != null;
                if (hasActivity3) {
                    activity3.afterTextChanged();
                }
                break;
            case 4:
                AddBankCardActivity activity4 = this.mActivity;
                hasActivity4 = activity4 != null;
                if (hasActivity4) {
                    activity4.afterTextChanged();
                }
        }

    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as the other no-component overloads do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityAddBankCardBinding) DataBindingUtil.<ActivityAddBankCardBinding>inflate(inflater, R.layout.activity_add_bank_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then checks and binds the resulting root.
        return bind(inflater.inflate(R.layout.activity_add_bank_card, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root view tagged with this layout's name is accepted. Any other view, or one with
        // no tag, makes bind throw a RuntimeException that reports the tag it found.
        if ("layout/activity_add_bank_card_0".equals(view.getTag())) {
            return new ActivityAddBankCardBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }
}
