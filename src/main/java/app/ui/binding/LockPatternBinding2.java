package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.extension.view.LockPatternView;
import bbin.mobile.extension.view.SubLockPatternView;

/**
 * Holds a pattern-lock layout: two pattern views, title, hint, and cancel and confirm buttons.
 */
public abstract class LockPatternBinding2 extends ViewDataBinding {
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonConfirm;
    @NonNull
    public final ConstraintLayout layoutPattern;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final LockPatternView lockPatternView;
    @NonNull
    public final SubLockPatternView subLockPatternView;
    @NonNull
    public final TextView textHint;

    /**
     * The three guidelines are accepted only to keep the argument order and are not stored.
     */
    public LockPatternBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button buttonCancel, Button buttonConfirm, ConstraintLayout layoutPattern, TextView textTitle, Guideline guidelineCenter, Guideline guidelineTop, Guideline guidelineBottom, LockPatternView lockPatternView, SubLockPatternView subLockPatternView, TextView textHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.layoutPattern = layoutPattern;
        this.textTitle = textTitle;
        this.lockPatternView = lockPatternView;
        this.subLockPatternView = subLockPatternView;
        this.textHint = textHint;
    }
}
