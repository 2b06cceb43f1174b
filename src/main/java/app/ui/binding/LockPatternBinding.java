/*
 * Abstract data-binding holder for a screen built around a LockPatternView, a message text and a
 * confirm button. The constructor takes its views in positional order and keeps those three in
 * final fields for screen code to use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.LockPatternView;

public abstract class LockPatternBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LockPatternView patternView;

    public LockPatternBinding(Object bindingComponent, View containerView, int binding, Button confirmButton, TextView messageText, Guideline guidelineBottom, LockPatternView patternView, TextView titleText) {
        super(bindingComponent, containerView, binding);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
        this.patternView = patternView;
    }
}
