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

/**
 * Field holder for the deposit main layout. A subclass maps the views and binds mViewModel.
 */
public abstract class DepositMainBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final RadioGroup radioGroupType;
    @NonNull
    public final TextView textBalance;
    @NonNull
    public final TextView textHint;

    @Bindable
    public DepositMainViewModel mViewModel;

    /**
     * layoutMethodContainer and scrollBalance are accepted but not stored. The argument order must
     * still match what the subclass passes.
     */
    public DepositMainBinding3(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, ConstraintLayout layoutContent, ConstraintLayout layoutFooter, FrameLayout layoutMethodContainer, FrameLayout frameContainer, TextView textTitle, ProgressBar progressLoading, RadioGroup radioGroupType, ScrollView scrollBalance, TextView textBalance, TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutContent = layoutContent;
        this.layoutFooter = layoutFooter;
        this.frameContainer = frameContainer;
        this.textTitle = textTitle;
        this.progressLoading = progressLoading;
        this.radioGroupType = radioGroupType;
        this.textBalance = textBalance;
        this.textHint = textHint;
    }
}
