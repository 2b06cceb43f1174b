/*
 * Binds a default-data entity to a text view and a default-data image entity to an image view.
 * Each setter stores its entity in a superclass field, sets its own dirty bit and requests a
 * rebind. executeBindings then takes the flags and clears them under a lock, and calls an adapter
 * only when that adapter's bit or the invalidate bit 0x8 is set. The constructor ends with
 * invalidateAll, so the first pass refreshes both views.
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

import app.binding.BindingAdapters;
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;

import com.game6.in.r1.R;

public class DefaultDataBinding3 extends DefaultDataItemBinding2 {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The icon label is found by id and lands in slot 3 of the bindings array, which the
        // three-argument constructor casts to ImageView.
        viewIds.put(R.id.iv_icon_label, 3);
    }

    /**
     * Starting at -1 marks every bit dirty, but the constructor's invalidateAll replaces this with
     * 0x8 before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public DefaultDataBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills an array of 4 views from the root, using viewIds for the one untagged
        // view, and hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }


    /**
     * The view model is accepted without being stored or marked dirty, so index 70 changes no
     * view.
     */
    public void setMainViewModel(@Nullable final MainViewModel mainViewModel) {

    }

    public void setDefaultData(@Nullable final DefaultDataEntity defaultData) {
        this.dataEntity = defaultData;
        synchronized (this) {
            // Bit 0x2 marks the text as stale; executeBindings reads it through mask 10, which is
            // 0x8 or 0x2.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setDefaultDataImg(@Nullable final DefaultDataImgEntity defaultDataImg) {
        this.imgEntity = defaultDataImg;
        synchronized (this) {
            // Bit 0x4 marks the icon as stale and is read through mask 12, which is 0x8 or 0x4.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        long mDirty = 0L;
        DefaultDataEntity defaultData = null;
        DefaultDataImgEntity defaultDataImg = null;
        // The flags are read and cleared under the same lock the setters use, so a setter that
        // runs after this step sets a fresh bit for the next pass.
        synchronized (this) {
            mDirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        defaultData = dataEntity;
        defaultDataImg = imgEntity;

        // For example, after only setDefaultData mDirty is 0x2, and 0x2 & 12 is 0, so the icon is
        // not reloaded while the name is rebound.
        if ((mDirty & 12L) != 0L)
            BindingAdapters.loadIconImg(this.imageView, defaultDataImg);

        if ((mDirty & 10L) != 0L)
            BindingAdapters.bindLobbyName(this.textView, defaultData);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags; 0x8 lies in both masks, so the next pass
            // runs both adapters.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object _oldBinding, final int fieldId) {
        return false;
    }

    public DefaultDataBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 and 3 are image views and slot 2 is the
        // text view; the order must match the superclass constructor's parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings used to find these views before the root is tagged with this
        // binding.
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int index, @Nullable final Object object) {
        boolean variableSet = true;
        // Only indexes 70, 58 and 59 are accepted; any other index returns false, and an object of
        // the wrong type makes the cast throw ClassCastException.
        if (70 == index) {
            setMainViewModel((MainViewModel) object);
        } else if (58 == index) {
            setDefaultData((DefaultDataEntity) object);
        } else if (59 == index) {
            setDefaultDataImg((DefaultDataImgEntity) object);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
