/*
 * Binds the bank verification dialog layout to a GameWebViewBinding. The mapBindings call fills a
 * ten-slot view array, and the three-argument constructor hands those views to the superclass by
 * slot number. The dirty-flag methods drive the rebind cycle: invalidateAll sets the flag and
 * executeBindings clears it, but no view is ever written. setVariable accepts a single variable id
 * and routes it to setViewModel.
 */
package app.ui.binding;

public class BankVerifyBindingImpl extends app.ui.binding.GameWebViewBinding {
    
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starts at -1 so every bit reads dirty before the first rebind; the constructor's
     * invalidateAll then replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    static {
        sViewsWithIds.put(com.game6.in.r1.R.id.constraintLayout5, 1);
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeft, 2);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRight, 3);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvDialogTitle, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.etNameVerify, 5);
        sViewsWithIds.put(com.game6.in.r1.R.id.etBankVerify, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.wvSlideCaptcha, 7);
        sViewsWithIds.put(com.game6.in.r1.R.id.btnSubmit, 8);
        sViewsWithIds.put(com.game6.in.r1.R.id.ibClose, 9);
    }
    
    public BankVerifyBindingImpl(@androidx.annotation.Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    android.view.View root) {
        // 10 is the array size: the root plus the nine ids registered in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    
    @java.lang.Override
    public void executeBindings() {
        synchronized (this) {
            // There are no view expressions, so running bindings only clears the flags;
            // hasPendingBindings then returns false until invalidateAll runs again.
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    java.lang.Object variable) {
        boolean variableSet;
        // Only id 41 is taken. A value of another type under that id fails the cast with
        // ClassCastException, and any other id returns false so the caller knows the variable was
        // not accepted.
        if (41 == variableId) {
            setViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public BankVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Views are picked by slot and cast, and the order follows the superclass parameters
        // rather than the slots. For example, slot 8 (btnSubmit) is passed first and slot 7
        // (wvSlideCaptcha) last.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[3], (android.widget.ImageButton) bindings[9], (android.widget.TextView) bindings[4], (bbin.mobile.ui.view.GameWebView) bindings[7]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that mapBindings used to find this view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void setViewModel(@androidx.annotation.Nullable
    bbin.mobile.viewmodel.game.GameViewModel ViewModel) {
    }
    
    @java.lang.Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
