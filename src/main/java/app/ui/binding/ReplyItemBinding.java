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

/**
 * Row binding for a reply entry built from item_my_reply.
 */
public abstract class ReplyItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView replyCounterText;

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView likeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * panel_reply_image and panel_detail are not stored. Fields follow parameter position:
     * timeText gets textView_content, likeText gets tv_datetime, replyCounterText gets tv_like and
     * replyText gets tv_reply_number_reply. Reordering the parameters changes which view each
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
        this.root = panel_sub;
        this.image = image_icon;
        this.nameText = tv_name;
        this.timeText = textView_content;
        this.likeText = tv_datetime;
        this.replyCounterText = tv_like;
        this.replyText = tv_reply_number_reply;
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReplyItemBinding>inflateInternal(inflater, R.layout.item_my_reply, root, attachToRoot, component);
    }
}
