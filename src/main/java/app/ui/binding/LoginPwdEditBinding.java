/*
 * Maps the 25 views of the form into final fields, then waits. Nothing is wired until setVariable
 * stores a view model and the requested rebind runs executeBindings, which attaches the watchers
 * and the click handler exactly once. listenersSet and the view model are the only binding state,
 * and hasPendingBindings is derived from both.
 */
package app.ui.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.common.text.TextWatcherAdapter;
import bbin.mobile.viewmodel.member.personal.LoginPwdViewModel;

import com.game6.in.r1.R;

/**
 * Binding of the log-in password change form (fragment_login_pwd_edit). The three password fields
 * write their text into loginPwdViewModel (variable 65) as they change, and the submit button asks
 * it to check and send the change.
 */
public class LoginPwdEditBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The array order is the slot order: the private constructor reads bindings[i + 1] for
        // ids[i], so inserting an id means shifting every later cast.
        int[] ids = {R.id.clOldPwd, R.id.etOldPwd, R.id.clNewPwd, R.id.etNewPwd, R.id.clNewPwdHint,
                R.id.clearPasswordIcon, R.id.passwordLabel, R.id.showPasswordIcon, R.id.captchaLabel,
                R.id.logoIcon, R.id.registerText, R.id.captchaImage, R.id.hintText, R.id.tipText,
                R.id.tvEnhanceHint, R.id.clVerifyPasswordSymbolInfo, R.id.clPasswordErrorHintInfo,
                R.id.clVerifyAccountPasswordSameInfo, R.id.clConfirmPwd, R.id.etConfirmPwd,
                R.id.ivConfirmPwdState, R.id.tvConfirmPwdHint, R.id.tvPwdModified, R.id.btnSubmit};
        for (int i = 0; i < ids.length; i++) {
            // Slot 0 is reserved for the root clAll, so ids start at 1. For example, R.id.etOldPwd
            // at index 1 gets slot 2, matching etOldPwd = (EditText) bindings[2].
            sViewsWithIds.put(ids[i], i + 1);
        }
    }

    @NonNull public final ConstraintLayout clAll;
    @NonNull public final ConstraintLayout clOldPwd;
    @NonNull public final EditText etOldPwd;
    @NonNull public final ConstraintLayout clNewPwd;
    @NonNull public final EditText etNewPwd;
    @NonNull public final ConstraintLayout clNewPwdHint;
    @NonNull public final ImageView clearPasswordIcon;
    @NonNull public final TextView passwordLabel;
    @NonNull public final ImageView showPasswordIcon;
    @NonNull public final TextView captchaLabel;
    @NonNull public final ImageView logoIcon;
    @NonNull public final TextView registerText;
    @NonNull public final ImageView captchaImage;
    @NonNull public final TextView hintText;
    @NonNull public final TextView tipText;
    @NonNull public final TextView tvEnhanceHint;
    @NonNull public final ConstraintLayout clVerifyPasswordSymbolInfo;
    @NonNull public final ConstraintLayout clPasswordErrorHintInfo;
    @NonNull public final ConstraintLayout clVerifyAccountPasswordSameInfo;
    @NonNull public final ConstraintLayout clConfirmPwd;
    @NonNull public final EditText etConfirmPwd;
    @NonNull public final ImageView ivConfirmPwdState;
    @NonNull public final TextView tvConfirmPwdHint;
    @NonNull public final TextView tvPwdModified;
    @NonNull public final Button btnSubmit;

    /**
     * Null until setVariable(65, ...) runs. The listeners read this field at each event, so a
     * later setVariable with another model redirects them.
     */
    @Nullable
    private LoginPwdViewModel loginPwdViewModel;

    /**
     * Once true it never resets, so listeners are attached at most once per binding.
     */
    private boolean listenersSet;

    public LoginPwdEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root plus the 24 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private LoginPwdEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the view model is not observed, so its changes never reach the views.
        super(bindingComponent, root, 0);
        clAll = (ConstraintLayout) bindings[0];
        clOldPwd = (ConstraintLayout) bindings[1];
        etOldPwd = (EditText) bindings[2];
        clNewPwd = (ConstraintLayout) bindings[3];
        etNewPwd = (EditText) bindings[4];
        clNewPwdHint = (ConstraintLayout) bindings[5];
        clearPasswordIcon = (ImageView) bindings[6];
        passwordLabel = (TextView) bindings[7];
        showPasswordIcon = (ImageView) bindings[8];
        captchaLabel = (TextView) bindings[9];
        logoIcon = (ImageView) bindings[10];
        registerText = (TextView) bindings[11];
        captchaImage = (ImageView) bindings[12];
        hintText = (TextView) bindings[13];
        tipText = (TextView) bindings[14];
        tvEnhanceHint = (TextView) bindings[15];
        clVerifyPasswordSymbolInfo = (ConstraintLayout) bindings[16];
        clPasswordErrorHintInfo = (ConstraintLayout) bindings[17];
        clVerifyAccountPasswordSameInfo = (ConstraintLayout) bindings[18];
        clConfirmPwd = (ConstraintLayout) bindings[19];
        etConfirmPwd = (EditText) bindings[20];
        ivConfirmPwdState = (ImageView) bindings[21];
        tvConfirmPwdHint = (TextView) bindings[22];
        tvPwdModified = (TextView) bindings[23];
        btnSubmit = (Button) bindings[24];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only requests a pass. It does not reset listenersSet, so no watcher is added twice.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between setting a view model and the first pass that attaches the listeners;
        // with no view model, nothing is pending.
        return !listenersSet && loginPwdViewModel != null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 65 is the id the mapper names loginPwdViewModel.
        if (65 != variableId) {
            return false;
        }
        // Throws ClassCastException for any non-null object that is not a LoginPwdViewModel; null
        // is accepted.
        loginPwdViewModel = (LoginPwdViewModel) variable;
        // Schedules executeBindings, so the listeners get attached if they are not already.
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs once the view model is set: the fields' watchers come before any the screen adds, so
     * the view model holds the text when the screen's watchers read it.
     */
    @Override
    protected void executeBindings() {
        if (listenersSet || loginPwdViewModel == null) {
            return;
        }
        // Set first, so every later pass returns at the guard above.
        listenersSet = true;
        etOldPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // String.valueOf turns the Editable into a plain snapshot of the current text.
                loginPwdViewModel.setOldPassword(String.valueOf(s));
            }
        });
        etNewPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                loginPwdViewModel.setNewPassword(String.valueOf(s));
            }
        });
        etConfirmPwd.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                loginPwdViewModel.setConfirmPassword(String.valueOf(s));
            }
        });
        // The lambda reads the field at click time, so it uses whichever view model is set then.
        btnSubmit.setOnClickListener(v -> loginPwdViewModel.emitCodeSendSuccess());
    }
}
