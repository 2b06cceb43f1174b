/*
 * Turns a record period into start and end date strings and fetches one page of promotion records
 * with them. The period picks the range: today, yesterday, the last seven days inclusive, or the
 * caller's own dates. The Date arguments are read only for a custom period. Dates are formatted as
 * yyyy-MM-dd in GMT-4, and any other period sends two empty strings.
 */
package bbin.mobile.usecase.promotion

import bbin.mobile.data.api.promotion.PromotionRecordResponse
import promotion.remote.PromotionService
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel.Period
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PromotionRecordUseCase(private val promotionRepository: PromotionService) {

    fun getPromotionRecords(duration: PromotionRecordViewModel.Period, startDate: Date, endDate: Date, page: Int): Single<PromotionRecordResponse> {
        // The calendar and the formatter share this zone, so "today" is the current day in GMT-4,
        // not the device's local day.
        val timeZone = TimeZone.getTimeZone("GMT-4")
        val dateStringFormatter = DateStringFormatter(timeZone)
        val calendar = Calendar.getInstance(timeZone)

        var startTime = ""
        var endTime = ""

        when (duration) {
            Period.Today -> {
                startTime = dateStringFormatter(calendar.time)
                endTime = startTime
            }
            Period.Yesterday -> {
                // Moving the calendar back one day before formatting makes start and end the same
                // single day.
                calendar.add(Calendar.DATE, -1)
                startTime = dateStringFormatter(calendar.time)
                endTime = startTime
            }
            Period.Days7 -> {
                endTime = dateStringFormatter(calendar.time)
                // The end is taken before stepping back six days, which makes the range seven days
                // inclusive: if today is day 10 of a month, the start is day 4.
                calendar.add(Calendar.DATE, -6)
                startTime = dateStringFormatter(calendar.time)
            }
            Period.Customized -> {
                // The calendar is reused only as a carrier here; the caller's dates are formatted
                // in GMT-4, so they may shift by a day against their local time.
                calendar.time = startDate
                startTime = dateStringFormatter(calendar.time)
                calendar.time = endDate
                endTime = dateStringFormatter(calendar.time)
            }
            else -> {
                // any other duration leaves both dates empty
            }
        }

        return promotionRepository.getPromotionRecord(startTime, endTime, page)
    }

    private class DateStringFormatter(private val timeZone: TimeZone) : (Date) -> String {
        override fun invoke(date: Date): String {
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between calls. Locale.US keeps the output independent of the device locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .apply {
                    this.timeZone = this@DateStringFormatter.timeZone
                }
            return dateFormat.format(date)
        }
    }
}
