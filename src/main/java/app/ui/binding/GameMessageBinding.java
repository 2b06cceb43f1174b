/*
 * Binds one message item, making its whole root layout clickable. Two setters store the page view
 * model and a list of message strings; each marks its own dirty bit and requests a rebind.
 * executeBindings then installs or removes a click listener depending on whether both values are
 * present. invalidateAll's bit forces that step on the first pass.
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

import app.viewmodel.game.message.GameMessageTabViewModel;
import java.util.ArrayList;

import com.game6.in.r1.R;

/**
 * Binds item_game_message: each view is found by its id.
 */
public class GameMessageBinding extends GameMessageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageText, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 is the view model, 0x2 the message list and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public GameMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root layout and the message text view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GameMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Bit 0x4 falls inside the 0x7 mask, so the first pass always decides the click
            // listener.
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
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a setter that runs mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameMessageTabViewModel user = this.mUser;
        ArrayList<String> messages = this.mMessages;
        // Mask 0x7 covers all three bits, so a change to either value rebuilds the listener. If
        // either value is null, the listener is set to null and taps do nothing. The lambda
        // captures the values read above, so a later setter call takes effect only after the next
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {
            // A tap on the row hands its group to the page view model, which opens the message dialog.
            this.mboundView0.setOnClickListener(user != null && messages != null ? v -> user.getGroups().setValue(messages) : null);
        }
    }

    @Override
    public void setUser(@Nullable GameMessageTabViewModel user) {
        this.mUser = user;
        synchronized (this) {
            // Marks the view-model bit; the click listener is rebuilt on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setMessages(@Nullable ArrayList<String> messages) {
        this.mMessages = messages;
        synchronized (this) {
            // Marks the message bit, so the listener built on the next pass posts the new list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
}
