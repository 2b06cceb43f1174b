/*
 * Binds two strings to the two image views of a thirteen-view layout: the title goes through
 * BindingAdapters.loadUrl to the icon image, and the subtitle goes through bindBase64 to the arrow
 * image. Each setter stores its string in a superclass field, sets a dirty bit, notifies listeners
 * and requests a rebind. executeBindings takes the flags and clears them under a lock, then runs
 * each adapter only when its own bit or the invalidate bit 8 is set. The constructor ends with
 * invalidateAll, so the first pass applies both strings.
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
import bbin.mobile.viewmodel.deposit.DepositMainViewModel;

import com.game6.in.r1.R;

public class DepositMainBinding2 extends PayCheckBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These ids fill slots 3 to 12 of the bindings array; slots 0, 1 and 2 get no entry here,
        // and the constructor casts slot 0 to ConstraintLayout and slots 1 and 2 to ImageView.
        viewIds.put(R.id.clBank, 3);
        viewIds.put(R.id.tvBankName, 4);
        viewIds.put(R.id.clPayee, 5);
        viewIds.put(R.id.tvPayeeTitle, 6);
        viewIds.put(R.id.tvPayee, 7);
        viewIds.put(R.id.clQRCode, 8);
        viewIds.put(R.id.tvQRCode, 9);
        viewIds.put(R.id.clPayMessage, 10);
        viewIds.put(R.id.tvPayMessageTitle, 11);
        viewIds.put(R.id.tvPayMessage, 12);
    }

    /**
     * The constructor's invalidateAll replaces this starting value of -1 with 8.
     */
    public long mDirtyFlags = -1L;

    public DepositMainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 13,
                        includes, viewIds
                )
        );
    }


    /**
     * The view model is neither stored nor marked dirty, so index 139 changes no view.
     */
    public void setViewModel(@Nullable DepositMainViewModel viewModel) {
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.mTitleText = titleText;
        synchronized (this) {
            // Bit 2 marks the title as stale and is read through mask 10, which is 8 or 2.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String subtitleText) {
        this.mSubtitleText = subtitleText;
        synchronized (this) {
            // Bit 1 marks the subtitle as stale and is read through mask 9, which is 8 or 1.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // runs all the data binding execute
    @Override
    public void executeBindings() {
        long mDirty = 0L;
        String subtitleText = null;
        String titleText = null;
        // Reading and clearing the flags together under the setters' lock keeps a change made
        // after this step for the next pass.
        synchronized (this) {
            mDirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        subtitleText = this.mSubtitleText;

        titleText = this.mTitleText;

        // For example, after only setSubtitleText mDirty is 1: 1 & 10 is 0, so the icon is not
        // reloaded, while 1 & 9 is 1, so the arrow is rebound.
        if ((mDirty & 10L) != 0L)
            BindingAdapters.loadUrl(iconImage, titleText);

        if ((mDirty & 9L) != 0L)
            BindingAdapters.bindBase64(arrowImage, subtitleText);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, the one bit present in both masks, so the next pass runs both adapters.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public DepositMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with PayCheckBinding2's parameter order; for example, slot 3 goes
        // first, slot 0 goes second, and the images from slots 1 and 2 come sixth and seventh.
        super(
                bindingComponent, root, 0,
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[10],
                (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[12],
                (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[9]
        );

        // Clears the tags on the three views that mapBindings found by tag, then tags the root
        // with this binding.
        this.topLayout.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, @Nullable Object object) {
        boolean varSet;
        // Only indexes 139, 11 and 8 are accepted; any other index leaves everything unchanged and
        // returns false.
        switch (index) {
            case 139:
                setViewModel((DepositMainViewModel) object);
                varSet = true;
                break;
            case 11:
                setSubtitleText((String) object);
                varSet = true;
                break;
            case 8:
                setTitleText((String) object);
                varSet = true;
                break;
            default:
                varSet = false;
                break;
        }
        return varSet;
    }

}
