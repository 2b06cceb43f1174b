/*
 * Abstract binding that keeps two Buttons, two ConstraintLayouts, two EditTexts and a TextView
 * from its layout as final fields, plus a @Bindable WithdrawalPwdViewModel. The constructor builds
 * ViewDataBinding from the component, root and observed-field count, then assigns each kept field
 * from a positional argument. Which view a field holds is fixed by argument position alone, so
 * reordering the arguments changes what every field refers to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.personal.WithdrawalPwdViewModel;

public abstract class WithdrawalPwdBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout pwdLayout;
    @NonNull
    public final ConstraintLayout clOldPwd;
    @NonNull
    public final EditText etOldPwd;
    @NonNull
    public final EditText etNewPwd;
    @NonNull
    public final TextView tvOldPwd;
    @Bindable
    public WithdrawalPwdViewModel mWithdrawalPwd;

    public WithdrawalPwdBinding(Object bindingComponent, View root, int localFieldCount
        , Button confirmButton2
        , Button cancelButton2
        , ConstraintLayout confirmLayout
        , ConstraintLayout constraintLayout
        , ConstraintLayout pwdLayout2
        , EditText confirmInput
        , EditText passwordInput
        , Guideline guideline
        , Guideline guideline2
        , TextView noteText
        , TextView errorText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = confirmButton2;
        this.confirmButton = cancelButton2;
        this.pwdLayout = confirmLayout;
        // clOldPwd takes the third ConstraintLayout argument.
        this.clOldPwd = pwdLayout2;
        this.etOldPwd = passwordInput;
        this.etNewPwd = confirmInput;
        this.tvOldPwd = errorText;
    }
}
