/*
 * Exposes the views of fragment_dispensing_info together with one bindable variable, a
 * BetInfoViewModel. A caller inflates through a static inflate method and passes the model to
 * setDispensingInfo. That setter is abstract, so the concrete binding decides how the model
 * reaches the views. getDispensingInfo only reads mDispensingInfo, so it returns whatever the
 * subclass stored there, or null before that. The totals, charge, government money and give-back
 * rows are held as LinearLayout and TextView fields beside rvDispensingInfo. Nothing here sets an
 * adapter on rvDispensingInfo.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.fragment_dispensing_info.
 */
public abstract class DispensingInfoBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAll;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glInfoLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glInfoRight;

  @NonNull
  public final android.widget.LinearLayout llAuditCharge;

  @NonNull
  public final android.widget.LinearLayout llGiveBack;

  @NonNull
  public final android.widget.LinearLayout llGovMoney;

  @NonNull
  public final android.widget.LinearLayout llSubDispensingInfo;

  @NonNull
  public final android.widget.LinearLayout llTotalBet;

  @NonNull
  public final android.widget.LinearLayout llTotalMinus;

  /**
   * A RecyclerView shows no rows until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDispensingInfo;

  @NonNull
  public final android.widget.TextView tvAuditCharge;

  @NonNull
  public final android.widget.TextView tvGiveBack;

  @NonNull
  public final android.widget.TextView tvGiveBackTitle;

  @NonNull
  public final android.widget.TextView tvGovMoney;

  @NonNull
  public final android.widget.TextView tvGovMoneyTitle;

  @NonNull
  public final android.widget.TextView tvInfoCheckTimeTitle;

  @NonNull
  public final android.widget.TextView tvInfoTime;

  @NonNull
  public final android.widget.TextView tvTotalBet;

  @NonNull
  public final android.widget.TextView tvTotalMinus;

  @Bindable
  protected app.viewmodel.commission.history.BetInfoViewModel mDispensingInfo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The nineteen
   * view arguments follow it, and each is copied by name into its final field. A subclass must
   * pass them in this exact order. Many of them share a type, such as the nine TextViews, so
   * swapping two would still compile but would attach each field to the wrong view.
   */
  protected DispensingInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAll,
      androidx.constraintlayout.widget.Guideline glInfoLeft,
      androidx.constraintlayout.widget.Guideline glInfoRight,
      android.widget.LinearLayout llAuditCharge,
      android.widget.LinearLayout llGiveBack,
      android.widget.LinearLayout llGovMoney,
      android.widget.LinearLayout llSubDispensingInfo,
      android.widget.LinearLayout llTotalBet,
      android.widget.LinearLayout llTotalMinus,
      androidx.recyclerview.widget.RecyclerView rvDispensingInfo,
      android.widget.TextView tvAuditCharge,
      android.widget.TextView tvGiveBack,
      android.widget.TextView tvGiveBackTitle,
      android.widget.TextView tvGovMoney,
      android.widget.TextView tvGovMoneyTitle,
      android.widget.TextView tvInfoCheckTimeTitle,
      android.widget.TextView tvInfoTime,
      android.widget.TextView tvTotalBet,
      android.widget.TextView tvTotalMinus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.glInfoLeft = glInfoLeft;
    this.glInfoRight = glInfoRight;
    this.llAuditCharge = llAuditCharge;
    this.llGiveBack = llGiveBack;
    this.llGovMoney = llGovMoney;
    this.llSubDispensingInfo = llSubDispensingInfo;
    this.llTotalBet = llTotalBet;
    this.llTotalMinus = llTotalMinus;
    this.rvDispensingInfo = rvDispensingInfo;
    this.tvAuditCharge = tvAuditCharge;
    this.tvGiveBack = tvGiveBack;
    this.tvGiveBackTitle = tvGiveBackTitle;
    this.tvGovMoney = tvGovMoney;
    this.tvGovMoneyTitle = tvGovMoneyTitle;
    this.tvInfoCheckTimeTitle = tvInfoCheckTimeTitle;
    this.tvInfoTime = tvInfoTime;
    this.tvTotalBet = tvTotalBet;
    this.tvTotalMinus = tvTotalMinus;
  }

  public abstract void setDispensingInfo(@Nullable app.viewmodel.commission.history.BetInfoViewModel dispensingInfo);

  @Nullable
  public app.viewmodel.commission.history.BetInfoViewModel getDispensingInfo() {
    // Returns null until a subclass has stored a model.
    return mDispensingInfo;
  }

  @NonNull
  public static DispensingInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers who use no custom component get the
    // same binding as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DispensingInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_dispensing_info and returns its binding as this
    // type. The attachToRoot and root arguments follow LayoutInflater's usual meaning: the view is
    // added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<DispensingInfoBindingBase>inflateInternal(inflater, R.layout.fragment_dispensing_info, root, attachToRoot, component);
  }
}
