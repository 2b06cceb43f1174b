/*
 * Binds the agreement screen's layout. The constructor maps the inflated view tree into a six-slot
 * array, hands five of those views to the superclass and keeps the root constraint layout. Pending
 * work is tracked in dirtyFlags: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, each under the same lock. No view values are written when the
 * bindings run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class AgreementBindingImpl extends PayExtremelyFastResultComponent {
  @Nullable
  public static final IncludedLayouts includes = null;
  /**
   * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so these ids fill
   * slots 1 to 5.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.svAgreement, 1);
    viewIdMap.put(R.id.tvAgreement, 2);
    viewIdMap.put(R.id.wvAgreement, 3);
    viewIdMap.put(R.id.guideline2, 4);
    viewIdMap.put(R.id.btnConfirm, 5);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  // Bit mask of bindings waiting to be executed
  public long dirtyFlags = -1L;

  public AgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
  }

  /**
   * The array indexes match viewIdMap, but the casts follow the superclass constructor's parameter
   * order. Reordering either side changes which view lands in which field.
   */
  public AgreementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (bbin.mobile.ui.view.GameWebView) bindings[3]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value counts as pending, so this one bit keeps hasPendingBindings true until
      // executeBindings runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 32 is accepted. Any other id returns false, so callers know the variable
    // does not belong to this layout.
    if (32 == variableId) {
      setAgreementState((app.viewmodel.AgreementState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAgreementState(@Nullable app.viewmodel.AgreementState AgreementState) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
