/*
 * Abstract binding for a list item layout with a root ConstraintLayout, two ImageViews and two
 * TextViews, plus four @Bindable string slots. Callers create it through inflate, which inflates
 * R.layout.item_casino_game with ViewDataBinding.inflateInternal and casts the result to this
 * type. Values go in through the abstract setters, which a concrete subclass implements. They come
 * back out through the getters, which return the stored m-fields unchanged.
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

public abstract class CasinoGameBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;
    /**
     * The four string slots start null and stay null until a setter implementation assigns them.
     */
    @Bindable
    public String mTitleText;
    @Bindable
    public String mSubtitleText;
    @Bindable
    public String mAmountText;
    @Bindable
    public String mButtonText;

    public CasinoGameBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconImage, ImageView arrowImage, TextView nameText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    /**
     * Delegates to the four-argument overload using DataBindingUtil's default component, which is
     * null when none has been set. attachToRoot follows LayoutInflater rules, so it has no effect
     * when root is null.
     */
    @NonNull
    public static CasinoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the layout resource is bound to a class that does not
     * extend CasinoGameBinding.
     */
    @Deprecated
    @NonNull
    public static CasinoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CasinoGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_casino_game, root, attachToRoot, bindingComponent);
    }

    /**
     * The abstract setters are the write path. The getters below only read the m-fields, so each
     * getter returns null until its field has been assigned.
     */
    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setAmountText(@Nullable String amountText);

    public abstract void setButtonText(@Nullable String buttonText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @Nullable
  public String getSubtitleText() {
    return mSubtitleText;
  }

  @Nullable
  public String getAmountText() {
    return mAmountText;
  }

  @Nullable
  public String getButtonText() {
    return mButtonText;
  }
}
