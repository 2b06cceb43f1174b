package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the toolbar layout. It exposes the buttons, content area, logo and text views.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubitle;

  @NonNull
  public final TextView tvHint;

  /**
   * appBarLayout, llSubMenu, toolbar, tvDividerV and view are accepted but not stored. Callers
   * cannot reach them through this binding.
   */
  public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnBack, Button btnSave, Button btnCancel,
      Button btnConfirm, ConstraintLayout clContent, ImageView ivLogo, LinearLayout llSubMenu,
      Toolbar toolbar, TextView tvTitle, TextView tvSubitle, TextView tvHint, TextView tvDividerV,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
    this.tvSubitle = tvSubitle;
    this.tvHint = tvHint;
  }
}
