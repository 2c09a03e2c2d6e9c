/*
 * Binds one MarketQuotationBean to a quote row of eight views: name, code, suspension icon, price,
 * percent badge, a colour-filled view and a background view. setBean, invalidateAll and the
 * observable-field callbacks only set bits in the shared mDirtyFlags mask and request a rebind.
 * executeBindings later takes and clears that mask under the lock, re-registers listeners on the
 * bean's fields and writes only the views whose bits are set. The static inflate and bind
 * factories create instances, and bind first checks the root view's layout tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.BindingUtils;

/**
 * Holds the mapped views, the current bean and the dirty mask; every access to mDirtyFlags is
 * synchronized on this instance because change callbacks and the rebind pass may run at different
 * times.
 */
public class AdapterOptionalQuoteBinding extends ViewDataBinding {

    /**
     * Both are null, so mapBindings collects only the eight tagged views of the layout, with no
     * included layouts and no extra id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Index n of the array returned by mapBindings becomes mboundViewN; 3 is the suspension icon,
     * 4 the price text, 5 the percent badge, 6 takes a plain colour background and 7 gets the
     * up/down gradient and the price-change call.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    // variables
    @Nullable
    private cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean mBean;

    /**
     * Bits 0x1 to 0x20 stand for local field ids 0 to 5 (suspension, stockPrice, stockPercent,
     * isUp, isPriceChange, isNotUpAndDown), 0x40 for a new bean and 0x80 for full invalidation;
     * higher bits only appear on the local copy inside executeBindings to record which branch was
     * taken. The initial -1 makes hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public AdapterOptionalQuoteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 6 is the number of local observable slots, matching the ids 0 to 5 used with
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view;
        // invalidateAll then forces the first pass to write every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough because 0x80 is included in every mask the
            // rebind tests, so the next pass recomputes everything regardless of other bits.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked; the layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the bean; any other id returns false so the caller knows this binding
        // did not take the value.
        if (3 == variableId) {
            setBean((cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x40 is inside every mask from 0xc0 upward, so a new bean (or null) rewrites all
            // bean-derived views and the next pass moves the field listeners onto the new bean's
            // observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; the cast
        // matches the field type registered in that slot, so the slot numbers in both places must
        // stay in step.
        switch (localFieldId) {
        case 0:
            return onChangeBeanSuspension((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        case 1:
            return onChangeBeanStockPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2:
            return onChangeBeanStockPercent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 3:
            return onChangeBeanIsUp((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 4:
            return onChangeBeanIsPriceChange((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 5:
            return onChangeBeanIsNotUpAndDown((android.databinding.ObservableField<java.lang.Boolean>) object,
                    fieldId);
        }
        return false;
    }

    private boolean onChangeBeanSuspension(android.databinding.ObservableField<java.lang.Integer> BeanSuspension,
            int fieldId) {
        // Only fieldId 0, the notification a whole ObservableField sends when its value is set,
        // marks the field dirty; returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanStockPrice(android.databinding.ObservableField<java.lang.String> BeanStockPrice,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanStockPercent(android.databinding.ObservableField<java.lang.String> BeanStockPercent,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsUp(android.databinding.ObservableField<java.lang.Boolean> BeanIsUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsPriceChange(android.databinding.ObservableField<java.lang.Boolean> BeanIsPriceChange,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsNotUpAndDown(
            android.databinding.ObservableField<java.lang.Boolean> BeanIsNotUpAndDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask in one locked step means a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MarketQuotationBean Bean = mBean;
        if ((dirtyFlags & 0x80L) != 0) {
            if (AppUtils.isSHB()) {
                dirtyFlags |= 0x2000L | 0x200000L | 0x8000000L;
            } else {
                dirtyFlags |= 0x1000L | 0x100000L | 0x4000000L;
            }
        }

        String beanShowStockCode;
        String beanStockPercent;
        String beanStockName;
        String beanStockPrice;
        java.lang.Boolean beanIsUpGet;
        Drawable beanIsUpViewBackground;
        Drawable beanSuspensionImageViewSrc;
        int beanSuspensionGet;
        boolean beanIsPriceChangeGet;
        boolean beanSuspensionIsStop;
        int beanStockPriceVisibility;
        ObservableField<java.lang.Boolean> beanIsUp;

        // 0xff covers the eight low bits; if none is set, every derived value is reset to its
        // empty default in the else branch.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xe9 joins suspension (0x1), isUp (0x8), isNotUpAndDown (0x20), a new bean and full
            // invalidation, because suspension feeds the price colour and badge as well as the
            // icon.
            if ((dirtyFlags & 0xe9L) != 0) {
                ObservableField<java.lang.Integer> beanSuspension = null;
                if (Bean != null) {
                    beanSuspension = Bean.suspension;
                }
                updateRegistration(0, beanSuspension);
                beanSuspensionGet = ViewDataBinding.safeUnbox(beanSuspension != null ? beanSuspension.get() : null);
                // A null suspension unboxes to 0. A value of 2 picks icon_stop and later forces
                // the neutral colours; any other value picks icon_forbid.
                beanSuspensionIsStop = beanSuspensionGet == 2;
                if (beanSuspensionIsStop) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                // The icon drawable is decoded only when suspension itself, the bean or everything
                // changed (0xc1), not for an isUp-only change.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (beanSuspensionIsStop) {
                        dirtyFlags |= 0x20000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x400000L;
                    }
                    beanSuspensionImageViewSrc = beanSuspensionIsStop
                            ? getDrawableFromResource(mboundView3, R.drawable.icon_stop)
                            : getDrawableFromResource(mboundView3, R.drawable.icon_forbid);
                } else {
                    beanSuspensionImageViewSrc = null;
                }
            } else {
                beanSuspensionImageViewSrc = null;
                beanSuspensionGet = 0;
                beanSuspensionIsStop = false;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> beanStockPriceField = null;
                if (Bean != null) {
                    beanStockPriceField = Bean.stockPrice;
                }
                updateRegistration(1, beanStockPriceField);
                beanStockPrice = beanStockPriceField != null ? beanStockPriceField.get() : null;
                // A null or empty price hides the percent badge (view 5), not the price view; for
                // example stockPrice "" gives GONE, and "12.30" gives VISIBLE.
                boolean beanStockPriceEmpty = TextUtils.isEmpty(beanStockPrice);
                if (beanStockPriceEmpty) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
                beanStockPriceVisibility = beanStockPriceEmpty ? View.GONE : View.VISIBLE;
            } else {
                beanStockPrice = null;
                beanStockPriceVisibility = 0;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> beanStockPercentField = null;
                if (Bean != null) {
                    beanStockPercentField = Bean.stockPercent;
                }
                updateRegistration(2, beanStockPercentField);
                beanStockPercent = beanStockPercentField != null ? beanStockPercentField.get() : null;
            } else {
                beanStockPercent = null;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                // beanIsUp is kept outside this block because the colour step further down reads
                // it again.
                beanIsUp = Bean != null ? Bean.isUp : null;
                updateRegistration(3, beanIsUp);
                beanIsUpGet = beanIsUp != null ? beanIsUp.get() : null;
                // A null isUp unboxes to false, which selects the green gradient for view 7.
                boolean beanIsUpValue = ViewDataBinding.safeUnbox(beanIsUpGet);
                if (beanIsUpValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (beanIsUpValue) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    if (beanIsUpValue) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                beanIsUpViewBackground = beanIsUpValue
                        ? getDrawableFromResource(mboundView7, R.drawable.bg_gradual_change_red)
                        : getDrawableFromResource(mboundView7, R.drawable.bg_gradual_change_green);
            } else {
                beanIsUp = null;
                beanIsUpGet = null;
                beanIsUpViewBackground = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.Boolean> beanIsPriceChange = null;
                if (Bean != null) {
                    beanIsPriceChange = Bean.isPriceChange;
                }
                updateRegistration(4, beanIsPriceChange);
                beanIsPriceChangeGet = ViewDataBinding
                        .safeUnbox(beanIsPriceChange != null ? beanIsPriceChange.get() : null);
            } else {
                beanIsPriceChangeGet = false;
            }

            // stockName and showStockCode are plain fields with no listener, so they are only
            // re-read when the bean is replaced or everything is invalidated; changing them in
            // place needs setBean or invalidateAll to show.
            if ((dirtyFlags & 0xc0L) != 0 && Bean != null) {
                beanStockName = Bean.stockName;
                beanShowStockCode = Bean.showStockCode;
            } else {
                beanStockName = null;
                beanShowStockCode = null;
            }
        } else {
            beanShowStockCode = null;
            beanStockPercent = null;
            beanStockName = null;
            beanStockPrice = null;
            beanIsUpGet = null;
            beanIsUpViewBackground = null;
            beanSuspensionImageViewSrc = null;
            beanIsUp = null;
            beanSuspensionGet = 0;
            beanIsPriceChangeGet = false;
            beanSuspensionIsStop = false;
            beanStockPriceVisibility = 0;
        }

        // Bit 0x10000 is set only when suspension was evaluated and is not 2, so this is true for
        // suspension 3.
        boolean beanSuspensionIconShown = (dirtyFlags & 0x10000L) != 0 && beanSuspensionGet == 3;

        boolean beanIsNotUpAndDownGet;
        // Bit 0x100 means suspension is not 2; for a stopped stock isNotUpAndDown is neither read
        // nor registered in this pass because the row is neutral anyway.
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField<java.lang.Boolean> beanIsNotUpAndDown = null;
            if (Bean != null) {
                beanIsNotUpAndDown = Bean.isNotUpAndDown;
            }
            updateRegistration(5, beanIsNotUpAndDown);
            beanIsNotUpAndDownGet = ViewDataBinding
                    .safeUnbox(beanIsNotUpAndDown != null ? beanIsNotUpAndDown.get() : null);
        } else {
            beanIsNotUpAndDownGet = false;
        }
        // A row is neutral when isNotUpAndDown is true or suspension is 2; the chosen bits steer
        // the colour step: 0x2000000/0x200000000 for neutral, 0x1000000/0x100000000 for red/green.
        if ((dirtyFlags & 0xe9L) != 0) {
            // a suspended stock is shown in the neutral colours
            if (beanSuspensionIsStop) {
                beanIsNotUpAndDownGet = true;
            }
            if (beanIsNotUpAndDownGet) {
                dirtyFlags |= 0x2000000L | 0x200000000L;
            } else {
                dirtyFlags |= 0x1000000L | 0x100000000L;
            }
        } else {
            beanIsNotUpAndDownGet = false;
        }

        int beanSuspensionImageViewVisibility;
        // Worked cases: suspension 2 shows icon_stop, suspension 3 shows icon_forbid, and any
        // other value hides the icon with GONE.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (beanSuspensionIsStop) {
                beanSuspensionIconShown = true;
            }
            if (beanSuspensionIconShown) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            beanSuspensionImageViewVisibility = beanSuspensionIconShown ? View.VISIBLE : View.GONE;
        } else {
            beanSuspensionImageViewVisibility = 0;
        }

        Drawable beanIsUpTextViewBackground;
        int beanStockPriceTextColor;
        // Red/green values are computed only for rows that were not made neutral above, re-reading
        // isUp and falling back to the value read earlier when the field is null.
        if ((dirtyFlags & 0x101000000L) != 0) {
            if (Bean != null) {
                beanIsUp = Bean.isUp;
            }
            updateRegistration(3, beanIsUp);
            boolean beanIsUpValue = ViewDataBinding.safeUnbox(beanIsUp != null ? beanIsUp.get() : beanIsUpGet);
            if ((dirtyFlags & 0xc8L) != 0) {
                if (beanIsUpValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (beanIsUpValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (beanIsUpValue) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // Up gives colorRed price text and the fa4339 badge; down or null gives colorGreen and
            // the 01b868 badge.
            if ((dirtyFlags & 0x1000000L) != 0) {
                beanStockPriceTextColor = beanIsUpValue
                        ? getColorFromResource(mboundView4, R.color.colorRed)
                        : getColorFromResource(mboundView4, R.color.colorGreen);
            } else {
                beanStockPriceTextColor = 0;
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                beanIsUpTextViewBackground = beanIsUpValue
                        ? getDrawableFromResource(mboundView5, R.drawable.shape_radius_4_solid_fa4339)
                        : getDrawableFromResource(mboundView5, R.drawable.shape_radius_4_solid_01b868);
            } else {
                beanIsUpTextViewBackground = null;
            }
        } else {
            beanIsUpTextViewBackground = null;
            beanStockPriceTextColor = 0;
        }

        Drawable beanStockPercentBackground;
        // The neutral case overrides the red/green choice. For example, isUp true with suspension
        // 2 still gives text_color_555a60 text and the b0b6be badge.
        if ((dirtyFlags & 0xe9L) != 0) {
            if (beanIsNotUpAndDownGet) {
                beanStockPriceTextColor = getColorFromResource(mboundView4, R.color.text_color_555a60);
            }
            beanStockPercentBackground = beanIsNotUpAndDownGet
                    ? getDrawableFromResource(mboundView5, R.drawable.shape_radius_4_solid_b0b6be)
                    : beanIsUpTextViewBackground;
        } else {
            beanStockPercentBackground = null;
            beanStockPriceTextColor = 0;
        }

        // The writes below each use the same mask that guarded their computed value, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView2, beanShowStockCode);
        }
        // Colours that depend on AppUtils.isSHB() are applied only on full invalidation; if that
        // setting changes, invalidateAll must be called for the row to follow.
        if ((dirtyFlags & 0x80L) != 0) {
            this.mboundView1.setTextColor(AppUtils.isSHB()
                    ? getColorFromResource(mboundView1, R.color.colorWhite)
                    : getColorFromResource(mboundView1, R.color.text_color_555a60));
            this.mboundView2.setTextColor(AppUtils.isSHB()
                    ? getColorFromResource(mboundView2, R.color.text_color_747d88)
                    : getColorFromResource(mboundView2, R.color.text_color_9aa3ae));
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(AppUtils.isSHB()
                    ? getColorFromResource(mboundView6, R.color.color_333333)
                    : getColorFromResource(mboundView6, R.color.colorLine)));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, beanSuspensionImageViewSrc);
            this.mboundView3.setVisibility(beanSuspensionImageViewVisibility);
        }
        // Price text and badge visibility share the 0xc2 guard, so a stockPrice change updates
        // both together.
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, beanStockPrice);
            this.mboundView5.setVisibility(beanStockPriceVisibility);
        }
        if ((dirtyFlags & 0xe9L) != 0) {
            this.mboundView4.setTextColor(beanStockPriceTextColor);
            ViewBindingAdapter.setBackground(this.mboundView5, beanStockPercentBackground);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, beanStockPercent);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView7, beanIsUpViewBackground);
        }
        // Runs whenever isPriceChange or the bean changes, passing the unboxed flag (false when
        // null) together with view 7.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingUtils.priceChange(this.mboundView7, beanIsPriceChangeGet);
        }
    }

    @NonNull
    public static AdapterOptionalQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; the overloads below differ only in whether a parent
        // is supplied and whether the component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterOptionalQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterOptionalQuoteBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_optional_quote, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterOptionalQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterOptionalQuoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then goes through bind so the layout tag check
        // still applies.
        return bind(inflater.inflate(R.layout.adapter_optional_quote, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterOptionalQuoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterOptionalQuoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies the layout; a view inflated from any other layout throws a
        // RuntimeException that names the tag it found.
        if (!"layout/adapter_optional_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterOptionalQuoteBinding(bindingComponent, view);
    }
}
