package com.bravarex.chat.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import com.seltavex.architecture.data.Result
import com.yalantis.ucrop.UCrop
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

    private val oss = OssServer(false)
    private val saved = mutableListOf<Field>()

    @Before
    fun start() {
        oss.start(0)
        ChatConstants.ossUrl = oss.url()
        val user = UserInfo("1Alice", "Alice", "", "", null, null, listOf(Server("1", "home", "http://127.0.0.1:1")), emptyMap())
        val session = object : TestSession(user) {
            override suspend fun uploadFields(fields: List<Field>): Result<String> {
                saved += fields
                return Result.Success("0x01")
            }
        }
        stopKoin()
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
        val cropped = File(app.cacheDir, "cropped.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }

        // the cropper hands back its output
        shadowOf(screen).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowToast.getTextOfLatestToast() != null) break
            Thread.sleep(25)
        }

        assertEquals(screen.getString(R.string.chat_tip_avatar_edit_success), ShadowToast.getTextOfLatestToast())
        val avatar = saved.single()
        assertEquals("avatar", avatar.name)
        assertTrue(avatar.value, avatar.value.startsWith(oss.url() + "/chat/image/"))
        // the stored object is the compressed picture the screen now shows
        val uploaded = OkHttpClient().newCall(Request.Builder().url(avatar.value).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(File(screen.viewModel.pathLiveData.value!!).readBytes(), uploaded)
    }

    @Test
    fun theTitleBarOpensThePhotoOptionsWhoseTakeAPhotoOpensTheCapture() {
        val app = RuntimeEnvironment.getApplication()
        RouterTestSupport.pointAt(app)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(EditAvatarActivity::class.java, Intent().putExtra("avatar", "")).setup().get()
        val titleBar = screen.findViewById<CustomTitleBar>(R.id.ctb_title)
        assertTrue(titleBar.isRightVisible())
        titleBar.getRightView().performClick()

        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_capture).performClick()
        val capture = RouterTestSupport.awaitStarted(app)!!
        assertEquals(CaptureActivity::class.java.name, capture.component?.className)
        assertEquals(1, capture.getIntExtra("mode", 0))
    }
}
