/*
 * Binds a member offer panel with four buttons and sends clicks from three of them to the view
 * model. The constructor maps five slots and creates listeners with source ids 1 to 3.
 * invalidateAll's bit 0x2 makes executeBindings attach them to btnRakeback, btnInterest and
 * btnLoan. Each click goes through onPositionClick, which picks a load call by source id and reads
 * the viewModel field at that moment. btnOffer, found by id in slot 4, gets no listener from this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.game6.in.r1.R;

public class OfferBinding2 extends OfferBinding implements app.ui.click.PositionClickListener.PositionClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Only btnOffer is found by id; the root and slots 1 to 3 are located by tag. Slot 4 sets the
     * array size at 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnOffer, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public OfferBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OfferBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The three clickable buttons and the root came from tagged slots, so each tag is cleared;
        // btnOffer is not touched here.
        this.btnInterest.setTag(null);
        this.btnLoan.setTag(null);
        this.btnRakeback.setTag(null);
        this.clAll.setTag(null);

        setRootTag(root);
            // Listener ids do not follow button order: btnInterest uses 2, btnLoan uses 3 and
            // btnRakeback uses 1.
            mCallback1 = new app.ui.click.PositionClickListener(this, 1);
            mCallback3 = new app.ui.click.PositionClickListener(this, 3);
            mCallback2 = new app.ui.click.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings needs before it attaches listeners.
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
        // Variable id 3 is the only id accepted; any other returns false.
        if (3 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.offer.OfferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.offer.OfferViewModel ViewModel) {
        // Clicks read this field when they happen, so swapping the view model redirects later
        // clicks at once.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not pass the 0x2 check in executeBindings, so the rebind
            // requested here attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset together under the lock; a bit set after this point waits for
        // the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // A later full rebind sets the same listener instances again, which replaces rather
            // than adds, since a View holds one click listener.
            this.btnInterest.setOnClickListener(mCallback2);
            this.btnLoan.setOnClickListener(mCallback3);
            this.btnRakeback.setOnClickListener(mCallback1);
        }
    }

    // Dispatches a click by the source id its listener was created with
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from btnRakeback.
            case 1: {
                bbin.mobile.viewmodel.member.offer.OfferViewModel viewModel = this.viewModel;
                // A null view model turns the click into a no-op, in this branch and the other
                // two. For example, tapping btnInterest reaches case 2 and calls
                // loadInterestWallet only if viewModel is set.
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.loadRakeback();
                }
                break;
            }
            // Source 2 comes from btnInterest.
            case 2: {
                bbin.mobile.viewmodel.member.offer.OfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.loadInterestWallet();
                }
                break;
            }
            // Source 3 comes from btnLoan.
            case 3: {
                bbin.mobile.viewmodel.member.offer.OfferViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        viewModel.loadLoan();
                }
                break;
            }
        }
    }
}
