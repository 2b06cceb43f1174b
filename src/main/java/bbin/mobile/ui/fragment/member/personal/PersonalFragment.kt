/*
 * Shows and edits a member's personal profile screen: nickname, birthday, email status, last login
 * time, a currency icon and a menu of account-setting entries. onViewCreated wires the list
 * adapter and every view-model observer, binds the nickname listeners only when nickname editing
 * is enabled, then hides hall-group fields. Observers react to LiveData and one-shot events from
 * PersonalViewModel by changing visibility, icons, text and click handlers on the bound views. Two
 * dialogs, the birthday picker and a confirmation message, are held in fields so they can be
 * replaced and are dismissed in onDestroyView. onResume refreshes the toolbar, analytics, bottom
 * drawer and feedback attachment each time the screen comes back.
 */
package bbin.mobile.ui.fragment.member.personal

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.analytics.AnalyticsTracker
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.core.common.text.TextWatcherAdapter
import app.common.CurrencyHelper
import app.common.EventObserver
import app.common.NavTarget
import app.di.AppSettings
import app.dialog2.MessageDialog
import app.password.editor.MainTabBaseFragment
import app.personal.ui.BirthdayState
import app.personal.ui.HiltPersonalFragment
import app.personal.ui.PersonalAdapter
import app.upload.picker.UploadAttacher

import bbin.mobile.data.model.PersonalItem
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.PersonalViewModel

import com.game6.`in`.r1.R

