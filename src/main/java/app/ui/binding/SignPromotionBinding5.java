/*
 * Fills a sign-in promotion screen from a SignPromotionViewModel and pushes its clicks back into
 * that model. setPromotion and the two LiveData observers set bits in dirtyFlags. executeBindings
 * snapshots and clears those bits, reads the current hint state and sign detail, and refreshes
 * only the view groups whose bits changed. The LiveData objects are registered again on every
 * pass, so swapping the promotion moves observation to the new model's data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.promotion.switchmap.PromotionBindingAdapters;
import app.ui.click.PositionClickListener;

import bbin.mobile.data.api.promotion.SignDetailResponse;
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel;

import com.game6.in.r1.R;

/**
 * Binds a sign promotion view model through two LiveData fields, hint state and sign detail. It
 * also routes two click sources back through onPositionClick.
 */
public class SignPromotionBinding5 extends SignPromotionBinding4 implements PositionClickListener.PositionClickCallback {

	@Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewIds = new SparseIntArray();
	static {
        // Indices 12 to 20 are located by these ids. Indices 0 to 11 are the twelve views whose
        // tags the constructor clears, which gives 21 slots in mapBindings.
        viewIds.put(R.id.llSignDateContent, 12);
        viewIds.put(R.id.llContainer, 13);
        viewIds.put(R.id.rvSignNow, 14);
        viewIds.put(R.id.clSignDaily, 15);
        viewIds.put(R.id.ivReissueIcon, 16);
        viewIds.put(R.id.rvSignGrid, 17);
        viewIds.put(R.id.rvSignPassOrNot, 18);
        viewIds.put(R.id.rvRedEnvelope, 19);
        viewIds.put(R.id.layout_custom_view, 20);
    }
	/**
	 * Bit 0x1 means the hint state changed, 0x2 the sign detail changed, 0x4 the promotion was
	 * replaced and 0x8 a full invalidate. Starting at -1 keeps a bind pending until the first
	 * pass.
	 */
	public long dirtyFlags = -1L;
    @NonNull
	public final ConstraintLayout rootLayout;
    @NonNull
	public final AppCompatTextView infoText;
    @NonNull
	public final AppCompatButton signButton;
	@Nullable
	public final View.OnClickListener signClickListener;
	@Nullable
	public final View.OnClickListener reissueClickListener;

