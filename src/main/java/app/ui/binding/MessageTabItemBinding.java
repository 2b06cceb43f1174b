/*
 * Binding base for one message tab row. inflate loads item_message_tab and casts the result, and
 * the constructor keeps a single text view as tvTab.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Only tvTab is kept. The image view passed in is not stored.
 */
public abstract class MessageTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTab;

    /**
     * Same as the four-argument form with the default binding component. When z is true, the row
     * is attached to viewGroup.
     */
    @NonNull
    public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast relies on item_message_tab being bound to this type.
        return (MessageTabItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_tab, viewGroup, z, obj);
    }

    public MessageTabItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgMessageTabItem, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // The parameter named titleText is what callers later reach as tvTab.
        this.tvTab = titleText;
    }
}
