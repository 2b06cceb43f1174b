/*
 * Holds the views of a main-home screen with a banner, a header, a maintenance notice area, two
 * tab rows, a recycler list in a nested scroll view and an error label. The fields carry the
 * layout's view names while the constructor's parameters have different names, so each view is
 * identified by the field it is assigned to. There are no bindable variables; callers drive the
 * screen through the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class MainHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button btnWhatIsBlock;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout clMaintain;

  @NonNull
  public final ConstraintLayout clSubAll;

  @NonNull
  public final ConstraintLayout clSubCategory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final TabLayout tlSub;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMaintain;

  @NonNull
  public final TextView tvMaintainDetail;

  /**
   * Parameter names differ from the field names. For example, topLayout becomes clMaintain,
   * middleLayout becomes clSubAll, contentLayout becomes clSubCategory, headerLogo becomes ivBack,
   * tvHeader becomes tvError and tvHeaderTwo becomes tvMaintain. The bottom icons, the bottom
   * texts and separatorLine are not stored.
   */
  public MainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, Button actionButton, ConstraintLayout headerLayout,
      ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, ImageView headerLogo, ImageView bottomLeftIcon,
      ImageView bottomRightIcon, ImageView bottomValueIcon, ImageView extraIcon,
      RecyclerView contentList, NestedScrollView contentScrollView, TabLayout mainTabs,
      TabLayout subTabs, TextView tvHeader, TextView tvHeaderTwo, TextView descriptionText,
      TextView bottomText, TextView bottomValueText, TextView bottomLeftText,
      TextView bottomRightText, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    // The parameter named actionButton is what the btnWhatIsBlock field holds.
    this.btnWhatIsBlock = actionButton;
    this.headerLayout = headerLayout;
    this.clMaintain = topLayout;
    this.clSubAll = middleLayout;
    this.clSubCategory = contentLayout;
    this.ivBack = headerLogo;
    this.recyclerView = contentList;
    this.sv = contentScrollView;
    this.tlMain = mainTabs;
    this.tlSub = subTabs;
    this.tvError = tvHeader;
    this.tvMaintain = tvHeaderTwo;
    // descriptionText is the view exposed as tvMaintainDetail, next to tvMaintain in the
    // maintenance area.
    this.tvMaintainDetail = descriptionText;
  }
}
