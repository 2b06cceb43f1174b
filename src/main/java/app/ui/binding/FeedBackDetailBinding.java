package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.feedback.FeedBackDetailViewModel;

/**
 * Base binding for a feedback detail screen. It exposes its input, buttons, list and text views.
 */
public abstract class FeedBackDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText feedbackInput;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView countText;
    /**
     * The constructor leaves this null, so it stays null until a subclass assigns it.
     */
    @Bindable
    public FeedBackDetailViewModel viewModel;
    @NonNull
    public final ImageView attachImage;
    @NonNull
    public final RecyclerView feedbackList;

    /**
     * titleLayout is accepted but not stored. Arguments are matched by position, so their order
     * must match the caller.
     */
    public FeedBackDetailBinding(Object _bindingComponent, View _root, int index, Button submitButton, EditText feedbackInput, ImageView attachImage, LinearLayout contentLayout, LinearLayout footerLayout, RecyclerView feedbackList, TextView titleText, TextView countText, View titleLayout) {
        super(_bindingComponent, _root, index);
        this.submitButton = submitButton;
        this.feedbackInput = feedbackInput;
        this.attachImage = attachImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.feedbackList = feedbackList;
        this.titleText = titleText;
        this.countText = countText;
    }

}
