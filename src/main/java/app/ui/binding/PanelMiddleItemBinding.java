/*
 * Abstract data binding for a panel item layout. The constructor stores seven views found in the
 * inflated layout, and two bindable entity fields hold the data that a subclass binds through its
 * setters. The inflate overloads build an instance from layout_panel_middle_item, with the
 * three-argument form supplying the default binding component. The getters only read back whatever
 * the subclass setters last stored.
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

public abstract class PanelMiddleItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public DefaultDataEntity mDefaultEntity;

    @Bindable
    public DefaultDataImgEntity mDefaultImgEntity;

    public PanelMiddleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout panelLayout, ImageView iconImage, ImageView ivRecommend, TextView tvRecommend, TextView tvCategory, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.panelLayout = panelLayout;
        this.iconImage = iconImage;
        this.ivRecommend = ivRecommend;
        this.tvRecommend = tvRecommend;
        this.tvCategory = tvCategory;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setDefaultEntity(@Nullable DefaultDataEntity defaultEntity);

    public abstract void setDefaultImgEntity(@Nullable DefaultDataImgEntity defaultImgEntity);

    @NonNull
    public static PanelMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing DataBindingUtil's default component,
        // which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PanelMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, cast to this
        // type. attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<PanelMiddleItemBinding>inflateInternal(inflater, R.layout.layout_panel_middle_item, root, attachToRoot, component);
    }

  @Nullable
  public DefaultDataEntity getDefaultEntity() {
    return mDefaultEntity;
  }

  @Nullable
  public DefaultDataImgEntity getDefaultImgEntity() {
    return mDefaultImgEntity;
  }
}
