/*
 * Exposes four views of a loading dialog and binds an already inflated view to that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class LoadingWordsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Fields take other arguments than their names: tvMessage gets tvTitle, tvCount gets tvUnit, and
   * progressBar gets view. The clButtons and progressBar arguments are dropped.
   */
  public LoadingWordsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clButtons, ProgressBar progressBar, TextView tvTitle,
      TextView tvUnit, ProgressBar view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvMessage = tvTitle;
    this.tvCount = tvUnit;
    this.progressBar = view;
  }

  public static LoadingWordsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingWordsDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds the given view as the dialog_progress_sdk_loading_words layout with the chosen
    // component, then casts the result to this type.
    return (LoadingWordsDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_progress_sdk_loading_words);
  }
}
