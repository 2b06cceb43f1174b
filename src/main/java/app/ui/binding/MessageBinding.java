/*
 * Holds nine views of a message layout and a bindable MessageViewModel field for data binding. The
 * constructor also receives the root ConstraintLayout as layoutRoot but keeps no field for it.
 * There is no setter, getter or inflate helper, so mViewModel is read and written as a plain
 * public field, null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.message.MessageViewModel;

public abstract class MessageBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonFirst;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final CheckBox checkRead;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final ImageView imageBadge;
    @NonNull
    public final LinearLayout layoutActions;
    @NonNull
    public final ProgressBar progressSending;
    @NonNull
    public final RecyclerView recyclerMessages;
    @NonNull
    public final ImageView imageAttachment;

    @Bindable
    public MessageViewModel mViewModel;

    /**
     * Parameters map one to one onto fields of the same name, so argument order decides which of
     * the same-typed Buttons and ImageViews ends up in which field.
     */
    public MessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot, Button buttonFirst, Button buttonSecond, CheckBox checkRead, ImageView imageAvatar, ImageView imageBadge, LinearLayout layoutActions, ProgressBar progressSending, RecyclerView recyclerMessages, ImageView imageAttachment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.checkRead = checkRead;
        this.imageAvatar = imageAvatar;
        this.imageBadge = imageBadge;
        this.layoutActions = layoutActions;
        this.progressSending = progressSending;
        this.recyclerMessages = recyclerMessages;
        this.imageAttachment = imageAttachment;
    }
}
