/*
 * Holds typed references to the container and list views of the item_block_chain_tables layout,
 * and can inflate that layout into such a holder. The three-argument inflate passes the default
 * binding component to the four-argument one, which hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

public abstract class BlockChainTablesItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The title layout is accepted but not kept, so only cl and recyclerView are reachable. _root is
   * the layout's root view, handed to the base class.
   */
  public BlockChainTablesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout title, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BlockChainTablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockChainTablesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the
    // returned view stays detached.
    return ViewDataBinding.<BlockChainTablesItemBinding>inflateInternal(inflater, R.layout.item_block_chain_tables, root, attachToRoot, component);
  }
}
