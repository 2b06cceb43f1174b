/*
 * Abstract binding for the R.layout.item_pay_check layout that keeps eight of its views (three
 * ConstraintLayouts, two ImageViews and three TextViews) plus two @Bindable strings. Instances
 * come from inflate, which inflates that layout through ViewDataBinding.inflateInternal and casts
 * the result to this type. A concrete subclass implements the two setters, while the getters
 * return the stored strings unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class PayCheckBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout clPayMessage;

    @NonNull
    public final ConstraintLayout clQRCode;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvPayMessage;

    @NonNull
    public final TextView tvPayee;
    /**
     * Both string slots start null.
     */
    @Bindable
    public String mTitleText;
    @Bindable
    public String mSubtitleText;

    /**
     * Arguments are positional. The first ConstraintLayout is not kept and topLayout is the
     * second. Among the six TextViews, tvBankName, tvPayMessage and tvPayee are the first, second
     * and fourth.
     */
    public PayCheckBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ConstraintLayout topLayout, ConstraintLayout clPayMessage, ConstraintLayout bottomSheet, ConstraintLayout clQRCode, ImageView iconImage, ImageView arrowImage, TextView tvBankName, TextView tvPayMessage, TextView balanceText, TextView tvPayee, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.clPayMessage = clPayMessage;
        // clQRCode takes the fifth view argument, after bottomSheet.
        this.clQRCode = clQRCode;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.tvBankName = tvBankName;
        this.tvPayMessage = tvPayMessage;
        this.tvPayee = tvPayee;
    }

    @NonNull
    public static PayCheckBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PayCheckBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the inflated layout is bound to a class that does not
        // extend PayCheckBinding2.
        return (PayCheckBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_pay_check, root, attachToRoot, bindingComponent);
    }

    /**
     * Abstract write path. The getters below read only mTitleText and mSubtitleText, so they
     * return null until those fields are assigned.
     */
    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @Nullable
  public String getSubtitleText() {
    return mSubtitleText;
  }
}
