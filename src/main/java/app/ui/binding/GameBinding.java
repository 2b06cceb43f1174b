/*
 * Concrete binding that fills DialogNoticeBinding's views from an eleven-slot array: slot 0 is the
 * root, and slots 1 to 10 are found through the id table in sViewsWithIds. No data reaches the
 * views. Variable id 41 is accepted but setGameViewModel keeps nothing, and executeBindings only
 * clears the dirty flags. The flags still go through the usual cycle of invalidateAll setting a
 * bit, hasPendingBindings reporting it and executeBindings clearing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class GameBinding extends DialogNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id is paired with the array slot mapBindings fills, and these numbers must
        // match the indices the second constructor reads. For example, R.id.btnMore goes to slot
        // 10, which is cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivCloseList, 2);
        sViewsWithIds.put(R.id.clList, 3);
        sViewsWithIds.put(R.id.clListTitle, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.clSingle, 6);
        sViewsWithIds.put(R.id.clTitle, 7);
        sViewsWithIds.put(R.id.tvContentTitle, 8);
        sViewsWithIds.put(R.id.wvContent, 9);
        sViewsWithIds.put(R.id.btnMore, 10);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public GameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }

    public GameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and a slot cast
        // to the wrong type throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (bbin.mobile.ui.view.GameWebView) bindings[9]
            );
        // Only containerLayout has its tag cleared, then setRootTag links root to this binding.
        this.containerLayout.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets, and executeBindings never tests it, so it only
            // keeps hasPendingBindings true until the next pass.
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

    /**
     * Only id 41 is accepted; its value is cast to GameViewModel and handed on, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setGameViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and requests no rebind, so calling it changes neither the flags nor any view.
     */
    public void setGameViewModel(@Nullable bbin.mobile.viewmodel.game.GameViewModel gameViewModel) {
        // the view model is not bound to any view
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass, and afterwards hasPendingBindings
     * returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
