/*
 * Binding base for a form with text inputs, buttons and many ConstraintLayout containers, plus a
 * bindable LoginPwdViewModel. The constructor receives the layout's views in a fixed order and
 * keeps only a subset as public final fields. The rest, including both guidelines, the
 * TextInputLayouts and the plain Views, are accepted and dropped. The class has no setter for
 * viewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.personal.LoginPwdViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginPwdBinding extends ViewDataBinding {
    @Bindable
    public LoginPwdViewModel viewModel;
    /**
     * These are the only two Button parameters, so their order alone decides which field gets
     * which.
     */
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final Button btnRegister;
    /**
     * Eight containers are kept out of fifteen ConstraintLayout parameters passed in a row. The
     * kept ones are matched purely by position, and a shift by one still compiles.
     */
    @NonNull
    public final ConstraintLayout containerAccountPwd;
    @NonNull
    public final ConstraintLayout containerCaptchaInput;
    @NonNull
    public final ConstraintLayout containerPhone;
    @NonNull
    public final ConstraintLayout containerPwd;
    @NonNull
    public final ConstraintLayout containerVerifySms;
    @NonNull
    public final ConstraintLayout containerVerifySmsTitle;
    @NonNull
    public final ConstraintLayout containerWelcomeTitle;
    @NonNull
    public final ConstraintLayout containerWelcomeTitleTop;
    /**
     * The three TextInputEditText parameters arrive together and map straight across.
     */
    @NonNull
    public final TextInputEditText etAccount;
    @NonNull
    public final TextInputEditText etPwd;
    @NonNull
    public final TextInputEditText etVerifyCaptcha;
    /**
     * Five of the six ImageView parameters are stored; ivVerifyPhone, which follows
     * ivVerifyCaptcha, is not.
     */
    @NonNull
    public final ImageView imgAccountClose;
    @NonNull
    public final ImageView imgPwdClose;
    @NonNull
    public final ImageView imgShowPwd;
    @NonNull
    public final ImageView imgWelcomeLogo;
    @NonNull
    public final ImageView ivVerifyCaptcha;
    /**
     * Eight of fifteen TextView parameters are kept. tvForgetAccount, tvLoginPwd, tvNameTitle,
     * tvRightTitle, tvVerifyCaptcha, tvVerifyPhone and tvWelcomeTitle are dropped, and tvLoginPwd
     * sits between the kept tvForgetPwd and tvCodeNumber.
     */
    @NonNull
    public final TextView tvLoginAccount;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvCodeNumber;
    @NonNull
    public final TextView tvForgetSms;
    @NonNull
    public final TextView tvLoginSms;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvVerifyName;
    @NonNull
    public final TextView tvVerifySms;

    /**
     * Only stores references. Nothing here touches the views, so their state is whatever the
     * layout gave them.
     */
    public LoginPwdBinding(Object bindingComponent, View root, int localFieldCount, Button btnLoginPwd, Button btnRegister, ConstraintLayout containerAccountPwd, ConstraintLayout containerCaptcha, ConstraintLayout containerCaptchaInput, ConstraintLayout containerPhone, ConstraintLayout containerPwd, ConstraintLayout containerRemember, ConstraintLayout containerVerifyPwd, ConstraintLayout containerVerifyPwdInput, ConstraintLayout containerVerifyPwdSms, ConstraintLayout containerVerifySms, ConstraintLayout containerVerifySmsTitle, ConstraintLayout containerWelcomeLogo, ConstraintLayout containerWelcomeTitle, ConstraintLayout containerWelcomeTitleBottom, ConstraintLayout containerWelcomeTitleTop, TextInputEditText etAccount, TextInputEditText etPwd, TextInputEditText etVerifyCaptcha, Guideline guideLeft, Guideline guideRight, ImageView imgAccountClose, ImageView imgPwdClose, ImageView imgShowPwd, ImageView imgWelcomeLogo, ImageView ivVerifyCaptcha, ImageView ivVerifyPhone, TextInputLayout phoneInputLayout, TextInputLayout textInputLayout2, TextInputLayout verifyCaptchaInputLayout, View viewLoginAccount, View viewLoginPwd, View viewLoginSms, TextView tvForgetAccount, TextView tvLoginAccount, TextView tvForgetPwd, TextView tvLoginPwd, TextView tvCodeNumber, TextView tvForgetSms, TextView tvLoginSms, TextView tvMsg, TextView tvNameTitle, TextView tvRightTitle, TextView tvVerifyCaptcha, TextView tvVerifyName, TextView tvVerifyPhone, TextView tvVerifySms, TextView tvWelcomeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnLoginPwd = btnLoginPwd;
        this.btnRegister = btnRegister;
        this.containerAccountPwd = containerAccountPwd;
        this.containerCaptchaInput = containerCaptchaInput;
        this.containerPhone = containerPhone;
        this.containerPwd = containerPwd;
        this.containerVerifySms = containerVerifySms;
        this.containerVerifySmsTitle = containerVerifySmsTitle;
        this.containerWelcomeTitle = containerWelcomeTitle;
        this.containerWelcomeTitleTop = containerWelcomeTitleTop;
        this.etAccount = etAccount;
        this.etPwd = etPwd;
        this.etVerifyCaptcha = etVerifyCaptcha;
        this.imgAccountClose = imgAccountClose;
        this.imgPwdClose = imgPwdClose;
        this.imgShowPwd = imgShowPwd;
        this.imgWelcomeLogo = imgWelcomeLogo;
        this.ivVerifyCaptcha = ivVerifyCaptcha;
        this.tvLoginAccount = tvLoginAccount;
        this.tvForgetPwd = tvForgetPwd;
        this.tvCodeNumber = tvCodeNumber;
        this.tvForgetSms = tvForgetSms;
        this.tvLoginSms = tvLoginSms;
        this.tvMsg = tvMsg;
        this.tvVerifyName = tvVerifyName;
        this.tvVerifySms = tvVerifySms;
    }
}
