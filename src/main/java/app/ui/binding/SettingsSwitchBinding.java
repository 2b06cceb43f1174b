/*
 * Binding base for a screen with four Switch views, a RadioGroup, three RadioButton fields and
 * several containers. The constructor keeps fourteen views and drops the rest. Nothing here reads
 * or changes the switch or radio states.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
    /**
     * Four of the five leading ConstraintLayout parameters are kept; clSound, the fifth, is
     * dropped.
     */
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clAll;
    @NonNull
    public final ConstraintLayout clOffer;
    @NonNull
    public final ConstraintLayout clPush;
    /**
     * Four Switch parameters come in a row and are assigned in order. Swapping two would tie a
     * field to another switch without a compile error.
     */
    @NonNull
    public final Switch pushAccSwitch;
    @NonNull
    public final Switch pushOfferSwitch;
    @NonNull
    public final Switch pushPersonSwitch;
    @NonNull
    public final Switch pushSwitch;
    /**
     * The radio buttons are stored separately from rbTypeGroup; this class does not link them.
     */
    @NonNull
    public final RadioButton rbAll;
    @NonNull
    public final RadioButton rbNoshow;
    @NonNull
    public final RadioButton rbSimple;
    @NonNull
    public final RadioGroup rbTypeGroup;
    /**
     * tvPushAccount and tvPushContent are the second and third TextView parameters. tvAccount
     * before them and the five after them are dropped.
     */
    @NonNull
    public final TextView tvPushAccount;
    @NonNull
    public final TextView tvPushContent;

    public SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clAccount, ConstraintLayout clAll, ConstraintLayout clOffer, ConstraintLayout clPush, ConstraintLayout clSound, LinearLayout cundle, Switch pushAccSwitch, Switch pushOfferSwitch, Switch pushPersonSwitch, Switch pushSwitch, RadioButton rbAll, RadioButton rbNoshow, RadioButton rbSimple, RadioGroup rbTypeGroup, TextView tvAccount, TextView tvPushAccount, TextView tvPushContent, TextView tvGeneric, TextView tvLanguage, TextView tvShake, TextView tvSound, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clAccount = clAccount;
        this.clAll = clAll;
        this.clOffer = clOffer;
        this.clPush = clPush;
        this.pushAccSwitch = pushAccSwitch;
        this.pushOfferSwitch = pushOfferSwitch;
        this.pushPersonSwitch = pushPersonSwitch;
        this.pushSwitch = pushSwitch;
        this.rbAll = rbAll;
        this.rbNoshow = rbNoshow;
        this.rbSimple = rbSimple;
        this.rbTypeGroup = rbTypeGroup;
        this.tvPushAccount = tvPushAccount;
        this.tvPushContent = tvPushContent;
    }
}
