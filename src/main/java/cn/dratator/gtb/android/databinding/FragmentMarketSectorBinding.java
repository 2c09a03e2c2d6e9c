/*
 * Connects the fragment_market_sector layout to code: it exposes the views with ids as fields and
 * drives the look of tvEditor from two Boolean variables, IsCanEdit and IsShowEdit. It also
 * recolors three id-less views according to AppUtils.isSHB(). Each setter stores its value, sets
 * its own dirty bit, notifies listeners and requests a rebind. executeBindings then reads and
 * clears all bits under the lock and updates only what those bits cover. Bit 1 stands for
 * IsCanEdit, bit 2 for IsShowEdit and bit 4 for a full refresh, which invalidateAll sets and the
 * constructor triggers.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.AppUtils;

public class FragmentMarketSectorBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Null until setIsCanEdit is called; executeBindings reads a null as false.
     */
    @Nullable
    private Boolean mIsCanEdit;
    /**
     * Null until setIsShowEdit is called; a null here hides tvEditor, just as false does.
     */
    @Nullable
    private Boolean mIsShowEdit;
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final FrameLayout flMarket;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvEditor;
    private long mDirtyFlags = -1;

    static {
        // Three views are found by id, in slots 6 to 8; slots 0 to 5 hold the views that are bound
        // or are the root, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flMarket, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.flEmpty, 8);
    }

    public FragmentMarketSectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots in all: six tagged ones (0 to 5) and three with ids (6 to 8).
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flEmpty = (FrameLayout) bindings[8];
        this.flMarket = (FrameLayout) bindings[6];
        // Slot 0 is the root, exposed here as llRoot. tvEditor sits in slot 2 among the tagged
        // views, because executeBindings updates it.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.rv = (RecyclerView) bindings[7];
        this.tvEditor = (TextView) bindings[2];
        this.tvEditor.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 alone matches masks 5, 6 and 4 in executeBindings, so one pass redoes every view.
            // Overwriting drops bits 1 and 2, but bit 4 already covers what they trigger.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from a setter or from invalidateAll, until
            // executeBindings clears it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 14 and 25 go to their setters; any other id returns false, meaning this layout has
        // no such variable. A non-Boolean value throws ClassCastException at the cast, while null
        // is accepted.
        if (14 == variableId) {
            setIsCanEdit((Boolean) variable);
        } else if (25 != variableId) {
            return false;
        } else {
            setIsShowEdit((Boolean) variable);
        }
        return true;
    }

    public void setIsCanEdit(@Nullable Boolean IsCanEdit) {
        // The field is written before the bit is set. Several calls before the rebind collapse
        // into one pass that reads the latest value.
        this.mIsCanEdit = IsCanEdit;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 14 before scheduling the rebind; the view itself changes
        // only when executeBindings runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsCanEdit() {
        return this.mIsCanEdit;
    }

    public void setIsShowEdit(@Nullable Boolean IsShowEdit) {
        // Same pattern as setIsCanEdit, but with bit 2 and property 25.
        this.mIsShowEdit = IsShowEdit;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowEdit() {
        return this.mIsShowEdit;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after only setIsCanEdit(true) the flags are 1. The mask-5 work runs and updates
     * tvEditor's color and background. The bit-4 recolor and the mask-6 visibility are skipped, so
     * tvEditor keeps its last visibility.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read after the flags are cleared, so a setter that lands afterwards
        // leaves its bit set and is handled by the next pass.
        Boolean javaLangBooleanIsCanEdit = this.mIsCanEdit;
        Boolean javaLangBooleanIsShowEdit = this.mIsShowEdit;
        // 0 is View.VISIBLE, and null means no background, but each default is applied only under
        // the same mask it is computed under.
        int tvEditorVisibility = 0;
        Drawable tvEditorBackground = null;
        int tvEditorTextColor = 0;
        // Mask 5 is bits 1 and 4: the editor's color and background are recomputed when IsCanEdit
        // changes or on a full refresh. safeUnbox turns a null into false.
        if ((dirtyFlags & 5) != 0) {
            boolean javaLangBooleanSafeUnboxJavaLangBooleanIsCanEdit = ViewDataBinding.safeUnbox(javaLangBooleanIsCanEdit);
            if ((dirtyFlags & 5) != 0) {
                if (javaLangBooleanSafeUnboxJavaLangBooleanIsCanEdit) {
                    dirtyFlags |= 1024 | 262144;
                } else {
                    dirtyFlags |= 512 | 131072;
                }
            }
            // When editing is allowed, both the text color and the background depend on isSHB().
            // When it is not, the same single resource is used either way.
            if (javaLangBooleanSafeUnboxJavaLangBooleanIsCanEdit) {
                if (AppUtils.isSHB()) {
                    tvEditorTextColor = getColorFromResource(this.tvEditor, R.color.text_color_ff9c00);
                } else {
                    tvEditorTextColor = getColorFromResource(this.tvEditor, R.color.text_color_9aa3ae);
                }
            } else {
                tvEditorTextColor = getColorFromResource(this.tvEditor, R.color.text_color_bdbdbd);
            }
            if (javaLangBooleanSafeUnboxJavaLangBooleanIsCanEdit) {
                if (AppUtils.isSHB()) {
                    tvEditorBackground = getDrawableFromResource(this.tvEditor, R.drawable.shape_radius_2_stroke_ff9c00);
                } else {
                    tvEditorBackground = getDrawableFromResource(this.tvEditor, R.drawable.shape_radius_2_stroke_05_3483eb);
                }
            } else {
                tvEditorBackground = getDrawableFromResource(this.tvEditor, R.drawable.shape_radius_2_stroke_bdbdbd);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            if ((dirtyFlags & 4) != 0) {
                if (AppUtils.isSHB()) {
                    dirtyFlags = (((dirtyFlags | 16) | 4096) | 16384) | 65536;
                } else {
                    dirtyFlags = (((dirtyFlags | 8) | 2048) | 8192) | 32768;
                }
            }
            if (AppUtils.isSHB()) {
                dirtyFlags |= 256 | 1048576;
            } else {
                dirtyFlags |= 128 | 524288;
            }
        }
        // Mask 6 is bits 2 and 4. For example, setIsShowEdit(null) leaves the flags at 2:
        // safeUnbox gives false, visibility becomes 8 (View.GONE), and tvEditor's colors are left
        // untouched.
        if ((6 & dirtyFlags) != 0) {
            boolean javaLangBooleanSafeUnboxJavaLangBooleanIsShowEdit = ViewDataBinding.safeUnbox(javaLangBooleanIsShowEdit);
            if ((dirtyFlags & 6) != 0) {
                if (javaLangBooleanSafeUnboxJavaLangBooleanIsShowEdit) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (!javaLangBooleanSafeUnboxJavaLangBooleanIsShowEdit) {
                tvEditorVisibility = 8;
            }
        }
        // Only a full refresh (bit 4) recolors mboundView1, mboundView3, mboundView4 and
        // mboundView5, because none of them depends on the two variables.
        if ((dirtyFlags & 4) != 0) {
            int mboundView1Color;
            if (AppUtils.isSHB()) {
                mboundView1Color = getColorFromResource(this.mboundView1, R.color.color_222222);
            } else {
                mboundView1Color = getColorFromResource(this.mboundView1, R.color.color_f7f7f7);
            }
            // The color int is wrapped as a drawable by Converters and replaces the layout's
            // background on mboundView1; mboundView5 is handled the same way below.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            if (AppUtils.isSHB()) {
                this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, R.color.text_color_ff9c00));
            } else {
                this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, R.color.text_color_9aa3ae));
            }
            if (AppUtils.isSHB()) {
                this.mboundView4.setTextColor(getColorFromResource(this.mboundView4, R.color.text_color_ff9c00));
            } else {
                this.mboundView4.setTextColor(getColorFromResource(this.mboundView4, R.color.text_color_9aa3ae));
            }
            int mboundView5Color;
            if (AppUtils.isSHB()) {
                mboundView5Color = getColorFromResource(this.mboundView5, R.color.color_333333);
            } else {
                mboundView5Color = getColorFromResource(this.mboundView5, R.color.colorLine);
            }
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Color));
        }
        // Applied only under the same mask used to compute the values. Without this check, a pass
        // for bit 2 alone would set a null background and a color of 0.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.tvEditor, tvEditorBackground);
            this.tvEditor.setTextColor(tvEditorTextColor);
        }
        if ((dirtyFlags & 6) != 0) {
            // Setting GONE rather than INVISIBLE removes tvEditor from layout while IsShowEdit is
            // false or null.
            this.tvEditor.setVisibility(tvEditorVisibility);
        }
    }

    @NonNull
    public static FragmentMarketSectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketSectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and builds the binding in one call, with root and attachToRoot
        // passed on as in LayoutInflater.inflate.
        return (FragmentMarketSectorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_market_sector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMarketSectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketSectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_market_sector, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMarketSectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketSectorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view, or one whose tag is null,
        // makes bind throw.
        if ("layout/fragment_market_sector_0".equals(view.getTag())) {
            return new FragmentMarketSectorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
