/*
 * Binds an already inflated dialog_vip_countdown view tree. It keeps the container, close button,
 * icon, a RecyclerView and four text views for days, hours, minutes and seconds. It offers bind
 * rather than inflate, so callers pass a view whose layout was inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Keeps eight of the views given to its constructor. The dialog views and the images after iconView
 * are not stored.
 */
public abstract class VipCountdownDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMin;

  @NonNull
  public final AppCompatTextView tvSec;

  /**
   * The four AppCompatTextViews share a type, so day, hour, minute and second reach tvDay, tvHour,
   * tvMin and tvSec only by position. The ImageViews likewise rely on order for iconView to be the
   * one kept.
   */
  public VipCountdownDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout dialogCl, ConstraintLayout dialogItemCl,
      ConstraintLayout dialogItemClImg, ConstraintLayout dialogItemClImgLayout,
      ConstraintLayout dialogItemClLayout, ImageButton closeButton,
      ImageView ivReminder, ImageView iconView, ImageView ivTop2, ImageView ivTop3, ImageView ivTop4,
      ImageView ivTop5, RecyclerView rvList, AppCompatTextView tvDay, AppCompatTextView tvHour,
      AppCompatTextView tvMin, AppCompatTextView tvSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.rvList = rvList;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
  }

  public static VipCountdownDialogBinding bind(@NonNull View view) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, or null if none
    // was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCountdownDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the dialog_vip_countdown layout id and returns
    // it typed as ViewDataBinding, hence the cast.
    return (VipCountdownDialogBinding)bind(component, view, R.layout.dialog_vip_countdown);
  }
}
