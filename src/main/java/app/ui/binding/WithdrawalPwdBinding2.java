/*
 * Wires a withdrawal password form's two buttons to a WithdrawalPwdViewModel. The model arrives
 * through setViewModel or setVariable id 140 and is only stored. The bind pass attaches the two
 * PositionClickListener instances built in the constructor, and onPositionClick routes each click
 * by source id to a method on whichever model is current. The form's text fields are exposed
 * through the parent but are not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;

import bbin.mobile.viewmodel.member.personal.WithdrawalPwdViewModel;

import com.game6.in.r1.R;

/**
 * Binds the withdrawal password layout. Its two buttons call back into onPositionClick with source ids 1
 * and 2.
 */
public class WithdrawalPwdBinding2 extends WithdrawalPwdBinding implements PositionClickListener.PositionClickCallback {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
        // Indices 3 to 10 come from these ids, and indices 0 to 2 are the tagged root and two
        // buttons, which gives 11 slots for mapBindings.
        viewIds.put(R.id.glLeft, 3);
        viewIds.put(R.id.glRight, 4);
        viewIds.put(R.id.clOldPwd, 5);
        viewIds.put(R.id.tvOldPwd, 6);
        viewIds.put(R.id.etOldPwd, 7);
        viewIds.put(R.id.clNewPwd, 8);
        viewIds.put(R.id.tvNewPwd, 9);
        viewIds.put(R.id.etNewPwd, 10);
    }
	/**
	 * Bit 0x1 means the model was replaced and 0x2 a full invalidate. The value -1 keeps a bind
	 * pending until the first pass.
	 */
	public long dirtyFlags = -1L;
	@Nullable
	public final View.OnClickListener confirmClickListener;
	@Nullable
	public final View.OnClickListener cancelClickListener;

	public WithdrawalPwdBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    public void setViewModel(@Nullable WithdrawalPwdViewModel ViewModel) {
        // executeBindings only acts on 0x2, so replacing the model does not reattach listeners.
        // onPositionClick reads the model at click time instead.
        this.mWithdrawalPwd = ViewModel;
        synchronized(this) {
            // The 0x1 bit only makes hasPendingBindings true until the next pass clears it, and
            // 140 matches the id setVariable accepts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
	@Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
			dirtyFlagsLocal = dirtyFlags;
			// The flags are snapshot and zeroed under the lock, so a model set during the pass
			// leaves a bit for the next one.
			dirtyFlags = 0;
		}
            // 0x2 is set only by invalidateAll, which the constructor calls, so listeners are
            // attached on the first bind and again after any later full invalidate.
            if ((dirtyFlagsLocal & 0x2L) != 0) {
        this.cancelButton.setOnClickListener(this.confirmClickListener);
        this.confirmButton.setOnClickListener(this.cancelClickListener);
            }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 140 is accepted, and other ids return false.
        if (140 == variableId) {
            setViewModel((WithdrawalPwdViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }
    
    public WithdrawalPwdBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (EditText) bindings[10]
            , (EditText) bindings[7]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.pwdLayout.setTag(null);
        setRootTag(root);
        // In onPositionClick, source id 1 runs markVerified and id 2 runs markConfirmed.
        confirmClickListener = new PositionClickListener(this, 1);
        cancelClickListener = new PositionClickListener(this, 2);
        // Called after both listeners exist, because the bind it requests passes them to
        // setOnClickListener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId , View view) {
        // The model is read once when clicked, so the one set most recently is used, and with no
        // model the click does nothing.
        WithdrawalPwdViewModel withdrawalPwd = mWithdrawalPwd;
        // Source ids other than 1 and 2 fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                if (withdrawalPwd != null) {
                    withdrawalPwd.markVerified();
                }
                break;
            }
            case 2: {
                if (withdrawalPwd != null) {
                    withdrawalPwd.markConfirmed();
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
