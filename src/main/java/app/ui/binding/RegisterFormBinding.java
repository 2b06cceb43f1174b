/*
 * Binds a registration form layout to a RegisterViewModel through Android data binding. Each
 * observed LiveData, plus one included child binding, owns a bit of mDirtyFlags: a change sets
 * that bit and requests a rebind. executeBindings then takes and clears the flags, recomputes only
 * the values whose masks overlap that snapshot, and writes them to the views. Typed text flows
 * back through one InverseBindingListener per input into the matching view model setter. Server
 * form settings decide which inputs show and which carry a star, and a loading flag plus a lock
 * event gate three containers and the country spinner.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.switchmap.RegisterBindingAdaptersKt;
import app.binding.BindingAdapters;
import app.common.Event;
import app.ui.click.PositionClickListener;

import bbin.mobile.data.api.register.RegisterInitResponse;
import bbin.mobile.ui.view.GameWebView;
import bbin.mobile.viewmodel.login.RegisterViewModel;

/**
 * Most views it touches, such as accountInput, closeImage or contentBinding, are inherited from
 * RegisterBinding3 and passed to its constructor from the slot array. registerViewModel is the
 * inherited field that setViewModel writes and that every listener and executeBindings read. The
 * class also serves as the single callback for its four PositionClickListener instances.
 */
public class RegisterFormBinding extends RegisterBinding3 implements PositionClickListener.PositionClickCallback {

    /**
     * Describes one included layout within a 77-slot view array; the static block fills it, and
     * the same count 77 goes to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(77);
    /**
     * Maps layout view ids to slots 47 through 76, so that mapBindings can place views it finds by
     * id at those fixed positions in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Taken from slot 15. Shown only when the realName item's AGSwitch is on and the loading flag
     * is false, as computed in the container step of executeBindings.
     */
    @NonNull
    public final RelativeLayout realNameContainer;
    /**
     * Taken from slot 23. Its visibility follows only the idCode item's AGSwitch and is applied on
     * passes where the form settings changed.
     */
    @NonNull
    public final ConstraintLayout idCodeContainer;
    /**
     * Taken from slot 26. Visible only when the tel item's AGSwitch is on and loading is false,
     * like realNameContainer.
     */
    @NonNull
    public final RelativeLayout phoneContainer;
    /**
     * Taken from slot 34. Visible only when the email item's AGSwitch is on and loading is false.
     */
    @NonNull
    public final RelativeLayout emailContainer;
    /**
     * Taken from slot 6. Its visibility follows the nickname item's AGSwitch alone, with no
     * loading check.
     */
    @NonNull
    public final RelativeLayout nicknameContainer;
    // variables
    // Bit 0x800 requests a full rebind, 0x400 marks a new view model, the lower bits track the observed LiveData.
    public long mDirtyFlags = -1L;
    /**
     * Second flag word, reset to zero together with mDirtyFlags in invalidateAll and
     * executeBindings, and checked by hasPendingBindings. Both words start at -1, so the binding
     * reports pending work even before the constructor's invalidateAll runs.
     */
    public long mDirtyFlags1 = -1L;

