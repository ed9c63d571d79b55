/*
 * Loads a chat-log search result's sender avatar and display name from the group user info, then
 * highlights the search keywords in that name.
 */
package com.bravarex.chat.search

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.widget.HighlightTextView
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.GroupUser

/**
 * 搜索结果头像加载
 */
// In a group chat the fragment's targetId is the group id.
suspend fun SearchChatLogFragment.loadSearchResultAvatar(item: ChatMessage, ivAvatar: View, helper: BaseViewHolder) {
    // This suspends to look up the sender in the group named by targetId.
    val user: GroupUser = viewModel.contactManager.getGroupUserInfoFast(targetId, item.from)
    // View holders are recycled, so the avatar's tag is compared with this message's id after the
    // lookup; if the row now shows another message, nothing is bound and the wrong avatar is not
    // drawn.
    if (ivAvatar.tag == item.msgId) {
        Glide.with(requireContext()).load(user.displayImage)
                .apply(RequestOptions().placeholder(R.mipmap.default_avatar_round))
                .into(helper.getView<ImageView>(R.id.avatar))
        helper.getView<HighlightTextView>(R.id.title)
                .highlightSearchText(user.displayName, viewModel.keywords.value)
    }
}
