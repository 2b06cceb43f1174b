/*
 * Abstract binding for an edit form with a toolbar. It exposes three buttons, the root layout, a
 * text input, an image-picker row and a subject text. The constructor takes fifteen views in a
 * fixed order from a concrete subclass. The app bar, the add icon, the toolbar and five of the
 * text views are taken only to keep that order and are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class EditFormToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnToolbarBack;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final LinearLayout llChooseImg;

    @NonNull
    public final TextView tvSubject;

    public EditFormToolbarBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , AppBarLayout appBarLayout
            , Button primaryButton
            , Button secondaryButton
            , Button tertiaryButton
            , ConstraintLayout rootLayout
            , EditText inputField
            , ImageView ivAdd
            , LinearLayout contentLayout
            , Toolbar toolbar
            , TextView view0
            , TextView hintText
            , TextView counterText
            , TextView titleText
            , TextView subtitleTop
            , TextView subtitleBot) {

        super(bindingComponent, root, localFieldCount);
        // Parameter names and field names differ: primaryButton becomes btnCancel, secondaryButton
        // becomes btnConfirm and tertiaryButton becomes btnToolbarBack. The caller's argument
        // order therefore decides which view each field holds.
        this.btnCancel = primaryButton;
        this.btnConfirm = secondaryButton;
        this.btnToolbarBack = tertiaryButton;
        this.rootLayout = rootLayout;
        this.etContent = inputField;
        // contentLayout, the eighth view argument, is stored as llChooseImg.
        this.llChooseImg = contentLayout;
        // titleText, the thirteenth view argument, is stored as tvSubject.
        this.tvSubject = titleText;
    }
}
