/*
 * Exposes the views of fragment_trans together with a bindable TransViewModel. The screen has
 * transfer-in and transfer-out sections with amounts, total, game and interest amount rows, an
 * amount error row, a help panel, a progress bar and a scroll view. setTransModel is abstract.
 * getTransModel reads the mModel field, so the bound model is whatever the concrete subclass
 * stored there, or null. Both static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_trans. The three-argument overload fills in DataBindingUtil's default
 * component.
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
 * Binding for R.layout.fragment_trans.
 */
public abstract class FragmentTransBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCurrentUseWallet;

  /**
   * Typed as EditText even though its name starts with btn, so it accepts text input and a cast to
   * Button fails.
   */
  @NonNull
  public final android.widget.EditText btnGoBind;

  @NonNull
  public final android.widget.Button btnHelp;

  /**
   * btnTrans and btnTrans2 are both Buttons and are set from separate constructor arguments.
   */
  @NonNull
  public final android.widget.Button btnTrans;

  @NonNull
  public final android.widget.Button btnTrans2;

  @NonNull
  public final android.widget.Button btnTransIn;

  @NonNull
  public final android.widget.Button btnTransOut;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAmount;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAmountInfo;

  /**
   * clTransAmountError, ivTransAmountError and tvTransAmountError are three separate references.
   * Changing the visibility of the container affects the other two only if the layout nests them
   * inside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTransAmountError;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTransIn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTransOut;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clWallet;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivHelp;

  @NonNull
  public final android.widget.ImageView ivTransAmountError;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutHelp;

  /**
   * The only progress indicator held here; code that shows it must hide it again on every outcome,
   * success or failure.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A ScrollView takes a single direct child, so content added at run time has to go inside that
   * child.
   */
  @NonNull
  public final android.widget.ScrollView transScrollView;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvConfirmHint;

  @NonNull
  public final android.widget.TextView tvCurrentUse;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvInterestAmount;

  @NonNull
  public final android.widget.TextView tvInterestAmountTxt;

  /**
   * Held beside the amount views like the other TextViews; nothing in this class sets its text.
   */
  @NonNull
  public final android.widget.TextView tvSpecialCurrency;

  @NonNull
  public final android.widget.TextView tvTotalAmount;

  @NonNull
  public final android.widget.TextView tvTotalAmountTxt;

  @NonNull
  public final android.widget.TextView tvTotalGameAmount;

  @NonNull
  public final android.widget.TextView tvTotalGameAmountTxt;

  @NonNull
  public final android.widget.TextView tvTransAmountError;

  @NonNull
  public final android.widget.TextView tvTransIn;

  @NonNull
  public final android.widget.TextView tvTransInAmount;

  @NonNull
  public final android.widget.TextView tvTransOut;

  @NonNull
  public final android.widget.TextView tvTransOutAmount;

  /**
   * vDivider1 and vDivider2 are plain Views, so only View methods such as setVisibility apply to
   * them.
   */
  @NonNull
  public final android.view.View vDivider1;

  @NonNull
  public final android.view.View vDivider2;

  @Bindable
  protected bbin.mobile.viewmodel.member.trans.TransViewModel mModel;

  /**
   * The parameter order differs from the field order: btnTrans2 comes fourth and btnTrans fifth.
   * Each value is still assigned by name, so a subclass that passes its views as (…, btnHelp,
   * btnTrans2, btnTrans, …) gets the right fields. Because both are Buttons, passing them the
   * other way round compiles but swaps the two references. There are thirty-eight view arguments
   * in all after _localFieldCount.
   */
  protected FragmentTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnCurrentUseWallet,
      android.widget.EditText btnGoBind,
      android.widget.Button btnHelp,
      android.widget.Button btnTrans2,
      android.widget.Button btnTrans,
      android.widget.Button btnTransIn,
      android.widget.Button btnTransOut,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout clAmount,
      androidx.constraintlayout.widget.ConstraintLayout clAmountInfo,
      androidx.constraintlayout.widget.ConstraintLayout clTransAmountError,
      androidx.constraintlayout.widget.ConstraintLayout clTransIn,
      androidx.constraintlayout.widget.ConstraintLayout clTransOut,
      androidx.constraintlayout.widget.ConstraintLayout clWallet,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivHelp,
      android.widget.ImageView ivTransAmountError,
      androidx.constraintlayout.widget.ConstraintLayout layoutHelp,
      android.widget.ProgressBar progressBar,
      android.widget.ScrollView transScrollView,
      android.widget.TextView tvAmount,
      android.widget.TextView tvConfirmHint,
      android.widget.TextView tvCurrentUse,
      android.widget.TextView tvHint,
      android.widget.TextView tvInterestAmount,
      android.widget.TextView tvInterestAmountTxt,
      android.widget.TextView tvSpecialCurrency,
      android.widget.TextView tvTotalAmount,
      android.widget.TextView tvTotalAmountTxt,
      android.widget.TextView tvTotalGameAmount,
      android.widget.TextView tvTotalGameAmountTxt,
      android.widget.TextView tvTransAmountError,
      android.widget.TextView tvTransIn,
      android.widget.TextView tvTransInAmount,
      android.widget.TextView tvTransOut,
      android.widget.TextView tvTransOutAmount,
      android.view.View vDivider1,
      android.view.View vDivider2) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCurrentUseWallet = btnCurrentUseWallet;
    this.btnGoBind = btnGoBind;
    this.btnHelp = btnHelp;
    this.btnTrans = btnTrans;
    this.btnTrans2 = btnTrans2;
    this.btnTransIn = btnTransIn;
    this.btnTransOut = btnTransOut;
    this.rootLayout = rootLayout;
    this.clAmount = clAmount;
    this.clAmountInfo = clAmountInfo;
    this.clTransAmountError = clTransAmountError;
    this.clTransIn = clTransIn;
    this.clTransOut = clTransOut;
    this.clWallet = clWallet;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivTransAmountError = ivTransAmountError;
    this.layoutHelp = layoutHelp;
    this.progressBar = progressBar;
    this.transScrollView = transScrollView;
    this.tvAmount = tvAmount;
    this.tvConfirmHint = tvConfirmHint;
    this.tvCurrentUse = tvCurrentUse;
    this.tvHint = tvHint;
    this.tvInterestAmount = tvInterestAmount;
    this.tvInterestAmountTxt = tvInterestAmountTxt;
    this.tvSpecialCurrency = tvSpecialCurrency;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTxt = tvTotalAmountTxt;
    this.tvTotalGameAmount = tvTotalGameAmount;
    this.tvTotalGameAmountTxt = tvTotalGameAmountTxt;
    this.tvTransAmountError = tvTransAmountError;
    this.tvTransIn = tvTransIn;
    this.tvTransInAmount = tvTransInAmount;
    this.tvTransOut = tvTransOut;
    this.tvTransOutAmount = tvTransOutAmount;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  public abstract void setTransModel(@Nullable bbin.mobile.viewmodel.member.trans.TransViewModel transModel);

  @Nullable
  public bbin.mobile.viewmodel.member.trans.TransViewModel getTransModel() {
    // Returns mModel, which is null until a subclass stores a model.
    return mModel;
  }

  @NonNull
  public static FragmentTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom component get the
    // same binding as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_trans and returns its binding as this type. The
    // view is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentTransBinding>inflateInternal(inflater, R.layout.fragment_trans, root, attachToRoot, component);
  }
}
