/*
 * Holds typed references to the views of the fragment_refresh layout: a LinearLayout root, a
 * FrameLayout and a RefreshView. Every static inflate and bind path ends in the constructor, which
 * maps the view tree into an array, stores the views and schedules one binding pass. The layout
 * declares no variables, so that pass only clears the dirty flag and never writes to any view.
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
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.RefreshView;

public class FragmentRefreshBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the array built by mapBindings; slot 0 holds the root, so the two
   * views looked up by id take slots 1 and 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.fl, 1);
    sViewsWithIds.put(R.id.refreshView, 2);
  }
  /**
   * Starts with every bit set and is replaced by 0x1 when the constructor calls invalidateAll; any
   * nonzero value means a pass is pending.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final FrameLayout fl;
  @NonNull
  public final RefreshView refreshView;
  @NonNull
  private final LinearLayout llRoot;

  public FragmentRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size of 3 covers the root plus the two views registered by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.fl = (FrameLayout) bindings[1];
    this.llRoot = (LinearLayout) bindings[0];
    // The root's tag is cleared once the tree has been mapped; bind checks that tag before
    // construction, not afterwards.
    this.llRoot.setTag(null);
    this.refreshView = (RefreshView) bindings[2];
    setRootTag(root);
    // Schedules the first pass; hasPendingBindings reports true until executeBindings has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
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
      // With no layout variables, every id is reported as accepted and nothing is stored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing mDirtyFlags under the same lock keeps a concurrent invalidateAll from
    // being lost between the two steps; once it is zeroed, hasPendingBindings turns false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRefreshBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_refresh, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and routes through bind, so the tag check there also applies to this
    // path.
    return bind(inflater.inflate(R.layout.fragment_refresh, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is different, including a null tag, throws here before any binding is
    // built.
    if (!"layout/fragment_refresh_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRefreshBinding(bindingComponent, view);
  }

}
