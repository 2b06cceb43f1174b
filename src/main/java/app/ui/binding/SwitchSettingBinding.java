/*
 * Keeps two constraint containers, a content layout and an enable switch from a settings row
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final Switch swEnable;

  /**
   * Of the eleven views received, seven are dropped: both guidelines, ivArrow, ivDashLine, and the
   * tvDate, tvRewordText and tvTitle texts.
   */
  public SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ConstraintLayout clBottom, Guideline glBottom, Guideline glTop,
      View ivArrow, View ivDashLine, RelativeLayout rlContent, Switch swEnable, TextView tvDate,
      TextView tvRewordText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.clBottom = clBottom;
    this.rlContent = rlContent;
    this.swEnable = swEnable;
  }
}
