/*
 * Connects a login form's two text fields, its remember checkbox and one button's clickable state
 * to a LoginPasswordTabViewModel in both directions. executeBindings takes a snapshot of the dirty
 * bits, re-registers the four LiveData sources it observes and pushes their values into the views.
 * onFieldChange turns each LiveData change into one of those bits. Two InverseBindingListeners
 * copy edited text back into the view model's MutableLiveData, and a PositionClickListener routes
 * checkbox clicks to onPositionClick. All dirty bits are set and cleared under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.Event;
import app.ui.click.PositionClickListener;

import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel;

import com.game6.in.r1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginPasswordTabBinding2 extends LoginPasswordTabBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views listed here are found by id at indices 5 to 20; index 0 is the root and indices 1
     * to 4 are the tagged views, 21 slots in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.imgLogo, 8);
        sViewsWithIds.put(R.id.tvMsg, 9);
        sViewsWithIds.put(R.id.glLineTop, 10);
        sViewsWithIds.put(R.id.layoutAccount, 11);
        sViewsWithIds.put(R.id.tvDomainCode, 12);
        sViewsWithIds.put(R.id.clPwdInfo, 13);
        sViewsWithIds.put(R.id.layoutPwd, 14);
        sViewsWithIds.put(R.id.vLine1, 15);
        sViewsWithIds.put(R.id.glMiddle, 16);
        sViewsWithIds.put(R.id.btnAccountLogin, 17);
        sViewsWithIds.put(R.id.glBg, 18);
        sViewsWithIds.put(R.id.btnPrivacy, 19);
        sViewsWithIds.put(R.id.tvVersionName, 20);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;
    // Inverse bindings: push edited text back into the view model's LiveData
    public InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view stored in passwordInput (index 1) is read here and written into
            // getAccountContent, the same LiveData that executeBindings uses to fill that view, so
            // the pair stays two-way; with no view model or a null LiveData the edit is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            MutableLiveData<String> viewModelAccountContent = null;
            LoginPasswordTabViewModel viewModel = LoginPasswordTabBinding2.this.mViewModel;
            Boolean viewModelAccountContentJavaLangObjectNull = false;
            Boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAccountContent = viewModel.getAccountContent();

                viewModelAccountContentJavaLangObjectNull = (viewModelAccountContent) != (null);
                if (viewModelAccountContentJavaLangObjectNull) {
                    viewModelAccountContent.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the view stored in accountInput (index 2), which is paired with
     * getPasswordContent in both directions.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            MutableLiveData<String> viewModelPasswordContent = null;
            LoginPasswordTabViewModel viewModel = LoginPasswordTabBinding2.this.mViewModel;
            Boolean viewModelPasswordContentJavaLangObjectNull = false;
            Boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPasswordContent = viewModel.getPasswordContent();

                viewModelPasswordContentJavaLangObjectNull = (viewModelPasswordContent) != (null);
                if (viewModelPasswordContentJavaLangObjectNull) {
                    viewModelPasswordContent.setValue(callbackArg_0);
                }
            }
        }
    };
    // Bits 0-3: observed LiveData fields, bit 4: viewModel, bit 5: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginPasswordTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public LoginPasswordTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four local observer slots in the parent binding, matching
        // updateLiveDataRegistration ids 0 to 3.
        super(bindingComponent, root, 4, (Button) bindings[17], (Button) bindings[19], (Button) bindings[4],
                (CheckBox) bindings[3], (ConstraintLayout) bindings[13], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (Guideline) bindings[18], (Guideline) bindings[5],
                (Guideline) bindings[10], (Guideline) bindings[16], (Guideline) bindings[6], (ImageView) bindings[8],
                (TextInputLayout) bindings[11], (TextInputLayout) bindings[14], (TextView) bindings[12],
                (TextView) bindings[9], (TextView) bindings[20], (View) bindings[15], (View) bindings[7]);
        // The four tagged views have the tags used for mapping cleared once they are held in
        // fields.
        forgotButton.setTag(null);
        rememberCheckBox.setTag(null);
        passwordInput.setTag(null);
        accountInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Built once with id 1 and attached to the checkbox on each full rebind; clicks arrive in
        // onPositionClick.
        clickListener = new PositionClickListener(this, 1);
        // Leaves only bit 5 set, and that bit falls in every branch mask, so the first
        // executeBindings reads everything and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 64 is the id of the layout's viewModel variable; any other id returns false so the
        // caller knows the value was not taken.
        if (64 == variableId) {
            setViewModel((LoginPasswordTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginPasswordTabViewModel viewModel) {
        // Sets bit 4, which is in every read mask but 0x20, so the next pass re-reads all four
        // LiveData sources and the max length without reattaching the listener or the watchers.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 remember, 1 account, 2
        // password, 3 loading state; any other slot returns false.
        if (localFieldId == 0) {
            return onChangeViewModelRememberChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelAccount((MutableLiveData<String>) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelButtonEnabled((MutableLiveData<Event<Boolean>>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelAccount(MutableLiveData<String> viewModelAccount, int fieldId) {
        // Only fieldId 0 marks a change; returning true tells the parent binding that a rebind is
        // needed, and bit 1 selects the account branches under mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelRememberChecked(MutableLiveData<Boolean> viewModelRememberChecked, int fieldId) {
        // Bit 0 is selected by mask 0x31, so only the checkbox is re-read and re-set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPassword(MutableLiveData<String> viewModelPassword, int fieldId) {
        // Bit 2 is selected by mask 0x34, covering the text of the view at index 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelButtonEnabled(MutableLiveData<Event<Boolean>> viewModelButtonEnabled,
                                                        int fieldId) {
        // Bit 3 is selected by mask 0x38, covering the button's clickable state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPasswordTabViewModel viewModel = this.mViewModel;
        boolean viewModelRememberCheckedGet;
        int viewModelAccountMaxLengthGet;
        String viewModelAccountContentGet;
        String viewModelPasswordContentGet;
        boolean forgotButtonClickable;

        // 0x3f covers every bit; with none set, every value takes its default and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so the
            // checkbox source is fetched again; a lone account change (0x2) skips this branch.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewModelRememberChecked = null;
                if (viewModel != null) {
                    viewModelRememberChecked = viewModel.getRememberPassword();
                }
                // Re-registering on each pass moves slot 0 onto whatever LiveData the current view
                // model returns, and ends observation when that is null.
                updateLiveDataRegistration(0, viewModelRememberChecked);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // value leaves the box unchecked.
                viewModelRememberCheckedGet = ViewDataBinding.safeUnbox(
                        viewModelRememberChecked != null ? viewModelRememberChecked.getValue() : null);
            } else {
                viewModelRememberCheckedGet = false;
            }
            // Max length comes from a plain getter, not LiveData, so it is re-read only when bit 4
            // or 5 is set; with no view model it is 0.
            viewModelAccountMaxLengthGet = (dirtyFlags & 0x30L) != 0 && viewModel != null
                    ? viewModel.getAccountMaxLength() : 0;
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<String> viewModelAccountContent = null;
                if (viewModel != null) {
                    viewModelAccountContent = viewModel.getAccountContent();
                }
                updateLiveDataRegistration(1, viewModelAccountContent);
                if (viewModelAccountContent != null) {
                    viewModelAccountContentGet = viewModelAccountContent.getValue();
                } else {
                    viewModelAccountContentGet = null;
                }
            } else {
                viewModelAccountContentGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelPasswordContent = null;
                if (viewModel != null) {
                    viewModelPasswordContent = viewModel.getPasswordContent();
                }
                updateLiveDataRegistration(2, viewModelPasswordContent);
                if (viewModelPasswordContent != null) {
                    viewModelPasswordContentGet = viewModelPasswordContent.getValue();
                } else {
                    viewModelPasswordContentGet = null;
                }
            } else {
                viewModelPasswordContentGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Event<Boolean>> viewModelButtonEnabled = null;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(3, viewModelButtonEnabled);
                // Example: event content true gives clickable false; a null event, null content or
                // false content each unbox to false and give clickable true.
                Event<Boolean> viewModelButtonEnabledGet;
                if (viewModelButtonEnabled != null) {
                    viewModelButtonEnabledGet = viewModelButtonEnabled.getValue();
                } else {
                    viewModelButtonEnabledGet = null;
                }
                // clickable only while the event content is not true
                forgotButtonClickable = !ViewDataBinding.safeUnbox(
                        viewModelButtonEnabledGet != null ? viewModelButtonEnabledGet.peekContent() : null);
            } else {
                forgotButtonClickable = false;
            }
        } else {
            viewModelAccountContentGet = null;
            viewModelPasswordContentGet = null;
            viewModelRememberCheckedGet = false;
            viewModelAccountMaxLengthGet = 0;
            forgotButtonClickable = false;
        }
        // Each write uses the same mask as its read, so a view is touched only when one of its
        // sources changed, and the defaults from the skipped branches are never written.
        if ((dirtyFlags & 0x38L) != 0) {
            this.forgotButton.setClickable(forgotButtonClickable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelRememberCheckedGet);
        }
        // The listener and both watchers attach only on a full rebind (bit 5); the watchers read
        // mViewModel at the moment text changes, so a later setViewModel takes effect without
        // reattaching them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rememberCheckBox.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null,
                    (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The view at index 1 gets the account length limit, matching the account content
            // written into it below.
            TextViewBindingAdapter.setMaxLength(this.passwordInput, viewModelAccountMaxLengthGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // watcher's own LiveData update does not loop back into the view.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelAccountContentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelPasswordContentGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits that onFieldChange set after the last pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing, since bit 5 alone already selects every
            // branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The view model is read at click time; with none set the click does nothing, and the
        // checkbox is updated only through the LiveData that slot 0 observes.
        LoginPasswordTabViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleRememberPassword();
        }
    }
}
