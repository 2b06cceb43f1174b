package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for a layout with a RecyclerView, a title, an icon and two buttons. It declares no
 * bindable variables, so there are no setters.
 */
public abstract class RecyclerLayoutBinding extends ViewDataBinding {

  @NonNull public final Button btnFirst;
  @NonNull public final Button btnSecond;
  @NonNull public final ConstraintLayout clRoot;
  @NonNull public final ImageView ivIcon;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvContent;

  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirst, Button btnSecond, ConstraintLayout clRoot, ConstraintLayout layoutTop,
      ImageView ivIcon, RecyclerView recyclerView, TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }
}
