/*
 * Shows one of two header layouts for a message row, depending on whether the message view model
 * is in edit mode. Setting the view model marks it dirty. The binding pass then reads its
 * edit-mode LiveData, registers it in observation slot 0, and toggles actionLayout and titleLayout
 * in opposite directions. When that LiveData changes, onFieldChange routes slot 0 to
 * onReadStatusChanged, which sets a dirty bit so the next pass reruns the same logic.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class MessageItemBinding extends PersonalMsgItemBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 are views found only by id; slots 0 to 2 are found through layout tags,
        // giving ten slots in all.
        sViewsWithIds.put(R.id.cbRemove, 3);
        sViewsWithIds.put(R.id.ivDelRead, 4);
        sViewsWithIds.put(R.id.ivRead, 5);
        sViewsWithIds.put(R.id.clMsgContent, 6);
        sViewsWithIds.put(R.id.tvMsgTitle, 7);
        sViewsWithIds.put(R.id.tvMsgContent, 8);
        sViewsWithIds.put(R.id.tvAddDate, 9);
    }
    public long mDirtyFlags = -1L;

    public MessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 after root is the number of observation slots kept, matching the single LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                );
        this.actionLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for the edit-mode LiveData, 0x2 for the message view model and
                // 0x4 for a full rebind; executeBindings tests all three through the 0x7 mask.
                mDirtyFlags = 0x4L;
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
        // Only id 139 is accepted, as the message view model; any other id returns false.
        if (139 == variableId) {
            setMessage((bbin.mobile.viewmodel.member.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable bbin.mobile.viewmodel.member.message.MessageViewModel Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is only ever given the LiveData returned by
                // getEditModeState.
                return onReadStatusChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onReadStatusChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true is what makes the library
        // schedule a rebind; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        boolean androidxDatabindingViewDataBindingSafeUnboxMessageIsEdit = false;
        int messageIsEditViewGONEViewVISIBLE = 0;
        int messageIsEditViewVISIBLEViewGONE = 0;
        bbin.mobile.viewmodel.member.message.MessageViewModel message = this.message;
        androidx.lifecycle.LiveData<java.lang.Boolean> messageIsEdit = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (message != null) {
                    // read message.isEdit
                    messageIsEdit = message.getEditModeState();
                }
                // Registering on every pass moves the observer to the current LiveData. With a
                // null message the slot is registered with null, which drops any earlier observer.
                updateLiveDataRegistration(0, messageIsEdit);

                // read androidx.databinding.ViewDataBinding.safeUnbox(message.isEdit.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMessageIsEdit = androidx.databinding.ViewDataBinding.safeUnbox(messageIsEdit != null ? messageIsEdit.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMessageIsEdit) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(message.isEdit) ? View.GONE : View.VISIBLE
                messageIsEditViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxMessageIsEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(message.isEdit) ? View.VISIBLE : View.GONE
                messageIsEditViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMessageIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: edit mode true gives actionLayout VISIBLE and titleLayout GONE; false or
            // null gives the reverse.
            this.actionLayout.setVisibility(messageIsEditViewVISIBLEViewGONE);
            this.titleLayout.setVisibility(messageIsEditViewGONEViewVISIBLE);
        }
    }
}
