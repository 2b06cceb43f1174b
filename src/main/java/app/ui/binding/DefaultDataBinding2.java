/*
 * Fills a two-item card layout with two titles and two images taken from default-data entities.
 * The four data setters each record one bit (2, 4, 8 or 16) and request a rebind, and
 * invalidateAll records bit 32. executeBindings takes and zeroes the flags, then calls
 * BindingAdapters only for views whose mask contains a set bit. Because bit 32 is in every mask,
 * the first pass after construction draws everything. setMainViewModel discards its argument.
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

import app.binding.BindingAdapters;

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity;
import bbin.mobile.data.source.local.defaultData.DefaultDataImgEntity;
import bbin.mobile.viewmodel.activity.MainViewModel;

import com.game6.in.r1.R;

public class DefaultDataBinding2 extends CardSmallTwoItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 hold views found by id alone; they are handed to the parent constructor and
        // left without bound data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLeft, 5);
        sViewsWithIds.put(R.id.ivLeft_icon_label, 6);
        sViewsWithIds.put(R.id.rlRight, 7);
        sViewsWithIds.put(R.id.ivRight_icon_label, 8);
    }

    // bit set of variables that still have to be bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // ================================================================================
    // Constructors
    // ================================================================================

    public DefaultDataBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, are enough for the highest id-only slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DefaultDataBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is kept here as mboundView0 because the parent constructor is not given it; the 0
        // argument means no local fields are observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Tags are cleared once the views are captured, covering every view this class writes to
        // plus the root.
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        setRootTag(root);
        // The initial -1 in mDirtyFlags is overwritten with 32 here before the first bind runs.
        invalidateAll();
    }

    // ================================================================================
    // SetDataBinding Overrides and Listeners
    // ================================================================================

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are matched one by one and the value cast without a check, so a wrong type throws
        // ClassCastException; unmatched ids return false.
        if (70 == variableId) {
            // True is returned for this id although the setter stores nothing.
            setMainViewModel((MainViewModel) variable);
        } else if (60 == variableId) {
            setFirstEntity((DefaultDataEntity) variable);
        } else if (63 == variableId) {
            setSecondImgEntity((DefaultDataImgEntity) variable);
        } else if (62 == variableId) {
            setSecondEntity((DefaultDataEntity) variable);
        } else if (61 == variableId) {
            setFirstImgEntity((DefaultDataImgEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock lets a setter that runs mid-pass leave its
        // bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Our Values
        DefaultDataEntity firstEntity = this.firstEntity;
        // Reading the fields into locals gives every view in this pass the same snapshot.
        DefaultDataImgEntity secondImgEntity = this.secondImgEntity;
        DefaultDataEntity secondEntity = this.secondEntity;
        DefaultDataImgEntity firstImgEntity = this.firstImgEntity;

        // Updating Views which depend on Changed Values
        if ((dirtyFlags & 34L) != 0) {
            // Worked case: after setSecondImgEntity alone, flags are 4; 4 & 34 is zero here, and
            // only 4 & 36 is non-zero, so thirdImage is the one view reloaded.
            BindingAdapters.bindLobbyName(this.firstTitle, firstEntity);
        }
        if ((dirtyFlags & 40L) != 0) {
            BindingAdapters.bindLobbyName(this.secondTitle, secondEntity);
        }
        if ((dirtyFlags & 36L) != 0) {
            // The second image entity drives thirdImage; the first image entity drives secondImage
            // below.
            BindingAdapters.loadSmallCard(this.thirdImage, secondImgEntity);
        }
        if ((dirtyFlags & 48L) != 0) {
            BindingAdapters.loadSmallCard(this.secondImage, firstImgEntity);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no change can reach this method.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of OR-ing it discards older setter bits, which bit 32 already
            // covers in every mask.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a leftover one, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // ================================================================================
    // Setters
    // ================================================================================

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        // this layout binds nothing from the view model
    }

    @Override
    public void setSecondEntity(@Nullable DefaultDataEntity secondEntity) {
        // Storing the value first means the pass triggered by bit 8 reads this entity.
        this.secondEntity = secondEntity;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        // Property 62 listeners are told at once; secondTitle is only redrawn later in
        // executeBindings.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setFirstImgEntity(@Nullable DefaultDataImgEntity firstImgEntity) {
        this.firstImgEntity = firstImgEntity;
        synchronized (this) {
            // Only mask 48, for secondImage, tests bit 16.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setFirstEntity(@Nullable DefaultDataEntity firstEntity) {
        this.firstEntity = firstEntity;
        synchronized (this) {
            // Only mask 34, for firstTitle, tests bit 2.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSecondImgEntity(@Nullable DefaultDataImgEntity secondImgEntity) {
        this.secondImgEntity = secondImgEntity;
        synchronized (this) {
            // Only mask 36, for thirdImage, tests bit 4.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
}
