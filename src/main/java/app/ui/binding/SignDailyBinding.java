/*
 * Shows an envelope's title, amount and day in three text views. setRedEnvelope stores the
 * envelope, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. When either bit is set it rewrites all three texts,
 * so a null envelope gives each view null text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.model.promotion.SignDailyRedEnvelope;

import com.game6.in.r1.R;

/**
 * Binds item_promotion_sign_red_envelope: each view is found by its id.
 */
public class SignDailyBinding extends SignRedEnvelopeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are passed to the superclass constructor in this same order; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.amountText, 6);
        sViewsWithIds.put(R.id.dateText, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SignDailyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SignDailyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the texts even before an envelope is set and
        // leaves them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 118 is accepted. The cast to SignDailyRedEnvelope throws ClassCastException for
        // a value of another type.
        if (118 == variableId) {
            setRedEnvelope((SignDailyRedEnvelope) variable);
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
            // Copying the flags and zeroing them in one locked step means a setter called during
            // the pass marks a fresh change instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignDailyRedEnvelope redEnvelope = this.mRedEnvelope;
        // Mask 0x3 covers both the envelope bit 0x1 and the invalidate bit 0x2. Example: after
        // setRedEnvelope alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            String title = null;
            String amount = null;
            String day = null;
            // A null envelope leaves all three strings null, so each view is handed null text.
            if (redEnvelope != null) {
                title = redEnvelope.getTitle();
                amount = redEnvelope.getAmount();
                day = redEnvelope.getDay();
            }
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.dateText, day);
        }
    }

    @Override
    public void setRedEnvelope(@Nullable SignDailyRedEnvelope redEnvelope) {
        this.mRedEnvelope = redEnvelope;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of id 118 hear of the change at once, while the texts change only on the next
        // pass.
        notifyPropertyChanged(118);
        super.requestRebind();
    }
}
