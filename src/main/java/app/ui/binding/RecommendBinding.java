/*
 * Binds a layout holding a tab bar and a non-swipe pager under a constraint-layout root. The root
 * takes slot 0 and the two views take slots 1 and 2, which the constructor passes to the
 * superclass. setVariable accepts only id 106, handing it to setViewModel. The dirty flag holds
 * just the full-refresh bit, which executeBindings clears without updating any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecommendBinding extends TabPagerBinding3 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * The tab bar and pager take slots 1 and 2 after the root in slot 0, matching the size 3 given
     * to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.recommendTab, 1);
        VIEW_IDS.put(com.game6.in.r1.R.id.recommendViewPager, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    /**
     * After construction only bit 0x2 is used, as the full-refresh marker.
     */
    public long mDirtyFlags = -1L;


    public RecommendBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    public RecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tab and pager casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[1], (bbin.mobile.extension.view.NoSwipePager) bindings[2]);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and attaches this binding to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
            }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 106 returns false; a value of another type fails at the cast.
        switch (variableId) {
            case 106:
                setViewModel((bbin.mobile.viewmodel.recommend.RecommendViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.recommend.RecommendViewModel viewModel) {

    }

    @Override
    public void executeBindings() {
        // Clearing the flags ends the pass, so hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no rebind is ever requested from here.
        return false;
    }

}
