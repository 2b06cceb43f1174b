/*
 * Binds the image list item layout, whose only looked-up view is an ImageView. There are no
 * variables. The constructor maps the ids, passes the image to the base class and requests one
 * pass, and that pass only clears the pending bit.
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
 * Binding for R.layout.layout_image_list_item; the layout binds no variables.
 */
public class ImageOnlyBinding extends ImageListItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list image lands in slot 1 of the mapped array, and the constructor casts it to
    // ImageView.
    sViewsWithIds.put(R.id.listImage, 1);
  }

  @NonNull
  private final View mboundView0;

  public long mDirtyFlags = -1L;

  public ImageOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has two slots: the root at slot 0 and the image at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    // The root is typed as a plain View, so any root view type fits this cast.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single pending bit and schedules a pass.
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
    // The layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to write, a pass only clears the pending bit under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
