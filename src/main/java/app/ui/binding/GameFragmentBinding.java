/*
 * Binds a game screen that pairs an XBBCasinoGameView with an included loading-words layout,
 * switching between loadingLayout and the included root by an enabled flag. setEnabled stores the
 * flag, marks bit 0x2 and requests a rebind. executeBindings turns the flag into two opposite
 * visibilities and then always runs the included binding's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the included binding, so the two stay
 * in step.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GameFragmentBinding extends CasinoGameBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 4 sizes the include table to the four binding slots. The include sits under the view
        // in slot 0 and takes slot 2, and gameView takes slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_progress_sdk_loading_words"},
            new int[] {2},
            new int[] {com.game6.in.r1.R.layout.dialog_progress_sdk_loading_words});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.game6.in.r1.R.id.gameView, 3);
    }
    // dirty flag
    public  long mDirtyFlags = -1L;

    public GameFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GameFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: slot 0 is the included this.loadingInfo binding, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.xbb.xbbcasinosdk.view.XBBCasinoGameView) bindings[3]
            , (app.ui.binding.LoadingWordsDialogBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-pass bit and lies in the 0xa mask, so the visibility pair is
            // recomputed. The included binding is invalidated too, so its own views rebind.
            mDirtyFlags = 0x8L;
        }
        this.loadingInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone is enough to report true.
        if (this.loadingInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so it observes against the same
        // lifecycle as this screen.
        this.loadingInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 53 goes to setEnabled and id 41 goes to setViewModel; any other id returns false.
        if (53 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setViewModel((bbin.mobile.viewmodel.game.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x2 marks the enabled flag; together with 0x8 it forms the 0xa mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setViewModel(@Nullable bbin.mobile.viewmodel.game.GameViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((app.ui.binding.LoadingWordsDialogBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedChanged(app.ui.binding.LoadingWordsDialogBinding object, int fieldId) {
        switch (fieldId) {
            // A whole-object change (fieldId 0) sets 0x1, which lies outside the 0xa mask, so it
            // only leads to the executeBindingsOn call at the end. Other field ids report no
            // change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = mEnabled;
        int enabledViewVISIBLEViewGONE = 0;
        int enabledViewGONEViewVISIBLE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxEnabled = false;

        // Only an enabled change or a full pass recomputes the visibilities. safeUnbox maps a null
        // enabled to false.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled)
                    androidDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xaL) != 0) {
                // Example: enabled true gives loadingLayout VISIBLE and the included root GONE;
                // false or null gives loadingLayout GONE and the included root VISIBLE.
                if(androidDatabindingViewDataBindingSafeUnboxEnabled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE
                    enabledViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(enabled) ? View.GONE : View.VISIBLE
                    enabledViewGONEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.loadingLayout.setVisibility(enabledViewVISIBLEViewGONE);
            this.loadingInfo.getRoot().setVisibility(enabledViewGONEViewVISIBLE);
        }
        // This runs on every pass, whatever the dirty bits, so the included layout's pending
        // changes are applied after this binding's own.
        executeBindingsOn(this.loadingInfo);
    }
}
