/*
 * Binds a verification-code dialog layout. It has ten slots, a LinearLayout root and nine views
 * registered by id, which are handed to DialogInputBinding in that class's own parameter order.
 * There are no variables or observed fields. mDirtyFlags only tracks whether an invalidation is
 * pending between invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class VerifyCodeBinding2 extends DialogInputBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  @NonNull
  public final LinearLayout mboundView0;
  /**
   * -1 sets every bit, so the binding counts as pending from the moment it is constructed.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.textView16, 1);
    sViewsWithIds.put(R.id.tvTimeCount, 2);
    sViewsWithIds.put(R.id.clProgressBar, 3);
    sViewsWithIds.put(R.id.progressBar, 4);
    sViewsWithIds.put(R.id.etVerifyCode, 5);
    sViewsWithIds.put(R.id.tvError, 6);
    sViewsWithIds.put(R.id.btnCancel, 7);
    sViewsWithIds.put(R.id.btnSubmit, 8);
    sViewsWithIds.put(R.id.textView18, 9);
  }

  public VerifyCodeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover index 0 for the root and ids 1 to 9 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public VerifyCodeBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts must match the layout's view types. For example, slot 4 must be a
    // CircularProgressIndicator, or this constructor fails with ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[8]
        , (ConstraintLayout) bindings[3]
        , (EditText) bindings[5]
        , (CircularProgressIndicator) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 1 is the single flag bit. executeBindings resets it to 0.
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
    // Returns true for every id and keeps nothing.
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
