/*
 * Binds one row of the item_game_message layout: a single message TextView plus two bindable
 * values, a GameMessageTabViewModel user and an ArrayList of message strings. inflate creates the
 * row, a concrete subclass implements setUser and setMessages, and the getters return whatever
 * mUser and mMessages hold, which is null until set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.game.message.GameMessageTabViewModel;

import com.game6.in.r1.R;

import java.util.ArrayList;

public abstract class GameMessageItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @Bindable
    public GameMessageTabViewModel mUser;
    @Bindable
    public ArrayList<String> mMessages;

    public GameMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView tv_message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = tv_message;
    }

    public abstract void setUser(@Nullable GameMessageTabViewModel user);

    public abstract void setMessages(@Nullable ArrayList<String> messages);

    /**
     * Delegates with DataBindingUtil.getDefaultComponent(), so any binding adapters come from the
     * app-wide default component.
     */
    @NonNull
    public static GameMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that takes an explicit component; it is the one place the
        // item_game_message layout id is named.
        return ViewDataBinding.<GameMessageItemBinding>inflateInternal(inflater, R.layout.item_game_message, root, attachToRoot, component);
    }

  @Nullable
  public GameMessageTabViewModel getUser() {
    return mUser;
  }

  @Nullable
  public ArrayList<String> getMessages() {
    return mMessages;
  }
}
