/*
 * Binds a promotion header with two text views. The first text view shows an account string from
 * the main view model. The second joins a LiveData value from the promotion view model with the
 * main view model's currency. Two setters and a LiveData observer set bits in mDirtyFlags (0x2 for
 * the main model, 0x4 for the promotion model, 0x1 when the LiveData emits), and invalidateAll
 * sets 0x8. executeBindings clears the bits, recomputes the second text on any bit, and recomputes
 * the first text only for 0x2 or 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class PromotionSignBinding extends PromotionListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container and the list view are found by id at indices 3 and 4; indices 0 to 2 are
        // found by their layout tags.
        sViewsWithIds.put(R.id.llAccountNBalance, 3);
        sViewsWithIds.put(R.id.rvSign, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public PromotionSignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PromotionSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, slot 0, which holds the LiveData handled in
        // onChangeSignText.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        // The parent constructor takes no root layout, so this class keeps index 0 in its own
        // field.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is covered by both masks in executeBindings, 0xf and 0xa, so a full
            // invalidation refreshes both texts.
            mDirtyFlags = 0x8L;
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
        // Ids 70 and 102 select the two models; any other id returns false.
        if (70 == variableId) {
            setMainViewModel((bbin.mobile.viewmodel.activity.MainViewModel) variable);
        }
        else if (102 == variableId) {
            setPromotionViewModel((bbin.mobile.viewmodel.promotion.PromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel MainViewModel) {
        this.mainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x2 reaches both masks, because both texts read the main model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setPromotionViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionViewModel PromotionViewModel) {
        this.promotionViewModel = PromotionViewModel;
        synchronized(this) {
            // Bit 0x4 reaches only the 0xf mask, so swapping the promotion model refreshes the
            // second text and leaves the first unchanged.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSignText(androidx.lifecycle.LiveData<java.lang.String> SignText, int fieldId) {
        // Returning true for a whole-value change makes the base class schedule a pass with bit
        // 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String mainViewModelRTimezone = null;
        java.lang.String firstTextViewText = null;
        androidx.lifecycle.LiveData<java.lang.String> promotionViewModelSignText = null;
        java.lang.String promotionViewModelSignTextGet = null;
        java.lang.String secondTextViewJavaLangStringSecondTextView = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.viewmodel.activity.MainViewModel mainViewModel = this.mainViewModel;
        bbin.mobile.viewmodel.promotion.PromotionViewModel promotionViewModel = this.promotionViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // Both models are read whenever any bit is set, because the second text needs one
                // value from each.
                if (mainViewModel != null) {
                    mainViewModelRTimezone = mainViewModel.getCurrency();
                }
                if (promotionViewModel != null) {
                    promotionViewModelSignText = promotionViewModel.getBalanceTotal();
                }
                // Slot 0 follows whichever LiveData the current promotion model returns; passing
                // null when there is no model drops the old observer.
                updateLiveDataRegistration(0, promotionViewModelSignText);


                if (promotionViewModelSignText != null) {
                    promotionViewModelSignTextGet = promotionViewModelSignText.getValue();
                }


                // String concatenation turns a null value into the word null. For example, value
                // "100" with currency "USD" gives "100 USD", no promotion model gives "null USD",
                // and no main model gives "100 null".
                secondTextViewJavaLangStringSecondTextView = (promotionViewModelSignTextGet) + (" ");


                secondTextViewJavaLangStringSecondTextView = secondTextViewJavaLangStringSecondTextView + mainViewModelRTimezone;

                // The mask 0xa means bit 0x2 or 0x8. Flags 0x1 or 0x4 alone leave
                // firstTextViewText null, and the matching setText below is skipped too, so the
                // view keeps its old text.
                if ((dirtyFlags & 0xaL) != 0 && mainViewModel != null) {
                    firstTextViewText = mainViewModel.getAccountWithHall();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, firstTextViewText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, secondTextViewJavaLangStringSecondTextView);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
