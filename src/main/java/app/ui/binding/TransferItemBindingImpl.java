/*
 * Concrete binding that shows a TransferItem's title and amount in two TextViews inside a
 * ConstraintLayout. setTransferItem stores the item and sets flag 0x1. executeBindings later reads
 * the title and amount and writes them to the text views whenever the item has changed or a full
 * rebind is due.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bbin.mobile.data.model.TransferItem;

public class TransferItemBindingImpl extends TransferItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so mapBindings finds the three views only by their binding tags.
        sViewsWithIds = null;
    }

    public TransferItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, and 1 and 2 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TransferItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, so the text only
        // updates through setTransferItem or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.amountText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of mask 0x5, so a full rebind rewrites both texts from the current
                // item.
                mDirtyFlags = 0x4L;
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 133: transfer item, 139: view model
        if (133 == variableId) {
            setTransferItem((TransferItem) variable);
        }
        else if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.trans.TransViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransferItem(@Nullable TransferItem TransferItem) {
        this.mTransferItem = TransferItem;
        synchronized(this) {
            // Example: with no rebind pending, dirtyFlags becomes 0x1; 0x1 & 0x5 is nonzero, so
            // executeBindings re-reads the title and amount.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.trans.TransViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferItemGetTitle = null;
        TransferItem transferItem = mTransferItem;
        java.lang.String transferItemGetAmount = null;

        // A null item leaves both strings null, and the setText calls below still run with those
        // nulls.
        if ((dirtyFlags & 0x5L) != 0) {



                if (transferItem != null) {
                    // read TransferItem.title
                    transferItemGetTitle = transferItem.getTitle();
                    // read TransferItem.amount
                    transferItemGetAmount = transferItem.getAmount();
                }
        }
        // This uses the same 0x5 mask as the read above, so the text views are written only in
        // passes that read fresh values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, transferItemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, transferItemGetAmount);
        }
    }
    // 0x1: transfer item changed, 0x4: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
