/*
 * Declares the binding for one match row of item_epoints_match. inflate builds it from the layout,
 * the constructor keeps four views, and the Match shown is held in the bindable match field.
 * setMatch is left to the concrete subclass; getMatch only returns the stored field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.api.deposit.Match;

import com.game6.in.r1.R;

public abstract class EpointsMatchItemBinding extends ViewDataBinding {
    @Bindable
    public Match match;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvCopy;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView tvWatch;

    @NonNull
    public static EpointsMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EpointsMatchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only while item_epoints_match is bound to this type.
        return (EpointsMatchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_epoints_match, viewGroup, z, obj);
    }

    /**
     * Three AppCompatTextView parameters follow rootLayout. Their order decides which view becomes
     * tvCopy, amountText and tvWatch.
     */
    public EpointsMatchItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, AppCompatTextView tvCopy, AppCompatTextView amountText, AppCompatTextView tvWatch) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tvCopy = tvCopy;
        this.amountText = amountText;
        this.tvWatch = tvWatch;
    }

    /**
     * The subclass implements this; the field it sets is what getMatch returns.
     */
    public abstract void setMatch(@Nullable Match match);

  @Nullable
  public Match getMatch() {
    // Returns null until a Match has been stored.
    return match;
  }
}
