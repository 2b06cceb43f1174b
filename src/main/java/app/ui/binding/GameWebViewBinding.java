/*
 * Binding base whose constructor takes a set of views but passes only bindingComponent, root and
 * localFieldCount on. It declares no view fields, so callers must find views from the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;

public abstract class GameWebViewBinding extends ViewDataBinding {
    /**
     * Every view argument is ignored, so null or swapped views here change nothing in this class.
     */
    public GameWebViewBinding(Object bindingComponent, View root, int localFieldCount, Button searchCasinoButton, ConstraintLayout searchCasinoContainer, EditText searchCasinoEdit, EditText searchCasinoGpEdit, Guideline searchCasinoGuideline, Guideline searchCasinoInnerLayout, ImageButton searchGameButton, TextView searchGameText, GameWebView webView) {
        super(bindingComponent, root, localFieldCount);
    }
}
