/*
 * Holds four views of a layout for data binding: a Button, a ScrollView, a TextView and a
 * GameWebView. The constructor also receives a Guideline that it does not store, and the class has
 * no variables or inflate helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.ui.view.GameWebView;

public abstract class PayExtremelyFastResultComponent extends ViewDataBinding {
    @NonNull
    public final Button buttonView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final GameWebView webView;

    public PayExtremelyFastResultComponent(Object _bindingComponent, View _root, int _localFieldCount, Button buttonView, Guideline centerGuideline, ScrollView scrollView, TextView textView, GameWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonView = buttonView;
        this.scrollView = scrollView;
        this.textView = textView;
        this.webView = webView;
    }
}
