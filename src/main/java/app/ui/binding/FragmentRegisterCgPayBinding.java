/*
 * Binds the CGPay step of the registration form to a RegisterViewModel. The constructor maps 39
 * view slots from the inflated layout, hands most of them to the RegisterBinding2 base, and wires
 * six click listeners that report back through onPositionClick. Setting the view model, or a
 * change in any of the five observed LiveData values or the included item, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots those bits, recomputes only
 * the visibility, text and icon values whose inputs changed, applies them, and runs the included
 * result item's bindings. Text typed into the two inputs flows back into the view model through
 * the inverse binding listeners.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.Event;
import app.switchmap.RegisterBindingAdaptersKt;
import app.ui.click.PositionClickListener;

import bbin.mobile.data.api.register.RegisterInitResponse;
import bbin.mobile.data.model.RegisterCGPayResult;
import bbin.mobile.viewmodel.login.RegisterViewModel;

import com.game6.in.r1.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Acts as its own click callback: each PositionClickListener made in the constructor holds a
 * numeric source id, and onPositionClick switches on that id.
 */
public class FragmentRegisterCgPayBinding extends RegisterBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Declares 39 binding slots, the same count later passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The container in slot 2 includes item_register_cgpay_binding_result, whose binding lands
        // in slot 17 and is cast to ItemCgPayBindingResultBinding in the constructor.
        sIncludes.setIncludes(2,
            new String[] {"item_register_cgpay_binding_result"},
            new int[] {17},
            new int[] {R.layout.item_register_cgpay_binding_result});
        // Views that have ids but no binding expressions are found by id and placed in slots 18 to
        // 38.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCGPayBindingTitleInfo, 18);
        sViewsWithIds.put(R.id.ivBindingCGPay, 19);
        sViewsWithIds.put(R.id.clCGPayBindToggleInfo, 20);
        sViewsWithIds.put(R.id.flowCGPayBindToggle, 21);
        sViewsWithIds.put(R.id.tvCGPayToggle, 22);
        sViewsWithIds.put(R.id.layoutCGPayMail, 23);
        sViewsWithIds.put(R.id.layoutCGPayCode, 24);
        sViewsWithIds.put(R.id.vLine, 25);
        sViewsWithIds.put(R.id.clCGPayNormalTitleInfo, 26);
        sViewsWithIds.put(R.id.ivNormalCGPay, 27);
        sViewsWithIds.put(R.id.tvNormalCGPayTitle, 28);
        sViewsWithIds.put(R.id.clCGPayNormalToggleInfo, 29);
        sViewsWithIds.put(R.id.flowCGPayNormalToggle, 30);
        sViewsWithIds.put(R.id.tvCGPayNormalToggle, 31);
        sViewsWithIds.put(R.id.clCGPayHintContent, 32);
        sViewsWithIds.put(R.id.flowCGPayHintContent, 33);
        sViewsWithIds.put(R.id.tvCGPayHint, 34);
        sViewsWithIds.put(R.id.clNoCGPayTitleInfo, 35);
        sViewsWithIds.put(R.id.ivNoCGPay, 36);
        sViewsWithIds.put(R.id.tvNoCGPayTitle, 37);
        sViewsWithIds.put(R.id.tvNoCGPayContent, 38);
    }
    // Inverse binding of the code input
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on each text change of etName, so the view model's code follows the typing;
            // with no view model set, the text is dropped.
            String text = TextViewBindingAdapter.getTextString(etName);
            RegisterViewModel viewModel = FragmentRegisterCgPayBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setCgPayCode(text);
            }
        }
    };
    // Inverse binding of the mail input
    public InverseBindingListener mailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for etPassword, whose text is stored as the CGPay mail value.
            String text = TextViewBindingAdapter.getTextString(etPassword);
            RegisterViewModel viewModel = FragmentRegisterCgPayBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setCgPayMail(text);
            }
        }
    };
    // Bits 0x1-0x20 track the observed fields, 0x40 the view model, 0x80 the one-time listener setup
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each callback is a PositionClickListener bound to this object. The id it carries, not the
     * number in the field name, selects the branch in onPositionClick.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Inflation path: mapBindings walks the root view and fills a 39-element array, by tag and by
     * the id table, before the main constructor runs.
     */
    public FragmentRegisterCgPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public FragmentRegisterCgPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots, matching cases 0 to 5 of onFieldChange. The
        // array indices must match the layout's slot numbering, or the casts fail.
        super(bindingComponent, root, 6
            , (Button) bindings[11]
            , (Button) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[35]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[8]
            , (Flow) bindings[21]
            , (Flow) bindings[33]
            , (Flow) bindings[30]
            , (ItemCgPayBindingResultBinding) bindings[17]
            , (CircleImageView) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (CircleImageView) bindings[36]
            , (CircleImageView) bindings[27]
            , (TextInputLayout) bindings[24]
            , (TextInputLayout) bindings[23]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[34]
            , (TextView) bindings[31]
            , (TextView) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[38]
            , (TextView) bindings[37]
            , (TextView) bindings[28]
            , (View) bindings[25]
            );
        // Clears the tags that were used to locate the views during mapping.
        this.btnNext.setTag(null);
        this.btnBack.setTag(null);
        this.clRoot.setTag(null);
        this.clCgPayBindingSuccess.setTag(null);
        this.clName.setTag(null);
        this.clNoCGPay.setTag(null);
        this.clQQNumber.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.ivClear.setTag(null);
        this.ivEye.setTag(null);
        this.ivBack.setTag(null);
        // Slot 0, the root layout, is not passed to the base class, so it is kept in this class's
        // own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progress.setTag(null);
        this.tvBindingCGPayToggle.setTag(null);
        this.tvName.setTag(null);
        this.tvNoCGPay.setTag(null);
        // Stores this binding on the root view so the data-binding runtime can look it up from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 6);
        // Source ids as assigned in executeBindings: 1 ivBack, 2 tvName, 3 btnNext, 4 ivEye, 5
        // tvNoCGPay, 6 btnBack.
        mCallback5 = new PositionClickListener(this, 4);
        mCallback4 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 3);
        mCallback2 = new PositionClickListener(this, 1);
        // Leaves only bit 0x80 set. Every section of executeBindings checks that bit, so the first
        // pass computes all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone already reaches every section.
                mDirtyFlags = 0x80L;
        }
        // The included result item is invalidated too, so its bindings also rerun.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when either this binding or the included one still has changes
            // to apply.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 108 is the generated id of the viewModel variable; any other id is reported as not
            // handled by returning false.
            if (108 == variableId) {
                setViewModel((RegisterViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc0 and the wider ones). A new view model
            // therefore makes every dependent section recompute and re-register its LiveData
            // against that view model.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 code-sent flag, 1
        // loading event, 2 register result, 4 binding toggle, 5 form info; 3 is the included item.
        // Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return OnNormalTogleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return OnBindingStatusChanged((MutableLiveData<Event<Boolean>>) object, fieldId);
            case 2 :
                return OnCgPayResultChanged((MutableLiveData<RegisterCGPayResult>) object, fieldId);
            case 3 :
                return OnIncludedTitleChanged((ItemCgPayBindingResultBinding) object, fieldId);
            case 4 :
                return OnMailTogleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return OnFormInfoChanged((LiveData<RegisterInitResponse.FormInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean OnNormalTogleChanged(MutableLiveData<Boolean> ViewModelLastBankType, int fieldId) {
        // Field id 0 means the whole observed object changed, which is how LiveData updates
        // arrive; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 reaches only the code-sent section, through its 0xc1 mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean OnBindingStatusChanged(MutableLiveData<Event<Boolean>> ViewModelCgPayBindingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reaches the loading section through the 0xc2 mask.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean OnCgPayResultChanged(MutableLiveData<RegisterCGPayResult> ViewModelCgPayResultLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 reaches the result sections through the 0xc4 and 0xc6 masks.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean OnIncludedTitleChanged(ItemCgPayBindingResultBinding IncludedTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x8. A change in the included item alone
                    // therefore only leads to executeBindingsOn at the end.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean OnMailTogleChanged(MutableLiveData<Boolean> ViewModelLastBankType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 reaches the binding-toggle section through the 0xd0 mask.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean OnFormInfoChanged(LiveData<RegisterInitResponse.FormInfo> ViewModelFormInfoLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 reaches the form-info section through the 0xe0 mask.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;
        // 8 is View.GONE and 0 is View.VISIBLE in all the visibility values below.
        int goneVisibility = 8;
        Boolean bindingChecking = null;
        int progressVisibility = 0;
        int includedTitleVisibility = 0;
        int clRootVisibility = 0;
        Event<Boolean> bindingStatus = null;
        LiveData<Event<Boolean>> bindingStatusLive = null;
        RegisterInitResponse.FormItem viewModelFormInfoCgPayCode = null;
        boolean resultMissing = false;
        Drawable codeDrawable = null;
        int clNoCGPayVisibility = 0;
        Drawable mailDrawable = null;
        int clNameVisibility = 0;
        int clQQNumberVisibility = 0;
        String mailText = null;
        String codeText = null;
        RegisterCGPayResult viewModelCgPayResult = null;
        RegisterInitResponse.FormItem viewModelFormInfoCgPayMail = null;

        // 0xf7 covers every input bit except 0x8, so this block runs for any change other than one
        // limited to the included item.
        if ((dirtyFlags & 0xf7L) != 0L) {
            // Text is pulled from the view model only for a new view model or a full invalidation.
            // Later edits travel the other way, through the inverse listeners.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                codeText = viewModel.getCgPayCode();
                mailText = viewModel.getCgPayMail();
            }
            // The bits of 0x400 and above that these sections OR in only record which side of each
            // condition was taken. The later sections read only 0x40000, 0x800000, 0x40000000 and
            // 0x80000000.
            long normalToggleFlags = dirtyFlags & 0xc1L;
            if (normalToggleFlags != 0L) {
                LiveData<Boolean> normalToggleLive = viewModel != null ? viewModel.getCgPayCodeSentLive() : null;
                // Registering under slot 0 routes later changes of this LiveData back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, normalToggleLive);
                // safeUnbox turns a missing value into false. Before the view model posts a value,
                // clName therefore shows and clQQNumber is gone.
                boolean normalToggle = ViewDataBinding.safeUnbox(normalToggleLive != null ? normalToggleLive.getValue() : null);
                if (normalToggleFlags != 0L) {
                    dirtyFlags |= normalToggle ? 0x800L : 0x400L;
                }
                // The two containers are exclusive: true shows clQQNumber and hides clName, and
                // false does the reverse.
                clQQNumberVisibility = normalToggle ? 0 : 8;
                boolean normalToggleOff = !normalToggle;
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= normalToggleOff ? 0x200000L : 0x100000L;
                }
                clNameVisibility = normalToggleOff ? 0 : 8;
            }
            long bindingStatusFlags = dirtyFlags & 0xc2L;
            if (bindingStatusFlags != 0L) {
                bindingStatusLive = viewModel != null ? viewModel.getCgPayLoadingLive() : null;
                updateLiveDataRegistration(1, bindingStatusLive);
                bindingStatus = bindingStatusLive != null ? bindingStatusLive.getValue() : null;
                bindingChecking = bindingStatus != null ? bindingStatus.peekContent() : null;
                boolean checking = ViewDataBinding.safeUnbox(bindingChecking);
                if (bindingStatusFlags != 0L) {
                    dirtyFlags |= checking ? 0x2000L : 0x1000L;
                }
                // The progress bar shows only while the loading event holds true; a null LiveData
                // value or a null event counts as false.
                progressVisibility = checking ? 0 : 8;
            }
            if ((dirtyFlags & 0xc6L) != 0L) {
                LiveData<RegisterCGPayResult> viewModelCgPayResultLive = viewModel != null ? viewModel.getCgPayRegisterLive() : null;
                updateLiveDataRegistration(2, viewModelCgPayResultLive);
                viewModelCgPayResult = viewModelCgPayResultLive != null ? viewModelCgPayResultLive.getValue() : null;
                // resultMissing also decides ivClear, the result text and clCgPayBindingSuccess
                // further down.
                resultMissing = viewModelCgPayResult == null;
                if ((dirtyFlags & 0xc4L) != 0L) {
                    dirtyFlags |= resultMissing ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0xc6L) != 0L) {
                    // A missing result sets 0x800000 and 0x80000000, which select the status-text
                    // path below. A present result sets 0x400000 and 0x40000000, and 0x40000 two
                    // lines above, which select the pass/fail path.
                    dirtyFlags |= resultMissing ? (0x800000L | 0x80000000L) : (0x400000L | 0x40000000L);
                }
                long resultFlags = dirtyFlags & 0xc4L;
                if (resultFlags != 0L) {
                    boolean hasResult = viewModelCgPayResult != null;
                    if (resultFlags != 0L) {
                        dirtyFlags |= hasResult ? 0x2000000000L : 0x1000000000L;
                    }
                    // The included result item shows only once a result exists.
                    includedTitleVisibility = hasResult ? 0 : 8;
                }
            }
            long bindingToggleFlags = dirtyFlags & 0xd0L;
            if (bindingToggleFlags != 0L) {
                LiveData<Boolean> bindingToggleLive = viewModel != null ? viewModel.getCgPayBindingLive() : null;
                updateLiveDataRegistration(4, bindingToggleLive);
                boolean bindingToggle = ViewDataBinding.safeUnbox(bindingToggleLive != null ? bindingToggleLive.getValue() : null);
                if (bindingToggleFlags != 0L) {
                    dirtyFlags |= bindingToggle ? 0x800000000L : 0x400000000L;
                }
                boolean bindingToggleOff = !bindingToggle;
                // clRoot shows when the binding toggle is true; clNoCGPay shows when it is false
                // or unset.
                clRootVisibility = bindingToggle ? 0 : 8;
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= bindingToggleOff ? 0x8000L : 0x4000L;
                }
                clNoCGPayVisibility = bindingToggleOff ? 0 : 8;
            }
            long formInfoFlags = dirtyFlags & 0xe0L;
            if (formInfoFlags != 0L) {
                LiveData<RegisterInitResponse.FormInfo> viewModelFormInfoLive = viewModel != null ? viewModel.getFormInfoLive() : null;
                updateLiveDataRegistration(5, viewModelFormInfoLive);
                RegisterInitResponse.FormInfo formInfo = viewModelFormInfoLive != null ? viewModelFormInfoLive.getValue() : null;
                if (formInfo != null) {
                    viewModelFormInfoCgPayMail = formInfo.getCgPayMail();
                    viewModelFormInfoCgPayCode = formInfo.getCgPayCode();
                }
                // A required flag is false when the form info, or the item inside it, is null, so
                // no star icon appears until the form info arrives.
                boolean mailRequired = viewModelFormInfoCgPayMail != null ? viewModelFormInfoCgPayMail.getRequired() : false;
                if (formInfoFlags != 0L) {
                    dirtyFlags |= mailRequired ? 0x20000000L : 0x10000000L;
                }
                boolean codeRequired = viewModelFormInfoCgPayCode != null ? viewModelFormInfoCgPayCode.getRequired() : false;
                if ((dirtyFlags & 0xe0L) != 0L) {
                    dirtyFlags |= codeRequired ? 0x200000000L : 0x100000000L;
                }
                // required fields get a star icon
                mailDrawable = mailRequired ? ViewDataBinding.getDrawableFromResource(etPassword, R.drawable.star_icon) : null;
                codeDrawable = codeRequired ? ViewDataBinding.getDrawableFromResource(etName, R.drawable.star_icon) : null;
            }
        }
        // notChecking and statusText stay false and null unless the no-result path below sets
        // them.
        boolean notChecking = false;
        String statusText = null;
        // Runs only when there is no register result. It re-reads the loading event because this
        // path can be reached through the result mask alone, when the loading section did not run.
        if ((dirtyFlags & 0x80800000L) != 0L) {
            // With no view model it reuses the earlier local, which is then also null, so checking
            // falls back to false.
            LiveData<Event<Boolean>> statusLive = viewModel != null ? viewModel.getCgPayLoadingLive() : bindingStatusLive;
            updateLiveDataRegistration(1, statusLive);
            if (statusLive != null) {
                bindingStatus = statusLive.getValue();
            }
            boolean checking = ViewDataBinding.safeUnbox(bindingStatus != null ? bindingStatus.peekContent() : bindingChecking);
            if ((dirtyFlags & 0xc2L) != 0L) {
                dirtyFlags |= checking ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                notChecking = !checking;
            }
            long statusTextFlags = dirtyFlags & 0x80000000L;
            if (statusTextFlags != 0L) {
                if (statusTextFlags != 0L) {
                    dirtyFlags |= checking ? 0x200L : 0x100L;
                }
                // Example: with no result and loading true, the text is registerCGPayChecking;
                // with loading false or unset, it is registerCGPay.
                statusText = tvBindingCGPayToggle.getResources().getString(checking ? R.string.registerCGPayChecking : R.string.registerCGPay);
            }
        }
        int passVisibility = 0;
        String resultText = null;
        // Runs only when a result exists, because 0x40000 and 0x40000000 are set only in that
        // case.
        if ((dirtyFlags & 0x40040000L) != 0L) {
            boolean pass = viewModelCgPayResult != null ? viewModelCgPayResult.getPass() : false;
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= pass ? 0x2000000L : 0x1000000L;
            }
            // A result whose pass flag is false gives GONE; a passing result gives VISIBLE.
            passVisibility = (dirtyFlags & 0x40000L) != 0L && !pass ? 8 : 0;
            long resultTextFlags = dirtyFlags & 0x40000000L;
            if (resultTextFlags != 0L) {
                if (resultTextFlags != 0L) {
                    dirtyFlags |= pass ? 0x20000L : 0x10000L;
                }
                // Picks the OK or NG string for tvBindingCGPayToggle according to the result's
                // pass flag.
                resultText = tvBindingCGPayToggle.getResources().getString(pass ? R.string.registerCGPayBindingOK : R.string.registerCGPayBindingNG);
            }
        }
        int ivClearVisibility = 0;
        if ((dirtyFlags & 0xc4L) != 0L) {
            // Example: no result gives ivClear GONE; a result with pass true gives VISIBLE; a
            // result with pass false gives GONE.
            ivClearVisibility = resultMissing ? 8 : passVisibility;
        }
        long statusFlags = dirtyFlags & 0xc6L;
        int clCgPayBindingSuccessVisibility;
        if (statusFlags != 0L) {
            // With a result, notChecking is forced false, so clCgPayBindingSuccess is hidden.
            // Without one, it shows only while the loading event is not true.
            if (!resultMissing) {
                notChecking = false;
            }
            // without a result the status text replaces the result text
            if (resultMissing) {
                // Without a result, the loading status string is shown in place of the OK/NG text.
                resultText = statusText;
            }
            if (statusFlags != 0L) {
                dirtyFlags |= notChecking ? 0x8000000L : 0x4000000L;
            }
            clCgPayBindingSuccessVisibility = notChecking ? 0 : goneVisibility;
        } else {
            resultText = null;
            clCgPayBindingSuccessVisibility = 0;
        }
        // Bit 0x80 is set only by invalidateAll, so listeners and text watchers are attached on
        // the first pass and after full invalidations, not on every change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.btnNext.setOnClickListener(mCallback6);
            this.btnBack.setOnClickListener(mCallback3);
            // No plain text watchers are passed; only the inverse listener, which is called on
            // each text change to write the value back.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, mailTextListener);
            this.ivEye.setOnClickListener(mCallback5);
            this.ivBack.setOnClickListener(mCallback2);
            this.tvName.setOnClickListener(mCallback1);
            this.tvNoCGPay.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.clRoot.setVisibility(clRootVisibility);
            this.clNoCGPay.setVisibility(clNoCGPayVisibility);
        }
        if ((dirtyFlags & 0xc6L) != 0L) {
            this.clCgPayBindingSuccess.setVisibility(clCgPayBindingSuccessVisibility);
            TextViewBindingAdapter.setText(this.tvBindingCGPayToggle, resultText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.clName.setVisibility(clNameVisibility);
            this.clQQNumber.setVisibility(clQQNumberVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.etName, codeDrawable);
            // After the star icon is set, each input's matching FormItem and the view model are
            // passed to clearRegisterInput.
            RegisterBindingAdaptersKt.clearRegisterInput(this.etName, viewModelFormInfoCgPayCode, viewModel);
            TextViewBindingAdapter.setDrawableStart(this.etPassword, mailDrawable);
            RegisterBindingAdaptersKt.clearRegisterInput(this.etPassword, viewModelFormInfoCgPayMail, viewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Runs only for a new view model or a full invalidation.
            // TextViewBindingAdapter.setText leaves a field alone when its text is unchanged, so
            // an unchanged value does not fire the watcher again.
            TextViewBindingAdapter.setText(this.etName, codeText);
            TextViewBindingAdapter.setText(this.etPassword, mailText);
            // The included item gets the same view model as this layout.
            this.includedTitle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The included item receives the current result, which is null when there is none,
            // together with its visibility.
            this.includedTitle.getRoot().setVisibility(includedTitleVisibility);
            this.includedTitle.setCgPayResult(viewModelCgPayResult);
            this.ivClear.setVisibility(ivClearVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        // Runs the included item's pending bindings after the values above have been handed to it.
        ViewDataBinding.executeBindingsOn(includedTitle);
    }

    // Callback Implementations
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Each case reads the view model at click time and does nothing when none is set. Ids 2
        // and 5 both call markCgPayCodeSent.
        switch(sourceId) {
            // Id 1, from ivBack, calls resetCgPayState.
            case 1: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetCgPayState();
                }
                break;
            }
            // Id 6, from btnBack, calls clearCgPayFlag.
            case 6: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearCgPayFlag();
                }
                break;
            }
            // Id 3, from btnNext, calls verifyCgPay.
            case 3: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.verifyCgPay();
                }
                break;
            }
            // Id 2 comes from tvName.
            case 2: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.markCgPayCodeSent();
                }
                break;
            }
            // Id 5 comes from tvNoCGPay.
            case 5: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.markCgPayCodeSent();
                }
                break;
            }
            // Id 4, from ivEye, calls applyCurrencyRules.
            case 4: {
                RegisterViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyCurrencyRules();
                }
                break;
            }
        }
    }
}
