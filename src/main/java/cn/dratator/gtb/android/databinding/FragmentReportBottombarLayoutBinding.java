/*
 * Holds typed references to the views of the fragment_report_bottombar_layout layout: a
 * RelativeLayout root, a title TextView and a button TextView. Every static inflate and bind path
 * ends in the constructor, which maps the view tree into an array, stores the three views and
 * schedules one binding pass. The layout has no variables, so that pass only clears the dirty flag
 * and leaves the views as inflated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class FragmentReportBottombarLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the two view ids to array slots 1 and 2; slot 0 holds the root, which is not looked up by
   * id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tv_btn, 2);
  }
  /**
   * Starts with every bit set and becomes 0x1 when the constructor calls invalidateAll; any
   * nonzero value means a pass is pending.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout rl;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView tvBtn;

  public FragmentReportBottombarLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size of 3 covers the root plus the title and button views registered by id.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rl = (RelativeLayout) bindings[0];
    // The root's tag is cleared after mapping; bind checks that tag only before the constructor
    // runs.
    this.rl.setTag(null);
    this.title = (TextView) bindings[1];
    this.tvBtn = (TextView) bindings[2];
    setRootTag(root);
    // Schedules the first pass; hasPendingBindings reports true until executeBindings has cleared
    // the flag.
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
      // With no layout variables, every id is reported as accepted and nothing is stored, so
      // callers cannot detect an unknown id from the result.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing mDirtyFlags under one lock keeps a concurrent invalidateAll from
    // slipping between the two steps; after this hasPendingBindings returns false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentReportBottombarLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_report_bottombar_layout, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and passes the new root to bind, so the tag check also applies here.
    return bind(inflater.inflate(R.layout.fragment_report_bottombar_layout, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentReportBottombarLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag differs, including a null tag, throws here before any binding is built.
    if (!"layout/fragment_report_bottombar_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentReportBottombarLayoutBinding(bindingComponent, view);
  }

}
