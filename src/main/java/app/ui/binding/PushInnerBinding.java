/*
 * Binding for a thirteen-view layout with top and bottom sections, a counter area, several images,
 * a progress bar, title and message texts, a close button and a go text. It binds no variables, so
 * its dirty flag only records whether a pass is pending: invalidateAll sets the flag and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports it. mapBindings fills slots
 * 0 to 12, and the constructor passes all of them to the superclass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class PushInnerBinding extends LayoutPushinnerBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The ids fill slots 1 to 12 of the bindings array; slot 0, which the constructor casts to
        // ConstraintLayout, has no entry here.
        viewIds.put(R.id.ivPushInnerTop, 1);
        viewIds.put(R.id.ivPushInnerBottom2, 2);
        viewIds.put(R.id.clPushInnerTop, 3);
        viewIds.put(R.id.clPushInnerCounter, 4);
        viewIds.put(R.id.ivPushInnerType, 5);
        viewIds.put(R.id.progressBar, 6);
        viewIds.put(R.id.tvPushInnerTitle, 7);
        viewIds.put(R.id.tvPushInnerMsg, 8);
        viewIds.put(R.id.btnPushInnerClose, 9);
        viewIds.put(R.id.clPushInnerBottom, 10);
        viewIds.put(R.id.ivPushInnerBottom, 11);
        viewIds.put(R.id.tvGo, 12);
    }

    /**
     * The constructor's invalidateAll replaces this starting value of -1 with 1.
     */
    public long mDirtyFlags = -1L;

    public PushInnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 13,
                        includes, viewIds
                )
        );
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        // No views are written; the pass only clears the flag so hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _oldBinding, int fieldId) {
        return false;
    }


    public PushInnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with LayoutPushinnerBinding's parameter order; for example, slot
        // 9 (the close button) goes first, slot 0 second, and slot 12 comes before slots 8 and 7.
        super(
                bindingComponent, root, 0,
                (Button) bindings[9], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3], (ImageView) bindings[11],
                (ImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5],
                (ProgressBar) bindings[6], (TextView) bindings[12], (TextView) bindings[8],
                (TextView) bindings[7]
        );

        // Only the clPushInner tag is cleared before the root is tagged with this binding.
        this.clPushInner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        // Returns true for every index without storing the object, so any variable looks accepted.
        return true;
    }

}
