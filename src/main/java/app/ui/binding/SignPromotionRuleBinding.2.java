package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

public abstract class SignPromotionRuleBinding extends ViewDataBinding {
  @Nullable
  protected SignPromotionViewModel mViewModel;
  @NonNull
  public final StatusBinding bodyLayout;
  @NonNull
  public final MemberCardBinding footerLayout;
  @NonNull
  public final MemberCardBinding headerLayout;

  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.promotion.SignPromotionViewModel ViewModel);

  /**
   * The two MemberCardBinding arguments share a type, so swapping them compiles. headerContainer
   * is stored as headerLayout and footerContainer as footerLayout. root, footer and title are not
   * kept.
   */
  protected SignPromotionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, MemberCardBinding headerContainer, LinearLayout footer,
      StatusBinding bodyContainer, MemberCardBinding footerContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerContainer;
    this.headerLayout = headerContainer;
    this.bodyLayout = bodyContainer;
  }

}
