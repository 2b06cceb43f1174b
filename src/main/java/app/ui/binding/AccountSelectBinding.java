/*
 * Abstract data-binding holder for one layout. The constructor passes the binding component, root
 * view and observed-field count up to ViewDataBinding, then keeps typed final references to five
 * of the views it receives: a button, a RelativeLayout, a RecyclerView, a TextView and a
 * SearchView. The @Bindable mAccount slot carries an AccountSelectViewModel, and a concrete
 * subclass supplies the executeBindings code that writes views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.select.AccountSelectViewModel;

public abstract class AccountSelectBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final RecyclerView accountList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SearchView searchView;
    @Bindable
    public AccountSelectViewModel mAccount;

    public AccountSelectBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , Guideline guideline150
        , Guideline guideline350
        , RelativeLayout realtiveLayout
        , RelativeLayout realtiveLayout2
        , ConstraintLayout rootLayout
        , RelativeLayout accountLayout
        , RelativeLayout contentLayout
        , RelativeLayout relativeLayout2
        , RecyclerView accountList
        , TextView titleText
        , SearchView searchView
        ) {
        // Java requires super to run first, so ViewDataBinding is fully set up before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.accountList = accountList;
        this.titleText = titleText;
        this.searchView = searchView;
    }
}
