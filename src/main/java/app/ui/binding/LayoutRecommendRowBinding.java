/*
 * Data-binding base for R.layout.layout_recommend_row, keeping the action button, container and
 * description views and a bindable title string. Both inflate overloads reach
 * ViewDataBinding.inflateInternal, and the shorter one supplies DataBindingUtil's default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public abstract class LayoutRecommendRowBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  /**
   * getTitle returns this field as stored, while setTitle is left abstract for the generated
   * subclass.
   */
  @Bindable
  public String title;

  /**
   * The end, middle and start guidelines, rowFrame and the links RecyclerView are received but
   * kept in no field, so only actionButton, container and description are reachable from this
   * binding.
   */
  public LayoutRecommendRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout container, Guideline end, Guideline middle,
      Guideline start, View rowFrame, RecyclerView links, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.description = description;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutRecommendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecommendRowBinding>inflateInternal(inflater, R.layout.layout_recommend_row, root, attachToParent, component);
  }

  @Nullable
  public String getTitle() {
    return title;
  }
}
