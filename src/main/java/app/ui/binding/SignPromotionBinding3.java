/*
 * Binds a title string and a Boolean visibility: the title goes to tvTitle, and the Boolean
 * decides whether detailPanel is shown. Each setter stores its value, sets its own dirty bit (0x1
 * for visible, 0x2 for title) and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * rewrites both views together whenever any of the three bits is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Binds item_sign_promotion_rule: each view is found by its id.
 */
public class SignPromotionBinding3 extends MemberCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are passed to the superclass constructor in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.panel1, 2);
        sViewsWithIds.put(R.id.panel2, 3);
        sViewsWithIds.put(R.id.panel3, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_bonus, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SignPromotionBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignPromotionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass hides detailPanel and gives tvTitle null text before
        // either variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Id 116 routes to setVisible and 131 to setTitle, and other ids return false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (116 == variableId) {
            setVisible((Boolean) variable);
        } else if (131 == variableId) {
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
        // Flags are copied and cleared under the lock, so changes made during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        String title = this.mTitle;
        // Mask 0x7 covers all three bits, so changing either variable rewrites both views.
        // Example: setTitle alone gives flags 0x2, and 0x2 & 0x7 is nonzero, so the panel's
        // visibility is also recomputed from the current visible value.
        if ((dirtyFlags & 0x7L) != 0) {
            // The detail panel shows only while visible is true; null counts as false.
            int detailVisibility = Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
            TextViewBindingAdapter.setText(this.tvTitle, title);
            this.detailPanel.setVisibility(detailVisibility);
        }
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 116 are notified at once, while the panel itself changes only on the
        // coming rebind.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
}
