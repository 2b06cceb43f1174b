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

/**
 * Abstract binding for item_uploading_image. It holds three image slots with their containers, the
 * add, delete and close controls, two tip rows and an included status panel.
 */
public abstract class ItemUploadingImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final StatusPanelBinding includedUpload;

  @NonNull
  public final ConstraintLayout layoutImageOne;

  @NonNull
  public final ConstraintLayout layoutImageTwo;

  @NonNull
  public final ConstraintLayout layoutImageThree;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutTipsOne;

  @NonNull
  public final LinearLayout layoutTipsTwo;

  @NonNull
  public final TextView textTips;

  public ItemUploadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutContent, StatusPanelBinding includedUpload,
      ConstraintLayout layoutImageOne, ConstraintLayout layoutImageTwo,
      ConstraintLayout layoutImageThree, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageExtra, ImageView imageDelete, ImageView imageAdd,
      ImageView imageClose, LinearLayout layoutTipsOne, LinearLayout layoutTipsTwo,
      TextView textTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutContent = layoutContent;
    this.includedUpload = includedUpload;
    // Links the included panel's binding to this one. This lets the panel's rebinds be driven
    // through this binding instead of running on their own.
    setContainedBinding(this.includedUpload);
    this.layoutImageOne = layoutImageOne;
    this.layoutImageTwo = layoutImageTwo;
    this.layoutImageThree = layoutImageThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageDelete = imageDelete;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.layoutTipsOne = layoutTipsOne;
    this.layoutTipsTwo = layoutTipsTwo;
    this.textTips = textTips;
  }

  @NonNull
  public static ItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as every other inflate helper here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUploadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on item_uploading_image mapping to a subclass of this binding.
    return (ItemUploadingImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_uploading_image, root, attachToRoot, component);
  }
}