	public SignPromotionBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }

    @Override
    public void setPromotion(@Nullable SignPromotionViewModel Promotion) {
        // The model is stored before requestRebind so the scheduled pass reads it, and id 119
        // matches the one setVariable accepts.
        this.mPromotion = Promotion;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public final boolean onChangeSignDetail(LiveData<SignDetailResponse> signDetail, int fieldId) {
        // Only fieldId 0 marks the sign detail dirty (0x2), and other field ids return false with
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

	@Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
			// The flags are copied and zeroed under the lock, so changes that arrive during the
			// pass set fresh bits for the next pass instead of being lost.
			dirtyFlagsLocal = dirtyFlags;
			dirtyFlags = 0;
		}
		SignPromotionViewModel promotion = mPromotion;
		SignDetailResponse.ReceivedInfo receivedInfo = null;
		SignPromotionViewModel.HintState hintState = null;
		SignDetailResponse.Setting setting = null;
		SignDetailResponse signDetail = null;
		int makeupVisibility = 0;
		int finishVisibility = 0;
		// 0xf covers all four bits, so any change re-reads both LiveData values. With a null
		// promotion both stay null and the registrations below are dropped.
		if ((dirtyFlagsLocal & 0xfL) != 0) {
			LiveData<SignPromotionViewModel.HintState> hintStateLive = null;
			LiveData<SignDetailResponse> signDetailLive = null;
			if (promotion != null) {
				hintStateLive = promotion.getHintState();
				signDetailLive = promotion.getSignDetail();
			}
			// Local ids 0 and 1 are the ids onFieldChange switches on, so a hint state change
			// reports 0x1 and a sign detail change reports 0x2.
			updateLiveDataRegistration(0, hintStateLive);
			updateLiveDataRegistration(1, signDetailLive);
			if (hintStateLive != null) {
				hintState = hintStateLive.getValue();
			}
			if (signDetailLive != null) {
				signDetail = signDetailLive.getValue();
			}
			// 0xe means sign detail, promotion or invalidate. A change to the hint state alone
			// (0x1) skips the makeup and finish work, since 0x1 & 0xe is 0.
			if ((dirtyFlagsLocal & 0xeL) != 0) {
				SignDetailResponse.Setting makeupSetting = null;
				if (signDetail != null) {
					setting = signDetail.getSetting();
					makeupSetting = signDetail.getSetting();
				}
				// A null detail or setting counts as no makeup, so the makeup layout gets 8 (GONE)
				// rather than 0 (VISIBLE).
				boolean makeup = makeupSetting != null ? makeupSetting.makeup() : false;
				dirtyFlagsLocal |= makeup ? 0x20L : 0x10L;
				// the makeup section is only shown when makeup signing is allowed
				makeupVisibility = makeup ? 0 : 8;
			}
			// receivedInfo is read whenever the detail is present, because the hint handlers in
			// the 0xf block need it even when only the hint state changed.
			if (signDetail != null) {
				receivedInfo = signDetail.getReceivedInfo();
			}
			if ((dirtyFlagsLocal & 0xeL) != 0) {
				boolean activityFinish = receivedInfo != null ? receivedInfo.isActivityFinish() : false;
				dirtyFlagsLocal |= activityFinish ? 0x80L : 0x40L;
				finishVisibility = activityFinish ? 0 : 8;
			}
		}
		// Example: after setPromotion (0x4), 0x4 & 0xf, 0x4 & 0xe and 0x4 & 0xd are all nonzero,
		// so every block except the listener block (0x8) runs.
		if ((dirtyFlagsLocal & 0xfL) != 0) {
			PromotionBindingAdapters.handleSignInterruptStatus(this.hintLayout, hintState, receivedInfo);
			PromotionBindingAdapters.handleSignEveryDayHintText(this.stateText, hintState, receivedInfo);
		}
		if ((dirtyFlagsLocal & 0xeL) != 0) {
			this.makeupLayout.setVisibility(makeupVisibility);
			PromotionBindingAdapters.handleSignDateText(this.infoText, signDetail);
			PromotionBindingAdapters.handleReceivedInfoMakeUpDays(this.receivedText, receivedInfo);
			PromotionBindingAdapters.handleKeepSignAlreadyDays(this.signDayText, setting, receivedInfo);
			this.finishText.setVisibility(finishVisibility);
			PromotionBindingAdapters.handleKeepSignGetExtraOfferText(this.settingText, setting);
		}
		// Listeners are attached only on a full invalidate, which the constructor requests once,
		// and they do not depend on the model.
		if ((dirtyFlagsLocal & 0x8L) != 0) {
			this.signButton.setOnClickListener(this.signClickListener);
			this.reissueText.setOnClickListener(this.reissueClickListener);
		}
		// 0xd means hint state, promotion or invalidate, so a change to the sign detail alone
		// (0x2) leaves the button visibility and hint text as they are.
		if ((dirtyFlagsLocal & 0xdL) != 0) {
			PromotionBindingAdapters.handleSignInterruptButtonVisibility(this.signButton, hintState);
			PromotionBindingAdapters.handleSignInterruptText(this.hintText, hintState);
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
        // This assigns rather than ORs, replacing any earlier bits, since 0x8 alone already passes
        // every mask in executeBindings.
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hint state and 1 is the sign detail, as registered in
        // executeBindings, and any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeSignDetail((LiveData) object, fieldId);
        }
        return onChangeHintState((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (119 == variableId) {
            setPromotion((SignPromotionViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public SignPromotionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching local ids 0 and 1.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[15]
            , (AppCompatImageView) bindings[16]
            , (FrameLayout) bindings[20]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[18]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[2]
            );
        this.hintLayout.setTag(null);
        this.makeupLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (AppCompatTextView) bindings[1];
        this.infoText.setTag(null);
        this.signButton = (AppCompatButton) bindings[10];
        this.signButton.setTag(null);
        this.receivedText.setTag(null);
        this.signDayText.setTag(null);
        this.finishText.setTag(null);
        this.hintText.setTag(null);
        this.settingText.setTag(null);
        this.reissueText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the cases onPositionClick switches on.
        signClickListener = new PositionClickListener(this, 1);
        reissueClickListener = new PositionClickListener(this, 2);
        // Called after both listeners are assigned, because the full bind it requests attaches
        // them.
        invalidateAll();
    }

    public final boolean onChangeHintState(LiveData<SignPromotionViewModel.HintState> hintState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // source 1 is the sign button, source 2 the reissue text
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // The model is read once at click time. With no model the click does nothing, and source
        // ids other than 1 and 2 are ignored.
        SignPromotionViewModel promotion = mPromotion;
        switch(sourceId) {
            case 1: {
                if (promotion != null) {
                    promotion.restartSign();
                }
                break;
            }
            case 2: {
                if (promotion != null) {
                    LiveData<SignDetailResponse> signDetail = promotion.getSignDetail();
                    if (signDetail != null) {
                        promotion.postSignDetail(signDetail.getValue());
                    }
                }
                break;
            }
        }
    }
}
