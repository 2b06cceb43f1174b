/*
 * Binds a card item's icon and title from a DefaultDataImgEntity and a DefaultDataEntity. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and reruns only the BindingAdapters calls whose bits
 * are set. The constructor's invalidateAll marks the all bit, so the first pass applies both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class DefaultDataItemBinding extends CardMiddleItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps the label icon's view id to slot 3 so mapBindings can find it by id; slots 0 to 2
        // are resolved from the views' binding tags.
        sViewsWithIds.put(R.id.iv_icon_label, 3);
    }

    public DefaultDataItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, are filled before the three-argument constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DefaultDataItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. Slot 3, found by id, is passed first, then
        // slots 1, 2 and 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags left on the three tag-mapped views once they are resolved.
        this.iconRight.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, because the rebind it requests touches iconRight and
        // titleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any single bits already pending collapse into the
                // all bit 0x8. Both masks in executeBindings include that bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the all bit included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false. A value of the wrong type throws ClassCastException at the
            // cast.
            if (70 == variableId) {
                setMainViewModel((bbin.mobile.viewmodel.activity.MainViewModel) variable);
            }
            else if (58 == variableId) {
                setDataEntity((bbin.mobile.data.source.local.defaultData.DefaultDataEntity) variable);
            }
            else if (59 == variableId) {
                setImageEntity((bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * executeBindings never reads a main view model, so nothing is stored or marked dirty here.
     * setVariable still reports id 70 as handled.
     */
    @Override
    public void setMainViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel MainViewModel) {
    }
    @Override
    public void setDataEntity(@Nullable bbin.mobile.data.source.local.defaultData.DefaultDataEntity DataEntity) {
        // The field is written before the bit is set, so a pass that sees 0x2 reads the new
        // entity.
        this.mDataEntity = DataEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setImageEntity(@Nullable bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity ImageEntity) {
        this.mImageEntity = ImageEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered by this binding, so a field change never marks it dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass sets a fresh
        // bit and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.data.source.local.defaultData.DefaultDataEntity dataEntity = mDataEntity;
        bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity imageEntity = mImageEntity;
        // 0xc is imageEntity 0x4 plus all 0x8. For example, after setDataEntity alone the flags
        // are 0x2, so the image is not reloaded.
        if ((dirtyFlags & 0xcL) != 0) {

            app.binding.BindingAdapters.loadBigCard(this.iconRight, imageEntity);
        }
        // 0xa is dataEntity 0x2 plus all 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            app.binding.BindingAdapters.bindLobbyName(this.titleText, dataEntity);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): dataEntity
        flag 2 (0x4L): imageEntity
        flag 3 (0x8L): all
    flag mapping end*/
}
