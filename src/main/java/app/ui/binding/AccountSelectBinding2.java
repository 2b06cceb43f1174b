/*
 * Binds the account-select layout to an AccountSelectViewModel. The constructor finds the views,
 * creates two PositionClickListener instances and schedules a first bind, and executeBindings then
 * attaches those listeners to actionButton and contentLayout. Dirty bits in mDirtyFlags, always
 * accessed under synchronized(this), decide what a bind pass does: 0x2 asks for a full rebind and
 * 0x1 marks a new view model. Clicks come back through onPositionClick, which reads the view model
 * at click time, so a new view model never needs the listeners attached again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.game6.in.r1.R;

/**
 * Concrete binding that forwards clicks to the view model. Each listener carries a source id, and
 * onPositionClick dispatches on that id.
 */
public class AccountSelectBinding2 extends AccountSelectBinding implements PositionClickListener.PositionClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array that mapBindings fills. Slots 3 to 12 come from ids
    // here, while slots 0, 1 and 2 have no entry and are the views whose tags the constructor
    // clears.
    sViewsWithIds.put(R.id.layoutSearch, 3);
    sViewsWithIds.put(R.id.vSearch, 4);
    sViewsWithIds.put(R.id.glLeft, 5);
    sViewsWithIds.put(R.id.glRight, 6);
    sViewsWithIds.put(R.id.layoutCurrentAccountTitle, 7);
    sViewsWithIds.put(R.id.layoutCurrentAccount, 8);
    sViewsWithIds.put(R.id.tvCurrentAccount, 9);
    sViewsWithIds.put(R.id.rlAllTitle, 10);
    sViewsWithIds.put(R.id.rvUserInfo, 11);
    sViewsWithIds.put(R.id.rlBottom, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout layoutRoot;

  @Nullable
  public final android.view.View.OnClickListener clickSearch;

  @Nullable
  public final android.view.View.OnClickListener clickCurrentAccount;

  /**
   * Every bit starts set, and the constructor's call to invalidateAll narrows this to 0x2 before
   * any bind runs.
   */
  public long mDirtyFlags = -1L;
  public AccountSelectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size, one slot for each index from 0 to 12 used by the id table and the
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public AccountSelectBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type held in that slot, or a ClassCastException is thrown at
    // runtime.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.SearchView) bindings[4]
        );
    // Slots 0 to 2 have no id-table entry, so their tags are cleared once the views are held in
    // fields.
    this.actionButton.setTag(null);
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickSearch = new PositionClickListener(this, 2);
    this.clickCurrentAccount = new PositionClickListener(this, 1);
    // Called after both listener fields are assigned, so the first executeBindings pass attaches
    // non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1 bit. This has no effect on the views, because
        // executeBindings acts only on 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, so a view model change alone (0x1) still reports pending work even
      // though no view changes for it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 139 is accepted. For any other id the value is ignored and the method
    // returns false.
    if (139 == variableId) {
      setViewModel((bbin.mobile.viewmodel.member.select.AccountSelectViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.member.select.AccountSelectViewModel ViewModel) {
    this.mAccount = ViewModel;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses, so it cannot be lost between that
      // method's read and its clear.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a change that arrives during this
      // pass sets a fresh bit and triggers another pass, instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit attaches the listeners. A later setViewModel (0x1) skips this step,
    // since the listeners look up mAccount on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(this.clickSearch);
      this.contentLayout.setOnClickListener(this.clickCurrentAccount);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // Listener Stub Implementations

  @Override
  public final void onPositionClick(int sourceId, View view) {
    // The view model is copied into a local so the null check and the call see the same object.
    // With no view model set, clicks do nothing.
    bbin.mobile.viewmodel.member.select.AccountSelectViewModel viewModel = this.mAccount;
      boolean modelNotNull = viewModel != null;
      switch(sourceId) 
      {
        case 2: {
        if (modelNotNull) {
              viewModel.onActionButtonClick();
            }
          break;
        }
        // Source id 1 belongs to clickCurrentAccount, which is set on contentLayout. Any other id
        // falls through the switch with no effect.
        case 1: {
        if (modelNotNull) {
              viewModel.onContentLayoutClick();
            }
          break;
        }
      }
  }
}
