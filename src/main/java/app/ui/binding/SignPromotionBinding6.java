/*
 * Abstract binding whose only field is a GameWebView passed by a subclass. Each subclass must
 * implement setViewModel, since this class neither stores nor handles the SignPromotionViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

public abstract class SignPromotionBinding6 extends ViewDataBinding {

    // views
    @NonNull
    public final GameWebView webView;

    public SignPromotionBinding6(Object _bindingComponent, View _root, int index, GameWebView webView) {
        super(_bindingComponent, _root, index);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable final SignPromotionViewModel viewModel);

}
