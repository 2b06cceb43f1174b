/*
 * Binds a BalanceEntity into a row of three TextViews inflated from item_drawer_balance. inflate
 * creates the instance through ViewDataBinding.inflateInternal, a concrete subclass implements
 * setBalance, and getBalance reads the stored entity back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.balance.BalanceEntity;

import com.game6.in.r1.R;

public abstract class DrawerBalanceItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView currencyText;
    @NonNull
    public final TextView titleText;

    public DrawerBalanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView balanceText, TextView currencyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
        this.currencyText = currencyText;
        this.titleText = titleText;
    }

    /**
     * Protected, unlike the public bindable fields in the other bindings here, so only subclasses
     * and package code can write it directly. It is declared after the constructor but still
     * starts as null.
     */
    @Bindable
    protected BalanceEntity mBalance;

    public abstract void setBalance(@Nullable BalanceEntity balance);

  @Nullable
  public BalanceEntity getBalance() {
    return mBalance;
  }

    @NonNull
    public static DrawerBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component; the four-argument overload it calls is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerBalanceItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DrawerBalanceItemBinding>inflateInternal(inflater, R.layout.item_drawer_balance, root, attachToRoot, component);
    }

}
