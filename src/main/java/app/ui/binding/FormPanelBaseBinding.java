/*
 * Exposes a form panel's buttons, containers, two text inputs, an icon and a title as final public
 * fields with generic names. The constructor forwards the component, root and field count to
 * ViewDataBinding, then copies chosen view arguments into those fields. Callers pass all twenty
 * views in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FormPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final EditText noteInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Fields are filled by argument position: confirmBtn, resetBtn, idBtn and cancelBtn become
     * firstButton through fourthButton. contentLayout and headerLayout become topLayout and
     * bottomLayout. moneySpinner becomes amountInput, and walletNameText becomes noteInput. Many
     * parameters share a type, so a swapped argument still compiles but points a field at the
     * wrong view.
     */
    public FormPanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                Button confirmBtn, Button resetBtn, Button idBtn, Button cancelBtn,
                                ConstraintLayout contentLayout, ConstraintLayout headerLayout,
                                EditText moneySpinner, EditText walletNameText, Guideline topGuideline,
                                Guideline bottomGuideline, ImageView closeBtn, ImageView backBtn,
                                TextView btnText, TextView cancelBtnText, TextView confirmBtnText,
                                TextView moneySpinnerText, TextView noteText, View div1) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = confirmBtn;
        this.secondButton = resetBtn;
        this.thirdButton = idBtn;
        this.fourthButton = cancelBtn;
        this.topLayout = contentLayout;
        this.bottomLayout = headerLayout;
        this.amountInput = moneySpinner;
        this.noteInput = walletNameText;
        // iconImage is taken from the backBtn argument, and titleText from confirmBtnText. Callers
        // must put those views in these two positions.
        this.iconImage = backBtn;
        this.titleText = confirmBtnText;
    }
}
