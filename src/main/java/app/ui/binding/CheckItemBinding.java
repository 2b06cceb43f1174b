/*
 * Concrete binding for the item_bank_channel row. It maps a title text and an image button by id,
 * passes them with the ConstraintLayout root to the BankChannelItemBinding superclass, and runs a
 * one-bit dirty cycle because the layout has no variables.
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
 * Binding for R.layout.item_bank_channel; the layout binds no variables.
 */
public class CheckItemBinding extends BankChannelItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root, passed to the superclass as the ConstraintLayout argument; these ids
    // fill slots 1 and 3 of the 4-slot array.
    sViewsWithIds.put(R.id.titleText, 1);
    sViewsWithIds.put(R.id.channelButton, 3);
  }

  public long mDirtyFlags = -1L;

  public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[3]
        );
    // the row's root (rootLayout) is the channel's button: the adapter marks it and takes its taps
    this.btnChannel.setTag(null);
    // Stores this binding on the root so it can be fetched back from the view.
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
    // This layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind; clearing the flag ends the pass.
      mDirtyFlags = 0;
    }
  }
}
