/*
 * Abstract binding for a member layout that exposes its buttons, rows, layouts and three text
 * views as final fields, along with an included header binding and a bindable MemberViewModel
 * field. The constructor stores each view a subclass passes and registers the header as a
 * contained binding of this one. It then assigns three text parameters to fields with different
 * names.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.MemberViewModel;

public abstract class MemberBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button okButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final Button moreButton;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final ConstraintLayout clDepositMenu;
    @NonNull
    public final TextView tvMessageBulletin;
    @NonNull
    public final Button backButton;

    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final Button copyButton;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final Button editButton;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final ConstraintLayout bottomLayout;
    /**
     * This field is neither final nor set by the constructor, so it stays null until something
     * assigns it.
     */
    @Bindable
    public MemberViewModel viewModel;
    /**
     * This holds the binding of the included header layout rather than a view, so its own views
     * are reached through it.
     */
    @NonNull
    public final ItemMemberUserLevelBinding headerBinding;

    /**
     * The parameter order differs from the field order. A subclass must pass views in this order:
     * for example, backButton comes first, okButton second, and the header binding comes after the
     * four layouts.
     */
    public MemberBinding(Object _bindingComponent, View _root, int index, Button backButton, Button okButton, LinearLayout buttonRow, Button cancelButton, Button refreshButton, Button saveButton, Button editButton, Button resetButton, Button deleteButton, Button copyButton, Button shareButton, LinearLayout actionRow, Button moreButton, LinearLayout detailRow, LinearLayout infoRow, ConstraintLayout clDepositMenu, ConstraintLayout bottomLayout, ConstraintLayout _all, ItemMemberUserLevelBinding header, TextView rockName, TextView money, TextView tvBalance, TextView codeInfo, TextView sharePromotion) {
        super(_bindingComponent, _root, index);
        this.backButton = backButton;
        this.okButton = okButton;
        this.buttonRow = buttonRow;
        this.cancelButton = cancelButton;
        this.refreshButton = refreshButton;
        this.saveButton = saveButton;
        this.editButton = editButton;
        this.resetButton = resetButton;
        this.deleteButton = deleteButton;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.actionRow = actionRow;
        this.moreButton = moreButton;
        this.detailRow = detailRow;
        this.infoRow = infoRow;
        this.clDepositMenu = clDepositMenu;
        this.bottomLayout = bottomLayout;
        this.headerBinding = header;
        // This runs after headerBinding is assigned, so the header itself, not null, is registered
        // with this binding as its container.
        setContainedBinding(this.headerBinding);
        // The names change here: rockName becomes tvAccount, money becomes balanceText and
        // tvBalance becomes tvMessageBulletin.
        this.tvAccount = rockName;
        this.balanceText = money;
        this.tvMessageBulletin = tvBalance;
    }

}
