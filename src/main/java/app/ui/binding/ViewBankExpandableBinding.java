/*
 * Abstract binding for the view_bank_expandable layout. It keeps a ToggleButton, the root
 * ConstraintLayout and a RecyclerView passed in by a concrete subclass, and the static inflate
 * methods create the layout and cast it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public abstract class ViewBankExpandableBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton toggleExpand;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerBanks;

  public ViewBankExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleExpand, ConstraintLayout layoutRoot, RecyclerView recyclerBanks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleExpand = toggleExpand;
    this.layoutRoot = layoutRoot;
    // The views are stored as given, and each field takes the argument of the same name.
    this.recyclerBanks = recyclerBanks;
  }

  @NonNull
  public static ViewBankExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that supplies the default component, while the deprecated four-argument
    // form does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBankExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, and the cast requires that class
    // to extend this type.
    return (ViewBankExpandableBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bank_expandable, root, attachToRoot, component);
  }
}
