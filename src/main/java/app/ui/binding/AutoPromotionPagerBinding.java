/*
 * Abstract binding for a promotion pager screen: a close button, a container, three buttons, a
 * title text and a ViewPager2, plus a bindable view model field. The constructor receives the
 * mapped views from a concrete subclass but stores only seven of them. The second layout, the
 * linear layout and the title line view are taken only to match the argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel;

public abstract class AutoPromotionPagerBinding extends ViewDataBinding {
    @Bindable
    public AutoPromotionViewModel viewModel;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton middleButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager2 pager;

    public AutoPromotionPagerBinding(Object dataBindingComponent
            , View root
            , int localFieldCount
            , AppCompatImageButton closeButton
            , ConstraintLayout container
            , ConstraintLayout containerLayout
            , AppCompatButton leftButton
            , AppCompatButton middleButton
            , AppCompatButton rightButton
            , LinearLayout linearLayout
            , AppCompatTextView titleText
            , View titleLine
            , ViewPager2 pager) {

        // localFieldCount is the number of observable fields a subclass watches.
        super(dataBindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.leftButton = leftButton;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.pager = pager;
    }
}
