/*
 * A full-screen, non-cancelable dialog fragment that lets the user pick a deposit bank. The bank
 * can come from a list of usual banks passed in as arguments, or the user can type a custom name
 * and account. onViewCreated reads the arguments, wires the listeners, restores the earlier choice
 * from currentBank, and decides whether the new-bank link shows. The result leaves only through
 * fragment results: "EPOINT_CHOOSE_BANK" carries the chosen bank or null, and "EPOINT_GO_TO_BANK"
 * carries a BankOperation. Both paths hide loading and dismiss the dialog.
 */
package app.deposit.hilt

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import app.ui.binding.FormLayoutBinding
import bbin.mobile.data.api.deposit.Usual
import app.util.getDimen
import app.util.setSafeOnClickListener
import app.core.common.text.TextWatcherAdapter
import app.common.AppExtraKey
import app.common.DepositState as EPointsDialogType
import app.viewmodel.bank.EPointChooseBankViewModel
import app.viewmodel.bank.EPointChooseBankViewModel.BankOperation
import app.viewmodel.bank.EPointChooseBankViewModel.EPointChooseBank
import com.game6.`in`.r1.R
import java.io.Serializable
import java.util.regex.Pattern

internal class EPointBankDialog : BaseInjectedFragment<FormLayoutBinding, EPointChooseBankViewModel>() {

    /**
     * Items are read back as Usual. populateBankOptions casts them directly, so a non-Usual item
     * there throws ClassCastException.
     */
    private var usualBanks: List<*>? = null
    private var currentBank: EPointChooseBank? = null
    /**
     * Assigned in onViewCreated before setupActionLink and restoreSelection read it. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var ePointsType: EPointsDialogType
    private var cache: HashMap<Int, View>? = null
    // 输入变化时刷新确认按钮状态
    private val textWatcher = object : TextWatcherAdapter() {
        // Fires after every edit of either field, including setText from fillCustomFields, because
        // the watcher is attached before restoreSelection runs.
        override fun afterTextChanged(s: Editable?) {
            updateConfirmButton()
        }
    }

    // 过滤空格、换行以及包含特殊字符的输入
    object SpecialCharFilter : InputFilter {
        /**
         * Returning "" drops the incoming text and returning null accepts it unchanged. Only a
         * lone space or newline is rejected by equality, so pasting "a b" passes. Text containing
         * any listed symbol is rejected as a whole, so pasting "ab#c" inserts nothing.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val pattern = Pattern.compile(".*[~`!@#\\$%\\^&\\*\\(\\)_\\-\\+=\\\\\\|\\[\\]\\{\\}:;''\"\"<>\\?,\\/]+.*")
                .matcher(source.toString())
            return if (source == " " || source?.toString()?.contentEquals("\n") == true || pattern.find()) "" else null
        }
    }



    override fun getBindingVariableId() = 30
    override fun getViewModelClass() = EPointChooseBankViewModel::class.java
    override fun getLayoutId() = R.layout.dialog_epoint_bank
    override fun clearViewCache() {
        cache?.clear()
    }

    /**
     * Whitespace-only input counts as blank, so "  " in either field keeps the button disabled.
     */
    private fun updateConfirmButton() {
        val isAmountEmpty = viewDataBinding.etBankName.text.isNullOrBlank()
        val isNameEmpty = viewDataBinding.etBankAccount.text.isNullOrBlank()
        viewDataBinding.btnConfirm.isEnabled = !isAmountEmpty && !isNameEmpty
    }

    /**
     * setStyle runs before super.onCreate so that the dialog built later uses the full-screen
     * theme. Because the dialog is not cancelable, back presses and outside touches do not close
     * it; only submitSelection or goToBank do.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 无标题、铺满全屏
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // 全屏主题，且不可取消
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        setCancelable(false)

        super.onCreate(savedInstanceState)
    }

    /**
     * The watchers are detached while the binding is still usable, before super.onDestroyView
     * runs.
     */
    override fun onDestroyView() {
        // 移除输入监听
        viewDataBinding.etBankName.removeTextChangedListener(textWatcher)
        viewDataBinding.etBankAccount.removeTextChangedListener(textWatcher)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written in newInstance. The two safe casts yield null
        // when an argument is absent, but the type argument uses a hard cast and throws if it is
        // missing.
        usualBanks = requireArguments().getSerializable("USUAL_LIST_KEY") as? List<*>
        currentBank = requireArguments().getSerializable("CURRENT_EPOINTS_BANK") as? EPointChooseBank
        ePointsType = requireArguments().getSerializable("EPOINTS_TYPE_KEY") as EPointsDialogType

        // Listeners must be attached first, because restoreSelection checks rbUsual or rbCustom
        // and relies on the checked-change listener to switch panels.
        setupListeners()
        restoreSelection()
        setupActionLink()
    }

