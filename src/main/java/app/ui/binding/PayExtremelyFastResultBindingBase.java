/*
 * Holds typed references to the views of the fragment_pay_extremely_fast_result layout, so callers
 * can reach those views without looking them up by id. A concrete binding passes every view into
 * the protected constructor, which stores each one in a final field. No variables are bound, so
 * the class keeps no state beyond these view references and what ViewDataBinding itself tracks.
 * Callers get an instance through inflate, which has the data-binding library inflate the layout
 * and build the matching binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Views of fragment_pay_extremely_fast_result, each found by its id. The layout declares no variables.
 */
public abstract class PayExtremelyFastResultBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final Button btn2Bank;
    @NonNull
    public final LinearLayout llATMType;
    @NonNull
    public final LinearLayout llSdAbandon;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final TextView tvCurrency;
    @NonNull
    public final TextView tvHowuse;
    @NonNull
    public final TextView tvResultBankName;
    @NonNull
    public final TextView tvWayName;
    @NonNull
    public final ExpandableListView elNote;
    @NonNull
    public final Button btnBankCopy;
    @NonNull
    public final Button btnHideHowUse;
    @NonNull
    public final Button btnOrderCopy;
    @NonNull
    public final Button btnRecipientCopy;
    @NonNull
    public final ConstraintLayout clHowUse;
    @NonNull
    public final ConstraintLayout clPayFastResult;
    @NonNull
    public final TextView msgCopy;
    @NonNull
    public final TextView tvATMType;
    @NonNull
    public final TextView tvAbandon;
    @NonNull
    public final TextView tvBankUsername;
    @NonNull
    public final TextView tvDepositAcc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvResultMessage;
    @NonNull
    public final TextView tvResultOrderNumber;
    @NonNull
    public final TextView tvResultRecipient;
    @NonNull
    public final TextView tvTimeCount;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then stores each of the
     * 27 views in the field of the same name. Arguments are matched by position, so swapping two
     * parameters of the same type, such as two TextViews, still compiles but binds the wrong
     * views.
     */
    protected PayExtremelyFastResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAll, Button btn2Bank, LinearLayout llATMType, LinearLayout llSdAbandon, TextView tvAccount, TextView tvBankName, TextView tvCurrency, TextView tvHowuse, TextView tvResultBankName, TextView tvWayName, ExpandableListView elNote, Button btnBankCopy, Button btnHideHowUse, Button btnOrderCopy, Button btnRecipientCopy, ConstraintLayout clHowUse, ConstraintLayout clPayFastResult, TextView msgCopy, TextView tvATMType, TextView tvAbandon, TextView tvBankUsername, TextView tvDepositAcc, TextView tvMoney, TextView tvResultMessage, TextView tvResultOrderNumber, TextView tvResultRecipient, TextView tvTimeCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAll = clAll;
        this.btn2Bank = btn2Bank;
        this.llATMType = llATMType;
        this.llSdAbandon = llSdAbandon;
        this.tvAccount = tvAccount;
        this.tvBankName = tvBankName;
        this.tvCurrency = tvCurrency;
        this.tvHowuse = tvHowuse;
        this.tvResultBankName = tvResultBankName;
        this.tvWayName = tvWayName;
        this.elNote = elNote;
        this.btnBankCopy = btnBankCopy;
        this.btnHideHowUse = btnHideHowUse;
        this.btnOrderCopy = btnOrderCopy;
        this.btnRecipientCopy = btnRecipientCopy;
        this.clHowUse = clHowUse;
        this.clPayFastResult = clPayFastResult;
        this.msgCopy = msgCopy;
        this.tvATMType = tvATMType;
        this.tvAbandon = tvAbandon;
        this.tvBankUsername = tvBankUsername;
        this.tvDepositAcc = tvDepositAcc;
        this.tvMoney = tvMoney;
        this.tvResultMessage = tvResultMessage;
        this.tvResultOrderNumber = tvResultOrderNumber;
        this.tvResultRecipient = tvResultRecipient;
        this.tvTimeCount = tvTimeCount;
    }

    /**
     * Inflates with the library's default binding component and casts the result to this abstract
     * type, so the object returned is whichever concrete binding the data-binding mapper creates
     * for this layout. With a null root the inflated view gets no parent layout params and is not
     * attached, whatever attachToRoot says.
     */
    @NonNull
    public static PayExtremelyFastResultBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PayExtremelyFastResultBindingBase>inflateInternal(inflater, R.layout.fragment_pay_extremely_fast_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
