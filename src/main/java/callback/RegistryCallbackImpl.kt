package callback

import android.content.Context
import android.net.Uri
import app.module.Constants
import app.qrscan.QrCodeRouter
import router.RouterProvider

/**
 * Reads the app's own user QR codes (Constants.QR_PREFIX followed by the address) and opens that
 * user's page; a group card opens the join screen of that group. All instances are equal, so the handler is registered once.
 */
class RegistryCallbackImpl : QrCodeRouter.QrHandler {

    override val priority: Int = 10

    override fun handle(context: Context, result: String?): Boolean {
        if (result == null || !result.startsWith(Constants.QR_PREFIX)) return false
        // A group card (GroupQRCodeActivity) adds server, groupId and inviterId: the join screen.
        val uri = Uri.parse(result)
        uri.getQueryParameter("groupId")?.toLongOrNull()?.let { groupId ->
            RouterProvider.getInstance().build("/main/join_group_info").withString("server", uri.getQueryParameter("server"))
                .withLong("groupId", groupId).withString("inviterId", uri.getQueryParameter("inviterId")).navigation()
            return true
        }
        val address = result.substring(Constants.QR_PREFIX.length).substringBefore('&')
        if (address.isEmpty()) return false
        RouterProvider.getInstance().build("/main/contact_info").withString("address", address).navigation()
        return true
    }

    override fun equals(other: Any?): Boolean = other is RegistryCallbackImpl

    override fun hashCode(): Int = RegistryCallbackImpl::class.java.name.hashCode()
}
