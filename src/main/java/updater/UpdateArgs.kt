package updater

import update.UpdateInfo2

/** What the last download was started for: the release, and the notification's title and icon. */
object UpdateArgs {
    var updateInfo: UpdateInfo2? = null
    var title: String = ""
    var icon: Int = 0
}
