/*
 * Keeps a mission-progress item view in step with four bound values: a mission, an item status, a
 * sign review progress and a count. Each setter stores its value, sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings later snapshots and clears the bits, then calls only the
 * view adapters whose inputs changed. Bit 0x10 means a full refresh; the constructor sets it
 * through invalidateAll, so the first pass updates every view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.game6.in.r1.R;

public class MissionItemBinding2 extends ItemSignPromotionReviewProgressBinding {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final android.util.SparseIntArray viewIdToIndex;

	static {
		viewIdToIndex = new android.util.SparseIntArray();
		// mapBindings fills a 17-slot array, and these four ids land in slots 13 to 16. The second
		// constructor then hands those slots to the parent in its own argument order, so slot 16
		// is passed before slot 15.
		viewIdToIndex.put(R.id.layout_item, 13);
		viewIdToIndex.put(R.id.title_bet_multiple, 14);
		viewIdToIndex.put(R.id.title_cumulative_bet, 16);
		viewIdToIndex.put(R.id.title_cumulative_deposit, 15);
	}

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleView;
	@NonNull
	public final android.widget.LinearLayout contentLayout;
	/**
	 * Starts with every bit set, but the constructor replaces it with 0x10 through invalidateAll.
	 * It is read and written only under the lock on this.
	 */
	public long mDirtyFlags = -1L;

	public MissionItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Scans the view tree once, so every view lookup happens at construction and the second
		// constructor only casts the array slots.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdToIndex));
	}

	@Override
	public void setMission(@Nullable bbin.mobile.data.api.promotion.MissionInfo Mission) {
		this.mission = Mission;
		// Only the flag update is locked. executeBindings reads and clears the bits under the same
		// lock, so a bit set during a pass survives for the next pass.
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(78);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		// Copying and zeroing the flags in one locked step means a setter that runs mid-pass
		// causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		bbin.mobile.data.api.promotion.MissionInfo mission = this.mission;
		app.promotion.sign.reward.MissionProgressAdapter.MissionStatus item = this.item;
		bbin.mobile.data.model.promotion.SignReviewProgress signReviewProgress = this.signReviewProgress;
		java.lang.Integer count = this.count;
		// These are the defaults for null input: safeUnbox turns a null count into 0, and keepTime
		// stays 0 when signReviewProgress or its mission progress is null.
		int countSafeUnbox = 0;
		int keepTime = 0;
		bbin.mobile.data.api.promotion.MissionProgressResponse missionProgressResponse = null;

		if ((dirtyFlags & 0x1fL) != 0) {
			// keepTime is used only by ivClose, whose mask is 0x1e, so a change to the mission
			// alone (0x1) skips this read.
			if ((dirtyFlags & 0x1eL) != 0) {

				if (signReviewProgress != null) {
					// read signReviewProgress.missionProgress
					missionProgressResponse = signReviewProgress.getMissionProgress();
				}

				if (missionProgressResponse != null) {
					// read signReviewProgress.missionProgress.keepTime
					keepTime = missionProgressResponse.getKeepTime();
				}
			}

			// read androidx.databinding.ViewDataBinding.safeUnbox(count)
			countSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(count);
		}

		// Example: after setCount(5) only 0x8 is set. ivClose, ivIcon, tvTime and tvAmount are
		// refreshed, while ivStatus (0x12), the mission views (0x11) and titleView (0x16) are
		// skipped.
		if ((dirtyFlags & 0x1eL) != 0) {

			app.promotion.switchmap.ReviewProgressBindingAdapters.setInfoImageClickable(this.ivClose, keepTime, item, countSafeUnbox);
		}

		if ((dirtyFlags & 0x1aL) != 0) {

			// 0x1a is item, count or full invalidate. signReviewProgress does not trigger this
			// call because ivIcon gets the fixed value 30 rather than keepTime.
			app.promotion.switchmap.ReviewProgressBindingAdapters.setInfoImageClickable(this.ivIcon, 30, item, countSafeUnbox);
		}
		if ((dirtyFlags & 0x12L) != 0) {

			app.promotion.switchmap.ReviewProgressBindingAdapters.setPercentImage(this.ivStatus, item);
		}
		// These six views depend on the mission alone, so they refresh only after setMission or a
		// full refresh.
		if ((dirtyFlags & 0x11L) != 0) {

			app.promotion.switchmap.PromotionBindingAdaptersKt.setBetLayoutVisibility(this.clTop, mission);
			app.promotion.switchmap.PromotionBindingAdaptersKt.setDepositLayoutVisibility(this.clContent, mission);
			app.promotion.switchmap.PromotionBindingAdaptersKt.setJackpotLimitLayoutVisibility(this.contentLayout, mission);
			app.promotion.switchmap.PromotionBindingAdaptersKt.setRewardTypeTitle(this.tvTitle, mission);
			app.promotion.switchmap.PromotionBindingAdaptersKt.setJackpotLimitText(this.tvDesc, mission);
			app.promotion.switchmap.PromotionBindingAdaptersKt.setRewardTypeValue(this.tvStatus, mission);
		}
		if ((dirtyFlags & 0x16L) != 0) {

			app.promotion.switchmap.ReviewProgressBindingAdapters.setPercentText(this.titleView, signReviewProgress, item);
		}
		// Both texts depend on all four values, so any change re-runs them.
		if ((dirtyFlags & 0x1fL) != 0) {

			app.promotion.switchmap.ReviewProgressBindingAdapters.setBetValueText(this.tvTime, signReviewProgress, mission, item, countSafeUnbox);
			app.promotion.switchmap.ReviewProgressBindingAdapters.setDepositValueText(this.tvAmount, signReviewProgress, mission, item, countSafeUnbox);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Returns true from any setter call until the next executeBindings clears the bits.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// For an unmatched id, variableSet stays false, which tells the caller this layout has no
		// such variable. A value of the wrong type for a matched id fails at the cast.
		if (78 == variableId) {
			setMission((bbin.mobile.data.api.promotion.MissionInfo) variable);
		}
		else if (79 == variableId) {
			setItem((app.promotion.sign.reward.MissionProgressAdapter.MissionStatus) variable);
		}
		else if (110 == variableId) {
			setSignReviewProgress((bbin.mobile.data.model.promotion.SignReviewProgress) variable);
		}
		else if (104 == variableId) {
			setCount((java.lang.Integer) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable app.promotion.sign.reward.MissionProgressAdapter.MissionStatus Item) {
		this.item = Item;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(79);
		super.requestRebind();
	}
	@Override
	public void setSignReviewProgress(@Nullable bbin.mobile.data.model.promotion.SignReviewProgress SignReviewProgress) {
		this.signReviewProgress = SignReviewProgress;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(110);
		super.requestRebind();
	}
	@Override
	public void setCount(@Nullable java.lang.Integer Count) {
		this.count = Count;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(104);
		super.requestRebind();
	}

	public MissionItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[8]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[14]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[16]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[15]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[6]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[12]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
			);
		// Resets the tags on these views before setRootTag links the root to this binding and
		// invalidateAll queues the first full pass.
		this.ivClose.setTag(null);
		this.clBottom.setTag(null);
		this.ivIcon.setTag(null);
		this.ivStatus.setTag(null);
		this.clTop.setTag(null);
		this.clContent.setTag(null);
		this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.titleView.setTag(null);
		this.contentLayout = (android.widget.LinearLayout) bindings[5];
		this.contentLayout.setTag(null);
		this.tvAmount.setTag(null);
		this.tvDesc.setTag(null);
		this.tvStatus.setTag(null);
		this.tvTime.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, because the single 0x10 bit already matches every mask
				// in executeBindings, so other bits would add nothing.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are watched, so only the setters and invalidateAll ever mark this
		// binding dirty.
		return false;
	}
	/* flag mapping
		flag 0 (0x1L): mission
		flag 1 (0x2L): item
		flag 2 (0x4L): signReviewProgress
		flag 3 (0x8L): count
		flag 4 (0x10L): null
	flag mapping end*/
}
