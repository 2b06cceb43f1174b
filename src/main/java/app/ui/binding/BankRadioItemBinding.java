/*
 * Fills a bank list row: mapBindings resolves the root and four child views by index, the
 * superclass receives them, and a single text binding writes bankName into title. setBankName, or
 * setVariable with id 10, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2.
 * executeBindings copies and clears the flags under the lock and sets the text when either bit is
 * set.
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
 * Binding for R.layout.item_your_bank: shows bankName as the row title.
 */
public class BankRadioItemBinding extends ItemYourBankBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each index is a slot in the array that mapBindings fills. Index 0 is the root and the array
    // has 6 slots, so every index here must stay below 6.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.radioButton, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.title, 5);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public BankRadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BankRadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any pending 0x1, which does no harm because 0x2 alone also triggers
      // the title update.
      mDirtyFlags = 0x2L;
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
    // Any other id returns false; a non-String value for id 10 throws ClassCastException at the
    // cast.
    if (10 == variableId) {
      setBankName((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setBankName(@Nullable String bankName) {
    this.bankName = bankName;
    synchronized(this) {
      // ORs rather than assigns, so a pending invalidateAll bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 covers both bits: after invalidateAll (0x2) or setBankName (0x1), title receives the
    // current bankName.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, this.bankName);
    }
  }
}
