/*
 * Binds a login selection screen and routes two clicks to the view model. Construction maps ten
 * slots, creates two PositionClickListeners with source ids 1 and 2, and calls invalidateAll. Its
 * bit 0x2 makes the first executeBindings attach the listeners to layoutContent and btnLogin. A
 * click then lands in onPositionClick, which reads the current viewModel field. A view model set
 * later by setViewModel therefore takes effect without reattaching listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class LoginSelectBinding2 extends LoginSelectBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are found by id. Slots 1 and 2 are absent from this table and are located by
     * tag. Covering slots 0 to 9 takes an array of 10 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutSearch, 3);
        sViewsWithIds.put(R.id.vSearch, 4);
        sViewsWithIds.put(R.id.glLeft, 5);
        sViewsWithIds.put(R.id.glRight, 6);
        sViewsWithIds.put(R.id.rlAllTitle, 7);
        sViewsWithIds.put(R.id.rvUserInfo, 8);
        sViewsWithIds.put(R.id.rlBottom, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public LoginSelectBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LoginSelectBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.SearchView) bindings[4]
            );
        // btnLogin and layoutContent came from tagged slots, so their tags are cleared once
        // mapping is done.
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutContent.setTag(null);

        setRootTag(root);
            // Created before invalidateAll, so both listeners exist by the time the rebind it
            // schedules attaches them.
            mCallback1 = new app.ui.click.PositionClickListener(this, 1);
            mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings checks, so only this call leads to the
                // listeners being attached.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            setViewModel((bbin.mobile.viewmodel.login.LoginSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.login.LoginSelectViewModel ViewModel) {
        // The field is read at click time, so replacing or clearing the view model needs no new
        // listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings ignores it, so the rebind
            // requested below only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that property 139 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a bit set while views are updated waits
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback2);
            this.layoutContent.setOnClickListener(mCallback1);
        }
    }

    // Dispatches a click by the source id its listener was created with
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // A null view model makes the click do nothing, here and in case 2. For example,
                // after setViewModel(null), tapping btnLogin reaches case 2 and returns without a
                // call.
                boolean viewModelJavaLangObjectNull = false;
                bbin.mobile.viewmodel.login.LoginSelectViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onContentLayoutClick();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                bbin.mobile.viewmodel.login.LoginSelectViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.onActionButtonClick();
                }
                break;
            }
        }
    }
}
