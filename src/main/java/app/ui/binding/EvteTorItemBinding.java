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

/**
 * Holds the close button, image and two text views of the golden egg dialog item.
 */
public abstract class EvteTorItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgMag;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  public EvteTorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageView imgMag, TextView txtMsg, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgMag = imgMag;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  /**
   * Uses the default binding component. Root may be null when attachToRoot is false.
   */
  @NonNull
  public static EvteTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EvteTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates item_golden_egg_dialog.
    return ViewDataBinding.<EvteTorItemBinding>inflateInternal(inflater, R.layout.item_golden_egg_dialog, root, attachToRoot, component);
  }
}
