/*
 * Abstract data binding for a transfer list item layout. It keeps the root ConstraintLayout and
 * two text views, and declares abstract setters for a TransferItem and a TransViewModel that a
 * subclass implements. Only the TransferItem has a bindable field and a getter here. The inflate
 * overloads create the binding from layout_transfer_item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.TransferItem;
import bbin.mobile.viewmodel.member.trans.TransViewModel;

import com.game6.in.r1.R;

public abstract class TransferItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    @Bindable
    public TransferItem mTransferItem;

    protected TransferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        // The title view is stored as amountText and the value view as labelText. Both parameters
        // are TextView, so the order in which callers pass them decides which field gets which
        // view.
        this.amountText = title;
        this.labelText = value;
    }

    public abstract void setTransferItem(@Nullable TransferItem transferItem);

    public abstract void setViewModel(@Nullable TransViewModel viewModel);

    @NonNull
    public static TransferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<TransferItemBinding>inflateInternal(inflater, R.layout.layout_transfer_item, root, attachToRoot, component);
    }

  @Nullable
  public TransferItem getTransferItem() {
    return mTransferItem;
  }
}
