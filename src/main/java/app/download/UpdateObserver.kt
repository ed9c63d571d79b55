package app.download

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.UpdateInfo
import com.bravarex.chat.di.MainServiceImpl
import com.seltavex.architecture.data.Result

/**
 * Ends an update check: a newer version opens the update dialog (/main/update_dialog); the
 * callback gets whether one was found and the message to show.
 */
class UpdateObserver(
    private val activity: FragmentActivity,
    private val service: MainServiceImpl,
    private val callback: (Boolean, String) -> Unit
) : Observer<Result<UpdateInfo>> {

    override fun onChanged(result: Result<UpdateInfo>) {
        if (result is Result.Loading) return
        service.checkingUpdate = false
        if (result !is Result.Success) {
            callback(false, (result as Result.Error).exception.message ?: "")
            return
        }
        val info = result.data
        if (!info.needUpdate) {
            callback(false, activity.getString(R.string.chat_update_latest))
            return
        }
        (ARouter.getInstance().build("/main/update_dialog").withSerializable("info", info)
            .navigation() as? DialogFragment)?.show(activity.supportFragmentManager, "update")
        callback(true, "")
    }
}
