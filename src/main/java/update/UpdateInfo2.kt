package update

import com.bravarex.chat.biz.bean.UpdateInfo
import java.io.Serializable

/**
 * The release the update dialog offers: version, whether it must be installed, where the package
 * is, its size in bytes (0 when the server does not say) and its notes, one per line.
 */
data class UpdateInfo2(
    val versionCode: Int,
    val versionName: String,
    val isForceUpdate: Boolean,
    val downloadUrl: String,
    val apkSize: Long,
    val description: List<String>?
) : Serializable {

    companion object {
        /** The dialog's view of a version-check reply. */
        @JvmStatic
        fun from(info: UpdateInfo): UpdateInfo2 = UpdateInfo2(
            info.versionCode,
            info.versionName,
            info.forceUpdate,
            info.downloadUrl,
            info.size,
            info.description.lines().map { it.trim() }.filter { it.isNotEmpty() }
        )
    }
}
