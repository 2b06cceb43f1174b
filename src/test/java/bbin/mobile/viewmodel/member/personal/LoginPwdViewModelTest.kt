/*
 * Checks LoginPwdViewModel. submitEditPwd sends the old, new and confirmation passwords through
 * EditPasswordUseCase to a MemberInteractor whose editPwd records each request and returns the
 * given Observable. A status answer is shown as it comes. An APIException with code 150390006
 * shows that code as the error. Any other APIException shows nothing and an IOException shows an
 * empty error, and both reach the rule's error list. validatePassword must reject a new password
 * equal to the old one.
 */
package bbin.mobile.viewmodel.member.personal

import app.login2.UserSessionStore
import app.member.MemberInteractor
import app.member.usecase.EditPasswordUseCase
import app.sessionOf
import bbin.mobile.data.api.member.user.EditPwdRequest
import bbin.mobile.data.api.member.user.EditPwdResponse
import bbin.mobile.data.api.retrofit.WrapperResponse
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test

class LoginPwdViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val sent = mutableListOf<EditPwdRequest>()

    private fun screen(answer: Observable<EditPwdResponse>): LoginPwdViewModel {
        val session = sessionOf("u1", "s1")
        // Delegating to fake() covers every other member, and editPwd alone is overridden to
        // record and answer.
        val member = object : MemberInteractor by fake<MemberInteractor>() {
            override fun editPwd(userID: String, sid: String, request: EditPwdRequest): Observable<EditPwdResponse> {
                sent += request
                return answer
            }
        }
        val editPwd = EditPasswordUseCase(session, member)
        return LoginPwdViewModel(editPwd, SharedPreferenceDataSource(fake()), UserSessionStore(session), session).apply {
            // Every screen starts with these fields; tests overwrite them as needed.
            oldPassword = "old111"; newPassword = "new222"; confirmPassword = "new222"
        }
    }

    @Test
    fun changingThePasswordSendsEachFieldInItsPlaceAndShowsTheAnswer() {
        val vm = screen(Observable.just(EditPwdResponse("N")))
        vm.submitEditPwd()
        // Each value must sit in its own field, with pwd holding the old password.
        assertEquals(EditPwdRequest(newPwd = "new222", confirmPwd = "new222", pwd = "old111"), sent.single())
        assertEquals("N", vm.editPwdResultData.value!!.status)
        assertNull(vm.errorMessageData.value)
    }

    @Test
    fun onlyTheWrongOldPasswordCodeIsShownOtherFailuresArePassedOn() {
        // The code is the third WrapperResponse argument.
        val wrongOld = screen(Observable.error(APIException(WrapperResponse("504", "02", "150390006", "wrong", Any(), "1"))))
        wrongOld.submitEditPwd()
        assertEquals("150390006", wrongOld.errorMessageData.value!!.peekContent())
        assertEquals(emptyList<Throwable>(), rule.errors)

        val busy = APIException(WrapperResponse("504", "02", "1", "busy", Any(), "1"))
        val other = screen(Observable.error(busy))
        other.submitEditPwd()
        assertNull(other.errorMessageData.value)
        val offline = java.io.IOException("offline")
        val down = screen(Observable.error(offline))
        down.submitEditPwd()
        // The IOException still sets an error event, but with empty content.
        assertEquals("", down.errorMessageData.value!!.peekContent())
        // Both passed-on failures are recorded in the order they happened.
        assertEquals(listOf<Throwable>(busy, offline), rule.errors)
    }

    @Test
    fun theNewPasswordMayEqualItsConfirmationButNotTheOldOne() {
        // Nothing is submitted here, so the answer never arrives and only the validation flags are
        // read.
        val vm = screen(Observable.never())
        vm.oldPassword = "Old1234a"
        vm.confirmPassword = "NewPass12"
        vm.validatePassword("NewPass12")
        // With old Old1234a, the typed NewPass12 counts as having a letter and passes rule five.
        assertEquals(true to true, vm.hasLetter.value to vm.ruleFiveValid.value)
        vm.oldPassword = "NewPass12"
        vm.validatePassword("NewPass12")
        // Once the old password equals NewPass12, both flags are expected false.
        assertEquals(false to false, vm.hasLetter.value to vm.ruleFiveValid.value)
    }
}
