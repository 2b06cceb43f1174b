/*
 * Abstract binding for the layout_pushinner layout, holding a submit button, two
 * ConstraintLayouts, two ImageViews, a ProgressBar and two TextViews. The constructor takes
 * thirteen views and keeps eight of them under this class's own field names. The static inflate
 * methods create the layout and return it cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class LayoutPushinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ConstraintLayout clPushInner;

  @NonNull
  public final ConstraintLayout clPushInnerBottom;

  @NonNull
  public final ImageView ivPushInnerBottom;

  @NonNull
  public final ImageView ivPushInnerType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPushInnerMsg;

  @NonNull
  public final TextView tvPushInnerTitle;

  public LayoutPushinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, ConstraintLayout layoutRoot, ConstraintLayout layoutContent,
      ConstraintLayout layoutTop, ConstraintLayout layoutMessage, ImageView imageIcon,
      ImageView imageClose, ImageView buyStar, ImageView ivClosePush, ProgressBar progressBar,
      TextView textView11, TextView textTitle, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    // Fields are filled by parameter position, not by matching names: clPushInner takes layoutRoot
    // and clPushInnerBottom takes layoutContent. A subclass must therefore pass views in exactly
    // this parameter order.
    this.clPushInner = layoutRoot;
    this.clPushInnerBottom = layoutContent;
    this.ivPushInnerBottom = imageIcon;
    this.ivPushInnerType = ivClosePush;
    this.progressBar = progressBar;
    this.tvPushInnerMsg = textTitle;
    this.tvPushInnerTitle = textMessage;
  }

  @NonNull
  public static LayoutPushinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPushinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding class mapped to layout_pushinner extends this type.
    return (LayoutPushinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pushinner, root, attachToRoot, component);
  }
}
