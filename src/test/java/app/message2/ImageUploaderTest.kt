/*
 * Checks that ImageUploader posts an image file as multipart data to the upload address stored in
 * the member's common info and returns the path from the server's answer. A local API answers
 * /upload with a files array whose first entry's second element is the expected path. An in-memory
 * Room database holds the common info row for member u1, the same user as the session.
 */
package app.message2

import androidx.room.Room
import app.LocalApi
import app.member.MemberRepositoryImpl
import app.message.ImageUploadRepositoryImpl
import app.sessionOf
import bbin.mobile.data.api.member.user.CommonInfoResponse
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageUploaderTest {

    @Test
    fun imageGoesToTheSiteUploadAddressAndItsPathComesBack() = LocalApi(mapOf(
        "/upload" to """{"files":[["shot.png","upload/2026/shot.png","120"]]}""",
    )).use { server ->
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The row's id matches the session's user u1, and its address points at the local server,
        // the only place /upload is answered.
        db.memberDao().insertCommonInfo(CommonInfoEntity("u1", CommonInfoResponse(upLoadImgApiUrl = "${server.url}/upload")))
        // The suffix is upper-case .PNG, yet the body check below still expects Content-Type
        // image/png.
        val image = File.createTempFile("shot", ".PNG").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        val path = ImageUploader(sessionOf("u1", "s1"), MemberRepositoryImpl(server.api(), db.memberDao()),
            ImageUploadRepositoryImpl(server.api())).uploadImage(image).blockingGet()

        assertEquals("upload/2026/shot.png", path)
        val body = server.requests.single().body
        // The file part is sent under the form name snapshot.
        assertTrue(body.contains("name=\"snapshot\"") && body.contains("Content-Type: image/png"))
        db.close()
    }
}
