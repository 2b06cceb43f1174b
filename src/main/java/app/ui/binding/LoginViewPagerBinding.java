/*
 * Binds a layout that holds a tab strip and a pager that cannot be swiped. Slot 0 is the root
 * ConstraintLayout, slots 1 and 2 are the views registered by id, and the superclass receives the
 * pager and the tabs. The binding has no variables or observed fields, so its dirty flag only
 * marks a pending rebind that writes nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class LoginViewPagerBinding extends PagerTabBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.tlMessage, 1);
    sViewsWithIds.put(R.id.loginViewPager, 2);
  }

  public LoginViewPagerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LoginViewPagerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order differs from slot order: the pager in slot 2 is passed before the tab layout
    // in slot 1.
    super(bindingComponent, root, 0
        , (bbin.mobile.extension.view.NoSwipePager) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag bit this binding uses. executeBindings resets it to 0.
      mDirtyFlags = 1;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for every id and stores nothing.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
