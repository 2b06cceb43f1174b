/*
 * Binds the item_golden_egg_dialog layout, keeping a button, a background image and two text
 * views, and can inflate that layout itself. Callers normally use the three-argument inflate,
 * which forwards to the four-argument form with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class EvteTorItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo2Page;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  /**
   * Every argument is stored. The two TextViews share a type, so content and date map to tvContent
   * and tvDate only by their position.
   */
  public EvteTorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGo2Page, ImageView imgBg, TextView tvContent, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo2Page = btnGo2Page;
    this.imgBg = imgBg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @NonNull
  public static EvteTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvteTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload takes an explicit binding component in place of the default one.
    return ViewDataBinding.<EvteTorItemBinding>inflateInternal(inflater, R.layout.item_golden_egg_dialog, root, attachToRoot, component);
  }
}
