/*
 * Binds the fragment_pay_quick_guide layout: a root LinearLayout plus three buttons and a
 * RecyclerView found by id, with no includes and no variables. The public constructor has
 * mapBindings fill a five-slot array, which the private constructor unpacks into final fields. The
 * rebinding methods only keep a dirty flag, since nothing is ever set on these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Views of fragment_pay_quick_guide, each found by its id. The layout declares no variables.
 */
public class PayQuickBinding2 extends ViewDataBinding {
    @NonNull
    public final Button btnStepOne;
    @NonNull
    public final Button btnStepTwo;
    @NonNull
    public final Button btnStepThree;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnStepOne, 1);
        sViewsWithIds.put(R.id.btnStepTwo, 2);
        sViewsWithIds.put(R.id.btnStepThree, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Holds -1 before the first invalidateAll, 1 after it, and 0 once executeBindings has run; it
     * is always read and written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    public PayQuickBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses five slots: the root at 0 and the id'd views at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PayQuickBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnStepOne = (Button) bindings[1];
        this.btnStepTwo = (Button) bindings[2];
        this.btnStepThree = (Button) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then tags the root with this binding so
        // DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static PayQuickBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PayQuickBinding2>inflateInternal(inflater, R.layout.fragment_pay_quick_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
