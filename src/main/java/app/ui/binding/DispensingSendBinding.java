package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.fragment.withdrawal.DispensingDrawerView;
import bbin.mobile.viewmodel.member.withdrawal.DispensingSendViewModel;

/**
 * Abstract holder for the dispensing send screen's views. Besides plain views, it holds two
 * included layout bindings, toolbar and keyboardBinding.
 */
public abstract class DispensingSendBinding extends ViewDataBinding {
    @NonNull
    public final DispensingDrawerView drawerView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton resendButton;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final AppCompatButton backButton;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final ImageButton eraseButton;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * This is the binding of an included layout, not a View. It is registered as contained in the
     * constructor.
     */
    @NonNull
    public final DispensingSendBinding4 toolbar;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final ConstraintLayout cardOne;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final ConstraintLayout cardTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ConstraintLayout cardThree;
    @NonNull
    public final LinearLayout rowFour;
    @NonNull
    public final LinearLayout rowFive;
    /**
     * Also an included layout binding, typed as LoadingBinding and registered as contained below.
     */
    @NonNull
    public final LoadingBinding keyboardBinding;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelThirteen;
    @NonNull
    public final TextView labelFourteen;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView hintOne;
    @NonNull
    public final TextView hintTwo;
    @NonNull
    public final TextView hintThree;
    @NonNull
    public final AppCompatTextView balanceText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;

    /**
     * Bindable layout variable holding the screen's view model.
     */
    @Bindable
    public DispensingSendViewModel mViewModel;

    /**
     * All views are passed positionally, so parameter order must match what subclasses pass. The
     * guidelines, the row layout containers, labelIcon, rowFourLabel, rowFiveLabel,
     * rowFiveLabelOne, hintTwoSecondary, titleTertiary and lastLabel are accepted but not stored.
     */
    public DispensingSendBinding(Object _bindingComponent, View _root, int _localFieldCount, DispensingDrawerView drawerView, Button confirmButton, AppCompatButton cancelButton, AppCompatButton resendButton, AppCompatButton nextButton, AppCompatButton backButton, Button clearButton, ImageButton eraseButton, Button helpButton, ConstraintLayout formLayout, DispensingSendBinding4 toolbar, EditText amountInput, EditText accountInput, EditText passwordInput, Guideline guidelineLeft, Guideline guidelineRight, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, FrameLayout frameContainer, LinearLayout rowOne, ConstraintLayout cardOne, LinearLayout rowOneLayout, LinearLayout rowTwo, ConstraintLayout cardTwo, LinearLayout rowThree, ConstraintLayout cardThree, ConstraintLayout rowThreeLayout, LinearLayout rowFour, ConstraintLayout rowFourLayout, LinearLayout rowFive, LinearLayout rowTwoLayout, LinearLayout rowThreeInnerLayout, LoadingBinding keyboardBinding, ScrollView scrollView, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelIcon, TextView labelSix, TextView labelSeven, TextView labelEight, TextView rowFourLabel, TextView labelNine, TextView labelTen, TextView labelEleven, TextView rowFiveLabel, TextView rowFiveLabelOne, TextView labelTwelve, TextView labelThirteen, TextView labelFourteen, AppCompatTextView titleText, TextView hintOne, TextView hintTwo, TextView hintTwoSecondary, TextView hintThree, AppCompatTextView balanceText, TextView titleTertiary, TextView errorText, TextView footerText, TextView lastLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerView = drawerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.resendButton = resendButton;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.eraseButton = eraseButton;
        this.helpButton = helpButton;
        this.formLayout = formLayout;
        this.toolbar = toolbar;
        // Registers the toolbar as contained in this binding, so its rebind requests are routed
        // through this binding. The field must be assigned first because it is the value
        // registered.
        setContainedBinding(this.toolbar);
        this.amountInput = amountInput;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.frameContainer = frameContainer;
        this.rowOne = rowOne;
        this.cardOne = cardOne;
        this.rowTwo = rowTwo;
        this.cardTwo = cardTwo;
        this.rowThree = rowThree;
        this.cardThree = cardThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.keyboardBinding = keyboardBinding;
        // Same registration for the keyboard binding. Without it, the included binding would
        // schedule its rebinds on its own.
        setContainedBinding(this.keyboardBinding);
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.titleText = titleText;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.balanceText = balanceText;
        this.errorText = errorText;
        this.footerText = footerText;
    }
}
