/*
 * Concrete PromotionExplainBinding for a layout with a title, a background, a tab area, an
 * explanation tab, GameWebView content, a bottom bar and a close button. It maps those views once
 * in the constructor and observes no data, since it has no local fields. setVariable accepts only
 * the viewModel id 41. executeBindings just clears the dirty flags because no view depends on a
 * bound value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.game.GameViewModel;

import com.game6.in.r1.R;

public class PromotionRuleBinding extends PromotionExplainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 8 are views with ids and no binding expression. Slot 0 is found by its binding tag.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvContentTitle, 1);
    sViewsWithIds.put(R.id.view_background, 2);
    sViewsWithIds.put(R.id.clTab, 3);
    sViewsWithIds.put(R.id.tab_root, 4);
    sViewsWithIds.put(R.id.tabExplanation, 5);
    sViewsWithIds.put(R.id.wvContent, 6);
    sViewsWithIds.put(R.id.layout_bottom, 7);
    sViewsWithIds.put(R.id.ivClose, 8);
  }

  public PromotionRuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the tagged slot 0 plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public PromotionRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, since nothing in this layout is observed, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageButton) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (AppCompatButton) bindings[5]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (View) bindings[2]
        , (GameWebView) bindings[6]
        );
    // Clears the binding tag on contentLayout once the view is held.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind. executeBindings then only resets the flags to zero.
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
    // 41 is the viewModel variable id here. Any other id returns false.
    if (41 == variableId) {
      setViewModel((GameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable GameViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no views depending on data, a rebind only clears the flags, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
