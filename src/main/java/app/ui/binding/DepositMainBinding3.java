/*
 * Holds nine views of a layout and a bindable DepositMainViewModel field for data binding. The
 * constructor receives eleven views and keeps nine: layoutMethodContainer and scrollBalance are
 * accepted without being stored. There is no setter, getter or inflate helper here, so the view
 * model field is assigned and read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.deposit.DepositMainViewModel;

public abstract class DepositMainBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAllInfo;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ConstraintLayout clUserInfo;
    @NonNull
    public final FrameLayout flSubFragments;
    @NonNull
    public final TextView ivGoToProcessingOrder;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroupType;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView textHint;

    /**
     * Public and not final; nothing in this class reads or writes it, and it stays null until
     * assigned from outside.
     */
    @Bindable
    public DepositMainViewModel mViewModel;

    /**
     * Each kept parameter is assigned to the field of the same name. Arguments must arrive in
     * declaration order, because two same-typed ConstraintLayouts and two FrameLayouts are told
     * apart only by position.
     */
    public DepositMainBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAllInfo, ConstraintLayout layoutContent, ConstraintLayout clUserInfo, FrameLayout layoutMethodContainer, FrameLayout flSubFragments, TextView ivGoToProcessingOrder, ProgressBar progressBar, RadioGroup radioGroupType, ScrollView scrollBalance, TextView tvAccount, TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAllInfo = clAllInfo;
        this.layoutContent = layoutContent;
        this.clUserInfo = clUserInfo;
        this.flSubFragments = flSubFragments;
        this.ivGoToProcessingOrder = ivGoToProcessingOrder;
        this.progressBar = progressBar;
        this.radioGroupType = radioGroupType;
        this.tvAccount = tvAccount;
        this.textHint = textHint;
    }
}
