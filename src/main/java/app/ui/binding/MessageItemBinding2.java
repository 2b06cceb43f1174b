/*
 * Binds item_message, exposing the message text view and the content text view and one bindable
 * UserNewsEntity. Callers inflate the layout, pass the entity through setUserNewsEntity, which a
 * concrete subclass implements, and read it back with getUserNewsEntity.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.data.source.local.message.UserNewsEntity;

import com.game6.in.r1.R;

public abstract class MessageItemBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView contentText;

  @Bindable
  public UserNewsEntity userNewsEntity;

  public MessageItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout imageRelativeLayout, TextView tvMessageContent,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessageContent = tvMessageContent;
    this.contentText = contentText;
  }

  @NonNull
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, which is the usual way to inflate.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // This deprecated overload lets callers pass their own binding component, typed as Object, and
    // casts the inflated binding to this type.
    return ViewDataBinding.<MessageItemBinding2>inflateInternal(inflater, R.layout.item_message, parent, attachToParent, component);
  }

  public abstract void setUserNewsEntity(@Nullable UserNewsEntity userNewsEntity);

  @Nullable
  public UserNewsEntity getUserNewsEntity() {
    return userNewsEntity;
  }
}
