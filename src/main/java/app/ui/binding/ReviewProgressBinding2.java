/*
 * Binds a review progress panel to three variables: a ReviewProgress, a ReviewProgressView that
 * handles page clicks, and an expanded flag. Each setter stores its value, ORs a dirty bit,
 * notifies the property and requests a rebind. Later, executeBindings snapshots and clears the
 * bits and updates only the view groups whose bits are set. Progress drives the image, two texts
 * and note visibility. The view drives the left and right click listeners. The expanded flag
 * drives panel, icon and divider visibility. Two nested listener classes forward clicks to the
 * current ReviewProgressView and are reused across passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.model.promotion.ReviewProgress;
import bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView;

import com.game6.in.r1.R;

public class ReviewProgressBinding2 extends ReviewProgressBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views start at slot 9. Slots 0 to 8 hold the root and the eight views this
        // class updates, whose tags the constructor clears.
        sViewsWithIds.put(R.id.cl_root, 9);
        sViewsWithIds.put(R.id.cl_view, 10);
        sViewsWithIds.put(R.id.layout_back, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.divide_line_middle, 13);
        sViewsWithIds.put(R.id.comment, 14);
        sViewsWithIds.put(R.id.image_arrow_left, 15);
        sViewsWithIds.put(R.id.image_arrow_right, 16);
    }
    /**
     * Cached listener instances, created on the first pass with a non-null view and reused
     * afterwards.
     */
    public app.ui.binding.ReviewProgressBinding2.NextClickListener mNextClick;
    public app.ui.binding.ReviewProgressBinding2.PrevClickListener mPrevClick;
    /**
     * Slot 0 of the bindings array. It is assigned here because the superclass constructor does
     * not receive it.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ReviewProgressBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the largest slot (16) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ReviewProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass arguments follow its parameter order, not slot order. A wrongly typed slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
            (androidx.appcompat.widget.AppCompatTextView) bindings[14],
            (androidx.appcompat.widget.AppCompatImageView) bindings[4],
            (android.view.View) bindings[3],
            (android.view.View) bindings[13],
            (android.view.View) bindings[2],
            (androidx.appcompat.widget.AppCompatImageView) bindings[15],
            (androidx.appcompat.widget.AppCompatImageView) bindings[16],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
            (android.widget.LinearLayout) bindings[11],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[6],
            (androidx.viewpager2.widget.ViewPager2) bindings[12]
        );
        // Clearing these tags and calling setRootTag on root happen before invalidateAll, so the
        // first pass starts from a fully set up binding.
        this.closeIcon.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
 public void setProgress(@Nullable ReviewProgress progress) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new value.
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 110 is the same id that setVariable routes to setProgress.
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
 public void setReviewView(@Nullable ReviewProgressView reviewView) {
        // Bit 0x2 selects the listener group in executeBindings.
        this.reviewView = reviewView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 111 is the id that setVariable routes to setReviewView.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
 public void setExpanded(@Nullable Boolean expanded) {
        // Bit 0x4 selects the visibility group.
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops any pending bits, but 0x8 is part of every group mask (0x9,
                // 0xa, 0xc), so all three groups rerun.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial all-ones value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ids 110, 111 and 49 to their setters. A value of the wrong type throws
        // ClassCastException. Any other id leaves the state unchanged and returns false.
        boolean variableSet = true;
        if (110 == variableId) {
            setProgress((ReviewProgress) variable);
        }
        else if (111 == variableId) {
            setReviewView((ReviewProgressView) variable);
        }
        else if (49 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field changes arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared together under the lock, so a setter that runs during the
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityType = 0;
        int noteVisibility = 0;
        app.ui.binding.ReviewProgressBinding2.NextClickListener nextClickListener = null;
        // Fields are read once into locals, so one pass uses a single consistent set of values.
        bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView reviewView = this.reviewView;
        app.ui.binding.ReviewProgressBinding2.PrevClickListener prevClickListener = null;
        java.lang.Boolean expanded = this.mExpanded;
        int iconVisibility = 0;
        bbin.mobile.data.model.promotion.ReviewProgress progress = this.progress;
        int panelVisibility = 0;

        // 0x9 is the progress bit or the full-rebind bit. With a null progress, activityType stays
        // 0, so the note is hidden.
        long progressDirty = dirtyFlags & 0x9L;
        if (progressDirty != 0) {



                if (progress != null) {
                    // read progress.activityType
                    activityType = progress.getActivityType();
                }


                // read (progress.getActivityType()) == 7
                boolean isActivityType7 = activityType == 7;
            if((progressDirty) != 0) {
                if(isActivityType7) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (progress.getActivityType()) == 7 ? View.VISIBLE : View.GONE
                noteVisibility = ((isActivityType7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on the view bit or a full rebind. When reviewView is null, both listeners stay
        // null, so the panels at the end of the pass get no click listener.
        if (((dirtyFlags & 0xaL) != 0) && (reviewView != null)) {

                    if (mNextClick == null) {
                        mNextClick = new app.ui.binding.ReviewProgressBinding2.NextClickListener();
                    }
                    // setValue returns the cached instance, now pointing at reviewView. Panels
                    // reused across passes share these two objects.
                    nextClickListener = mNextClick.setValue(reviewView);


                    if (mPrevClick == null) {
                        mPrevClick = new app.ui.binding.ReviewProgressBinding2.PrevClickListener();
                    }
                    prevClickListener = mPrevClick.setValue(reviewView);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    // read safeUnbox(expanded)
                    boolean expandedBoolean = ViewDataBinding.safeUnbox(expanded);
                if((dirtyFlags & 0xcL) != 0) {
                    if(expandedBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(expanded) ? View.VISIBLE : View.GONE
                    panelVisibility = ((expandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read safeUnbox(expanded) ? View.VISIBLE : View.INVISIBLE
                    iconVisibility = ((expandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.closeIcon.setVisibility(iconVisibility);
            this.dividerTop.setVisibility(iconVisibility);
            this.dividerBottom.setVisibility(iconVisibility);
            this.leftPanel.setVisibility(panelVisibility);
            this.rightPanel.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // These adapters receive progress as is, so they can be called with null.
            app.promotion.switchmap.PromotionBindingAdaptersKt.setRewardSystemImage(this.closeIcon, progress);
            app.promotion.switchmap.PromotionBindingAdaptersKt.setSettleCycleText(this.titleText, progress);
            app.promotion.switchmap.PromotionBindingAdaptersKt.setProgressTitle(this.valueText, progress);
            // The note visibility is applied in the same group as the adapters, so it always
            // matches the progress just rendered.
            this.descriptionText.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // leftPanel goes to the previous page and rightPanel to the next. A null listener
            // clears any earlier click handling.
            this.leftPanel.setOnClickListener(prevClickListener);
            this.rightPanel.setOnClickListener(nextClickListener);
        }
    }
    /**
     * Forwards clicks on the right panel to value.goToNextPage, passing the clicked view.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        public bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.goToNextPage(arg0); 
        }
        public app.ui.binding.ReviewProgressBinding2.NextClickListener setValue(bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView value) {
            this.value = value;
            // Returning null for a null value means no listener is installed, rather than one that
            // would throw NullPointerException on click.
            return value == null ? null : this;        }
    }
    /**
     * Forwards clicks on the left panel to value.goToPreviousPage.
     */
    public static class PrevClickListener implements android.view.View.OnClickListener{
        public bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView value;
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.goToPreviousPage(arg0); 
        }
        public app.ui.binding.ReviewProgressBinding2.PrevClickListener setValue(bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView value) {
            this.value = value;
            // A null value yields no listener, the same as in NextClickListener.
            return value == null ? null : this;        }
    }
    // dirty bits: 0x1 progress, 0x2 reviewView, 0x4 expanded, 0x8 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
