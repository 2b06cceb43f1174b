/*
 * Exposes the views of one personal message list row together with the MessageViewModel bound to
 * it. Rows are created through the static inflate methods, which load item_personal_msg via
 * ViewDataBinding. The row's data is supplied through setMessage, which a concrete subclass
 * implements, and getMessage returns the current model. Callers reach the check box, images, texts
 * and layouts directly through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.message.MessageViewModel;

import com.game6.in.r1.R;

public abstract class PersonalMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public MessageViewModel message;

  /**
   * Views arrive already located by the caller. Nine of them are stored as fields in the order
   * they are received, and parentLayout is only passed in.
   */
  public PersonalMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CheckBox checkBox, ConstraintLayout titleLayout,
                                   ConstraintLayout contentLayout, ConstraintLayout parentLayout,
                                   ConstraintLayout actionLayout, ImageView avatarImage,
                                   ImageView statusImage, TextView titleText, TextView contentText,
                                   TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleLayout = titleLayout;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.avatarImage = avatarImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
  }

  /**
   * Abstract, so the concrete binding decides how a new message reaches the views. A null message
   * is allowed.
   */
  public abstract void setMessage(@Nullable MessageViewModel message);

  @NonNull
  public static PersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so most callers use this three-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalMsgItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
    // Inflates item_personal_msg under root, attaching only when attachToRoot is true, and returns
    // the binding the layout's data binding setup creates.
    return ViewDataBinding.<PersonalMsgItemBinding>inflateInternal(inflater, R.layout.item_personal_msg, root, attachToRoot, component);
  }

  @Nullable
  public MessageViewModel getMessage() {
    return message;
  }
}
