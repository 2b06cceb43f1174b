/*
 * Binds a layout whose only mapped child is the clBlankInfo ConstraintLayout to a
 * SimpleLayoutBinding. It declares no variables and no view expressions, so the binding does no
 * work beyond tracking a dirty flag. That flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.ui.binding;

public class BlankInfoBindingImpl extends app.ui.binding.SimpleLayoutBinding {
    
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    static {
        sViewsWithIds.put(com.game6.in.r1.R.id.clBlankInfo, 1);
    }
    
    public BlankInfoBindingImpl(@androidx.annotation.Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    android.view.View root) {
        // 2 is the array size: the root in slot 0 and clBlankInfo in slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // A single bit is enough to mark the binding dirty, because there is no other flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    public BlankInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Hands the clBlankInfo view from slot 1 to SimpleLayoutBinding.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @java.lang.Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
    
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    java.lang.Object variable) {
        // Returns true for any id and stores nothing, because the layout has no variables to set.
        return true;
    }
}
