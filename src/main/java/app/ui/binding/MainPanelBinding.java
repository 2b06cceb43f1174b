/*
 * Gives typed access to a large panel layout with an included header, a form with amount and code
 * inputs, a keypad grid, a list, a scroll area and four buttons. Every field is final and is
 * assigned exactly once in the constructor. There are no bindable variables, setters or inflate
 * factories in this class, so all interaction goes through the view fields and the nested header
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainPanelBinding extends ViewDataBinding {

    @NonNull
    public final EditText amountInput;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
   @NonNull
   public final TextView headerText;
   @NonNull
   public final TextView statusText;
   @NonNull
   public final ConstraintLayout formPanel;
   @NonNull
   public final TextView balanceText;
   @NonNull
   public final Button thirdButton;

   @NonNull
   public final ConstraintLayout mainPanel;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ConstraintLayout footerPanel;


   @NonNull
   public final GridLayout keypadGrid;

   @NonNull
   public final ConstraintLayout infoPanel;

   @NonNull
   public final TextView subtitleText;
    @NonNull
    public final ImageView logoImage;

    /**
     * Included PanelHeaderBinding; its views are reached as header.titleText and so on, not as
     * fields of this class.
     */
    @NonNull
    public final PanelHeaderBinding header;

    @NonNull
    public final TextView bonusText;
    @NonNull
    public final TextView amountText;


    @NonNull
    public final TextView typeText;

   @NonNull
    public final TextView summaryText;

   @NonNull
    public final Button fourthButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final ConstraintLayout actionPanel;
    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText codeInput;


    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView dateText;

    /**
     * Arguments are matched by position, and many field names differ from the view names: title
     * fills headerText, btn_cancel firstButton, btn_left secondButton, btn_right thirdButton and
     * btn_right_2 fourthButton. Swapping two arguments of the same type still compiles but points
     * a field at the wrong view.
     */
    public MainPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView subtitle
            , Button btn_cancel
            , Button btn_left
            , Button btn_right
            , TextView form_item_txt
            , Button btn_right_2
            , TextView title
            , ConstraintLayout panel_header
            , ConstraintLayout panel_container
            , ConstraintLayout panel_body
            , ConstraintLayout panel_form
            , ConstraintLayout panel_footer
            , ConstraintLayout panel_action
            , EditText et_Deposit
            , EditText et_numpad
            , GridLayout gl_keypad
            , ImageView ic_logo
            , ImageView ic_sport
            , PanelHeaderBinding panel
            , View contentLayout_2
            , ProgressBar progress_Circular
            , RecyclerView recyclerView
            , ScrollView scroll_Container
            , TextView subtitle_2
            , TextView tv_label
            , TextView tv_amount
            , TextView tv_balance
            , TextView tv_bonus
            , TextView tv_dateTime
            , TextView tv_id
            , TextView tv_date
            ,TextView tv_id2
            ,TextView tv_name
            ,TextView tv_type
            ,TextView tv_remark
            ,TextView tv_status
            , TextView tv_note
            , TextView tv_footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = title;
        this.firstButton = btn_cancel;
        this.secondButton = btn_left;
        this.thirdButton = btn_right;
        this.subtitleText = subtitle;
        this.fourthButton = btn_right_2;
        // labelText comes from form_item_txt, not from the tv_label argument.
        this.labelText = form_item_txt;
        // panel_header becomes mainPanel and panel_body becomes infoPanel, while panel_form,
        // panel_footer and panel_action keep matching names.
        this.mainPanel = panel_header;
        this.infoPanel = panel_body;
        this.formPanel = panel_form;
        this.footerPanel = panel_footer;
        this.actionPanel = panel_action;
        // et_Deposit is the amount field and et_numpad the code field; keypadGrid wraps gl_keypad.
        this.amountInput = et_Deposit;
        this.codeInput = et_numpad;
        this.keypadGrid = gl_keypad;
        this.logoImage = ic_logo;
        this.iconImage = ic_sport;
        this.header = panel;
        // setContainedBinding marks panel as nested in this binding. Rebind requests from the
        // header are then routed through this parent instead of being scheduled on their own.
        setContainedBinding(panel);
        this.loadingBar = progress_Circular;
        this.itemList = recyclerView;
        this.scrollContainer = scroll_Container;
        // subtitle_2 goes to summaryText and tv_date to dateText. The remaining assignments map
        // each tv_x argument to the matching xText field.
        this.summaryText = subtitle_2;
        this.amountText = tv_amount;
        this.balanceText = tv_balance;
        this.bonusText = tv_bonus;
        this.dateText = tv_date;
        this.typeText = tv_type;
        this.statusText = tv_status;
        this.noteText = tv_note;
        this.footerText = tv_footer;
    }
}
