/*
 * Binds a layout made of a TabLayout, a NoSwipePager and a TextView under a LinearLayout root. The
 * first three go to TabPagerBinding4, and this class keeps the root itself. A FeedBackViewModel is
 * accepted under variable id 34. executeBindings only clears mDirtyFlags, so a bind pass changes
 * no view and the class's work is view lookup plus flag bookkeeping.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class FeedBackBinding extends TabPagerBinding4 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tlFeedBack, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
    sViewsWithIds.put(R.id.tvMaintain, 3);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout layoutRoot;

  public long mDirtyFlags = -1L;
  public FeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0, plus the three views named in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (bbin.mobile.extension.view.NoSwipePager) bindings[2]
        );
    // The root is held by this class rather than the superclass. Its tag is cleared because it has
    // no id-table entry.
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Since executeBindings ignores the bits, setting 0x2 mainly makes hasPendingBindings
        // return true until the scheduled pass runs.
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
    // Only id 34 is accepted, and any other id returns false.
    if (34 == variableId) {
      setViewModel((bbin.mobile.viewmodel.member.feedback.FeedBackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable bbin.mobile.viewmodel.member.feedback.FeedBackViewModel ViewModel) {
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, since the local field count passed to the superclass is 0 and
    // no observable fields are tracked.
    return false;
  }
}
