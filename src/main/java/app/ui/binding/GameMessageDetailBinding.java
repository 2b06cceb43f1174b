/*
 * Connects a layout holding a root RelativeLayout, a clickable image and a RecyclerView to a
 * GameMessageDetailHandler, whose onDetailClick runs when the image is tapped. The handler arrives
 * through setVariable or setDetailHandler, and the image's listener is attached in the first
 * executeBindings pass after invalidateAll. Clicks go through mCallback to onPositionClick, which
 * reads the handler at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.viewmodel.game.message.GameMessageDetailHandler;

public class GameMessageDetailBinding extends ImageListBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a new handler and 0x2 a full refresh; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes =null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2; slot 1, the image, is found by its
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(com.game6.in.r1.R.id.rvGameMessageDetail, 2);
    }

    public GameMessageDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GameMessageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no local fields are observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Position 1 comes back to onPositionClick, which ignores it.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 139 is the only accepted variable id, and it matches the id that setDetailHandler passes
        // to notifyPropertyChanged.
        if (139 == variableId) {
            setDetailHandler((GameMessageDetailHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetailHandler(@Nullable GameMessageDetailHandler DetailHandler) {
        // The handler is stored in item and read only at click time, so the pass scheduled by bit
        // 0x1 leaves every view unchanged.
        this.item = DetailHandler;
        synchronized (this) {
            mDirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches the listener; a new handler needs no reattachment
        // because onPositionClick looks it up on each click.
        if ((dirtyFlags & 0x02l) != 0) {
            this.imageView.setOnClickListener(mCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callBack) {
        GameMessageDetailHandler detailHandler = this.item;
        if ((detailHandler != null) != false) {
            detailHandler.onDetailClick();
        }
    }
}
