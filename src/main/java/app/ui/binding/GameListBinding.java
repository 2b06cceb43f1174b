/*
 * Wires the notice dialog layout to its views. The constructor maps eleven ids into an array and
 * passes those views, in a fixed order, to the base class, then requests a first pass. The layout
 * binds no variables, so the dirty mask only records whether a pass is still pending.
 * invalidateAll sets that bit, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.ui.view.GameWebView;

import com.game6.in.r1.R;

/**
 * Binds dialog_notice: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class GameListBinding extends DialogNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number is the id's slot in the array that mapBindings fills. The private
        // constructor reads slots 1 to 11 by these positions, so the two lists must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.containerLayout, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.imageHolder, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.secondaryImageView, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.messageText, 10);
        sViewsWithIds.put(R.id.webView, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Only bit 0x1 is ever set; it means a pass has been requested.
     */
    private long mDirtyFlags = -1L;

    public GameListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots: the root layout at slot 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[10]
                , (GameWebView) bindings[11]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to find the root while mapping, then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single pending bit, so hasPendingBindings returns true until the next pass
            // runs.
            mDirtyFlags = 1L;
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
        // The layout declares no variables, so every id is refused and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched; the constructor passes zero
        // local fields to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views, so a pass only clears the pending bit under the
        // same lock invalidateAll uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
