/*
 * Checks the avatar screen on three paths. A cropper result is uploaded to a local object-storage
 * stub and saved through the session. The title bar's photo sheet routes to the camera. The album
 * picker routes a chosen picture to the crop. Each test restarts Koin with a TestSession whose
 * uploadFields records what it is given, and ChatConstants.ossUrl points at the stub, so both the
 * uploaded bytes and the saved field can be read back. Screens started through the router are
 * caught with RouterTestSupport.awaitStarted, and the picker is built from the intent caught that
 * way.
 */
package com.bravarex.chat.account

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaStoreProvider
import app.storage.ChatConstants
import chat.session.LoginController
import chat.session.TestSession
import chat.session.UserInfo
import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Field
import com.bravarex.chat.core.data.bean.Server
import com.bravarex.chat.ui.CaptureActivity
import com.bravarex.chat.ui.EditAvatarActivity
import com.bravarex.chat.vm.AccountViewModel
import com.bravarex.widget.CustomTitleBar
import com.luck.picture.lib.PictureSelectorActivity
import com.seltavex.architecture.data.Result
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouterTestSupport
import stubserver.OssServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A new avatar: the cropped picture goes to the object storage and its URL is saved as the user's avatar field. */
@RunWith(RobolectricTestRunner::class)
class EditAvatarTest {

    /**
     * The storage stub, started before each test and stopped after it.
     */
    private val oss = OssServer(false)
    /**
     * Every field passed to uploadFields, in order; the first test expects exactly one.
     */
    private val saved = mutableListOf<Field>()

    @Before
    fun start() {
        oss.start(0)
        // Uploads go to the stub, so the saved URL can be fetched back with OkHttp below.
        ChatConstants.ossUrl = oss.url()
        val user = UserInfo("1Alice", "Alice", "", "", null, null, listOf(Server("1", "home", "http://127.0.0.1:1")), emptyMap())
        val session = object : TestSession(user) {
            override suspend fun uploadFields(fields: List<Field>): Result<String> {
                saved += fields
                // Every upload reports success, so the screen goes on to its success toast.
                return Result.Success("0x01")
            }
        }
        stopKoin()
        // The module provides the recording session as LoginController and builds AccountViewModel
        // with it.
        startKoin { modules(module { single<LoginController> { session }; viewModel { AccountViewModel(get()) } }) }
    }

    @After
    fun stop() {
        stopKoin()
        oss.stop()
    }

    /** Under the device's graphics, where a decode of the bounds alone gives no bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCroppedPictureIsUploadedAndItsUrlSavedAsTheAvatar() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java, Intent().putExtra("avatar", "")).setup().get()
        // A plain 40x30 PNG written to the cache directory is what the cropper hands back below.
        val cropped = File(app.cacheDir, "cropped.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }

        // the cropper hands back its output
        shadowOf(screen).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        // The upload finishes on other threads, so the loop alternates idling the main looper with
        // short sleeps until a toast appears: at most 400 rounds of 25 ms, about 10 seconds.
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(25)
        }

        assertEquals(screen.getString(R.string.chat_tip_avatar_edit_success), ShadowToast.getTextOfLatestToast())
        // single() fails unless the screen saved exactly one field.
        val avatar = saved.single()
        assertEquals("avatar", avatar.name)
        // The value doubles as the assertion message, so a failure shows the URL that was saved.
        assertTrue(avatar.value, avatar.value.startsWith(oss.url() + "/chat/image/"))
        // the stored object is the compressed picture the screen now shows
        val uploaded = OkHttpClient().newCall(Request.Builder().url(avatar.value).build()).execute().use { it.body!!.bytes() }
        // The bytes on the server must equal the file behind pathLiveData, so the processed file
        // is what gets uploaded, not the 40x30 cropper output.
        assertArrayEquals(File(screen.viewModel.pathLiveData.value!!).readBytes(), uploaded)
    }

    @Test
    fun theTitleBarOpensThePhotoOptionsWhoseTakeAPhotoOpensTheCapture() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java, Intent().putExtra("avatar", "")).setup().get()
        val titleBar = screen.findViewById<CustomTitleBar>(R.id.ctb_title)
        // The right title action is this test's only way into the photo sheet, so its visibility
        // is checked before the tap.
        assertTrue(titleBar.isRightVisible())
        titleBar.getRightView().performClick()

        // The sheet is a dialog, and its capture row is looked up on the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_capture).performClick()
        val capture = RouterTestSupport.awaitStarted(app)!!
        assertEquals(CaptureActivity::class.java.name, capture.component?.className)
        // getIntExtra defaults to 0 here, so reading 1 proves the screen set the mode extra.
        assertEquals(1, capture.getIntExtra("mode", 0))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun chooseFromAlbumListsTheDevicesPicturesAndThePickedOneGoesToTheCrop() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registers MediaStoreProvider under the media authority, so the MediaStore inserts below
        // reach it.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // two pictures in the device's album, as a gallery saves them (the album lists none under 1 KB)
        val noise = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply {
            val random = java.util.Random(1)
            // The fixed seed 1 gives the same noise every run, and random pixels keep the PNG near
            // its 64x64x3 = 12288 bytes of raw data, well over the album's 1 KB floor.
            for (x in 0 until 64) for (y in 0 until 64) setRGB(x, y, random.nextInt())
        }
        // Both rows get identical image bytes and differ only in display name; insert returns the
        // new row's URI, which the PNG is written into.
        val pictures = listOf("beach.png", "dog.png").map { name ->
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            }
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!.also { uri ->
                app.contentResolver.openOutputStream(uri)!!.use { ImageIO.write(noise, "png", it) }
            }
        }
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java, Intent().putExtra("avatar", "")).setup().get()
        screen.findViewById<CustomTitleBar>(R.id.ctb_title).getRightView().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rl_select).performClick()

        // The picker is built from the intent the screen routed, so the extras the screen set
        // configure the album.
        val album = Robolectric.buildActivity(PictureSelectorActivity::class.java, RouterTestSupport.awaitStarted(app)).setup().get()
        val grid = album.findViewById<RecyclerView>(com.luck.picture.lib.R.id.picture_recycler)
        // The album loads its list asynchronously, so the test polls until both inserted pictures
        // are listed.
        RouterTestSupport.waitFor("the album's pictures") { grid.adapter?.itemCount == 2 }
        // the newest first: picked and confirmed, it goes to the crop
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        // a person's next tap, past the picker's double-tap window (800 ms)
        Thread.sleep(1000)
        album.findViewById<View>(com.luck.picture.lib.R.id.picture_tv_ok).performClick()
        val crop = RouterTestSupport.awaitStarted(app)!!
        assertEquals(UCropActivity::class.java.name, crop.component?.className)
        // Newest first puts dog.png, the second insert, at position 0, so the crop's input URI
        // must equal pictures[1].
        assertEquals(pictures[1], crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
    }
}