    // listeners
    @Nullable
    public final View.OnClickListener mLinkClickListener;
    /**
     * Position id 4, attached to submitButton; its clicks reach startRegister through
     * onPositionClick.
     */
    @Nullable
    public final View.OnClickListener mSubmitClickListener;
    /**
     * Position id 1, attached to titleText; its clicks reach showArticle.
     */
    @Nullable
    public final View.OnClickListener mTitleClickListener;
    /**
     * Position id 2, attached to secureCodeImage; its clicks reach loadCaptcha.
     */
    @Nullable
    public final View.OnClickListener mSecureCodeClickListener;
    /**
     * Installed as the after-text-changed hook of accountInput on the first full rebind. On each
     * edit it reads the current text and passes it to setAccount. If no view model is set, the
     * edit is dropped and is not kept for later.
     */
    public InverseBindingListener accountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's text into a String, so the setter never receives a
            // mutable Editable.
            String accountInputVal = TextViewBindingAdapter.getTextString(accountInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // registerViewModel is read at call time, so a view model set after the watcher was
            // installed still receives later edits.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setAccount(accountInputVal);
            }
        }
    };
    /**
     * Same pattern for passwordInput, feeding setPassword; it stays silent while no view model is
     * set.
     */
    public InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordInputVal = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPassword(passwordInputVal);
            }
        }
    };
    /**
     * Same pattern for countryInput, feeding setCountry.
     */
    public InverseBindingListener countryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String countryInputVal = TextViewBindingAdapter.getTextString(countryInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCountry(countryInputVal);
            }
        }
    };
    /**
     * Same pattern for emailInput, feeding setEmail.
     */
    public InverseBindingListener emailInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputVal = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEmail(emailInputVal);
            }
        }
    };
    /**
     * Same pattern for englishNameInput, feeding setEnglishName.
     */
    public InverseBindingListener englishNameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String englishNameInputVal = TextViewBindingAdapter.getTextString(englishNameInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setEnglishName(englishNameInputVal);
            }
        }
    };
    /**
     * Same pattern for idCodeInput, feeding setIdCode.
     */
    public InverseBindingListener idCodeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String idCodeInputVal = TextViewBindingAdapter.getTextString(idCodeInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setIdCode(idCodeInputVal);
            }
        }
    };
    /**
     * Same pattern, but referralInput's text goes to setIntroduction, and executeBindings fills
     * that input back from getIntroduction.
     */
    public InverseBindingListener referralInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String referralInputVal = TextViewBindingAdapter.getTextString(referralInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setIntroduction(referralInputVal);
            }
        }
    };
    /**
     * Same pattern for nicknameInput, feeding setNickname.
     */
    public InverseBindingListener nicknameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nicknameInputVal = TextViewBindingAdapter.getTextString(nicknameInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setNickname(nicknameInputVal);
            }
        }
    };
    /**
     * inviteInput's text goes to setCheckPassword, and executeBindings fills it from
     * getCheckPassword, so the input and the view model property carry different names.
     */
    public InverseBindingListener inviteInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inviteInputVal = TextViewBindingAdapter.getTextString(inviteInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCheckPassword(inviteInputVal);
            }
        }
    };
    /**
     * Same pattern for phoneInput, feeding setPhone.
     */
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneInputVal = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhone(phoneInputVal);
            }
        }
    };
    /**
     * Same pattern for qqInput, feeding setQqNumber, which executeBindings reads back through
     * getQqNumber.
     */
    public InverseBindingListener qqInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String qqInputVal = TextViewBindingAdapter.getTextString(qqInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setQqNumber(qqInputVal);
            }
        }
    };
    /**
     * Same pattern for realNameInput, feeding setRealName.
     */
    public InverseBindingListener realNameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String realNameInputVal = TextViewBindingAdapter.getTextString(realNameInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setRealName(realNameInputVal);
            }
        }
    };
    /**
     * rmNumInput's text goes to setSecureCode, and executeBindings fills it from getSecureCode.
     */
    public InverseBindingListener rmNumInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String rmNumInputVal = TextViewBindingAdapter.getTextString(rmNumInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setSecureCode(rmNumInputVal);
            }
        }
    };
    /**
     * Same pattern for wechatInput, feeding setWechat.
     */
    public InverseBindingListener wechatInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String wechatInputVal = TextViewBindingAdapter.getTextString(wechatInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setWechat(wechatInputVal);
            }
        }
    };
    /**
     * multiPwdInput's text goes to setWithdrawalPassword, and executeBindings fills it from
     * getWithdrawalPassword.
     */
    public InverseBindingListener multiPwdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String multiPwdInputVal = TextViewBindingAdapter.getTextString(multiPwdInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setWithdrawalPassword(multiPwdInputVal);
            }
        }
    };
    /**
     * Same pattern for birthdayInput, feeding setBirthday.
     */
    public InverseBindingListener birthdayInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String birthdayInputVal = TextViewBindingAdapter.getTextString(birthdayInput);
            // viewModel
            RegisterViewModel viewModel = registerViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setBirthday(birthdayInputVal);
            }
        }
    };

    static {
        // Registers the child layout that is included inside the view at slot 1. Its binding is
        // stored at slot 46, which the constructor hands to super cast as RegisterBinding2.
        sIncludes.setIncludes(1, new String[]{"register_cgpay_binding_info"}, new int[]{46},
                new int[]{com.game6.in.r1.R.layout.register_cgpay_binding_info});
        // The id-only slots start right after include slot 46 and end at 76, the highest index a
        // 77-slot array allows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.game6.in.r1.R.id.glLeft, 47);
        sViewsWithIds.put(com.game6.in.r1.R.id.glRight, 48);
        sViewsWithIds.put(com.game6.in.r1.R.id.vRegisterAccountYellowLine, 49);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvRegisterAccount, 50);
        sViewsWithIds.put(com.game6.in.r1.R.id.ll_account, 51);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutAccount, 52);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvAccountDes, 53);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutNickname, 54);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvNicknameDes, 55);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutPassword, 56);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvPasswordDes, 57);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvPwdHint4, 58);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutCheckPassword, 59);
        sViewsWithIds.put(com.game6.in.r1.R.id.vSpace, 60);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvUseCurrency, 61);
        sViewsWithIds.put(com.game6.in.r1.R.id.ivCurrency, 62);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutRealName, 63);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvRealNameDes, 64);
        sViewsWithIds.put(com.game6.in.r1.R.id.spinnerIdCode, 65);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutIdcode, 66);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutPhone, 67);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvPhoneDes, 68);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutEmail, 69);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvEmailDes, 70);
        sViewsWithIds.put(com.game6.in.r1.R.id.clSafeCheck, 71);
        sViewsWithIds.put(com.game6.in.r1.R.id.clSecureCode, 72);
        sViewsWithIds.put(com.game6.in.r1.R.id.layoutSecureCode, 73);
        sViewsWithIds.put(com.game6.in.r1.R.id.tvSecureCodeImgHint, 74);
        sViewsWithIds.put(com.game6.in.r1.R.id.wvRegisterSlideSubmit, 75);
        sViewsWithIds.put(com.game6.in.r1.R.id.cbTreaty, 76);
    }

    /**
     * Walks the inflated tree from root to fill the slot array, then delegates to the array
     * constructor.
     */
    public RegisterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 77 here must match the size given to sIncludes, and every slot index used in this
        // class must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type at that slot in the layout, or construction fails with a
     * ClassCastException.
     */
    public RegisterFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, and it matches the ids 0 to 9 that
        // onFieldChange handles.
        super(bindingComponent, root, 10,
                (Button) bindings[43],
                (android.widget.ImageView) bindings[36],
                (CheckBox) bindings[76],
                (RegisterBinding2) bindings[46],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[71],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[72],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[9],
                (com.google.android.material.textfield.TextInputEditText) bindings[22],
                (TextView) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[35],
                (com.google.android.material.textfield.TextInputEditText) bindings[18],
                (com.google.android.material.textfield.TextInputEditText) bindings[25],
                (com.google.android.material.textfield.TextInputEditText) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[27],
                (com.google.android.material.textfield.TextInputEditText) bindings[33],
                (com.google.android.material.textfield.TextInputEditText) bindings[16],
                (com.google.android.material.textfield.TextInputEditText) bindings[40],
                (com.google.android.material.textfield.TextInputEditText) bindings[29],
                (com.google.android.material.textfield.TextInputEditText) bindings[31],
                (androidx.constraintlayout.widget.Guideline) bindings[47],
                (androidx.constraintlayout.widget.Guideline) bindings[48],
                (android.widget.ImageView) bindings[41],
                (android.widget.ImageView) bindings[62],
                (android.widget.ImageView) bindings[24],
                (com.google.android.material.textfield.TextInputLayout) bindings[52],
                (com.google.android.material.textfield.TextInputLayout) bindings[19],
                (com.google.android.material.textfield.TextInputLayout) bindings[59],
                (com.google.android.material.textfield.TextInputLayout) bindings[21],
                (com.google.android.material.textfield.TextInputLayout) bindings[69],
                (com.google.android.material.textfield.TextInputLayout) bindings[17],
                (com.google.android.material.textfield.TextInputLayout) bindings[66],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[54],
                (com.google.android.material.textfield.TextInputLayout) bindings[56],
                (com.google.android.material.textfield.TextInputLayout) bindings[67],
                (com.google.android.material.textfield.TextInputLayout) bindings[32],
                (com.google.android.material.textfield.TextInputLayout) bindings[63],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[73],
                (com.google.android.material.textfield.TextInputLayout) bindings[28],
                (com.google.android.material.textfield.TextInputLayout) bindings[30],
                (android.widget.LinearLayout) bindings[51],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.Spinner) bindings[10],
                (android.widget.Spinner) bindings[65],
                (TextView) bindings[53],
                (TextView) bindings[42],
                (com.google.android.material.textfield.TextInputEditText) bindings[20],
                (TextView) bindings[70],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[55],
                (android.widget.TextView) bindings[57],
                (android.widget.TextView) bindings[68],
                (android.widget.TextView) bindings[58],
                (android.widget.TextView) bindings[64],
                (android.widget.TextView) bindings[50],
                (android.widget.TextView) bindings[45],
                (android.widget.TextView) bindings[44],
                (android.widget.TextView) bindings[39],
                (android.widget.TextView) bindings[74],
                (android.widget.TextView) bindings[61],
                (android.view.View) bindings[11],
                (android.view.View) bindings[37],
                (android.view.View) bindings[49],
                (android.view.View) bindings[12],
                (android.view.View) bindings[38],
                (android.view.View) bindings[60],
                (GameWebView) bindings[75]
        );
        // Clearing these tags removes the markers mapBindings used to find each view, so the
        // views' tags read null from here on.
        submitButton.setTag(null);
        closeImage.setTag(null);
        accountInput.setTag(null);
        passwordInput.setTag(null);
        countryInput.setTag(null);
        titleText.setTag(null);
        emailInput.setTag(null);
        englishNameInput.setTag(null);
        idCodeInput.setTag(null);
        referralInput.setTag(null);
        nicknameInput.setTag(null);
        inviteInput.setTag(null);
        phoneInput.setTag(null);
        qqInput.setTag(null);
        realNameInput.setTag(null);
        rmNumInput.setTag(null);
        wechatInput.setTag(null);
        multiPwdInput.setTag(null);
        secureCodeImage.setTag(null);
        idCodeTipImage.setTag(null);
        birthdayLayout.setTag(null);
        countryLayout.setTag(null);
        englishNameLayout.setTag(null);
        referralLayout.setTag(null);
        qqLayout.setTag(null);
        formLayout.setTag(null);
        wechatLayout.setTag(null);
        multiPwdLayout.setTag(null);
        regAgreement.setTag(null);
        // rootLayout is cast from slot 0, the outermost view, and the setRootTag call below
        // attaches this binding to the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realNameContainer = (RelativeLayout) bindings[15];
        this.realNameContainer.setTag(null);
        this.idCodeContainer = (ConstraintLayout) bindings[23];
        this.idCodeContainer.setTag(null);
        this.phoneContainer = (RelativeLayout) bindings[26];
        this.phoneContainer.setTag(null);
        this.emailContainer = (RelativeLayout) bindings[34];
        this.emailContainer.setTag(null);
        this.nicknameContainer = (RelativeLayout) bindings[6];
        this.nicknameContainer.setTag(null);
        countrySpinner.setTag(null);
        linkText.setTag(null);
        birthdayInput.setTag(null);
        tagText.setTag(null);
        altHintText.setTag(null);
        messageText.setTag(null);
        rmNumTitle.setTag(null);
        dividerOne.setTag(null);
        dividerTwo.setTag(null);
        dividerFour.setTag(null);
        dividerThree.setTag(null);

        // Ties this binding to the root view, so that the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mLinkClickListener = new app.ui.click.PositionClickListener(this, 3);
        mSubmitClickListener = new app.ui.click.PositionClickListener(this, 4);
        mTitleClickListener = new app.ui.click.PositionClickListener(this, 1);
        mSecureCodeClickListener = new app.ui.click.PositionClickListener(this, 2);
        // Replaces the initial -1 flags with just 0x800 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x800 belongs to every mask that executeBindings tests on the flag word. A full
        // rebind therefore fetches and registers every LiveData, writes all texts and attaches all
        // listeners. Clearing the other bits is safe because 0x800 already covers them.
        synchronized (this) {
            mDirtyFlags = 0x800L;
            mDirtyFlags1 = 0x0L;
        }
        // The child binding is invalidated as well. It then catches up through executeBindingsOn
        // at the end of this binding's next pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the two flag words are read under the lock; the child binding is asked afterwards
        // and keeps its own state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 108 is the only variable id accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller that the
        // variable does not belong to this layout.
        if (108 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The field is written before the flag is set, so a pass that starts right after
        // requestRebind reads the new view model.
        this.registerViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x400, together with 0x800, forms the 0xc00 part of every LiveData lookup mask.
            // A new view model therefore makes each lookup fetch its LiveData again and move the
            // registration, and it rewrites all input texts. A null model unregisters every slot
            // and writes null texts.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the child binding lets its LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 1 to
        // 9, or 0 for the child binding. Each handler sets bit 1 << localFieldId; for example slot
        // 6 sets 0x40. An unknown id returns false, which signals that no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((RegisterBinding2) object, fieldId);
            case 1:
                return onHintChanged((LiveData<String>) object, fieldId);
            case 2:
                return onErrorMessageChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onSafeChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onTipChanged((LiveData<String>) object, fieldId);
            case 6:
                return onCaptchaChanged((LiveData<Event<String>>) object, fieldId);
            case 7:
                return onAgreeChanged((LiveData<Boolean>) object, fieldId);
            case 8:
                return onSubmitEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 9:
                return onFormInfoChanged((LiveData<RegisterInitResponse.FormInfo>) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 means the whole object changed, and any other fieldId returns false. Bit 0x1
     * lies outside the 0xffe mask, so in executeBindings only the final
     * executeBindingsOn(contentBinding) responds to it.
     */
    public final boolean onHeaderChanged(RegisterBinding2 binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered with getCaptchaImageLive in executeBindings, so its bit 0x2 makes the
     * next pass rebind secureCodeImage through bindBase64.
     */
    public final boolean onHintChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getAccountSuggestion, so bit 0x4 refreshes the hint on titleText.
     */
    public final boolean onErrorMessageChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getCgPayBindingLive. Bit 0x8 falls inside masks 0xe08 and 0xc48, so it
     * recomputes the three container visibilities and whether the country spinner is enabled.
     */
    public final boolean onLoadingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getCaptchaVisibleLive; bit 0x10 recomputes agreementVisibility for
     * regAgreement, tagText and two dividers.
     */
    public final boolean onSafeChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds getJm1ContentLive; bit 0x20 recomputes whether messageText shows.
     */
    public final boolean onTipChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getIntroResultLive; bit 0x40 recomputes the spinner lock.
     */
    public final boolean onCaptchaChanged(LiveData<Event<String>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds getFormPresentLive; bit 0x80 switches between formLayout and altHintText.
     */
    public final boolean onAgreeChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds getCgRegisterLive; bit 0x100 sets the visibility of the child binding's root.
     */
    public final boolean onSubmitEnabledChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds getFormInfoLive. Bit 0x200 recomputes every item's visibility and star, and it
     * calls clearRegisterInput.
     */
    public final boolean onFormInfoChanged(LiveData<RegisterInitResponse.FormInfo> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the same lock the change handlers use. A change
        // that arrives during this pass sets a fresh bit and triggers another pass instead of
        // being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags1 = 0L;
        }
        // A local copy is used throughout, so a setViewModel that runs during the pass cannot mix
        // two models in one bind.
        RegisterViewModel viewModel = this.registerViewModel;
        // It stays false, so a locked spinner is disabled whatever the loading state.
        boolean defaultEnabled = false;
        boolean realNameSwitch;
        boolean telSwitch;
        boolean emailSwitch;
        String wechatText;
        String rmNumText;
        String phoneText;
        String inviteText;
        Drawable rmNumStar;
        Drawable multiPwdStar;
        RegisterInitResponse.FormItem birthday;
        int countryVisibility;
        Drawable wechatStar;
        int nicknameVisibility;
        Drawable qqNumStar;
        int wechatVisibility;
        int qqNumVisibility;
        int englishNameVisibility;
        int idCodeVisibility;
        int idCodeTipVisibility;
        int referralVisibility;
        int birthdayVisibility;
        RegisterInitResponse.FormItem realName;
        RegisterInitResponse.FormItem tel;
        String multiPwdText;
        String titleHint;
        String idCodeText;
        String referralText;
        RegisterInitResponse.FormItem nickname;
        RegisterInitResponse.FormItem qqNum;
        Drawable englishNameStar;
        RegisterInitResponse.FormItem email;
        int altHintVisibility;
        Drawable birthdayStar;
        RegisterInitResponse.FormItem country;
        RegisterInitResponse.FormItem multiPwd;
        RegisterInitResponse.FormItem idCode;
        Drawable emailStar;
        String accountText;
        String emailText;
        RegisterInitResponse.FormItem rmNum;
        Drawable countryStar;
        Drawable phoneStar;
        String birthdayText;
        String countryText;
        String nicknameText;
        String passwordText;
        RegisterInitResponse.FormItem englishName;
        int messageVisibility;
        String realNameText;
        String englishNameText;
        RegisterInitResponse.FormItem wechat;
        int formVisibility;
        String qqNumText;
        int multiPwdVisibility;
        Drawable realNameStar;
        String secureCodeImageValue;
        Drawable referralStar;
        boolean spinnerUnlocked;
        int emailConfirmVisibility;
        int cgPayVisibility;
        RegisterInitResponse.FormItem intr;
        Drawable nicknameStar;
        int rmNumVisibility;
        int agreementVisibility;
        // Mask 0xffe covers the LiveData bits 0x2 to 0x200 plus 0x400 and 0x800, leaving out only
        // the child bit 0x1. A pass triggered by the child alone takes the final else branch and
        // writes none of the mask-guarded views.
        if ((0xffeL & dirtyFlags) != 0L) {
            // Texts are read only when the view model is new or a full rebind runs; no LiveData
            // bit reaches here. Typing therefore goes into the model through the inverse listeners
            // without being written back into the inputs. With a null model, every text becomes
            // null.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                multiPwdText = viewModel.getWithdrawalPassword();
                birthdayText = viewModel.getBirthday();
                countryText = viewModel.getCountry();
                idCodeText = viewModel.getIdCode();
                referralText = viewModel.getIntroduction();
                realNameText = viewModel.getRealName();
                qqNumText = viewModel.getQqNumber();
                wechatText = viewModel.getWechat();
                accountText = viewModel.getAccount();
                rmNumText = viewModel.getSecureCode();
                nicknameText = viewModel.getNickname();
                englishNameText = viewModel.getEnglishName();
                emailText = viewModel.getEmail();
                phoneText = viewModel.getPhone();
                inviteText = viewModel.getCheckPassword();
                passwordText = viewModel.getPassword();
            } else {
                multiPwdText = null;
                birthdayText = null;
                countryText = null;
                idCodeText = null;
                referralText = null;
                realNameText = null;
                qqNumText = null;
                wechatText = null;
                accountText = null;
                rmNumText = null;
                nicknameText = null;
                englishNameText = null;
                emailText = null;
                phoneText = null;
                inviteText = null;
                passwordText = null;
            }
            // Each lookup below fetches a LiveData, registers it under a fixed slot so that its
            // changes reach onFieldChange, and reads its current value. When viewModel is null,
            // registering null drops any earlier observer for that slot.
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData<String> secureCodeImageData;
                if (viewModel != null) {
                    secureCodeImageData = viewModel.getCaptchaImageLive();
                } else {
                    secureCodeImageData = null;
                }
                updateLiveDataRegistration(1, secureCodeImageData);
                if (secureCodeImageData != null) {
                    secureCodeImageValue = secureCodeImageData.getValue();
                } else {
                    secureCodeImageValue = null;
                }
            } else {
                secureCodeImageValue = null;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData titleHintData;
                if (viewModel != null) {
                    titleHintData = viewModel.getAccountSuggestion();
                } else {
                    titleHintData = null;
                }
                updateLiveDataRegistration(2, titleHintData);
                if (titleHintData != null) {
                    // The LiveData here is untyped, so its value is cast to String for use as the
                    // hint.
                    titleHint = (String) titleHintData.getValue();
                } else {
                    titleHint = null;
                }
            } else {
                titleHint = null;
            }
            long agreementFlags = dirtyFlags & 0xc10L;
            if (agreementFlags != 0L) {
                LiveData<Boolean> agreementData;
                if (viewModel != null) {
                    agreementData = viewModel.getCaptchaVisibleLive();
                } else {
                    agreementData = null;
                }
                updateLiveDataRegistration(4, agreementData);
                // safeUnbox turns a null value into false. The agreement views are then hidden,
                // both when no value has been posted and when there is no view model.
                boolean agreementShown = ViewDataBinding.safeUnbox(agreementData != null ? agreementData.getValue() : null);
                if (agreementFlags != 0L) {
                    // The bit chosen here only marks which branch was taken, and it lives in the
                    // local copy; mDirtyFlags is not touched.
                    dirtyFlags |= agreementShown ? 140737488355328L : 70368744177664L;
                }
                if (!agreementShown) {
                    agreementVisibility = 8;
                } else {
                    agreementVisibility = 0;
                }
            } else {
                agreementVisibility = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData<String> messageData;
                if (viewModel != null) {
                    messageData = viewModel.getJm1ContentLive();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(5, messageData);
                String message;
                if (messageData != null) {
                    message = messageData.getValue();
                } else {
                    message = null;
                }
                // Null and empty strings both count as length 0. For example, "" sets
                // messageVisibility to 8 (GONE), and "abc" sets it to 0 (VISIBLE).
                if ((message != null ? message.length() : 0) == 0) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            long lockFlags = dirtyFlags & 0xc48L;
            if (lockFlags != 0L) {
                LiveData<Event<String>> lockData;
                if (viewModel != null) {
                    lockData = viewModel.getIntroResultLive();
                } else {
                    lockData = null;
                }
                updateLiveDataRegistration(6, lockData);
                Event<String> lockEvent;
                if (lockData != null) {
                    lockEvent = lockData.getValue();
                } else {
                    lockEvent = null;
                }
                // Only an event whose content equals "Y" locks the spinner. For example, "Y" gives
                // false, while "N" or a null event gives true. The true marker 562949953421312,
                // which is bit 49, is one of the four that let the loading LiveData be read later.
                spinnerUnlocked = !"Y".equals(lockEvent != null ? lockEvent.peekContent() : null);
                if (lockFlags != 0L) {
                    dirtyFlags |= spinnerUnlocked ? 562949953421312L : 281474976710656L;
                }
            } else {
                spinnerUnlocked = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData<Boolean> formVisibleData;
                if (viewModel != null) {
                    formVisibleData = viewModel.getFormPresentLive();
                } else {
                    formVisibleData = null;
                }
                updateLiveDataRegistration(7, formVisibleData);
                boolean formShown = ViewDataBinding.safeUnbox(formVisibleData != null ? formVisibleData.getValue() : null);
                // The two views are complementary. For example, true shows formLayout and hides
                // altHintText, and false or null does the reverse.
                if (formShown) {
                    formVisibility = 0;
                } else {
                    formVisibility = 8;
                }
                if (formShown) {
                    altHintVisibility = 8;
                } else {
                    altHintVisibility = 0;
                }
            } else {
                formVisibility = 0;
                altHintVisibility = 0;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData<Boolean> cgPayData;
                if (viewModel != null) {
                    cgPayData = viewModel.getCgRegisterLive();
                } else {
                    cgPayData = null;
                }
                updateLiveDataRegistration(8, cgPayData);
                // A null value unboxes to false and hides the child layout's root.
                if (!ViewDataBinding.safeUnbox(cgPayData != null ? cgPayData.getValue() : null)) {
                    cgPayVisibility = 8;
                } else {
                    cgPayVisibility = 0;
                }
            } else {
                cgPayVisibility = 0;
            }
            // Mask 0xe08 includes the loading bit 0x8 because the realName, tel and email
            // containers also depend on loading. The form info is therefore read again even when
            // only loading changed, so that those three switches are known.
            if ((dirtyFlags & 0xe08L) != 0L) {
                LiveData<RegisterInitResponse.FormInfo> formInfoData;
                if (viewModel != null) {
                    formInfoData = viewModel.getFormInfoLive();
                } else {
                    formInfoData = null;
                }
                updateLiveDataRegistration(9, formInfoData);
                RegisterInitResponse.FormInfo formInfo;
                if (formInfoData != null) {
                    formInfo = formInfoData.getValue();
                } else {
                    formInfo = null;
                }
                // formFlags excludes 0x8. Stars, item visibilities and clearRegisterInput are
                // recomputed only when the form info itself changed or on a new model or full
                // rebind. A change in loading alone takes the else branch, and the guard at the
                // apply step leaves those views untouched.
                long formFlags = dirtyFlags & 0xe00L;
                if (formFlags != 0L) {
                    if (formInfo != null) {
                        rmNum = formInfo.getRmNum();
                        country = formInfo.getCountry();
                        multiPwd = formInfo.getMultiPwd();
                        nickname = formInfo.getNickname();
                        wechat = formInfo.getWechat();
                        qqNum = formInfo.getQqNum();
                        englishName = formInfo.getEnglishName();
                        idCode = formInfo.getIdCode();
                        intr = formInfo.getIntr();
                        birthday = formInfo.getBirthday();
                    } else {
                        rmNum = null;
                        country = null;
                        multiPwd = null;
                        nickname = null;
                        wechat = null;
                        qqNum = null;
                        englishName = null;
                        idCode = null;
                        intr = null;
                        birthday = null;
                    }
                    // Items with AGSwitch off are hidden; required items get a star icon.
                    boolean rmNumRequired;
                    boolean rmNumSwitch;
                    // A missing item counts as neither required nor switched on. With no form info
                    // at all, every item below therefore ends up GONE and without a star.
                    if (rmNum != null) {
                        rmNumRequired = rmNum.getRequired();
                        rmNumSwitch = rmNum.getAGSwitch();
                    } else {
                        rmNumRequired = false;
                        rmNumSwitch = false;
                    }
                    boolean countrySwitch;
                    boolean countryRequired;
                    if (country != null) {
                        countrySwitch = country.getAGSwitch();
                        countryRequired = country.getRequired();
                    } else {
                        countrySwitch = false;
                        countryRequired = false;
                    }
                    if (formFlags != 0L) {
                        // Each ternary below picks a marker bit for true or false in the local
                        // copy, for example bit 17 or bit 16 here. These markers feed no view
                        // directly.
                        dirtyFlags |= countrySwitch ? 131072L : 65536L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= countryRequired ? 8388608L : 4194304L;
                    }
                    boolean multiPwdSwitch;
                    boolean multiPwdRequired;
                    if (multiPwd != null) {
                        multiPwdSwitch = multiPwd.getAGSwitch();
                        multiPwdRequired = multiPwd.getRequired();
                    } else {
                        multiPwdSwitch = false;
                        multiPwdRequired = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= multiPwdSwitch ? 8589934592L : 4294967296L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= multiPwdRequired ? 536870912L : 268435456L;
                    }
                    boolean nicknameRequired;
                    boolean nicknameSwitch;
                    if (nickname != null) {
                        nicknameRequired = nickname.getRequired();
                        nicknameSwitch = nickname.getAGSwitch();
                    } else {
                        nicknameRequired = false;
                        nicknameSwitch = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= nicknameSwitch ? 524288L : 262144L;
                    }
                    boolean wechatSwitch;
                    boolean wechatRequired;
                    if (wechat != null) {
                        wechatSwitch = wechat.getAGSwitch();
                        wechatRequired = wechat.getRequired();
                    } else {
                        wechatSwitch = false;
                        wechatRequired = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= wechatSwitch ? 2199023255552L : 1099511627776L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= wechatRequired ? 549755813888L : 274877906944L;
                    }
                    boolean qqNumRequired;
                    boolean qqNumSwitch;
                    if (qqNum != null) {
                        qqNumRequired = qqNum.getRequired();
                        qqNumSwitch = qqNum.getAGSwitch();
                    } else {
                        qqNumRequired = false;
                        qqNumSwitch = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= qqNumRequired ? 8192L : 4096L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= qqNumSwitch ? 144115188075855872L : 72057594037927936L;
                    }
                    boolean englishNameRequired;
                    boolean englishNameSwitch;
                    if (englishName != null) {
                        englishNameRequired = englishName.getRequired();
                        englishNameSwitch = englishName.getAGSwitch();
                    } else {
                        englishNameRequired = false;
                        englishNameSwitch = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= englishNameRequired ? 2305843009213693952L : 1152921504606846976L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= englishNameSwitch ? 2147483648L : 1073741824L;
                    }
                    boolean idCodeSwitch;
                    boolean idCodeRequired;
                    if (idCode != null) {
                        idCodeSwitch = idCode.getAGSwitch();
                        idCodeRequired = idCode.getRequired();
                    } else {
                        idCodeSwitch = false;
                        idCodeRequired = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        // Long.MIN_VALUE is bit 63, the sign bit, used here as the marker when
                        // idCodeSwitch is true.
                        dirtyFlags |= idCodeSwitch ? Long.MIN_VALUE : 4611686018427387904L;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= idCodeRequired ? 2097152L : 1048576L;
                    }
                    boolean intrRequired;
                    boolean intrSwitch;
                    if (intr != null) {
                        intrRequired = intr.getRequired();
                        intrSwitch = intr.getAGSwitch();
                    } else {
                        intrRequired = false;
                        intrSwitch = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= intrSwitch ? 576460752303423488L : 288230376151711744L;
                    }
                    boolean birthdaySwitch;
                    boolean birthdayRequired;
                    if (birthday != null) {
                        birthdaySwitch = birthday.getAGSwitch();
                        birthdayRequired = birthday.getRequired();
                    } else {
                        birthdaySwitch = false;
                        birthdayRequired = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= birthdaySwitch ? 33554432L : 16777216L;
                    }
                    // The star is loaded through the input view's own resources. For example, a
                    // required rmNum item gets star_icon at the start of rmNumInput, and a
                    // non-required item gets null, which removes any earlier star.
                    rmNumStar = rmNumRequired
                            ? ViewDataBinding.getDrawableFromResource(rmNumInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    // 0 is View.VISIBLE and 8 is View.GONE, as everywhere in this method.
                    rmNumVisibility = rmNumSwitch ? 0 : 8;
                    countryVisibility = countrySwitch ? 0 : 8;
                    countryStar = countryRequired
                            ? ViewDataBinding.getDrawableFromResource(countryInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    multiPwdVisibility = multiPwdSwitch ? 0 : 8;
                    multiPwdStar = multiPwdRequired
                            ? ViewDataBinding.getDrawableFromResource(multiPwdInput, com.game6.in.r1.R.drawable.star_icon)
                            : null;
                    nicknameStar = nicknameRequired
                            ? ViewDataBinding.getDrawableFromResource(nicknameInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    nicknameVisibility = nicknameSwitch ? 0 : 8;
                    wechatVisibility = wechatSwitch ? 0 : 8;
                    wechatStar = wechatRequired
                            ? ViewDataBinding.getDrawableFromResource(wechatInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    qqNumStar = qqNumRequired
                            ? ViewDataBinding.getDrawableFromResource(qqInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    qqNumVisibility = qqNumSwitch ? 0 : 8;
                    englishNameStar = englishNameRequired
                            ? ViewDataBinding.getDrawableFromResource(englishNameInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    englishNameVisibility = englishNameSwitch ? 0 : 8;
                    idCodeVisibility = idCodeSwitch ? 0 : 8;
                    // The tip follows the required flag, not the switch. A required item whose
                    // switch is off therefore hides idCodeContainer while idCodeTipImage's own
                    // visibility is set to VISIBLE.
                    idCodeTipVisibility = idCodeRequired ? 0 : 8;
                    referralStar = intrRequired
                            ? ViewDataBinding.getDrawableFromResource(referralInput, com.game6.in.r1.R.drawable.star_icon) : null;
                    referralVisibility = intrSwitch ? 0 : 8;
                    birthdayVisibility = birthdaySwitch ? 0 : 8;
                    birthdayStar = birthdayRequired
                            ? ViewDataBinding.getDrawableFromResource(birthdayInput, com.game6.in.r1.R.drawable.star_icon) : null;
                } else {
                    // Defaults are filled for a pass that skips the item settings, and the 0xe00
                    // guard in the apply step keeps them off the views.
                    birthdayStar = null;
                    rmNumVisibility = 0;
                    rmNum = null;
                    country = null;
                    multiPwdVisibility = 0;
                    multiPwd = null;
                    nickname = null;
                    wechat = null;
                    qqNum = null;
                    englishName = null;
                    idCode = null;
                    intr = null;
                    rmNumStar = null;
                    countryStar = null;
                    multiPwdStar = null;
                    birthday = null;
                    countryVisibility = 0;
                    nicknameStar = null;
                    wechatStar = null;
                    nicknameVisibility = 0;
                    qqNumStar = null;
                    wechatVisibility = 0;
                    qqNumVisibility = 0;
                    englishNameVisibility = 0;
                    englishNameStar = null;
                    idCodeVisibility = 0;
                    idCodeTipVisibility = 0;
                    referralStar = null;
                    referralVisibility = 0;
                    birthdayVisibility = 0;
                }
                // These three items are read on every 0xe08 pass, including passes where only
                // loading changed, because their switches feed the container step.
                if (formInfo != null) {
                    realName = formInfo.getRealName();
                    tel = formInfo.getTel();
                    email = formInfo.getEmail();
                } else {
                    email = null;
                    realName = null;
                    tel = null;
                }
                if (realName != null) {
                    realNameSwitch = realName.getAGSwitch();
                } else {
                    realNameSwitch = false;
                }
                if ((dirtyFlags & 0xe08L) != 0L) {
                    // The true marker 35184372088832, bit 45, is one of the four that let the
                    // loading LiveData be read.
                    dirtyFlags |= realNameSwitch ? 35184372088832L : 17592186044416L;
                }
                if (tel != null) {
                    telSwitch = tel.getAGSwitch();
                } else {
                    telSwitch = false;
                }
                if ((dirtyFlags & 0xe08L) != 0L) {
                    // The true marker 137438953472, bit 37, likewise enables the loading lookup.
                    dirtyFlags |= telSwitch ? 137438953472L : 68719476736L;
                }
                if (email != null) {
                    emailSwitch = email.getAGSwitch();
                } else {
                    emailSwitch = false;
                }
                if ((dirtyFlags & 0xe08L) != 0L) {
                    // The true marker 9007199254740992, bit 53, likewise enables the loading
                    // lookup.
                    dirtyFlags |= emailSwitch ? 9007199254740992L : 4503599627370496L;
                }
                // Stars for realName, tel and email and the confirm visibility are computed only
                // when the form settings themselves are dirty, for the same reason as formFlags.
                long requiredFlags = dirtyFlags & 0xe00L;
                if (requiredFlags != 0L) {
                    boolean realNameRequired;
                    if (realName != null) {
                        realNameRequired = realName.getRequired();
                    } else {
                        realNameRequired = false;
                    }
                    if (requiredFlags != 0L) {
                        dirtyFlags |= realNameRequired ? 134217728L : 67108864L;
                    }
                    boolean telRequired;
                    if (tel != null) {
                        telRequired = tel.getRequired();
                    } else {
                        telRequired = false;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= telRequired ? 36028797018963968L : 18014398509481984L;
                    }
                    boolean emailRequired;
                    Boolean showConfirm;
                    if (email != null) {
                        emailRequired = email.getRequired();
                        // getAGVerify returns a boxed Boolean that may be null. safeUnbox below
                        // turns null into false, which hides closeImage.
                        showConfirm = email.getAGVerify();
                    } else {
                        emailRequired = false;
                        showConfirm = null;
                    }
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= emailRequired ? 8796093022208L : 4398046511104L;
                    }
                    if (realNameRequired) {
                        realNameStar = ViewDataBinding.getDrawableFromResource(realNameInput,
                                com.game6.in.r1.R.drawable.star_icon);
                    } else {
                        realNameStar = null;
                    }
                    if (telRequired) {
                        phoneStar = ViewDataBinding.getDrawableFromResource(phoneInput,
                                com.game6.in.r1.R.drawable.star_icon);
                    } else {
                        phoneStar = null;
                    }
                    if (emailRequired) {
                        emailStar = ViewDataBinding.getDrawableFromResource(emailInput,
                                com.game6.in.r1.R.drawable.star_icon);
                    } else {
                        emailStar = null;
                    }
                    boolean confirmShown = ViewDataBinding.safeUnbox(showConfirm);
                    if ((dirtyFlags & 0xe00L) != 0L) {
                        dirtyFlags |= confirmShown ? 2251799813685248L : 1125899906842624L;
                    }
                    // Applied to closeImage in the apply step; for example, a verify value of true
                    // shows it and false hides it.
                    emailConfirmVisibility = confirmShown ? 0 : 8;
                } else {
                    emailConfirmVisibility = 0;
                    phoneStar = null;
                    emailStar = null;
                    realNameStar = null;
                }
            } else {
                // This branch runs when neither the form info, the loading flag nor the model bits
                // are dirty. All three switches become false, and the container step is skipped
                // anyway because 0xe08 is clear.
                countryStar = null;
                emailStar = null;
                emailConfirmVisibility = 0;
                rmNumVisibility = 0;
                birthdayStar = null;
                multiPwdVisibility = 0;
                multiPwd = null;
                wechat = null;
                rmNum = null;
                realNameStar = null;
                qqNum = null;
                phoneStar = null;
                nickname = null;
                realNameSwitch = false;
                telSwitch = false;
                emailSwitch = false;
                rmNumStar = null;
                multiPwdStar = null;
                birthday = null;
                countryVisibility = 0;
                wechatStar = null;
                nicknameVisibility = 0;
                qqNumStar = null;
                wechatVisibility = 0;
                qqNumVisibility = 0;
                englishNameVisibility = 0;
                idCodeVisibility = 0;
                idCodeTipVisibility = 0;
                referralVisibility = 0;
                birthdayVisibility = 0;
                realName = null;
                tel = null;
                englishNameStar = null;
                englishName = null;
                email = null;
                nicknameStar = null;
                idCode = null;
                country = null;
                referralStar = null;
                intr = null;
            }
        } else {
            // This branch runs only when the child bit 0x1 alone triggered the pass; every value
            // takes its default, and none of it is written.
            countryStar = null;
            emailStar = null;
            englishNameStar = null;
            englishName = null;
            email = null;
            idCode = null;
            nicknameStar = null;
            referralStar = null;
            emailConfirmVisibility = 0;
            intr = null;
            country = null;
            spinnerUnlocked = false;
            messageVisibility = 0;
            agreementVisibility = 0;
            altHintVisibility = 0;
            formVisibility = 0;
            secureCodeImageValue = null;
            titleHint = null;
            birthdayText = null;
            multiPwdText = null;
            realNameText = null;
            qqNumText = null;
            nicknameText = null;
            referralText = null;
            idCodeText = null;
            englishNameText = null;
            emailText = null;
            countryText = null;
            passwordText = null;
            accountText = null;
            cgPayVisibility = 0;
            rmNumVisibility = 0;
            birthdayStar = null;
            multiPwdVisibility = 0;
            multiPwd = null;
            wechat = null;
            rmNum = null;
            realNameStar = null;
            qqNum = null;
            phoneStar = null;
            nickname = null;
            realNameSwitch = false;
            telSwitch = false;
            emailSwitch = false;
            wechatText = null;
            rmNumText = null;
            phoneText = null;
            inviteText = null;
            rmNumStar = null;
            multiPwdStar = null;
            birthday = null;
            countryVisibility = 0;
            wechatStar = null;
            nicknameVisibility = 0;
            qqNumStar = null;
            wechatVisibility = 0;
            qqNumVisibility = 0;
            englishNameVisibility = 0;
            idCodeVisibility = 0;
            idCodeTipVisibility = 0;
            referralVisibility = 0;
            birthdayVisibility = 0;
            realName = null;
            tel = null;
        }
        boolean notLoading;
        // 0x22202000000000 combines bits 53, 49, 45 and 37, the true markers for emailSwitch,
        // spinnerUnlocked, realNameSwitch and telSwitch. Loading is read only if at least one of
        // them held in this pass. Otherwise notLoading stays false, which every consumer below
        // pairs with one of those same false flags.
        if ((dirtyFlags & 0x22202000000000L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getCgPayBindingLive();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(3, loadingData);
            // A null value unboxes to false, so notLoading becomes true and the gated views can
            // show.
            notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        } else {
            notLoading = false;
        }
        long containerFlags = dirtyFlags & 0xe08L;
        int emailContainerVisibility;
        int phoneContainerVisibility;
        int realNameContainerVisibility;
        if (containerFlags != 0L) {
            // Each container needs its switch on and loading off. For example, with telSwitch true
            // and loading true, notLoading is false and phoneContainer becomes GONE; with loading
            // false it becomes VISIBLE.
            Boolean telShown = telSwitch ? notLoading : false;
            Boolean realNameShown = realNameSwitch ? notLoading : false;
            Boolean emailShown = emailSwitch ? notLoading : false;
            boolean telVisible = ViewDataBinding.safeUnbox(telShown);
            boolean realNameVisible = ViewDataBinding.safeUnbox(realNameShown);
            boolean emailVisible = ViewDataBinding.safeUnbox(emailShown);
            if (containerFlags != 0L) {
                // Marker bits only, kept in the local copy like the others.
                dirtyFlags |= telVisible ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0xe08L) != 0L) {
                dirtyFlags |= emailVisible ? 32768L : 16384L;
            }
            if (telVisible) {
                phoneContainerVisibility = 0;
            } else {
                phoneContainerVisibility = 8;
            }
            realNameContainerVisibility = realNameVisible ? 0 : 8;
            emailContainerVisibility = emailVisible ? 0 : 8;
        } else {
            realNameContainerVisibility = 0;
            phoneContainerVisibility = 0;
            emailContainerVisibility = 0;
        }
        long spinnerFlags = dirtyFlags & 0xc48L;
        boolean spinnerEnabled;
        if (spinnerFlags != 0L) {
            // The spinner is enabled only when it is unlocked and not loading. For example, a "Y"
            // lock event keeps it disabled whatever the loading state, because defaultEnabled is
            // false.
            spinnerEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(spinnerUnlocked ? notLoading : defaultEnabled));
        } else {
            spinnerEnabled = false;
        }
        // Only a full rebind attaches the click listeners and text watchers, so each is installed
        // once, in the first pass after construction or after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            submitButton.setOnClickListener(mSubmitClickListener);
            TextViewBindingAdapter.setTextWatcher(accountInput, null, null, null, accountInputListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputListener);
            TextViewBindingAdapter.setTextWatcher(countryInput, null, null, null, countryInputListener);
            titleText.setOnClickListener(mTitleClickListener);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailInputListener);
            TextViewBindingAdapter.setTextWatcher(englishNameInput, null, null, null, englishNameInputListener);
            TextViewBindingAdapter.setTextWatcher(idCodeInput, null, null, null, idCodeInputListener);
            TextViewBindingAdapter.setTextWatcher(referralInput, null, null, null, referralInputListener);
            TextViewBindingAdapter.setTextWatcher(nicknameInput, null, null, null, nicknameInputListener);
            TextViewBindingAdapter.setTextWatcher(inviteInput, null, null, null, inviteInputListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(qqInput, null, null, null, qqInputListener);
            TextViewBindingAdapter.setTextWatcher(realNameInput, null, null, null, realNameInputListener);
            TextViewBindingAdapter.setTextWatcher(rmNumInput, null, null, null, rmNumInputListener);
            TextViewBindingAdapter.setTextWatcher(wechatInput, null, null, null, wechatInputListener);
            TextViewBindingAdapter.setTextWatcher(multiPwdInput, null, null, null, multiPwdInputListener);
            secureCodeImage.setOnClickListener(mSecureCodeClickListener);
            linkText.setOnClickListener(mLinkClickListener);
            TextViewBindingAdapter.setTextWatcher(birthdayInput, null, null, null, birthdayInputListener);
        }
        // Applies the per-item settings. The star goes to each input's start drawable,
        // clearRegisterInput receives the item and the view model, and the layouts' visibility is
        // set. None of this runs on passes where only loading or another LiveData changed.
        if ((dirtyFlags & 0xe00L) != 0L) {
            closeImage.setVisibility(emailConfirmVisibility);
            TextViewBindingAdapter.setDrawableStart(countryInput, countryStar);
            RegisterBindingAdaptersKt.clearRegisterInput(countryInput, country, viewModel);
            TextViewBindingAdapter.setDrawableStart(emailInput, emailStar);
            RegisterBindingAdaptersKt.clearRegisterInput(emailInput, email, viewModel);
            TextViewBindingAdapter.setDrawableStart(englishNameInput, englishNameStar);
            RegisterBindingAdaptersKt.clearRegisterInput(englishNameInput, englishName, viewModel);
            RegisterBindingAdaptersKt.clearRegisterInput(idCodeInput, idCode, viewModel);
            TextViewBindingAdapter.setDrawableStart(referralInput, referralStar);
            RegisterBindingAdaptersKt.clearRegisterInput(referralInput, intr, viewModel);
            TextViewBindingAdapter.setDrawableStart(nicknameInput, nicknameStar);
            RegisterBindingAdaptersKt.clearRegisterInput(nicknameInput, nickname, viewModel);
            TextViewBindingAdapter.setDrawableStart(phoneInput, phoneStar);
            RegisterBindingAdaptersKt.clearRegisterInput(phoneInput, tel, viewModel);
            TextViewBindingAdapter.setDrawableStart(qqInput, qqNumStar);
            RegisterBindingAdaptersKt.clearRegisterInput(qqInput, qqNum, viewModel);
            TextViewBindingAdapter.setDrawableStart(realNameInput, realNameStar);
            RegisterBindingAdaptersKt.clearRegisterInput(realNameInput, realName, viewModel);
            TextViewBindingAdapter.setDrawableStart(rmNumInput, rmNumStar);
            RegisterBindingAdaptersKt.clearRegisterInput(rmNumInput, rmNum, viewModel);
            TextViewBindingAdapter.setDrawableStart(wechatInput, wechatStar);
            RegisterBindingAdaptersKt.clearRegisterInput(wechatInput, wechat, viewModel);
            TextViewBindingAdapter.setDrawableStart(multiPwdInput, multiPwdStar);
            RegisterBindingAdaptersKt.clearRegisterInput(multiPwdInput, multiPwd, viewModel);
            idCodeTipImage.setVisibility(idCodeTipVisibility);
            birthdayLayout.setVisibility(birthdayVisibility);
            countryLayout.setVisibility(countryVisibility);
            englishNameLayout.setVisibility(englishNameVisibility);
            referralLayout.setVisibility(referralVisibility);
            qqLayout.setVisibility(qqNumVisibility);
            wechatLayout.setVisibility(wechatVisibility);
            multiPwdLayout.setVisibility(multiPwdVisibility);
            idCodeContainer.setVisibility(idCodeVisibility);
            nicknameContainer.setVisibility(nicknameVisibility);
            TextViewBindingAdapter.setDrawableStart(birthdayInput, birthdayStar);
            RegisterBindingAdaptersKt.clearRegisterInput(birthdayInput, birthday, viewModel);
            // The rmNum switch also controls this title and two of the dividers.
            rmNumTitle.setVisibility(rmNumVisibility);
            dividerTwo.setVisibility(rmNumVisibility);
            dividerThree.setVisibility(rmNumVisibility);
        }
        if ((0xd00L & dirtyFlags) != 0L) {
            // 0xd00 is the cgRegister bit 0x100 plus the model bits, matching the condition under
            // which cgPayVisibility was computed.
            contentBinding.getRoot().setVisibility(cgPayVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // The child binding receives the same view model on the same condition that rewrites
            // the input texts.
            contentBinding.setViewModel(viewModel);
            TextViewBindingAdapter.setText(accountInput, accountText);
            TextViewBindingAdapter.setText(passwordInput, passwordText);
            TextViewBindingAdapter.setText(countryInput, countryText);
            TextViewBindingAdapter.setText(emailInput, emailText);
            TextViewBindingAdapter.setText(englishNameInput, englishNameText);
            TextViewBindingAdapter.setText(idCodeInput, idCodeText);
            TextViewBindingAdapter.setText(referralInput, referralText);
            TextViewBindingAdapter.setText(nicknameInput, nicknameText);
            TextViewBindingAdapter.setText(inviteInput, inviteText);
            TextViewBindingAdapter.setText(phoneInput, phoneText);
            TextViewBindingAdapter.setText(qqInput, qqNumText);
            TextViewBindingAdapter.setText(realNameInput, realNameText);
            TextViewBindingAdapter.setText(rmNumInput, rmNumText);
            TextViewBindingAdapter.setText(wechatInput, wechatText);
            TextViewBindingAdapter.setText(multiPwdInput, multiPwdText);
            TextViewBindingAdapter.setText(birthdayInput, birthdayText);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // The hint is applied only for the account suggestion bit or the model bits, so a null
            // suggestion clears an earlier hint.
            titleText.setHint(titleHint);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // The captcha image string is passed as it is to bindBase64; with no view model it is
            // null.
            BindingAdapters.bindBase64(secureCodeImage, secureCodeImageValue);
        }
        if ((0xc80L & dirtyFlags) != 0L) {
            formLayout.setVisibility(formVisibility);
            altHintText.setVisibility(altHintVisibility);
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            // One flag drives four views together: regAgreement, tagText, dividerOne and
            // dividerFour.
            regAgreement.setVisibility(agreementVisibility);
            tagText.setVisibility(agreementVisibility);
            dividerOne.setVisibility(agreementVisibility);
            dividerFour.setVisibility(agreementVisibility);
        }
        if ((dirtyFlags & 0xe08L) != 0L) {
            // These values were computed only if 0xe08 was set, the same condition as here.
            realNameContainer.setVisibility(realNameContainerVisibility);
            phoneContainer.setVisibility(phoneContainerVisibility);
            emailContainer.setVisibility(emailContainerVisibility);
        }
        if (spinnerFlags != 0L) {
            // spinnerFlags uses the same mask 0xc48 as the lock lookup, so the enabled state is
            // written only when it was computed.
            countrySpinner.setEnabled(spinnerEnabled);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            messageText.setVisibility(messageVisibility);
        }
        // Runs the child binding's own pending work after this binding's, on every pass, including
        // passes triggered only by bit 0x1.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    // Dispatches the clicks of the PositionClickListener instances created in the constructor.
    @Override
    public final void onPositionClick(int sourceId, View view) {
        switch (sourceId) {
            // Id 1 comes from titleText. As in the other cases, a click with no view model set
            // does nothing.
            case 1: {
                RegisterViewModel viewModel = this.registerViewModel;
                if (viewModel != null) {
                    viewModel.showArticle();
                }
                break;
            }
            // Id 2 comes from secureCodeImage, so tapping the image asks for a new captcha.
            case 2: {
                RegisterViewModel viewModel = this.registerViewModel;
                if (viewModel != null) {
                    viewModel.loadCaptcha();
                }
                break;
            }
            // Id 3 comes from linkText.
            case 3: {
                RegisterViewModel viewModel = this.registerViewModel;
                if (viewModel != null) {
                    viewModel.showAgreement();
                }
                break;
            }
            // Id 4 comes from submitButton; registration starts with whatever values the inverse
            // listeners have pushed into the view model.
            case 4: {
                RegisterViewModel viewModel = this.registerViewModel;
                if (viewModel != null) {
                    viewModel.startRegister();
                }
                break;
            }
        }
    }
}
