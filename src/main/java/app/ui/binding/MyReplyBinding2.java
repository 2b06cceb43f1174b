/*
 * Shows a reply list's empty state by observing the view model's reply LiveData. It sets an image
 * and a text view to VISIBLE when the list is null or empty, and to GONE otherwise. The
 * RecyclerView is only handed to the parent binding. onFieldChange turns list updates into bit 0
 * and setViewModel sets bit 1; executeBindings recomputes visibility from either.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.data.api.message.PersonalAskResponse;
import bbin.mobile.viewmodel.member.message.MyReplyViewModel;

import com.game6.in.r1.R;

import java.util.List;

public class MyReplyBinding2 extends MyReplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rvReply lands at index 3; the image at 1 and the empty text at 2 are found by tag, and the
     * root is at 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvReply, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView replyEmptyText;
    // Bit 0: replies LiveData, bit 1: viewModel, bit 2: full rebind pending
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MyReplyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MyReplyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used by registration 0 for the replies LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerView) bindings[3]);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        replyEmptyText = (TextView) bindings[2];
        replyEmptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 82 is the id of the viewModel variable; any other id returns false.
        if (82 == variableId) {
            setViewModel((MyReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyReplyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 1 falls inside mask 0x7, so the next pass fetches the list LiveData again and
            // re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; only fieldId 0 on it sets bit 0.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelReplies((LiveData<List<PersonalAskResponse.ReplyData>>) object, fieldId);
    }

    public final boolean onChangeViewModelReplies(LiveData<List<PersonalAskResponse.ReplyData>> viewModelReplies,
                                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyReplyViewModel viewModel = this.mViewModel;
        int replyEmptyViewGONEViewVISIBLE = 0;
        // 0x7 covers all three bits, so a list change, a new view model or a full rebind each
        // recompute visibility the same way.
        long viewModelDirty = dirtyFlags & 0x7L;

        if (viewModelDirty != 0) {
            List<PersonalAskResponse.ReplyData> viewModelRepliesGetValue = null;
            LiveData<List<PersonalAskResponse.ReplyData>> viewModelReplies;
            if (viewModel != null) {
                viewModelReplies = viewModel.getReplyListLiveData();
            } else {
                viewModelReplies = null;
            }
            // Moves slot 0 onto the current view model's LiveData; a null view model ends
            // observation.
            updateLiveDataRegistration(0, viewModelReplies);
            if (viewModelReplies != null) {
                viewModelRepliesGetValue = viewModelReplies.getValue();
            }
            // Example: a list of 3 replies gives false and GONE; a list of 0, a null value or no
            // view model gives true and VISIBLE.
            boolean replyEmpty = (viewModelRepliesGetValue != null ? viewModelRepliesGetValue.size() : 0) == 0;
            if (viewModelDirty != 0) {
                dirtyFlags |= replyEmpty
                    ? 0x10L
                    : 0x8L;
            }
            replyEmptyViewGONEViewVISIBLE = (replyEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        // Both views always share one visibility value.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setVisibility(replyEmptyViewGONEViewVISIBLE);
            this.replyEmptyText.setVisibility(replyEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because mask 0x7 includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
