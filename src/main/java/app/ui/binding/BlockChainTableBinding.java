/*
 * Holds the three named views of the block-chain table item layout and inflates that layout
 * through the data binding library. The short inflate overload forwards to the deprecated
 * four-argument one with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

public abstract class BlockChainTableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tableText;

  /**
   * Subclasses pass in the views already found in the inflated layout, and the base constructor
   * runs before the fields are stored.
   */
  public BlockChainTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout contentLayout, TextView tableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tableText = tableText;
  }

  @NonNull
  public static BlockChainTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlockChainTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_block_chain_table and returns the binding built for
    // it, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<BlockChainTableBinding>inflateInternal(inflater, R.layout.item_block_chain_table, root, attachToRoot, component);
  }
}
