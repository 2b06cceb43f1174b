/*
 * Binds the bank-account form layout to its views. The static id table tells mapBindings which
 * slot of a 16-element array each view lands in, and the second constructor hands those slots to
 * the FormLayoutBinding superclass. The dirty-flag methods track whether a rebind is pending.
 * executeBindings only clears the flags, so a rebind pass updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.bank.EPointChooseBankViewModel;

import com.game6.in.r1.R;

public class BankAccountBinding extends FormLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Keys are layout view ids and values are slot indexes in the array that mapBindings fills.
   * Index 0 is not listed because the root view takes it, so the entries run from 1 to 15.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.clBankAccount, 1);
    viewIdMap.put(R.id.tvCancel, 2);
    viewIdMap.put(R.id.tvTitle, 3);
    viewIdMap.put(R.id.rgBankType, 4);
    viewIdMap.put(R.id.rbUsual, 5);
    viewIdMap.put(R.id.rbCustom, 6);
    viewIdMap.put(R.id.llUsualAccount, 7);
    viewIdMap.put(R.id.svBanks, 8);
    viewIdMap.put(R.id.rgBanks, 9);
    viewIdMap.put(R.id.tvNewBank, 10);
    viewIdMap.put(R.id.clCustom, 11);
    viewIdMap.put(R.id.etBankName, 12);
    viewIdMap.put(R.id.vLine, 13);
    viewIdMap.put(R.id.etBankAccount, 14);
    viewIdMap.put(R.id.btnConfirm, 15);
  }

  public BankAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the slot count: the root at 0 plus the 15 mapped ids. A new mapped view needs both a
    // new viewIdMap entry and a larger count, or its index falls outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
  }
  public BankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the superclass's parameter order, not slot order, so each cast must pick the
    // slot its view was mapped to. For example, bindings[15] is btnConfirm, and bindings[0] is the
    // root, cast to ConstraintLayout.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[15]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (EditText) bindings[14]
        , (EditText) bindings[12]
        , (LinearLayout) bindings[7]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[5]
        , (RadioGroup) bindings[4]
        , (RadioGroup) bindings[9]
        , (ScrollView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (View) bindings[13]
        );
    this.formLayout.setTag(null);
    // setRootTag ties the root view to this binding, and invalidateAll then marks it dirty so that
    // a first binding pass is requested.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until executeBindings resets the
      // flags to 0.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only variable id 30 is accepted, and its value is cast to the view model type, so a non-null
    // object of another type throws ClassCastException. Any other id returns false so the caller
    // knows the variable was not handled.
    if (30 == variableId) {
      setViewModel((EPointChooseBankViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EPointChooseBankViewModel ViewModel) {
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
  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
   * binding pass runs, since field initializers run before the rest of the constructor body.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
