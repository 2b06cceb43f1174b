/*
 * Exposes the views of a detail screen with audit, offer and withdrawal sections as public final
 * fields, each filled once by a subclass through the constructor. The layout also holds a nested
 * LoadingBinding, which the constructor registers as contained so it is driven together with this
 * binding. No bindable variables or setters are declared, so callers set text and visibility on
 * the fields themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBackToSend;

  @NonNull
    public final ConstraintLayout clAdCostSumInfo;

  @NonNull
    public final ConstraintLayout clAll;

  @NonNull
    public final ConstraintLayout clAuditNeed;

  @NonNull
    public final ConstraintLayout clCheckNormalWithdrawalInfo;

  @NonNull
    public final ConstraintLayout clCutOfferInfo;

  @NonNull
    public final LinearLayout llAuditNeedBet;

  @NonNull
    public final LinearLayout llAuditNeedNormality;

  /**
   * A nested binding rather than a View, so the loading widgets are reached through its own
   * fields.
   */
  @NonNull
    public final LoadingBinding progressBar;

  @NonNull
    public final ScrollView slDispensing;

  @NonNull
    public final TextView tvAuditCharge;

  @NonNull
    public final TextView tvAuditValid;

  @NonNull
    public final TextView tvAuditNeedBet;

  @NonNull
    public final TextView tvAuditNeedBetTxt;

  @NonNull
    public final TextView tvAuditNeedNormality;

  @NonNull
    public final TextView tvCheckOffer;

  @NonNull
    public final TextView tvCurrency;

  @NonNull
    public final TextView tvDetailCheckMsg;

  @NonNull
    public final TextView tvGovSum;

  @NonNull
    public final TextView tvMember;

  @NonNull
    public final TextView tvNormalCheck;

  @NonNull
    public final TextView tvOffer;

  @NonNull
    public final TextView tvSumWithdrawal;

  @NonNull
    public final TextView tvTime;

  /**
   * Declared as a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
    public final TextView btnTransfer;

  /**
   * Parameters follow the layout's view order, and most are TextViews or ConstraintLayouts. A
   * subclass must therefore pass them in exactly this order, because a swap still compiles but
   * binds the wrong view. Only the views assigned below become fields.
   */
  public ContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBackToSend, ConstraintLayout clAdCostSumInfo, ConstraintLayout clAll,
      ConstraintLayout clAuditNeed, ConstraintLayout clCheckNormalWithdrawalInfo,
      ConstraintLayout background96, ConstraintLayout background99,
      ConstraintLayout backgroundDetail, LinearLayout buttonLayout,
      ConstraintLayout clCutOfferInfo, ConstraintLayout detailLayoutFifteen,
      ConstraintLayout detailLayoutNine, ConstraintLayout detailLayoutSeven,
      ConstraintLayout detailLayoutSeventeen, GridLayout gridLayout, Guideline guideline,
      Guideline guideline15, ImageView imageLabel, LinearLayout llAuditNeedBet,
      LinearLayout llAuditNeedNormality, LoadingBinding progressBar, ScrollView slDispensing,
      TextView textOne, TextView tvAuditCharge, TextView tvAuditValid, TextView tvAuditNeedBet,
      TextView tvAuditNeedBetTxt, TextView tvAuditNeedNormality, TextView tvCheckOffer, TextView textFour,
      TextView textFourteen, TextView textNine, TextView textSeven, TextView tvCurrency,
      TextView textSix, TextView tvDetailCheckMsg, TextView tvGovSum, TextView tvMember,
      TextView tvNormalCheck, TextView textSixteen, TextView tvOffer, TextView tvSumWithdrawal,
      TextView textTwentyOne, TextView tvTime, TextView btnTransfer,
      View view, View view8, View view9, View view10, View view13) {
    // Must run first: ViewDataBinding keeps the root view and sets up _localFieldCount slots for
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackToSend = btnBackToSend;
    this.clAdCostSumInfo = clAdCostSumInfo;
    this.clAll = clAll;
    this.clAuditNeed = clAuditNeed;
    this.clCheckNormalWithdrawalInfo = clCheckNormalWithdrawalInfo;
    this.clCutOfferInfo = clCutOfferInfo;
    this.llAuditNeedBet = llAuditNeedBet;
    this.llAuditNeedNormality = llAuditNeedNormality;
    this.progressBar = progressBar;
    // Registers the nested binding as contained, so ViewDataBinding routes its rebinds through
    // this binding instead of scheduling them on their own. It must come after the assignment so
    // that the final field is already set.
    setContainedBinding(this.progressBar);
    this.slDispensing = slDispensing;
    this.tvAuditCharge = tvAuditCharge;
    this.tvAuditValid = tvAuditValid;
    this.tvAuditNeedBet = tvAuditNeedBet;
    this.tvAuditNeedBetTxt = tvAuditNeedBetTxt;
    this.tvAuditNeedNormality = tvAuditNeedNormality;
    this.tvCheckOffer = tvCheckOffer;
    this.tvCurrency = tvCurrency;
    this.tvDetailCheckMsg = tvDetailCheckMsg;
    this.tvGovSum = tvGovSum;
    this.tvMember = tvMember;
    this.tvNormalCheck = tvNormalCheck;
    this.tvOffer = tvOffer;
    this.tvSumWithdrawal = tvSumWithdrawal;
    this.tvTime = tvTime;
    this.btnTransfer = btnTransfer;
  }

}
