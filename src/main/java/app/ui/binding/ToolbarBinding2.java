/*
 * Maps constructor arguments named for a toolbar layout onto fields named for message controls,
 * keeping nine of the fourteen views it receives.
 */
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
 * Base binding for the message detail layout: its toolbar back button, the previous, next, reply
 * and remove controls, and the subject, date and content texts.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnLast;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvSubject;

  /**
   * Fields take other arguments than their names: btnLast gets btnBack, btnNext gets btnSave,
   * btnReply gets btnCancel, ivRemove gets ivLogo, tvContent gets tvTitle, tvMessageDate gets
   * tvSubitle, and tvSubject gets tvHint. appBarLayout, llSubMenu, toolbar, tvDividerV and view
   * are dropped. Reordering arguments at a call site silently points these fields at other views.
   */
  public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button btnBack, Button btnSave, Button btnCancel,
      Button btnConfirm, ConstraintLayout clContent, ImageView ivLogo, LinearLayout llSubMenu,
      Toolbar toolbar, TextView tvTitle, TextView tvSubitle, TextView tvHint, TextView tvDividerV,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLast = btnBack;
    this.btnNext = btnSave;
    this.btnReply = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivRemove = ivLogo;
    this.tvContent = tvTitle;
    this.tvMessageDate = tvSubitle;
    this.tvSubject = tvHint;
  }
}
