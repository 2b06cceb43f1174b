/*
 * Maps a web game screen onto the parent binding: a swipe-refresh container, the game web view and
 * two progress bars. The root ConstraintLayout is kept in its own field because the superclass
 * call receives no slot 0. A view model arrives under variable id 33 and is dropped. Rebinding
 * therefore only moves the dirty flags from 0x2 back to zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class GameWebBinding2 extends WebViewBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 4, and the root takes slot 0, which gives the mapping array size 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webSwipeRefresh, 1);
        sViewsWithIds.put(R.id.wvGame, 2);
        sViewsWithIds.put(R.id.progressWebView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameWebBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GameWebBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (progressBar) is passed before slot 3 (progressWebView), so the order follows the
        // superclass parameters rather than the table.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (bbin.mobile.ui.view.GameWebView) bindings[2]
            );
        // The root is reachable only through this field, since bindings[0] is not passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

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
        // Ids other than 33 are rejected with false, and nothing changes.
        if (33 == variableId) {
            setViewModel((bbin.mobile.viewmodel.event.EventOfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Discards its argument; no field, flag or rebind changes.
     */
    public void setViewModel(@Nullable bbin.mobile.viewmodel.event.EventOfferViewModel ViewModel) {
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows the word to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
