/*
 * Binds a list layout and drives three views' visibility from an integer LiveData state exposed by
 * NewsTabViewModel. Setting the view model, or a change in that LiveData, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads the current state and re-registers
 * the LiveData as local field 0. It shows the progress bar for -1, shows the banner image and
 * no-data text for 0, and hides all three otherwise. Bit 0x1 marks a data change, 0x2 a new view
 * model and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.news.NewsTabViewModel;

import com.game6.in.r1.R;

/**
 * Base Binding Class -> {@link NewsPanelBaseBinding}
 * Generated Binding Class -> {@link NewsTabBinding}
 * ViewModel -> {@link bbin.mobile.viewmodel.member.news.NewsTabViewModel }
 */

public class NewsTabBinding extends NewsPanelBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only rvNews is looked up by id, at slot 4; slot 0 is the root and slots 1 to 3 are filled by
     * mapBindings without an id entry, so 5 slots are requested.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvNews,       4);
    }

    public long mDirtyFlags = -1L;

    @NonNull // The top layer root for binding
    public final ConstraintLayout rootLayout;

    public NewsTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    public NewsTabBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // localFieldCount is 1 because one LiveData is observed, registered as local field 0 in
        // executeBindings.
        super(
            bindingComponent,          // dataBindingComponent
            root,                      // this top layer root for binding
            1,                         // localFieldCount
            (ImageView   ) bindings[1],        // ivTopBanner
            (ProgressBar ) bindings[3],        // pbLoading
            (RecyclerView) bindings[4],        // rvNews
            (TextView    ) bindings[2]         // tvNoData
        );

        // Tags are cleared on the views this binding updates, after the base constructor has
        // stored them.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside the 0x7 mask, so the next pass
                // recomputes every visibility.
                mDirtyFlags = 4;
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
        if (139 == variableId) {
            setNewsTabViewModel((NewsTabViewModel) variable);
        } else variableSet = false;
            return variableSet;
    }

    public void setNewsTabViewModel(@Nullable NewsTabViewModel newsTabViewModel) {
        this.viewModel = newsTabViewModel;
        synchronized(this) {
              // 0x2 marks a new view model; the next pass fetches its data state again and moves
              // the LiveData registration to it.
              mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the data-state LiveData registered in executeBindings; no other
                // local field exists.
                return onDataChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(MutableLiveData<Integer> data, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for any change to the observed object, so the data bit 0x1 is set,
            // and returning true requests a rebind.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int pbLoadingVisibility = 0;
        int tvNoDataVisibility  = 0;
        int ivTopBannerVisibility = 0;
        LiveData<Integer> mDataChanged = null;

        synchronized(this) {
                // Flags are copied and reset under the lock, so changes arriving during this pass
                // set fresh bits and schedule another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }

        NewsTabViewModel viewModel = this.viewModel;


        boolean dataIsZero    = false;
        boolean dataIsNegOne = false;
        // the data state, the view model or everything was invalidated
        if (
              (dirtyFlags & 0x7L) != 0
        ) {
            mDataChanged = (viewModel != null)? viewModel.getDataState() : null;
            updateLiveDataRegistration(0, mDataChanged);
            // A null view model, LiveData or value unboxes to 0, which counts as the no-data
            // state.
            int data = safeUnbox(mDataChanged != null ? mDataChanged.getValue() : null);
            dataIsZero = (data == 0);
            dataIsNegOne = (data == -1);

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= dataIsZero ? 0x40L: 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= dataIsNegOne ? 0x10L: 0x8L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE; e.g. state -1 shows only the progress bar,
            // state 0 shows the banner and no-data text, and state 3 hides all three.
            pbLoadingVisibility = (dataIsNegOne) ? 0x0 : 0x8;
            tvNoDataVisibility  = (dataIsZero ) ? 0x0 : 0x8;
            ivTopBannerVisibility = (dataIsZero ) ? 0x0 : 0x8;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(pbLoadingVisibility);
            this.imageView.setVisibility(ivTopBannerVisibility);
            this.titleText.setVisibility(tvNoDataVisibility);
        }
    }

}
