/*
 * Declares the view holder for one bank channel row. The two inflate methods load
 * item_bank_channel through the data-binding library, which builds the concrete subclass and calls
 * the constructor with the views it found. Callers then reach the row through btnChannel and btn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class BankChannelItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout btnChannel;
    @NonNull
    public final TextView btn;

    /**
     * Uses the default binding component. When z is true, the inflated row is also attached to
     * viewGroup.
     */
    @NonNull
    public static BankChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BankChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast works only while item_bank_channel is bound to this type. Pointed at another
        // layout, it throws a ClassCastException at runtime.
        return (BankChannelItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bank_channel, viewGroup, z, obj);
    }

    /**
     * tvBankChannelName is stored as btn. channelButton is accepted but not kept.
     */
    public BankChannelItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvBankChannelName, ConstraintLayout btnChannel, ImageButton channelButton) {
        super(bindingComponent, root, localFieldCount);
        this.btn = tvBankChannelName;
        this.btnChannel = btnChannel;
    }
}
