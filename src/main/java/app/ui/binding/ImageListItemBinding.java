/*
 * Exposes the single image view of the image list item layout and inflates that layout. The short
 * inflate overload fills in the default binding component and passes it to the deprecated one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class ImageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one; the overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_image_list_item and returns the binding for the new
    // view; attachToRoot decides whether that view is added to root.
    return ViewDataBinding.<ImageListItemBinding>inflateInternal(inflater, R.layout.layout_image_list_item, root, attachToRoot, component);
  }
}
