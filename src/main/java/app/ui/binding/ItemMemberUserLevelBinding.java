/*
 * Holds the views of the item_member_user_level layout along with two bindable values: a term type
 * and the member view model. The protected constructor takes every view in a fixed order and
 * stores each one in a final field. A subclass implements the two setters, and the getters return
 * whatever those setters last stored. The inflate methods build the binding with the default
 * component or with one the caller supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.item_member_user_level.
 */
public abstract class ItemMemberUserLevelBinding extends ViewDataBinding {
  /**
   * Buttons for the item, the long and short term choices and confirming.
   */
  @NonNull
  public final android.widget.Button itemButton;

  @NonNull
  public final android.widget.Button longTermButton;

  @NonNull
  public final android.widget.Button shortTermButton;

  @NonNull
  public final android.widget.Button confirmButton;

  /**
   * The three layouts hold the single-level view, the push tip and the multi-level view.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout singleLevelView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pushTipView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout multiLevelView;

  /**
   * These two layouts hold the VIP seek bar, one without a hint and one with a hint.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVIPSeekBarInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clVIPSeekBarWithHintInfo;

  /**
   * The arrow buttons, the single-level icon button and the image views for the multiple-level
   * icon and the level-over mark.
   */
  @NonNull
  public final android.widget.ImageButton ibArrow;

  @NonNull
  public final android.widget.ImageButton ibArrowRight;

  @NonNull
  public final android.widget.ImageButton ibUserLevelIcon;

  @NonNull
  public final android.widget.ImageView ibUserMultipleLevelIcon;

  @NonNull
  public final android.widget.ImageView ivUserLevelOver;

  /**
   * The content layout and the horizontal scroll view hold the user level entries.
   */
  @NonNull
  public final android.widget.LinearLayout llContent;

  /**
   * The seek bar shows VIP progress. The text views below it give the current level, the next
   * level and a hint.
   */
  @NonNull
  public final android.widget.SeekBar sbVip;

  @NonNull
  public final android.widget.HorizontalScrollView svUserLevels;

  /**
   * This close control is typed as a TextView, not a Button.
   */
  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView tvUserLevelTitle;

  @NonNull
  public final android.widget.TextView tvUserMultipleLevelTitle;

  @NonNull
  public final android.widget.TextView tvVipLevelHint;

  @NonNull
  public final android.widget.TextView tvVipLevelNext;

  @NonNull
  public final android.widget.TextView tvVipLevelNow;

  /**
   * A plain view used as the push tip icon.
   */
  @NonNull
  public final android.view.View pushTipIcon;

  @Bindable
  protected bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle mTermType;

  /**
   * Stays null until setViewModel stores a value.
   */
  @Bindable
  protected bbin.mobile.viewmodel.member.MemberViewModel mViewModel;

  /**
   * The subclass passes views by position, so this argument order must match the order of the
   * field assignments below.
   */
  protected ItemMemberUserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button itemButton,
      android.widget.Button longTermButton,
      android.widget.Button shortTermButton,
      android.widget.Button confirmButton,
      androidx.constraintlayout.widget.ConstraintLayout singleLevelView,
      androidx.constraintlayout.widget.ConstraintLayout pushTipView,
      androidx.constraintlayout.widget.ConstraintLayout multiLevelView,
      androidx.constraintlayout.widget.ConstraintLayout clVIPSeekBarInfo,
      androidx.constraintlayout.widget.ConstraintLayout clVIPSeekBarWithHintInfo,
      android.widget.ImageButton ibArrow,
      android.widget.ImageButton ibArrowRight,
      android.widget.ImageButton ibUserLevelIcon,
      android.widget.ImageView ibUserMultipleLevelIcon,
      android.widget.ImageView ivUserLevelOver,
      android.widget.LinearLayout llContent,
      android.widget.SeekBar sbVip,
      android.widget.HorizontalScrollView svUserLevels,
      android.widget.TextView closeButton,
      android.widget.TextView tvUserLevelTitle,
      android.widget.TextView tvUserMultipleLevelTitle,
      android.widget.TextView tvVipLevelHint,
      android.widget.TextView tvVipLevelNext,
      android.widget.TextView tvVipLevelNow,
      android.view.View pushTipIcon) {
    // Calls the base constructor before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemButton = itemButton;
    this.longTermButton = longTermButton;
    this.shortTermButton = shortTermButton;
    this.confirmButton = confirmButton;
    this.singleLevelView = singleLevelView;
    this.pushTipView = pushTipView;
    this.multiLevelView = multiLevelView;
    this.clVIPSeekBarInfo = clVIPSeekBarInfo;
    this.clVIPSeekBarWithHintInfo = clVIPSeekBarWithHintInfo;
    this.ibArrow = ibArrow;
    this.ibArrowRight = ibArrowRight;
    this.ibUserLevelIcon = ibUserLevelIcon;
    this.ibUserMultipleLevelIcon = ibUserMultipleLevelIcon;
    this.ivUserLevelOver = ivUserLevelOver;
    this.llContent = llContent;
    this.sbVip = sbVip;
    this.svUserLevels = svUserLevels;
    this.closeButton = closeButton;
    this.tvUserLevelTitle = tvUserLevelTitle;
    this.tvUserMultipleLevelTitle = tvUserMultipleLevelTitle;
    this.tvVipLevelHint = tvVipLevelHint;
    this.tvVipLevelNext = tvVipLevelNext;
    this.tvVipLevelNow = tvVipLevelNow;
    this.pushTipIcon = pushTipIcon;
  }

  /**
   * Implemented by the layout's binding class, which stores the value in mTermType.
   */
  public abstract void setTermType(@Nullable bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle termType);

  /**
   * Returns the last stored term type, or null if none has been set.
   */
  @Nullable
  public bbin.mobile.viewmodel.member.MemberViewModel.UserLevelTitle getTermType() {
    return mTermType;
  }

  /**
   * Implemented by the layout's binding class, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.member.MemberViewModel viewModel);

  /**
   * Returns the last stored view model, or null before it is set.
   */
  @Nullable
  public bbin.mobile.viewmodel.member.MemberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMemberUserLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemberUserLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding typed to this class.
    return ViewDataBinding.<ItemMemberUserLevelBinding>inflateInternal(inflater, R.layout.item_member_user_level, root, attachToRoot, component);
  }
}
