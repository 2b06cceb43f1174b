/*
 * Binds layout_card_big_item, a card with left and right images, a title and an inner
 * ConstraintLayout, to a DefaultDataEntity, a DefaultDataImgEntity and a MainViewModel.
 * setVariable routes variable ids 21 and 139 to setImage and setViewModel. Each setter stores its
 * value, sets its own dirty bit, notifies and requests a rebind. executeBindings then sends the
 * entity to the title through BindingAdapters.bindLobbyName and the image to the right image
 * through loadBigCard.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;

import com.game6.in.r1.R;

/**
 * Binds layout_card_big_item: each view is found by its id.
 */
public class DefaultDataBinding extends DefaultCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.rightImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    /**
     * Held in this class rather than the superclass. executeBindings never reads it, but setting
     * it still marks the binding dirty.
     */
    @Nullable
    private MainViewModel mViewModel;

    public DefaultDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DefaultDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, above the three setter bits 0x1, 0x2 and 0x4.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 21 and 139 leave variableSet false, telling the caller this layout has no
        // such variable. A value of the wrong type throws ClassCastException at the cast.
        if (21 == variableId) {
            setImage((DefaultDataImgEntity) variable);
        } else if (139 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy and the reset happen together under the lock, so a setter racing with this
            // pass is not lost: its bit lands in the fresh flags and triggers another pass.
            mDirtyFlags = 0;
        }
        DefaultDataEntity entity = this.entity;
        DefaultDataImgEntity image = this.image;
        // 0xf spans all four bits, so any one setter refreshes both views. For example, after
        // setViewModel the flags are 0x4, 0x4 & 0xf is nonzero, and the title and right image are
        // rebound from the current entity and image.
        if ((dirtyFlags & 0xfL) != 0) {
            // Only the title and the right image follow the data; leftImage is left as the layout
            // set it.
            BindingAdapters.bindLobbyName(this.titleText, entity);
            BindingAdapters.loadBigCard(this.rightImage, image);
        }
    }

    @Override
    public void setEntity(@Nullable DefaultDataEntity entity) {
        this.entity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This setter notifies with id 0, while the other two use their variable ids 21 and 139.
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable DefaultDataImgEntity image) {
        this.image = image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
}
