/*
 * Holds the views of a user level dialog and hands them to its superclass: two term buttons, four
 * constraint layouts, a close button, a levels list and an offer total text. No variable is bound,
 * so a binding pass only clears the dirty flag.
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
 * Binding for R.layout.layout_multiple_userlevel_dialog; the layout binds no variables.
 */
public class VipLevelBinding2 extends MultipleUserlevelDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 line up with the superclass constructor arguments; slot 0 is the root.
    sViewsWithIds.put(R.id.btnLongTerm, 1);
    sViewsWithIds.put(R.id.btnShortTerm, 2);
    sViewsWithIds.put(R.id.layoutHeader, 3);
    sViewsWithIds.put(R.id.clGetOffer, 4);
    sViewsWithIds.put(R.id.clOffer, 5);
    sViewsWithIds.put(R.id.clUserLevelTitleBtnInfo, 6);
    sViewsWithIds.put(R.id.imgClose, 7);
    sViewsWithIds.put(R.id.rvLevels, 8);
    sViewsWithIds.put(R.id.tvOfferTotal, 9);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public VipLevelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root and nine id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private VipLevelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout, or ClassCastException is thrown while the
    // binding is built.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit marks a full refresh, and hasPendingBindings reports it until executeBindings
      // runs.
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
    // Every variable id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
