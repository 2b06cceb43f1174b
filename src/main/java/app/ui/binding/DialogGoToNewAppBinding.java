/*
 * Holds typed references to the four views of the dialog_go_to_new_app layout and inflates that
 * layout through the data binding library. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding and passes the found views to
 * the protected constructor. Callers can then read button, title, tvContent and rootLayout
 * directly instead of searching by id. The class declares no bindable variable, so it offers view
 * access only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binding for R.layout.dialog_go_to_new_app.
 */
public abstract class DialogGoToNewAppBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView button;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  /**
   * Only subclasses can call this. The four view arguments are stored in final fields, so the
   * references cannot change after inflation.
   */
  protected DialogGoToNewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView button,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatTextView title,
      androidx.appcompat.widget.AppCompatTextView tvContent) {
    // _localFieldCount is handed to ViewDataBinding, which uses it as the number of observable
    // local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.title = title;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogGoToNewAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result matches the four-argument
    // overload when no custom component is in use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoToNewAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoToNewAppBinding>inflateInternal(inflater, R.layout.dialog_go_to_new_app, root, attachToRoot, component);
  }
}
