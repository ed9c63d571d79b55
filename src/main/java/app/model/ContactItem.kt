package app.model

import com.bravarex.chat.R
import com.bravarex.chat.core.data.bean.Contact
import com.seltavex.architecture.Arch

/**
 * One row of a contact picker. [kind] tells where the row comes from: 1 a recent session, 2 a
 * friend, 3 a group. Rows of one kind sit together under one section header, [title].
 */
data class ContactItem(val kind: Int, val contact: Contact) {

    /** The section header of this row's kind. */
    val title: String
        get() = Arch.context.getString(
            when (kind) {
                KIND_RECENT -> R.string.contacts_section_recent
                KIND_FRIEND -> R.string.chat_title_friend_list
                else -> R.string.chat_title_group_list
            }
        )

    companion object {
        const val KIND_RECENT = 1
        const val KIND_FRIEND = 2
        const val KIND_GROUP = 3
    }
}
