/*
 * Holds the views of one feedback-detail list row: a content column, second and third rows, and
 * text views for the message, the sender name and the send time. The static inflate methods create
 * the row from the item_feedback_detail layout and return this binding, so an adapter can inflate
 * a row and fill its text views through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class FeedbackDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TextView tvMsgFeedBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendTime;

  /**
   * The rlItem scroll view is passed in but is not kept as a field, while the three layouts and
   * three text views are kept in final fields.
   */
  public FeedbackDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, LinearLayout secondRow, LinearLayout thirdRow,
      HorizontalScrollView rlItem, TextView tvMsgFeedBack, TextView tvName, TextView tvSendTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.tvMsgFeedBack = tvMsgFeedBack;
    this.tvName = tvName;
    this.tvSendTime = tvSendTime;
  }

  @NonNull
  public static FeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers supply only the inflater, the parent and
    // the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the parent is used only for layout
    // parameters, as in LayoutInflater, and the caller must add the row view itself.
    return ViewDataBinding.<FeedbackDetailItemBinding>inflateInternal(inflater, R.layout.item_feedback_detail, root, attachToRoot, component);
  }
}
