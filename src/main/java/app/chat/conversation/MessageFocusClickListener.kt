package app.chat.conversation

import android.view.View
import android.widget.Checkable
import com.bravarex.chat.conversation.MessageFocusDialogFragment
import com.bravarex.chat.core.data.po.MessageFocusUser
import com.seltavex.architecture.ext.lastClickTime
import router.RouterProvider

/**
 * 消息关注标记用户点击。
 *
 * 仅在"点击时间距上次点击 >500ms" 或控件本身可勾选 (Checkable) 时才响应；
 * 响应内容: 关闭标记弹窗并跳转到联系人信息页.
 *
 * @param view    被点击的控件 (用于 lastClickTime 防抖 / Checkable 判定)
 * @param lastClickTime 未使用
 * @param fragment 对应 MessageFocusDialogFragment (dismiss + 取 groupId)
 * @param user     本条标记用户 (取 uid 作为联系人地址跳转)
 */
class MessageFocusClickListener(
    private val view: View,
    lastClickTime: Long,
    private val fragment: MessageFocusDialogFragment,
    private val user: MessageFocusUser
) : View.OnClickListener {

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        // A click within 500ms of the last one, boundary included, is ignored. Checkable views
        // always respond so each toggle gets through.
        if (current - view.lastClickTime <= 500L && view !is Checkable) {
            return
        }
        // The time is stored on the constructor's view, not on v.
        view.lastClickTime = current
        fragment.dismiss()
        RouterProvider.getInstance().build("/main/contact_info")
            .withString("address", user.uid)
            .withLong("groupId", fragment.groupId)
            .navigation()
    }
}
