/*
 * Abstract binding for a sport limit list item that exposes three text views: a sport name, a
 * limit and a balance. Callers create it with inflate, which inflates item_limit_bb_sport and
 * casts the result. The short form passes the default data binding component to the long one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class SportLimitItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView sportNameText;

    @NonNull
    public final TextView limitText;

    @NonNull
    public final TextView balanceText;

    public SportLimitItemBinding(
            Object bindingComponent, View root, int localFieldCount,
            TextView sportNameText,
            TextView limitText,
            TextView balanceText) {

        super(bindingComponent, root, localFieldCount);
        this.sportNameText = sportNameText;
        this.limitText = limitText;
        this.balanceText = balanceText;
    }

    @NonNull
    public static SportLimitItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The default component is whatever DataBindingUtil holds and may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SportLimitItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {

        // The cast holds only if the binding class registered for item_limit_bb_sport extends this
        // type; otherwise it throws ClassCastException.
        return (SportLimitItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_limit_bb_sport, parent, attachToParent, dataBindingComponent);
    }

}
