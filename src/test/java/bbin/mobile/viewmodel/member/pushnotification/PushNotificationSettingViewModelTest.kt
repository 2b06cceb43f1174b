/*
 * Tests the push-notification settings view model against Server, a PushRepository that keeps the
 * last settings it was sent. Server logs each call with the user ID or sid it received. Opening
 * the view model reads the settings and then syncs the switch, in that order. Saving sends the
 * request and then reads the settings back, so the screen shows what Server stored. A failed save
 * leaves the shown settings as they were, and its error lands in the rule's errors list.
 */
package bbin.mobile.viewmodel.member.pushnotification

import app.push.PushRepository
import app.push.usecase.PushIdUseCase
import app.push.usecase.PushSettingQueryUseCase
import app.push.usecase.PushSettingUpdateUseCase
import app.push.usecase.PushSwitchUseCase
import app.sessionOf
import bbin.mobile.data.api.push.PushRequest
import bbin.mobile.data.api.push.PushSettingRequest
import bbin.mobile.data.api.push.PushSettingResponse
import bbin.mobile.data.api.push.PushStopRequest
import bbin.mobile.data.source.local.basic.PushSwitchEntity
import bbin.mobile.viewmodel.ViewModelRule
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.io.IOException

class PushNotificationSettingViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /** The server's side: stores the settings it is sent, per user. */
    private class Server : PushRepository {
        // Settings returned by getPushSetting; each successful setPush replaces them.
        var stored = PushSettingResponse(status = "3", push_offer = "1", push_switch = "2")
        // When true, setPush fails with an IOException before it logs or stores anything.
        var failSave = false
        // Call log compared in order: get and set record the user ID, sync records the sid.
        val calls = mutableListOf<String>()
        override fun getPushSetting(userID: String, sid: String) = Observable.fromCallable { calls += "get $userID"; stored }
        override fun setPush(userID: String, sid: String, request: PushSettingRequest): Observable<PushSettingResponse> {
            if (failSave) return Observable.error(IOException("offline"))
            calls += "set $userID"
            // Stores every request field as a string, with status "2". For example, offer 2 and
            // switch 1 become push_offer "2" and push_switch "1".
            stored = PushSettingResponse("2", "${request.offer}", "${request.switch}", "${request.account}", "${request.person}", "${request.type}")
            return Observable.just(PushSettingResponse(status = "ok"))
        }
        override fun stopPush(userID: String, sid: String, request: PushStopRequest): Observable<Any> = TODO()
        override fun updatePush(userID: String, sid: String, request: PushRequest): Observable<Any> = TODO()
        override fun syncPushSwitch(userID: String, sid: String) = Observable.fromCallable { calls += "sync $sid"; 1L }
        override fun getPushSwitch(userID: String) = Single.just(PushSwitchEntity(userID, "Y", "N", "Y"))
    }

    /**
     * All four use cases share one session (u1, s1) and one Server.
     */
    private fun open(server: Server): PushNotificationSettingViewModel {
        val session = sessionOf("u1", "s1")
        return PushNotificationSettingViewModel(PushSettingQueryUseCase(session, server), PushSettingUpdateUseCase(session, server),
            PushIdUseCase(session, server), PushSwitchUseCase(session, server))
    }

    @Test
    fun openingShowsTheStoredSettingsAndSavingShowsThemAsStored() {
        val server = Server()
        val vm = open(server)
        assertEquals("1", vm.pushSetting.value!!.peekContent().push_offer)
        // pushSwitch is filled from getPushSwitch's fixed flags during opening.
        assertEquals("Y", vm.pushSwitch.value!!.peekContent().swMain)
        assertEquals(listOf("get u1", "sync s1"), server.calls)

        vm.setPushSetting(PushSettingRequest(offer = 2, switch = 1, account = 2, person = 2, type = 1))
        // the answer to the save is not shown; the settings are read back
        assertEquals(PushSettingResponse("2", "2", "1", "2", "2", "1"), vm.pushSetting.value!!.peekContent())
        // The save adds a set and then a fresh get; the sync is not repeated.
        assertEquals(listOf("get u1", "sync s1", "set u1", "get u1"), server.calls)
    }

    @Test
    fun aFailedSaveKeepsTheShownSettingsAndIsReported() {
        val server = Server().apply { failSave = true }
        val vm = open(server)
        val shown = vm.pushSetting.value
        vm.setPushSetting(PushSettingRequest(2, 2, 2, 2, 2))
        // The exact value read before the save is still the one shown.
        assertEquals(shown, vm.pushSetting.value)
        // The IOException from setPush is the only error the rule collects.
        assertEquals("offline", rule.errors.single().message)
    }
}
