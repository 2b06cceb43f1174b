/*
 * Binds a reply list item. The constructor maps ten slots from the root, passes three
 * ConstraintLayouts, an ImageView and five TextViews to ReplyItemBinding, and keeps the root as a
 * plain View. invalidateAll sets the single dirty bit and requests a rebind. executeBindings
 * writes nothing to the views, so a rebind only clears that bit.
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
 * Binding for R.layout.item_my_reply; the layout binds no variables.
 */
public class MessageReadBinding extends ReplyItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 follow the argument order of the super call below; reorder both together or the
    // casts pick the wrong views.
    sViewsWithIds.put(R.id.root, 1);
    sViewsWithIds.put(R.id.panel_reply_image, 2);
    sViewsWithIds.put(R.id.panel_detail, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.nameText, 5);
    sViewsWithIds.put(R.id.timeText, 6);
    sViewsWithIds.put(R.id.likeText, 7);
    sViewsWithIds.put(R.id.replyCounterText, 8);
    sViewsWithIds.put(R.id.replyText, 9);
  }

  @NonNull
  private final View mboundView0;

  /**
   * -1 sets every bit, so the binding reports pending work until its first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public MessageReadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the root plus nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MessageReadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // The root is cast only to View, so any root view type passes here.
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is all there is to track, since the layout has no variables.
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
    // No variable id is recognised; every call returns false and stores nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
