/*
 * Keeps four views of a loading layout: an icon, a progress bar, a message text and a retry text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRetry;

  /**
   * The tvTitle argument is accepted but not kept, so no field reaches that view.
   */
  public LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ProgressBar progressBar, TextView tvMessage, TextView tvRetry,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvRetry = tvRetry;
  }
}
