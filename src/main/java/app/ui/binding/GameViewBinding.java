/*
 * Maps the board layout's root and its single id-bearing view, the chess game view, into the
 * parent binding. It accepts a view model under variable id 41 without using it. The dirty flags
 * go from all-set to 0x2 at construction and back to zero in executeBindings, and no view is
 * updated along the way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class GameViewBinding extends ChessBoardBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gameView, 1);
    }

    public GameViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers the root in slot 0 and gameView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public GameViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (bbin.mobile.chessgameview.ChessGameView) bindings[1]
            );
        this.cl.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; no other bit is ever set in this class.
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
        // Any other id leaves the binding unchanged and returns false.
        if (41 == variableId) {
            setViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Ignores its argument: nothing is stored and no rebind is scheduled, so setting the view
     * model changes no view.
     */
    public void setViewModel(@Nullable bbin.mobile.viewmodel.game.GameViewModel ViewModel) {
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without touching a bound view.
            mDirtyFlags = 0;
        }
    }
}
