/*
 * Declares the binding for layout item_in_bank_name, holding its root ConstraintLayout and a
 * TextView, with a bindable bankName string. The inflate methods build it through
 * ViewDataBinding.inflateInternal, and setBankName is abstract, so the concrete subclass decides
 * how bankName reaches the view. getBankName returns the field as it stands, null until something
 * assigns it.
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

import com.game6.in.r1.R;

public abstract class BankNameBinding extends ViewDataBinding {
    @Bindable
    public String bankName;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textBankName;

    /**
     * The parameter bankNameTextView is stored under the name textBankName.
     */
    public BankNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView bankNameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.textBankName = bankNameTextView;
    }

    @NonNull
    public static BankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BankNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BankNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_in_bank_name, root, attachToRoot, component);
    }

    public abstract void setBankName(@Nullable String bankName);

  @Nullable
  public String getBankName() {
    return bankName;
  }
}
