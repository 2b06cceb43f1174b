/*
 * Builds the password log-in screen's binding. The static table gives each of 49 view ids a slot,
 * and mapBindings fills an array of 50 views with the root at slot 0. The private constructor then
 * casts each slot to the type the parent LoginPwdBinding constructor expects. Afterwards the
 * parent's fields are used directly, and the dirty flag only records that the one empty binding
 * pass has yet to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.game6.in.r1.R;

/**
 * Binds fragment_login_pwd: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class LoginPwdBinding2 extends LoginPwdBinding {

    /**
     * There are no included layouts, so only the id table guides mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 49 without gaps, and each slot number must match the index the
        // private constructor casts. For example, etAccount at 18 becomes bindings[18] cast to
        // TextInputEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnLoginPwd, 1);
        sViewsWithIds.put(R.id.btnRegister, 2);
        sViewsWithIds.put(R.id.containerAccountPwd, 3);
        sViewsWithIds.put(R.id.containerCaptcha, 4);
        sViewsWithIds.put(R.id.containerCaptchaInput, 5);
        sViewsWithIds.put(R.id.containerPhone, 6);
        sViewsWithIds.put(R.id.containerPwd, 7);
        sViewsWithIds.put(R.id.containerRemember, 8);
        sViewsWithIds.put(R.id.containerVerifyPwd, 9);
        sViewsWithIds.put(R.id.containerVerifyPwdInput, 10);
        sViewsWithIds.put(R.id.containerVerifyPwdSms, 11);
        sViewsWithIds.put(R.id.containerVerifySms, 12);
        sViewsWithIds.put(R.id.containerVerifySmsTitle, 13);
        sViewsWithIds.put(R.id.containerWelcomeLogo, 14);
        sViewsWithIds.put(R.id.containerWelcomeTitle, 15);
        sViewsWithIds.put(R.id.containerWelcomeTitleBottom, 16);
        sViewsWithIds.put(R.id.containerWelcomeTitleTop, 17);
        sViewsWithIds.put(R.id.etAccount, 18);
        sViewsWithIds.put(R.id.etPwd, 19);
        sViewsWithIds.put(R.id.etVerifyCaptcha, 20);
        sViewsWithIds.put(R.id.guideLeft, 21);
        sViewsWithIds.put(R.id.guideRight, 22);
        sViewsWithIds.put(R.id.imgAccountClose, 23);
        sViewsWithIds.put(R.id.imgPwdClose, 24);
        sViewsWithIds.put(R.id.imgShowPwd, 25);
        sViewsWithIds.put(R.id.imgWelcomeLogo, 26);
        sViewsWithIds.put(R.id.ivVerifyCaptcha, 27);
        sViewsWithIds.put(R.id.ivVerifyPhone, 28);
        sViewsWithIds.put(R.id.phoneInputLayout, 29);
        sViewsWithIds.put(R.id.textInputLayout2, 30);
        sViewsWithIds.put(R.id.verifyCaptchaInputLayout, 31);
        sViewsWithIds.put(R.id.viewLoginAccount, 32);
        sViewsWithIds.put(R.id.viewLoginPwd, 33);
        sViewsWithIds.put(R.id.viewLoginSms, 34);
        sViewsWithIds.put(R.id.tvForgetAccount, 35);
        sViewsWithIds.put(R.id.tvLoginAccount, 36);
        sViewsWithIds.put(R.id.tvForgetPwd, 37);
        sViewsWithIds.put(R.id.tvLoginPwd, 38);
        sViewsWithIds.put(R.id.tvCodeNumber, 39);
        sViewsWithIds.put(R.id.tvForgetSms, 40);
        sViewsWithIds.put(R.id.tvLoginSms, 41);
        sViewsWithIds.put(R.id.tvMsg, 42);
        sViewsWithIds.put(R.id.tvNameTitle, 43);
        sViewsWithIds.put(R.id.tvRightTitle, 44);
        sViewsWithIds.put(R.id.tvVerifyCaptcha, 45);
        sViewsWithIds.put(R.id.tvVerifyName, 46);
        sViewsWithIds.put(R.id.tvVerifyPhone, 47);
        sViewsWithIds.put(R.id.tvVerifySms, 48);
        sViewsWithIds.put(R.id.tvWelcomeTitle, 49);
    }

    /**
     * The root view from slot 0, kept so its plain tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll in the constructor replaces them with the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public LoginPwdBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 slots: the root at 0 plus the 49 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private LoginPwdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing here is observed. The casts follow slot order,
        // so an id mapped to the wrong slot either fails with a ClassCastException or lands in the
        // wrong parent field.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (TextInputEditText) bindings[18]
                , (TextInputEditText) bindings[19]
                , (TextInputEditText) bindings[20]
                , (Guideline) bindings[21]
                , (Guideline) bindings[22]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (ImageView) bindings[26]
                , (ImageView) bindings[27]
                , (ImageView) bindings[28]
                , (TextInputLayout) bindings[29]
                , (TextInputLayout) bindings[30]
                , (TextInputLayout) bindings[31]
                , (View) bindings[32]
                , (View) bindings[33]
                , (View) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                , (TextView) bindings[41]
                , (TextView) bindings[42]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[45]
                , (TextView) bindings[46]
                , (TextView) bindings[47]
                , (TextView) bindings[48]
                , (TextView) bindings[49]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding under a separate key so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules a binding pass that later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id, including ids other bindings accept, so a caller that checks
        // the result sees the variable was ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag; the views keep whatever state the screen's code gives them.
            mDirtyFlags = 0;
        }
    }
}
