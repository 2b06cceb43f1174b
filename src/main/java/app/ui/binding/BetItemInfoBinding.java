/*
 * Holds direct references to the 23 identified views of the item_dispensing_infos row, plus its
 * root, so callers can fill them without searching the view tree. The public constructor asks
 * mapBindings for a 24-slot array, and the private constructor casts each slot into its field.
 * inflate goes through inflateInternal with the default component. The layout has no variables, so
 * the dirty-flag cycle is small: invalidateAll sets one bit and requests a rebind, and
 * executeBindings only clears that bit. After the first pass, hasPendingBindings turns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Views of item_dispensing_infos, each found by its id. The layout declares no variables.
 */
public class BetItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivComplexCheck;
    @NonNull
    public final ImageView ivLiveCheck;
    @NonNull
    public final ImageView ivSportCheck;
    @NonNull
    public final LinearLayout llNormal;
    @NonNull
    public final LinearLayout llPreferential;
    @NonNull
    public final RecyclerView rvBet;
    @NonNull
    public final TextView tvAudit;
    @NonNull
    public final TextView tvItemInfoDepositAmount;
    @NonNull
    public final TextView tvItemInfoEndTime;
    @NonNull
    public final TextView tvItemInfoOrder;
    @NonNull
    public final TextView tvItemInfoSpAmount;
    @NonNull
    public final TextView tvItemInfoStartTime;
    @NonNull
    public final TextView tvNormalGovmoney;
    @NonNull
    public final TextView tvNormalMoney;
    @NonNull
    public final TextView tvNormalMoneyTitle;
    @NonNull
    public final TextView tvNormalPass;
    @NonNull
    public final TextView tvPreferentialComplexAudit;
    @NonNull
    public final TextView tvPreferentialLiveAudit;
    @NonNull
    public final TextView tvPreferentialPassA;
    @NonNull
    public final TextView tvPreferentialPassB;
    @NonNull
    public final TextView tvPreferentialSportAudit;
    @NonNull
    public final TextView tvTolerance;
    @NonNull
    public final RadioGroup rgType;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering starts at 1 and must match the casts in the private constructor; for example,
        // R.id.rvBet maps to 6, and bindings[6] is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivComplexCheck, 1);
        sViewsWithIds.put(R.id.ivLiveCheck, 2);
        sViewsWithIds.put(R.id.ivSportCheck, 3);
        sViewsWithIds.put(R.id.llNormal, 4);
        sViewsWithIds.put(R.id.llPreferential, 5);
        sViewsWithIds.put(R.id.rvBet, 6);
        sViewsWithIds.put(R.id.tvAudit, 7);
        sViewsWithIds.put(R.id.tvItemInfoDepositAmount, 8);
        sViewsWithIds.put(R.id.tvItemInfoEndTime, 9);
        sViewsWithIds.put(R.id.tvItemInfoOrder, 10);
        sViewsWithIds.put(R.id.tvItemInfoSpAmount, 11);
        sViewsWithIds.put(R.id.tvItemInfoStartTime, 12);
        sViewsWithIds.put(R.id.tvNormalGovmoney, 13);
        sViewsWithIds.put(R.id.tvNormalMoney, 14);
        sViewsWithIds.put(R.id.tvNormalMoneyTitle, 15);
        sViewsWithIds.put(R.id.tvNormalPass, 16);
        sViewsWithIds.put(R.id.tvPreferentialComplexAudit, 17);
        sViewsWithIds.put(R.id.tvPreferentialLiveAudit, 18);
        sViewsWithIds.put(R.id.tvPreferentialPassA, 19);
        sViewsWithIds.put(R.id.tvPreferentialPassB, 20);
        sViewsWithIds.put(R.id.tvPreferentialSportAudit, 21);
        sViewsWithIds.put(R.id.tvTolerance, 22);
        sViewsWithIds.put(R.id.rgType, 23);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to a single bit.
     */
    private long mDirtyFlags = -1L;

    public BetItemInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 24: the root takes index 0 and the 23 id-mapped views take 1 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private BetItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange can
        // return false for every call.
        super(bindingComponent, root, 0);
        this.ivComplexCheck = (ImageView) bindings[1];
        this.ivLiveCheck = (ImageView) bindings[2];
        this.ivSportCheck = (ImageView) bindings[3];
        this.llNormal = (LinearLayout) bindings[4];
        this.llPreferential = (LinearLayout) bindings[5];
        this.rvBet = (RecyclerView) bindings[6];
        this.tvAudit = (TextView) bindings[7];
        this.tvItemInfoDepositAmount = (TextView) bindings[8];
        this.tvItemInfoEndTime = (TextView) bindings[9];
        this.tvItemInfoOrder = (TextView) bindings[10];
        this.tvItemInfoSpAmount = (TextView) bindings[11];
        this.tvItemInfoStartTime = (TextView) bindings[12];
        this.tvNormalGovmoney = (TextView) bindings[13];
        this.tvNormalMoney = (TextView) bindings[14];
        this.tvNormalMoneyTitle = (TextView) bindings[15];
        this.tvNormalPass = (TextView) bindings[16];
        this.tvPreferentialComplexAudit = (TextView) bindings[17];
        this.tvPreferentialLiveAudit = (TextView) bindings[18];
        this.tvPreferentialPassA = (TextView) bindings[19];
        this.tvPreferentialPassB = (TextView) bindings[20];
        this.tvPreferentialSportAudit = (TextView) bindings[21];
        this.tvTolerance = (TextView) bindings[22];
        this.rgType = (RadioGroup) bindings[23];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag data binding left on the root view; setRootTag then stores this binding
        // on the root so it can be fetched back from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static BetItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BetItemInfoBinding>inflateInternal(inflater, R.layout.item_dispensing_infos, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and the binding pass may touch from different
        // threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now; executePendingBindings forces it
        // sooner.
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
        // The layout declares no variables, so every id is refused, and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero is the whole pass, because there are no expressions to evaluate.
        // Afterwards hasPendingBindings reports false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
