/*
 * Binds a feedback detail item layout that declares no variables. It only gives the layout's views
 * to the superclass and keeps the root. mapBindings fills eight slots: slot 0 is the tagged root
 * and slots 1 to 7 come from VIEW_IDS. The dirty flag exists so that hasPendingBindings reports
 * the first pass, which clears it without touching any view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageFeedbackBinding extends FeedbackDetailItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Untagged views take slots 1 to 7, so the count of 8 passed to mapBindings must stay above
     * the highest slot.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.tvName, 1);
        VIEW_IDS.put(com.game6.in.r1.R.id.llContent, 2);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvMsgFeedBack, 3);
        VIEW_IDS.put(com.game6.in.r1.R.id.llLinks, 4);
        VIEW_IDS.put(com.game6.in.r1.R.id.svPics, 5);
        VIEW_IDS.put(com.game6.in.r1.R.id.llPics, 6);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvSendTime, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * Only bit 0x1, the full-refresh bit, is ever set, since there are no variables to mark dirty.
     */
    public long mDirtyFlags = -1L;


    public MessageFeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    public MessageFeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which slot fills each superclass field, so slot numbers here and in
        // VIEW_IDS must change together.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (HorizontalScrollView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[7]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then attaches this binding to the root view so it can be
        // found from that view later.
        this.mRoot.setTag(null);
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
        // There is nothing to bind, so clearing the flags is the whole pass; hasPendingBindings
        // then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

}
