/*
 * Binds layout_panel_small_two_item, a panel with two slots, each with a container and a title,
 * plus two more images and left and right label icons. Four bindable values feed it, one image
 * entity and one data entity per slot. Callers inflate the layout, set the values through the
 * abstract setters of a concrete subclass, and read each one back through its getter. It has the
 * same views and entity fields as CardSmallTwoItemBinding but no view model.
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

import com.game6.in.r1.R;

public abstract class PanelSmallTwoItemBinding extends ViewDataBinding {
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

  /**
   * Image entities and data entities are separate bindable values, so a slot can be only partly
   * set; every setter accepts null.
   */
  @Bindable
  public DefaultDataImgEntity firstImgEntity;

  @Bindable
  public DefaultDataImgEntity secondImgEntity;

  @Bindable
  public DefaultDataEntity firstEntity;

  @Bindable
  public DefaultDataEntity secondEntity;

  /**
   * Stores the eight views in the order they are passed. Swapping two arguments of the same type,
   * such as firstTitle and secondTitle, would still compile but bind the wrong views.
   */
  public PanelSmallTwoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static PanelSmallTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the overload below with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PanelSmallTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates layout_panel_small_two_item and casts the binding. The type argument fixes the
    // return type, so the call site needs no cast.
    return ViewDataBinding.<PanelSmallTwoItemBinding>inflateInternal(inflater, R.layout.layout_panel_small_two_item, parent, attachToParent, component);
  }

  public abstract void setFirstImgEntity(@Nullable DefaultDataImgEntity firstImgEntity);

  public abstract void setSecondImgEntity(@Nullable DefaultDataImgEntity secondImgEntity);

  public abstract void setFirstEntity(@Nullable DefaultDataEntity firstEntity);

  public abstract void setSecondEntity(@Nullable DefaultDataEntity secondEntity);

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
