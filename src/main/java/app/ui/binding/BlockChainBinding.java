/*
 * Binds the block-chain screen layout. A static table gives each of 23 view ids a slot,
 * mapBindings fills a 24-slot array from the inflated root, and the second constructor casts each
 * slot to the view type MainHomeBinding expects. No values flow into views here. mDirtyFlags is
 * the only state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class BlockChainBinding extends MainHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts as -1, with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.clTop, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivBlockLogo, 3);
    sViewsWithIds.put(R.id.btnWhatIsBlock, 4);
    sViewsWithIds.put(R.id.vLine, 5);
    sViewsWithIds.put(R.id.ivBackLogo, 6);
    sViewsWithIds.put(R.id.sv, 7);
    sViewsWithIds.put(R.id.banner, 8);
    sViewsWithIds.put(R.id.tlMain, 9);
    sViewsWithIds.put(R.id.tlSub, 10);
    sViewsWithIds.put(R.id.clSubAll, 11);
    sViewsWithIds.put(R.id.tvSubAll, 12);
    sViewsWithIds.put(R.id.ivSubAll, 13);
    sViewsWithIds.put(R.id.tvSingleMaintain, 14);
    sViewsWithIds.put(R.id.recyclerView, 15);
    sViewsWithIds.put(R.id.tvError, 16);
    sViewsWithIds.put(R.id.clMaintain, 17);
    sViewsWithIds.put(R.id.tvMaintainLeft, 18);
    sViewsWithIds.put(R.id.tvMaintainRight, 19);
    sViewsWithIds.put(R.id.tvMaintain, 20);
    sViewsWithIds.put(R.id.ivMaintain, 21);
    sViewsWithIds.put(R.id.tvMaintainDetail, 22);
    sViewsWithIds.put(R.id.clSubCategory, 23);
  }

  public BlockChainBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 24 covers slot 0 for the root plus the highest id index, 23.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  public BlockChainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields. The casts follow the superclass parameter
    // order, not slot order, so bindings[8] (banner) comes first and bindings[5] (vLine) comes
    // last.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[8]
        , (android.widget.Button) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[5]
    );
    // headerLayout is bindings[0], the root view. Its lookup tag is cleared once mapping is done.
    this.headerLayout.setTag(null);

    // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Only variable id 15 is accepted. Its value is cast to BlockChainViewModel, so any other type
    // under that id throws ClassCastException, and any other id returns false.
    if (15 == variableId) {
      setViewModel((bbin.mobile.viewmodel.casino.BlockChainViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.casino.BlockChainViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, since the local field count is 0, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to views. This only clears the pending state so that hasPendingBindings
    // turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
