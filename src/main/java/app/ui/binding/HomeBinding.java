/*
 * Binds the home screen layout and keeps one text view, tvBalance, in step with a LiveData from
 * HomeViewModel. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the flags under the lock, calls getBalanceText() on the
 * view model, registers that LiveData as local field 0 and writes its current value into
 * tvBalance. Later LiveData changes come back through onFieldChange to onAnnounceChanged, which
 * sets bit 0x1 so the next pass rebinds the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class HomeBinding extends HomeFragmentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.svAll, 2);
    sViewsWithIds.put(R.id.banner, 3);
    sViewsWithIds.put(R.id.llAccountNBalance, 4);
    sViewsWithIds.put(R.id.tvUserAccount, 5);
    sViewsWithIds.put(R.id.llMiddleView, 6);
    sViewsWithIds.put(R.id.clLower, 7);
    sViewsWithIds.put(R.id.flow, 8);
    sViewsWithIds.put(R.id.layoutAnnounce, 9);
    sViewsWithIds.put(R.id.tvAnnounce, 10);
    sViewsWithIds.put(R.id.radioGroup, 11);
    sViewsWithIds.put(R.id.vpGame, 12);
    sViewsWithIds.put(R.id.btnNews, 13);
  }

  public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the root, tvBalance and the 12 mapped ids.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: observed field 0 is the balance LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (com.youth.banner.Banner) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.helper.widget.Flow) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.RadioGroup) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ScrollView) bindings[2]
        , (bbin.mobile.extension.view.ScrollTextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (bbin.mobile.ui.view.verticalviewpager.CustomVerticalViewPager) bindings[12]
    );
    this.clAll.setTag(null);
    // tvBalance is slot 1. mapBindings finds it by its tag rather than by an id in the table, so
    // that tag is cleared here along with the root's.
    this.tvBalance.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 means full invalidation. It falls inside the 0x7 mask, so the next executeBindings
      // rebinds tvBalance.
      mDirtyFlags = 4;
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
    // Id 44 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
    // false.
    if (44 == variableId) {
      setViewModel((bbin.mobile.viewmodel.home.HomeViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.home.HomeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 records a new view model so that executeBindings fetches its LiveData again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the LiveData registered in executeBindings. Unknown ids return false.
      case 0 :
        return onAnnounceChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  public final boolean onAnnounceChanged(androidx.lifecycle.LiveData<java.lang.String> MAnnounce, int fieldId) {
    // Only fieldId 0 marks the text dirty. Returning true tells the base class that the change
    // needs a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so flags set while the rest of this pass runs
      // are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxMAnnounceGetValue = null;
    bbin.mobile.viewmodel.home.HomeViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> MAnnounce = null;

    // The 0x7 mask covers all three bits. For example, after setViewModel the flags are 0x2, 0x2 &
    // 0x7 is nonzero, so the LiveData is fetched and bound.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          MAnnounce = viewModel.getBalanceText();
        }
        // Runs even when MAnnounce is null, so a LiveData observed earlier is dropped when the
        // view model is gone.
        updateLiveDataRegistration(0, MAnnounce);


        if (MAnnounce != null) {
          androidxDatabindingViewDataBindingSafeUnboxMAnnounceGetValue = MAnnounce.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With a null view model or a null LiveData value this passes null, so tvBalance is emptied
      // rather than keeping its old text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, androidxDatabindingViewDataBindingSafeUnboxMAnnounceGetValue);
    }
  }
}
