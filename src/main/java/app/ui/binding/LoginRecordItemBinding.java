/*
 * Holds the views of one login record list item and the LoginRecordItem bound to it. The static
 * inflate methods load layout_login_record_item through ViewDataBinding and return the binding the
 * data binding setup creates for it. setLoginRecord is abstract and is implemented by the concrete
 * subclass, and getLoginRecord reads the stored record back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.member.loginlog.LoginRecordItem;

import com.game6.in.r1.R;

public abstract class LoginRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView deviceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView resultText;

  @Bindable
  public LoginRecordItem loginRecord;

  /**
   * Receives every view of the layout, but only the five result text views are kept as fields for
   * callers. The layouts, the labels and the bottom line view are only passed in.
   */
  public LoginRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, ConstraintLayout layoutLoginRecord, TextView timeText,
      TextView timeLabel, TextView ipText, TextView ipLabel, TextView deviceText,
      TextView statusText, TextView resultText, TextView statusLabel, View bodyBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.ipText = ipText;
    this.deviceText = deviceText;
    this.statusText = statusText;
    this.resultText = resultText;
  }

  /**
   * Abstract, so the concrete binding decides how storing a record reaches the views. A null
   * record is allowed.
   */
  public abstract void setLoginRecord(@Nullable LoginRecordItem loginRecord);

  @NonNull
  public static LoginRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns it
    // typed as this binding.
    return ViewDataBinding.<LoginRecordItemBinding>inflateInternal(inflater, R.layout.layout_login_record_item, root, attachToRoot, component);
  }

  @Nullable
  public LoginRecordItem getLoginRecord() {
    return loginRecord;
  }
}
