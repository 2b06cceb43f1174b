/*
 * Binds the fragment_casino lobby screen. Sixteen identified views, from the progress bar and
 * title through the tab rows, three recycler views and the search view, are passed by position to
 * the SearchTabsBinding superclass, which exposes them. The root LinearLayout is kept privately:
 * its tag is cleared and this binding is stored on it. There are no variables, so the rebind cycle
 * only sets and clears a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.game6.in.r1.R;

/**
 * Binds fragment_casino: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class CasinoLobbyBinding extends SearchTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order fixes the constructor argument order below: progressBar is slot 1 and the
        // first argument, and searchView is slot 16 and the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.panel_top, 3);
        sViewsWithIds.put(R.id.panel_top_2, 4);
        sViewsWithIds.put(R.id.panel_top_3, 5);
        sViewsWithIds.put(R.id.panel_tab_1, 6);
        sViewsWithIds.put(R.id.fl_tags, 7);
        sViewsWithIds.put(R.id.panel_filter, 8);
        sViewsWithIds.put(R.id.tab_left_1, 9);
        sViewsWithIds.put(R.id.tab_left_2, 10);
        sViewsWithIds.put(R.id.tab_left_3, 11);
        sViewsWithIds.put(R.id.panel_content, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.recyclerView2, 14);
        sViewsWithIds.put(R.id.recyclerView3, 15);
        sViewsWithIds.put(R.id.searchView, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Begins with every bit set, so hasPendingBindings is true from the start; invalidateAll then
     * sets it to exactly 1.
     */
    private long mDirtyFlags = -1L;

    public CasinoLobbyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 17: the root at 0 plus 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CasinoLobbyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fl_tags id is cast to the ConstraintLayout Flow helper, and the three tab_left ids
        // to TabLayout. If a cast does not match the layout's widget, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (Flow) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (TabLayout) bindings[9]
                , (TabLayout) bindings[10]
                , (TabLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (RecyclerView) bindings[13]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[15]
                , (SearchView) bindings[16]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Refuses every variable id, since the layout defines none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; zeroing the flag makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
}
