/*
 * Reacts to taps in the duration radio group. Each known button shows or hides the custom date row
 * and stores the matching period in the fragment's durationType. The three preset buttons also
 * copy their own label into the chosen-duration text. Picking only records the pending choice;
 * records reload later, when the fragment applies it.
 */
package bbin.mobile.ui.fragment.promotion

import android.widget.RadioGroup
import androidx.core.view.isVisible
import app.ui.binding.PromotionRecordBinding
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel

class CheckedChangeListener(
        private val binding: PromotionRecordBinding,
        private val fragment: PromotionRecordFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // An id that matches no branch leaves the label, the custom row and durationType
        // unchanged.
        when (checkedId) {
            binding.rbToday.id -> {
                binding.tvChosenDuration.text = binding.rbToday.text
                binding.llCustomizedDuration.isVisible = false
                fragment.durationType = PromotionRecordViewModel.Period.Today
            }

            binding.rbYesterday.id -> {
                binding.tvChosenDuration.text = binding.rbYesterday.text
                binding.llCustomizedDuration.isVisible = false
                fragment. durationType = PromotionRecordViewModel.Period.Yesterday
            }

            binding.rb7Days.id -> {
                binding.tvChosenDuration.text = binding.rb7Days.text
                binding.llCustomizedDuration.isVisible = false
                fragment.durationType = PromotionRecordViewModel.Period.Days7
            }

            // Here the button's label is not copied; showDateRange writes the "start ~ end" text
            // instead.
            binding.rbDurationCustomized.id -> {
                binding.llCustomizedDuration.isVisible = true
                fragment.durationType = PromotionRecordViewModel.Period.Customized
                fragment.showDateRange()
            }
        }
    }
}
