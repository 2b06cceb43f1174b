/*
 * Binds a form of fifteen views: an app bar with toolbar, back button and title, text labels, an
 * edit field, a row of images, and two buttons. mapBindings resolves every view and the
 * constructor passes them to the superclass. The binding has no expressions, so invalidateAll only
 * marks it dirty and executeBindings only clears the flags. The one accepted variable, id 75, goes
 * to a setter that stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.message.MessageReplyViewModel;

import com.game6.in.r1.R;

public class MessageReplyBinding extends EditFormToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Fourteen views are found by id into slots 1 to 14. Slot 0, the root layout, has no
        // entry, which is why mapBindings is asked for 15 slots.
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.tlMain, 2);
        sViewsWithIds.put(R.id.btnToolbarBack, 3);
        sViewsWithIds.put(R.id.tvTitleBar, 4);
        sViewsWithIds.put(R.id.ivRemove, 5);
        sViewsWithIds.put(R.id.tvStarTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubject, 8);
        sViewsWithIds.put(R.id.tvStarContent, 9);
        sViewsWithIds.put(R.id.tvContent, 10);
        sViewsWithIds.put(R.id.etContent, 11);
        sViewsWithIds.put(R.id.llChooseImg, 12);
        sViewsWithIds.put(R.id.btnCancel, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
    }

    public long mDirtyFlags = -1;


    public MessageReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds
        ));
    }

    public MessageReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so each cast
        // must match the type of the view at the slot it reads. A mismatch throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.Button) bindings[13]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.EditText) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]);
        // The root is the one view located without an id entry, and its tag is cleared after
        // lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the initial all-ones value, 0x2 is the only flag this binding ever sets,
            // so any non-zero value means one pending pass.
            mDirtyFlags = 0x2L;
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
        // Any other id returns false, letting the caller know this binding does not take that
        // variable.
        if (75 == variableId) {
            setMessageReplyModel((MessageReplyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessageReplyModel(@Nullable MessageReplyViewModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
