/*
 * Abstract data-binding base for a layout with an ImageView and a RecyclerView, plus a bindable
 * MyReplyViewModel slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bbin.mobile.viewmodel.member.message.MyReplyViewModel;

/**
 * Keeps imageView and rvReply as passed in. mViewModel is the bindable MyReplyViewModel for
 * this layout.
 */
public abstract class MyReplyBinding extends ViewDataBinding {
  @Bindable
  public MyReplyViewModel mViewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView rvReply;

  /**
   * Callers must pass both views non-null and in this order; they are stored without checks after
   * ViewDataBinding has set up the root.
   */
  public MyReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView rvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rvReply = rvReply;
  }
}
