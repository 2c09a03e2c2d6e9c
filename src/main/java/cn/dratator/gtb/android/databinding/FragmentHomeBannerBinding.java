/*
 * Wraps the inflated fragment_home_banner tree, a FrameLayout root holding one ConvenientBanner
 * exposed as cb. It has no variables, so the binding only gives typed access to the banner. The
 * single dirty flag drives one empty pass after construction. The inflate overloads reach the
 * constructor through DataBindingUtil or through bind's tag check.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.convenientbanner.ConvenientBanner;

public class FragmentHomeBannerBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The banner takes slot 1 and the tagged root slot 0, so mapBindings is asked for 2 entries.
    sViewsWithIds.put(R.id.cb, 1);
  }
  // views
  @NonNull
  public final ConvenientBanner cb;
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Set to all bits until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.cb = (ConvenientBanner) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root was found by its binding tag, which is cleared once captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag, so hasPendingBindings stays true until the next pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id while storing nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only resets the flag; cb is left untouched.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentHomeBannerBinding>inflate(inflater, R.layout.fragment_home_banner, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no parent layout parameters are applied, and relies on bind to
    // check the tag.
    return bind(inflater.inflate(R.layout.fragment_home_banner, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view from any other layout, or without this tag, throws RuntimeException.
    if (!"layout/fragment_home_banner_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBannerBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
