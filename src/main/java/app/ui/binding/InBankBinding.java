/*
 * Finds fourteen views and passes thirteen of them to SearchListBinding2, in that constructor's
 * parameter order, keeping the root ConstraintLayout itself. Binding is bookkeeping only:
 * invalidateAll sets 0x2 and requests a rebind, executeBindings clears the flags, and no view
 * changes. An InBankViewModel is accepted under variable id 46.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class InBankBinding extends SearchListBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to the slot the constructor reads. Slots run from 1 to 13, leaving 0 for the
    // root.
    sViewsWithIds.put(R.id.clTop, 1);
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.btnUnfold, 3);
    sViewsWithIds.put(R.id.vBottomLine, 4);
    sViewsWithIds.put(R.id.vVerticalLine, 5);
    sViewsWithIds.put(R.id.tvHint, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.clUnFold, 8);
    sViewsWithIds.put(R.id.svBankNameFilter, 9);
    sViewsWithIds.put(R.id.rvBankNames, 10);
    sViewsWithIds.put(R.id.btnFold, 11);
    sViewsWithIds.put(R.id.vBottomLine2, 12);
    sViewsWithIds.put(R.id.vVerticalLine2, 13);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  public long mDirtyFlags = -1L;
  public InBankBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots cover indices 0 through 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public InBankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from slot order: slot 11 is passed first and slot 3 second.
    // Reordering either list would hand the wrong view to a superclass field, and a slot holding a
    // different view type would fail its cast at runtime.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.SearchView) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[13]
        );
    // The root comes from slot 0, and its tag is cleared because it has no id-table entry.
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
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
    // Id 46 is the only variable this binding accepts.
    if (46 == variableId) {
      setViewModel((bbin.mobile.viewmodel.deposit.InBankViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.deposit.InBankViewModel ViewModel) {
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view state depends on the view model, so clearing the flags is all a pass does.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
