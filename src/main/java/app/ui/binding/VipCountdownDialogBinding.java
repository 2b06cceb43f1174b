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
 * Keeps eight of the views given to its constructor. The dialog views and the images after ivTop1
 * are not stored.
 */
public abstract class VipCountdownDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageButton itemReminderDialogBtnClose;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView txtDisplayNumber;

  @NonNull
  public final AppCompatTextView txtTime;

  public VipCountdownDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout dialogCl, ConstraintLayout dialogItemCl,
      ConstraintLayout dialogItemClImg, ConstraintLayout dialogItemClImgLayout,
      ConstraintLayout dialogItemClLayout, ImageButton itemReminderDialogBtnClose,
      ImageView ivReminder, ImageView ivTop1, ImageView ivTop2, ImageView ivTop3, ImageView ivTop4,
      ImageView ivTop5, RecyclerView rv, AppCompatTextView title1, AppCompatTextView title2,
      AppCompatTextView txtDisplayNumber, AppCompatTextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.itemReminderDialogBtnClose = itemReminderDialogBtnClose;
    this.ivTop1 = ivTop1;
    this.rv = rv;
    this.title1 = title1;
    this.title2 = title2;
    this.txtDisplayNumber = txtDisplayNumber;
    this.txtTime = txtTime;
  }

  /**
   * Binds an already inflated view with the default binding component.
   */
  public static VipCountdownDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipCountdownDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is built for the view, and the cast assumes that binding
    // is this class.
    return (VipCountdownDialogBinding)bind(component, view, R.layout.dialog_vip_countdown);
  }
}
