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

/**
 * Abstract binding for a status row. Only the root, icon, side layouts and four text views are
 * kept as fields.
 */
public abstract class StatusBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * Boxed Boolean, so null (not yet set) is distinct from false.
   */
  @Bindable
  public Boolean showDetails;

  /**
   * Plain and action text views are interleaved, and actionValue precedes value. Each field takes
   * the plain parameter of its name, so match them by name, not position.
   */
  public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, ConstraintLayout leftLayout,
      ConstraintLayout line, ConstraintLayout rightLayout, LinearLayout layoutOne,
      LinearLayout layoutTwo, AppCompatTextView title, AppCompatTextView actionTitle,
      AppCompatTextView subtitle, AppCompatTextView actionSubtitle, AppCompatTextView actionValue,
      AppCompatTextView value, AppCompatTextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.valueText = value;
    this.actionText = action;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  @Nullable
  public Boolean getShowDetails() {
    return showDetails;
  }
}
