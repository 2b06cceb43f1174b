/*
 * Abstract data-binding holder for a screen with a back button, three action buttons, a title, a
 * divider and a ViewPager2, plus a bindable SignPromotionViewModel. A concrete subclass passes the
 * views in constructor order. The constructor stores them in final fields and leaves the view
 * model unset.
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

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

public abstract class SignPromotionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatButton thirdButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;

    @Bindable
    public SignPromotionViewModel viewModel;

    public SignPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backButton, ConstraintLayout contentLayout, ConstraintLayout footerLayout, AppCompatButton firstButton, AppCompatButton secondButton, LinearLayout imageLayout, AppCompatButton thirdButton, AppCompatTextView titleText, View divider, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = footerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.divider = divider;
        this.viewPager = viewPager;
    }
}
