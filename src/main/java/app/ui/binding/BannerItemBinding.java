/*
 * Abstract binding for a banner item layout that exposes its banner view and its root
 * ConstraintLayout. Callers get an instance through inflate, which inflates item_activity_banner
 * and casts the result to this type. The three-argument form supplies the default data binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;
import com.youth.banner.Banner;

public abstract class BannerItemBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BannerItemBinding(
            Object bindingComponent
            , View root
            , int localFieldCount
            , Banner banner
            , ConstraintLayout constraintLayout) {

        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.rootLayout = constraintLayout;
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is whatever was set through DataBindingUtil.setDefaultComponent,
        // and it may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {

        // inflateInternal returns the binding registered for the layout. The cast succeeds only if
        // that binding class extends this one; otherwise it throws ClassCastException.
        return (BannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_banner, parent, attachToParent, dataBindingComponent);
    }

}
