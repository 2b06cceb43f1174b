/*
 * Binds a layout of four guidelines, a card, an info container, a logo image and a button.
 * mapBindings fills nine slots, the root plus eight ids, and the three-argument constructor hands
 * the eight child views to the parent class. No data is bound: setVariable accepts any id without
 * storing it, and executeBindings only clears the dirty mask that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class ITalkingBinding extends ITalkingBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slot numbers index the mapBindings array and must match the casts in the three-argument
        // constructor; slot 0 is reserved for the root.
        viewIdMap.put(R.id.glRight, 1);
        viewIdMap.put(R.id.glLeft, 2);
        viewIdMap.put(R.id.glTop, 3);
        viewIdMap.put(R.id.glBottom, 4);
        viewIdMap.put(R.id.cvITalking, 5);
        viewIdMap.put(R.id.clITalkingInfo, 6);
        viewIdMap.put(R.id.ivITalking_Logo, 7);
        viewIdMap.put(R.id.btnITalking, 8);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ITalkingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, so setting an unknown variable is never reported.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long flags = dirtyFlags;
            if (flags != 0L) {
                return true;
            }
        }
        return false;
    }

    public ITalkingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, not slot order: the guidelines arrive as
        // glBottom, glLeft, glRight, glTop from slots 4, 2, 1, 3.
        super(bindingComponent, root, 0x0
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (CardView) bindings[5]
                , (Guideline) bindings[4]
                , (Guideline) bindings[2]
                , (Guideline) bindings[1]
                , (Guideline) bindings[3]
                , (ImageView) bindings[7]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after rootLayout and the root tag are set, so the rebind it requests sees a
        // fully built binding.
        invalidateAll();
    }
}
