/*
 * Holds the views of a record list screen: a RecyclerView, an empty-state text and a message count
 * text. A screen can switch between the list and the empty view and update the count through these
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView regMsgCount;

  /**
   * The summarySection layout is passed in but not stored, and the other three views keep their
   * parameter names as field names.
   */
  public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout summarySection, RecyclerView list, TextView emptyView,
      TextView regMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.list = list;
    this.regMsgCount = regMsgCount;
  }
}
