/*
 * Attaches the reply-detail screen's view tree to RecyclerListBinding3. The constructor maps
 * twelve slots and passes eleven views to the superclass: a send Button, a ConstraintLayout, the
 * EditText, an ImageView, three LinearLayouts, the RecyclerView, two TextViews and a plain View.
 * It keeps the root LinearLayout itself and marks the binding dirty with invalidateAll, so the
 * first pass clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.game6.in.r1.R;

/**
 * Binds fragment_my_reply_details: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class MyReplyDetailBinding extends RecyclerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the order of the casts in the private constructor; changing one
        // without the other hands the wrong view, or a wrong type, to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnSend, 1);
        sViewsWithIds.put(R.id.clAll, 2);
        sViewsWithIds.put(R.id.etAsk, 3);
        sViewsWithIds.put(R.id.ivUploadImg, 4);
        sViewsWithIds.put(R.id.llChooseImg, 5);
        sViewsWithIds.put(R.id.llInput, 6);
        sViewsWithIds.put(R.id.llSendMaker, 7);
        sViewsWithIds.put(R.id.rvDetail, 8);
        sViewsWithIds.put(R.id.tvCloseMsg, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.vLine, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MyReplyDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MyReplyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
        );
        // Slot 0 is the root, which is never among the mapped ids.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since the layout declares no variables.
            mDirtyFlags = 1L;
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
        // Every id is rejected, so values passed in are ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
