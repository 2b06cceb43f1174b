/*
 * Binds the main tab layout to a MainTabViewModel and wires one click path. The constructor finds
 * seven views, creates a PositionClickListener with source id 1 and schedules a first bind.
 * executeBindings attaches that listener to actionButton when the full-rebind bit 0x2 is set. A
 * click reaches onPositionClick, which calls signalRefresh on the current view model if one is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.game6.in.r1.R;

public class MainTabBinding2 extends MainTabBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 come from ids. Slots 0 and 1 are not listed, and the constructor clears the
    // tags on the root and on actionButton.
    sViewsWithIds.put(R.id.clFragments, 2);
    sViewsWithIds.put(R.id.flFragments, 3);
    sViewsWithIds.put(R.id.navView, 4);
    sViewsWithIds.put(R.id.clApiBottom, 5);
    sViewsWithIds.put(R.id.btnLeft, 6);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public long mDirtyFlags = -1L;
  public MainTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MainTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // Called after clickListener is assigned, so the first bind pass attaches a non-null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1 bit. executeBindings acts only on 0x2, so nothing
        // is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A pending 0x1 alone still counts, even though no view changes for it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 139 is the only one accepted, and other ids return false.
    if (139 == variableId) {
      setViewModel((bbin.mobile.viewmodel.main.MainTabViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.main.MainTabViewModel ViewModel) {
    this.mMainTab = ViewModel;
    synchronized(this) {
      // 0x1 marks a new view model. No view changes for it, because the listener reads this.mMainTab at
      // click time.
      mDirtyFlags |= 0x1L;
    }
    // Notifies this binding's observers with the same property id that setVariable accepts, then
    // schedules a pass.
    notifyPropertyChanged(139);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen in one locked step, so a bit set during the pass triggers a
      // later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full rebind attaches the listener. Replacing the view model leaves the listener in
    // place.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.clickListener);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // Listener Stub Implementations

  @Override
  public final void onPositionClick(int sourceId, View view) {
    // Read once into a local so the check and the call use the same object. With no view model, a
    // click does nothing.
    bbin.mobile.viewmodel.main.MainTabViewModel viewModel = this.mMainTab;
      boolean modelNotNull = viewModel != null;
      if (modelNotNull) {
        viewModel.signalRefresh();
      }
  }
}
