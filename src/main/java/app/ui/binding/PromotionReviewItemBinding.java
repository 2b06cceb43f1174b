/*
 * Binds a MissionInfo and a ReviewProgress into a row inflated from its item layout, exposing six
 * icons, row layouts and many text labels. Five bindable fields hold a MissionInfo, a
 * ReviewProgress, a PromotionTaskType, a MissionStatus and an Integer. Their setters are abstract
 * for a concrete subclass, and their getters read the fields back. Three fields drop the m prefix,
 * and two getters read fields whose names differ from their own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.promotion.PromotionTaskType;
import app.promotion.reward.MissionReviewAdapter.MissionStatus;

import bbin.mobile.data.api.promotion.MissionInfo;
import bbin.mobile.data.model.promotion.ReviewProgress;

import com.game6.in.r1.R;

public abstract class PromotionReviewItemBinding extends ViewDataBinding {

    @Bindable
    public MissionInfo mMissionInfo;
    @Bindable
    public ReviewProgress mReviewProgress;
    /**
     * getRewardDetail reads this field, so assigning rewardRule directly changes what that getter
     * returns.
     */
    @Bindable
    public PromotionTaskType rewardRule;
    /**
     * Whatever the field name suggests, it holds the MissionStatus nested in MissionReviewAdapter,
     * and getMultipleRule returns it unchanged.
     */
    @Bindable
    public MissionStatus multipleRule;
    /**
     * A boxed Integer read by getBadgeCount. It may be null, and unboxing it into an int then
     * throws NullPointerException.
     */
    @Bindable
    public Integer betMultiple;
    @NonNull
    public final AppCompatImageView starIcon;
    @NonNull
    public final AppCompatImageView giftIcon;
    @NonNull
    public final AppCompatImageView coinIcon;
    @NonNull
    public final AppCompatImageView tickIcon;
    @NonNull
    public final AppCompatImageView heartIcon;
    @NonNull
    public final AppCompatImageView badgeIcon;
    @NonNull
    public final ConstraintLayout rowTop;
    @NonNull
    public final ConstraintLayout rowMiddle;
    @NonNull
    public final ConstraintLayout rowBottom;
    @NonNull
    public final ConstraintLayout rowExtra;
    @NonNull
    public final ConstraintLayout rowFooter;
    @NonNull
    public final AppCompatTextView labelTitle;
    @NonNull
    public final AppCompatTextView labelDate;
    @NonNull
    public final AppCompatTextView labelAmount;
    @NonNull
    public final AppCompatTextView labelStatus;
    @NonNull
    public final AppCompatTextView labelDesc;
    @NonNull
    public final AppCompatTextView labelTime;
    @NonNull
    public final AppCompatTextView labelCount;
    @NonNull
    public final AppCompatTextView labelRate;
    @NonNull
    public final AppCompatTextView labelTag;
    @NonNull
    public final AppCompatTextView labelNote;
    @NonNull
    public final AppCompatTextView labelCode;
    @NonNull
    public final AppCompatTextView labelType;
    @NonNull
    public final AppCompatTextView labelName;
    @NonNull
    public final AppCompatTextView labelValue;

    /**
     * typeChip is stored as rowExtra, and every other stored parameter goes to the field of the
     * same name. Many arguments share AppCompatTextView or ConstraintLayout, so a swapped pair
     * compiles and wires the wrong view.
     */
    public PromotionReviewItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView starIcon, AppCompatImageView giftIcon,
        AppCompatImageView coinIcon, AppCompatImageView tickIcon, AppCompatImageView heartIcon,
        AppCompatImageView badgeIcon, ConstraintLayout rowTop, ConstraintLayout rowMiddle,
        ConstraintLayout statusPanel, ConstraintLayout amountPanel, ConstraintLayout rowBottom,
        ConstraintLayout typeChip, ConstraintLayout limitPanel, ConstraintLayout rowFooter,
        ConstraintLayout cardContainer, AppCompatTextView labelTitle, AppCompatTextView subtitleText,
        AppCompatTextView labelDate, AppCompatTextView labelAmount, AppCompatTextView detailText,
        AppCompatTextView descText, AppCompatTextView remarkText,
        AppCompatTextView lastRechargeAmount, AppCompatTextView labelStatus, AppCompatTextView timeText,
        AppCompatTextView labelDesc, AppCompatTextView labelTime, AppCompatTextView labelCount,
        AppCompatTextView labelRate, AppCompatTextView labelTag, AppCompatTextView labelNote,
        AppCompatTextView labelCode, AppCompatTextView labelType, AppCompatTextView labelName,
        AppCompatTextView labelValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.starIcon = starIcon;
        this.giftIcon = giftIcon;
        this.coinIcon = coinIcon;
        this.tickIcon = tickIcon;
        this.heartIcon = heartIcon;
        this.badgeIcon = badgeIcon;
        this.rowTop = rowTop;
        this.rowMiddle = rowMiddle;
        this.rowBottom = rowBottom;
        this.rowExtra = typeChip;
        this.rowFooter = rowFooter;
        this.labelTitle = labelTitle;
        this.labelDate = labelDate;
        this.labelAmount = labelAmount;
        this.labelStatus = labelStatus;
        this.labelDesc = labelDesc;
        this.labelTime = labelTime;
        this.labelCount = labelCount;
        this.labelRate = labelRate;
        this.labelTag = labelTag;
        this.labelNote = labelNote;
        this.labelCode = labelCode;
        this.labelType = labelType;
        this.labelName = labelName;
        this.labelValue = labelValue;
    }

    @NonNull
    public static PromotionReviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default binding component; the four-argument overload
        // is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PromotionReviewItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromotionReviewItemBinding>inflateInternal(inflater, R.layout.item_auto_promotion_review_progress, root, attachToRoot, component);
    }

    public abstract void setMissionInfo(@Nullable MissionInfo missionInfo);

    public abstract void setReviewProgress(@Nullable ReviewProgress reviewProgress);

    /**
     * Named for a badge count, while getBadgeCount reads betMultiple. An implementation of this
     * setter and the getter have to agree on that field.
     */
    public abstract void setBadgeCount(@Nullable Integer badgeCount);

    /**
     * Takes a PromotionTaskType; the matching getter returns the rewardRule field.
     */
    public abstract void setRewardDetail(@Nullable PromotionTaskType rewardDetail);

    public abstract void setMultipleRule(@Nullable MissionStatus multipleRule);

  @Nullable
  public MissionInfo getMissionInfo() {
    return mMissionInfo;
  }

  @Nullable
  public ReviewProgress getReviewProgress() {
    return mReviewProgress;
  }

  /**
   * Returns betMultiple as is, including null, so callers needing an int must check before
   * unboxing.
   */
  @Nullable
  public Integer getBadgeCount() {
    return betMultiple;
  }

  @Nullable
  public PromotionTaskType getRewardDetail() {
    return rewardRule;
  }

  /**
   * Returns the field as stored, which is null before a status is assigned.
   */
  @Nullable
  public MissionStatus getMultipleRule() {
    return multipleRule;
  }
}