import app.ui.binding.PersonalInfoBindingBase

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class PersonalFragment : HiltPersonalFragment<PersonalInfoBindingBase, PersonalViewModel>() {
    /**
     * Current birthday picker; kept so a new one can dismiss the old and so onDestroyView can
     * close it.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Birthday confirmation dialog; replaced on each submit tap and dismissed in onDestroyView.
     */
    private var alertDialog: MessageDialog? = null

    /**
     * Must be assigned before onResume, where attach is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedBack: UploadAttacher

    /**
     * Must be assigned before onViewCreated reaches updateCurrencyIcon, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currencyUtils: CurrencyHelper

    override val layoutId: Int get() = R.layout.fragment_personal

    override val viewModelClass: Class<PersonalViewModel> get() = PersonalViewModel::class.java

    override val bindingVariableId: Int get() = 99

    /**
     * For the hall group, hides the nickname, birthday and mail controls; otherwise it leaves them
     * alone. The currency icon is refreshed either way.
     */
    fun updateFieldVisibility() {
        viewDataBinding.apply {
            if (this@PersonalFragment.viewModel.isApiHallGroup) {
                tvNicknameTitle.visibility = View.GONE
                etNickname.visibility = View.GONE
                ivNicknameConfirm.visibility = View.GONE
                nicknameEditButton.visibility = View.GONE
                birthdayCancelButton.visibility = View.GONE
                birthdayEditButton.visibility = View.GONE
                tvMailTitle.visibility = View.GONE
                tvMail.visibility = View.GONE
                mailEditButton.visibility = View.GONE
                clBirthday.visibility = View.GONE
            }
        }
        updateCurrencyIcon()
    }

    /**
     * Opens a date picker for the birthday and writes the picked date into tvBirthday as
     * yyyy-MM-dd. Example: in year Y it opens at Y-30 with today's month and day, and the latest
     * selectable date is the same month and day of Y-18.
     */
    private fun showBirthdayPicker() {
        val calendar = Calendar.getInstance()
        // Dismissing the previous dialog keeps repeated taps from stacking pickers.
        datePickerDialog?.dismiss()
        datePickerDialog = DatePickerDialog(
            requireContext(),
            { _: DatePicker, year: Int, month: Int, day: Int ->
                calendar.set(year, month, day)
                // Month from the picker is zero-based, as Calendar expects, so the formatted MM is
                // one-based; Locale.US keeps the digits ASCII whatever the device locale.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                viewDataBinding.tvBirthday.text = sdf.format(calendar.time)
            },
            calendar.get(Calendar.YEAR) - 30,
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Latest selectable birthday is 18 years ago
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
        // The same calendar is reused: it is moved back 18 years here, before the callback can
        // reset it to the picked date.
        datePickerDialog!!.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog!!.show()
    }

    /**
     * Shows the icon resource returned by currencyUtils as the background of ivCurrency.
     */
    fun updateCurrencyIcon() {
        viewDataBinding.ivCurrency.setBackgroundResource(currencyUtils.getCurrencyIconRes())
    }

    /**
     * Dialogs are dismissed and their references dropped before super so none outlives the view
     * whose binding their callbacks read.
     */
    override fun onDestroyView() {
        datePickerDialog?.dismiss()
        alertDialog?.dismiss()
        datePickerDialog = null
        alertDialog = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The drawer is closed on every pause and shown again in onResume. The second argument is
        // true only when the parent is MainTabBaseFragment.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Toolbar config and analytics are sent again on every resume, not only the first.
        setupToolBar()
        AnalyticsTracker.trackProfileScreen(
            mainKey = "basic_info"
        )
        bottomDrawerViewModel.showDrawer(true, parentFragment is MainTabBaseFragment)
        // Attached on every resume with viewLifecycleOwner; tapping accountEditButton navigates to
        // the feedback fragment.
        feedBack.attach(viewLifecycleOwner, viewDataBinding.accountEditButton) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before updateFieldVisibility so the adapter and LiveData wiring
        // exist when fields are hidden.
        setupObservers()
        if (AppSettings.isNicknameEditable()) {
            bindNicknameListeners()
        }
        updateFieldVisibility()
    }

    /**
     * Runs inside viewModel.apply, so bare names such as isApiHallGroup, getCommonInfo and
     * fetchPersonalInfo resolve to the view model, and the expression returns the view model.
     */
    fun setupObservers() = viewModel.apply {
        // The adapter receives both the shared main view model and this screen's view model.
        val personalAdapter = PersonalAdapter(mainViewModel, this)
        viewDataBinding.rvPersonalItemList.apply {
            // Nested scrolling is turned off so the list scrolls with its parent rather than on
            // its own.
            isNestedScrollingEnabled = false
            adapter = personalAdapter
        }

        // Null emissions are skipped; otherwise only the last login time is shown from the common
        // info.
        getCommonInfo().observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            viewDataBinding.tvLastLoginTime.text = data.dataCommonInfo.lastLoginTime
        }
        // The menu is chosen once per call: three entries for the hall group, eight when personal
        // editing is allowed, six otherwise.
        val allMenuItems = if (isApiHallGroup) {
            listOfNotNull(
                PersonalItem(getString(R.string.personal_pattern_login), R.id.patternSwitchFragment),
                PersonalItem(getString(R.string.personal_device_management), R.id.deviceFragment),
                PersonalItem(getString(R.string.personal_recent_login), R.id.loginRecordFragment)
            )
        } else if (isPersonalEditAllowed()) {
            listOfNotNull(
                PersonalItem(getString(R.string.Ralleto), R.id.ralletoBindFragment),
                PersonalItem(getString(R.string.personal_login_password), R.id.loginPwdFragment),
                PersonalItem(getString(R.string.personal_withdrawal_password), R.id.withdrawalPwdFragment),
                PersonalItem(getString(R.string.personal_banklist), R.id.action_personalFragment_to_bankListFragment),
                PersonalItem(getString(R.string.personal_email), R.id.emailFragment),
                PersonalItem(getString(R.string.personal_pattern_login), R.id.patternSwitchFragment),
                PersonalItem(getString(R.string.personal_device_management), R.id.deviceFragment),
                PersonalItem(getString(R.string.personal_recent_login), R.id.loginRecordFragment)
            )
        } else {
            listOfNotNull(
                PersonalItem(getString(R.string.Ralleto), R.id.ralletoBindFragment),
                PersonalItem(getString(R.string.personal_login_password), R.id.loginPwdFragment),
                PersonalItem(getString(R.string.personal_email), R.id.emailFragment),
                PersonalItem(getString(R.string.personal_pattern_login), R.id.patternSwitchFragment),
                PersonalItem(getString(R.string.personal_device_management), R.id.deviceFragment),
                PersonalItem(getString(R.string.personal_recent_login), R.id.loginRecordFragment)
            )
        }
        // Re-filters the menu each time the domain switch state emits. Only outside the hall group
        // with isContainer false is the first entry dropped; in both non-hall lists that is the
        // Ralleto binding entry, so an eight-entry list shows seven.
        domainSwitchStateView.observe(viewLifecycleOwner) { isContainer ->
            val filteredMenu = mutableListOf<PersonalItem>()
            if (isContainer || isApiHallGroup) {
                filteredMenu.addAll(allMenuItems)
            } else {
                // Without it, the first menu entry is not offered
                filteredMenu.addAll(allMenuItems)
                // Every list built above has at least three entries, so removing index 0 always
                // has an element.
                filteredMenu.removeAt(0)
            }
            personalAdapter.updateItems(filteredMenu)
        }
        // Hall-group screens ignore edit mode entirely, since their nickname views stay hidden.
        getEditModeLive().observe(viewLifecycleOwner) { isEditing ->
            if (isApiHallGroup) return@observe
            viewDataBinding.apply {
                // Entering edit mode turns the nickname label into a focused, bordered text field
                // of fixed width and shows the first confirm icon.
                if (isEditing) {
                    etNickname.apply {
                        hint = ""
                        inputType = InputType.TYPE_CLASS_TEXT
                        layoutParams.width = requireContext().getDimen(R.dimen.dp_120)
                        setBackgroundResource(R.drawable.border_gray_bg_none)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_666))
                        requestFocus()
                    }
                    ivNicknameConfirm.apply {
                        visibility = View.VISIBLE
                        background = ContextCompat.getDrawable(requireContext(), R.drawable.confirm_icon_a)
                    }
                    nicknameEditButton.visibility = View.GONE
                    birthdayEditButton.visibility = View.GONE
                    birthdayCancelButton.visibility = View.GONE
                } else {
                    // Leaving edit mode makes the field read-only again and restores the stored
                    // nickname, discarding typed text, then reloads the personal info.
                    etNickname.apply {
                        inputType = InputType.TYPE_NULL
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        setPadding(0, 0, 0, 0)
                        setBackgroundResource(0)
                        setText(getMemberEntityLive().value?.basicData?.nickname)
                    }
                    nicknameEditButton.apply {
                        // The edit button comes back only when nickname editing is enabled in
                        // AppSettings.
                        isVisible = AppSettings.isNicknameEditable()
                    }
                    birthdayEditButton.visibility = View.GONE
                    birthdayCancelButton.visibility = View.GONE
                    ivNicknameConfirm.visibility = View.GONE
                    hideActivityLoading()
                    fetchPersonalInfo()
                }
            }
        }
        // Null member data is ignored; otherwise email, email status and nickname are refreshed on
        // each emission.
        getMemberEntityLive().observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            if (data.basicData.email.orEmpty().isNotBlank()) {
                viewDataBinding.tvMail.text = data.basicData.email
                viewDataBinding.tvMail.isVisible = !isApiHallGroup
            } else {
                // Hidden here, tvMail is shown again when a later emission carries an email,
                // except in the hall group.
                viewDataBinding.tvMail.visibility = View.GONE
            }
            // Status 1 shows certified with the approved icon, 2 and 3 show their own hints with
            // the unapproved icon; any other value leaves the previous text and icon unchanged.
            when (data.basicData.mailStatus.data.emailStatus) {
                1 -> {
                    viewDataBinding.tvMailStatusHint.text = getString(R.string.certified)
                    viewDataBinding.mailEditButton.setImageResource(R.drawable.member_approved_icon)
                }

                2 -> {
                    viewDataBinding.tvMailStatusHint.text = getString(R.string.NotVerified)
                    viewDataBinding.mailEditButton.setImageResource(R.drawable.member_noapproved_icon)
                }

                3 -> {
                    viewDataBinding.tvMailStatusHint.text = getString(R.string.unCertified)
                    viewDataBinding.mailEditButton.setImageResource(R.drawable.member_noapproved_icon)
                }
            }
            // An empty or blank nickname shows a red not set hint instead of text.
            if (data.basicData.nickname.orEmpty().isNotBlank()) {
                viewDataBinding.etNickname.setText(data.basicData.nickname)
                viewDataBinding.etNickname.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_666))
            } else {
                viewDataBinding.etNickname.hint = getString(R.string.not_set)
                viewDataBinding.etNickname.setHintTextColor(Color.RED)
            }
        }
        // The string ok unlocks the birthday buttons and shows the second confirm icon; any other
        // message hides the birthday buttons and shows the first icon. The confirm icon is visible
        // in both cases.
        getNicknameErrorLive().observe(viewLifecycleOwner, EventObserver { msg ->
            when (msg) {
                "ok" -> {
                    viewDataBinding.birthdayEditButton.visibility = View.VISIBLE
                    viewDataBinding.birthdayCancelButton.visibility = View.VISIBLE
                    viewDataBinding.ivNicknameConfirm.visibility = View.VISIBLE
                    viewDataBinding.ivNicknameConfirm.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.confirm_icon_b
                    )
                }

                else -> {
                    viewDataBinding.birthdayEditButton.visibility = View.GONE
                    viewDataBinding.birthdayCancelButton.visibility = View.GONE
                    viewDataBinding.ivNicknameConfirm.visibility = View.VISIBLE
                    viewDataBinding.ivNicknameConfirm.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.confirm_icon_a
                    )
                }
            }
        })
        // A nickname of exactly an empty string is sent as ADD; any other value, including null
        // when no member data has arrived, is sent as EDIT. Both send the trimmed field text.
        getDialogEventLive().observe(viewLifecycleOwner, EventObserver {
            val nickName = getMemberEntityLive().value?.basicData?.nickname
            if (nickName == "") {
                updateNickname(PersonalViewModel.CrudAction.ADD.value, viewDataBinding.etNickname.text.trim().toString())
            } else {
                updateNickname(PersonalViewModel.CrudAction.EDIT.value, viewDataBinding.etNickname.text.trim().toString())
            }
        })
        // Only the message bank is handled; it opens a dialog offering to bind a bank card, and
        // other strings are ignored.
        getStringEventLive().observe(viewLifecycleOwner, EventObserver { msg ->
            when (msg) {
                "bank" -> MessageDialog(requireActivity()).apply {
                    setTitle(getString(R.string.SystemMsg))
                    setContent(getString(R.string.member_personal_bankList_error))
                    setDismissVisible(false)
                    setConfirmText(getString(R.string.ubBtnBind))
                    setDismissText(getString(R.string.cancel))
                    setConfirmListener {
                        mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                    }
                }.show()
            }
        })
        // With no saved accounts it posts bank, which comes back through the string event observer
        // above and shows the bind dialog.
        getHasSavedAccountsLive().observe(viewLifecycleOwner, EventObserver { hasBankData ->
            if (hasBankData) {
                mainViewModel.openMemberWebView(NavTarget.BankData.name)
            } else {
                postStringEvent("bank")
            }
        })
        // Loading is cleared before navigating; if navController is null the navigation is skipped
        // but loading is still cleared.
        getNavigationEventLive().observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(false)
            navController?.navigate(it.resId, it.bundle)
        })
        // Click handlers on the birthday views are cleared first, so only the Empty state leaves
        // them clickable; Complete and Failed show a fixed birthday with no handlers.
        getBirthdayStateLive().observe(viewLifecycleOwner, EventObserver { state ->
            viewDataBinding.apply {
                tvBirthday.setOnClickListener(null)
                ibEditBirthdaySubmit.setOnClickListener(null)
                ibEditBirthdayCancel.setOnClickListener(null)
                when (state) {
                    is BirthdayState.Complete -> {
                        tvBirthday.text = state.birthday
                        tvBirthday.setBackgroundResource(0)
                        nicknameCheckButton.visibility = View.GONE
                        ibEditBirthdaySubmit.visibility = View.GONE
                        ibEditBirthdayCancel.visibility = View.GONE
                        tvBirthday.setPadding(0, 0, 0, 0)
                    }

                    is BirthdayState.Failed -> {
                        // Failed shows the not set text in red and reveals nicknameCheckButton.
                        nicknameCheckButton.visibility = View.VISIBLE
                        tvBirthday.text = getString(R.string.not_set)
                        tvBirthday.setTextColor(Color.RED)
                        tvBirthday.setBackgroundResource(0)
                        tvBirthday.setPadding(0, 0, 0, 0)
                        ibEditBirthdaySubmit.visibility = View.GONE
                        ibEditBirthdayCancel.visibility = View.GONE
                    }

                    is BirthdayState.Empty -> {
                        // Empty makes the birthday editable, pre-filled, with submit and cancel
                        // buttons.
                        nicknameCheckButton.visibility = View.GONE
                        tvBirthday.setBackgroundResource(R.drawable.border_gray_bg_none)
                        tvBirthday.setSafeOnClickListener { showBirthdayPicker() }
                        ibEditBirthdayCancel.setSafeOnClickListener { clearBirthday() }
                        ibEditBirthdaySubmit.setSafeOnClickListener {
                            // Any earlier confirmation dialog is closed so only one is open and
                            // tracked at a time.
                            alertDialog?.dismiss()
                            MessageDialog(requireActivity()).apply {
                                setTitle(getString(R.string.reminder))
                                setContent(
                                    getString(R.string.birthday_cannot_modify_after_confirm)
                                )
                                setConfirmText(getString(R.string.btn_confirm))
                                setDismissText(getString(R.string.cancel))
                                setListeners({
                                    val birthday = viewDataBinding.tvBirthday.text
                                    // Confirming submits the birthday text only when it is
                                    // non-empty.
                                    if (birthday.isNotEmpty()) {
                                        setBirthday(birthday.toString())
                                    }
                                }, {
                                    alertDialog?.dismiss()
                                })
                                // Stored in the field so onDestroyView and the next submit tap can
                                // dismiss it.
                                alertDialog = this
                                alertDialog?.show()
                            }
                        }
                        ibEditBirthdaySubmit.visibility = View.VISIBLE
                        ibEditBirthdayCancel.visibility = View.VISIBLE
                        tvBirthday.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_666))
                        tvBirthday.setPadding(
                            resources.getDimensionPixelSize(R.dimen.dp_15),
                            resources.getDimensionPixelSize(R.dimen.dp_0),
                            resources.getDimensionPixelSize(R.dimen.dp_15),
                            resources.getDimensionPixelSize(R.dimen.dp_0)
                        )
                        // Pre-fill with the date 30 years ago
                        val calendar = Calendar.getInstance().apply {
                            set(Calendar.YEAR, get(Calendar.YEAR) - 30)
                        }
                        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        tvBirthday.text = formatter.format(calendar.time)
                    }
                }
            }
        })
        // Each nickname check event opens the birthday picker.
        getNicknameCheckLive().observe(viewLifecycleOwner, EventObserver {
            showBirthdayPicker()
        })
    }

    /**
     * Sets focus and text listeners on the nickname field; called only when nickname editing is
     * enabled.
     */
    fun bindNicknameListeners() {
        viewDataBinding.apply {
            etNickname.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideActivityLoading()
                    // Length is checked on the untrimmed text but the trimmed text is sent.
                    // Example: two spaces, a and a space gives length 4, so a one-character a is
                    // checked.
                    if (etNickname.text.length in 2..10) {
                        this@PersonalFragment.viewModel.checkNickname(etNickname.text.trim().toString())
                    }
                } else {
                    // Gaining focus hides the birthday buttons and resets the confirm icon until a
                    // new check result arrives.
                    birthdayEditButton.visibility = View.GONE
                    birthdayCancelButton.visibility = View.GONE
                    ivNicknameConfirm.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.confirm_icon_a
                    )
                }
            }
            etNickname.addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only typing while focused validates, so setText calls made by the observers
                    // do not trigger validation.
                    if (etNickname.isFocused) {
                        this@PersonalFragment.viewModel.validateNickname(s.toString())
                    }
                }
            })
        }
    }

    /**
     * Sets a back-only toolbar in member style, titled with the personal string.
     */
    fun setupToolBar() {
        val data = ToolBarConfig(
            title = getString(R.string.personal),
            type = ToolBarType.ONLY_BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(data)
    }
}
