/*
 * Shows one deposit order row from a Match. setMatch, or setVariable with id 71, stores the match
 * and sets bit 0x1. executeBindings then reads the order time, amount, pay method and id and
 * writes them as text to amountText and the three mboundView views. tvCopy and tvWatch are located
 * by id and handed to the superclass without being bound. dirtyFlags is guarded by the object
 * lock. invalidateAll at the end of the constructor makes the first pass run with whatever match
 * is set, null included.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bbin.mobile.data.api.deposit.Match;

import com.game6.in.r1.R;

public class DepositOrderBinding extends EpointsMatchItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvWatch, 6);
    }
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) { return false; }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {this.dirtyFlags = 0x2L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(71 == variableId) {
            this.setMatch((Match) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    public DepositOrderBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven slots: 5 and 6 come from the tvCopy and tvWatch ids, and the rest from binding
        // tags.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public DepositOrderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0],(AppCompatTextView)bindings[5], (AppCompatTextView)bindings[1],(AppCompatTextView)bindings[6]);
        this.rootLayout.setTag(null);
        // Slots 2 to 4 are not passed to the superclass, so they are kept here as the three
        // mboundView fields.
        this.mboundView1 = (AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[4];
        this.mboundView3.setTag(null);
        this.amountText.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    // flag 0x1: match, flag 0x2: invalidate all
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsAllBinds;
        synchronized(this) {
            dirtyFlagsAllBinds = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Match match         = this.match;

        java.lang.String     matchPayTime           = null;
        java.lang.String     matchAmount            = null;
        java.lang.String     matchPayWay            = null;
        java.lang.String     matchId                = null;
        // With a null match the two ints stay 0, so both texts become "0", while pay time and pay
        // way stay null. Example: an order with amount 250 and id 1024 yields "250" and "1024".
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            int orderAmount = 0;
            int orderId = 0;
            if(match != null) {
                orderAmount = match.getOrderAmount();
                matchPayTime = match.getOrderTime();
                matchPayWay = match.getOrderPayMethod();
                orderId = match.getOrderId();
            }
            matchAmount = java.lang.String.valueOf(orderAmount);
            matchId = java.lang.String.valueOf(orderId);
        }
        if((dirtyFlagsAllBinds & 0x3L) != 0) {
            // All four views are written on every pass, so a null match overwrites any earlier
            // text with these defaults.
            TextViewBindingAdapter.setText(this.mboundView1, matchPayTime);
            TextViewBindingAdapter.setText(this.mboundView2, matchAmount);
            TextViewBindingAdapter.setText(this.mboundView3, matchPayWay);
            // The order id string goes to amountText; the amount string goes to mboundView2.
            TextViewBindingAdapter.setText(this.amountText, matchId);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setMatch(@Nullable final Match match){
        this.match = match;
        // Setting the bit under the lock keeps a concurrent executeBindings from clearing it
        // unseen.
        synchronized(this) { this.dirtyFlags |= 0x1L; }
        super.notifyPropertyChanged(71);
        super.requestRebind();
    }
}
