/*
 * Holds seven views of a pattern-entry layout for data binding, including a LockPatternView and a
 * SubLockPatternView. It has no bindable variables or inflate helpers, so anything shown on these
 * views must be set on them directly.
 */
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

public abstract class LockPatternBinding2 extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnResetGesture;
    @NonNull
    public final ConstraintLayout layoutPattern;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LockPatternView pvMain;
    @NonNull
    public final SubLockPatternView pvSub;
    @NonNull
    public final TextView subDescriptionText;

    /**
     * Of the ten views received, the three Guidelines are not stored, and the other seven go to
     * fields in the order they arrive. The two TextViews are told apart only by position: the
     * first becomes descriptionText and the last becomes subDescriptionText.
     */
    public LockPatternBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnResetGesture, ConstraintLayout layoutPattern, TextView descriptionText, Guideline guidelineCenter, Guideline guidelineTop, Guideline guidelineBottom, LockPatternView pvMain, SubLockPatternView pvSub, TextView subDescriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnResetGesture = btnResetGesture;
        this.layoutPattern = layoutPattern;
        this.descriptionText = descriptionText;
        this.pvMain = pvMain;
        this.pvSub = pvSub;
        this.subDescriptionText = subDescriptionText;
    }
}
