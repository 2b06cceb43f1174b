/*
 * Gives access to the message dialog item's title view and to two bindable values, a message
 * string and a handler model, for layout expressions. Values go in through the abstract setters
 * that a concrete subclass implements. They come back out through the plain getters, which read
 * the public fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.game.message.GameMessageDetailHandler;

import com.game6.in.r1.R;

public abstract class GameMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * Null until it is assigned; getMessage returns whatever is stored here, unchanged.
   */
  @Bindable
  public String message;

  @Bindable
  public GameMessageDetailHandler model;

  public GameMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static GameMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_game_message_dialog. With attachToRoot false the view is not added to
    // root, which then only supplies layout parameters.
    return ViewDataBinding.<GameMessageDialogBinding>inflateInternal(inflater, R.layout.item_game_message_dialog, root, attachToRoot, component);
  }

  public abstract void setMessage(@Nullable String message);

  public abstract void setModel(@Nullable GameMessageDetailHandler model);

  @Nullable
  public String getMessage() {
    return message;
  }

  @Nullable
  public GameMessageDetailHandler getModel() {
    return model;
  }
}
