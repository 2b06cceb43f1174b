/*
 * Binds a section header to one String. The constructor places eight id'd views in slots 1 to 8,
 * among them an action button, three guidelines and a RecyclerView, puts the root LinearLayout in
 * slot 0, and schedules a first bind. setTitle, called directly or through setVariable, stores the
 * string and marks it dirty. executeBindings then writes it into the description text view, which
 * is the only view here that receives data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Binds layout_recommend_row: each view is found by its id.
 */
public class RecommendSectionBinding extends LayoutRecommendRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's casts. end, middle and start are Guidelines in slots
        // 3, 4 and 5, rvRecommendRow is slot 7, and description is slot 8.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.end, 3);
        sViewsWithIds.put(R.id.middle, 4);
        sViewsWithIds.put(R.id.start, 5);
        sViewsWithIds.put(R.id.rowFrame, 6);
        sViewsWithIds.put(R.id.rvRecommendRow, 7);
        sViewsWithIds.put(R.id.description, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 0x1 marks a new title and 0x2 a full invalidate.
     */
    private long mDirtyFlags = -1L;

    public RecommendSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are needed: eight ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecommendSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (View) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (131 == variableId) {
            // The value is cast to String, so passing any other type throws a ClassCastException.
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read after the flags were cleared, so a setTitle made during this pass gets
        // a pass of its own.
        String title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs for either bit, for example 0x2 alone on the first bind, and a null title
            // clears the text.
            TextViewBindingAdapter.setText(this.description, title);
        }
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings takes, so it is not lost
            // when the flags are cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
}
