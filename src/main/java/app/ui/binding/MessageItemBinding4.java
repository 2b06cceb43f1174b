/*
 * Binds a feedback list item layout that declares no variables. It maps the root and seven
 * untagged views into eight slots and passes them to the superclass in a fixed order. Its only
 * work at bind time is clearing the full-refresh flag, which the constructor sets through
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageItemBinding4 extends MyFeedbackItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Untagged views take slots 1 to 7 after the tagged root in slot 0; mapBindings is sized 8 to
     * fit them.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.tvUnread, 1);
        VIEW_IDS.put(com.game6.in.r1.R.id.content, 2);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvTitle, 3);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvLatestContent, 4);
        VIEW_IDS.put(com.game6.in.r1.R.id.linearLayout4, 5);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvSendTime, 6);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvReadStatus, 7);
    }

    /**
     * Holds only the full-refresh bit 0x1 once the constructor has run.
     */
    public long mDirtyFlags = -1L;


    public MessageItemBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public MessageItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each index must match its
        // VIEW_IDS slot.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[1]);
        // Clears the root's lookup tag and attaches this binding to the root view for later
        // retrieval.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pass, because no variables feed any view; after this
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always reports no rebind needed.
        return false;
    }

}
