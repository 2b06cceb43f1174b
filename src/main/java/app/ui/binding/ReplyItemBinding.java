/*
 * Binds one row of the item_my_reply layout: a message title, content, date, reply status, count,
 * a read icon and the row container. The constructor stores each view once. It has no bindable
 * variables, so the row's content is set through the view fields rather than through setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class ReplyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvReplyStatus;

    @NonNull
    public final ImageView ivRead;
    @NonNull
    public final TextView tvAddDate;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgTitle;
    @NonNull
    public final ConstraintLayout clMsg;

    /**
     * panel_reply_image and panel_detail are not stored. Fields follow parameter position:
     * tvMsgContent gets textView_content, tvAddDate gets tv_datetime, tvReplyStatus gets tv_like and
     * tvCount gets tv_reply_number_reply. Reordering the parameters changes which view each
     * field points at.
     */
    public ReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout panel_sub
            , ConstraintLayout panel_reply_image
            , ConstraintLayout panel_detail
            , ImageView image_icon
            , TextView tv_name
            , TextView textView_content
            , TextView tv_datetime
            , TextView tv_like
            , TextView tv_reply_number_reply
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        // clMsg is panel_sub, ivRead is image_icon and tvMsgTitle is tv_name; the other mappings
        // are noted above the constructor.
        this.clMsg = panel_sub;
        this.ivRead = image_icon;
        this.tvMsgTitle = tv_name;
        this.tvMsgContent = textView_content;
        this.tvAddDate = tv_datetime;
        this.tvReplyStatus = tv_like;
        this.tvCount = tv_reply_number_reply;
    }

    /**
     * Uses the default binding component; getRoot() of the returned binding is the inflated row.
     */
    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant with an explicit component; it is the only place the layout id
        // item_my_reply is named.
        return ViewDataBinding.<ReplyItemBinding>inflateInternal(inflater, R.layout.item_my_reply, root, attachToRoot, component);
    }
}
