/*
 * Abstract base for an item binding that holds an image view, a text view and the root
 * ConstraintLayout. It also has two @Bindable slots, one for a DefaultDataImgEntity and one for a
 * DefaultDataEntity. Subclasses locate the views and pass them to the constructor, which stores
 * them as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity;

public abstract class DefaultDataItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @Bindable
  public DefaultDataImgEntity imgEntity;

  @Bindable
  public DefaultDataEntity dataEntity;

  public DefaultDataItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageBg, TextView textView, ConstraintLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.layoutRoot = layoutRoot;
  }
}
