/*
 * Binds the pay bank layout, with three child ConstraintLayouts, to a ThreeLayoutBinding. The
 * mapBindings call fills a four-slot array, which the three-argument constructor unpacks by slot.
 * There are no view expressions, so the dirty flag only records that invalidateAll ran until
 * executeBindings clears it. setVariable accepts one id and routes it to setViewModel.
 */
package app.ui.binding;

public class PayBankBindingImpl extends app.ui.binding.ThreeLayoutBinding {
    
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * The initial -1 makes every bit dirty; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    static {
        sViewsWithIds.put(com.game6.in.r1.R.id.btnGo2PayCheck, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnPayQuick, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnPayFast, 3);
    }
    
    public PayBankBindingImpl(@androidx.annotation.Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    android.view.View root) {
        // 4 is the array size: the root plus the three ids registered in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @java.lang.Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    
    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings report true until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    java.lang.Object variable) {
        boolean variableSet;
        // Only id 90 is taken; another type under that id fails the cast, and any other id returns
        // false.
        if (90 == variableId) {
            setViewModel((bbin.mobile.viewmodel.deposit.PayBankViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public PayBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The slots are passed as 1, 3, 2, so btnPayFast (slot 3) goes before btnPayQuick (slot 2)
        // to match the superclass parameter order.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void setViewModel(@androidx.annotation.Nullable
    bbin.mobile.viewmodel.deposit.PayBankViewModel ViewModel) {
    }
    
    @java.lang.Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
