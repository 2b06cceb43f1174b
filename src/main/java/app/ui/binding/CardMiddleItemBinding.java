/*
 * Keeps ready references to the icon, title and root views of the card middle item layout, plus
 * the image and data entities bound into it. Callers get an instance from inflate, which passes
 * the layout id to ViewDataBinding.inflateInternal. A concrete subclass implements the abstract
 * setters that take the entities and a MainViewModel, and the two getters return whatever the
 * entity fields hold.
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

public abstract class CardMiddleItemBinding extends ViewDataBinding {

    /**
     * Both bindable fields are public, so assigning them directly bypasses the subclass setters
     * and any view updates those setters perform.
     */
    @Bindable
    public DefaultDataImgEntity mImageEntity;
    @Bindable
    public DefaultDataEntity mDataEntity;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameter names differ from the fields they fill: spinIcon becomes iconLeft, arrowIcon
     * becomes iconRight and ubtext becomes titleText, so views must arrive in exactly this order.
     */
    public CardMiddleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView spinIcon, ImageView arrowIcon, TextView ubtext, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = spinIcon;
        this.iconRight = arrowIcon;
        this.titleText = ubtext;
        this.rootLayout = rootLayout;
    }

    public abstract void setDataEntity(@Nullable DefaultDataEntity dataEntity);

    public abstract void setImageEntity(@Nullable DefaultDataImgEntity imageEntity);

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @NonNull
    public static CardMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default binding component, so
        // the caller need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardMiddleItemBinding>inflateInternal(inflater, R.layout.layout_card_middle_item, root, attachToRoot, component);
    }

  @Nullable
  public DefaultDataEntity getDataEntity() {
    return mDataEntity;
  }

  @Nullable
  public DefaultDataImgEntity getImageEntity() {
    return mImageEntity;
  }
}
