/*
 * Holds the header panel views that MainPanelBinding exposes as its header field: a title, a close
 * button, an icon, a scrollable content area and several text lines. Each field is final and is
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PanelHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentPanel;
   @NonNull
   public final ScrollView scrollView;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView iconImage;

    public PanelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,TextView btn_title
            ,Button btn_close
            ,ConstraintLayout content
            ,Guideline guideline_left
            ,Guideline guideline_right
            ,ImageView icon
            ,LinearLayout linearLayout
            ,ScrollView scrollView
            ,TextView tv_context
            ,TextView tv_label
            ,TextView tv_left
            ,TextView tv_right
            ,TextView tv_title
            ,TextView tv_title_body
            ,TextView tv_value) {
        super(_bindingComponent, _root, _localFieldCount);
        // titleText is a TextView taken from btn_title, and closeButton is btn_close.
        this.titleText = btn_title;
        this.closeButton = btn_close;
        this.contentPanel = linearLayout;
        // The field and the argument share the name scrollView, which is why this assignment needs
        // the explicit this.
        this.scrollView = scrollView;
        // Text mapping is by position: tv_title fills subtitleText, tv_title_body hintText,
        // tv_left valueText and tv_right footerText. Editing the argument order silently changes
        // which view each field shows.
        this.subtitleText = tv_title;
        this.hintText = tv_title_body;
        this.valueText = tv_left;
        this.iconImage = icon;
        this.footerText = tv_right;
    }
}
