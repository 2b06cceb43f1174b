/*
 * Holds the views of the fragment_login_qrscan_help layout, found once when the binding is built
 * and kept as final fields. mapBindings fills an array whose slot 0 is the root LinearLayout and
 * slots 1 to 3 are the views listed in sViewsWithIds. The layout has no variables, so binding only
 * clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.game6.in.r1.R;

/**
 * Views of fragment_login_qrscan_help, each found by its id. The layout declares no variables.
 */
public class LoginQRScanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnIGotIt;
    @NonNull
    public final ImageView qrImage;
    @NonNull
    public final ViewPager vpHelpImage;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills, which matches the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnIGotIt, 1);
        sViewsWithIds.put(R.id.qrImage, 2);
        sViewsWithIds.put(R.id.vpHelpImage, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LoginQRScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginQRScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnIGotIt = (Button) bindings[1];
        this.qrImage = (ImageView) bindings[2];
        this.vpHelpImage = (ViewPager) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LoginQRScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginQRScanBinding>inflateInternal(inflater, R.layout.fragment_login_qrscan_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else can change; setting it marks the first
            // binding as pending.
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
        // This returns false for every id, since no variable can be accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all that is needed, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
