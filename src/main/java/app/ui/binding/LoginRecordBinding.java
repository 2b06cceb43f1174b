/*
 * Binds one login record row. The static table places seven unbound views in slots 5 to 11, and
 * mapBindings fills a twelve-slot array in which slots 1 to 4 hold the four text views that show
 * record data. setLoginRecord stores the item, sets dirty bit 1, notifies property id 67 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when bit 1 or
 * 2 is set, copies four strings from the record into those text views. setVariable routes id 67 to
 * setLoginRecord and rejects every other id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.member.loginlog.LoginRecordItem;

import com.game6.in.r1.R;

public class LoginRecordBinding extends LoginRecordItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are absent from this table; those are the data-bound text views, which
        // mapBindings locates by their binding tags instead.
        sViewsWithIds.put(R.id.clLeft, 5);
        sViewsWithIds.put(R.id.tvLoginTimeTxt, 6);
        sViewsWithIds.put(R.id.tvLoginSourceTxt, 7);
        sViewsWithIds.put(R.id.tvBrandTxt, 8);
        sViewsWithIds.put(R.id.tvDeviceNameTxt, 9);
        sViewsWithIds.put(R.id.clRight, 10);
        sViewsWithIds.put(R.id.vDivider, 11);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 sets all bits, so a binding is pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public LoginRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot index, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public LoginRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the two side layouts
        // from slots 5 and 10 come first, then the text views, and the divider from slot 11 comes
        // last.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[10],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.view.View) bindings[11]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The four data-bound text views have their tags cleared like the root; the views listed
        // in the static table keep theirs.
        this.timeText.setTag(null);
        this.ipText.setTag(null);
        this.deviceText.setTag(null);
        this.resultText.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first pass writes the texts even if no record has been set
        // yet.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same id 67 is passed to notifyPropertyChanged in setLoginRecord.
        if (67 == variableId) {
            setLoginRecord((LoginRecordItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String loginSource = null;
        String loginBrand = null;
        String loginStrDate = null;
        String loginName = null;

        // The field is read once, so the whole pass works on one record even if the setter
        // replaces it meanwhile.
        LoginRecordItem record = this.loginRecord;

        // Mask 3 covers bit 1 from setLoginRecord and bit 2 from invalidateAll. Example: after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so the texts refresh.
        if ((dirtyFlags & 3) != 0) {

            // With a null record all four strings stay null, so the text views end up showing no
            // text.
            if (record != null) {
                loginSource = record.getLoginSource();
                loginBrand = record.getLoginBrand();
                loginStrDate = record.getLoginStrDate();
                loginName = record.getLoginName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text has the same
            // contents as the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, loginBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ipText, loginName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceText, loginSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, loginStrDate);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is a bit that the mask 3 in executeBindings accepts, so the next pass
            // refreshes every text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setLoginRecord(@Nullable LoginRecordItem loginRecordItem) {
        this.loginRecord = loginRecordItem;
        synchronized (this) {
            // OR keeps any bits that are already pending.
            mDirtyFlags |= 1;
        }
        // Observers of property 67 are told before the rebind is requested.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

}
