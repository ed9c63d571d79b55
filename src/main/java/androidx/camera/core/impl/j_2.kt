package androidx.camera.core.impl

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bravarex.chat.biz.R
import com.bravarex.chat.ui.ContactCardSelectFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

/**
 * One listener object for a few screens; the constructor fixes the tag. Tags 0 and 1 (an Activity
 * or a Fragment asking for permissions) send the user to the app's settings for permissions that
 * were denied for good; tag 2 is the contact-card picker's row click.
 */
class j_2 private constructor(@JvmField val tag: Int, @JvmField val target: Any) :
    ForwardToSettingsCallback,
    OnItemClickListener {

    constructor(target: Activity) : this(0, target)
    constructor(target: Fragment) : this(1, target)
    constructor(target: ContactCardSelectFragment) : this(2, target)

    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val context = if (tag == 0) target as Activity else (target as Fragment).requireContext()
        scope.showForwardToSettingsDialog(
            deniedList,
            context.getString(R.string.biz_need_permission_to_use),
            context.getString(R.string.biz_confirm),
            context.getString(R.string.biz_cancel)
        )
    }

    /**
     * The picked card goes back to the screen that asked for it: the contact's id and channel type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = target as ContactCardSelectFragment
        val contact = fragment.mAdapter.data[position].contact
        val activity = fragment.requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("address", contact.id).putExtra("channelType", contact.type)
        )
        activity.finish()
    }
}
