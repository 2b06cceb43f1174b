/*
 * Holds typed references to the eight views of the item_pay_company_bonus layout and creates them
 * by inflating that layout. A concrete subclass looks up the views and passes them to the
 * protected constructor. After that, the public final fields let a screen or adapter set text,
 * images and clicks on a row without calling findViewById.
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
 * Binding for R.layout.item_pay_company_bonus.
 */
public abstract class ItemPayCompanyBonusBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBonusCheck;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvBonusAmount;

  @NonNull
  public final android.widget.TextView tvBonusDes;

  @NonNull
  public final android.widget.TextView tvBonusTitle;

  @NonNull
  public final android.widget.TextView tvCheck;

  @NonNull
  public final android.view.View vCheck;

  /**
   * Arguments come in the same order as the fields. The two ConstraintLayouts share a type, and so
   * do the four TextViews, so passing two of them swapped still compiles but wires the wrong view.
   */
  protected ItemPayCompanyBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBonusCheck,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView ivCheck,
      android.widget.TextView tvBonusAmount,
      android.widget.TextView tvBonusDes,
      android.widget.TextView tvBonusTitle,
      android.widget.TextView tvCheck,
      android.view.View vCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonusCheck = clBonusCheck;
    this.rootLayout = rootLayout;
    this.ivCheck = ivCheck;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusDes = tvBonusDes;
    this.tvBonusTitle = tvBonusTitle;
    this.tvCheck = tvCheck;
    this.vCheck = vCheck;
  }

  @NonNull
  public static ItemPayCompanyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which DataBindingUtil returns as null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCompanyBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pay_company_bonus under root and returns the binding
    // the data binding mapper creates for it.
    return ViewDataBinding.<ItemPayCompanyBonusBinding>inflateInternal(inflater, R.layout.item_pay_company_bonus, root, attachToRoot, component);
  }
}
