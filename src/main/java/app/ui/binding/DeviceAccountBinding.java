/*
 * Binds a device account layout with five fixed views. mapBindings collects the views, and the
 * second constructor passes all five slots to the ListContentBinding parent. Slot 0 is the root
 * ConstraintLayout, slot 4 the RecyclerView and slots 1 to 3 the TextViews. The dirty flag only
 * records whether a bind pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.personal.DeviceViewModel;

import com.game6.in.r1.R;

public class DeviceAccountBinding extends ListContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public void setDeviceModel(@Nullable DeviceViewModel deviceViewModel) {
    }

    public DeviceAccountBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: index 0 is found by its binding tag, and indexes 1 to 4 come from the
        // viewIds map built in the static block below.
        this(component, root, mapBindings(component, root, 5, includes, viewIds));
    }

    public DeviceAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // Drops the view's binding tag after the views have been collected, so the tag no longer
        // points at this layout.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 and requests a rebind. executeBindings then clears the flag without
            // touching any view, because no view here depends on data.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is routed to setDeviceModel. Every other id returns false.
        if (24 == variableId) {
            setDeviceModel((DeviceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slot numbers must line up with the casts in the constructor. For example,
        // rvDeviceCollection maps to 4, which is read as the RecyclerView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tvAccountTitle, 1);
        viewIds.put(R.id.tvAccount, 2);
        viewIds.put(R.id.tvBindState, 3);
        viewIds.put(R.id.rvDeviceCollection, 4);
    }
}
