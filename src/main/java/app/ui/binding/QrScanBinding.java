/*
 * Binds the QR scan layout. There are four slots, the root ConstraintLayout plus three views found
 * by id, and they are cast and passed to ButtonListBinding. A LoginQRScanViewModel may be supplied
 * under variable id 66. mDirtyFlags records pending work from invalidateAll until executeBindings
 * clears it, and no view values are written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class QrScanBinding extends ButtonListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.scanLayout, 1);
    sViewsWithIds.put(R.id.tvOldPwd, 2);
    sViewsWithIds.put(R.id.btnGetCode, 3);
  }

  public QrScanBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public QrScanBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the button (slot 3), then the layout (slot 1), then the text view (slot
    // 2), not the slot order of the id table.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the flag set by full invalidation. Any nonzero value makes hasPendingBindings
      // true.
      mDirtyFlags = 2;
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
    // Any id other than 66 returns false. Under 66, a value of another type throws
    // ClassCastException.
    if (66 == variableId) {
      setModel((bbin.mobile.viewmodel.login.LoginQRScanViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable bbin.mobile.viewmodel.login.LoginQRScanViewModel Model) {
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
