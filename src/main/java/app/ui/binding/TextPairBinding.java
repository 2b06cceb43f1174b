/*
 * Binds a title string and a subtitle string to two TextViews. setTitleText and setSubtitleText
 * each store a value, set bit 0x1 or 0x2, and request a rebind. executeBindings writes only the
 * text whose own bit, or the full-refresh bit 0x4, is set. dirtyFlags is read and cleared under
 * the object lock before any view is touched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding extends PanelTitleItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all three slots are found from binding tags on the views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView mboundView1;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0) { return false; }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {this.dirtyFlags = 0x4L; }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 131 (title) sets the title and 126 (subTitle) the subtitle. Other ids return false, and a
        // non-String value throws ClassCastException.
        if(131 == variableId) {
            this.setTitleText((String) variable);
        }
        else if(126 == variableId) {
            this.setSubtitleText((String) variable);
        }
        else { variableSet = false; }
        return variableSet;
    }

    public TextPairBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextPairBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0],(TextView)bindings[1]);
        this.rootLayout.setTag(null);
        // Slot 2 is not passed to the superclass, so it is kept here as mboundView1.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }

    // flag 0x1: titleText, flag 0x2: subtitleText, flag 0x4: invalidate all
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        long dirtyFlagsAllBinds;
        synchronized(this) {
            dirtyFlagsAllBinds = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String     title      = this.mTitleText;
        String     subtitle   = this.mSubtitleText;

        // Example: after only setSubtitleText("Today") the snapshot is 0x2. Mask 0x5 misses, so
        // the title is left alone, while 0x6 matches and mboundView1 shows "Today". The
        // constructor's 0x4 matches both masks.
        if((dirtyFlagsAllBinds & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if((dirtyFlagsAllBinds & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setTitleText(@Nullable final String title){
        this.mTitleText = title;
        // Only the title bit is set, so the next pass leaves the subtitle view as it is.
        synchronized(this) { this.dirtyFlags |= 0x1L; }
        super.notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable final String subtitle){
        this.mSubtitleText = subtitle;
        // Only the subtitle bit is set, so the next pass leaves titleView as it is.
        synchronized(this) { this.dirtyFlags |= 0x2L; }
        super.notifyPropertyChanged(126);
        super.requestRebind();
    }
}
