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

/**
 * Stores the containers, switches, radio buttons and group, and two labels. The other labels,
 * clSound and cundle are accepted but dropped.
 */
public abstract class SettingsSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDownloadFee;
    @NonNull
    public final ConstraintLayout clDownloadProgress;
    @NonNull
    public final ConstraintLayout clLanguage;
    @NonNull
    public final ConstraintLayout clShake;
    @NonNull
    public final Switch switchDownloadFee;
    @NonNull
    public final Switch switchDownloadProgress;
    @NonNull
    public final Switch switchShake;
    @NonNull
    public final Switch switchSound;
    @NonNull
    public final RadioButton rbLanguageSocial;
    @NonNull
    public final RadioButton rbLanguageSystem;
    @NonNull
    public final RadioButton rbLanguageTC;
    @NonNull
    public final RadioGroup rgLanguage;
    @NonNull
    public final TextView tvDownloadProgress;
    @NonNull
    public final TextView tvDownloadFee;

    /**
     * Four Switch parameters and three RadioButton parameters sit next to each other. Their order
     * alone decides which view each field refers to.
     */
    public SettingsSwitchBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout clDownloadFee, ConstraintLayout clDownloadProgress, ConstraintLayout clLanguage, ConstraintLayout clShake, ConstraintLayout clSound, LinearLayout cundle, Switch switchDownloadFee, Switch switchDownloadProgress, Switch switchShake, Switch switchSound, RadioButton rbLanguageSocial, RadioButton rbLanguageSystem, RadioButton rbLanguageTC, RadioGroup rgLanguage, TextView tvAccount, TextView tvDownloadProgress, TextView tvDownloadFee, TextView tvGeneric, TextView tvLanguage, TextView tvShake, TextView tvSound, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.clDownloadFee = clDownloadFee;
        this.clDownloadProgress = clDownloadProgress;
        this.clLanguage = clLanguage;
        this.clShake = clShake;
        this.switchDownloadFee = switchDownloadFee;
        this.switchDownloadProgress = switchDownloadProgress;
        this.switchShake = switchShake;
        this.switchSound = switchSound;
        this.rbLanguageSocial = rbLanguageSocial;
        this.rbLanguageSystem = rbLanguageSystem;
        this.rbLanguageTC = rbLanguageTC;
        this.rgLanguage = rgLanguage;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvDownloadFee = tvDownloadFee;
    }
}
