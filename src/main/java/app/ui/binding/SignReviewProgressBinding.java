/*
 * Concrete binding that connects one inflated layout to a SignReviewProgress model and shows or
 * hides a subtitle from it. A static table maps view ids to slots, mapBindings fills a 16-slot
 * array, and the constructor casts each slot into the parent's view fields. Setting the model
 * marks bit 0x1 dirty, and invalidateAll marks 0x2. executeBindings then clears the flags and,
 * when either bit was set, recomputes the subtitle's visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class SignReviewProgressBinding extends SignPromotionReviewProgressBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids here fill slots 2 to 15. Slots 0 and 1 hold the root and the subtitle, the two views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.cl_view, 3);
        sViewsWithIds.put(R.id.layout_back, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.divide_line_top, 6);
        sViewsWithIds.put(R.id.divide_line_middle, 7);
        sViewsWithIds.put(R.id.divide_line_bottom, 8);
        sViewsWithIds.put(R.id.divide_image, 9);
        sViewsWithIds.put(R.id.settle_cycle, 10);
        sViewsWithIds.put(R.id.comment, 11);
        sViewsWithIds.put(R.id.layout_arrow_left, 12);
        sViewsWithIds.put(R.id.image_arrow_left, 13);
        sViewsWithIds.put(R.id.layout_arrow_right, 14);
        sViewsWithIds.put(R.id.image_arrow_right, 15);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public SignReviewProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public SignReviewProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The slots are already filled, so the tags on the root and the subtitle are cleared.
        this.rootLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the subtitle visibility even if no model
        // is ever set; with a null model that gives GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit can be dropped because 0x2 alone
                // already passes the 0x3 mask used by executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 120 is the only variable id accepted; any other id changes nothing and returns false.
        if (120 == variableId) {
            setSignReviewProgress((bbin.mobile.data.model.promotion.SignReviewProgress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignReviewProgress(@Nullable bbin.mobile.data.model.promotion.SignReviewProgress SignReviewProgress) {
        this.signReviewProgress = SignReviewProgress;
        synchronized(this) {
            // ORed in under the lock so a pending invalidate bit is kept. Observers are then told
            // of id 120 before a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields whose change could require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a model set during this pass raises a new
        // flag and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one model even if the field is
        // replaced meanwhile.
        bbin.mobile.data.model.promotion.SignReviewProgress signReviewProgress = this.signReviewProgress;
        int activityType = 0;
        boolean activityType70 = false;
        int signReviewProgressGetActivityType3 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (signReviewProgress != null) {
                    // read signReviewProgress.activityType
                    activityType = signReviewProgress.getActivityType();
                }

                // read signReviewProgress.activityType == 7
                activityType70 = (activityType) == (7);
            if((dirtyFlags & 0x3L) != 0) {
                if(activityType70) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read signReviewProgress.activityType == 7 ? 1 : 0
                signReviewProgressGetActivityType3 = ((activityType70) ? (1) : (0));
        }

        // Example: activityType 7 gives 1 and visibility 0 (View.VISIBLE); activityType 3, or a
        // null model read as 0, gives visibility 8 (View.GONE).
        int subtitleVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {

                // the subtitle is shown only for activity type 7
                subtitleVisibility = ((signReviewProgressGetActivityType3 != 0) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSubtitle.setVisibility(subtitleVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
