/*
 * Abstract data binding for the sign-promotion rule explanation layout. It holds a LinearLayout
 * content area and three included bindings: two MemberCardBinding and one StatusBinding. The
 * constructor registers each included binding with this one, and the inflate overloads build an
 * instance from view_sign_promotion_rule_explanation. The view model sits in a bindable field that
 * a subclass setter fills and getViewModel reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

import com.game6.in.r1.R;

public abstract class SignPromotionRuleBinding extends ViewDataBinding {
    @NonNull
    public final MemberCardBinding keepSign;

    @NonNull
    public final StatusBinding reissueSign;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MemberCardBinding signDaily;

    /**
     * Left for the subclass's setViewModel to assign. This class only reads it in getViewModel.
     */
    @Bindable
    public SignPromotionViewModel mViewModel;

    /**
     * The two MemberCardBinding arguments share a type, so swapping them compiles. headerContainer
     * is stored as keepSign and footerContainer as signDaily. root and title are not kept.
     */
    protected SignPromotionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, MemberCardBinding headerContainer, LinearLayout footer,
        StatusBinding bodyContainer, MemberCardBinding footerContainer, AppCompatTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keepSign = headerContainer;
        // setContainedBinding marks the included binding as contained by this one, so its pending
        // bindings run as part of this binding's pass.
        setContainedBinding(this.keepSign);
        this.contentLayout = footer;
        this.reissueSign = bodyContainer;
        setContainedBinding(this.reissueSign);
        this.signDaily = footerContainer;
        // keepSign and signDaily have the same type but are separate instances, so each
        // is registered on its own.
        setContainedBinding(this.signDaily);
    }

    public abstract void setViewModel(@Nullable SignPromotionViewModel viewModel);

    @NonNull
    public static SignPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // inflateInternal inflates view_sign_promotion_rule_explanation into root according to
        // attachToRoot and returns its binding, cast to this type.
        return ViewDataBinding.<SignPromotionRuleBinding>inflateInternal(inflater, R.layout.view_sign_promotion_rule_explanation, root, attachToRoot, component);
    }

  @Nullable
  public SignPromotionViewModel getViewModel() {
    return mViewModel;
  }
}
