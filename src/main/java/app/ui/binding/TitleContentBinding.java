/*
 * Binds a layout with a title, content text and a button, with no bound variables. The views are
 * mapped once into the base class's fields, and the binding pass does nothing but clear the dirty
 * flag. mapBindings fills four slots: the tagged root ConstraintLayout at 0 and the three
 * id-matched text views at 1 to 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.game6.in.r1.R;

public class TitleContentBinding extends DialogGoToNewAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(com.game6.in.r1.R.id.tvContent, 2);
        viewIdMap.put(com.game6.in.r1.R.id.button, 3);

    }

    public long dirtyFlags = -1L;

    public TitleContentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 is the slot count, one more than the highest index, 3, in viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public TitleContentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot order in objArr differs from the super argument order: the button at slot 3
        // comes first, then the root at 0, the title at 1 and the content at 2.
        super(dataBindingComponent, view, 0
                , (AppCompatTextView) objArr[3]
                , (ConstraintLayout) objArr[0]
                , (AppCompatTextView) objArr[1]
                , (AppCompatTextView) objArr[2]
        );
        // Only the root carries a binding tag, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here. It marks the first pass and any forced pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only resets the flag, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
