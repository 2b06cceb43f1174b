/*
 * Binds a dialog layout of twelve views for ScrollPanelBaseBinding, which receives them already
 * cast from the slots filled by mapBindings. The binding declares no variables and observes no
 * fields, so a binding pass only clears mDirtyFlags. That field is the single pending-work marker,
 * which invalidateAll sets and hasPendingBindings reads under a lock on this.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Base Binding Class -> {@link ScrollPanelBaseBinding}
 * Generated Binding Class -> {@link ConfirmDialogBinding}
 * No ViewModel
 */
public class ConfirmDialogBinding extends ScrollPanelBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View ids map to slots 1 to 11; slot 0 is the root, and the count of 12 given to mapBindings
     * must stay above the highest index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clBg,                 1);
        sViewsWithIds.put(R.id.ivBg,                 2);
        sViewsWithIds.put(R.id.ibClose,              3);
        sViewsWithIds.put(R.id.clWord,               4);
        sViewsWithIds.put(R.id.tvVersionNumber,      5);
        sViewsWithIds.put(R.id.tvHint,               6);
        sViewsWithIds.put(R.id.svContent,            7);
        sViewsWithIds.put(R.id.tvContent,            8);
        sViewsWithIds.put(R.id.clButtons,            9);
        sViewsWithIds.put(R.id.btnDismiss,          10);
        sViewsWithIds.put(R.id.btnConfirm,          11);
    }

    public long mDirtyFlags = -1L;

    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
        );
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Each argument reads the slot its id was given, so btnConfirm comes from bindings[11] and
        // btnDismiss from bindings[10]; the argument order must match the base constructor's
        // parameters.
        super(
            bindingComponent,            // dataBindingComponent
            root,                        // this top layer root for binding
            0,                           // localFieldCount
            (Button) bindings  [11],     // btnConfirm
            (Button) bindings  [10],     // btnDismiss
            (ConstraintLayout) bindings[0],     // contentLayout
            (ConstraintLayout) bindings[1],     // clBg
            (ConstraintLayout) bindings[9],     // clButtons
            (ConstraintLayout) bindings[4],     // clWord
            (ImageButton     ) bindings[3],     // ibClose
            (ImageView       ) bindings[2],     // ivBg
            (ScrollView      ) bindings[7],     // svContent
            (TextView        ) bindings[8],     // tvContent
            (TextView        ) bindings[6],     // tvHint
            (TextView        ) bindings[5]      // tvVersionNumber
        );
        // contentLayout is the root from slot 0, stored by the base class, so it can only be
        // touched after super returns.
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending; 1 is the only value this binding
                // uses.
                mDirtyFlags = 1;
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resets the marker so hasPendingBindings reports false until invalidateAll runs
                // again.
                mDirtyFlags = 0;
        }
    }

}
