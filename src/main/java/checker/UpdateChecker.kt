package checker

import android.content.Context
import update.UpdateInfo2
import java.io.File

/** Where a release's package is saved, and whether it is there already. */
object UpdateChecker {

    @JvmStatic
    fun apkFile(context: Context, info: UpdateInfo2): File {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "update")
        return File(dir, "${context.packageName}-${info.versionCode}.apk")
    }

    /** True once the package of this version was downloaded completely. */
    @JvmStatic
    fun isDownloaded(context: Context, info: UpdateInfo2): Boolean {
        val file = apkFile(context, info)
        return file.exists() && file.length() > 0 && (info.apkSize <= 0 || file.length() == info.apkSize)
    }
}
