/*
 * Binds an info card layout by id and keeps one bindable value, the reward text, in step with its
 * text view. Setting the text raises bit 0x1 and requests a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock, then writes the text if either bit
 * was set. setVariable routes numeric variable ids to the two setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public class PreActivityInfoBinding extends PreActivityInfoBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.glLeft, 2);
        sViewsWithIds.put(R.id.glTop, 3);
        sViewsWithIds.put(R.id.glRight, 4);
        sViewsWithIds.put(R.id.glBottom, 5);
        sViewsWithIds.put(R.id.clPreActivityInfo, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvReword, 8);
        sViewsWithIds.put(R.id.imgIcon, 9);
        sViewsWithIds.put(R.id.ivDashLine, 10);
        sViewsWithIds.put(R.id.tvDate, 11);
        sViewsWithIds.put(R.id.clComingDateInfo, 12);
        sViewsWithIds.put(R.id.tvCountdown, 13);
        sViewsWithIds.put(R.id.tvCountdownDays, 14);
        sViewsWithIds.put(R.id.tvDays, 15);
        sViewsWithIds.put(R.id.btnRemind, 16);
        sViewsWithIds.put(R.id.tvStatus, 17);
    }

    public PreActivityInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, covering slots 0 to 17. It must grow with any new slot in the
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public PreActivityInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match both the view type at that slot and the base constructor's
        // parameter order. The order follows that constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        this.clRoot.setTag(null);
        this.tvRewordText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first executeBindings writes the reward text even when
        // none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1, but the text is still written because 0x4 falls
                // inside the 0x5 mask.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 39 takes a String and id 106 a view model, and a value of another type throws
            // ClassCastException. Any other id returns false and changes nothing.
            if (39 == variableId) {
                setRewordText((String) variable);
            }
            else if (106 == variableId) {
                setViewModel((bbin.mobile.viewmodel.recommend.RecommendViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRewordText(@Nullable String RewordText) {
        this.mRewordText = RewordText;
        synchronized(this) {
            // Raises only the reward-text bit, so a later pass writes the text without a full
            // invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setViewModel(@Nullable bbin.mobile.viewmodel.recommend.RecommendViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewordTextGetRewordText = mRewordText;

        // 0x5 is 0x1 | 0x4. After setRewordText alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so
        // the text is written. After invalidateAll, 0x4 & 0x5 = 0x4, so it is written too.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewordText, rewordTextGetRewordText);
        }
    }

    // pending rebind bits: 0x1 reward text changed, 0x4 full invalidation
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
