package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.RegisterCGPayResult;
import bbin.mobile.viewmodel.login.RegisterViewModel;

/**
 * The CGPay check result included in the registration form; the form hands it its view model and
 * the latest result.
 */
public abstract class ItemCgPayBindingResultBinding extends ViewDataBinding {
    @Bindable
    public RegisterViewModel mViewModel;

    @Bindable
    public RegisterCGPayResult mCgPayResult;

    public ItemCgPayBindingResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

    public abstract void setCgPayResult(@Nullable RegisterCGPayResult cgPayResult);
}
