/*
 * Binds the item_limit_bb_sport layout as a SportLimitItemBinding. mapBindings finds the root and
 * three text views, those views go up to the parent constructor, and the rebinding methods only
 * keep a dirty flag because no variables exist.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.item_limit_bb_sport; the layout binds no variables.
 */
public class PlayLimitBinding extends SportLimitItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.sportNameText, 1);
    sViewsWithIds.put(R.id.limitText, 2);
    sViewsWithIds.put(R.id.balanceText, 3);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Holds -1 until invalidateAll sets it to 1; executeBindings resets it to 0. It is accessed
   * under the instance lock.
   */
  public long mDirtyFlags = -1L;

  public PlayLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses four slots: the root at 0, then sportNameText, limitText and balanceText at 1, 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PlayLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields and the three text views to the parent in slot order 1, 2, 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
