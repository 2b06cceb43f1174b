/*
 * Binds a user news entity to a card layout by writing its create time into contentText.
 * setUserNewsEntity sets bit 1 and invalidateAll bit 2, each followed by a rebind request.
 * executeBindings clears the flags and, when either bit is set, reads the time and passes it to
 * TextViewBindingAdapter.setText; a null entity gives null text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.source.local.message.UserNewsEntity;

import com.game6.in.r1.R;

public class UserNewsItemBinding extends MessageItemBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // clMsg, rlCheckAndDate and tvMessageContent are found by id at slots 2, 3 and 4 and get
        // no data from this binding.
        sViewsWithIds.put(R.id.clMsg, 2);
        sViewsWithIds.put(R.id.rlCheckAndDate, 3);
        sViewsWithIds.put(R.id.tvMessageContent, 4);
    }

    // bit set of variables that still have to be bound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView mboundView0;

    // ================================================================================
    // Constructors
    // ================================================================================

    public UserNewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the CardView root at 0, the bound text view at 1 and the three id-only views
        // after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UserNewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The CardView root is not a parent argument, so it is kept as mboundView0.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and contentText, the one view executeBindings writes, have their tags
        // cleared.
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ================================================================================
    // SetDataBinding Overrides and Listeners
    // ================================================================================

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a UserNewsEntity throws
        // ClassCastException.
        if (54 == variableId) {
            setUserNewsEntity((UserNewsEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setter's bit for the next pass.
            mDirtyFlags = 0;
        }
        // Our Values
        java.lang.String userNewsEntityCreateTime = null;
        UserNewsEntity userNewsEntity = this.userNewsEntity;

        // Values that require binding change
        if ((dirtyFlags & 3) != 0) {
            // With a null entity the time stays null, so contentText is still updated and does not
            // keep an earlier time.
            if (userNewsEntity != null) {
                userNewsEntityCreateTime = userNewsEntity.getCreateTime();
            }
        }

        // Updating Views which depend on Changed Values
        if ((dirtyFlags & 3) != 0) {
            // Example: after construction flags are 2, 2 & 3 is non-zero and the text is set; a
            // later setUserNewsEntity gives 1, which also passes.
            TextViewBindingAdapter.setText(this.contentText, userNewsEntityCreateTime);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh and needs no entity to have been set.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public void setUserNewsEntity(@Nullable UserNewsEntity userNewsEntity) {
        this.userNewsEntity = userNewsEntity;
        synchronized (this) {
            // Bit 1 alone is enough to pass mask 3 on the next pass.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
}
