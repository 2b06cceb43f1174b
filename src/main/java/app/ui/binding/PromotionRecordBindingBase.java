/*
 * Holds direct references to the views of the promotion record screen and to the two view models
 * that screen binds, and leaves the binding work to a subclass. The subclass locates each view in
 * the inflated layout and passes it to the protected constructor, which stores it in a final
 * field. After that the fields are fixed and readable by any screen code holding the binding. The
 * static inflate methods build the layout and return the binding created for it, typed as this
 * base class, and the two abstract setters must be supplied by the concrete subclass.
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
 * Binding for R.layout.fragment_promotion_record.
 */
public abstract class PromotionRecordBindingBase extends ViewDataBinding {
  /**
   * This and each view field below are assigned once in the constructor, and their annotation
   * declares that none of them may be null.
   */
  @NonNull
  public final android.widget.Button btnQuery;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCustomizedEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCustomizedStart;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clGoSelectDuration;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNoRecord;

  @NonNull
  public final android.widget.ImageView ivEndArrow;

  @NonNull
  public final android.widget.ImageView ivNoRecord;

  @NonNull
  public final android.widget.ImageView ivStartArrow;

  @NonNull
  public final android.widget.LinearLayout noRecordLayout;

  @NonNull
  public final android.widget.LinearLayout llCustomizedDuration;

  @NonNull
  public final android.widget.LinearLayout llQuery;

  @NonNull
  public final android.widget.LinearLayout llSelectDuration;

  @NonNull
  public final android.widget.RadioButton rb7Days;

  @NonNull
  public final android.widget.RadioButton rbDurationCustomized;

  @NonNull
  public final android.widget.RadioButton rbToday;

  @NonNull
  public final android.widget.RadioButton rbYesterday;

  @NonNull
  public final android.widget.RadioGroup rgDuration;

  /**
   * The list that shows the records, exposed so screen code can attach its adapter and layout
   * manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final android.widget.TextView accountText;

  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView tvChosenDuration;

  @NonNull
  public final android.widget.TextView tvCustomizedEnd;

  @NonNull
  public final android.widget.TextView tvCustomizedStart;

  @NonNull
  public final android.widget.TextView tvResult;

  @NonNull
  public final android.view.View vCancel;

  @Bindable
  protected bbin.mobile.viewmodel.activity.MainViewModel viewModel;

  /**
   * Follows the same pattern as viewModel: the subclass stores it, and the getter below reads it.
   */
  @Bindable
  protected bbin.mobile.viewmodel.promotion.PromotionRecordViewModel promotionRecordViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * subclass tracks. The view arguments must arrive in the same order as the fields they fill.
   */
  protected PromotionRecordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnQuery,
      androidx.constraintlayout.widget.ConstraintLayout clCustomizedEnd,
      androidx.constraintlayout.widget.ConstraintLayout clCustomizedStart,
      androidx.constraintlayout.widget.ConstraintLayout clGoSelectDuration,
      androidx.constraintlayout.widget.ConstraintLayout clNoRecord,
      android.widget.ImageView ivEndArrow,
      android.widget.ImageView ivNoRecord,
      android.widget.ImageView ivStartArrow,
      android.widget.LinearLayout noRecordLayout,
      android.widget.LinearLayout llCustomizedDuration,
      android.widget.LinearLayout llQuery,
      android.widget.LinearLayout llSelectDuration,
      android.widget.RadioButton rb7Days,
      android.widget.RadioButton rbDurationCustomized,
      android.widget.RadioButton rbToday,
      android.widget.RadioButton rbYesterday,
      android.widget.RadioGroup rgDuration,
      androidx.recyclerview.widget.RecyclerView rvRecord,
      android.widget.TextView accountText,
      android.widget.TextView durationText,
      android.widget.TextView tvChosenDuration,
      android.widget.TextView tvCustomizedEnd,
      android.widget.TextView tvCustomizedStart,
      android.widget.TextView tvResult,
      android.view.View vCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuery = btnQuery;
    this.clCustomizedEnd = clCustomizedEnd;
    this.clCustomizedStart = clCustomizedStart;
    this.clGoSelectDuration = clGoSelectDuration;
    this.clNoRecord = clNoRecord;
    this.ivEndArrow = ivEndArrow;
    this.ivNoRecord = ivNoRecord;
    this.ivStartArrow = ivStartArrow;
    this.noRecordLayout = noRecordLayout;
    this.llCustomizedDuration = llCustomizedDuration;
    this.llQuery = llQuery;
    this.llSelectDuration = llSelectDuration;
    this.rb7Days = rb7Days;
    this.rbDurationCustomized = rbDurationCustomized;
    this.rbToday = rbToday;
    this.rbYesterday = rbYesterday;
    this.rgDuration = rgDuration;
    this.rvRecord = rvRecord;
    this.accountText = accountText;
    this.durationText = durationText;
    this.tvChosenDuration = tvChosenDuration;
    this.tvCustomizedEnd = tvCustomizedEnd;
    this.tvCustomizedStart = tvCustomizedStart;
    this.tvResult = tvResult;
    this.vCancel = vCancel;
  }

  /**
   * Each concrete subclass supplies this setter, and getViewModel returns whatever it stored.
   */
  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.activity.MainViewModel viewModel);

  @Nullable
  public bbin.mobile.viewmodel.activity.MainViewModel getViewModel() {
    // Returns null until a subclass has stored a view model, because this class never assigns the
    // field.
    return viewModel;
  }

  /**
   * Like setViewModel, this is implemented by the concrete subclass, and
   * getPromotionRecordViewModel reads back the stored value.
   */
  public abstract void setPromotionRecordViewModel(@Nullable bbin.mobile.viewmodel.promotion.PromotionRecordViewModel promotionRecordViewModel);

  @Nullable
  public bbin.mobile.viewmodel.promotion.PromotionRecordViewModel getPromotionRecordViewModel() {
    // Returns null until a subclass has stored a value.
    return promotionRecordViewModel;
  }

  @NonNull
  public static PromotionRecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes along the default binding component registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionRecordBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_promotion_record and returns the binding created for that
    // layout. Following LayoutInflater's rule, the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PromotionRecordBindingBase>inflateInternal(inflater, R.layout.fragment_promotion_record, root, attachToRoot, component);
  }
}
