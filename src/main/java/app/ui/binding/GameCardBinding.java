/*
 * Binds one game card item from three inputs: a game, a category tag model and an item name. They
 * drive a game icon, a nickname text, a map-name title and a category tag label. Each setter
 * stores its value, ORs one dirty bit, notifies observers and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose inputs changed. Bit
 * 0x8 is the full-refresh bit that invalidateAll sets, and the constructor calls it so the first
 * pass writes every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.blockchain.lobby.CategoryTagType;

import bbin.mobile.data.api.lobby.BlockChainResponse;

public class GameCardBinding extends BlockChainGameItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Gives untagged views their slots 5 to 9 in the bindings array, after the tagged slots 0 to
     * 4, so the size 10 passed to mapBindings must stay above the highest slot.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        VIEW_IDS.put(com.game6.in.r1.R.id.vBg, 5);
        VIEW_IDS.put(com.game6.in.r1.R.id.vFg, 6);
        VIEW_IDS.put(com.game6.in.r1.R.id.ivTopRight, 7);
        VIEW_IDS.put(com.game6.in.r1.R.id.clTags, 8);
        VIEW_IDS.put(com.game6.in.r1.R.id.tvGameName, 9);
    }

    /**
     * Pending-change bits: 0x1 game, 0x2 model, 0x4 item name, 0x8 full refresh; every bit is set
     * until the constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;

    // ===========================================================
    // Constructors
    // ===========================================================
    public GameCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    public GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast decides which slot fills which superclass view field, so a change to the slot
        // numbers in VIEW_IDS or the layout must be matched here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (View) bindings[6]
            );
        // Clears the lookup tags of the tagged views, then setRootTag attaches this binding to the
        // root view so it can be found from that view later.
        rootLayout.setTag(null);
        this.leftIcon.setTag(null);
        this.nickText.setTag(null);
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ===========================================================
    // Methods
    // ===========================================================

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, because every mask tested in executeBindings includes 0x8, so
        // pending single bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter; an unknown id returns false and
        // changes nothing, and a value of the wrong type fails at the cast.
        if (14 == variableId) {
            setGame((BlockChainResponse.Game) variable);
        }
        else if (18 == variableId) {
            setModel((CategoryTagType) variable);
        }
        else if (45 == variableId) {
            setItemName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable BlockChainResponse.Game game) {
        this.mGame = game;
        synchronized(this) {
            // Bits add up across setter calls until executeBindings clears them, so several
            // setters called before the pass runs are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable CategoryTagType model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItemName(@Nullable String itemName) {
        this.mItemName = itemName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags as one step under the lock, so a setter running at the same
        // time either lands in this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueString = null;
        java.lang.String titleTextGameNickName = null;
        app.blockchain.lobby.CategoryTagType model = this.mModel;
        bbin.mobile.data.api.lobby.BlockChainResponse.Game game = this.mGame;
        java.lang.String itemName = this.mItemName;
        // Mask 0xb is game, model and full refresh. For example, after only setModel the flags are
        // 0x2, so the game kind is read and the tag is rebound. The icon and nickname branches are
        // skipped because 0x2 & 0xc and 0x2 & 0x9 are zero.
        if ((dirtyFlags & 0xbL) != 0) {
            if (game != null) {
                // read game.gameKind
                valueString = game.getGameKind();
            }
        }
        // The icon reloads only on an item-name change or a full refresh; a null item name is
        // passed straight to loadGameIcon.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.loadGameIcon(this.leftIcon, itemName);
        }
        // With a null game the nickname text is set to null and bindGameMapName receives null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (game != null) {
                // read game.nickName
                titleTextGameNickName = game.getNickName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, titleTextGameNickName);
            app.switchmap.GameBindingAdapters.bindGameMapName(this.titleText, game);
        }
        // valueString stays null when game is null, and bindCategoryTag then gets only the model
        // to work with.
        if ((dirtyFlags & 0xbL) != 0) {
            app.switchmap.GameBindingAdapters.bindCategoryTag(this.valueText, valueString, model);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
