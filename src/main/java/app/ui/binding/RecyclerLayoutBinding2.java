/*
 * Binds a layout with a single recycler view under a constraint-layout root. mapBindings fills two
 * slots, slot 0 for the root and slot 1 for the list, which goes to the superclass. setVariable
 * accepts only id 95, passing it to setModel. The only dirty bit is the full-refresh bit, which
 * executeBindings clears without updating any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.viewmodel.bank.PayMethodViewModel;

public class RecyclerLayoutBinding2 extends RecyclerListBinding4 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The recycler view takes slot 1 after the root in slot 0, so mapBindings is sized 2.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.recyclerView, 1);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * After construction only bit 0x2 is used, marking a full refresh.
     */
    public long mDirtyFlags = -1L;


    public RecyclerLayoutBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    public RecyclerLayoutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and attaches this binding to the root view for later
        // retrieval.
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 95 returns false; a value that is not a PayMethodViewModel fails at
        // the cast.
        switch (variableId) {
            case 95:
                setModel((PayMethodViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setModel(@Nullable PayMethodViewModel model) {

    }

    @Override
    public void executeBindings() {
        // With no bound values, clearing the flags completes the pass and makes hasPendingBindings
        // return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no rebind.
        return false;
    }

}
