/*
 * Binds the feedback detail layout and shows the close message of the view model's feedback in
 * titleText. The dirty mask uses three bits: 0x1 when the observed feedback LiveData changes, 0x2
 * from setViewModel and 0x4 from invalidateAll. executeBindings snapshots and clears the mask,
 * then re-reads viewModel.feedBack and registers it as local field 0, so later changes come back
 * through onFieldChange. It then writes the text. LiveData changes arrive only while a lifecycle
 * owner is set on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.data.api.feedback.MyFeedBackResponse;
import bbin.mobile.viewmodel.member.feedback.FeedBackDetailViewModel;

import com.game6.in.r1.R;

public class FeedBackDetailBinding2 extends FeedBackDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 2 to 9 come from view ids. Slot 0 is the root, and slot 1, the title text that
        // this binding writes, has no entry in this map.
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.rvDetail, 3);
        viewIdMap.put(R.id.vLine, 4);
        viewIdMap.put(R.id.llSendMaker, 5);
        viewIdMap.put(R.id.ivUploadImg, 6);
        viewIdMap.put(R.id.etContent, 7);
        viewIdMap.put(R.id.btnConfirm, 8);
        viewIdMap.put(R.id.llChooseImg, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public FeedBackDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    /**
     * Stores the model in the parent's viewModel field and sets bit 0x2 under the lock. It then
     * notifies listeners of property 35, the same id that setVariable accepts, and requests a
     * rebind. A null model is allowed and clears the text on the next executeBindings.
     */
    public void setViewModel(@Nullable FeedBackDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String response$MyFeedBackResponseItem$closeMessage = null;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FeedBackDetailViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any of them causes the feedback to be re-read. For
        // example, setViewModel alone gives 0x2 & 0x7 = 0x2, which is nonzero.
        long dirtyFlagsForViewModelFeedBack = dirtyFlags & 0x7L;
        if (dirtyFlagsForViewModelFeedBack != 0L) {
            LiveData<MyFeedBackResponse> feedBack = null;
            if (viewModel != null) {
                // read viewModel.feedBack
                feedBack = viewModel.getFeedBack();
            }
            // Also called when feedBack is null; this drops the observer on the previous LiveData,
            // so only the current model's feedback is watched.
            updateLiveDataRegistration(0, feedBack);

            MyFeedBackResponse response = null;
            if (feedBack != null) {
                // read viewModel.feedBack.getValue()
                response = feedBack.getValue();
            }
            if (response != null) {
                // read viewModel.feedBack.getValue().closeMessage
                response$MyFeedBackResponseItem$closeMessage = response.getCloseMessage();
            }
        }
        // When the view model, its LiveData or its value is null, closeMessage stays null and the
        // text is set to null.
        if (dirtyFlagsForViewModelFeedBack != 0L) {
            TextViewBindingAdapter.setText(this.titleText, response$MyFeedBackResponseItem$closeMessage);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the feedback LiveData registered in executeBindings, and the
                // unchecked cast relies on that.
                return onLiveDataChanged((LiveData<MyFeedBackResponse>) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onLiveDataChanged(LiveData<MyFeedBackResponse> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Marks only bit 0x1. Returning true tells the library to request a rebind.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result;
        if (35 == variableId) {
            setViewModel((FeedBackDetailViewModel) variable);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long flags = dirtyFlags;
            if (flags != 0L) {
                return true;
            }
        }
        return false;
    }

    public FeedBackDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observable slot used for the feedback
        // LiveData.
        super(bindingComponent, root, 0x1
                , (Button) bindings[8]
                , (EditText) bindings[7]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[4]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
