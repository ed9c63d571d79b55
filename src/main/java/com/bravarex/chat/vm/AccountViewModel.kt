package com.bravarex.chat.vm

import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import chat.session.LoginController
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.mvvm.LoadingViewModel
import com.seltavex.architecture.util.isContent
import router.service
import kotlin.coroutines.cancellation.CancellationException

class AccountViewModel(private val delegate: LoginController) : LoadingViewModel(), LoginController by delegate {

    val ossService by service<OssService>("/oss/fzm_oss")

    val liveData by lazy { MutableLiveData<Any>() }

    /** The local path of the avatar last uploaded. */
    val pathLiveData by lazy { MutableLiveData<String>() }

    /**
     * Uploads through the first known server; returns an empty string on failure.
     */
    suspend fun uploadFile(path: String?, type: Int): String {
        return try {
            // Null when the server list is empty or has no value yet; it is passed on as is.
            val address = getServerList().value?.firstOrNull()?.address
            val url = if (path.isContent()) {
                val service = ossService ?: return ""
                service.uploadUri(address.orEmpty(), path.orEmpty().toUri(), type)
            } else {
                val service = ossService ?: return ""
                service.uploadImage(address.orEmpty(), path.orEmpty(), type)
            }
            // A null URL, a missing service and any failure all yield "", so callers check for
            // empty rather than null.
            url ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ""
        }
    }
}
