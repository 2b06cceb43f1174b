/*
 * Abstract data-binding base for a long form layout made of buttons, edit texts, spinners, icons,
 * linear and constraint sections, an expandable list, a progress bar and many text views. A
 * subclass passes every inflated view to the constructor by position, and the constructor's
 * assignments fill the public final fields through which screens read inputs and toggle sections.
 * The PayExtremelyFastViewModel is attached through the bindable mViewModel field, which starts
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.utils.SuperExpandableListView;
import bbin.mobile.viewmodel.deposit.PayExtremelyFastViewModel;

public abstract class PayExtremelyFastBinding extends ViewDataBinding {
  /**
   * This class defines no setter, so assigning the field directly causes no rebind here.
   */
  @Bindable
  public PayExtremelyFastViewModel mViewModel;

  /**
   * The constructor takes the buttons in the order One, Two, Three, then the ImageView imageTop,
   * then Four to Six, so a non-Button argument sits inside the run of Buttons.
   */
  @NonNull
  public final Button buttonFive;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonSix;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonTwo;

  /**
   * In the constructor these are interleaved with checkOne to checkFive; for example, layoutThree
   * is followed by checkOne before layoutFour comes.
   */
  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final SuperExpandableListView expandableList;

  /**
   * editOne to editSix are passed one after another; swapping two in a caller compiles and
   * silently exchanges which field holds which input.
   */
  @NonNull
  public final EditText editFive;

  @NonNull
  public final EditText editFour;

  @NonNull
  public final EditText editOne;

  @NonNull
  public final EditText editSix;

  @NonNull
  public final EditText editThree;

  @NonNull
  public final EditText editTwo;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final LinearLayout linearFive;

  @NonNull
  public final LinearLayout linearFour;

  @NonNull
  public final LinearLayout linearOne;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * A plain field; showing or hiding the progress bar is left to whoever holds this binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The spinners arrive in the order One, Two, Three, which matches their field names even though
   * they are declared here in a different order.
   */
  @NonNull
  public final AppCompatSpinner spinnerOne;

  @NonNull
  public final AppCompatSpinner spinnerThree;

  @NonNull
  public final AppCompatSpinner spinnerTwo;

  @NonNull
  public final ScrollView scrollRoot;

  /**
   * The TextView fields are declared alphabetically, but in the constructor tvBankUsername takes
   * the sixth text position and tvMoney the twelfth, and textFourteen to textSixteen come after
   * the label arguments.
   */
  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textFifteen;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFourteen;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView tvBankUsername;

  @NonNull
  public final TextView textSixteen;

  @NonNull
  public final TextView textTen;

  @NonNull
  public final TextView textThirteen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView textTwo;

  /**
   * The compiler catches a wrong type but not a wrong order within the runs of Buttons, EditTexts,
   * ImageViews, LinearLayouts or TextViews, so edit this signature and every call together.
   */
  public PayExtremelyFastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOne, Button buttonTwo, Button buttonThree, ImageView imageTop, Button buttonFour,
      Button buttonFive, Button buttonSix, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      ConstraintLayout layoutThree, ConstraintLayout checkOne, ConstraintLayout layoutFour,
      ConstraintLayout layoutFive, ConstraintLayout checkTwo, ConstraintLayout checkThree,
      ConstraintLayout checkFour, ConstraintLayout checkFive, SuperExpandableListView expandableList,
      EditText editOne, EditText editTwo, EditText editThree, EditText editFour, EditText editFive,
      EditText editSix, Guideline inputTopBottomSecond, Guideline inputTopSecond,
      Guideline inputTopTopSecond, Guideline inputTopTopThird, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      ImageView nameOne, ImageView nameTwo, ImageView nameThree, ImageView nameFour,
      ImageView nameFive, LinearLayout inputAreaOne, LinearLayout linearOne,
      LinearLayout inputAreaTwo, LinearLayout linearTwo, LinearLayout inputAreaThree,
      LinearLayout inputAreaFour, LinearLayout inputAreaFive, LinearLayout inputAreaSix,
      LinearLayout linearThree, LinearLayout labelArea, LinearLayout linearFour,
      LinearLayout linearFive, ProgressBar progressBar, AppCompatSpinner spinnerOne,
      AppCompatSpinner spinnerTwo, AppCompatSpinner spinnerThree, ScrollView scrollRoot,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView tvBankUsername, TextView textSeven, TextView textEight,
      TextView textNine, TextView textTen, TextView textEleven, TextView tvMoney,
      TextView textThirteen, TextView textToLoad, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView textFourteen, TextView textFifteen, TextView textSixteen,
      View topSeparator, View topSeparatorSecond) {
    // ViewDataBinding is set up first, then each view is assigned once; @NonNull is only an
    // annotation, so no null check happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.imageTop = imageTop;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.layoutFour = layoutFour;
    this.layoutFive = layoutFive;
    this.expandableList = expandableList;
    this.editOne = editOne;
    this.editTwo = editTwo;
    this.editThree = editThree;
    this.editFour = editFour;
    this.editFive = editFive;
    this.editSix = editSix;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.linearOne = linearOne;
    this.linearTwo = linearTwo;
    this.linearThree = linearThree;
    this.linearFour = linearFour;
    this.linearFive = linearFive;
    this.progressBar = progressBar;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.spinnerThree = spinnerThree;
    this.scrollRoot = scrollRoot;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.tvBankUsername = tvBankUsername;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.tvMoney = tvMoney;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
  }
}
