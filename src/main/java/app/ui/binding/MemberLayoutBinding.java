/*
 * Binds a member screen to its view model: it shows a balance line built from the view model's
 * balance and currency while the LiveData from getLoggedIn is true, passes the view model to the
 * included header binding, and sends clicks on fifteen views to one handler. Setters and LiveData
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears those bits and redoes only the matching view updates. The header binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;

import bbin.mobile.viewmodel.member.MemberViewModel;

import com.game6.in.r1.R;

public class MemberLayoutBinding extends MemberBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Holds the include map for the 24-slot bindings array that mapBindings fills in the first
     * constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 header changed, 0x2 balance LiveData
     * changed, 0x4 login LiveData changed, 0x8 view model replaced, 0x10 full invalidate. 0x20 and
     * 0x40 are only set on the local copy in executeBindings to record which branch the login
     * value took.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each mCallback field is created once in the constructor and attached in executeBindings on a
     * full invalidate; its numeric suffix equals the source id that onPositionClick receives from
     * it.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    static {
        // The include found under the root view (slot 0) is bound as its own binding and stored in
        // slot 17, which the second constructor casts to ItemMemberUserLevelBinding and passes on
        // as the header.
        sIncludes.setIncludes(0, new String[]{"item_member_user_level"}, new int[]{17},
                new int[]{R.layout.item_member_user_level});
        // Views found only by id take slots 18 to 23, after the root at 0, the tagged views at 1
        // to 16 and the include at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clDepositMenu, 18);
        sViewsWithIds.put(R.id.clUserInfo, 19);
        sViewsWithIds.put(R.id.tvAccount, 20);
        sViewsWithIds.put(R.id.tvMyAccountTitle, 21);
        sViewsWithIds.put(R.id.tvRecordTitle, 22);
        sViewsWithIds.put(R.id.tvMessageBulletin, 23);
    }

    public MemberLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public MemberLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the three cases of onFieldChange: 0
        // for the header, and 1 and 2 for the two LiveData registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (ItemMemberUserLevelBinding) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the tags removes the markers through which mapBindings found these views, so
        // the views do not keep them at runtime.
        this.backButton.setTag(null);
        this.okButton.setTag(null);
        this.buttonRow.setTag(null);
        this.cancelButton.setTag(null);
        this.refreshButton.setTag(null);
        this.saveButton.setTag(null);
        this.editButton.setTag(null);
        this.resetButton.setTag(null);
        this.deleteButton.setTag(null);
        this.copyButton.setTag(null);
        this.shareButton.setTag(null);
        this.actionRow.setTag(null);
        this.moreButton.setTag(null);
        this.detailRow.setTag(null);
        this.infoRow.setTag(null);
        this.bottomLayout.setTag(null);
        this.balanceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback15 = new PositionClickListener(this, 15);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback6 = new PositionClickListener(this, 6);
        // Must come after the listeners are created, because the first executeBindings attaches
        // them under the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the initial -1 and any partial bits with
                // 0x10. The next rebind then attaches the listeners, passes the view model to the
                // header and recomputes the balance text.
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so its own bindings are redone in the same pass through
        // executeBindingsOn.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the header counts as well, so anyone waiting on this binding also waits
        // for the included layout.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (72 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.MemberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes the next rebind re-read the view model, because it is part of both the
            // balance mask 0x1e and the header mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the header observe its LiveData with the same lifecycle owner
        // as this binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot a source was registered under. fieldId 0 is the
        // whole-object change through which LiveData updates arrive. Returning true asks the
        // library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ItemMemberUserLevelBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDepositVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A header change sets only 0x1, which falls outside 0x1e. It therefore leads only to the
     * executeBindingsOn call at the end of executeBindings, not to a new balance text.
     */
    public final boolean onChangeHeaderBinding(ItemMemberUserLevelBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fired by the balance LiveData registered in slot 1; 0x2 lies inside 0x1e, so the whole
     * balance line is recomputed, including the login check.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fired by the LiveData from getLoggedIn registered in slot 2; 0x4 recomputes the balance
     * line.
     */
    public final boolean onChangeViewModelDepositVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDepositVisible, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change arriving during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDepositVisible = false;
        MemberViewModel viewModel = this.viewModel;
        java.lang.String stringValueValue = null;
        // 0x1e covers every input of the balance text (0x2, 0x4, 0x8 and 0x10); a header-only
        // change (0x1) skips this block.
        long depositVisibleFlags = dirtyFlags & 0x1eL;

        if (depositVisibleFlags != 0) {
                LiveData<Boolean> viewModelDepositVisible1 = null;
                if (viewModel != null) {
                    // read viewModel.depositVisible
                    viewModelDepositVisible1 = viewModel.getLoggedIn();
                }
                // Moves the slot 2 observer to the current LiveData, or drops it when the view
                // model is null, so later changes reach onChangeViewModelDepositVisible.
                updateLiveDataRegistration(2, viewModelDepositVisible1);
                // read safeUnbox(viewModel.depositVisible.getValue())
                viewModelDepositVisible = ViewDataBinding.safeUnbox(viewModelDepositVisible1 != null ? viewModelDepositVisible1.getValue() : null);
                // safeUnbox turns a missing LiveData or a null value into false, which takes the
                // hidden branch (0x20). The visible branch sets 0x40, which gates the reads below.
                if(viewModelDepositVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        java.lang.String stringValue = null;
        // Balance and currency are read only on the visible branch; when hidden, the slot 1
        // registration is left as it was in this pass.
        if ((dirtyFlags & 0x40L) != 0) {
                java.lang.String viewModelCurrency = null;
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.currency
                    viewModelCurrency = viewModel.getCurrency();
                    // read viewModel.title
                    viewModelTitle = viewModel.getBalanceTotal();
                }
                // Keeps the slot 1 observer on the current balance LiveData so its changes set
                // 0x2. Example: a balance value of 1200.50 with currency EUR gives the text
                // 1200.50 EUR.
                updateLiveDataRegistration(1, viewModelTitle);
                // read viewModel.title.getValue() + " " + viewModel.currency
                stringValue = (viewModelTitle != null ? viewModelTitle.getValue() : null) + " " + viewModelCurrency;
        }
        // The hidden branch yields an empty string rather than null, so the balance view is
        // cleared.
        if (depositVisibleFlags != 0) {
                // read viewModel.depositVisible.getValue() ? viewModel.title.getValue() + " " + viewModel.currency : ""
                stringValueValue = viewModelDepositVisible ? stringValue : "";
        }
        // Listeners never change after construction, so they are attached only on a full
        // invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback8);
            this.okButton.setOnClickListener(mCallback9);
            this.buttonRow.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback15);
            this.refreshButton.setOnClickListener(mCallback14);
            this.saveButton.setOnClickListener(mCallback7);
            this.editButton.setOnClickListener(mCallback13);
            this.resetButton.setOnClickListener(mCallback12);
            this.deleteButton.setOnClickListener(mCallback5);
            this.copyButton.setOnClickListener(mCallback10);
            this.shareButton.setOnClickListener(mCallback11);
            this.actionRow.setOnClickListener(mCallback4);
            this.moreButton.setOnClickListener(mCallback6);
            this.detailRow.setOnClickListener(mCallback3);
            this.infoRow.setOnClickListener(mCallback2);
        }
        // The header needs the view model when it is replaced (0x8) or when everything is
        // invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if (depositVisibleFlags != 0) {
            // Runs whenever any balance input changed; the library adapter skips the call when the
            // new text equals what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, stringValueValue);
        }
        // Runs the header's pending bindings on every pass, after its view model was updated
        // above, so both layouts settle in one rebind.
        executeBindingsOn(headerBinding);
    }
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg) {
        boolean viewModelNull = false;
        // All fifteen cases do the same thing: they pass the clicked view's id to setUserLevel,
        // and they do nothing when the view model or the view is null. The source id only tells
        // which listener fired.
        switch(sourceId) {
            // Id 4 comes from mCallback4 on actionRow. A tap there passes actionRow's own view id,
            // not 4, to setUserLevel.
            case 4 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 12 comes from resetButton.
            case 12 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 7 comes from saveButton.
            case 7 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 15 comes from cancelButton.
            case 15 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 1 comes from buttonRow.
            case 1 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 13 comes from editButton.
            case 13 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 8 comes from backButton.
            case 8 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 14 comes from refreshButton.
            case 14 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 2 comes from infoRow.
            case 2 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 10 comes from copyButton.
            case 10 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 9 comes from okButton.
            case 9 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 5 comes from deleteButton.
            case 5 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 3 comes from detailRow.
            case 3 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 11 comes from shareButton.
            case 11 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
            // Id 6 comes from moreButton.
            case 6 : {
                // localize variables for thread safety
                // viewModel != null
                viewModelNull = this.viewModel != null;
                // viewModel
                bbin.mobile.viewmodel.member.MemberViewModel viewModel = this.viewModel;
               // is viewModelNull
                if (viewModelNull && callbackArg != null) {
                        // callbackArg.getId()
                        viewModel.setUserLevel(callbackArg.getId());
                }
                break;
            }
        }
    }
}
