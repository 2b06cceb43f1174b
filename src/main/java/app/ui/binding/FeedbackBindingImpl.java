/*
 * Binds the feedback form layout, whose inner linear layout includes a nested image-upload item
 * binding. The constructor maps eight slots and passes the form views to the superclass. It keeps
 * the scroll root, the inner layout and the nested binding, and registers that binding as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the nested binding, so the included item is invalidated, checked, observed and executed
 * together with the parent.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class FeedbackBindingImpl extends SpinnerFormBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The included layout sits inside slot 1, the inner linear layout, and its binding is
        // placed in slot 2. Eight is the total slot count, which is also passed to mapBindings.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1
            , new String[] {"item_uploading_image"}
            , new int[] {2}
            , new int[] {R.layout.item_uploading_image});
        // Views found by id take slots 3 to 7, after the root, the inner layout and the included
        // binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.spTopicType, 3);
        viewIdMap.put(R.id.etSubTitle, 4);
        viewIdMap.put(R.id.etContent, 5);
        viewIdMap.put(R.id.llChooseImg, 6);
        viewIdMap.put(R.id.btnConfirm, 7);
    }
    @NonNull
    public final android.widget.ScrollView scrollRoot;
    @NonNull
    public final android.widget.LinearLayout innerLayout;
    @Nullable
    public final ItemUploadingImageBinding uploadImageItem;
    // Bit mask of bindings waiting to be executed
    public long dirtyFlags = -1L;

    public FeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[3]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.uploadImageItem = (ItemUploadingImageBinding) bindings[2];
        // Registers the nested binding as a child, so the base class treats it as part of this
        // binding.
        setContainedBinding(this.uploadImageItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The included item keeps its own dirty flags, so it must be invalidated separately or its
        // bindings would not rerun.
        uploadImageItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, even when this binding's own flags are
        // clear.
        if (uploadImageItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((bbin.mobile.viewmodel.member.feedback.FeedBackSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable bbin.mobile.viewmodel.member.feedback.FeedBackSendViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle as the parent.
        uploadImageItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings after this binding's own flags have been
        // cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(uploadImageItem);
    }
}
