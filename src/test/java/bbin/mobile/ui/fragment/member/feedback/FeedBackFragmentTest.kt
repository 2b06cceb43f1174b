/*
 * Two Robolectric tests drive the feedback screen against a LocalApi server, which answers each
 * request path with canned JSON and records the requests it receives. The first test fills the
 * send form, attaches a picture, submits it, and then follows the screen to its own-feedback tab.
 * The second checks that the album picker starts once the requested permission is granted. Each
 * test calls testerGraph(api) before opening the destination and idles the paused main looper. It
 * then reaches the inner pages through the child fragment managers: the host first, then
 * FeedBackFragment, then its pages.
 */
package bbin.mobile.ui.fragment.member.feedback

import bbin.mobile.openDestination
import bbin.mobile.testerGraph
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import androidx.core.view.descendants
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.LocalApi
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedBackFragmentTest {

    @Test
    fun feedbackWithAPictureIsUploadedSentAndTheUnreadListShows() {
        // Requests are matched with startsWith against this prefix plus the action, so a query
        // string after the path still matches.
        val ws = "/elibomApi/WebService/AIO6"
        // Wraps a data payload in the success envelope, status "000", that every canned answer in
        // this test uses.
        fun ok(data: String) = """{"status":"000","data":$data}"""
        // The map is mutable because the CommonInfo answer needs the server's own URL, which
        // exists only once LocalApi is running. The upload answer's second element, upload/a.png,
        // is what the Send body must later carry as the picture.
        val answers = mutableMapOf(
            "$ws/FeedBack/Info" to ok("""{"topicType":{"1":"Deposit","2":"Game"}}"""),
            "$ws/FeedBack/Send" to ok("{}"),
            "$ws/FeedBack/List" to ok("""{"list":[{"id":"7","title":"Late deposit","count":1,"read":"N","reply":"N"}]}"""),
            "/upload" to ok("""["s","upload/a.png","t"]"""),
        )
        LocalApi(answers).use { api ->
            answers["$ws/MemberManage/CommonInfo"] = ok("""{"upLoadImgApiUrl":"${api.url}/upload"}""")
            testerGraph(api)

            // the member centre's feedback button opens this destination
            val host = openDestination(R.id.feedBackFragment)
            // Polls for a condition. Each of the 100 rounds checks it first and, while it is
            // false, sleeps 30 ms of real time for background work, then advances the paused main
            // looper by 50 ms. At most about 3 s of sleep and 5 s of looper time pass. Running out
            // does not fail the test; the assertion that follows does.
            fun runUntil(done: () -> Boolean) = repeat(100) {
                if (done()) return@repeat
                Thread.sleep(30)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The destination's fragment sits in the host's child manager, and its send page is
            // one level deeper.
            val screen = host.childFragmentManager.fragments.first() as FeedBackFragment
            val send = screen.childFragmentManager.fragments.filterIsInstance<FeedBackSendFragment>().single()
            // Two topics come back, yet the spinner must show three entries, so it holds one entry
            // beyond the topics. Position 2 is therefore the second topic, which the Send body
            // must name as Game.
            runUntil { send.viewDataBinding.spTopicType.count == 3 }

            // a topic, the text and a picture from the album
            val picture = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            val form = send.viewDataBinding
            form.spTopicType.setSelection(2)
            form.etSubTitle.setText("Stuck table")
            form.etContent.setText("The table froze")
            // Delivers the album's result straight to the fragment as a file URI, without starting
            // any picker.
            send.onActivityResult(1003, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            runUntil { form.btnConfirm.isEnabled }
            form.btnConfirm.performClick()
            runUntil { api.requests.any { it.path.startsWith("$ws/FeedBack/Send") } }

            val sent = api.requests.last { it.path.startsWith("$ws/FeedBack/Send") }
            // The message argument prints the whole body when either part is missing.
            assertTrue(sent.body, sent.body.contains("\"topic\":\"Game\"") && sent.body.contains("\"pic\":[\"upload/a.png\"]"))
            // The Send request must carry the logged-in member's user id and session id.
            assertEquals("1001" to "s1", sent.userId to sent.sid)
            // after sending, the user's own feedback shows, its tab marked as unread
            runUntil { screen.viewDataBinding.viewPager.currentItem == 1 && screen.childFragmentManager.fragments.any { it is MyFeedBackFragment && it.view != null } }
            val mine = screen.childFragmentManager.fragments.filterIsInstance<MyFeedBackFragment>().single()
            runUntil { mine.viewDataBinding.rvFeedBack.adapter!!.itemCount == 1 }
            assertEquals(1, mine.viewDataBinding.rvFeedBack.adapter!!.itemCount)
            // The single list item came back with read N, and the second tab's custom view must
            // show its dot for it.
            val dot = screen.viewDataBinding.tlFeedBack.getTabAt(1)!!.customView!!.findViewById<ImageView>(R.id.ivDot)
            assertEquals(View.VISIBLE, dot.visibility)
        }
    }

    @Test
    fun theAlbumOpensWhenTheUserAllowsItsPermission() {
        val ws = "/elibomApi/WebService/AIO6"
        // These are only the answers the screen needs to open; nothing is submitted in this test.
        val answers = mapOf("$ws/FeedBack/Info" to """{"status":"000","data":{"topicType":{"1":"Deposit"}}}""",
            "$ws/MemberManage/CommonInfo" to """{"status":"000","data":{}}""", "$ws/FeedBack/List" to """{"status":"000","data":{"list":[]}}""")
        LocalApi(answers).use { api ->
            testerGraph(api)
            val host = openDestination(R.id.feedBackFragment)
            shadowOf(Looper.getMainLooper()).idle()
            val activity = host.requireActivity()
            // Registers an activity for the ACTION_PICK images intent, so the package manager can
            // resolve the album request.
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } })
            // The add-a-picture slot has no id, so the first descendant of the picker layout that
            // has a click listener is tapped.
            val send = (host.childFragmentManager.fragments.first() as FeedBackFragment).childFragmentManager.fragments.filterIsInstance<FeedBackSendFragment>().single()
            // the picker's add-a-picture slot
            send.viewDataBinding.llChooseImg.descendants.first { it.hasOnClickListeners() }.performClick()
            // the system's permission dialog, answered Allow
            val asked = shadowOf(activity).lastRequestedPermission
            shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivityForResult is null if nothing was started, which fails the
            // comparison.
            assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        }
    }
}
