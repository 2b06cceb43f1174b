/*
 * Binds a ScrollView-rooted form layout of nineteen views, found once when the binding is built
 * and handed by slot index to FormPanelBaseBinding. The two-argument constructor runs mapBindings
 * with sViewsWithIds, then the three-argument constructor casts each slot to its view type.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on this:
 * invalidateAll sets it, hasPendingBindings tests it, executeBindings clears it. Only variable id
 * 1 is accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.deposit.CGPayLoginViewModel;

import com.game6.in.r1.R;

/**
 * Base Binding Class -> {@link FormPanelBaseBinding}
 * Generated Binding Class -> {@link CGPayLoginBinding}
 * ViewModel -> {@link bbin.mobile.viewmodel.deposit.CGPayLoginViewModel }
 */

public class CGPayLoginBinding extends FormPanelBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
     * indexes run 1 to 18 and must stay below the count of 19 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glLeft,              1);
        sViewsWithIds.put(R.id.glRight,             2);
        sViewsWithIds.put(R.id.clCanBind,           3);
        sViewsWithIds.put(R.id.tvAccount,           4);
        sViewsWithIds.put(R.id.etAccount,           5);
        sViewsWithIds.put(R.id.ivQRCodee,           6);
        sViewsWithIds.put(R.id.tvGeneralQRcode,     7);
        sViewsWithIds.put(R.id.tvPassword,          8);
        sViewsWithIds.put(R.id.etPassword,          9);
        sViewsWithIds.put(R.id.btnConfirm,         10);
        sViewsWithIds.put(R.id.clCannotBind,       11);
        sViewsWithIds.put(R.id.ivNotBindCGPay,     12);
        sViewsWithIds.put(R.id.vDivider,           13);
        sViewsWithIds.put(R.id.btnGo2Download,     14);
        sViewsWithIds.put(R.id.tvFirstUse,         15);
        sViewsWithIds.put(R.id.btnWhatIsCGPay,     16);
        sViewsWithIds.put(R.id.btnHowToUse,        17);
        sViewsWithIds.put(R.id.tvNoticeMsg,        18);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2, and any
     * non-zero value means a binding pass is pending.
     */
    public long mDirtyFlags = -1L;

    @NonNull // The top layer root for binding
    public final ScrollView scrollView;

    public CGPayLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 19 slots filled
        // according to sViewsWithIds, which the next constructor unpacks.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds)
        );
    }

    public CGPayLoginBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Each cast reads the slot its id was given above, e.g. btnConfirm maps to 10 and is read
        // as bindings[10]; changing an index on one side only gives the wrong view or a
        // ClassCastException at construction.
        super(
            bindingComponent,            // dataBindingComponent
            root,                        // this top layer root for binding
            0,                           // localFieldCount
            (Button             ) bindings[10],    // btnConfirm
            (Button             ) bindings[14],    // btnGo2Download
            (Button             ) bindings[17],    // btnHowToUse
            (Button             ) bindings[16],    // btnWhatIsCGPay
            (ConstraintLayout   ) bindings[3],     // clCanBind
            (ConstraintLayout   ) bindings[11],    // clCannotBind
            (EditText           ) bindings[5],     // etAccount
            (EditText           ) bindings[9],     // etPassword
            (Guideline          ) bindings[1],     // glLeft
            (Guideline          ) bindings[2],     // glRight
            (ImageView          ) bindings[12],    // ivNotBindCGPay
            (ImageView          ) bindings[6],     // ivQRCodee
            (TextView           ) bindings[4],     // tvAccount
            (TextView           ) bindings[15],    // tvFirstUse
            (TextView           ) bindings[7],     // tvGeneralQRcode
            (TextView           ) bindings[18],    // tvNoticeMsg
            (TextView           ) bindings[8],     // tvPassword
            (View               ) bindings[13]     // vDivider
        );
        // Slot 0 holds the root view itself, here a ScrollView.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Links this binding to root so that DataBindingUtil.getBinding(root) can return it later.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // Any id other than 1 returns false, telling the caller this binding has no such variable;
        // a value of the wrong type for id 1 throws ClassCastException.
        if (1 == variableId) {
            setLoginViewModel((CGPayLoginViewModel) variable);
        } else variableSet = false;
            return variableSet;
    }

    public void setLoginViewModel(@Nullable CGPayLoginViewModel loginViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; no view is written in this pass.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

}
