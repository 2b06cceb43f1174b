/*
 * Drives one layout's visibility from a login-state LiveData, one text view from the main view
 * model's account name, and another from a balance LiveData plus the currency. Each setter stores
 * its model, sets a dirty bit and requests a rebind. Both LiveData values are registered as local
 * fields 0 and 1, so their changes return through onFieldChange and set bits 0x1 and 0x2.
 * executeBindings snapshots and clears the bits, then recomputes only the expressions whose input
 * bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class MainPromotionBinding extends PromotionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The account bar and recycler view are found by id into slots 4 and 5. Slots 0 to 3 have
        // no id entry, and exactly those four views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.clAccountBar, 4);
        sViewsWithIds.put(R.id.rvRecommendMember, 5);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public long mDirtyFlags = -1;


    public MainPromotionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds
        ));
    }

    public MainPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of locally observed fields, matching local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        this.contentLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask executeBindings tests, so a full invalidate
            // recomputes every expression.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (70 == variableId) {
            setMainViewModel((bbin.mobile.viewmodel.activity.MainViewModel) variable);
        } else if (102 == variableId) {
            setPromotionViewModel((bbin.mobile.viewmodel.promotion.PromotionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized (this) {
            // Bit 0x4 is in all three output masks, since the login state, currency and account
            // name all come from this model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setPromotionViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionViewModel PromotionViewModel) {
        this.promotionViewModel = PromotionViewModel;
        synchronized (this) {
            // Bit 0x8 appears only in mask 0x1e, so replacing this model refreshes just the
            // balance text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public final boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTextData(androidx.lifecycle.LiveData<java.lang.String> TextData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the login-state LiveData and id 1 the balance LiveData, matching the ids
        // given to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0: {
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.viewmodel.activity.MainViewModel mainViewModel = this.mainViewModel;
        bbin.mobile.viewmodel.promotion.PromotionViewModel promotionViewModel = this.promotionViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxTextDataGetValueInt0 = 0;
        java.lang.String mainViewModelGetAccountWithDomain = null;
        java.lang.Boolean mainViewModelLoginStateGetValue = null;
        java.lang.String promotionViewModelBalanceTotalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> promotionViewModelTextData = null;
        java.lang.String promotionViewModelBalanceTotalGetValue1 = null;
        java.lang.String mainViewModelGetCurrency = null;
        java.lang.String stringValueOfPromotionViewModelBalanceTotalGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelLoginState = null;
        boolean viewDataBindingSafeUnboxLoginState = false;

        // 0x1f covers every input bit, so this block runs on any change, and the inner masks
        // choose what to recompute.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is 0x1 | 0x4 | 0x10: the login-state bit, the main-model bit and the invalidate
            // bit, the inputs of the layout's visibility.
            if ((dirtyFlags & 0x15L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel.loginState
                    mainViewModelLoginState = mainViewModel.getLoginResult();
                }
                // Registering the current LiveData as local field 0 makes later value changes
                // reach onFieldChange case 0. With no main model, null is registered.
                updateLiveDataRegistration(0, mainViewModelLoginState);


                // A null LiveData or null value leaves the Boolean null, which safeUnbox turns
                // into false, so the layout becomes GONE.
                if (mainViewModelLoginState != null) {
                    // read mainViewModel.loginState.getValue()
                    mainViewModelLoginStateGetValue = mainViewModelLoginState.getValue();
                }
                // read ViewDataBinding.safeUnbox(mainViewModel.loginState.getValue())
                viewDataBindingSafeUnboxLoginState = ViewDataBinding.safeUnbox(mainViewModelLoginStateGetValue);
                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewDataBindingSafeUnboxLoginState) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read ViewDataBinding.safeUnbox(mainViewModel.loginState.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxTextDataGetValueInt0 = ((viewDataBindingSafeUnboxLoginState) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1e is 0x2 | 0x4 | 0x8 | 0x10, the inputs of the balance text; the currency is read
            // here because that text appends it.
            if ((dirtyFlags & 0x1eL) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.getCurrency()
                    mainViewModelGetCurrency = mainViewModel.getCurrency();
                }
            }
            // 0x14 is 0x4 | 0x10, so the account name depends only on the main model, not on
            // either LiveData.
            if ((dirtyFlags & 0x14L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.getAccountWithHall()
                    mainViewModelGetAccountWithDomain = mainViewModel.getAccountWithHall();
                }
            }
        }
        // The text is the balance value, a space, then the currency: a balance of 100 with
        // currency USD gives 100 USD.
        if ((dirtyFlags & 0x1eL) != 0) {


            if (promotionViewModel != null) {
                // read promotionViewModel.balanceTotal
                promotionViewModelTextData = promotionViewModel.getBalanceTotal();
            }
            // Registering the balance LiveData as local field 1 routes a new value through
            // onFieldChange case 1, which sets bit 0x2.
            updateLiveDataRegistration(1, promotionViewModelTextData);


            if (promotionViewModelTextData != null) {
                // read promotionViewModel.balanceTotal.getValue()
                promotionViewModelBalanceTotalGetValue = promotionViewModelTextData.getValue();
            }


            // read promotionViewModel.balanceTotal.getValue() + " "
            promotionViewModelBalanceTotalGetValue1 = promotionViewModelBalanceTotalGetValue + " ";


            // read (promotionViewModel.balanceTotal.getValue() + " ") + (mainViewModel.getCurrency())
            stringValueOfPromotionViewModelBalanceTotalGetValue1 = promotionViewModelBalanceTotalGetValue1 + (mainViewModelGetCurrency);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTextDataGetValueInt0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, mainViewModelGetAccountWithDomain);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, stringValueOfPromotionViewModelBalanceTotalGetValue1);
        }
    }
}
