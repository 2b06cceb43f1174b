/*
 * Binds a form screen that includes two child layouts, a verify dialog and a login dialog, each
 * with its own binding. The parent keeps a dirty-flag word but writes no values of its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to both
 * child bindings, so the children refresh with the parent, report their pending work through it
 * and share its lifecycle owner. The view model can be set under id 134 but is not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import bbin.mobile.viewmodel.member.personal.RalletoBindViewModel;

import com.game6.in.r1.R;

public class RalletoBindBinding extends IncludedFormBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        // 21 is the total slot count. setIncludes says the container at index 1 holds the include
        // bound into slot 3 and the container at index 2 holds the one in slot 4, so mapBindings
        // puts each child binding into its slot.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(1, new String[]{"dialog_ralleto_verify"}, new int[]{3}, new int[]{R.layout.dialog_ralleto_verify});
        includedLayouts.setIncludes(2, new String[]{"dialog_ralleto_login"}, new int[]{4}, new int[]{R.layout.dialog_ralleto_login});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.textView9, 5);
        viewIds.put(R.id.switchLayout, 6);
        viewIds.put(R.id.switchRalleto, 7);
        viewIds.put(R.id.tvSwitchStatus, 8);
        viewIds.put(R.id.tvRalleto, 9);
        viewIds.put(R.id.btnChangePhone, 10);
        viewIds.put(R.id.passBind, 11);
        viewIds.put(R.id.passBindTitle, 12);
        viewIds.put(R.id.etPassLayout, 13);
        viewIds.put(R.id.textView3, 14);
        viewIds.put(R.id.etPass, 15);
        viewIds.put(R.id.txtErrRalleToPass, 16);
        viewIds.put(R.id.btnPassCheck, 17);
        viewIds.put(R.id.imgLayout, 18);
        viewIds.put(R.id.imageView3, 19);
        viewIds.put(R.id.btnImgClose, 20);
    }

    public RalletoBindBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    public RalletoBindBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable field slots 0 and 1, which onFieldChange treats as the verify
        // and login child bindings. Slots 3 and 4 hold those child bindings.
        super(bindingComponent, root, 2
            , (DialogRalletoVerifyBinding) bindings[3]
            , (DialogInputBinding) bindings[4]
            , (Button) bindings[10]
            , (ImageButton) bindings[20]
            , (Button) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[19]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[6]
            , (Switch) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // Clears the lookup tags on these three views now that they are held directly.
        this.listLayout.setTag(null);
        this.headerPanel.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the full-refresh bit. Both children are invalidated as well, so a
                // full refresh reaches their views too.
                mDirtyFlags = 0x8L;
        }
        this.topInclude.invalidateAll();
        this.bottomInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if either child has pending work, even when its own flags
        // are clear.
        if (this.topInclude.hasPendingBindings()) {
            return true;
        }
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 134 is accepted. Any other id returns false.
        if (134 == variableId) {
            setRalletoBindViewModel((RalletoBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is accepted but not stored, so it does not reach the child bindings.
     */
    public void setRalletoBindViewModel(@Nullable RalletoBindViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children so their LiveData observation follows the
        // parent's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topInclude.setLifecycleOwner(lifecycleOwner);
        this.bottomInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes to the verify dialog handler and slot 1 to the login dialog handler. Other
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onVerifyDialogChanged((DialogRalletoVerifyBinding) object, fieldId);
            case 1 :
                return onLoginDialogChanged((DialogInputBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onVerifyDialogChanged(DialogRalletoVerifyBinding verifyDialog, int fieldId) {
        // fieldId 0 means the child binding as a whole changed. It sets bit 0 and returns true so
        // a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginDialogChanged(DialogInputBinding loginDialog, int fieldId) {
        // Same rule for the login dialog, recorded in bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No parent values are bound, so the flags are just cleared. The children's pending
            // bindings are then run in this same pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.topInclude);
        ViewDataBinding.executeBindingsOn(this.bottomInclude);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: topInclude
        1: bottomInclude
        2: ralletoBindViewModel
        3: null
    flag mapping end*/
}
