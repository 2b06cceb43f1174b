/*
 * Binds item_game_message_dialog, setting its title text from a message string. setMessage and
 * setModel store their values in the GameMessageDialogBinding superclass, set their own dirty bit
 * (0x1 and 0x2) and request a rebind, while invalidateAll sets 0x4. executeBindings copies and
 * clears the flags under the lock, then writes the message to titleText when any of the three bits
 * is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.game.message.GameMessageDetailHandler;

import com.game6.in.r1.R;

/**
 * Binds item_game_message_dialog: each view is found by its id.
 */
public class ClickableTextBinding extends GameMessageDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit, kept apart from the two setter bits; the 0x7 mask in
            // executeBindings still catches it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs after the copy sets its bit
        // afresh. That change is picked up by the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = this.message;
        GameMessageDetailHandler model = this.model;
        // 0x7 covers all three bits, so setModel also rewrites the title. For example, after
        // setModel alone the flags are 0x2, 0x2 & 0x7 is nonzero, and the current message is set
        // again.
        if ((dirtyFlags & 0x7L) != 0) {
            // Whatever message holds, null included, is passed on to the adapter unchanged.
            TextViewBindingAdapter.setText(this.titleText, message);
        }
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        // The field is written before its bit is set, so the pass that sees the bit also sees the
        // new value.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable GameMessageDetailHandler model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
}
