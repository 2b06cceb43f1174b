/*
 * Forwards the binding setup to ViewDataBinding and keeps the content ConstraintLayout as a field,
 * out of a fixed list of buttons, layouts, images and texts that callers pass in order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollPanelBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The ConstraintLayout in the third view position becomes contentLayout. headerLayout,
     * backLayout and footerLayout have the same type, so a swapped argument compiles but stores
     * the wrong container.
     */
    public ScrollPanelBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  Button confirmBtn, Button cancelBtn, ConstraintLayout contentLayout,
                                  ConstraintLayout headerLayout, ConstraintLayout backLayout,
                                  ConstraintLayout footerLayout, ImageButton closeBtn,
                                  ImageView imageView, ScrollView scrollView,
                                  TextView titleTxt, TextView contentTxt, TextView pageTxt) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }
}
