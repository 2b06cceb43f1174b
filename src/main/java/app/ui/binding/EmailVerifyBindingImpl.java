/*
 * Binds the email verification dialog to an EmailViewModel and routes three button clicks back to
 * it. Each click listener is a PositionClickListener built with this binding and an id, and
 * onPositionClick switches on that id. Taps on ibClose, btnSubmit and btnCancel call close(true),
 * submit() and close(false). mDirtyFlags is shared under a lock: setViewModel sets bit 1,
 * invalidateAll sets bit 2, and executeBindings takes and clears both. The listeners are attached
 * only when bit 2 is present.
 */
package app.ui.binding;

public class EmailVerifyBindingImpl extends EmailVerifyBinding implements app.ui.click.PositionClickListener.PositionClickCallback {
    
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit 1 means the view model changed and bit 2 means a full rebind. The initial -1 is
     * overwritten with 2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mcallback3;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback6;
    
    static {
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeft, 4);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRight, 5);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutEmail, 6);
        sViewsWithIds.put(com.game6.in.r1.R.id.etEmail, 7);
        sViewsWithIds.put(com.game6.in.r1.R.id.textErrorMsg, 8);
        sViewsWithIds.put(com.game6.in.r1.R.id.etEmail2, 9);
        sViewsWithIds.put(com.game6.in.r1.R.id.textErrorMsg2, 10);
        sViewsWithIds.put(com.game6.in.r1.R.id.textSent, 11);
        sViewsWithIds.put(com.game6.in.r1.R.id.textSent2, 12);
        sViewsWithIds.put(com.game6.in.r1.R.id.textMsgDot, 13);
        sViewsWithIds.put(com.game6.in.r1.R.id.textMsg, 14);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint0Dot, 15);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint0, 16);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint1Dot, 17);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint1, 18);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint2Dot, 19);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint2, 20);
        sViewsWithIds.put(com.game6.in.r1.R.id.constraintBottomLayout, 21);
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeftBottom, 22);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRightBottom, 23);
        sViewsWithIds.put(com.game6.in.r1.R.id.glBottomBottom, 24);
        sViewsWithIds.put(com.game6.in.r1.R.id.textHint, 25);
    }
    
    public EmailVerifyBindingImpl(@androidx.annotation.Nullable
    androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
    android.view.View root) {
        // 26 is the array size: slots 0 to 3 hold the tagged root and buttons, and slots 4 to 25
        // hold the ids registered in the static block.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    
    public void setViewModel(@androidx.annotation.Nullable
    bbin.mobile.viewmodel.member.personal.EmailViewModel ViewModel) {
        // The view model is stored before the flag is set, so onPositionClick reads the new value
        // on the next click even before a rebind runs.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 31 is the same id that setVariable accepts for the view model, so observers of that
        // property are told it changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    
    @java.lang.Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a change made while the views
            // update marks the binding dirty again instead of being lost. For example, flags 2
            // attach all three listeners, while flags 1 alone skip them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // click listeners are attached on a full rebind only
        if ((dirtyFlags & 2L) != 0L) {
            btnCancel.setOnClickListener(mCallback6);
            btnSubmit.setOnClickListener(mcallback3);
            ibClose.setOnClickListener(mCallback5);
        }
    }
    
    @java.lang.Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @java.lang.Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable
    java.lang.Object variable) {
        boolean variableSet;
        // Only id 31 is taken; another type under that id fails the cast, and any other id returns
        // false.
        if (31 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.personal.EmailViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public EmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots 0 to 3 are the views found by binding tag: root, ibClose, btnSubmit and btnCancel.
        // The rest come from the id map, and each is cast to the type the superclass parameter
        // needs.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[3], (android.widget.Button) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[21], (com.google.android.material.textfield.TextInputEditText) bindings[7], (android.widget.EditText) bindings[9], (androidx.constraintlayout.widget.Guideline) bindings[24], (androidx.constraintlayout.widget.Guideline) bindings[4], (androidx.constraintlayout.widget.Guideline) bindings[22], (androidx.constraintlayout.widget.Guideline) bindings[5], (androidx.constraintlayout.widget.Guideline) bindings[23], (android.widget.ImageButton) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12]);
        // Clears the plain tags that mapBindings used to find these four views.
        btnCancel.setTag(null);
        btnSubmit.setTag(null);
        layoutRoot.setTag(null);
        ibClose.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings attaches
        // non-null listeners.
        mcallback3 = new app.ui.click.PositionClickListener(this, 2);
        mCallback5 = new app.ui.click.PositionClickListener(this, 1);
        mCallback6 = new app.ui.click.PositionClickListener(this, 3);
        invalidateAll();
    }
    
    @java.lang.Override
    public final void onPositionClick(int sourceId, android.view.View view) {
        // Each branch reads mViewModel once into a local and does nothing when no view model has
        // been set.
        if (sourceId == 1) {
            bbin.mobile.viewmodel.member.personal.EmailViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // Close from ibClose passes true, while btnCancel in branch 3 passes false.
                viewModel.close(true);
            }
        } else if (sourceId == 2) {
            bbin.mobile.viewmodel.member.personal.EmailViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.submit();
            }
        } else if (sourceId == 3) {
            bbin.mobile.viewmodel.member.personal.EmailViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.close(false);
            }
        }
    }
    
    @java.lang.Override
    public boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
}
