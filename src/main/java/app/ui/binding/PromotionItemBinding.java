/*
 * Binds one promotion activity row from its index, the total item count, a selected flag and a
 * PromotionActivityCopy. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then reruns only the PromotionActivityBindings calls that depend on the changed
 * bits: the gap on the index, the layout and image orientation on the count, the image on the copy
 * and selection, and the status text on the copy. The constructor's invalidateAll gives the first
 * pass every call.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class PromotionItemBinding extends PromotionActivityItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 is found by view id; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.ivDetail, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView detailImage;

    public PromotionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, are mapped before the three-argument constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PromotionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets slots 0, 3, 1, 5 and 4. Slot 2 is held in detailImage here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.activityImage.setTag(null);
        // Assigned before its tag is cleared, and before invalidateAll, because executeBindings
        // passes detailImage to bindActivityImageOrientation.
        this.detailImage = (android.widget.ImageView) bindings[2];
        this.detailImage.setTag(null);
        this.activityTitle.setTag(null);
        setRootTag(root);
        // Sets the all bit 0x20, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (51 == variableId) {
                // Ids 51, 100 and 42 are unboxed from the object, so a null value for them throws
                // NullPointerException and a wrong type throws ClassCastException.
                setSelected((boolean) variable);
            }
            else if (102 == variableId) {
                setPromotionViewModel((bbin.mobile.viewmodel.promotion.PromotionViewModel) variable);
            }
            else if (100 == variableId) {
                setItemCount((int) variable);
            }
            else if (42 == variableId) {
                setItemIndex((int) variable);
            }
            else if (4 == variableId) {
                setActivityCopy((bbin.mobile.data.model.promotion.PromotionActivityCopy) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 is read only by the image mask 0x31.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * executeBindings reads no promotion view model, so nothing is stored or marked here.
     * setVariable still returns true for id 102.
     */
    @Override
    public void setPromotionViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionViewModel PromotionViewModel) {
    }
    @Override
    public void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // Bit 0x4 is read only by the layout mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setItemIndex(int ItemIndex) {
        this.mItemIndex = ItemIndex;
        synchronized(this) {
            // Bit 0x8 is read only by the gap mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setActivityCopy(@Nullable bbin.mobile.data.model.promotion.PromotionActivityCopy ActivityCopy) {
        this.mActivityCopy = ActivityCopy;
        synchronized(this) {
            // Bit 0x10 drives both the image and the status text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A setter that races this pass sets its
        // bit again and gets its own pass.
        boolean selected = mSelected;
        int itemIndex = mItemIndex;
        int itemCount = mItemCount;
        bbin.mobile.data.model.promotion.PromotionActivityCopy activityCopy = mActivityCopy;
        // 0x28 is itemIndex 0x8 plus all 0x20.
        if ((dirtyFlags & 0x28L) != 0) {

            app.promotion.switchmap.PromotionActivityBindings.bindActivityGap(this.rootLayout, itemIndex);
        }
        // 0x24 is itemCount 0x4 plus all 0x20. A single count change reruns both the detail layout
        // and the detail image orientation.
        if ((dirtyFlags & 0x24L) != 0) {

            app.promotion.switchmap.PromotionActivityBindings.bindActivityDetailLayout(this.contentLayout, this.activityTitle, this.activityImage, itemCount);
            app.promotion.switchmap.PromotionActivityBindings.bindActivityImageOrientation(this.detailImage, itemCount);
        }
        // 0x31 is selected 0x1 plus activityCopy 0x10 plus all 0x20. For example, setSelected
        // alone leaves flags 0x1, so only this call runs.
        if ((dirtyFlags & 0x31L) != 0) {

            app.promotion.switchmap.PromotionActivityBindings.bindActivityImage(this.activityImage, activityCopy, selected);
        }
        // 0x30 is activityCopy 0x10 plus all 0x20. Selection does not affect the status text.
        if ((dirtyFlags & 0x30L) != 0) {

            app.promotion.switchmap.PromotionActivityBindings.bindActivityStatusText(this.activityTitle, activityCopy);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 2 (0x4L): itemCount
        flag 3 (0x8L): itemIndex
        flag 4 (0x10L): activityCopy
        flag 5 (0x20L): all
    flag mapping end*/
}
