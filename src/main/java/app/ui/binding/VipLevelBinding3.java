/*
 * Holds typed references to the 27 id-mapped views of a VIP level item, among them level icons, a
 * seek bar with its info layout, and bet, deposit and offer rows with their texts. The static id
 * map gives each id a slot, and mapBindings fills a 28-slot array from it. The constructor then
 * copies the array slot by slot into the public final fields. inflate builds the binding from
 * layout_item_vip. No variable is bound, so a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Views of layout_item_vip, each found by its id. The layout declares no variables.
 */
public class VipLevelBinding3 extends ViewDataBinding {
    /**
     * Each public view field is set once in the constructor, from the slot its id is given in the
     * static map, and never changes after.
     */
    @NonNull
    public final ConstraintLayout clVIPSeekBarInfo;
    @NonNull
    public final ImageView ivLevelIcon;
    @NonNull
    public final ImageView ivUserLevelOver;
    @NonNull
    public final LinearLayout llBet;
    @NonNull
    public final LinearLayout llDeposit;
    @NonNull
    public final LinearLayout llDepositCount;
    @NonNull
    public final LinearLayout llOfferTotal;
    @NonNull
    public final SeekBar sbVip;
    @NonNull
    public final TextView tvBet;
    @NonNull
    public final TextView tvBetTxt;
    @NonNull
    public final TextView tvDeposit;
    @NonNull
    public final TextView tvDepositCount;
    @NonNull
    public final TextView tvDepositTxt;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDivider;
    @NonNull
    public final TextView tvFastUpgradeDate;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvLevelName;
    @NonNull
    public final TextView tvOverweightBet;
    @NonNull
    public final TextView tvOverweightDate;
    @NonNull
    public final TextView tvOverweightDeposit;
    @NonNull
    public final TextView tvOverweightHint;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final TextView tvUpgradeNeed;
    @NonNull
    public final TextView tvVipLevel;
    @NonNull
    public final TextView tvVipLevelNext;
    @NonNull
    public final TextView tvVipLevelNow;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 27, each used once; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.clVIPSeekBarInfo, 1);
        sViewsWithIds.put(R.id.ivLevelIcon, 2);
        sViewsWithIds.put(R.id.ivUserLevelOver, 3);
        sViewsWithIds.put(R.id.llBet, 4);
        sViewsWithIds.put(R.id.llDeposit, 5);
        sViewsWithIds.put(R.id.llDepositCount, 6);
        sViewsWithIds.put(R.id.llOfferTotal, 7);
        sViewsWithIds.put(R.id.sbVip, 8);
        sViewsWithIds.put(R.id.tvBet, 9);
        sViewsWithIds.put(R.id.tvBetTxt, 10);
        sViewsWithIds.put(R.id.tvDeposit, 11);
        sViewsWithIds.put(R.id.tvDepositCount, 12);
        sViewsWithIds.put(R.id.tvDepositTxt, 13);
        sViewsWithIds.put(R.id.tvDiscount, 14);
        sViewsWithIds.put(R.id.tvDivider, 15);
        sViewsWithIds.put(R.id.tvFastUpgradeDate, 16);
        sViewsWithIds.put(R.id.tvHint, 17);
        sViewsWithIds.put(R.id.tvLevelName, 18);
        sViewsWithIds.put(R.id.tvOverweightBet, 19);
        sViewsWithIds.put(R.id.tvOverweightDate, 20);
        sViewsWithIds.put(R.id.tvOverweightDeposit, 21);
        sViewsWithIds.put(R.id.tvOverweightHint, 22);
        sViewsWithIds.put(R.id.tvUpdateTime, 23);
        sViewsWithIds.put(R.id.tvVipLevel, 24);
        sViewsWithIds.put(R.id.tvVipLevelNext, 25);
        sViewsWithIds.put(R.id.tvVipLevelNow, 26);
        // tvUpgradeNeed takes the last slot, 27, even though its field is declared between
        // tvUpdateTime and tvVipLevel. The slot number, not the order of declaration, decides
        // which view a field gets.
        sViewsWithIds.put(R.id.tvUpgradeNeed, 27);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public VipLevelBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: the root at 0 and 27 id-mapped views. The count must stay above the largest
        // slot number, 27, or the constructor's reads would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private VipLevelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each index read here must equal the slot its id holds in the static map, or a field gets
        // the wrong view or a failed cast.
        this.clVIPSeekBarInfo = (ConstraintLayout) bindings[1];
        this.ivLevelIcon = (ImageView) bindings[2];
        this.ivUserLevelOver = (ImageView) bindings[3];
        this.llBet = (LinearLayout) bindings[4];
        this.llDeposit = (LinearLayout) bindings[5];
        this.llDepositCount = (LinearLayout) bindings[6];
        this.llOfferTotal = (LinearLayout) bindings[7];
        this.sbVip = (SeekBar) bindings[8];
        this.tvBet = (TextView) bindings[9];
        this.tvBetTxt = (TextView) bindings[10];
        this.tvDeposit = (TextView) bindings[11];
        this.tvDepositCount = (TextView) bindings[12];
        this.tvDepositTxt = (TextView) bindings[13];
        this.tvDiscount = (TextView) bindings[14];
        this.tvDivider = (TextView) bindings[15];
        this.tvFastUpgradeDate = (TextView) bindings[16];
        this.tvHint = (TextView) bindings[17];
        this.tvLevelName = (TextView) bindings[18];
        this.tvOverweightBet = (TextView) bindings[19];
        this.tvOverweightDate = (TextView) bindings[20];
        this.tvOverweightDeposit = (TextView) bindings[21];
        this.tvOverweightHint = (TextView) bindings[22];
        this.tvUpdateTime = (TextView) bindings[23];
        this.tvVipLevel = (TextView) bindings[24];
        this.tvVipLevelNext = (TextView) bindings[25];
        this.tvVipLevelNow = (TextView) bindings[26];
        // Reads slot 27, the last one given in the static map.
        this.tvUpgradeNeed = (TextView) bindings[27];
        // The root is read last and its tag cleared; setRootTag then ties this binding to the root
        // view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the layout dirty, so hasPendingBindings is true until the first pass runs.
        invalidateAll();
    }

    @NonNull
    public static VipLevelBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates layout_item_vip with the default binding component; root and attachToRoot are
        // passed through unchanged.
        return ViewDataBinding.<VipLevelBinding3>inflateInternal(inflater, R.layout.layout_item_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit stands for a full refresh, since no variable has a bit of its own.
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
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag ends the pass; no view is written because no value is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
