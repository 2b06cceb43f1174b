/*
 * Binding for an upload preview layout with three image slots, each holding an image and a close
 * image, a status area, and an included layout bound as a StatusPanelBinding. It binds no
 * variables of its own, and most of its work keeps the included binding in step. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each also act on includedUpload. A
 * change reported for the included binding sets this binding's dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.game6.in.r1.R;

public class UploadPreviewBinding extends ItemUploadingImageBinding {

    /**
     * The capacity of 16 matches the 16 slots that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // The view in slot 1 includes item_upload_image_advance, and that layout's binding goes
        // into slot 2; the constructor casts slot 1 to LinearLayout and slot 2 to
        // StatusPanelBinding.
        includes.setIncludes(
                1, new String[]{"item_upload_image_advance"}, new int[]{2}, new int[]{R.layout.item_upload_image_advance});


        // These ids fill slots 3 to 15; slot 0, the root layout, has no entry here.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.llUploadPreview, 3);
        viewIds.put(R.id.clUpload1, 4);
        viewIds.put(R.id.imUpload1, 5);
        viewIds.put(R.id.imClose1, 6);
        viewIds.put(R.id.clUpload2, 7);
        viewIds.put(R.id.imUpload2, 8);
        viewIds.put(R.id.imClose2, 9);
        viewIds.put(R.id.clUpload3, 10);
        viewIds.put(R.id.imUpload3, 11);
        viewIds.put(R.id.imClose3, 12);
        viewIds.put(R.id.clStatus, 13);
        viewIds.put(R.id.imStatus, 14);
        viewIds.put(R.id.tvStatus, 15);
    }

    /**
     * The constructor's invalidateAll replaces this starting value of -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public UploadPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 16,
                        includes, viewIds
                )
        );
    }

    /**
     * Only field id 0 counts as a change, setting bit 1 and returning true; any other field id
     * returns false and leaves the flags alone.
     */
    public final boolean onUploadItemChanged(StatusPanelBinding uploadItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The included binding's pending pass runs as part of this one, so its views update
        // together with this layout.
        ViewDataBinding.executeBindingsOn(this.includedUpload);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (this.includedUpload.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks this binding for a pass, and the included binding is invalidated too, so
            // both rebind on the next pass.
            mDirtyFlags = 2L;
        }
        this.includedUpload.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _oldBinding, int fieldId) {
        // The superclass constructor is given 1 as its index, and local field 0, the included
        // binding, is routed to onUploadItemChanged; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onUploadItemChanged((StatusPanelBinding) _oldBinding, fieldId);
        }

        return false;
    }


    public UploadPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with ItemUploadingImageBinding's parameter order; for example,
        // slot 0 goes first, slot 13 second and the included binding from slot 2 third.
        super(
                bindingComponent, root, 1,
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[13], (StatusPanelBinding) bindings[2],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10],
                (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12],
                (ImageView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[8],
                (ImageView) bindings[11], (LinearLayout) bindings[1], (LinearLayout) bindings[3],
                (TextView) bindings[15]
        );

        this.layoutRoot.setTag(null);
        this.llUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        // Returns true for every index without storing the object, so any variable looks accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is handed to the included binding, so both bindings use one
        // owner.
        includedUpload.setLifecycleOwner(lifecycleOwner);
    }

}
