/*
 * Fills three password fields from a PasswordEditorViewModel and copies each field's edits back
 * through plain setters. The saved texts come from ordinary getters, not LiveData, so nothing is
 * observed. They are re-read only when setViewModel sets bit 0 or invalidateAll sets bit 1. On a
 * full rebind, executeBindings also attaches three InverseBindingListeners that call into
 * whichever view model is current when text changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.viewmodel.main.PasswordEditorViewModel;

import com.game6.in.r1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PasswordEditorBinding2 extends PasswordEditorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * 43 slots in total: the root at 0, the three tagged inputs at 1 to 3, and the views listed
     * here by id at 4 to 42.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glLeft, 4);
        sViewsWithIds.put(R.id.glRight, 5);
        sViewsWithIds.put(R.id.tvEditorHint, 6);
        sViewsWithIds.put(R.id.layoutOldPassword, 7);
        sViewsWithIds.put(R.id.layoutNewPassword, 8);
        sViewsWithIds.put(R.id.clPasswordErrorHintInfo, 9);
        sViewsWithIds.put(R.id.ivPasswordErrorHint, 10);
        sViewsWithIds.put(R.id.tvPasswordErrorHint, 11);
        sViewsWithIds.put(R.id.clPasswordHintInfo, 12);
        sViewsWithIds.put(R.id.tvPasswordHintTitle, 13);
        sViewsWithIds.put(R.id.clPasswordHint1Info, 14);
        sViewsWithIds.put(R.id.ivPasswordHint1, 15);
        sViewsWithIds.put(R.id.tvPasswordHint1, 16);
        sViewsWithIds.put(R.id.clPasswordHint2Info, 17);
        sViewsWithIds.put(R.id.ivPasswordHint2, 18);
        sViewsWithIds.put(R.id.tvPasswordHint2, 19);
        sViewsWithIds.put(R.id.clPasswordHint3Info, 20);
        sViewsWithIds.put(R.id.ivPasswordHint3, 21);
        sViewsWithIds.put(R.id.tvPasswordHint3, 22);
        sViewsWithIds.put(R.id.clPasswordHint4Info, 23);
        sViewsWithIds.put(R.id.ivPasswordHint4, 24);
        sViewsWithIds.put(R.id.tvPasswordHint4, 25);
        sViewsWithIds.put(R.id.tvEnhanceHint, 26);
        sViewsWithIds.put(R.id.clVerifyPasswordSameInfo, 27);
        sViewsWithIds.put(R.id.tvVerifyPasswordSame, 28);
        sViewsWithIds.put(R.id.clVerifyPasswordSymbolInfo, 29);
        sViewsWithIds.put(R.id.tvVerifyPasswordSymbol, 30);
        sViewsWithIds.put(R.id.clVerifyAccountPasswordSameInfo, 31);
        sViewsWithIds.put(R.id.tvVerifyAccountPasswordSame, 32);
        sViewsWithIds.put(R.id.layoutConfirmPassword, 33);
        sViewsWithIds.put(R.id.clConfirmPasswordHintInfo, 34);
        sViewsWithIds.put(R.id.tv_confirmPasswordHint, 35);
        sViewsWithIds.put(R.id.layoutDelay, 36);
        sViewsWithIds.put(R.id.tvChooseText, 37);
        sViewsWithIds.put(R.id.dayGroup, 38);
        sViewsWithIds.put(R.id.radioButton1, 39);
        sViewsWithIds.put(R.id.radioButton2, 40);
        sViewsWithIds.put(R.id.btnCancel, 41);
        sViewsWithIds.put(R.id.btnSubmit, 42);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Inverse binding: pushes edited text back into the view model
    public InverseBindingListener oldPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text from inputOne goes to setSavedConfirmPwd, the same value that executeBindings
            // writes into inputOne from getSavedConfirmPwd, so the field round-trips.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputOne);
            PasswordEditorViewModel viewModel = PasswordEditorBinding2.this.mViewModel;
            // With no view model set, the edit stays in the view and reaches no setter.
            Boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSavedConfirmPwd(callbackArg_0);
            }
        }
    };
    /**
     * inputTwo is paired with the saved new password in both directions.
     */
    public InverseBindingListener newPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputTwo);
            PasswordEditorViewModel viewModel = PasswordEditorBinding2.this.mViewModel;
            Boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSavedNewPwd(callbackArg_0);
            }
        }
    };
    /**
     * inputThree is paired with setSavedOldPwd here and with getSavedOldPwd in executeBindings.
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputThree);
            PasswordEditorViewModel viewModel = PasswordEditorBinding2.this.mViewModel;
            Boolean viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModel.setSavedOldPwd(callbackArg_0);
            }
        }
    };
    // Bit 0: viewModel changed, bit 1: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PasswordEditorBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    public PasswordEditorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, because nothing read here is LiveData or Observable.
        super(bindingComponent, root, 0, (Button) bindings[41], (Button) bindings[42], (ConstraintLayout) bindings[34],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[29],
                (RadioGroup) bindings[38], (TextInputEditText) bindings[3], (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[1], (Guideline) bindings[4], (Guideline) bindings[5],
                (ImageView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[18], (ImageView) bindings[21],
                (ImageView) bindings[24], (TextInputLayout) bindings[33], (ConstraintLayout) bindings[36],
                (TextInputLayout) bindings[8], (TextInputLayout) bindings[7], (RadioButton) bindings[39],
                (RadioButton) bindings[40], (TextView) bindings[37], (TextView) bindings[35], (TextView) bindings[6],
                (TextView) bindings[26], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[19],
                (TextView) bindings[22], (TextView) bindings[25], (TextView) bindings[13], (TextView) bindings[32],
                (TextView) bindings[28], (TextView) bindings[30]);
        // The three tagged inputs have the tags used for mapping cleared once they are held in
        // fields.
        inputOne.setTag(null);
        inputTwo.setTag(null);
        inputThree.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // invalidateAll runs last, after every view field is assigned, because it requests a
        // rebind that writes into those views.
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PasswordEditorViewModel viewModel) {
        // Any view model, null included, sets bit 0 and makes the next pass rewrite all three
        // fields; with null, each field is set to null, which empties it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 86 matches the id that setVariable accepts.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps a bit set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordEditorViewModel viewModel = this.mViewModel;
        String viewModelOldPwdGet;
        String viewModelNewPwdGet;
        String viewModelConfirmPwdGet;

        // Mask 0x3 means either bit triggers a read; with no view model all three values stay
        // null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelOldPwdGet = viewModel.getSavedOldPwd();
            viewModelNewPwdGet = viewModel.getSavedNewPwd();
            viewModelConfirmPwdGet = viewModel.getSavedConfirmPwd();
        } else {
            viewModelConfirmPwdGet = null;
            viewModelOldPwdGet = null;
            viewModelNewPwdGet = null;
        }
        // Example: after setViewModel the flags are 0x1, so the texts are rewritten but the
        // watchers are not reattached; after invalidateAll they are 0x2 and both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, viewModelConfirmPwdGet);
            TextViewBindingAdapter.setText(this.inputTwo, viewModelNewPwdGet);
            TextViewBindingAdapter.setText(this.inputThree, viewModelOldPwdGet);
        }
        // Text is written before the watchers attach, so on the first pass the initial fill does
        // not call back into the view model's setters.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputOne, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputThree, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone selects both the text block and the watcher block.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for id 86; other ids return false so the caller knows the value was
        // not taken.
        if (86 == variableId) {
            setViewModel((PasswordEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots are reserved, so no field change ever reaches this method.
        return false;
    }
}
