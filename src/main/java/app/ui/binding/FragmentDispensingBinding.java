/*
 * Binds the withdrawal detail layout to a ContentDetailBinding and wires in one included loading
 * layout as a child binding. The included binding is the only observed field. onFieldChange marks
 * bit 0x1 when it reports a change, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. The outer layout binds no data of its own, so a rebind
 * clears the flags and then runs the child's pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentDispensingBinding extends ContentDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    /**
     * Bit 0x1 is set when the included loading binding changes, and 0x4 by invalidateAll. All bits
     * start set so the binding is pending until the constructor finishes.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 50 slots are the root at 0, the included binding at 1 and the ids 2 to 49 listed
        // below.
        includes = new ViewDataBinding.IncludedLayouts(50);
        // Records that the view in slot 0 holds an include of item_progress_words whose binding
        // goes into slot 1. This is why slot 1 arrives as a LoadingBinding rather than a plain
        // view.
        includes.setIncludes(0, new String[] {"item_progress_words"}, new int[] {1}, new int[] {com.game6.in.r1.R.layout.item_progress_words});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(com.game6.in.r1.R.id.slDispensing, 2);
        viewIds.put(com.game6.in.r1.R.id.clDispensing, 3);
        viewIds.put(com.game6.in.r1.R.id.glLeft, 4);
        viewIds.put(com.game6.in.r1.R.id.glRight, 5);
        viewIds.put(com.game6.in.r1.R.id.clMemberInfo, 6);
        viewIds.put(com.game6.in.r1.R.id.ivMember, 7);
        viewIds.put(com.game6.in.r1.R.id.tvMember, 8);
        viewIds.put(com.game6.in.r1.R.id.tvCurrency, 9);
        viewIds.put(com.game6.in.r1.R.id.vHorizonDivider, 10);
        viewIds.put(com.game6.in.r1.R.id.tvTrans, 11);
        viewIds.put(com.game6.in.r1.R.id.btnContinue, 12);
        viewIds.put(com.game6.in.r1.R.id.clCheckWithdrawalInfo, 13);
        viewIds.put(com.game6.in.r1.R.id.clCheckWithdrawal, 14);
        viewIds.put(com.game6.in.r1.R.id.tvCheckWithdrawalTitleWrite, 15);
        viewIds.put(com.game6.in.r1.R.id.vLeftVerticalDivider, 16);
        viewIds.put(com.game6.in.r1.R.id.vRightVerticalDivider, 17);
        viewIds.put(com.game6.in.r1.R.id.clCheckOfferInfo, 18);
        viewIds.put(com.game6.in.r1.R.id.tvCheckOfferTitle, 19);
        viewIds.put(com.game6.in.r1.R.id.tvCheckOffer, 20);
        viewIds.put(com.game6.in.r1.R.id.clCutOfferInfo, 21);
        viewIds.put(com.game6.in.r1.R.id.tvCutOfferTitle, 22);
        viewIds.put(com.game6.in.r1.R.id.tvOffer, 23);
        viewIds.put(com.game6.in.r1.R.id.vHorizontalLine, 24);
        viewIds.put(com.game6.in.r1.R.id.clNormalCheckInfo, 25);
        viewIds.put(com.game6.in.r1.R.id.tvNormalCheckTitle, 26);
        viewIds.put(com.game6.in.r1.R.id.tvNormalCheck, 27);
        viewIds.put(com.game6.in.r1.R.id.clAdCostSumInfo, 28);
        viewIds.put(com.game6.in.r1.R.id.tvAdCostSumTitle, 29);
        viewIds.put(com.game6.in.r1.R.id.tvGovSum, 30);
        viewIds.put(com.game6.in.r1.R.id.clCheckNormalWithdrawalInfo, 31);
        viewIds.put(com.game6.in.r1.R.id.tvCheckWithdrawalTitle, 32);
        viewIds.put(com.game6.in.r1.R.id.tvAuditCharge, 33);
        viewIds.put(com.game6.in.r1.R.id.clSumWithdrawalInfo, 34);
        viewIds.put(com.game6.in.r1.R.id.tvSumWithdrawalTitle, 35);
        viewIds.put(com.game6.in.r1.R.id.tvSumWithdrawal, 36);
        viewIds.put(com.game6.in.r1.R.id.clAuditNeed, 37);
        viewIds.put(com.game6.in.r1.R.id.glContent, 38);
        viewIds.put(com.game6.in.r1.R.id.tvAuditNeed, 39);
        viewIds.put(com.game6.in.r1.R.id.llAuditNeedNormality, 40);
        viewIds.put(com.game6.in.r1.R.id.tvAuditNeedNormality, 41);
        viewIds.put(com.game6.in.r1.R.id.llAuditNeedBet, 42);
        viewIds.put(com.game6.in.r1.R.id.tvAuditNeedBetTxt, 43);
        viewIds.put(com.game6.in.r1.R.id.tvAuditNeedBet, 44);
        viewIds.put(com.game6.in.r1.R.id.vHorizontalLine2, 45);
        viewIds.put(com.game6.in.r1.R.id.clCheckTimeInfo, 46);
        viewIds.put(com.game6.in.r1.R.id.tvCheckTimeTitle, 47);
        viewIds.put(com.game6.in.r1.R.id.tvTime, 48);
        viewIds.put(com.game6.in.r1.R.id.tvDetailCheckMsg, 49);
    }

    public FragmentDispensingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root and fills the 50-slot array before the second constructor
        // casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, includes, viewIds));
    }

    public FragmentDispensingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is the included binding at field
        // id 0. Arguments follow the superclass parameter order, not slot order; for example, the
        // first one is the button from slot 12. Swapping two entries either throws
        // ClassCastException or binds the wrong view to a field.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
                , (android.widget.GridLayout) bindings[38]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[40]
                , (app.ui.binding.LoadingBinding) bindings[1]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[45]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
        );
        // Clears the layout tag that mapBindings relied on, before setRootTag stores this binding
        // on the root.
        this.clAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any earlier bits and keeps only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of this layout also refreshes the
        // included loading layout.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so LiveData used inside the included layout follows the same
        // lifecycle as this layout.
        progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (27 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.withdrawal.DispensingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the view model.
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.withdrawal.DispensingViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included LoadingBinding; any other field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((app.ui.binding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(app.ui.binding.LoadingBinding Content, int fieldId) {
        // Field id 0 is the notification meaning that all properties changed; specific property
        // ids are not tracked, so they return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 so that it adds to any bits already waiting for the next
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any child work runs, so a change
            // reported during the child pass sets fresh bits for the next rebind.
            mDirtyFlags = 0;
        }
        // Runs the included binding's own pending bindings as part of this pass, instead of
        // waiting for the child to schedule one of its own.
        executeBindingsOn(progressBar);
    }
}
