/*
 * Concrete binding for fragment_epoint_bind. It finds four views by id, and because the layout
 * declares no variables it tracks only a dirty flag. The public constructor turns the view tree
 * into an array through mapBindings. The private constructor casts the array slots into fields and
 * marks the binding dirty. executeBindings then only clears the flag, and setVariable refuses
 * every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Views of fragment_epoint_bind, each found by its id. The layout declares no variables.
 */
public class EPointBindBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonPanel;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the array slot the private constructor reads from.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is kept for the root LinearLayout, so the ids take slots 1 to 4 and the bindings
        // array needs five entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonPanel, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.confirmButton, 3);
        sViewsWithIds.put(R.id.messageText, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set. invalidateAll lowers it to 1 and executeBindings resets it to 0,
     * and hasPendingBindings tests it against 0.
     */
    private long mDirtyFlags = -1L;

    public EPointBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EPointBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.buttonPanel = (LinearLayout) bindings[1];
        this.cancelButton = (Button) bindings[2];
        this.confirmButton = (Button) bindings[3];
        this.messageText = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag before setRootTag ties this binding to root, which
        // lets the binding be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static EPointBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<EPointBindBinding>inflateInternal(inflater, R.layout.fragment_epoint_bind, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, so a rebind on one thread and a check
        // on another see a consistent value.
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // The layout has no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into the views, so resetting the flag is the entire binding
            // pass.
            mDirtyFlags = 0;
        }
    }
}
