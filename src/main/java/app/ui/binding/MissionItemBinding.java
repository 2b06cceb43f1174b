/*
 * Binds a promotion mission review item. Five setters store the mission info, status rule, review
 * progress, bet multiple and reward rule; each one sets its own dirty bit, notifies its property
 * id and requests a rebind. executeBindings takes a snapshot of the bits and clears them. It reads
 * the keep time from the review progress only when a group needs it, then calls
 * PromotionBindingAdaptersKt adapters for each group of views whose inputs changed. invalidateAll
 * sets bit 5 (0x20), which every group's mask includes, so a full invalidation re-runs all
 * adapters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.promotion.switchmap.PromotionBindingAdaptersKt;
import app.promotion.PromotionTaskType;
import app.promotion.reward.MissionReviewAdapter;

import bbin.mobile.data.api.promotion.MissionInfo;
import bbin.mobile.data.api.promotion.MissionProgressResponse;
import bbin.mobile.data.model.promotion.ReviewProgress;

import com.game6.in.r1.R;

public class MissionItemBinding extends PromotionReviewItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Only slots 28 to 37 are looked up by id here. Slots 0 to 27 are not listed in this map.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.layout_item, 28);
        viewIds.put(R.id.title_bet_multiple, 29);
        viewIds.put(R.id.layout_registered, 30);
        viewIds.put(R.id.title_registered, 31);
        viewIds.put(R.id.layout_valid_member, 32);
        viewIds.put(R.id.title_valid_member, 33);
        viewIds.put(R.id.layout_need_reached, 34);
        viewIds.put(R.id.title_need_reached, 35);
        viewIds.put(R.id.title_positive_profit, 36);
        viewIds.put(R.id.title_negative_profit, 37);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progressText;
    @NonNull
    public final android.widget.LinearLayout recommendMemberLayout;
    @NonNull
    public final android.widget.LinearLayout jackpotLimitLayout;

    public MissionItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indices 0 through 37, the highest being title_negative_profit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, includedLayouts, viewIds));
    }
    public MissionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and must follow the base constructor's parameter order. The
        // 0 means no observable fields are tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, now that each view is held
        // by a field.
        this.badgeIcon.setTag(null);
        this.giftIcon.setTag(null);
        this.coinIcon.setTag(null);
        this.starIcon.setTag(null);
        this.heartIcon.setTag(null);
        this.tickIcon.setTag(null);
        this.rowTop.setTag(null);
        this.rowMiddle.setTag(null);
        this.rowExtra.setTag(null);
        this.rowBottom.setTag(null);
        this.rowFooter.setTag(null);
        // progressText, recommendMemberLayout and jackpotLimitLayout are kept by this class
        // instead of the base type, taken from slots 4, 7 and 9.
        this.progressText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.progressText.setTag(null);
        this.recommendMemberLayout = (android.widget.LinearLayout) bindings[7];
        this.recommendMemberLayout.setTag(null);
        this.jackpotLimitLayout = (android.widget.LinearLayout) bindings[9];
        this.jackpotLimitLayout.setTag(null);
        this.labelTitle.setTag(null);
        this.labelCount.setTag(null);
        this.labelAmount.setTag(null);
        this.labelName.setTag(null);
        this.labelDesc.setTag(null);
        this.labelTime.setTag(null);
        this.labelTag.setTag(null);
        this.labelRate.setTag(null);
        this.labelStatus.setTag(null);
        this.labelNote.setTag(null);
        this.labelCode.setTag(null);
        this.labelType.setTag(null);
        this.labelDate.setTag(null);
        this.labelValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, and every mask in executeBindings includes it (0x2f, 0x2e, 0x2a,
                // 0x24, 0x22, 0x21, 0x26, 0x30), so all adapter groups run on the next pass.
                mDirtyFlags = 0x20L;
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
        // Ids 78, 79, 110, 104 and 129 route to the five setters. The casts throw
        // ClassCastException if a variable of the wrong type arrives under one of these ids.
        if (78 == variableId) {
            setMissionInfo((MissionInfo) variable);
        }
        else if (79 == variableId) {
            setMultipleRule((MissionReviewAdapter.MissionStatus) variable);
        }
        else if (110 == variableId) {
            setReviewProgress((ReviewProgress) variable);
        }
        else if (104 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (129 == variableId) {
            setRewardDetail((PromotionTaskType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMissionInfo(@Nullable MissionInfo MissionInfo) {
        // Each setter follows the same order: store the value, set its bit (here bit 0), notify
        // the property id, then request a rebind. The bit must be set before the rebind so the
        // next pass sees it.
        this.mMissionInfo = MissionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setMultipleRule(@Nullable MissionReviewAdapter.MissionStatus MultipleRule) {
        // Bit 1 feeds the groups with masks 0x2e, 0x2a, 0x22, 0x26 and 0x2f.
        this.multipleRule = MultipleRule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setReviewProgress(@Nullable ReviewProgress ReviewProgress) {
        // Bit 2 feeds every group that reads the review progress or its keep time: 0x2e, 0x24,
        // 0x26 and 0x2f.
        this.mReviewProgress = ReviewProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(@Nullable Integer BadgeCount) {
        // The badge count is stored as betMultiple (bit 3), and executeBindings unboxes it as the
        // bet multiple passed to the info image and value text adapters.
        this.betMultiple = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setRewardDetail(@Nullable PromotionTaskType RewardDetail) {
        // Stored as rewardRule (bit 4). Only the title group with mask 0x30 reads it.
        this.rewardRule = RewardDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can mark work.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissionProgressResponse reviewProgressGetMissionProgress = null;
        MissionInfo missionInfo = this.mMissionInfo;
        MissionReviewAdapter.MissionStatus multipleRule = this.multipleRule;
        ReviewProgress reviewProgress = this.mReviewProgress;
        java.lang.Integer betMultiple = this.betMultiple;
        PromotionTaskType rewardRule = this.rewardRule;
        int reviewProgressGetKeepTime = 0;
        int betMultipleUnboxed;

        // 0x2f covers every input bit except rewardRule. If only rewardRule changed,
        // betMultipleUnboxed stays 0, and none of the groups that read it (0x2e, 0x2a, 0x2f) run
        // in that case.
        if ((dirtyFlags & 0x2fL) != 0) {


            // The keep time is needed only by the 0x2e group. It stays 0 when the review progress
            // or its mission progress is null.
            if ((dirtyFlags & 0x2eL) != 0) {

                    if (reviewProgress != null) {
                        // read reviewProgress.missionProgress
                        reviewProgressGetMissionProgress = reviewProgress.getMissionProgress();
                    }
                    if (reviewProgressGetMissionProgress != null) {
                        // read reviewProgress.missionProgress.keepTime
                        reviewProgressGetKeepTime = reviewProgressGetMissionProgress.getKeepTime();
                    }
            }
            // a missing bet multiple counts as 0
            betMultipleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(betMultiple);
        }
        else {
            betMultipleUnboxed = 0;
        }
        // 0x2e covers multipleRule, reviewProgress and betMultiple. For example, setBadgeCount(3)
        // sets 0x8, and 0x8 & 0x2e is non-zero, so badgeIcon, starIcon and tickIcon are rebound
        // with bet multiple 3 and the current keep time.
        if ((dirtyFlags & 0x2eL) != 0) {

            PromotionBindingAdaptersKt.setInfoImageClick(this.badgeIcon, reviewProgressGetKeepTime, multipleRule, betMultipleUnboxed);
            PromotionBindingAdaptersKt.setInfoImageClick(this.starIcon, reviewProgressGetKeepTime, multipleRule, betMultipleUnboxed);
            PromotionBindingAdaptersKt.setInfoImageClick(this.tickIcon, reviewProgressGetKeepTime, multipleRule, betMultipleUnboxed);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // giftIcon is given the fixed value 30 where the others get the keep time, so its mask
            // 0x2a leaves out the reviewProgress bit.
            PromotionBindingAdaptersKt.setInfoImageClick(this.giftIcon, 30, multipleRule, betMultipleUnboxed);
        }
        // 0x24 is reviewProgress alone: the icon click and the registered and valid member values
        // depend only on it.
        if ((dirtyFlags & 0x24L) != 0) {

            PromotionBindingAdaptersKt.setRecommendMemberInfoImageClick(this.coinIcon, reviewProgress);
            PromotionBindingAdaptersKt.setRecommendMemberRegisteredValue(this.labelType, reviewProgress);
            PromotionBindingAdaptersKt.setRecommendMemberValidValue(this.labelValue, reviewProgress);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // 0x22 is multipleRule alone, which selects the status image.
            PromotionBindingAdaptersKt.setMissionStatusImage(this.heartIcon, multipleRule);
        }
        // 0x21 is missionInfo alone. It drives the visibility of each row and layout plus the
        // mission-derived texts.
        if ((dirtyFlags & 0x21L) != 0) {

            PromotionBindingAdaptersKt.setBetLayoutVisibility(this.rowTop, missionInfo);
            PromotionBindingAdaptersKt.setDepositLayoutVisibility(this.rowMiddle, missionInfo);
            PromotionBindingAdaptersKt.setPositiveProfitLayoutVisibility((android.view.View) this.rowExtra, missionInfo);
            PromotionBindingAdaptersKt.setNegativeProfitLayoutVisibility((android.view.View) this.rowBottom, missionInfo);
            PromotionBindingAdaptersKt.setRecommendMemberLayoutVisibility(this.recommendMemberLayout, missionInfo);
            PromotionBindingAdaptersKt.setJackpotLimitLayoutVisibility(this.jackpotLimitLayout, missionInfo);
            PromotionBindingAdaptersKt.setComplexValueText(this.labelCount, missionInfo);
            PromotionBindingAdaptersKt.setRewardTypeValue(this.labelName, missionInfo);
            PromotionBindingAdaptersKt.setJackpotLimitText(this.labelTime, missionInfo);
            PromotionBindingAdaptersKt.setRecommendMemberNeedReachedValue(this.labelTag, missionInfo);
            PromotionBindingAdaptersKt.setRewardTypeTitle(this.labelStatus, missionInfo);
            PromotionBindingAdaptersKt.setComplexTypeText(this.labelDate, missionInfo);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Runs for mask 0x26, because the percentage text depends on both the review progress
            // and the status rule.
            PromotionBindingAdaptersKt.setPercentText(this.progressText, reviewProgress, multipleRule);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs for mask 0x30, because the bet and deposit titles depend only on the reward
            // rule.
            PromotionBindingAdaptersKt.setBetTitle(this.labelTitle, rewardRule);
            PromotionBindingAdaptersKt.setDepositTitle(this.labelAmount, rewardRule);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            // These four value texts combine review progress, mission info, rule and bet multiple,
            // so a change to any of bits 0 to 3, or a full invalidation, rebuilds them.
            PromotionBindingAdaptersKt.setBetValueText(this.labelDesc, reviewProgress, missionInfo, multipleRule, betMultipleUnboxed);
            PromotionBindingAdaptersKt.setDepositValueText(this.labelRate, reviewProgress, missionInfo, multipleRule, betMultipleUnboxed);
            PromotionBindingAdaptersKt.setNegativeProfitText(this.labelNote, reviewProgress, missionInfo, multipleRule, betMultipleUnboxed);
            PromotionBindingAdaptersKt.setPositiveProfitText(this.labelCode, reviewProgress, missionInfo, multipleRule, betMultipleUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0: missionInfo
        1: multipleRule
        2: reviewProgress
        3: betMultiple
        4: rewardRule
        5: null
    flag mapping end*/
}
