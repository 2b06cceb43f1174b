/*
 * Abstract binding that keeps a field only for the confirm button; the constructor also receives
 * the root layout, a card view, four guidelines and an image view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final Button confirmButton;

    public GuidelineBinding2(Object _bindingComponent, View _root, int index, Button confirmButton, ConstraintLayout _all, CardView _webView, Guideline contentHorizontal, Guideline buttonTopLineHorizontal, Guideline buttonDownLineHorizontal, Guideline buttonLeftLineVertical, ImageView roundButton) {
        super(_bindingComponent, _root, index);
        this.confirmButton = confirmButton;
    }

}
