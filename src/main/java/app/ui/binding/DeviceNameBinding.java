/*
 * Binds item_device to a DeviceItem, showing its operating system in textFirst and its brand in
 * textSecond. The other 16 identified views, including buttons, guidelines and the remaining
 * texts, are found by id and passed to the DeviceBinding superclass; the binding pass leaves them
 * alone. setVariable accepts only variable id 23, routing it to setDevice, which stores the item,
 * sets dirty bit 0x1 and requests a rebind. invalidateAll uses bit 0x2, and executeBindings acts
 * when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.member.device.DeviceItem;

import com.game6.in.r1.R;

/**
 * Binds item_device: each view is found by its id.
 */
public class DeviceNameBinding extends DeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 18 match the argument order of the superclass constructor: buttonBack is the
        // first view passed and view2 the last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.layoutRoot, 2);
        sViewsWithIds.put(R.id.editInput, 3);
        sViewsWithIds.put(R.id.guidelineStart, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
        sViewsWithIds.put(R.id.buttonClear, 7);
        sViewsWithIds.put(R.id.buttonSearch, 8);
        sViewsWithIds.put(R.id.buttonMore, 9);
        sViewsWithIds.put(R.id.layoutFooter, 10);
        sViewsWithIds.put(R.id.textFirst, 11);
        sViewsWithIds.put(R.id.extraTxt1, 12);
        sViewsWithIds.put(R.id.textSecond, 13);
        sViewsWithIds.put(R.id.extraTxt2, 14);
        sViewsWithIds.put(R.id.textThird, 15);
        sViewsWithIds.put(R.id.extraTxt3, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.view2, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeviceNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 19: the root at 0 plus 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DeviceNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guideline ids are cast to the ConstraintLayout Guideline, and view1 and view2 to plain
        // View. Each cast must match the layout's widget at that id.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[8]
                , (ImageButton) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[17]
                , (View) bindings[18]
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
        // Any other id returns false, so the caller knows this layout has no such variable; a
        // value for 23 that is not a DeviceItem fails at the cast.
        if (23 == variableId) {
            setDevice((DeviceItem) variable);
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
        // Copying and zeroing under the lock keeps a concurrent setDevice from being lost: its bit
        // lands in the fresh flags for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceItem device = this.mDevice;
        // 0x3 covers the device bit and the invalidate bit, so both a new device and invalidateAll
        // refresh the two texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null device yields null for both strings instead of skipping the update. For
            // example, setDevice(null) sets the flags to 0x1, the mask passes, and both TextViews
            // are handed null.
            String operatingSys = device != null ? device.getOperatingSys() : null;
            String brand = device != null ? device.getBrand() : null;
            TextViewBindingAdapter.setText(this.textFirst, operatingSys);
            TextViewBindingAdapter.setText(this.textSecond, brand);
        }
    }

    @Override
    public void setDevice(@Nullable DeviceItem device) {
        this.mDevice = device;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 23, the same id setVariable accepts, so observers of that property see the
        // change.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
}
