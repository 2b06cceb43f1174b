/*
 * Checks FeedBackSendViewModel. On creation it shows the topic types from FeedBack/Info. It
 * uploads images one call at a time to the upload URL stored in the member's common info, then
 * sends the feedback with the uploaded paths. A failed upload leaves an empty string at its
 * position, so imagePaths keeps one entry per attempt, and the caller drops the empty ones before
 * sending.
 */
package bbin.mobile.viewmodel.member.feedback

import androidx.room.Room
import app.LocalApi
import app.feedback.FeedBackInfoFetch
import app.feedback.FeedBackSend
import app.feedback.FeedbackRepositoryImpl
import app.member.MemberRepositoryImpl
import app.message.ImageUploadRepositoryImpl
import app.message2.ImageUploader
import app.sessionOf
import bbin.mobile.data.api.feedback.SendFeedBackRequest
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedBackSendViewModelTest {
    @get:Rule val rule = ViewModelRule()

    @Test
    fun imagesUploadOneByOneAFailedOneLeavesAnEmptyPathAndTheFeedbackIsSent() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/FeedBack/Info" to """{"topicType":{"1":"Deposit"}}""",
        "/elibomApi/WebService/AIO6/FeedBack/Send" to "{}",
        "/upload" to """{"files":[["a.png","upload/a.png","3"]]}""",
    )).use { server ->
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // This common-info row points upLoadImgApiUrl at the local server, so uploads reach its
        // /upload answer.
        db.memberDao().insertCommonInfo(CommonInfoEntity("u1", CommonInfoResponse(upLoadImgApiUrl = "${server.url}/upload")))
        val session = sessionOf("u1", "s1")
        val feedback = FeedbackRepositoryImpl(server.api())
        val vm = FeedBackSendViewModel(FeedBackInfoFetch(session, feedback), FeedBackSend(session, feedback),
            ImageUploader(session, MemberRepositoryImpl(server.api(), db.memberDao()), ImageUploadRepositoryImpl(server.api())))
        // The topic map from Info is ready right after construction, with no explicit load call.
        assertEquals("Deposit", vm.feedInfo.value!!.topicType["1"])

        // Submitting before any upload gives an empty path list rather than null.
        vm.submitImages()
        assertEquals(emptyList<String>(), vm.imagePaths.value)
        // Three bytes are enough, because the /upload answer names upload/a.png whatever the file
        // holds.
        vm.uploadImage(File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        // A file that does not exist fails to upload and adds "" instead of dropping out, giving
        // the two-entry list below.
        vm.uploadImage(File("/no/such/file.png"))
        assertEquals(listOf("upload/a.png", ""), vm.imagePaths.value)

        // Only non-empty paths are sent, so the body's pic array holds upload/a.png alone.
        vm.sendFeedBack(SendFeedBackRequest("Deposit", "Late", "Not arrived", vm.imagePaths.value!!.filter { it.isNotEmpty() }))
        assertEquals(true, vm.sendSuccess.value)
        assertTrue(server.requests.last().body.contains("\"pic\":[\"upload/a.png\"]"))
        db.close()
    }
}
