/*
 * Abstract binding for a feedback detail layout that exposes its confirm button, content field,
 * image picker and send rows, upload image, detail list and two text views as final fields. It
 * also has a bindable view model field. A subclass passes the views to the constructor, which
 * stores each one after the superclass is set up.
 */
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

public abstract class FeedBackDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout llChooseImg;
    @NonNull
    public final LinearLayout llSendMaker;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Unlike the view fields, this is neither final nor assigned by the constructor, so it stays
     * null until something sets it.
     */
    @Bindable
    public FeedBackDetailViewModel viewModel;
    @NonNull
    public final ImageView ivUploadImg;
    @NonNull
    public final RecyclerView rvDetail;

    /**
     * Parameter order differs from field order, so a subclass must pass the views in this order,
     * for example ivUploadImg third and rvDetail sixth.
     */
    public FeedBackDetailBinding(Object _bindingComponent, View _root, int index, Button btnConfirm, EditText etContent, ImageView ivUploadImg, LinearLayout llChooseImg, LinearLayout llSendMaker, RecyclerView rvDetail, TextView titleText, TextView tvTitle, View titleLayout) {
        super(_bindingComponent, _root, index);
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.ivUploadImg = ivUploadImg;
        this.llChooseImg = llChooseImg;
        this.llSendMaker = llSendMaker;
        this.rvDetail = rvDetail;
        this.titleText = titleText;
        this.tvTitle = tvTitle;
    }

}
