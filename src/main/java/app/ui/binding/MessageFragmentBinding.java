/*
 * Binds a message-list layout to a MessageViewModel. The constructor locates twelve views,
 * attaches five click listeners and schedules a first pass through invalidateAll. Three LiveData
 * values from the view model are observed in registration slots 0 to 2. A change in any of them, a
 * new view model or a full invalidation sets a bit in mDirtyFlags, and executeBindings later takes
 * and clears those bits and updates only the views tied to them. Clicks come back through
 * onPositionClick, which turns each listener's source id into one view model call, and every
 * method here that touches mDirtyFlags does so inside synchronized(this).
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.game6.in.r1.R;

public class MessageFragmentBinding extends MessageBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    /**
     * No included sub-layouts, so mapBindings fills slots only from binding tags and the id table
     * below.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the appbarLayout id to slot 11, so mapBindings finds that view by its id; slots 0 to 10
     * are cast from the tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 6 of the mapped views; its visibility follows the same status test as imageAvatar.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Listener-to-view pairing, set in executeBindings: mCallback1 (id 3) on imageAttachment,
     * mCallback2 (id 2) on imageBadge, mCallback3 (id 5) on buttonSecond, mCallback4 (id 4) on
     * buttonFirst, mCallback5 (id 1) on checkRead.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Builds a 12-slot view array from root, using binding tags for slots 0 to 10 and
     * sViewsWithIds for slot 11, then hands it to the array constructor.
     */
    public MessageFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public MessageFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registration slots (0 to 2) that executeBindings uses;
        // each cast throws ClassCastException if the view mapped to that slot is of another type.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag each bound view was located by, now that mapping is done.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.checkRead.setTag(null);
        this.imageAvatar.setTag(null);
        this.imageBadge.setTag(null);
        this.layoutActions.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressSending.setTag(null);
        this.recyclerMessages.setTag(null);
        this.imageAttachment.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.ui.click.PositionClickListener(this, 5);
        // Each listener is built with this binding as its callback and a source id;
        // onPositionClick switches on those ids, so the numbers here and the case labels there
        // must stay in step.
        mCallback1 = new app.ui.click.PositionClickListener(this, 3);
        mCallback5 = new app.ui.click.PositionClickListener(this, 1);
        mCallback4 = new app.ui.click.PositionClickListener(this, 4);
        mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        // Runs last so that every view and listener field is assigned before the first binding
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask in executeBindings (0x19,
                // 0x1a, 0x1c) and also attaches the listeners, so this one bit drives a full pass.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings through the base class rather than binding within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings clears them all under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 76 is the id this binding accepts for its view model; any other id returns false so the
        // caller knows the variable was not taken, and a value of another type throws
        // ClassCastException.
        if (76 == variableId) {
            setMessageViewModel((bbin.mobile.viewmodel.member.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then finds no LiveData, unregisters slots 0 to 2 and shows the
     * defaults (edit mode off, count 0, status 0).
     */
    public void setMessageViewModel(@Nullable bbin.mobile.viewmodel.member.message.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three LiveData masks, so each LiveData is fetched again from the
            // new view model and re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 76 changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 (getEditModeState)
        // sets 0x1, slot 1 (getSelectedCountState) sets 0x2 and slot 2 (getTotalCount) sets 0x4,
        // whatever the handler is named; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStatusChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onEnabledChanged(LiveData<Boolean> ViewModelEnabled, int fieldId
) {
        // Only fieldId 0 marks the view dirty; any other id returns false.
        switch (fieldId) {
            // 0 stands for any property (BR._all)
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true lets the base class request a rebind.
                return true;
            }
        }
        return false;
    }
    public final boolean onStatusChanged(LiveData<Integer> ViewModelStatus, int fieldId
) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 belongs to the 0x1a mask, which rebuilds buttonSecond's text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onCountChanged(MutableLiveData<Integer> ViewModelCount, int fieldId
) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 belongs to the 0x1c mask, which sets the avatar, mboundView6 and
                        // progress visibility.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountGetValueToString = null;
        java.lang.String viewModelButtonSecondText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStatus = null;
        boolean viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        bbin.mobile.viewmodel.member.message.MessageViewModel viewModel = mViewModel;
        int viewModelEnabledViewVISIBLEViewViewGONE = 0;
        int viewModelEnabledViewVISIBLEViewViewGONE1 = 0;
        boolean viewModelStatusEqualsStatusSending = false;
        java.lang.Integer viewModelCountGetValue = null;
        int viewModelStatusEqualsStatusSendingViewVISIBLEViewViewGONE = 0;
        int viewModelStatusEqualsStatusUnknownViewVISIBLEViewViewGONE = 0;
        boolean viewModelStatusEqualsStatusUnknown = false;
        java.lang.Integer viewModelStatusGetValue = null;
        java.lang.Boolean viewModelEnabledGetValue = null;

        // Bit map: 0x1 edit-mode LiveData changed, 0x2 slot-1 LiveData changed, 0x4 slot-2
        // LiveData changed, 0x8 view model set, 0x10 full invalidation; 0x1f is nonzero if any of
        // them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1: the edit-mode block runs on full invalidation, a new view
            // model or a change of that LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEditModeState();
                }
                // Registering in slot 0 replaces any earlier observer there; passing null just
                // removes it.
                updateLiveDataRegistration(0, viewModelEnabled);


                // A null model, LiveData or value leaves the Boolean null, which safeUnbox turns
                // into false, so edit mode reads as off. True makes layoutActions and
                // imageAttachment VISIBLE and imageBadge GONE; false gives the reverse.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }

                // read viewModel.enabled.getValue() ?? false
                viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.enabled.getValue() ?? false ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewViewGONE = ((viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.enabled.getValue() ?? false ? View.GONE : View.VISIBLE
                viewModelEnabledViewVISIBLEViewViewGONE1 = ((viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x1a = 0x10 | 0x8 | 0x2: rebuilds buttonSecond's text from getSelectedCountState.
            if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getSelectedCountState();
                }
                updateLiveDataRegistration(1, viewModelCount);


                // Example: a count of 3 becomes "3" and is passed to String.format with the
                // msg_remove_btn_text resource, read from buttonSecond's resources on each pass; a
                // missing value unboxes to 0 and gives "0".
                if (viewModelCount != null) {
                    // read viewModel.count.getValue()
                    viewModelCountGetValue = viewModelCount.getValue();
                }

                // read viewModel.count.getValue() ?? 0
                int viewModelCountGetValueSafeUnboxViewModelCount0IntegerViewModelCountGetValue0_ViewModelCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue);


                // read java.lang.Integer.toString(viewModel.count.getValue() ?? 0)
                viewModelCountGetValueToString = java.lang.Integer.toString(viewModelCountGetValueSafeUnboxViewModelCount0IntegerViewModelCountGetValue0_ViewModelCountGetValue);


                // read String.format(@string/msg_remove_btn_text, java.lang.Integer.toString(viewModel.count.getValue() ?? 0))
                viewModelButtonSecondText = java.lang.String.format(this.buttonSecond.getResources().getString(R.string.msg_remove_btn_text), viewModelCountGetValueToString);
            }
            // 0x1c = 0x10 | 0x8 | 0x4: reads getTotalCount into the status tests.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getTotalCount();
                }
                updateLiveDataRegistration(2, viewModelStatus);


                // Example: null unboxes to 0, so imageAvatar and mboundView6 are VISIBLE and
                // progressSending GONE; -1 shows only progressSending; any other number, such as
                // 5, hides all three.
                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }

                // read viewModel.status.getValue() ?? 0
                int viewModelStatusGetValueSafeUnboxViewModelStatus0IntegerViewModelStatusGetValue0_ViewModelStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStatusGetValue);


                // read viewModel.status.getValue() ?? 0 == 0
                viewModelStatusEqualsStatusUnknown = (viewModelStatusGetValueSafeUnboxViewModelStatus0IntegerViewModelStatusGetValue0_ViewModelStatusGetValue) == (0);


                // read viewModel.status.getValue() ?? 0 == -1
                viewModelStatusEqualsStatusSending = (viewModelStatusGetValueSafeUnboxViewModelStatus0IntegerViewModelStatusGetValue0_ViewModelStatusGetValue) == (-1);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelStatusEqualsStatusUnknown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelStatusEqualsStatusSending) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.status.getValue() ?? 0 == 0 ? View.VISIBLE : View.GONE
                viewModelStatusEqualsStatusUnknownViewVISIBLEViewViewGONE = ((viewModelStatusEqualsStatusUnknown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.status.getValue() ?? 0 == -1 ? View.VISIBLE : View.GONE
                viewModelStatusEqualsStatusSendingViewVISIBLEViewViewGONE = ((viewModelStatusEqualsStatusSending) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on full invalidation; a new view model does not reattach
        // them, since onPositionClick reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonFirst.setOnClickListener(mCallback4);
            this.buttonSecond.setOnClickListener(mCallback3);
            this.checkRead.setOnClickListener(mCallback5);
            this.imageBadge.setOnClickListener(mCallback2);
            this.imageAttachment.setOnClickListener(mCallback1);
        }
        // Same mask as the block that built the text, so the value set here is always the one
        // computed in this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSecond, viewModelButtonSecondText);
        }
        // Same 0x1c mask as the status block; imageAvatar and mboundView6 share one visibility
        // value.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.imageAvatar.setVisibility(viewModelStatusEqualsStatusUnknownViewVISIBLEViewViewGONE);
            this.mboundView6.setVisibility(viewModelStatusEqualsStatusUnknownViewVISIBLEViewViewGONE);
            this.progressSending.setVisibility(viewModelStatusEqualsStatusSendingViewVISIBLEViewViewGONE);
        }
        // Same 0x19 mask as the edit-mode block; setRecyclerEnabled receives the unboxed flag
        // itself rather than a visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.imageBadge.setVisibility(viewModelEnabledViewVISIBLEViewViewGONE1);
            this.layoutActions.setVisibility(viewModelEnabledViewVISIBLEViewViewGONE);
            common.android.presentation.view.binding.ViewBindingAdapter.setRecyclerEnabled(this.recyclerMessages, viewModelEnabledGetValueSafeUnboxViewModelEnabledBoolean0_null);
            this.imageAttachment.setVisibility(viewModelEnabledViewVISIBLEViewViewGONE);
        }
    }
    /**
     * Receives clicks from the five PositionClickListener instances; mViewModel is read once into
     * a local so the null test and the call use the same object, and a null view model makes every
     * click do nothing.
     */
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        bbin.mobile.viewmodel.member.message.MessageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // An id with no case label is ignored.
        switch(sourceId) {
            // Id 5 (mCallback3 on buttonSecond) deletes the selection.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.deleteSelected();
                }
                break;
            }
            // Id 3 (mCallback1 on imageAttachment) turns edit mode off; imageAttachment is visible
            // only while edit mode is on.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEditMode(false);
                }
                break;
            }
            // Id 2 (mCallback2 on imageBadge) turns edit mode on; imageBadge is visible only while
            // edit mode is off.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEditMode(true);
                }
                break;
            }
            // Id 1 (mCallback5 on checkRead) calls enableSelectAll.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.enableSelectAll();
                }
                break;
            }
            // Id 4 (mCallback4 on buttonFirst) calls showLoading.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showLoading();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
