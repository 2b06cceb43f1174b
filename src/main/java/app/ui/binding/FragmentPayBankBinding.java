/*
 * Binds the bank deposit layout to a DepositBankBinding that includes a payment channel layout as
 * a child binding. Two view models arrive through setVariable or their setters, are stored and are
 * marked dirty. executeBindings then passes each one to the child only when its bit or the
 * full-rebind bit is set. Invalidation, pending checks and the lifecycle owner are forwarded to
 * the child. The child is also observed as field 0 and marks bit 0x1 when it changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPayBankBinding extends DepositBankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    static {
        // The 7 slots are the root at 0, the include's container at 1, its binding at 2 and ids 3
        // to 6.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // Places the binding of the layout_payment_channel include that sits inside the view at
        // slot 1 into slot 2, which is why slot 2 is cast to DepositPayBankBinding.
        includes.setIncludes(1, new String[] {"layout_payment_channel"}, new int[] {2}, new int[] {com.game6.in.r1.R.layout.layout_payment_channel});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.llCryptoNotice, 3);
        viewIds.put(com.game6.in.r1.R.id.tvNoticeMsg, 4);
        viewIds.put(com.game6.in.r1.R.id.bankExpandableView, 5);
        viewIds.put(com.game6.in.r1.R.id.progressBar, 6);
    }

    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FragmentPayBankBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public FragmentPayBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed child binding as local field 0, which lets onFieldChange
        // receive its change notices.
        super(bindingComponent, root, 1
                , (bbin.mobile.ui.fragment.deposit.view.BankExpandableView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (app.ui.binding.DepositPayBankBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // buttonLayout is the view that contains the include, so its layout tag is cleared as well
        // as the root's.
        this.buttonLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Uses the root View parameter, not the field assigned just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings test, so the
                // next pass pushes both models to the child.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so it also rebinds completely.
        includedPayBank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child that still has work pending keeps this binding pending even when its own flags
        // are 0.
        if (includedPayBank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 90 and 22 select the two models; any other id returns false.
        if (90 == variableId) {
            setPayBankViewModel((bbin.mobile.viewmodel.deposit.PayBankViewModel) variable);
        }
        else if (22 == variableId) {
            setDepositMainViewModel((bbin.mobile.viewmodel.deposit.DepositMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayBankViewModel(@Nullable bbin.mobile.viewmodel.deposit.PayBankViewModel PayBankViewModel) {
        // Stores the model before marking bit 0x2 so that the next executeBindings reads the new
        // value. notifyPropertyChanged(90) then tells property callbacks using the same id that
        // setVariable matches.
        this.payBankViewModel = PayBankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setDepositMainViewModel(@Nullable bbin.mobile.viewmodel.deposit.DepositMainViewModel DepositMainViewModel) {
        // Same steps as the pay bank setter, but with bit 0x4 and id 22.
        this.depositMainViewModel = DepositMainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so LiveData inside the included layout follows this
        // layout's lifecycle.
        includedPayBank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelState((app.ui.binding.DepositPayBankBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeChannelState(app.ui.binding.DepositPayBankBinding ChannelState, int fieldId) {
        // Field id 0 means that all properties of the child changed; notices for specific
        // properties return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 included layout, 0x2 pay bank model, 0x4 deposit main model, 0x8 full rebind.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter called
            // during the pass sets bits for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.viewmodel.deposit.PayBankViewModel payBankViewModel = this.payBankViewModel;
        bbin.mobile.viewmodel.deposit.DepositMainViewModel depositMainViewModel = this.depositMainViewModel;
        // 0xc is 0x4 or 0x8. For example, flags of 0x2 after only setPayBankViewModel skip this
        // push and run only the next one.
        if ((dirtyFlags & 0xc) != 0) {
            this.includedPayBank.setDepositMainViewModel(depositMainViewModel);
        }
        // 0xa is 0x2 or 0x8. With flags of 0x1 alone, neither model is pushed and only the child's
        // own bindings run.
        if ((dirtyFlags & 0xa) != 0) {
            this.includedPayBank.setPayBankViewModel(payBankViewModel);
        }
        // Runs the child's pending bindings within this pass, so the models just passed to it take
        // effect at once.
        executeBindingsOn(includedPayBank);
    }
}
