/*
 * Holds typed references to a promotion screen's views, plus two bindable view models whose
 * setters are abstract and whose getters return the stored fields. The constructor receives forty
 * views and stores thirty-three of them. Several are stored under names that differ from their
 * arguments, so a field's name does not tell which layout view it holds; the argument it is
 * assigned from does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.activity.MainViewModel;
import bbin.mobile.viewmodel.promotion.PromotionViewModel;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PromotionMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnFold;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioButton rbTab4;

  @NonNull
  public final AppCompatImageButton btnUnfold;

  @NonNull
  public final CircleImageView imVip;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clUnFold;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCoin1;

  @NonNull
  public final ImageView ivCoin2;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final AppCompatButton tabActivity;

  @NonNull
  public final AppCompatButton tabMission;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tlLabelTabs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvRecommendMember;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View ivArrow;

  @Bindable
  public PromotionViewModel mPromotionViewModel;

  /**
   * Read back unchanged by getMainViewModel, and null until assigned.
   */
  @Bindable
  public MainViewModel mMainViewModel;

  public PromotionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnFold, RadioButton rbTabLeft, RadioButton rbTabRight,
      RadioButton rbTabSpecial, RadioButton rbTabVip, AppCompatImageButton btnUnfold,
      CircleImageView ivAvatar, ConstraintLayout clApply, ConstraintLayout clHeader,
      ConstraintLayout clBody, ConstraintLayout clFooter, ConstraintLayout clHistory,
      ConstraintLayout clUnFold, ConstraintLayout clTipTextUnclaimed, ImageView ivBanner,
      ImageView ivPromotionOneTime, ImageView ivCoin1, ImageView ivCoin2, LinearLayout llFilter,
      RadioGroup radioGroup, RecyclerView rvActivity, RecyclerView rvLabels, RecyclerView rvTask,
      AppCompatButton scrollDown, AppCompatButton scrollUp, LinearLayout llBottom,
      TabLayout tlLabelTabs, TextView tvTitle, TextView tvSubtitle, TextView tvFilterTips,
      TextView tvContentUnclaimed, TextView tvEventEndTime, TextView tvAmount2, TextView tvTip1,
      TextView tvTip2, TextView tvCount, TextView tvLogin, View ivArrow, View ivDashLine, View view) {
    // clApply, clHistory, clTipTextUnclaimed, ivPromotionOneTime, tvEventEndTime,
    // ivDashLine and view are accepted but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFold = btnFold;
    // rbTab1 to rbTab4 take, in order, the left, right, special and vip radio buttons, so the tab
    // number follows argument order.
    this.rbTab1 = rbTabLeft;
    this.rbTab2 = rbTabRight;
    this.rbTab3 = rbTabSpecial;
    this.rbTab4 = rbTabVip;
    this.btnUnfold = btnUnfold;
    // imVip holds the view passed as ivAvatar, and clAll holds the one passed as clHeader.
    this.imVip = ivAvatar;
    this.clAll = clHeader;
    this.clBody = clBody;
    this.clFooter = clFooter;
    this.clUnFold = clUnFold;
    this.ivBanner = ivBanner;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.llFilter = llFilter;
    this.radioGroup = radioGroup;
    this.rvActivity = rvActivity;
    this.rvLabels = rvLabels;
    this.rvTask = rvTask;
    // tabActivity holds the view passed as scrollDown and tabMission the one passed as scrollUp.
    // Swapping these arguments swaps which button each field names.
    this.tabActivity = scrollDown;
    this.tabMission = scrollUp;
    this.llBottom = llBottom;
    this.tlLabelTabs = tlLabelTabs;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    // tvTime holds the view passed as tvFilterTips.
    this.tvTime = tvFilterTips;
    // tvAmount holds the view passed as tvContentUnclaimed.
    this.tvAmount = tvContentUnclaimed;
    this.tvAmount2 = tvAmount2;
    // tvTips1 takes tvTip1 and tvRecommendMember takes tvTip2. Swapping those two arguments swaps
    // the texts each field reaches.
    this.tvTips1 = tvTip1;
    this.tvRecommendMember = tvTip2;
    this.tvCount = tvCount;
    this.tvLogin = tvLogin;
    this.ivArrow = ivArrow;
  }

  /**
   * Abstract, so storing the model and any rebind depend on the concrete subclass. Null is
   * allowed.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel viewModel);

  public abstract void setPromotionViewModel(@Nullable PromotionViewModel viewModel);

  /**
   * Returns the field directly, so it is null until a model is assigned through the setter or the
   * public field.
   */
  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Same as getMainViewModel, but for the promotion model.
   */
  @Nullable
  public PromotionViewModel getPromotionViewModel() {
    return mPromotionViewModel;
  }
}
