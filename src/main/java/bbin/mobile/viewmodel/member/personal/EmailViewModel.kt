/*
 * Drives the email verification screen from the server's mail status and a resend countdown.
 * loadMailStatus, also started from init, fetches the status, and applyMailStatus maps its
 * emailStatus code onto the many LiveData fields the layout binds to. Sending goes through
 * sendMail, which raises loadingState, and applyMailStatus lowers it again. While a sent mail is
 * pending, ResendCountDownTimer writes the remaining time into sendButtonText each second and
 * reenables sending when it ends; onCleared stops it.
 */
package bbin.mobile.viewmodel.member.personal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.member.MailSender
import app.member.MailStatusFetch
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.member.user.MemberResponse
import com.game6.`in`.r1.R

class EmailViewModel(
    private val getMailInfoUseCase: MailStatusFetch,
    private val sendMailUseCase: MailSender
) : BaseViewModel() {

    /**
     * Latest status from the server; applyMailStatus reads its emailStatus, so it has to be set
     * before that call.
     */
    private val _mailStatus = MutableLiveData<MemberResponse.MailStatus>()

    val emailVerified = MutableLiveData<Boolean>()
    val verifyEnabled = MutableLiveData<Boolean>()
    val sendEnabled = MutableLiveData<Boolean>()
    val sendButtonText = MutableLiveData<String>()
    val getStatusCode = MutableLiveData<Int>()
    val emailFieldText = MutableLiveData<String>()
    val editable = MutableLiveData<Boolean>()
    val statusTextRes = MutableLiveData<Int>()
    val sendVisible = MutableLiveData<Boolean>()
    val countdownTextRes = MutableLiveData<Int>()
    val changeVisible = MutableLiveData<Boolean>()
    val hintTextRes = MutableLiveData<Int>()
    val resendVisible = MutableLiveData<Boolean>()
    val hasSentTextRes = MutableLiveData<Int>()
    val errorVisible = MutableLiveData<Boolean>()
    val activateTextRes = MutableLiveData<Int>()
    val noticeVisible = MutableLiveData<Boolean>()
    val needModifiedTextRes = MutableLiveData<Int>()
    val verifiedVisible = MutableLiveData<Boolean>()
    val errorColorRes = MutableLiveData<Int>()
    val notice0TextRes = MutableLiveData<Int>()
    val formEnabled = MutableLiveData<Boolean>()
    val notice1TextRes = MutableLiveData<Int>()
    val codeEnabled = MutableLiveData<Boolean>()
    val notice2TextRes = MutableLiveData<Int>()
    val submitEnabled = MutableLiveData<Boolean>()
    val clearEnabled = MutableLiveData<Boolean>()
    val emailEnabled = MutableLiveData<Boolean>()
    val inputsEnabled = MutableLiveData<Boolean>()
    val verifyStatusTextRes = MutableLiveData<Int>()
    val verifiedFlag = MutableLiveData<Boolean>()
    /** Raised by the screen's close icon (true) and cancel button (false). */
    val closeEvent = MutableLiveData<Event<Boolean>>()

    /**
     * The address that submit and resendMail send to; applyMailStatus overwrites it with the
     * server's address on each status load, even in state 3 where the visible field is cleared.
     */
    var email = ""
    private var countDownTimer: ResendCountDownTimer? = null

    /**
     * Defaults for texts and colour before the first status arrives, then the status load starts
     * at once.
     */
    init {
        statusTextRes.value = R.string.Null
        needModifiedTextRes.value = R.string.NeedModified
        hasSentTextRes.value = R.string.HasSent
        activateTextRes.value = R.string.Activate
        errorColorRes.value = R.color.gray_666
        notice0TextRes.value = R.string.Notice0
        notice1TextRes.value = R.string.Notice1
        notice2TextRes.value = R.string.Notice2
        sendButtonText.value = R.string.SendMail.toString()
        loadMailStatus()
    }

    fun loadMailStatus() {
        addDisposable(
            getMailInfoUseCase.getMailStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored first because applyMailStatus reads the status code back from
                    // _mailStatus rather than from its arguments; a missing address becomes an
                    // empty string.
                    _mailStatus.value = it
                    applyMailStatus(
                        it.data.unfreezeTime,
                        it.timeNow,
                        it.data.emailAddress.orEmpty()
                    )
                }, { it.printStackTrace() })
        )
    }

    fun resendMail() {
        sendMail(email)
    }

    fun close(fromCloseIcon: Boolean) {
        closeEvent.value = Event(fromCloseIcon)
    }

    /** The submit button sends the verification mail to the current address. */
    fun submit() = sendMail(email)

    /**
     * Stops the countdown so its ticks stop writing to this ViewModel's LiveData after it is
     * cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun setVerifiedFlag(value: Boolean) {
        verifiedFlag.value = value
    }

    /**
     * Sets the six input-related enabled flags together, so they all hold the same value after a
     * call.
     */
    fun setFormEnabled(enabled: Boolean) {
        formEnabled.value = enabled
        codeEnabled.value = enabled
        submitEnabled.value = enabled
        clearEnabled.value = enabled
        emailEnabled.value = enabled
        inputsEnabled.value = enabled
    }

    private fun applyMailStatus(unfreezeTime: String?, timeNow: String?, newEmail: String) {
        email = newEmail
        _mailStatus.value?.let {
            // Code 1 locks the form as verified, 2 shows the address as unverified and starts the
            // resend countdown, 3 clears and unlocks the field for a new address; any other code
            // changes no field, but loading is still cleared below.
            when (it.data.emailStatus) {
                1 -> {
                    editable.value = false
                    emailFieldText.value = newEmail
                    emailVerified.value = true
                    verifyStatusTextRes.value = R.string.Verified
                    verifiedVisible.value = true
                    needModifiedTextRes.value = R.string.NeedModified
                    changeVisible.value = false
                    verifyEnabled.value = false
                    errorVisible.value = false
                    noticeVisible.value = false
                    setFormEnabled(false)
                }
                2 -> {
                    editable.value = false
                    emailFieldText.value = newEmail
                    emailVerified.value = false
                    statusTextRes.value = R.string.Null
                    hintTextRes.value = R.string.Null
                    verifyStatusTextRes.value = R.string.NotVerified
                    changeVisible.value = false
                    verifiedVisible.value = false
                    getStatusCode.value = 10
                    // Status 2 leaves form and send state to startCountdown, which disables or
                    // enables them depending on the unfreeze time.
                    startCountdown(unfreezeTime, timeNow)
                }
                3 -> {
                    editable.value = true

                    emailFieldText.value = ""
                    emailVerified.value = false
                    verifyStatusTextRes.value = R.string.NotVerified
                    statusTextRes.value = R.string.Null
                    changeVisible.value = true
                    hintTextRes.value = R.string.Null

                    sendEnabled.value = false
                    sendButtonText.value = R.string.SendMail.toString()
                    getStatusCode.value = 94

                    errorVisible.value = false
                    noticeVisible.value = false
                    verifiedVisible.value = false

                    setFormEnabled(true)

                    errorColorRes.value = R.color.gray_666
                    notice0TextRes.value = R.string.Notice0
                    notice1TextRes.value = R.string.Notice1
                    notice2TextRes.value = R.string.Notice2
                }
            }
        }

        // Runs whatever the code, ending the loading state that sendMail raises.
        loadingState.value = Event(false)
    }


    fun sendMail(email: String?) {
        // On success the answer is stored as the mail state that loadMailStatus watches, and
        // applyMailStatus clears this flag; a failure clears it here.
        loadingState.value = Event(true)
        // A null address is sent as an empty string.
        addDisposable(
            sendMailUseCase.sendMail(email.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, {
                    it.printStackTrace()
                    loadingState.value = Event(false)
                })
        )
    }


    fun startCountdown(unfreezeTime: String?, timeNow: String?) {
        // Any running timer is cancelled first so that two timers never write sendButtonText at
        // once.
        countDownTimer?.cancel()
        // Server times are seconds, turned into milliseconds; a null or non-numeric value counts
        // as 0, and a zero or negative unfreeze time means no wait, so sending is enabled at once.
        val freeze : Long = (unfreezeTime?.toLongOrNull()?.times(1000) ?: 0)
        val now : Long = (timeNow?.toLongOrNull()?.times(1000) ?: 0)

        if (freeze > 0) {
            setSendingState(false)
            // counts down to 12 hours after the unfreeze time
            countDownTimer = ResendCountDownTimer(freeze - (now - 43200000))
            countDownTimer?.start()
        } else {
            setSendingState(true)
        }
    }

    /**
     * False disables the form and send button and shows the error and notice lines; true does the
     * reverse. Both paths switch to the error colour and the NeedModified notice text.
     */
    fun setSendingState(isSendingFinished: Boolean) {
        setFormEnabled(isSendingFinished)
        errorColorRes.value = R.color.mail_text_error
        notice0TextRes.value = R.string.NeedModified
        errorVisible.value = !isSendingFinished
        noticeVisible.value = !isSendingFinished

        if (isSendingFinished) {
            sendButtonText.value = R.string.SendMail.toString()
        } else {
            activateTextRes.value = R.string.Activate
        }
        sendEnabled.value = isSendingFinished
    }

    /**
     * Ticks every 1000 ms over the given number of milliseconds; onFinish reenables sending
     * through setSendingState(true).
     */
    inner class ResendCountDownTimer(time: Long) :
        CountDownTimer(time, 1000) {
        override fun onFinish() {
            setSendingState(true)
        }

        override fun onTick(time: Long) {
            // Hours are not wrapped at 24, so a 12-hour wait starts near 12:00:00; for example
            // 3,723,000 ms gives 1, 62 % 60 = 2 and 3723 % 60 = 3, shown as 01:02:03.
            val hours = time / 3600000
            val minutes = time / 60000 % 60
            val seconds = time / 1000 % 60

            // Local helper that zero-pads values below 10 to two digits; the result depends only
            // on the number argument.
            fun String.format(number: Long): String {
                return if (number < 10) {
                    "0$number"
                } else {
                    number.toString()
                }
            }

            val timeStr = "${hours.toString().format(hours)}:${
                minutes.toString().format(minutes)
            }:${
                seconds.toString().format(seconds)
            }"
            // The countdown text replaces the send button label until onFinish puts the send label
            // back.
            sendButtonText.value = timeStr
        }
    }
}
