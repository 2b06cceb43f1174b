/*
 * Concrete binding for the dialog_ralleto_verify layout. It finds the 18 identified views and
 * hands them, cast to their widget types, to the DialogRalletoVerifyBinding superclass constructor
 * in slot order. The id-to-slot table, the include table and the dirty flags are public fields
 * here. The layout binds no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one flag bit.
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
 * Binding for R.layout.dialog_ralleto_verify; the layout binds no variables.
 */
public class BindKeyDialogBinding extends DialogRalletoVerifyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers are positional: confirmButton at 1 becomes the first view argument to the
    // superclass, and messageText at 18 the last. Reordering these entries therefore means
    // reordering the constructor casts.
    sViewsWithIds.put(R.id.confirmButton, 1);
    sViewsWithIds.put(R.id.mailHelpButton, 2);
    sViewsWithIds.put(R.id.codeHelpButton, 3);
    sViewsWithIds.put(R.id.resendButton, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.codeEditText, 6);
    sViewsWithIds.put(R.id.mailEyeView, 7);
    sViewsWithIds.put(R.id.codeEyeView, 8);
    sViewsWithIds.put(R.id.mailEditText, 9);
    sViewsWithIds.put(R.id.codeEditText2, 10);
    sViewsWithIds.put(R.id.messageText2, 11);
    sViewsWithIds.put(R.id.titleText2, 12);
    sViewsWithIds.put(R.id.verifyText, 13);
    sViewsWithIds.put(R.id.label, 14);
    sViewsWithIds.put(R.id.titleText, 15);
    sViewsWithIds.put(R.id.codeLabelText, 16);
    sViewsWithIds.put(R.id.mailLabelText, 17);
    sViewsWithIds.put(R.id.messageText, 18);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public BindKeyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 19: index 0 for the root plus the 18 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private BindKeyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget the layout has at that id, or a ClassCastException is thrown
    // when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        );
    // The root is taken as a plain View; its tag is cleared, and setRootTag then stores this
    // binding on it.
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
      // Clearing the flag is the whole pass, since no variable expressions exist.
      mDirtyFlags = 0;
    }
  }
}
