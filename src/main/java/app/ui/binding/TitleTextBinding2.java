/*
 * Puts a bank name string into textBankName. setBankName stores the name, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings clears the flags and writes
 * the text when either bit is set.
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
 * Binding for R.layout.item_in_bank_name: shows bankName in its text view.
 */
public class TitleTextBinding2 extends BankNameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rootLayout, 1);
    // Slots 1 and 2 go to the superclass constructor in this order; slot 0 is the root.
    sViewsWithIds.put(R.id.textBankName, 2);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public TitleTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root and two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full refresh, which makes the first pass write a null name if setBankName
      // has not yet been called.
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
    // Only id 10 is accepted, and any other id returns false. A value that is not a String throws
    // ClassCastException at the cast.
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
    // Mask 0x3 takes both bits: after setBankName the flags are 0x1, after invalidateAll they are
    // 0x2, and either way the text is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textBankName, this.bankName);
    }
  }
}
