/*
 * Holds typed references to every view in the item_in_bank layout and creates bindings for it. The
 * protected constructor takes the views in a fixed order and stores each in its final field. The
 * inflate methods let a caller build the binding with either the default component or one it
 * supplies. There are no bindable variables, so any text or selection is set directly through
 * these fields.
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
 * Binding for R.layout.item_in_bank.
 */
public abstract class ItemInBankBinding extends ViewDataBinding {
  /**
   * The ConstraintLayout fields are the row's root layout and the containers for the bank, info,
   * line, name and PS values.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBankValue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clInfoValue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLine;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNameValue;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPSValue;

  /**
   * The three guidelines set the split positions for the info, name and PS rows.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineInfo;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineName;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelinePS;

  /**
   * The radio button marks which row is selected.
   */
  @NonNull
  public final android.widget.RadioButton ibSelect;

  @NonNull
  public final android.widget.ImageView ivBank;

  /**
   * Each label text view is paired with a matching value view: info, name and PS each have a label
   * and a value, while the bank has only a value view.
   */
  @NonNull
  public final android.widget.TextView tvBankValue;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvInfoValue;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNameValue;

  @NonNull
  public final android.widget.TextView tvPS;

  @NonNull
  public final android.widget.TextView tvPSValue;

  /**
   * The argument order must match the field order below, because the subclass passes views by
   * position. The local field count goes to the base class.
   */
  protected ItemInBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clBankValue,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout clInfoValue,
      androidx.constraintlayout.widget.ConstraintLayout clLine,
      androidx.constraintlayout.widget.ConstraintLayout clNameValue,
      androidx.constraintlayout.widget.ConstraintLayout clPSValue,
      androidx.constraintlayout.widget.Guideline guidelineInfo,
      androidx.constraintlayout.widget.Guideline guidelineName,
      androidx.constraintlayout.widget.Guideline guidelinePS,
      android.widget.RadioButton ibSelect,
      android.widget.ImageView ivBank,
      android.widget.TextView tvBankValue,
      android.widget.TextView tvInfo,
      android.widget.TextView tvInfoValue,
      android.widget.TextView tvName,
      android.widget.TextView tvNameValue,
      android.widget.TextView tvPS,
      android.widget.TextView tvPSValue) {
    // Calls the base constructor first so the binding is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBankValue = clBankValue;
    this.rootLayout = rootLayout;
    this.clInfoValue = clInfoValue;
    this.clLine = clLine;
    this.clNameValue = clNameValue;
    this.clPSValue = clPSValue;
    this.guidelineInfo = guidelineInfo;
    this.guidelineName = guidelineName;
    this.guidelinePS = guidelinePS;
    this.ibSelect = ibSelect;
    this.ivBank = ivBank;
    this.tvBankValue = tvBankValue;
    this.tvInfo = tvInfo;
    this.tvInfoValue = tvInfoValue;
    this.tvName = tvName;
    this.tvNameValue = tvNameValue;
    this.tvPS = tvPS;
    this.tvPSValue = tvPSValue;
  }

  @NonNull
  public static ItemInBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding typed to this class.
    return ViewDataBinding.<ItemInBankBinding>inflateInternal(inflater, R.layout.item_in_bank, root, attachToRoot, component);
  }
}
