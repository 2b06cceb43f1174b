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
  public final View bottomLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView type2;

  @Bindable
  public BlockChainResponse.Game mGame;

  @Bindable
  public String mItemName;

  @Bindable
  public CategoryTagType mModel;

  /**
   * innerLayout is accepted but not kept.
   */
  public BlockChainGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout innerLayout, ImageView leftIcon, ImageView type2,
      TextView titleText, TextView labelText, TextView detailText, TextView valueText,
      View bottomLine, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomLine = bottomLine;
    this.titleText = titleText;
    this.labelText = labelText;
    this.detailText = detailText;
    this.topLine = topLine;
    this.valueText = valueText;
    this.leftIcon = leftIcon;
    this.type2 = type2;
  }

  public abstract void setGame(@Nullable BlockChainResponse.Game game);

  public abstract void setItemName(@Nullable String itemName);

  public abstract void setModel(@Nullable CategoryTagType model);

  @NonNull
  public static BlockChainGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BlockChainGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type. The layout must therefore yield a binding that extends this
    // class, or the cast fails at the call site.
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
