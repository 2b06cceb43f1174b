/*
 * Binds the fragment_pay_quick_deposit layout: the root LinearLayout, 29 views found by id, and
 * one included confirmation layout that has its own binding. The public constructor has
 * mapBindings walk the view tree once and fill a 31-slot array, and the private constructor casts
 * those entries into final fields. The layout has no variables, so the rebinding cycle only tracks
 * a dirty flag and passes work on to the included binding. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each also reach into layoutConfirm, which keeps the parent
 * and child in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Views of fragment_pay_quick_deposit, each found by its id. The layout declares no variables.
 */
public class PayQuickBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAccountGo2iTalking;
    @NonNull
    public final Button btnAccountNext;
    @NonNull
    public final Button btnGetDiscount;
    @NonNull
    public final Button btnGiveUpDiscount;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final Button btnSeeMoreDeposit;
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clDiscount;
    @NonNull
    public final ConstraintLayout clNoPayMethod;
    @NonNull
    public final ConstraintLayout clPayMethod;
    @NonNull
    public final ConstraintLayout clPayMethodContent;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final GridLayout glFastMoney;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView imgTriangle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvChannelList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ScrollView svDeposit;
    @NonNull
    public final TextView tvAccountMsg;
    @NonNull
    public final TextView tvAmountSubTitle;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvBankTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvPayMethod;
    @NonNull
    public final TextView tvSeeMoreDeposit;
    @NonNull
    public final TextView tvServiceUnAvailable;
    @NonNull
    public final TextView tvTime;
    /**
     * Binding of the included layout, taken from slot 30 and registered as a contained binding in
     * the constructor.
     */
    @NonNull
    public final PanelHeaderBinding layoutConfirm;

    /**
     * Lists the total slot count and, for each parent slot, which layout is included there and
     * which slot receives its binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills with that view; slot 0 is left for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The order confirmation is included under the root and takes the last slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Parent slot 0 is the root. The include named layout_pay_quick_confirm is inflated from
        // that layout resource, and its binding object lands in bindings[30].
        sIncludes.setIncludes(0, new String[] {"layout_pay_quick_confirm"}, new int[] {30}, new int[] {R.layout.layout_pay_quick_confirm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAccountGo2iTalking, 1);
        sViewsWithIds.put(R.id.btnAccountNext, 2);
        sViewsWithIds.put(R.id.btnGetDiscount, 3);
        sViewsWithIds.put(R.id.btnGiveUpDiscount, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.btnSeeMoreDeposit, 6);
        sViewsWithIds.put(R.id.clAccount, 7);
        sViewsWithIds.put(R.id.clDiscount, 8);
        sViewsWithIds.put(R.id.clNoPayMethod, 9);
        sViewsWithIds.put(R.id.clPayMethod, 10);
        sViewsWithIds.put(R.id.clPayMethodContent, 11);
        sViewsWithIds.put(R.id.etAccount, 12);
        sViewsWithIds.put(R.id.etMoney, 13);
        sViewsWithIds.put(R.id.glFastMoney, 14);
        sViewsWithIds.put(R.id.iconImage, 15);
        sViewsWithIds.put(R.id.imgTriangle, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
        sViewsWithIds.put(R.id.rvChannelList, 18);
        sViewsWithIds.put(R.id.subtitleText, 19);
        sViewsWithIds.put(R.id.svDeposit, 20);
        sViewsWithIds.put(R.id.tvAccountMsg, 21);
        sViewsWithIds.put(R.id.tvAmountSubTitle, 22);
        sViewsWithIds.put(R.id.tvBankName, 23);
        sViewsWithIds.put(R.id.tvBankTitle, 24);
        sViewsWithIds.put(R.id.tvDescription, 25);
        sViewsWithIds.put(R.id.tvPayMethod, 26);
        sViewsWithIds.put(R.id.tvSeeMoreDeposit, 27);
        sViewsWithIds.put(R.id.tvServiceUnAvailable, 28);
        sViewsWithIds.put(R.id.tvTime, 29);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Dirty bits for this binding alone: -1 before the first invalidateAll, 1 after it, and 0 once
     * executeBindings has run. Every read and write happens under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    /**
     * Wraps an already inflated root. mapBindings returns 31 entries, made up of the root at 0,
     * the 29 id'd views at 1 to 29 and the include at 30, and the private constructor then unpacks
     * them.
     */
    public PayQuickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private PayQuickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which matches onFieldChange never reacting to a change.
        super(bindingComponent, root, 0);
        this.btnAccountGo2iTalking = (Button) bindings[1];
        this.btnAccountNext = (Button) bindings[2];
        this.btnGetDiscount = (Button) bindings[3];
        this.btnGiveUpDiscount = (Button) bindings[4];
        this.btnNext = (Button) bindings[5];
        this.btnSeeMoreDeposit = (Button) bindings[6];
        this.clAccount = (ConstraintLayout) bindings[7];
        this.clDiscount = (ConstraintLayout) bindings[8];
        this.clNoPayMethod = (ConstraintLayout) bindings[9];
        this.clPayMethod = (ConstraintLayout) bindings[10];
        this.clPayMethodContent = (ConstraintLayout) bindings[11];
        this.etAccount = (EditText) bindings[12];
        this.etMoney = (EditText) bindings[13];
        this.glFastMoney = (GridLayout) bindings[14];
        this.iconImage = (ImageView) bindings[15];
        this.imgTriangle = (ImageView) bindings[16];
        this.progressBar = (ProgressBar) bindings[17];
        this.rvChannelList = (RecyclerView) bindings[18];
        this.subtitleText = (TextView) bindings[19];
        this.svDeposit = (ScrollView) bindings[20];
        this.tvAccountMsg = (TextView) bindings[21];
        this.tvAmountSubTitle = (TextView) bindings[22];
        this.tvBankName = (TextView) bindings[23];
        this.tvBankTitle = (TextView) bindings[24];
        this.tvDescription = (TextView) bindings[25];
        this.tvPayMethod = (TextView) bindings[26];
        this.tvSeeMoreDeposit = (TextView) bindings[27];
        this.tvServiceUnAvailable = (TextView) bindings[28];
        this.tvTime = (TextView) bindings[29];
        this.layoutConfirm = (PanelHeaderBinding) bindings[30];
        // Marks layoutConfirm as a child of this binding so the base class links the two; the
        // field must already be assigned when this runs.
        setContainedBinding(this.layoutConfirm);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Must run after every field is set, because invalidateAll calls into layoutConfirm.
        invalidateAll();
    }

    @NonNull
    public static PayQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library looks up this layout's binding class and calls its constructor, so the same
        // slot mapping applies.
        return ViewDataBinding.<PayQuickBinding>inflateInternal(inflater, R.layout.fragment_pay_quick_deposit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Sets the single dirty bit, invalidates the included binding as well, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        layoutConfirm.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding is dirty; otherwise the answer comes from the included binding,
     * so pending work in either one counts. The lock is released before the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutConfirm.hasPendingBindings();
    }

    /**
     * Forwards the owner to the include too, so both bindings observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutConfirm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No variables are declared, so every id is refused and false tells the caller nothing was
     * set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag, then runs the included binding's pending work; this layout sets no values
     * of its own.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutConfirm);
    }
}
