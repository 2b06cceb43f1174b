/*
 * Abstract binding for the item_uploading_image layout. It holds the root and a status
 * ConstraintLayout, an included StatusPanelBinding, and three image containers, each with its own
 * close icon. It also holds delete, add and close icons, two LinearLayouts and a status TextView.
 * The constructor stores the views and registers the included binding as a child, and the inflate
 * methods create the layout and cast it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class ItemUploadingImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final StatusPanelBinding includedUpload;

  @NonNull
  public final ConstraintLayout layoutImageOne;

  @NonNull
  public final ConstraintLayout layoutImageTwo;

  @NonNull
  public final ConstraintLayout layoutImageThree;

  @NonNull
  public final ImageView imClose1;

  @NonNull
  public final ImageView imClose2;

  @NonNull
  public final ImageView imClose3;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final LinearLayout llUploadPreview;

  @NonNull
  public final TextView tvStatus;

  /**
   * Every view is located by the concrete subclass and passed in parameter order, and each field
   * takes the argument of the same name.
   */
  public ItemUploadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout clStatus, StatusPanelBinding includedUpload,
      ConstraintLayout layoutImageOne, ConstraintLayout layoutImageTwo,
      ConstraintLayout layoutImageThree, ImageView imClose1, ImageView imClose2,
      ImageView imClose3, ImageView imageExtra, ImageView imageDelete, ImageView imageAdd,
      ImageView imageClose, LinearLayout llUpload, LinearLayout llUploadPreview,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.clStatus = clStatus;
    this.includedUpload = includedUpload;
    // Registers this binding as the container of includedUpload, so rebind requests from the
    // included binding are routed through this one.
    setContainedBinding(this.includedUpload);
    this.layoutImageOne = layoutImageOne;
    this.layoutImageTwo = layoutImageTwo;
    this.layoutImageThree = layoutImageThree;
    this.imClose1 = imClose1;
    this.imClose2 = imClose2;
    this.imClose3 = imClose3;
    this.imageDelete = imageDelete;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.llUpload = llUpload;
    this.llUploadPreview = llUploadPreview;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding class that inflateInternal picks for item_uploading_image
    // is a subclass of this type.
    return (ItemUploadingImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_uploading_image, root, attachToRoot, component);
  }
}
