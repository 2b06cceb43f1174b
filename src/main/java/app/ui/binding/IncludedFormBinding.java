/*
 * Holds references to a form's buttons, panels, input, texts, switch and lists, plus two nested
 * bindings typed DialogRalletoVerifyBinding and DialogInputBinding. It declares no bindable
 * variables. The constructor stores views in fields whose names often differ from the parameters
 * and registers both nested bindings with the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedFormBinding extends ViewDataBinding {

    @NonNull
    public final DialogRalletoVerifyBinding topInclude;
    @NonNull
    public final DialogInputBinding bottomInclude;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ConstraintLayout headerPanel;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ConstraintLayout cellPanel;
    @NonNull
    public final ConstraintLayout detailPanel;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Positional parameters fill fields under other names: regButton to actionButton, finishButton
     * to confirmButton, amountInput to searchInput, cell1Panel to cellPanel, amountText to
     * titleText, usernameSwitch to toggleSwitch, storeText to descText, phoneText to hintText and
     * historyText to statusText. Reordering arguments of the same type, such as the TextViews,
     * still compiles but wires the wrong view.
     */
    public IncludedFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DialogRalletoVerifyBinding topInclude, DialogInputBinding bottomInclude, Button regButton,
        ImageButton closeButton, Button finishButton, ConstraintLayout headerPanel,
        EditText amountInput, ConstraintLayout cell1Panel, ImageView walletIcon,
        ConstraintLayout detailPanel, ConstraintLayout footerPanel, TextView amountText,
        LinearLayout formLayout, Switch usernameSwitch, TextView branchText, TextView accountText,
        TextView storeText, TextView phoneText, TextView historyText, LinearLayout listLayout,
        LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topInclude = topInclude;
        // Each nested binding is assigned before setContainedBinding reads the field back;
        // swapping the two lines would register null.
        setContainedBinding(this.topInclude);
        this.bottomInclude = bottomInclude;
        setContainedBinding(this.bottomInclude);
        this.actionButton = regButton;
        this.closeButton = closeButton;
        this.confirmButton = finishButton;
        this.headerPanel = headerPanel;
        this.searchInput = amountInput;
        this.cellPanel = cell1Panel;
        this.detailPanel = detailPanel;
        this.footerPanel = footerPanel;
        this.titleText = amountText;
        this.toggleSwitch = usernameSwitch;
        this.descText = storeText;
        this.hintText = phoneText;
        this.statusText = historyText;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
    }

}
