/*
 * Holds the views of a countdown item and passes them to its superclass: a seek bar, day, hour,
 * minute and second texts, and two symbol views. Nothing is bound from data, so a binding pass
 * only clears the dirty flag.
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
 * Binding for R.layout.layout_item_vip_countdown; the layout binds no variables.
 */
public class VipLevelBinding extends LayoutItemVipCountdownBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 7 match the order of the superclass constructor arguments; slot 0 is the root.
    sViewsWithIds.put(R.id.seekBar, 1);
    sViewsWithIds.put(R.id.dayText, 2);
    sViewsWithIds.put(R.id.hourText, 3);
    sViewsWithIds.put(R.id.minuteText, 4);
    sViewsWithIds.put(R.id.secondText, 5);
    sViewsWithIds.put(R.id.dayTextSymbol, 6);
    sViewsWithIds.put(R.id.hourTextSymbol, 7);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public VipLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root and seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private VipLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.SeekBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit stands for a full refresh, and hasPendingBindings stays true until
      // executeBindings clears it.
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
    // With no variables there is nothing to write, so clearing the flag is all a pass does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
