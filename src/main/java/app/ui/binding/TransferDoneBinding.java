/*
 * Holds the 68 views of a scrolling layout and binds no variables. The views are found in one scan
 * by id through viewIdToIndex and passed to the parent constructor in its parameter order. After
 * construction the only state is the single bit that invalidateAll sets, which the first binding
 * pass clears.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class TransferDoneBinding extends LayoutPayCompanyDoneBinding {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final android.util.SparseIntArray viewIdToIndex;

	static {
		viewIdToIndex = new android.util.SparseIntArray();
		// Slot 0 is left for the root ScrollView and these ids fill slots 1 to 67, which is why
		// mapBindings is asked for 68 slots.
		viewIdToIndex.put(R.id.clDone, 1);
		viewIdToIndex.put(R.id.clDoneTableOuter, 2);
		viewIdToIndex.put(R.id.clDoneTableInner, 3);
		viewIdToIndex.put(R.id.tvDoneTitle, 4);
		// From here to slot 64 the rows follow one pattern: a container at slot n, its title
		// TextView at n+1 and its value at n+2. Order starts at 5, Amount at 8, and so on up to
		// Branch at 62, giving twenty rows.
		viewIdToIndex.put(R.id.clDoneOrder, 5);
		viewIdToIndex.put(R.id.tvDoneOrderTitle, 6);
		viewIdToIndex.put(R.id.tvDoneOrderValue, 7);
		viewIdToIndex.put(R.id.clDoneAmount, 8);
		viewIdToIndex.put(R.id.tvDoneAmountTitle, 9);
		viewIdToIndex.put(R.id.tvDoneAmountValue, 10);
		viewIdToIndex.put(R.id.clDoneBank, 11);
		viewIdToIndex.put(R.id.tvDoneBankTitle, 12);
		viewIdToIndex.put(R.id.tvDoneBankValue, 13);
		viewIdToIndex.put(R.id.clDoneTime, 14);
		viewIdToIndex.put(R.id.tvDoneTimeTitle, 15);
		viewIdToIndex.put(R.id.tvDoneTimeValue, 16);
		viewIdToIndex.put(R.id.clDoneMan, 17);
		viewIdToIndex.put(R.id.tvDoneManTitle, 18);
		viewIdToIndex.put(R.id.tvDoneManValue, 19);
		viewIdToIndex.put(R.id.clDoneName, 20);
		viewIdToIndex.put(R.id.tvDoneNameTitle, 21);
		viewIdToIndex.put(R.id.tvDoneNameValue, 22);
		viewIdToIndex.put(R.id.clDoneBonus, 23);
		viewIdToIndex.put(R.id.tvDoneBonusTitle, 24);
		viewIdToIndex.put(R.id.tvDoneBonusValue, 25);
		viewIdToIndex.put(R.id.clDoneWay, 26);
		viewIdToIndex.put(R.id.tvDoneWayTitle, 27);
		viewIdToIndex.put(R.id.tvDoneWayValue, 28);
		viewIdToIndex.put(R.id.clDoneIDNum, 29);
		viewIdToIndex.put(R.id.tvDoneIDNumTitle, 30);
		viewIdToIndex.put(R.id.tvDoneIDNumValue, 31);
		viewIdToIndex.put(R.id.clDonePhone, 32);
		viewIdToIndex.put(R.id.tvDonePhoneTitle, 33);
		viewIdToIndex.put(R.id.tvDonePhoneValue, 34);
		viewIdToIndex.put(R.id.clDoneTransferCode, 35);
		viewIdToIndex.put(R.id.tvDoneTransferCodeTitle, 36);
		viewIdToIndex.put(R.id.tvDoneTransferCodeValue, 37);
		viewIdToIndex.put(R.id.clDoneATMCode, 38);
		viewIdToIndex.put(R.id.tvDoneATMCodeTitle, 39);
		viewIdToIndex.put(R.id.tvDoneATMCodeValue, 40);
		viewIdToIndex.put(R.id.clDoneTradeNum, 41);
		viewIdToIndex.put(R.id.tvDoneTradeNumTitle, 42);
		viewIdToIndex.put(R.id.tvDoneTradeNumValue, 43);
		viewIdToIndex.put(R.id.clDoneCardNum, 44);
		viewIdToIndex.put(R.id.tvDoneCardNumTitle, 45);
		viewIdToIndex.put(R.id.tvDoneCardNumValue, 46);
		viewIdToIndex.put(R.id.clDoneMemo, 47);
		viewIdToIndex.put(R.id.tvDoneMemoTitle, 48);
		viewIdToIndex.put(R.id.tvDoneMemoValue, 49);
		viewIdToIndex.put(R.id.clDoneInfo, 50);
		viewIdToIndex.put(R.id.tvDoneInfoTitle, 51);
		viewIdToIndex.put(R.id.tvDoneInfoValue, 52);
		viewIdToIndex.put(R.id.clDonePS, 53);
		viewIdToIndex.put(R.id.tvDonePSTitle, 54);
		viewIdToIndex.put(R.id.tvDonePSValue, 55);
		viewIdToIndex.put(R.id.clDoneProvince, 56);
		viewIdToIndex.put(R.id.tvDoneProvinceTitle, 57);
		viewIdToIndex.put(R.id.tvDoneProvinceValue, 58);
		viewIdToIndex.put(R.id.clDoneCity, 59);
		viewIdToIndex.put(R.id.tvDoneCityTitle, 60);
		viewIdToIndex.put(R.id.tvDoneCityValue, 61);
		viewIdToIndex.put(R.id.clDoneBranch, 62);
		viewIdToIndex.put(R.id.tvDoneBranchTitle, 63);
		viewIdToIndex.put(R.id.tvDoneBranchValue, 64);
		// The last three ids, in slots 65 to 67, are single views outside the row pattern.
		viewIdToIndex.put(R.id.tvDoneScreenShot, 65);
		viewIdToIndex.put(R.id.btnDone, 66);
		viewIdToIndex.put(R.id.tvDoneHint, 67);
	}

	/**
	 * The constructor replaces this with 0x1 via invalidateAll. It is read and written only under
	 * the lock on this.
	 */
	public long mDirtyFlags = -1L;

	public TransferDoneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Looks up all 68 views in one scan of the tree before the second constructor casts them.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 68, includedLayouts, viewIdToIndex));
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so the pass consists only of clearing the flag. After it,
			// hasPendingBindings returns false until invalidateAll runs again.
			mDirtyFlags = 0;
		}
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Reports any id as set while keeping no value.
		return true;
	}

	public TransferDoneBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Arguments follow the parent constructor's parameter order, not slot order. First comes
		// the button from slot 66, then the LinearLayouts in name order starting with slot 1, then
		// the ScrollView from slot 0, then the TextViews in name order. For example, the row
		// container in slot 38 is passed third, right after slot 1, and the text in slot 67 sits
		// between the City and IDNum pairs.
		super(bindingComponent, root, 0
			, (android.widget.Button) bindings[66]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.LinearLayout) bindings[38]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[23]
			, (android.widget.LinearLayout) bindings[62]
			, (android.widget.LinearLayout) bindings[44]
			, (android.widget.LinearLayout) bindings[59]
			, (android.widget.LinearLayout) bindings[29]
			, (android.widget.LinearLayout) bindings[50]
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.LinearLayout) bindings[47]
			, (android.widget.LinearLayout) bindings[20]
			, (android.widget.LinearLayout) bindings[5]
			, (android.widget.LinearLayout) bindings[53]
			, (android.widget.LinearLayout) bindings[32]
			, (android.widget.LinearLayout) bindings[56]
			, (android.widget.LinearLayout) bindings[3]
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.LinearLayout) bindings[41]
			, (android.widget.LinearLayout) bindings[35]
			, (android.widget.LinearLayout) bindings[26]
			, (android.widget.ScrollView) bindings[0]
			, (android.widget.TextView) bindings[39]
			, (android.widget.TextView) bindings[40]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[63]
			, (android.widget.TextView) bindings[64]
			, (android.widget.TextView) bindings[45]
			, (android.widget.TextView) bindings[46]
			, (android.widget.TextView) bindings[60]
			, (android.widget.TextView) bindings[61]
			, (android.widget.TextView) bindings[67]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[51]
			, (android.widget.TextView) bindings[52]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[48]
			, (android.widget.TextView) bindings[49]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[54]
			, (android.widget.TextView) bindings[55]
			, (android.widget.TextView) bindings[33]
			, (android.widget.TextView) bindings[34]
			, (android.widget.TextView) bindings[57]
			, (android.widget.TextView) bindings[58]
			, (android.widget.TextView) bindings[65]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[42]
			, (android.widget.TextView) bindings[43]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[28]
			);
		// Only the root ScrollView's tag is reset here. setRootTag then links the root to this
		// binding, and invalidateAll queues the first pass.
		this.scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// A single bit is enough because executeBindings clears the flags without checking
				// which bits are set.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched, so only invalidateAll ever marks this binding dirty.
		return false;
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
