/*
 * Abstract data-binding base for a password editor form built from three TextInputEditText inputs,
 * three TextInputLayouts, several ConstraintLayout hint and info blocks, icons, labels, a
 * RadioGroup, and submit and cancel buttons. A subclass passes every inflated view to the
 * constructor by position, and the constructor's assignments fill the public final fields that
 * screens read, show or hide. The PasswordEditorViewModel is attached through the bindable
 * mViewModel field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.main.PasswordEditorViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordEditorBinding extends ViewDataBinding {
  /**
   * Null until assigned; nothing in this abstract class reacts when it changes.
   */
  @Bindable
  public PasswordEditorViewModel mViewModel;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextInputEditText inputOne;

  @NonNull
  public final TextInputEditText inputThree;

  @NonNull
  public final TextInputEditText inputTwo;

  /**
   * The six ConstraintLayout fields below are declared in a different order from their constructor
   * parameters, so match them by name when editing either list.
   */
  @NonNull
  public final ConstraintLayout clVerifyPasswordSymbolInfo;

  @NonNull
  public final ConstraintLayout clVerifyAccountPasswordSameInfo;

  @NonNull
  public final ConstraintLayout layoutDelay;

  @NonNull
  public final ConstraintLayout clPasswordHintInfo;

  @NonNull
  public final ConstraintLayout clPasswordErrorHintInfo;

  @NonNull
  public final ConstraintLayout clPasswordHint2Info;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  /**
   * The field order here (confirm, old, new) differs from the constructor's order (confirm, then
   * layoutDelay, new, old); the assignments pair them by name.
   */
  @NonNull
  public final TextInputLayout layoutConfirmPassword;

  @NonNull
  public final TextInputLayout layoutOldPassword;

  @NonNull
  public final TextInputLayout layoutNewPassword;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView tvEditorHint;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView tvEnhanceHint;

  /**
   * Parameters are positional and come in runs of the same type (ConstraintLayouts, ImageViews,
   * TextViews), so inserting or reordering one moves every later view onto the wrong field without
   * a compile error; for example, swapping iconOne and iconTwo in a caller still compiles. Change
   * this signature and every call together.
   */
  public PasswordEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, ConstraintLayout buttonArea,
      ConstraintLayout clPasswordErrorHintInfo, ConstraintLayout layoutFirst, ConstraintLayout clPasswordHint2Info,
      ConstraintLayout layoutSeventh, ConstraintLayout layoutEighth, ConstraintLayout clPasswordHintInfo,
      ConstraintLayout clVerifyAccountPasswordSameInfo, ConstraintLayout layoutNineth, ConstraintLayout clVerifyPasswordSymbolInfo,
      RadioGroup genderGroup, TextInputEditText inputOne, TextInputEditText inputTwo,
      TextInputEditText inputThree, Guideline inputThirdSecond, Guideline inputTopSecond,
      ImageView directionIcon, ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      ImageView iconFour, TextInputLayout layoutConfirmPassword, ConstraintLayout layoutDelay,
      TextInputLayout layoutNewPassword, TextInputLayout layoutOldPassword, RadioButton maleIcon,
      RadioButton femaleIcon, TextView genderText, TextView genderText2, TextView tvEditorHint,
      TextView tvEnhanceHint, TextView labelEighth, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelNineth, TextView labelNineth2,
      TextView labelSeven, TextView labelTenth) {
    // Each stored view is assigned exactly once here, as final fields require; @NonNull is not
    // checked, so a null from a caller is stored as it is.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.clPasswordErrorHintInfo = clPasswordErrorHintInfo;
    this.clPasswordHint2Info = clPasswordHint2Info;
    this.clPasswordHintInfo = clPasswordHintInfo;
    this.clVerifyAccountPasswordSameInfo = clVerifyAccountPasswordSameInfo;
    this.clVerifyPasswordSymbolInfo = clVerifyPasswordSymbolInfo;
    this.genderGroup = genderGroup;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutDelay = layoutDelay;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutOldPassword = layoutOldPassword;
    this.tvEditorHint = tvEditorHint;
    this.tvEnhanceHint = tvEnhanceHint;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }
}
