/*
 * Drives the withdrawal screen. Four payment buttons each get a PositionClickListener whose
 * position selects a view model method in onPositionClick. tvStatus is shown or hidden from the
 * Boolean LiveData returned by getOnlyCgPayEnabled. The included progress layout has its own child
 * binding, held as progressBar. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to that child, so it is refreshed with the parent. The LiveData is
 * registered as local field 1 on each pass, and its changes come back through onFieldChange to
 * schedule the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.game6.in.r1.R;

public class WithdrawalBindingImpl extends WithdrawalBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The root in slot 0 contains one include of item_progress_words, whose binding goes into
        // slot 6. The buttons and tvStatus take slots 1 to 5 and the two mapped ids take 7 and 8,
        // which fills the 9 slots.
        INCLUDES.setIncludes(0
                , new String[]{"item_progress_words"}
                , new int[]{6}
                , new int[]{R.layout.item_progress_words});
        VIEW_IDS.put(R.id.clContent, 7);
        VIEW_IDS.put(R.id.btnWithdraw, 8);
    }

    // listeners
    @Nullable
    public final android.view.View.OnClickListener action1ClickCallback;
    @Nullable
    public final android.view.View.OnClickListener action2ClickCallback;
    @Nullable
    public final android.view.View.OnClickListener backClickCallback;
    @Nullable
    public final android.view.View.OnClickListener nextClickCallback;
    /**
     * Dirty bits: 0x1 means the included progressBar changed, 0x2 the visibility LiveData
     * changed, 0x4 the view model was replaced, and 0x8 a full rebind. 0x10 and 0x20 are set
     * inside executeBindings from the LiveData value.
     */
    public long dirtyFlags = -1L;

    public WithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    public WithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields: id 0 is progressBar and id 1 is the visibility LiveData.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (LoadingBinding) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Views found through layout tags have those tags cleared once held; btnWithdraw and
        // clContent come from VIEW_IDS and are not touched.
        this.btnCGPay.setTag(null);
        this.btnCrypto.setTag(null);
        this.btnEpoint.setTag(null);
        this.btnGouBauPay.setTag(null);
        this.clAll.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        this.action1ClickCallback = new PositionClickListener(this, 3);
        this.action2ClickCallback = new PositionClickListener(this, 4);
        this.backClickCallback = new PositionClickListener(this, 1);
        this.nextClickCallback = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so the executeBindingsOn call at the end of the next pass
        // rebinds all of it.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (141 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Raises 0x4, one of the bits in mask 0xe, so the next pass reads and registers the LiveData
     * from the new model.
     */
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressState((LoadingBinding) object, fieldId);
            case 1:
                return onChangeOnlyCgPayEnabledStateVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true schedules a pass even though no view here reads bit 0x1; that pass refreshes
     * the child through executeBindingsOn.
     */
    public final boolean onChangeProgressState(LoadingBinding iProgressState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeOnlyCgPayEnabledStateVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> iOnlyCgPayEnabledStateVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // LiveData observation in data binding depends on this owner, so the included binding
        // receives it as well.
        super.setLifecycleOwner(owner);
        progressBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelOnlyCgPayEnabledStateVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOnlyCgPayEnabledStateVisibility = null;
        boolean viewModelOnlyCgPayEnabledStateVisibilityGetValue = false;
        bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel viewModel = this.viewModel;

        // Mask 0xe covers a LiveData change, a new model and a full rebind; a lone child change
        // (0x1) skips this block.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.onlyCgPayEnabledState.visibility
                viewModelOnlyCgPayEnabledStateVisibility = viewModel.getOnlyCgPayEnabled();
            }
            // Registering on each such pass moves observation to whichever LiveData the current
            // model returns, or drops it when there is none.
            updateLiveDataRegistration(1, viewModelOnlyCgPayEnabledStateVisibility);
            // safeUnbox turns a null model, a missing LiveData or a null value into false.
            viewModelOnlyCgPayEnabledStateVisibilityGetValue = ViewDataBinding.safeUnbox((viewModelOnlyCgPayEnabledStateVisibility != null) ? viewModelOnlyCgPayEnabledStateVisibility.getValue() : null);
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelOnlyCgPayEnabledStateVisibilityGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: a value of true makes tvStatus VISIBLE, while false or null makes it GONE.
            viewModelOnlyCgPayEnabledStateVisibilityViewVISIBLEViewGONE = (viewModelOnlyCgPayEnabledStateVisibilityGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Click listeners are set only on a full rebind, which the constructor's invalidateAll
        // ensures for the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnCGPay.setOnClickListener(this.backClickCallback);
            this.btnCrypto.setOnClickListener(this.action1ClickCallback);
            this.btnEpoint.setOnClickListener(this.action2ClickCallback);
            this.btnGouBauPay.setOnClickListener(this.nextClickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tvStatus.setVisibility(viewModelOnlyCgPayEnabledStateVisibilityViewVISIBLEViewGONE);
        }
        // Runs on every pass whatever the flags are, so pending work in the included binding is
        // flushed along with this one.
        executeBindingsOn(progressBar);
    }

    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        bbin.mobile.viewmodel.member.withdrawal.WithdrawalViewModel viewModel = this.viewModel;

        // Each case first checks for a view model, so a click before setViewModel, or after
        // setting null, does nothing.
        switch (position) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectCgPay();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectGouBauPay();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectCrypto();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectEPoints();
                }
                break;
            }
        }
    }
}
