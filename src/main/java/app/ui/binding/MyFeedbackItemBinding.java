/*
 * Holds the views of one row in a feedback list: a root layout plus text views for the reply
 * count, the content, the date, the reply label and the status. The static inflate methods build
 * the row from the item_my_feedback layout, and an adapter fills the text views through the
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class MyFeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView replyLabel;

  @NonNull
  public final TextView statusText;

  /**
   * The topRow and bottomRow layouts are passed in but are not kept, while the root layout and the
   * five text views are stored in final fields.
   */
  public MyFeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout topRow, LinearLayout bottomRow,
      TextView replyCount, TextView contentText, TextView dateText, TextView replyLabel,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.replyCount = replyCount;
    this.contentText = contentText;
    this.dateText = dateText;
    this.replyLabel = replyLabel;
    this.statusText = statusText;
  }

  @NonNull
  public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, the usual entry point for an adapter
    // creating a row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as this class, whose concrete type is decided by DataBindingUtil's
    // mapping for item_my_feedback.
    return ViewDataBinding.<MyFeedbackItemBinding>inflateInternal(inflater, R.layout.item_my_feedback, root, attachToRoot, component);
  }
}