    /**
     * Case order matters. For BankBound with bankBind false and bankSwitch true, the first case
     * wins and the link yields BANK_BIND. BankBound with bankBind true and bankSwitch false hides
     * the link.
     */
    private fun setupActionLink() = viewDataBinding.run {
        val type = ePointsType

        when {
            // 情况 1：未绑定 -> BANK_BIND
            type is EPointsDialogType.BankBound && !type.bankBind -> {
                tvNewBank.visibility = View.VISIBLE
                tvNewBank.setSafeOnClickListener { goToBank(BankOperation.BANK_BIND) }
            }
            // 情况 2：可切换 -> BANK_DATA
            type is EPointsDialogType.BankBound && type.bankSwitch -> {
                tvNewBank.visibility = View.VISIBLE
                tvNewBank.setSafeOnClickListener { goToBank(BankOperation.BANK_DATA) }
            }
            // 情况 3：Unbound -> BANK_DATA
            type is EPointsDialogType.Unbound -> {
                tvNewBank.visibility = View.VISIBLE
                tvNewBank.setSafeOnClickListener { goToBank(BankOperation.BANK_DATA) }
            }
            // 情况 4：其余情况 -> 隐藏
            else -> {
                tvNewBank.visibility = View.GONE
            }
        }
    }

    private fun setupListeners() = viewDataBinding.run {
        etBankName.addTextChangedListener(textWatcher)
        etBankAccount.addTextChangedListener(textWatcher)
        // Tapping the form background or the title submits the current selection, just as the
        // confirm button does.
        formLayout.setOnClickListener { submitSelection() }
        tvTitle.setOnClickListener { submitSelection() }
        btnConfirm.setSafeOnClickListener { submitSelection() }
        // Choosing the usual tab shows the list and preselects a bank; choosing the custom tab
        // re-evaluates the confirm button for the typed fields.
        rgBankType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbUsual -> {
                    viewDataBinding.llUsualAccount.visibility = View.VISIBLE
                    viewDataBinding.clCustom.visibility = View.GONE
                    selectMatchingBank()
                }

                R.id.rbCustom -> {
                    viewDataBinding.llUsualAccount.visibility = View.GONE
                    viewDataBinding.clCustom.visibility = View.VISIBLE
                    updateConfirmButton()
                }
            }
        }
        // 银行名称：过滤特殊字符，并限制长度为 10
        etBankName.filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(10))
    }

    /**
     * For BankBound, the usual tab is chosen only when currentBank.bankId equals some Usual id,
     * and both ids must be non-null. For example, bankId 7 with a usual id 7 selects rbUsual,
     * while a bank with a null bankId always lands on the custom tab with its fields refilled.
     * Unbound requires a non-null usualBanks. Other types leave the view as inflated.
     */
    private fun restoreSelection() {
        //去除默认背景
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewDataBinding.run {
            when (ePointsType) {
                is EPointsDialogType.BankBound -> {
                    if (usualBanks.isNullOrEmpty()) {
                        // An empty list only hides the scroller. The match check below then finds
                        // nothing, so the custom tab is chosen.
                        svBanks.visibility = View.GONE
                    } else {
                        populateBankOptions(usualBanks!!)
                    }
                    // 检查 currentBank 是否在常用列表中
                    val isExisting = usualBanks?.any {
                        val usualId = (it as? Usual)?.id
                        val bankId = currentBank?.bankId
                        usualId != null && bankId != null && usualId == bankId
                    } ?: false
                    if (isExisting) {
                        viewDataBinding.rbUsual.isChecked = true
                    } else {
                        // 不在常用列表中：回填自定义输入并选中 rbCustom
                        fillCustomFields()
                        viewDataBinding.rbCustom.isChecked = true
                    }
                }

                is EPointsDialogType.Unbound -> {
                    populateBankOptions(usualBanks!!)
                    viewDataBinding.rbUsual.isChecked = true
                    // 隐藏银行类型选项
                    viewDataBinding.rgBankType.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A null currentBank leaves both fields empty, which keeps the confirm button disabled.
     */
    private fun fillCustomFields() {
        // 回填银行名称和银行账号
        viewDataBinding.etBankName.setText(currentBank?.bankName ?: "")
        viewDataBinding.etBankAccount.setText(currentBank?.bankAccount ?: "")
    }

    /**
     * Falls back to the first button when nothing matches or currentBank is null. With an empty
     * group, nothing gets checked.
     */
    private fun selectMatchingBank() {
        val group = viewDataBinding.rgBanks
        // 找出与 currentBank 匹配的 RadioButton
        val targetRadioButton = group.children.firstOrNull {
            // 从 tag 中获取常用银行
            val usualBank = (it as RadioButton).tag as? Usual
            val bankId = currentBank?.bankId
            // 对比 Usual.id 和 currentBank.bankId
            usualBank != null && bankId != null && usualBank.id == bankId
        } as? RadioButton ?: group.getChildAt(0) as? RadioButton  // 找不到就选第一个

        // 直接选中
        targetRadioButton?.isChecked = true
    }

    /**
     * Old buttons are removed first so that repeated calls do not duplicate entries. Each button
     * stores its Usual in tag, which selectMatchingBank and submitSelection read back. Tapping a
     * bank submits at once.
     */
    private fun populateBankOptions(banks: List<*>) {
        viewDataBinding.rgBanks.removeAllViews()
        banks.forEach { item ->
            val bank = item as Usual
            RadioButton(requireContext()).apply {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with weight 1.
                layoutParams = RadioGroup.LayoutParams(-1, -2, 1f).apply {
                    setMargins(
                        requireContext().getDimen(R.dimen.dp_10),
                        requireContext().getDimen(R.dimen.dp_10),
                        requireContext().getDimen(R.dimen.dp_0),
                        requireContext().getDimen(R.dimen.dp_10)
                    )
                }
                setPadding(
                    requireContext().getDimen(R.dimen.dp_15),
                    requireContext().getDimen(R.dimen.dp_5),
                    requireContext().getDimen(R.dimen.dp_0),
                    requireContext().getDimen(R.dimen.dp_5)
                )
                setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.black))
                buttonDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.checkbox_style_gray)
                gravity = Gravity.CENTER_VERTICAL
                tag = bank
                text =
                    getString(R.string.format_epoint_bank, bank.bankName, bank.bankAccount)
                setSafeOnClickListener { submitSelection() }
                viewDataBinding.rgBanks.addView(this)
            }
        }
    }

    /**
     * On the usual tab, the bank comes from the checked button's tag; if no button is checked,
     * bankId is null and the name and account are empty. On the custom tab, bankId is null and the
     * typed text is used as-is. If neither tab is checked, null is sent. The receiver must listen
     * on "EPOINT_CHOOSE_BANK" and read the AppExtraKey.EPointChooseBank.name entry.
     */
    private fun submitSelection() = viewDataBinding.run {
        val chosenBank = if (rbUsual.isChecked) {
            // 找出被选中的 RadioButton
            val selectedButton = rgBanks.children.firstOrNull {
                (it as RadioButton).isChecked
            } as? RadioButton

            val usual = selectedButton?.tag as? Usual

            EPointChooseBank(
                bankId = usual?.id,
                bankName = usual?.bankName ?: "",
                bankAccount = usual?.bankAccount ?: ""
            )
        } else if (rbCustom.isChecked) {
            EPointChooseBank(
                bankId = null,
                bankName = etBankName.text.toString(),
                bankAccount = etBankAccount.text.toString()
            )
        } else {
            null
        }
        // 通过 FragmentResult 返回选择结果，Key 是 EPointChooseBank，值是 chosenBank
        // bundleOf:可以向bundle中快速添加key-Value。
        setFragmentResult("EPOINT_CHOOSE_BANK", bundleOf(AppExtraKey.EPointChooseBank.name to chosenBank))
        hideLoading()
        dismiss()
    }


    /**
     * Sends the requested operation under "EPOINT_GO_TO_BANK" instead of a bank choice, then
     * closes the dialog the same way submitSelection does.
     */
    private fun goToBank(bankOperation: BankOperation) {
        setFragmentResult(
            "EPOINT_GO_TO_BANK",
            bundleOf(AppExtraKey.EPointGoToBank.name to bankOperation)
        )
        hideLoading()
        dismiss()
    }
    companion object {
        // 工厂方法：创建 EPointBankDialog 实例，并通过 arguments 传入参数
        fun newInstance(
            usualBanks: List<Usual>?,
            currentBank: EPointChooseBank?,
            ePointsDialogType: EPointsDialogType
        ): EPointBankDialog {
            // The keys written here are the ones onViewCreated reads. A list or bank that is not
            // Serializable is stored as null, so the dialog then sees no usual banks or no current
            // bank.
            return EPointBankDialog().apply {
                arguments = Bundle().apply {// 创建 Bundle 传递参数
                    putSerializable("USUAL_LIST_KEY", usualBanks as? Serializable)
                    putSerializable("CURRENT_EPOINTS_BANK", currentBank as? Serializable)
                    putSerializable("EPOINTS_TYPE_KEY", ePointsDialogType)
                }
            }
        }
    }
}
