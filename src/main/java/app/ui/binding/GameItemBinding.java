/*
 * Fills one game list row from three values: a game, a name string and a category item. Each
 * setter stores its value, sets its own bit in a dirty mask and asks for a rebind. executeBindings
 * later reads the mask once to choose which views to refresh. It writes the game's name and
 * nickname into two text views and passes the name string to the shared icon loader. Bit 0x8 means
 * a full refresh; invalidateAll sets it, and the constructor calls invalidateAll so the first pass
 * fills every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdapters;
import app.blockchain.lobby.CategoryTagType;
import bbin.mobile.data.api.lobby.BlockChainResponse;

import com.game6.in.r1.R;

/**
 * Binds item_block_chain_game_right: each view is found by its id.
 */
public class GameItemBinding extends BlockChainGameItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id's number is its slot in the array that mapBindings fills. The private
        // constructor casts slots 2 to 10 by these same positions, so a number changed here
        // without changing the matching cast puts the wrong view in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_body, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.logoImage, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.divider2, 10);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is the game, 0x2 the name, 0x4 the item and 0x8 a full refresh. The setters,
     * invalidateAll and executeBindings change the mask only under the binding's own lock.
     */
    private long mDirtyFlags = -1L;

    public GameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: the root layout at slot 0 and the ids in the table at their
        // mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that data binding used to find this view while mapping the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the mask rather than OR-ing into it. Bit 0x8 matches both masks tested
            // in executeBindings, so every view is rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a value by its generated variable id. Any other id leaves all fields untouched
        // and returns false, which tells the caller this layout has no such variable.
        if (14 == variableId) {
            setGame((BlockChainResponse.Game) variable);
        } else if (45 == variableId) {
            setName((String) variable);
        } else if (18 == variableId) {
            setItem((CategoryTagType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and zeroed in one locked step. A setter that runs after this point sets
        // its bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlockChainResponse.Game game = this.mGame;
        String name = this.mName;
        CategoryTagType item = this.mItem;
        // Mask 0xf matches any of the four bits, so a change to the game, the name or the item
        // rewrites both texts. A null game writes null into both views.
        if ((dirtyFlags & 0xfL) != 0) {
            String gameName = game != null ? game.getGameName() : null;
            TextViewBindingAdapter.setText(this.dotText, gameName);
            TextViewBindingAdapter.setText(this.titleText, game != null ? game.getNickName() : null);
        }
        // The holder hands the game's picture as the name.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.loadGameIcon(this.iconImage, name);
        }
    }

    @Override
    public void setGame(@Nullable BlockChainResponse.Game game) {
        this.mGame = game;
        // Adds only the game bit, notifies listeners of property 14 and schedules a rebind; the
        // views change on the next pass, not inside this call.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        this.mName = name;
        // Adds the name bit. This bit falls in both masks, so the next pass reloads the icon and
        // also rewrites the two game texts.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable CategoryTagType item) {
        this.mItem = item;
        // Adds the item bit. This bit is only in mask 0xf, so the next pass rewrites the game
        // texts but does not touch the icon.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
