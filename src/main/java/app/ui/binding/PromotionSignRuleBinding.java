/*
 * Binds one rule item and shows or hides its right-hand panel from a single Boolean. The
 * constructor maps fourteen id'd views into slots 1 to 14, with the root LinearLayout in slot 0,
 * and schedules a full bind. setShowDetails, called directly or through setVariable, stores the
 * value, sets a dirty bit and requests a rebind. executeBindings then sets the visibility of
 * rightLayout, and mDirtyFlags is guarded by the instance lock throughout.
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

import com.game6.in.r1.R;

/**
 * Binds item_sign_promotion_rule_reissue: each view is found by its id.
 */
public class PromotionSignRuleBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts. R.id.rightLayout is slot 5 and is
        // passed as a ConstraintLayout, and it is the view that executeBindings toggles.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.leftLayout, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.rightLayout, 5);
        sViewsWithIds.put(R.id.layoutOne, 6);
        sViewsWithIds.put(R.id.layoutTwo, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.actionTitle, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.actionSubtitle, 11);
        sViewsWithIds.put(R.id.actionValue, 12);
        sViewsWithIds.put(R.id.value, 13);
        sViewsWithIds.put(R.id.action, 14);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * 0x1 marks a new showDetails and 0x2 a full invalidate; the starting -1 is replaced by
     * invalidateAll before any bind.
     */
    private long mDirtyFlags = -1L;

    public PromotionSignRuleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are needed: the root in slot 0 plus the 14 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PromotionSignRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so rightLayout gets a visibility even before setShowDetails is
        // called.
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
        // Only the showDetails variable id is handled. For any other id nothing is stored and
        // false is returned, and a value that is not a Boolean fails the cast with a
        // ClassCastException.
        if (47 == variableId) {
            setShowDetails((Boolean) variable);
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
        // The value is read after the flags were cleared, so a setShowDetails that arrives during
        // this pass sets its bit again and is applied next time.
        Boolean showDetails = this.showDetails;
        if ((dirtyFlags & 0x3L) != 0) {
            // The right side shows only while showDetails is true; null counts as false.
            this.rightLayout.setVisibility(Boolean.TRUE.equals(showDetails) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setShowDetails(@Nullable Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so it cannot be dropped in between.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified that showDetails changed before the rebind is requested.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
}
