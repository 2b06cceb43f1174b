/*
 * Holds the views of a home screen, among them a Banner, a ConstraintLayout Flow helper, a
 * RadioGroup of tabs, a scrolling announcement text, a balance label and a vertical view pager. A
 * bindable HomeViewModel field stores the model for this layout. Every view reference is fixed
 * once in the constructor, so a fragment can hold the binding and reach any of these views without
 * looking up ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.ScrollTextView;
import bbin.mobile.ui.view.verticalviewpager.CustomVerticalViewPager;
import bbin.mobile.viewmodel.home.HomeViewModel;

import com.youth.banner.Banner;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final LinearLayout leftList;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout rightList;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ImageView newsButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollTextView tvAnnounce;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final CustomVerticalViewPager pageViewPager;

  /**
   * Declares no setter or getter, so code that uses the model reads and writes this public field
   * directly.
   */
  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Assigns each argument to the field of the same name, so the order of parameters decides which
   * view lands in which field.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, ConstraintLayout clAll, ConstraintLayout contentLayout, Flow flowLayout,
      LinearLayout leftList, ConstraintLayout bottomLayout, LinearLayout rightList,
      RadioGroup tabGroup, ImageView newsButton, ScrollView scrollView, ScrollTextView tvAnnounce, TextView titleText,
      TextView tvBalance, CustomVerticalViewPager pageViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.clAll = clAll;
    this.contentLayout = contentLayout;
    this.flowLayout = flowLayout;
    this.leftList = leftList;
    this.bottomLayout = bottomLayout;
    this.rightList = rightList;
    this.tabGroup = tabGroup;
    this.newsButton = newsButton;
    this.scrollView = scrollView;
    this.tvAnnounce = tvAnnounce;
    this.titleText = titleText;
    this.tvBalance = tvBalance;
    this.pageViewPager = pageViewPager;
  }
}
