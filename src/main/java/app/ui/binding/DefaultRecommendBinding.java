/*
 * Binds a recommendation panel's image from a DefaultDataImgEntity and two text views from one
 * DefaultDataEntity. setDefaultEntity and setDefaultImgEntity each store a value, set one dirty
 * bit and request a rebind. executeBindings takes and clears the bits under the lock and reruns
 * the image load or the text binding only when its own bit or the all bit is present. The
 * constructor's invalidateAll makes the first pass apply everything.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class DefaultRecommendBinding extends PanelMiddleItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivRecommend, tvRecommend and tvCategory at slots 4 to 6 are handed to the base class with no
     * expression, and 7 entries cover slots 0 to 6.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecommend, 4);
        sViewsWithIds.put(R.id.tvRecommend, 5);
        sViewsWithIds.put(R.id.tvCategory, 6);
    }

    public DefaultRecommendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, are mapped before the three-argument constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DefaultRecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slots 4 to 6 come from view ids, and the rest come from
        // binding tags.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the four tag-mapped views have their tags cleared; the id-mapped views carry none.
        this.panelLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Must follow the view assignments, since the pass it schedules uses iconImage, titleText
        // and subtitleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit in this binding is 0x4. Assigning it replaces any pending single
                // bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass while any bit, including the all bit, remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 58 routes to setDefaultEntity and id 59 to setDefaultImgEntity. Any other id
            // returns false, and a value of the wrong type throws ClassCastException.
            if (58 == variableId) {
                setDefaultEntity((bbin.mobile.data.source.local.defaultData.DefaultDataEntity) variable);
            }
            else if (59 == variableId) {
                setDefaultImgEntity((bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDefaultEntity(@Nullable bbin.mobile.data.source.local.defaultData.DefaultDataEntity DefaultEntity) {
        // The field is stored before bit 0x1 is set, so the next pass always reads this entity.
        this.mDefaultEntity = DefaultEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setDefaultImgEntity(@Nullable bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity DefaultImgEntity) {
        // The field is stored before bit 0x2 is set.
        this.mDefaultImgEntity = DefaultImgEntity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setter racing this pass gets a
            // pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bbin.mobile.data.source.local.defaultData.DefaultDataEntity defaultEntity = mDefaultEntity;
        bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity defaultImgEntity = mDefaultImgEntity;
        // 0x6 is defaultImgEntity 0x2 plus all 0x4. After setDefaultEntity alone the flags are
        // 0x1, and the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {

            app.binding.BindingAdapters.loadBigCard(this.iconImage, defaultImgEntity);
        }
        // 0x5 is defaultEntity 0x1 plus all 0x4. Both text views receive the same entity through
        // bindLobbyName, so they always refresh together.
        if ((dirtyFlags & 0x5L) != 0) {

            app.binding.BindingAdapters.bindLobbyName(this.titleText, defaultEntity);
            app.binding.BindingAdapters.bindLobbyName(this.subtitleText, defaultEntity);
        }
    }
    // dirty flag
    public   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): defaultEntity
        flag 1 (0x2L): defaultImgEntity
        flag 2 (0x4L): all
    flag mapping end*/
}
