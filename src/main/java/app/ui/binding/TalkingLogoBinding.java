/*
 * Concrete binding for a root ConstraintLayout holding an image and a button, stored in the
 * ButtonPanelBinding fields. mapBindings fills a three-slot array, with the root in slot 0 and the
 * table's two ids in slots 1 and 2. The array constructor casts these and passes them on in
 * button, root, image order. No data is bound, so the dirty flag is only set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class TalkingLogoBinding extends ButtonPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the casts in the array constructor: slot 1 is cast to
        // ImageView and slot 2 to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivITalking_Logo, 1);
        sViewsWithIds.put(R.id.btnITalking, 2);
    }
    /**
     * -1 keeps the binding dirty until the constructor's invalidateAll sets the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public TalkingLogoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TalkingLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        // container is the root from slot 0. Its tag is cleared once mapBindings has used it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Accepts any variable id without storing the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, since no view takes data.
            mDirtyFlags = 0;
        }
    }
}
