/*
 * Abstract binding for a large card layout with two images, a title and a root layout, plus two
 * bindable data fields: an entity and an image entity. Callers inflate it through the static
 * inflate methods and supply data through abstract setters that a concrete subclass implements.
 * The getters return the current values of the two bindable fields. setViewModel has no matching
 * field or getter here.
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

public abstract class DefaultCardItemBinding extends ViewDataBinding {
    /**
     * Public and writable from outside; assigning it directly does not request a rebind.
     */
    @Bindable
    public DefaultDataEntity entity;
    @Bindable
    public DefaultDataImgEntity image;

    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public DefaultCardItemBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , ImageView leftImage
            , ImageView rightImage
            , TextView titleText
            , ConstraintLayout root1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        // The layout's root ConstraintLayout arrives as root1 and is stored as rootLayout,
        // separately from the root View given to super.
        this.rootLayout = root1;
    }

    @NonNull
    public static DefaultCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefaultCardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        // Inflates layout_card_big_item; the cast holds only if that layout's binding class
        // extends this type.
        return (DefaultCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_big_item, parent, attachToParent, dataBindingComponent);
    }

    public abstract void setEntity(@Nullable DefaultDataEntity entity);

    public abstract void setImage(@Nullable DefaultDataImgEntity image);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public DefaultDataEntity getEntity() {
    return entity;
  }

  @Nullable
  public DefaultDataImgEntity getImage() {
    return image;
  }
}
