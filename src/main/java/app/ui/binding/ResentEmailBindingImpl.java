/*
 * Connects the resend-email form to its view model in both directions. A new view model, or a
 * change in the view model's verify-image LiveData, sets dirty bits and schedules executeBindings.
 * That pass copies account, email and verify code into the three edit texts and decodes the image
 * into showPasswordIcon. The three inverse listeners copy the user's typing back into the view
 * model, and tapping the image calls fetchVerifyCode. The bits are 0x1 for the LiveData, 0x2 for a
 * new view model and 0x4 for a full rebind, and executeBindings chooses its work by masking them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

import bbin.mobile.viewmodel.login.register.ResentEmailViewModel;

import com.game6.in.r1.R;

public class ResentEmailBindingImpl extends ResendEmailBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * These ids fill slots 5 to 14. Slots 1 to 4 hold the three edit texts and the image, which
     * are found through layout tags instead, and slot 0 is the root, giving the 15 slots requested
     * below.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.glLeft, 5);
        VIEW_IDS.put(R.id.glRight, 6);
        VIEW_IDS.put(R.id.glBottom, 7);
        VIEW_IDS.put(R.id.layoutAccount, 8);
        VIEW_IDS.put(R.id.layoutEmail, 9);
        VIEW_IDS.put(R.id.layoutSecureCode, 10);
        VIEW_IDS.put(R.id.tvRefreshSecure, 11);
        VIEW_IDS.put(R.id.tvDescription, 12);
        VIEW_IDS.put(R.id.imgLogo, 13);
        VIEW_IDS.put(R.id.btnSubmit, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;
    public long dirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each etAccount text change and writes the current text into the view
            // model's account; with no view model set, the edit is kept nowhere.
            String value = TextViewBindingAdapter.getTextString(etAccount);
            ResentEmailViewModel viewModel = ResentEmailBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setAccount(value);
            }
        }
    };
    /**
     * Copies etEmail text into setEmail, only when a view model is set.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etEmail);
            ResentEmailViewModel viewModel = ResentEmailBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setEmail(value);
            }
        }
    };
    /**
     * Copies etSecureCode text into setVerifyCode, only when a view model is set.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(etSecureCode);
            ResentEmailViewModel viewModel = ResentEmailBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                viewModel.setVerifyCode(value);
            }
        }
    };

    public ResentEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }

    public ResentEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because slot 0 is later tied to the verify-image
        // LiveData. The guidelines arrive in superclass order, so glBottom's slot 7 comes before
        // glLeft's slot 5.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
        );
        // These four views were found through layout tags rather than VIEW_IDS, so their tags are
        // cleared once the views are held.
        this.etAccount.setTag(null);
        this.etEmail.setTag(null);
        this.etSecureCode.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.login.register.ResentEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.login.register.ResentEmailViewModel viewModel) {
        // The model is stored before bit 0x2 is raised, so the pass this schedules reads the new
        // model. Observers of property 139 are then told, and a rebind is requested.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched, which is the verify-image LiveData registered in
        // executeBindings. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLiveData(androidx.lifecycle.LiveData<java.lang.String> iViewModelLiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1; other ids return false and schedule nothing.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot and clears it under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelVerifyImageGetValue = null;
        java.lang.String viewModelSecureCode = null;
        java.lang.String viewModelVerifyCode = null;
        java.lang.String viewModelAccount = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVerifyImage = null;
        bbin.mobile.viewmodel.login.register.ResentEmailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // Text values are read only when the model was replaced or everything is dirty (mask
            // 0x6). A lone LiveData change (0x1) leaves them null but also skips the setText block
            // below, so text the user typed is not overwritten.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.secureCode
                viewModelSecureCode = viewModel.getEmail();
                // read viewModel.verifyCode
                viewModelVerifyCode = viewModel.getVerifyCode();
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
            }
        }
        // Runs on any bit, so the LiveData is re-read and re-registered in slot 0 on every pass. A
        // null model passes null, which drops the registration.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.verifyImage
            viewModelVerifyImage = (viewModel != null) ? viewModel.getVerifyImageLiveData() : null;
            updateLiveDataRegistration(0, viewModelVerifyImage);
            viewModelVerifyImageGetValue = (viewModelVerifyImage != null) ? viewModelVerifyImage.getValue() : null;
        }
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so all three
        // edit texts are refilled from the model.
        if ((dirtyFlags & 0x6L) != 0) {
            com.google.android.material.textfield.TextInputEditText view0 = this.etAccount;
            TextViewBindingAdapter.setText(view0, viewModelAccount);
            com.google.android.material.textfield.TextInputEditText view1 = this.etEmail;
            TextViewBindingAdapter.setText(view1, viewModelSecureCode);
            com.google.android.material.textfield.TextInputEditText view2 = this.etSecureCode;
            TextViewBindingAdapter.setText(view2, viewModelVerifyCode);
        }
        // Watchers and the click listener are installed only on a full rebind (0x4), which the
        // constructor's invalidateAll ensures for the first pass. A later setViewModel (0x2)
        // leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            com.google.android.material.textfield.TextInputEditText view3 = this.etAccount;
            androidx.databinding.InverseBindingListener listener3 = this.firstInputListener;
            TextViewBindingAdapter.setTextWatcher(view3, null, null, null, listener3);
            com.google.android.material.textfield.TextInputEditText view4 = this.etEmail;
            androidx.databinding.InverseBindingListener listener4 = this.secondInputListener;
            TextViewBindingAdapter.setTextWatcher(view4, null, null, null, listener4);
            com.google.android.material.textfield.TextInputEditText view5 = this.etSecureCode;
            androidx.databinding.InverseBindingListener listener5 = this.thirdInputListener;
            TextViewBindingAdapter.setTextWatcher(view5, null, null, null, listener5);
            this.showPasswordIcon.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Decodes the LiveData's current string into the image on every pass; a null model or
            // a LiveData with no value passes null.
            BindingAdapters.bindBase64(this.showPasswordIcon, viewModelVerifyImageGetValue);
        }
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        bbin.mobile.viewmodel.login.register.ResentEmailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.fetchVerifyCode();
        }
    }
}
