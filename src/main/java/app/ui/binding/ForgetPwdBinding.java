/*
 * Binds a password-recovery form to a ForgetPwdViewModel in both directions. executeBindings
 * copies the model's three strings into the account, password and captcha fields. It also shows
 * the model's base64 captcha image, which arrives through a LiveData. Three InverseBindingListener
 * fields send each field's edits back into the model. A PositionClickListener on the captcha image
 * calls back into onPositionClick, which asks the model for a new code. A 3-bit dirty mask decides
 * which of these steps each pass runs: LiveData changes set bit 1, setViewModel sets bit 2, and
 * invalidateAll sets bit 4.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import bbin.mobile.viewmodel.login.ForgetPwdViewModel;

import com.game6.in.r1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgetPwdBinding extends ForgetPwdBinding2 implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Runs after the user edits etAccount. It reads the field's current text and stores it as the
     * model's user name. When no view model is set, the edit is dropped.
     */
    public InverseBindingListener accountInputListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ForgetPwdBinding.this.etAccount);
            ForgetPwdViewModel forgetPwdViewModel = ForgetPwdBinding.this.mViewModel;
            if (forgetPwdViewModel != null) {
                forgetPwdViewModel.setUserName(textString);
            }
        }
    };
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener captchaClickListener;
    /**
     * Reads the current text of etCaptcha on each edit and hands it to the view model. It does
     * nothing while mViewModel is null.
     */
    public InverseBindingListener verifyInputListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ForgetPwdBinding.this.etCaptcha);
            ForgetPwdViewModel forgetPwdViewModel = ForgetPwdBinding.this.mViewModel;
            if (forgetPwdViewModel != null) {
                forgetPwdViewModel.setPassword(textString);
            }
        }
    };
    /**
     * Reads the current text of etPassword on each edit and hands it to the view model. It does
     * nothing while mViewModel is null.
     */
    public InverseBindingListener pwdInputListener = new InverseBindingListener() {
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(ForgetPwdBinding.this.etPassword);
            ForgetPwdViewModel forgetPwdViewModel = ForgetPwdBinding.this.mViewModel;
            if (forgetPwdViewModel != null) {
                forgetPwdViewModel.setVerifyCode(textString);
            }
        }
    };

    public ForgetPwdBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 18, includes, viewIds));
    }

    public ForgetPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observed local field. That field is slot 0, which
        // holds the verify image LiveData registered in executeBindings.
        super(bindingComponent, root, 1, (Button) bindings[16], (Button) bindings[17], (TextInputEditText) bindings[1], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2], (Guideline) bindings[15], (Guideline) bindings[5], (Guideline) bindings[6], (ImageView) bindings[4], (TextInputLayout) bindings[9], (TextInputLayout) bindings[12], (TextInputLayout) bindings[11], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[13], (View) bindings[7]);
        this.mDirtyFlags = -1;
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.etCaptcha.setTag(null);
        this.ivCaptcha.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Click id 1 is passed back as viewIndex to onPositionClick. That method reloads the
        // verify code whatever the index.
        this.captchaClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable ForgetPwdViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            // Bit 2 makes the next pass re-read the three strings and re-register the image
            // LiveData from the new model. Property 37 is the same id that setVariable accepts.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    // Dirty bits: 1 = verify image LiveData, 2 = view model, 4 = initial bind.
    public void executeBindings() {
        String str;
        String str3;
        String str4;
        long j;
        // The flags are read and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgetPwdViewModel forgetPwdViewModel = this.mViewModel;
        long j2 = j & 7;
        String str5 = null;
        if (j2 != 0) {
            // Text values are read only for bits 2 and 4. A pass caused only by the LiveData (j =
            // 1) leaves them null and skips the text update below.
            if ((j & 6) != 0) {
                if (forgetPwdViewModel != null) {
                    str5 = forgetPwdViewModel.getVerifyCode();
                    str4 = forgetPwdViewModel.getPassword();
                    str3 = forgetPwdViewModel.getUserName();
                } else {
                    str3 = null;
                    str4 = null;
                }
            } else {
                str4 = null;
                str3 = null;
            }
            LiveData<String> verifyImageBase64Live = forgetPwdViewModel != null ? forgetPwdViewModel.getVerifyImageBase64() : null;
            // The registration is renewed on every pass. With a new model, the old LiveData is
            // replaced. With no model, the null argument removes the observer.
            updateLiveDataRegistration(0, verifyImageBase64Live);
            if (verifyImageBase64Live != null) {
                str = verifyImageBase64Live.getValue();
            } else {
                str = null;
            }
        } else {
            str4 = null;
            str3 = null;
            str = null;
        }
        // TextViewBindingAdapter.setText leaves a field alone when its text is already equal.
        // Writing the model's values back therefore does not restart the edit listeners on each
        // keystroke.
        if ((6 & j) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, str3);
            TextViewBindingAdapter.setText(this.etPassword, str5);
            TextViewBindingAdapter.setText(this.etCaptcha, str4);
        }
        // The watchers and the click listener are attached only on the initial pass (bit 4).
        // setViewModel sets only bit 2, so a later model change does not attach them a second
        // time.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, this.accountInputListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, this.pwdInputListener);
            TextViewBindingAdapter.setTextWatcher(this.etCaptcha, null, null, null, this.verifyInputListener);
            this.ivCaptcha.setOnClickListener(this.captchaClickListener);
        }
        // Example: a LiveData change gives j = 1. Here j & 7 is 1, so the new string reaches
        // bindBase64, while the texts and watchers are skipped.
        if (j2 != 0) {
            BindingAdapters.bindBase64(this.ivCaptcha, str);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 == variableId) {
            setViewModel((ForgetPwdViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the verify image LiveData, is observed. Any other id returns false,
        // and no rebind follows.
        switch (localFieldId) {
            case 0:
                return updateFromLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean updateFromLiveData(LiveData<String> liveData, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting bit 1 and returning true makes the
        // framework schedule a pass that re-reads getValue().
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // There are no entries for slots 1 to 4, which hold the tagged views etAccount, etCaptcha,
        // etPassword and ivCaptcha. Slot 0 is the root.
        sparseIntArray.put(R.id.glLeft, 5);
        viewIds.put(R.id.glRight, 6);
        viewIds.put(R.id.vYellowLine, 7);
        viewIds.put(R.id.tvInputAccountAndPwd, 8);
        viewIds.put(R.id.layoutAccount, 9);
        viewIds.put(R.id.tvDomainCode, 10);
        viewIds.put(R.id.layoutWithdrawalPwd, 11);
        viewIds.put(R.id.layoutSecureCode, 12);
        viewIds.put(R.id.tvSecureCodeImgHint, 13);
        viewIds.put(R.id.tvErrorHint, 14);
        viewIds.put(R.id.glBottom, 15);
        viewIds.put(R.id.btnCancel, 16);
        viewIds.put(R.id.btnSubmit, 17);
    }

    @Override
    public final void onPositionClick(int viewIndex, View view) {
        // A tap on the captcha image arrives here. With no view model set, the tap is ignored.
        ForgetPwdViewModel forgetPwdViewModel = this.mViewModel;
        if (forgetPwdViewModel != null) {
            forgetPwdViewModel.loadVerifyCode();
        }
    }
}
