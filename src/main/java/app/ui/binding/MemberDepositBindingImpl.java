/*
 * Binds the member deposit screen and fills its hint text view from a view model. setViewModel
 * stores the model and marks bit 0x8. Three LiveData values from the model are observed in local
 * field slots: login status in 2, member info in 0 and balance total in 1. Their change callbacks
 * set the matching dirty bit through onFieldChange. executeBindings takes and clears the flags
 * under the lock and reads login status first. It reads member info and balance only when the user
 * is logged in. The text shown is either the balance followed by the currency or an empty string.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class MemberDepositBindingImpl extends DepositMainBinding3 {
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.clAllInfo, 2);
        viewIdMap.put(R.id.clUserInfo, 3);
        viewIdMap.put(R.id.tvAccount, 4);
        viewIdMap.put(R.id.radioGroupScrollView, 5);
        viewIdMap.put(R.id.radioGroup, 6);
        viewIdMap.put(R.id.flFragments, 7);
        viewIdMap.put(R.id.ivGoToProcessingOrder, 8);
        viewIdMap.put(R.id.flSubFragments, 9);
        viewIdMap.put(R.id.progressBar, 10);
    }
    // Bits: 0x1 member info, 0x2 balance, 0x4 login status, 0x8 view model, 0x10 all,
    // 0x20/0x40 login status false/true
    public long dirtyFlags = -1L;

    public MemberDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }
    public MemberDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots this binding observes. It matches the three cases
        // in onFieldChange and the registration indexes 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutContent.setTag(null);
        this.textHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1f mask tested by executeBindings, so a full invalidation
                // recomputes the hint text.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((bbin.mobile.viewmodel.deposit.DepositMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.deposit.DepositMainViewModel ViewModel) {
        // The model is stored before the flag is set, so the next executeBindings reads the new
        // model. notifyPropertyChanged uses id 22, the same id setVariable accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateLiveDataRegistration. A true result makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onMemberChanged((androidx.lifecycle.LiveData<bbin.mobile.data.source.local.basic.MemberEntity>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onMemberChanged(androidx.lifecycle.LiveData<bbin.mobile.data.source.local.basic.MemberEntity> MemberInfoLive, int fieldId) {
        // LiveData observers report field id 0. Any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoginStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextChanged(androidx.lifecycle.LiveData<java.lang.String> BalanceTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step. Changes that arrive during this pass
        // then set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringTextHint = null;
        bbin.mobile.viewmodel.deposit.DepositMainViewModel viewModel = this.mViewModel;
        boolean viewModelLoginStatus = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginStatus1 = null;
        androidx.lifecycle.LiveData<bbin.mobile.data.source.local.basic.MemberEntity> viewModelMemberInfoLive = null;
        bbin.mobile.data.source.local.basic.MemberEntity memberInfoValue = null;
        java.lang.String memberInfoGetBasicDataGetCurrency = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBalanceTotal = null;
        java.lang.Boolean loginStatusValue = null;
        bbin.mobile.data.api.member.user.MemberResponse memberInfoBasicData = null;
        java.lang.String balanceTotalValue = null;
        java.lang.String memberInfoBasicDataCurrency = null;

        // 0x1f covers every source bit from 0x1 to 0x10, so a change to any of them recomputes the
        // login status.
        long dirtyFlags1 = dirtyFlags & 0x1fL;
        if (dirtyFlags1 != 0) {
            if (viewModel != null) {
                viewModelLoginStatus1 = viewModel.getLoginStatus();
            }
            // Registering on every pass moves the observer to whatever LiveData the current model
            // returns. A null model passes null, which drops the observer in slot 2.
            updateLiveDataRegistration(2, viewModelLoginStatus1);
            if (viewModelLoginStatus1 != null) {
                loginStatusValue = viewModelLoginStatus1.getValue();
            }
            // safeUnbox turns a null Boolean into false, so a missing model or value is treated as
            // logged out.
            viewModelLoginStatus = androidx.databinding.ViewDataBinding.safeUnbox(loginStatusValue);
            if(dirtyFlags1 != 0) {
                // Bits 0x40 and 0x20 are added only to the local copy. They choose which branch of
                // the hint this pass computes.
                if(viewModelLoginStatus) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        java.lang.String memberInfoGetBasicDataGetCurrencyViewModelBalanceTotal = null;
        // Member info and balance are read and observed only while logged in. When logged out,
        // slots 0 and 1 keep whatever registration they already had.
        if ((dirtyFlags & 0x40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.memberInfoLive
                    viewModelMemberInfoLive = viewModel.getMemberInfo();
                    // read viewModel.balanceTotal
                    viewModelBalanceTotal = viewModel.getBalanceTotal();
                }
                updateLiveDataRegistration(0, viewModelMemberInfoLive);
                updateLiveDataRegistration(1, viewModelBalanceTotal);


                if (viewModelMemberInfoLive != null) {
                    // read viewModel.memberInfoLive.getValue()
                    memberInfoValue = viewModelMemberInfoLive.getValue();
                }
                if (viewModelBalanceTotal != null) {
                    // read viewModel.balanceTotal.getValue()
                    balanceTotalValue = viewModelBalanceTotal.getValue();
                }


                if (memberInfoValue != null) {
                    // read viewModel.memberInfoLive.getValue().getBasicData()
                    memberInfoBasicData = memberInfoValue.getBasicData();
                }


                // read (viewModel.balanceTotal.getValue()) + (" ")
                memberInfoGetBasicDataGetCurrencyViewModelBalanceTotal = (balanceTotalValue) + (" ");


                // Example: a balance value of 100.00 and a currency of USD build the hint "100.00
                // USD".
                if (memberInfoBasicData != null) {
                    // read viewModel.memberInfoLive.getValue().getBasicData().getCurrency()
                    memberInfoBasicDataCurrency = memberInfoBasicData.getCurrency();
                }


                // read ((viewModel.balanceTotal.getValue()) + (" ")) + (viewModel.memberInfoLive.getValue().getBasicData().getCurrency())
                memberInfoGetBasicDataGetCurrency = (memberInfoGetBasicDataGetCurrencyViewModelBalanceTotal) + (memberInfoBasicDataCurrency);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // Logged out yields an empty string, which clears any earlier hint text.
                if(viewModelLoginStatus) {
                        // read loginStatus.getValue() ? ((viewModel.balanceTotal.getValue()) + (" ")) + (viewModel.memberInfoLive.getValue().getBasicData().getCurrency()) : ""
                        javaLangStringTextHint = memberInfoGetBasicDataGetCurrency;
                }
                else {
                        // read loginStatus.getValue() ? ((viewModel.balanceTotal.getValue()) + (" ")) + (viewModel.memberInfoLive.getValue().getBasicData().getCurrency()) : ""
                        javaLangStringTextHint = "";
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The hint is written whenever any source bit was dirty, including when it has just
            // become empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHint, javaLangStringTextHint);
        }
    }
}
