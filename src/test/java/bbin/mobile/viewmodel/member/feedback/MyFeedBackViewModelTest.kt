/*
 * Checks MyFeedBackViewModel's opening fetch through MyFeedBackFetch, with a faked
 * FeedbackRepository whose getMyFeedBack returns the given Single. A successful list is shown with
 * no error. An APIException with code 1102, or whose message holds "[1102]", becomes the message
 * followed by the code in parentheses. Any other failure sets no message and lands in the rule's
 * error list.
 */
package bbin.mobile.viewmodel.member.feedback

import app.deposit.api.FeedbackRepository
import app.feedback.MyFeedBackFetch
import app.sessionOf
import bbin.mobile.data.api.feedback.MyFeedBackResponse
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class MyFeedBackViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private fun viewModel(answer: Single<MyFeedBackResponse>) =
        MyFeedBackViewModel(MyFeedBackFetch(sessionOf("u1", "s1"), fake<FeedbackRepository>("getMyFeedBack" to answer)))

    /**
     * The expected texts show that the third WrapperResponse argument is the code and the fourth
     * is the message.
     */
    private fun apiError(code: String, msg: String) =
        APIException(WrapperResponse("504", "02", code, msg, Any(), "1"))

    @Test
    fun theMembersFeedbacksAreShownOnOpening() {
        val list = MyFeedBackResponse(listOf(MyFeedBackResponse.Info("7", "Late deposit", 2, read = "N", reply = "Y")))
        val vm = viewModel(Single.just(list))
        assertEquals("Late deposit", vm.feedBack.value!!.list.single().title)
        assertNull(vm.errorMessage.value)
    }

    @Test
    fun noPermissionIsShownWithItsCodeAndOtherErrorsAreNotSwallowed() {
        val denied = viewModel(Single.error(apiError("1102", "No permission")))
        // getContentIfNotHandled consumes the event, while the byMessage case reads with
        // peekContent.
        assertEquals("No permission(1102)", denied.errorMessage.value!!.getContentIfNotHandled())
        val byMessage = viewModel(Single.error(apiError("9", "Denied [1102]")))
        // Code 9 still counts, because the message holds "[1102]". The text appends the real code:
        // "Denied [1102](9)".
        assertEquals("Denied [1102](9)", byMessage.errorMessage.value!!.peekContent())

        val other = apiError("555", "Busy")
        val failed = viewModel(Single.error(other))
        assertNull(failed.errorMessage.value)
        // The same exception object must reach the rule, unwrapped and reported once.
        assertEquals(other, rule.errors.single())
    }
}
