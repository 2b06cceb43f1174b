/*
 * Concrete EditTextBinding that locates five views with mapBindings and passes them to the
 * superclass constructor. It keeps the usual dirty-flag cycle: invalidateAll sets 0x2 and requests
 * a rebind, and executeBindings clears the flags, but that pass updates no view. A
 * DispensingSendViewModel is accepted under variable id 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class DispensingSendBinding3 extends EditTextBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvCryptoBindingWallet, 1);
    sViewsWithIds.put(R.id.tvCryptoWalletAddress, 2);
    sViewsWithIds.put(R.id.etCtyptoAddress, 3);
    sViewsWithIds.put(R.id.btnBindWallet, 4);
  }

  public long mDirtyFlags = -1L;
  public DispensingSendBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size. Index 0 holds the root LinearLayout and indices 1 to 4 come from the id
    // table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public DispensingSendBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.EditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Index 0 has no id-table entry, so its tag is cleared after lookup.
    this.formLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 2 returns true. Every other id returns false, which tells the caller this layout has no
    // such variable.
    if (2 == variableId) {
      setViewModel((bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel ViewModel) {
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing every bit is the whole pass. hasPendingBindings then reports false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
