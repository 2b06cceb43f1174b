/*
 * Holds direct references to the views of the item_block_chain_game_left layout, plus three
 * bindable values (a game, an item name and a category tag model) that a concrete subclass turns
 * into view content. Callers obtain an instance through one of the static inflate methods, which
 * inflate the layout and return the matching binding. They then pass data in through the abstract
 * setters and read it back through the getters, which return the stored fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.blockchain.lobby.CategoryTagType;
import bbin.mobile.data.api.lobby.BlockChainResponse;

import com.game6.in.r1.R;

public abstract class BlockChainGameItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dotText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The three bindable fields hold the latest values handed to the setters, and each getter below
   * returns one of them unchanged, so any of them is null until its setter is called with a
   * non-null value.
   */
  @Bindable
  public BlockChainResponse.Game mGame;

  @Bindable
  public String mItemName;

  @Bindable
  public CategoryTagType mModel;

  /**
   * The super call gives ViewDataBinding the binding component, the root view and the count of
   * observed fields, and each view reference is then kept in a final field so it is fixed for the
   * life of the binding.
   */
  public BlockChainGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout innerLayout, ImageView leftIcon, ImageView rightIcon,
      TextView nickText, TextView titleText, TextView dotText, TextView valueText,
      View bottomDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomDivider = bottomDivider;
    this.nickText = nickText;
    this.titleText = titleText;
    this.dotText = dotText;
    this.topDivider = topDivider;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  /**
   * The setters are abstract, so what a new value does to the views depends on the concrete
   * subclass.
   */
  public abstract void setGame(@Nullable BlockChainResponse.Game game);

  public abstract void setItemName(@Nullable String itemName);

  public abstract void setModel(@Nullable CategoryTagType model);

  @NonNull
  public static BlockChainGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so callers
    // need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockChainGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the item layout with the given inflater, adds it to root only when attachToRoot is
    // true, and returns the binding typed as this class.
    return ViewDataBinding.<BlockChainGameItemBinding>inflateInternal(inflater, R.layout.item_block_chain_game_left, root, attachToRoot, component);
  }

  @Nullable
  public BlockChainResponse.Game getGame() {
    return mGame;
  }

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  @Nullable
  public CategoryTagType getModel() {
    return mModel;
  }
}
