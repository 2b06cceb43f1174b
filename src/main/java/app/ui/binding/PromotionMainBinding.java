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

/**
 * Base binding for the promotion main screen. It carries two observable view models, the main one
 * and the promotion one.
 */
public abstract class PromotionMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioButton rbTab4;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clEmpty;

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
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvFilterTips;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvCount;

  /**
   * Both view model fields are observable binding variables. Writing them directly skips change
   * notification.
   */
  @Bindable
  public PromotionViewModel mPromotionViewModel;

  @Bindable
  public MainViewModel mMainViewModel;

  /**
   * Several fields take differently named parameters. rbTab1 to rbTab4 get rbTabLeft, rbTabRight,
   * rbTabSpecial and rbTabVip in that order. Position, not name, decides which view lands where.
   */
  public PromotionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, RadioButton rbTabLeft, RadioButton rbTabRight,
      RadioButton rbTabSpecial, RadioButton rbTabVip, AppCompatImageButton btnShare,
      CircleImageView ivAvatar, ConstraintLayout clApply, ConstraintLayout clHeader,
      ConstraintLayout clBody, ConstraintLayout clFooter, ConstraintLayout clHistory,
      ConstraintLayout clEmpty, ConstraintLayout clTipTextUnclaimed, ImageView ivBanner,
      ImageView ivPromotionOneTime, ImageView ivCoin1, ImageView ivCoin2, LinearLayout llFilter,
      RadioGroup radioGroup, RecyclerView rvList, RecyclerView rvTabs, RecyclerView rvHistory,
      AppCompatButton scrollDown, AppCompatButton scrollUp, LinearLayout llBottom,
      TabLayout tabLayout, TextView tvTitle, TextView tvSubtitle, TextView tvFilterTips,
      TextView tvContentUnclaimed, TextView tvEventEndTime, TextView tvAmount2, TextView tvTip1,
      TextView tvTip2, TextView tvCount, View ivArrow, View ivDashLine, View view) {
    // clApply, clHistory, clTipTextUnclaimed, ivPromotionOneTime, tvEventEndTime, ivArrow,
    // ivDashLine and view are accepted but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rbTab1 = rbTabLeft;
    this.rbTab2 = rbTabRight;
    this.rbTab3 = rbTabSpecial;
    this.rbTab4 = rbTabVip;
    this.btnShare = btnShare;
    this.ivAvatar = ivAvatar;
    this.clHeader = clHeader;
    this.clBody = clBody;
    this.clFooter = clFooter;
    this.clEmpty = clEmpty;
    this.ivBanner = ivBanner;
    this.ivCoin1 = ivCoin1;
    this.ivCoin2 = ivCoin2;
    this.llFilter = llFilter;
    this.radioGroup = radioGroup;
    this.rvList = rvList;
    this.rvTabs = rvTabs;
    this.rvHistory = rvHistory;
    // btnConfirm holds the view passed as scrollDown and btnCancel the one passed as scrollUp.
    // Swapping these arguments swaps which button each field names.
    this.btnConfirm = scrollDown;
    this.btnCancel = scrollUp;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvFilterTips = tvFilterTips;
    // tvAmount1 holds the view passed as tvContentUnclaimed.
    this.tvAmount1 = tvContentUnclaimed;
    this.tvAmount2 = tvAmount2;
    this.tvTips1 = tvTip1;
    this.tvTips2 = tvTip2;
    this.tvCount = tvCount;
  }

  /**
   * Both setters accept null.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel viewModel);

  public abstract void setPromotionViewModel(@Nullable PromotionViewModel viewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public PromotionViewModel getPromotionViewModel() {
    return mPromotionViewModel;
  }
}
