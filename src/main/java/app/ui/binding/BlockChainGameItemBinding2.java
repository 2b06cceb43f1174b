/*
 * Holds typed references to the views of the item_block_chain_game_right layout, plus three
 * bindable values for one list row: a name, a BlockChainResponse.Game and a CategoryTagType.
 * Callers create it through inflate, which passes that layout id to
 * ViewDataBinding.inflateInternal. The constructor then stores each view once in a final field.
 * The setters are abstract and left to a concrete subclass, and the getters only read back the
 * m-prefixed fields, which stay null until set.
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

public abstract class BlockChainGameItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    public String mName;
    @Bindable
    public BlockChainResponse.Game mGame;
    @Bindable
    public CategoryTagType mItem;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final View bottomDivider;

   @NonNull
    public final TextView dotText;
    @NonNull
    public final TextView titleText;
   @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;

    /**
     * root is both a field and a parameter name. panel_body is accepted but not stored, and
     * divider1 and divider2 become topDivider and bottomDivider.
     */
    public BlockChainGameItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , ConstraintLayout panel_body
            , ImageView image
            , ImageView rightIcon
            , TextView tv_name
            , TextView tv_time
            , TextView tv_amount
            , TextView tv_status
            , View divider1
            , View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconImage = image;
        this.rightIcon = rightIcon;
        // Field names do not follow the view names here: tv_name lands in dotText and tv_time in
        // titleText, so find a field's view in the layout through its argument, not its field
        // name.
        this.dotText = tv_name;
        this.titleText = tv_time;
        this.amountText = tv_amount;
        this.statusText = tv_status;
        this.topDivider = divider1;
        this.bottomDivider = divider2;
    }

    public abstract void setGame(@Nullable BlockChainResponse.Game game);

    public abstract void setName(@Nullable String name);

    public abstract void setItem(@Nullable CategoryTagType item);

    /**
     * Uses the library's default binding component; as with LayoutInflater, attachToRoot true with
     * a non-null root adds the inflated row to that parent.
     */
    @NonNull
    public static BlockChainGameItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BlockChainGameItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_block_chain_game_right and returns the binding for it,
        // cast to this type.
        return ViewDataBinding.<BlockChainGameItemBinding2>inflateInternal(inflater, R.layout.item_block_chain_game_right, root, attachToRoot,
                component);
    }

  @Nullable
  public BlockChainResponse.Game getGame() {
    return mGame;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public CategoryTagType getItem() {
    return mItem;
  }
}
