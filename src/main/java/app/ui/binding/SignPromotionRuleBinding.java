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

/**
 * Abstract binding for view_sign_promotion_rule_explanation. It nests three included layout
 * bindings around a content LinearLayout.
 */
public abstract class SignPromotionRuleBinding extends ViewDataBinding {
    @NonNull
    public final MemberCardBinding headerBinding;

    @NonNull
    public final StatusBinding bodyBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MemberCardBinding footerBinding;

    @Bindable
    public SignPromotionViewModel mViewModel;

    public SignPromotionRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout root, MemberCardBinding headerBinding, LinearLayout contentLayout, StatusBinding bodyBinding, MemberCardBinding footerBinding, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Registers each included binding as contained by this one. A rebind requested by the
        // included binding is then forwarded to this parent.
        setContainedBinding(this.headerBinding);
        this.contentLayout = contentLayout;
        this.bodyBinding = bodyBinding;
        setContainedBinding(this.bodyBinding);
        this.footerBinding = footerBinding;
        // headerBinding and footerBinding have the same type but are separate instances, so each
        // is registered on its own.
        setContainedBinding(this.footerBinding);
    }

    public abstract void setViewModel(@Nullable SignPromotionViewModel viewModel);

    @NonNull
    public static SignPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SignPromotionRuleBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        // The deprecated overload lets a caller pass an explicit binding component instead of the
        // default one.
        return ViewDataBinding.<SignPromotionRuleBinding>inflateInternal(inflater, R.layout.view_sign_promotion_rule_explanation, root, attachToRoot, component);
    }

  @Nullable
  public SignPromotionViewModel getViewModel() {
    return mViewModel;
  }
}
