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

/**
 * Exposes fourteen views. bottomLayout, the bottom icons and texts, extraIcon and separatorLine
 * are constructor arguments only and are not stored.
 */
public abstract class MainHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TabLayout mainTabs;

  @NonNull
  public final TabLayout subTabs;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderTwo;

  @NonNull
  public final TextView descriptionText;

  /**
   * The argument order decides which view lands in which field. Many parameters share a type, so a
   * swapped pair still compiles but binds the wrong view.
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
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.contentLayout = contentLayout;
    this.headerLogo = headerLogo;
    this.contentList = contentList;
    this.contentScrollView = contentScrollView;
    this.mainTabs = mainTabs;
    this.subTabs = subTabs;
    this.tvHeader = tvHeader;
    this.tvHeaderTwo = tvHeaderTwo;
    this.descriptionText = descriptionText;
  }
}
