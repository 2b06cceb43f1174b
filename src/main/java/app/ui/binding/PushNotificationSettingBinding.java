/*
 * Finds the twenty-two id'd views of the push notification settings screen and hands them to the
 * superclass, which exposes them as fields; no data is written to any of them. The constructor
 * fills slots 1 to 22 from the ids and slot 0 with the root LinearLayout, then sets the dirty flag
 * and requests a bind. hasPendingBindings turns false after that first pass and stays false,
 * because setVariable accepts no id and no observable field is registered.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Binds fragment_push_notification_setting: each view is found by its id. The layout declares no variables, so
 * binding only clears the dirty flag.
 */
public class PushNotificationSettingBinding extends SettingsSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must line up with the constructor's cast. clAccount through clSound fill slots
        // 1 to 5 as ConstraintLayouts, the four switches fill slots 7 to 10, and the radio group
        // takes slot 14.
        sViewsWithIds.put(R.id.clAccount, 1);
        sViewsWithIds.put(R.id.clAll, 2);
        sViewsWithIds.put(R.id.clOffer, 3);
        sViewsWithIds.put(R.id.clPush, 4);
        sViewsWithIds.put(R.id.clSound, 5);
        sViewsWithIds.put(R.id.cundle, 6);
        sViewsWithIds.put(R.id.pushAccSwitch, 7);
        sViewsWithIds.put(R.id.pushOfferSwitch, 8);
        sViewsWithIds.put(R.id.pushPersonSwitch, 9);
        sViewsWithIds.put(R.id.pushSwitch, 10);
        sViewsWithIds.put(R.id.rbAll, 11);
        sViewsWithIds.put(R.id.rbNoshow, 12);
        sViewsWithIds.put(R.id.rbSimple, 13);
        sViewsWithIds.put(R.id.rbTypeGroup, 14);
        sViewsWithIds.put(R.id.tvAccount, 15);
        sViewsWithIds.put(R.id.tvPushAccount, 16);
        sViewsWithIds.put(R.id.tvPushContent, 17);
        sViewsWithIds.put(R.id.tvGeneric, 18);
        sViewsWithIds.put(R.id.tvLanguage, 19);
        sViewsWithIds.put(R.id.tvShake, 20);
        sViewsWithIds.put(R.id.tvSound, 21);
        sViewsWithIds.put(R.id.tvTitle, 22);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Only one bit is used, and invalidateAll sets it; the starting -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public PushNotificationSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are needed: 22 ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private PushNotificationSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (Switch) bindings[7]
                , (Switch) bindings[8]
                , (Switch) bindings[9]
                , (Switch) bindings[10]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One bind is still requested, so the pending state is settled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag value is enough, because only a full invalidate can make this binding
            // dirty.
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
        // Always returns false, so every variable id is reported as not part of this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock that hasPendingBindings reads it with.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
