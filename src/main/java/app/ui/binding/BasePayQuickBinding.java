/*
 * Collects the fourteen id-bearing views of the quick-pay history layout and declares one bindable
 * variable, viewModel, of type PayQuickViewModel. The constructor only stores the resolved views.
 * Assigning viewModel is left abstract, while getViewModel returns mViewModel, which stays null
 * until assigned. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_pay_quick_history, the short one with the default component.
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
 * Binding for R.layout.fragment_pay_quick_history.
 */
public abstract class BasePayQuickBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGo2iTalking;

  @NonNull
  public final android.widget.Button btnQuery;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContactService;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glRight;

  @NonNull
  public final android.widget.ImageView imBankSelect;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHistory;

  @NonNull
  public final android.widget.ProgressBar rvProgressBar;

  @NonNull
  public final android.widget.TextView tvApplyTimeTitle;

  @NonNull
  public final android.widget.TextView tvContactService;

  @NonNull
  public final android.widget.TextView tvDash;

  @NonNull
  public final android.widget.TextView tvEndTime;

  @NonNull
  public final android.widget.TextView tvPayMethod;

  @NonNull
  public final android.widget.TextView tvStartTime;

  @Bindable
  protected bbin.mobile.viewmodel.deposit.PayQuickViewModel mViewModel;

  protected BasePayQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGo2iTalking,
      android.widget.Button btnQuery,
      androidx.constraintlayout.widget.ConstraintLayout clContactService,
      androidx.constraintlayout.widget.Guideline glLeft,
      androidx.constraintlayout.widget.Guideline glRight,
      android.widget.ImageView imBankSelect,
      androidx.recyclerview.widget.RecyclerView rvHistory,
      android.widget.ProgressBar rvProgressBar,
      android.widget.TextView tvApplyTimeTitle,
      android.widget.TextView tvContactService,
      android.widget.TextView tvDash,
      android.widget.TextView tvEndTime,
      android.widget.TextView tvPayMethod,
      android.widget.TextView tvStartTime) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo2iTalking = btnGo2iTalking;
    this.btnQuery = btnQuery;
    this.clContactService = clContactService;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.imBankSelect = imBankSelect;
    // rvHistory and rvProgressBar are stored as separate views; this class sets neither visibility
    // nor adapter and only hands out the references.
    this.rvHistory = rvHistory;
    this.rvProgressBar = rvProgressBar;
    this.tvApplyTimeTitle = tvApplyTimeTitle;
    this.tvContactService = tvContactService;
    this.tvDash = tvDash;
    this.tvEndTime = tvEndTime;
    this.tvPayMethod = tvPayMethod;
    this.tvStartTime = tvStartTime;
  }

  /**
   * The annotation allows a null view model.
   */
  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.deposit.PayQuickViewModel viewModel);

  @Nullable
  public bbin.mobile.viewmodel.deposit.PayQuickViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BasePayQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root may be null, and the caller must then add the returned root
    // view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasePayQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that lets the caller choose the binding component instead of the global
    // default.
    return ViewDataBinding.<BasePayQuickBinding>inflateInternal(inflater, R.layout.fragment_pay_quick_history, root, attachToRoot, component);
  }
}
