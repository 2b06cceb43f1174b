/*
 * Binds layout_card_small_two_item, which has two entries side by side, each with a container and
 * a title, plus two images and left and right label icons. Five bindable values feed it: an image
 * entity and a data entity for each of the first and second slots, and a MainViewModel shared with
 * the layout. Callers inflate the layout, set the values through the abstract setters that a
 * concrete subclass implements, and read the entities back through the getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;

import com.game6.in.r1.R;

public abstract class CardSmallTwoItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftIconLabel;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView ivRightIconLabel;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @Bindable
  public DefaultDataImgEntity firstImgEntity;

  @Bindable
  public DefaultDataImgEntity secondImgEntity;

  @Bindable
  public DefaultDataEntity firstEntity;

  @Bindable
  public DefaultDataEntity secondEntity;

  /**
   * Only a setter is declared for this value, so other code reads it through the public field.
   */
  @Bindable
  public MainViewModel mainViewModel;

  public CardSmallTwoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftIconLabel, ImageView secondImage, ImageView thirdImage, ImageView ivRightIconLabel,
      ConstraintLayout firstContainer, ConstraintLayout secondContainer, TextView firstTitle,
      TextView secondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftIconLabel = ivLeftIconLabel;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.ivRightIconLabel = ivRightIconLabel;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
  }

  @NonNull
  public static CardSmallTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same delegation as the other inflate overloads, passing DataBindingUtil's default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSmallTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and casts the resulting binding to this type, so the
    // layout must be a data-binding layout for the cast to hold.
    return ViewDataBinding.<CardSmallTwoItemBinding>inflateInternal(inflater, R.layout.layout_card_small_two_item, parent, attachToParent, component);
  }

  public abstract void setFirstImgEntity(@Nullable DefaultDataImgEntity firstImgEntity);

  public abstract void setSecondImgEntity(@Nullable DefaultDataImgEntity secondImgEntity);

  public abstract void setFirstEntity(@Nullable DefaultDataEntity firstEntity);

  public abstract void setSecondEntity(@Nullable DefaultDataEntity secondEntity);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public DefaultDataImgEntity getFirstImgEntity() {
    return firstImgEntity;
  }

  @Nullable
  public DefaultDataImgEntity getSecondImgEntity() {
    return secondImgEntity;
  }

  @Nullable
  public DefaultDataEntity getFirstEntity() {
    return firstEntity;
  }

  @Nullable
  public DefaultDataEntity getSecondEntity() {
    return secondEntity;
  }
}
