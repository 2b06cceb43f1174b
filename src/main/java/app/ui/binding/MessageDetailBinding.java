/*
 * Binds a message detail screen with a toolbar and footer buttons, and no view reads data.
 * mapBindings fills fourteen slots, with slot 0 as the root ConstraintLayout and slots 1 to 13
 * mapped from viewIds. All fourteen slots are passed in order to the ToolbarBinding2 parent. The
 * dirty flag set by invalidateAll only shows whether the scheduled pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bbin.mobile.viewmodel.member.message.MessageDetailViewModel;

import com.game6.in.r1.R;
import com.google.android.material.appbar.AppBarLayout;

public class MessageDetailBinding extends ToolbarBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    public void setMessageModel(@Nullable MessageDetailViewModel messageDetailViewModel) {
    }

    public MessageDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Fourteen slots: slot 0 is found by its tag, and the other thirteen come from the
        // id-to-slot map built in the static block.
        this(component, root, mapBindings(component, root, 14, includes, viewIds));
    }

    public MessageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the slot numbers in viewIds. For example, btnLast is slot 11
        // and btnNext slot 13, and these are the second and third arguments.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Button) bindings[11], (Button) bindings[13], (Button) bindings[12], (Button) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[5], (LinearLayout) bindings[10], (Toolbar) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[9]);
        this.mDirtyFlags = -1;
        // Removes the binding tag from the view after mapping, so the tag no longer refers to this
        // layout.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a pass as due. executeBindings clears it without updating any view, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 73 is taken and passed to setMessageModel. Any other id returns false.
        if (73 == variableId) {
            setMessageModel((MessageDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // The thirteen entries cover slots 1 to 13. The root uses slot 0 and is found by its tag,
        // so it has no entry here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appbarLayout, 1);
        viewIds.put(R.id.tlMain, 2);
        viewIds.put(R.id.btnToolbarBack, 3);
        viewIds.put(R.id.tvTitle, 4);
        viewIds.put(R.id.ivRemove, 5);
        viewIds.put(R.id.tvSubject, 6);
        viewIds.put(R.id.tvContent, 7);
        viewIds.put(R.id.tvMessageDate, 8);
        viewIds.put(R.id.vLine, 9);
        viewIds.put(R.id.llFooterTools, 10);
        viewIds.put(R.id.btnLast, 11);
        viewIds.put(R.id.btnReply, 12);
        viewIds.put(R.id.btnNext, 13);
    }
}
