package bbin.mobile.ui.fragment.deposit

import android.view.View
import app.ui.binding.DepositMainBinding

/**
 * 金額欄位焦點監聽器。
 * 處理金額輸入欄位的焦點變化
 * 
 * @param binding ViewBinding 實例
 * @param fragment PayCompanyFragment 實例
 */
class AmountFocusListener(
    private val binding: DepositMainBinding,
    private val fragment: PayCompanyFragment,
    isInitialFocus: Boolean?
) : View.OnFocusChangeListener {
    
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // 取得時去掉千分位逗號後填入輸入欄
            val amountStr = binding.tvAmount1.text.toString()
            // For example, "12,345" becomes "12345". This overwrites etDepositAmount each time the field
            // gains focus.
            binding.etDepositAmount.setText(amountStr.replace(",", ""))
            fragment.selectAmountItem(1)
        } else {
            // Losing focus always passes 0, whichever option was highlighted.
            fragment.selectAmountItem(0)
        }
    }
}
