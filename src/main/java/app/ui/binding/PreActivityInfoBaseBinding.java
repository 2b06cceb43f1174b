/*
 * Holds the views of the layout_recommend_pre_row layout and two bindable values, a String and a
 * RecommendViewModel, that the layout's expressions can read. A concrete binding passes the views
 * to the protected constructor and implements both setters. This base stores the views and keeps
 * the last values in mRewordText and mViewModel for the getters. The static inflate methods have
 * the data-binding library inflate the layout and build that concrete binding.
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
 * Binding for R.layout.layout_recommend_pre_row.
 */
public abstract class PreActivityInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clComingDateInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPreActivityInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRight;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glTop;

  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.ImageView ivDashLine;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView tvCountdownDays;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvDays;

  @NonNull
  public final android.widget.TextView tvRewordText;

  @NonNull
  public final android.widget.TextView tvReword;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView btnRemind;

  @NonNull
  public final android.widget.TextView tvStatus;

  /**
   * String value for the layout's expressions; it starts null because the constructor never
   * assigns it.
   */
  @Bindable
  protected String mRewordText;

  /**
   * View model for the layout; it is also null until a setter stores one.
   */
  @Bindable
  protected bbin.mobile.viewmodel.recommend.RecommendViewModel mViewModel;

  /**
   * Stores the 18 views by position into the fields of the same name. Many parameters share the
   * TextView type, so the argument order must match exactly.
   */
  protected PreActivityInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clComingDateInfo,
      androidx.constraintlayout.widget.ConstraintLayout clPreActivityInfo,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.constraintlayout.widget.Guideline glBottom,
      androidx.constraintlayout.widget.Guideline glLeft,
      androidx.constraintlayout.widget.Guideline glRight,
      androidx.constraintlayout.widget.Guideline glTop,
      android.widget.ImageView imgIcon,
      android.widget.ImageView ivDashLine,
      android.widget.TextView tvCountdown,
      android.widget.TextView tvCountdownDays,
      android.widget.TextView tvDate,
      android.widget.TextView tvDays,
      android.widget.TextView tvRewordText,
      android.widget.TextView tvReword,
      android.widget.TextView tvTitle,
      android.widget.ImageView btnRemind,
      android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clComingDateInfo = clComingDateInfo;
    this.clPreActivityInfo = clPreActivityInfo;
    this.clRoot = clRoot;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.imgIcon = imgIcon;
    this.ivDashLine = ivDashLine;
    this.tvCountdown = tvCountdown;
    this.tvCountdownDays = tvCountdownDays;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvRewordText = tvRewordText;
    this.tvReword = tvReword;
    this.tvTitle = tvTitle;
    this.btnRemind = btnRemind;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract, so the concrete binding stores the string and decides which views to refresh.
   */
  public abstract void setRewordText(@Nullable String rewordText);

  @Nullable
  public String getRewordText() {
    return mRewordText;
  }

  /**
   * Abstract like setRewordText; getViewModel reads back whatever the implementation keeps in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.recommend.RecommendViewModel viewModel);

  @Nullable
  public bbin.mobile.viewmodel.recommend.RecommendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PreActivityInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreActivityInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The result is the concrete binding the library builds for
    // layout_recommend_pre_row, cast to this abstract type.
    return ViewDataBinding.<PreActivityInfoBaseBinding>inflateInternal(inflater, R.layout.layout_recommend_pre_row, root, attachToRoot, component);
  }
}
