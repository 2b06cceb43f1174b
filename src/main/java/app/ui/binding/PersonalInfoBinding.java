/*
 * Binds a personal-info screen to its view model. It shows account and mail text, switches the
 * birthday edit area and a status area from two boolean LiveData, shows a nickname error when one
 * is present and is not "ok", and sends six buttons to view model actions. Inputs set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings copies and clears the
 * bits, re-registers the LiveData it reads and updates only the views whose bits are set. Clicks
 * come through PositionClickListener instances whose source ids onPositionClick switches on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.Event;

import app.ui.click.PositionClickListener;

import bbin.mobile.viewmodel.member.personal.PersonalViewModel;

import com.game6.in.r1.R;

public class PersonalInfoBinding extends PersonalInfoBindingBase implements PositionClickListener.PositionClickCallback {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits: 0x1 nickname error, 0x2 birthday flag and 0x4 mail status LiveData
     * changed, 0x8 view model replaced, 0x10 full invalidate. 0x20 to 0x1000 are set only on the
     * local copy in executeBindings to record which branch each boolean took.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener is created once in the constructor and attached on a full invalidate; its
     * numeric suffix is the source id handled in onPositionClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    static {
        // Views found only by id take slots 13 to 28 of the 29-slot bindings array; the root and
        // the tagged views fill slots 0 to 12.
        sViewsWithIds.put(R.id.tvAccountTitle, 13);
        sViewsWithIds.put(R.id.tvNicknameTitle, 14);
        sViewsWithIds.put(R.id.etNickname, 15);
        sViewsWithIds.put(R.id.ivNicknameConfirm, 16);
        sViewsWithIds.put(R.id.clBirthday, 17);
        sViewsWithIds.put(R.id.tvBirthday, 18);
        sViewsWithIds.put(R.id.ibEditBirthdayCancel, 19);
        sViewsWithIds.put(R.id.ibEditBirthdaySubmit, 20);
        sViewsWithIds.put(R.id.tvMailTitle, 21);
        sViewsWithIds.put(R.id.tvMail, 22);
        sViewsWithIds.put(R.id.tvCurrencyTitle, 23);
        sViewsWithIds.put(R.id.ivCurrency, 24);
        sViewsWithIds.put(R.id.tvLastLoginTimeTitle, 25);
        sViewsWithIds.put(R.id.tvLastLoginTime, 26);
        sViewsWithIds.put(R.id.rvPersonalItemList, 27);
        sViewsWithIds.put(R.id.tvMailStatusHint, 28);
    }

    public PersonalInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public PersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: slot 0 is the nickname error, 1 the birthday flag and 2 the
        // mail status flag, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the markers mapBindings used to find these views, then stores this binding on the
        // root.
        this.accountEditButton.setTag(null);
        this.birthdayEditLayout.setTag(null);
        this.mailStatusLayout.setTag(null);
        this.nicknameCheckButton.setTag(null);
        this.nicknameEditButton.setTag(null);
        this.birthdayCancelButton.setTag(null);
        this.birthdayEditButton.setTag(null);
        this.birthdaySubmitButton.setTag(null);
        this.mailEditButton.setTag(null);
        this.mailText1.setTag(null);
        this.birthdayLabel.setTag(null);
        this.accountText.setTag(null);
        this.mailStatusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        // Must follow listener creation, because the first executeBindings attaches the listeners
        // under 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the initial -1 with 0x10. The next rebind then attaches the
                // listeners, sets the birthday label and recomputes every value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 99 is accepted; any other id returns false and leaves mViewModel
        // unchanged.
        if (99 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.personal.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.personal.PersonalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every sub-mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so a new
            // view model refreshes all text and visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot, and fieldId 0 is the whole-object change
        // LiveData reports. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNicknameError((androidx.lifecycle.LiveData<app.common.Event<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowBirthday((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMailStatusShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * 0x1 recomputes only the nickname error text and visibility (mask 0x19).
     */
    public final boolean onChangeViewModelNicknameError(androidx.lifecycle.LiveData<app.common.Event<java.lang.String>> ViewModelNicknameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 recomputes only the birthday edit layout visibility (mask 0x1a).
     */
    public final boolean onChangeViewModelShowBirthday(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 recomputes only the mail status layout visibility (mask 0x1c).
     */
    public final boolean onChangeViewModelMailStatusShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMailStatusShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalViewModel viewModel = mViewModel;
        boolean nicknameErrorNotEmpty;
        int mailStatusVisibility;
        int birthdayVisibility;
        java.lang.String mailValue;
        java.lang.String accountValue;
        java.lang.String nicknameErrorContent;

        // 0x1f covers every input bit. If none is set, every derived value takes a default, and
        // because each view update below is gated by a sub-mask, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Account and mail come from plain getters, so they refresh only when the view model
            // is replaced or everything is invalidated, not on LiveData changes.
            if ((dirtyFlags & 0x18L) != 0) {
                java.lang.String mailUser = null;
                java.lang.String mailDomain = null;
                accountValue = null;
                if (viewModel != null) {
                    // read viewModel.account
                    accountValue = viewModel.getAccount();
                    // read viewModel.mailUser
                    mailUser = viewModel.getMailUser();
                    // read viewModel.mailDomain
                    mailDomain = viewModel.getMailDomain();
                }
                // read viewModel.mailUser + "@" + viewModel.mailDomain
                mailValue = mailUser + "@" + mailDomain;
            } else {
                accountValue = null;
                mailValue = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Event<java.lang.String>> viewModelNicknameError1 = null;
                if (viewModel != null) {
                    // read viewModel.nicknameError
                    viewModelNicknameError1 = viewModel.getNicknameErrorLive();
                }
                // Points the slot 0 observer at the current nickname error LiveData, or drops it
                // when the view model is null.
                updateLiveDataRegistration(0, viewModelNicknameError1);
                Event<java.lang.String> viewModelNicknameError = null;
                if (viewModelNicknameError1 != null) {
                    // read viewModel.nicknameError.getValue()
                    viewModelNicknameError = viewModelNicknameError1.getValue();
                }
                nicknameErrorContent = null;
                // The content is read through peekContent from the event held by the LiveData.
                if (viewModelNicknameError != null) {
                    // read viewModel.nicknameError.getValue().getContent()
                    nicknameErrorContent = viewModelNicknameError.peekContent();
                }
                // A null event, null content and a zero-length string all count as no error,
                // giving false.
                nicknameErrorNotEmpty = (nicknameErrorContent != null ? nicknameErrorContent.length() : 0) > 0;
                // 0x100 marks non-empty content and enables the "ok" comparison below; 0x80 marks
                // empty.
                if(nicknameErrorNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            } else {
                nicknameErrorContent = null;
                nicknameErrorNotEmpty = false;
            }
            // Birthday visibility follows only the boolean LiveData; a null value unboxes to
            // false, which gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<java.lang.Boolean> viewModelShowBirthday = null;
                if (viewModel != null) {
                    // read viewModel.showBirthday
                    viewModelShowBirthday = viewModel.getShowBirthday();
                }
                // Keeps the slot 1 observer on the current birthday LiveData so its changes set
                // 0x2.
                updateLiveDataRegistration(1, viewModelShowBirthday);
                // read safeUnbox(viewModel.showBirthday.getValue())
                boolean viewModelShowBirthdayValue = ViewDataBinding.safeUnbox(viewModelShowBirthday != null ? viewModelShowBirthday.getValue() : null);
                dirtyFlags |= viewModelShowBirthdayValue ? 0x1000L : 0x800L;
                birthdayVisibility = viewModelShowBirthdayValue ? View.VISIBLE : View.GONE;
            } else {
                // This default is only a placeholder: the value is used only when 0x1a is set, and
                // then the branch above assigns it.
                birthdayVisibility = 0;
            }
            // Same pattern as the birthday block, with slot 2 and bits 0x40 for visible and 0x20
            // for hidden.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<java.lang.Boolean> viewModelMailStatusShow1 = null;
                if (viewModel != null) {
                    // read viewModel.mailStatusShow
                    viewModelMailStatusShow1 = viewModel.getMailStatusShow();
                }
                updateLiveDataRegistration(2, viewModelMailStatusShow1);
                // read safeUnbox(viewModel.mailStatusShow.getValue())
                boolean viewModelMailStatusShow = ViewDataBinding.safeUnbox(viewModelMailStatusShow1 != null ? viewModelMailStatusShow1.getValue() : null);
                dirtyFlags |= viewModelMailStatusShow ? 0x40L : 0x20L;
                mailStatusVisibility = viewModelMailStatusShow ? View.VISIBLE : View.GONE;
            } else {
                mailStatusVisibility = 0;
            }
        } else {
            // None of these defaults reaches a view, because every update below needs one of the
            // bits that were absent.
            mailStatusVisibility = 0;
            birthdayVisibility = 0;
            accountValue = null;
            nicknameErrorContent = null;
            mailValue = null;
            nicknameErrorNotEmpty = false;
        }
        boolean showNicknameError;
        // Content is compared with "ok" only when it is non-empty; content equal to "ok" means no
        // error is shown.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !viewModel.nicknameError.getValue().getContent().equals("ok")
            showNicknameError = !(nicknameErrorContent != null ? nicknameErrorContent.equals("ok") : false);
        } else {
            showNicknameError = false;
        }
        int nicknameErrorVisibility;
        if ((dirtyFlags & 0x19L) != 0) {
            // Forces the error hidden whenever the content is empty, so the comparison above is
            // the only path to VISIBLE. Example: "Name taken" gives VISIBLE, while "ok", an empty
            // string or null give GONE.
            if (!nicknameErrorNotEmpty) {
                showNicknameError = false;
            }
            dirtyFlags |= showNicknameError ? 0x400L : 0x200L;
            // Visibility is derived within the same nickname mask 0x19, so it is recomputed
            // whenever the error content is.
            nicknameErrorVisibility = showNicknameError ? View.VISIBLE : View.GONE;
        } else {
            nicknameErrorVisibility = 0;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.birthdayEditLayout.setVisibility(birthdayVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mailStatusLayout.setVisibility(mailStatusVisibility);
        }
        // Listeners and the label depend on no view model value, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.nicknameCheckButton.setOnClickListener(mCallback4);
            this.nicknameEditButton.setOnClickListener(mCallback1);
            this.birthdayEditButton.setOnClickListener(mCallback3);
            this.birthdayCancelButton.setOnClickListener(mCallback2);
            this.birthdaySubmitButton.setOnClickListener(mCallback5);
            this.mailEditButton.setOnClickListener(mCallback6);
            // The label is the birthday string resource followed by a full-width colon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayLabel, this.birthdayLabel.getResources().getString(R.string.birthday) + "：");
        }
        // Account and mail text share the 0x18 mask with the getters that produced them.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailText1, mailValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, accountValue);
        }
        // The status text shows the nickname error content and uses the nickname error visibility;
        // the text is set even when the view is hidden.
        if((dirtyFlags & 0x19L) != 0) {
            this.mailStatusText.setVisibility(nicknameErrorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailStatusText, nicknameErrorContent);
        }
    }
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg) {
        boolean viewModelNull = false;
        // Each case calls one view model action, and only when a view model is set; clicks before
        // setViewModel do nothing.
        switch(sourceId) {
            // Id 6 comes from mailEditButton and runs the same action as id 5.
            case 6 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.toggleApiHallGroup();
                }
                break;
            }
            // Id 1 comes from nicknameEditButton.
            case 1 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.toggleEditMode();
                }
                break;
            }
            // Id 3 comes from birthdayEditButton.
            case 3 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.showDialog();
                }
                break;
            }
            // Id 2 comes from birthdayCancelButton.
            case 2 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.hideEditMode();
                }
                break;
            }
            // Id 4 comes from nicknameCheckButton.
            case 4 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.showBirthdayEmpty();
                }
                break;
            }
            // Id 5 comes from birthdaySubmitButton.
            case 5 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = mViewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel = mViewModel;
               // is viewModelNull
                if (viewModelNull) {
                        viewModel.toggleApiHallGroup();
                }
                break;
            }
        }
    }
}
