/*
 * Binds a layout of thirty-eight views and wires one click action. The constructor creates a
 * PositionClickListener with this binding as its callback, and executeBindings attaches it to
 * btnTrans2 on a full invalidate. setTransModel stores the TransViewModel in mModel and sets bit
 * 0x1. The click handler reads mModel at click time and calls transfer on it, so the model can be
 * set or replaced after the listener is attached.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import com.game6.in.r1.R;

public class TransBinding extends FragmentTransBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Thirty-six views are found by id into slots 2 to 37. Slot 0 (the root) and slot 1
        // (btnTrans2) have no id entry and have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.transScrollView, 2);
        sViewsWithIds.put(R.id.clWallet, 3);
        sViewsWithIds.put(R.id.tvCurrentUse, 4);
        sViewsWithIds.put(R.id.btnCurrentUseWallet, 5);
        sViewsWithIds.put(R.id.clTransOut, 6);
        sViewsWithIds.put(R.id.tvTransOut, 7);
        sViewsWithIds.put(R.id.btnTransOut, 8);
        sViewsWithIds.put(R.id.tvTransOutAmount, 9);
        sViewsWithIds.put(R.id.clTransIn, 10);
        sViewsWithIds.put(R.id.tvTransIn, 11);
        sViewsWithIds.put(R.id.btnTransIn, 12);
        sViewsWithIds.put(R.id.tvTransInAmount, 13);
        sViewsWithIds.put(R.id.clAmount, 14);
        sViewsWithIds.put(R.id.tvAmount, 15);
        sViewsWithIds.put(R.id.btnGoBind, 16);
        sViewsWithIds.put(R.id.tvSpecialCurrency, 17);
        sViewsWithIds.put(R.id.ivTransAmountError, 18);
        sViewsWithIds.put(R.id.clTransAmountError, 19);
        sViewsWithIds.put(R.id.tvTransAmountError, 20);
        sViewsWithIds.put(R.id.btnTrans, 21);
        sViewsWithIds.put(R.id.tvHint, 22);
        sViewsWithIds.put(R.id.vDivider1, 23);
        sViewsWithIds.put(R.id.tvConfirmHint, 24);
        sViewsWithIds.put(R.id.clAmountInfo, 25);
        sViewsWithIds.put(R.id.tvTotalAmountTxt, 26);
        sViewsWithIds.put(R.id.tvTotalAmount, 27);
        sViewsWithIds.put(R.id.vDivider2, 28);
        sViewsWithIds.put(R.id.tvTotalGameAmountTxt, 29);
        sViewsWithIds.put(R.id.tvTotalGameAmount, 30);
        sViewsWithIds.put(R.id.tvInterestAmountTxt, 31);
        sViewsWithIds.put(R.id.tvInterestAmount, 32);
        sViewsWithIds.put(R.id.progressBar, 33);
        sViewsWithIds.put(R.id.btnHelp, 34);
        sViewsWithIds.put(R.id.layoutHelp, 35);
        sViewsWithIds.put(R.id.ivHelp, 36);
        sViewsWithIds.put(R.id.ivClose, 37);
    }

    @Nullable
    public final android.view.View.OnClickListener onClickListener;
    public long mDirtyFlags = -1;


    public TransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes,
                sViewsWithIds
        ));
    }

    public TransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects views in its own parameter order, so the slot indexes here jump
        // around. Each cast has to match the view type stored at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[16]
                , (android.widget.Button) bindings[34]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[12]
                , (android.widget.Button) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (android.widget.ProgressBar) bindings[33]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[28]);
        this.btnTrans2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so only a full invalidate re-attaches the
            // click listener.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (132 == variableId) {
            setTransModel((bbin.mobile.viewmodel.member.trans.TransViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransModel(@Nullable bbin.mobile.viewmodel.member.trans.TransViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so setting a model touches no view; the new
            // model is used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 local fields and nothing is registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public final void onPositionClick(int onClickId, android.view.View view) {
        // Reading mModel once into a local makes the null check and the transfer call use the same
        // model, even if setTransModel runs in between.
        bbin.mobile.viewmodel.member.trans.TransViewModel model = mModel;
        // With no model set, a click does nothing.
        if (model != null) {
            model.transfer();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps the bit of a model set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The constructor's invalidateAll sets bit 0x2, so the listener is attached on the
            // first pass.
            this.btnTrans2.setOnClickListener(onClickListener);
        }
    }
}
