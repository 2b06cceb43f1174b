/*
 * Shows one sign-in activity row. setActivity stores the activity, sets bit 0x1 and schedules a
 * rebind. executeBindings then pushes the activity's status, its title and the whole activity into
 * four text views through binding adapters. Bit 0x2 is the full rebind set by invalidateAll, so
 * the constructor's first pass runs the adapters even before any activity is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class SignActivityItemBindingImpl extends PromotionSignItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These four ids fill slots 5 to 8. Slots 1 to 4 are text views found through layout tags
        // and slot 0 is the root, hence the 9 slots requested below.
        VIEW_IDS.put(R.id.clTitleAllInfo, 5);
        VIEW_IDS.put(R.id.clTitleInfo, 6);
        VIEW_IDS.put(R.id.tvDetail, 7);
        VIEW_IDS.put(R.id.layout_state, 8);
    }

    public long dirtyFlags = -1L;

    public SignActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    public SignActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes clRewardItem, so the root view is both the binding's root and
        // one of its fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Views found through layout tags have those tags cleared once they are held.
        this.tvTriggered.setTag(null);
        this.clRewardItem.setTag(null);
        this.currency.setTag(null);
        this.tvTime.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 117 is accepted, and its value must be an Activity or null for the cast to
        // succeed. Any other id returns false and leaves the activity unchanged.
        if (117 == variableId) {
            setActivity((bbin.mobile.data.api.promotion.SignListResponse.Activity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable bbin.mobile.data.api.promotion.SignListResponse.Activity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The locals default to status 0 and title null, and these defaults reach the adapters
        // whenever no activity is set.
        long dirtyFlags = 0;
        int bbinmobileDataApiPromotionSignListResponseActivityGetStatus = 0;
        java.lang.String bbinmobileDataApiPromotionSignListResponseActivityGetTitle = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        bbin.mobile.data.api.promotion.SignListResponse.Activity activity = this.activity;
        if ((dirtyFlags & 0x3L) != 0) {
            if (activity != null) {
                // read activity.status
                bbinmobileDataApiPromotionSignListResponseActivityGetStatus = activity.getStatus();
                // read activity.title
                bbinmobileDataApiPromotionSignListResponseActivityGetTitle = activity.getTitle();
            }
        }
        // Example: the first pass after construction has flags 0x2, so all four views are bound
        // with a null activity, status 0 and title null. A later setActivity raises 0x1, and the
        // views are bound again from the new activity.
        if ((dirtyFlags & 0x3L) != 0) {
            // These two adapters receive the whole activity, which may be null, rather than a
            // single field.
            app.promotion.switchmap.SignBindingAdapters.bindSignStateCount(this.tvTriggered, activity);
            app.promotion.switchmap.SignBindingAdapters.bindSignButtonState(this.currency, bbinmobileDataApiPromotionSignListResponseActivityGetStatus);
            app.promotion.switchmap.SignBindingAdapters.bindSignActivityTime(this.tvTime, activity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, bbinmobileDataApiPromotionSignListResponseActivityGetTitle);
        }
    }
}
