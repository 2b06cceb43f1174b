/*
 * Holds final references to the views of a side menu layout: a list, two buttons, an image and the
 * account and build-date texts. A concrete binding supplies each view once through the
 * constructor. The fields are public so screens use them directly, and _localFieldCount goes
 * straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  @NonNull public final Button btnCloseDrawer;
  @NonNull public final Button btnLogout;
  @NonNull public final ConstraintLayout clRoot;
  @NonNull public final ImageView imGiveBack;
  @NonNull public final RecyclerView rvSideMenuContent;
  @NonNull public final TextView tvBuildDate;
  @NonNull public final TextView tvDrawerAccount;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseDrawer, Button btnLogout, ConstraintLayout clRoot, ConstraintLayout layoutTop,
      ImageView imGiveBack, RecyclerView rvSideMenuContent, TextView tvBuildDate, TextView tvDrawerAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseDrawer = btnCloseDrawer;
    this.btnLogout = btnLogout;
    this.clRoot = clRoot;
    this.imGiveBack = imGiveBack;
    this.rvSideMenuContent = rvSideMenuContent;
    this.tvBuildDate = tvBuildDate;
    this.tvDrawerAccount = tvDrawerAccount;
  }
}
