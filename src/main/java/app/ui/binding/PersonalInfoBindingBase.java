/*
 * Holds the views of the fragment_personal layout together with one bindable PersonalViewModel
 * that the layout's expressions can read. A concrete binding passes every view to the protected
 * constructor and supplies setViewModel. This base stores the views in final fields and keeps the
 * last model in mViewModel, which getViewModel hands back. The static inflate methods have the
 * data-binding library inflate the layout and build the concrete binding, and the three-argument
 * form uses the default component.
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
 * Binding for R.layout.fragment_personal.
 */
public abstract class PersonalInfoBindingBase extends ViewDataBinding {
  /**
   * Each view below is set once by the constructor. Go by the declared types rather than the
   * names: birthdaySubmitButton and mailEditButton are ImageViews, and ibEditBirthdayCancel is a
   * Button.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout accountEditButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBirthday;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout birthdayEditLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mailStatusLayout;

  @NonNull
  public final android.widget.EditText etNickname;

  @NonNull
  public final android.widget.ImageButton nicknameCheckButton;

  @NonNull
  public final android.widget.Button ibEditBirthdayCancel;

  @NonNull
  public final android.widget.Button ibEditBirthdaySubmit;

  @NonNull
  public final android.widget.ImageButton nicknameEditButton;

  @NonNull
  public final android.widget.Button birthdayCancelButton;

  @NonNull
  public final android.widget.Button birthdayEditButton;

  @NonNull
  public final android.widget.ImageView ivCurrency;

  @NonNull
  public final android.widget.ImageView birthdaySubmitButton;

  @NonNull
  public final android.widget.ImageView mailEditButton;

  @NonNull
  public final android.widget.ImageView ivNicknameConfirm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPersonalItemList;

  @NonNull
  public final android.widget.TextView mailText1;

  @NonNull
  public final android.widget.TextView tvAccountTitle;

  @NonNull
  public final android.widget.TextView tvBirthday;

  @NonNull
  public final android.widget.TextView birthdayLabel;

  @NonNull
  public final android.widget.TextView accountText;

  @NonNull
  public final android.widget.TextView tvCurrencyTitle;

  @NonNull
  public final android.widget.TextView tvLastLoginTime;

  @NonNull
  public final android.widget.TextView tvLastLoginTimeTitle;

  @NonNull
  public final android.widget.TextView tvMail;

  @NonNull
  public final android.widget.TextView tvMailStatusHint;

  @NonNull
  public final android.widget.TextView tvMailTitle;

  @NonNull
  public final android.widget.TextView tvNicknameTitle;

  @NonNull
  public final android.widget.TextView mailStatusText;

  @Bindable
  protected bbin.mobile.viewmodel.member.personal.PersonalViewModel mViewModel;

  /**
   * Stores each view argument in the field of the same name, matched by position, and passes the
   * local field count through to ViewDataBinding. Several parameters share a type, so a swapped
   * argument still compiles.
   */
  protected PersonalInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout accountEditButton,
      androidx.constraintlayout.widget.ConstraintLayout clBirthday,
      androidx.constraintlayout.widget.ConstraintLayout birthdayEditLayout,
      androidx.constraintlayout.widget.ConstraintLayout mailStatusLayout,
      android.widget.EditText etNickname,
      android.widget.ImageButton nicknameCheckButton,
      android.widget.Button ibEditBirthdayCancel,
      android.widget.Button ibEditBirthdaySubmit,
      android.widget.ImageButton nicknameEditButton,
      android.widget.Button birthdayCancelButton,
      android.widget.Button birthdayEditButton,
      android.widget.ImageView ivCurrency,
      android.widget.ImageView birthdaySubmitButton,
      android.widget.ImageView mailEditButton,
      android.widget.ImageView ivNicknameConfirm,
      androidx.recyclerview.widget.RecyclerView rvPersonalItemList,
      android.widget.TextView mailText1,
      android.widget.TextView tvAccountTitle,
      android.widget.TextView tvBirthday,
      android.widget.TextView birthdayLabel,
      android.widget.TextView accountText,
      android.widget.TextView tvCurrencyTitle,
      android.widget.TextView tvLastLoginTime,
      android.widget.TextView tvLastLoginTimeTitle,
      android.widget.TextView tvMail,
      android.widget.TextView tvMailStatusHint,
      android.widget.TextView tvMailTitle,
      android.widget.TextView tvNicknameTitle,
      android.widget.TextView mailStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEditButton = accountEditButton;
    this.clBirthday = clBirthday;
    this.birthdayEditLayout = birthdayEditLayout;
    this.mailStatusLayout = mailStatusLayout;
    this.etNickname = etNickname;
    this.nicknameCheckButton = nicknameCheckButton;
    this.ibEditBirthdayCancel = ibEditBirthdayCancel;
    this.ibEditBirthdaySubmit = ibEditBirthdaySubmit;
    this.nicknameEditButton = nicknameEditButton;
    this.birthdayCancelButton = birthdayCancelButton;
    this.birthdayEditButton = birthdayEditButton;
    this.ivCurrency = ivCurrency;
    this.birthdaySubmitButton = birthdaySubmitButton;
    this.mailEditButton = mailEditButton;
    this.ivNicknameConfirm = ivNicknameConfirm;
    this.rvPersonalItemList = rvPersonalItemList;
    this.mailText1 = mailText1;
    this.tvAccountTitle = tvAccountTitle;
    this.tvBirthday = tvBirthday;
    this.birthdayLabel = birthdayLabel;
    this.accountText = accountText;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvLastLoginTime = tvLastLoginTime;
    this.tvLastLoginTimeTitle = tvLastLoginTimeTitle;
    this.tvMail = tvMail;
    this.tvMailStatusHint = tvMailStatusHint;
    this.tvMailTitle = tvMailTitle;
    this.tvNicknameTitle = tvNicknameTitle;
    this.mailStatusText = mailStatusText;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored in mViewModel and which
   * views it refreshes; the parameter may be null.
   */
  public abstract void setViewModel(@Nullable bbin.mobile.viewmodel.member.personal.PersonalViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null until a model is stored.
   */
  @Nullable
  public bbin.mobile.viewmodel.member.personal.PersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null. The result is cast to this abstract type from whatever binding
    // the library's mapper builds for fragment_personal.
    return ViewDataBinding.<PersonalInfoBindingBase>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }
}
