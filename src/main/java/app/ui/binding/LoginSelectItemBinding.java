/*
 * Connects a login-choice list item to its views and to two bindable inputs, a UserLoginEntity and
 * a LoginSelectViewModel. The public constructor has mapBindings walk the root into a four-slot
 * array, hands slots 1 to 3 to the superclass fields and keeps slot 0 as the root LinearLayout,
 * then marks the whole binding dirty. Each setter stores its value, sets its own dirty bit and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock and
 * copies the user's name into nameText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.source.local.login.UserLoginEntity;
import bbin.mobile.viewmodel.login.LoginSelectViewModel;

import com.game6.in.r1.R;

/**
 * Binds item_user_login: each view is found by its id.
 */
public class LoginSelectItemBinding extends UserLoginItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 belongs to
        // the root, so ids start at 1, in the order the constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.nameText, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Dirty bits: 0x1 user, 0x2 view model, 0x4 full refresh. Starting at -1 sets every bit, so
     * hasPendingBindings reports true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public LoginSelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three mapped ids; it must stay equal to the highest
        // slot plus one, or the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that only setRootTag below links the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 on its own is enough because executeBindings tests the
            // mask 0x7, which includes it.
            mDirtyFlags = 0x4L;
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
        // Only id 139 is accepted. Any other id returns false so the caller can tell the variable
        // does not belong to this layout; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (139 == variableId) {
            setViewModel((LoginSelectViewModel) variable);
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
            // Copies and clears the flags in one locked step, so a setter that runs during the
            // bind sets fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        UserLoginEntity user = this.mUser;
        LoginSelectViewModel viewModel = this.mViewModel;
        // Any of the three bits rewrites the text. For example, flags 0x2 from setViewModel alone
        // still reloads nameText from the current user; a null user passes null to the view.
        if ((dirtyFlags & 0x7L) != 0) {
            String userName = user != null ? user.getUserName() : null;
            TextViewBindingAdapter.setText(this.nameText, userName);
        }
    }

    @Override
    public void setUser(@Nullable UserLoginEntity user) {
        this.mUser = user;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        // The rebind is only scheduled here; nameText changes when executeBindings runs, not when
        // this setter returns.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginSelectViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
}
