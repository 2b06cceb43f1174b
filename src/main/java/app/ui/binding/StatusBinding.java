/*
 * Keeps the status layout's main containers and four text views in public final fields. It also
 * carries a nullable Boolean, showDetails, for layout expressions to read. The value goes in
 * through the abstract setShowDetails of a concrete subclass and comes back through
 * getShowDetails.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMission;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout layoutSettleCycleLeft;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvDepositAmount;

  @NonNull
  public final AppCompatTextView tvBetAmount;

  /**
   * Boxed Boolean, so it can be null as well as true or false; getShowDetails returns it
   * unchanged.
   */
  @Bindable
  public Boolean showDetails;

  /**
   * Fields are stored under names other than their parameters: tvTitle gets title, tvSubTitle gets
   * subtitle, tvDepositAmount gets value and tvBetAmount gets action. The parameters line,
   * layoutOne, layoutTwo, actionTitle, actionSubtitle and actionValue are not stored.
   */
  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutMission, AppCompatImageView iconImage, ConstraintLayout layoutSettleCycleLeft,
      ConstraintLayout line, ConstraintLayout rightLayout, LinearLayout layoutOne,
      LinearLayout layoutTwo, AppCompatTextView title, AppCompatTextView actionTitle,
      AppCompatTextView subtitle, AppCompatTextView actionSubtitle, AppCompatTextView actionValue,
      AppCompatTextView value, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMission = layoutMission;
    this.iconImage = iconImage;
    this.layoutSettleCycleLeft = layoutSettleCycleLeft;
    this.rightLayout = rightLayout;
    this.tvTitle = title;
    this.tvSubTitle = subtitle;
    this.tvDepositAmount = value;
    this.tvBetAmount = action;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  @Nullable
  public Boolean getShowDetails() {
    return showDetails;
  }
}
