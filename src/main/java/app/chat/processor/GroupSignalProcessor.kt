/*
 * Applies signaling notices from the chat server to local state: each notice's action picks a
 * NotifyType, the matching protobuf body is parsed with ProtoParser, and the result is written to
 * the database, pushed to MessageSubscription or used to fetch group data over HTTP. Every handled
 * type returns null, and any other action returns the incoming message unchanged, so the caller
 * can tell consumed notices from ones to pass on. The current user is matched by
 * delegate.getToken() for revoke operators and focus checks, and by delegate.current.value?.uid
 * for membership, role and mute changes.
 */
package app.chat.processor

import app.contact.ContactManager
import app.contract2.GroupRepository
import app.crypto.decryptBase64
import app.chat.logic.MessageSubscription
import router.RouteServiceFactory
import app.storage.AppConfig
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.dao.insertMessage
import com.bravarex.chat.core.data.bean.MsgFocus
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessageFocusUser
import com.bravarex.chat.router.main.MainService
import jalvatra.biz.Biz
import jalvatra.biz.signal.Signaling
import net.renvatec.MessageParser
import net.renvatec.ProtoParser

/**
 * Constructor dependencies supply the session identity, the group HTTP calls and the contact name
 * lookups used by the branches below.
 */
class GroupSignalProcessor(
    private val delegate: LoginController,
    private val groupRepo: GroupRepository,
    private val contactManager: ContactManager
) : MessageParser<Signaling.Msg> {

    /**
     * Resolved lazily through the router and may be null, so the EndPointLogin branch uses a safe
     * call and does nothing when no service is registered.
     */
    private val mainService by RouteServiceFactory.lazyService<MainService>("/main/service")
    /**
     * A getter rather than a stored field, so each use reads DatabaseHolder.database at call time.
     */
    private val database: ChatDatabase
        get() = DatabaseHolder.database

    /**
     * source is the socket address the notice came from and is used only to derive the HTTP base
     * for group fetches; a null result means the notice was consumed here.
     */
    override suspend fun dispatch(source: String, parser: Signaling.Msg): Signaling.Msg? {
        // Protobuf forNumber returns null for an unknown number, which matches no branch and falls
        // to else.
        return when (Signaling.NotifyType.forNumber(parser.action)) {
            Signaling.NotifyType.Received -> {
                val signalReceived = ProtoParser.parseProtocol(Signaling.SignalReceived::class.java, parser.body)
                // An empty id list is ignored; otherwise the stored rows are updated in one call.
                if (signalReceived.logIdCount > 0) {
                    val logIdList = signalReceived.logIdList
                    val count = database.messageDao().updateStateByLogIds(logIdList, 3)
                    // When no local row matched, the ids are kept in processedIds instead of being
                    // dropped.
                    if (count == 0) {
                        MessageSubscription.processedIds.addAll(logIdList)
                    } else {
                        // Rows are re-read after the update so subscribers receive the changed
                        // state.
                        val messages = database.messageDao().getMessagesByLogIds(logIdList)
                        messages.forEach {
                            MessageSubscription.updateState(it)
                        }
                    }
                }
                null
            }

            Signaling.NotifyType.Revoke -> {
                val signalRevoke = ProtoParser.parseProtocol(Signaling.SignalRevoke::class.java, parser.body)

                val list = database.messageDao().getMessagesByLogIds(listOf(signalRevoke.logId))
                // Rows that are already notifications are skipped, so a revoke notice is not
                // itself revoked again.
                val messages = list.filter { it.msgType != Biz.MsgType.Notification_VALUE }
                messages.forEach {
                    // The current user gets a fixed pronoun; for channelType 0 the name comes from
                    // the user's own info, otherwise from their member info in the target group.
                    val operatorName = when {
                        signalRevoke.operator == delegate.getToken() -> "你"
                        it.channelType == 0 -> contactManager.getUserInfo(signalRevoke.operator, true).displayName
                        else -> contactManager.getGroupUserInfo(it.target, signalRevoke.operator).displayName
                    }

                    // True when the operator is the message's sender; this picks which of the two
                    // notice wordings is used.
                    val revokingSelf = signalRevoke.operator == it.from
                    val text = "${operatorName}撤回了一条${if (revokingSelf) "消息" else "成员消息"}"
                    val messageContent =
                        if (it.msgType == Biz.MsgType.Text_VALUE) {
                            // Only a text message revoked by its own sender, who is also the
                            // current user, keeps its original content as the notice's extra
                            // argument. For example, when the current user revokes their own text,
                            // the content is kept; when an admin revokes a member's text, only the
                            // notice text is stored.
                            if (signalRevoke.operator == delegate.getToken() && revokingSelf) {
                                MessageContent.notification(text, it.msg.content, 8)
                            } else {
                                MessageContent.notification(text, 8)
                            }
                        } else MessageContent.notification(text, 8)
                    // The copy becomes a notification with source cleared, is stored through
                    // recentSessionDao, and is then broadcast as REVOKE_MSG.
                    val new = it.clone()
                    new.msgType = Biz.MsgType.Notification_VALUE
                    new.msg = messageContent
                    new.source = null
                    val po = new.toMessagePO()
                    database.recentSessionDao().insertMessage(po, 0, false)

                    MessageSubscription.sendOption(Option.REVOKE_MSG, new)
                }

                null
            }

            Signaling.NotifyType.JoinGroup -> {
                val signalJoinGroup = ProtoParser.parseProtocol(Signaling.SignalJoinGroup::class.java, parser.body)
                // If the current uid is null, contains is false and the notice is treated as other
                // members joining.
                if (!signalJoinGroup.addressList.contains(delegate.current.value?.uid)) {
                    // Each new member is fetched on its own, and the count grows by addressCount;
                    // for example, three addresses add 3.
                    signalJoinGroup.addressList.forEach {
                        groupRepo.getGroupUser(httpServer(source), signalJoinGroup.group, it)
                    }
                    database.groupDao().addMemberNum(signalJoinGroup.group, signalJoinGroup.addressCount)
                } else {
                    // When the current user is among the joiners, the whole group info and member
                    // list are fetched instead.
                    groupRepo.getGroupInfo(httpServer(source), signalJoinGroup.group, 1)
                    groupRepo.getGroupUserList(httpServer(source), signalJoinGroup.group)
                }
                null
            }

            Signaling.NotifyType.ExitGroup -> {
                val signalExitGroup = ProtoParser.parseProtocol(Signaling.SignalExitGroup::class.java, parser.body)
                // An empty address list changes nothing.
                if (signalExitGroup.addressCount > 0) {
                    if (signalExitGroup.addressList.contains(delegate.current.value?.uid)) {
                        // If the current user left, only the group's flags change and no member
                        // rows are deleted.
                        database.groupDao().removeGroupFlags(signalExitGroup.group, 1)
                    } else {
                        signalExitGroup.addressList.forEach {
                            database.groupUserDao().removeGroupUser(signalExitGroup.group, it)
                        }
                        // The count shrinks by the number of leavers; for example, two addresses
                        // give addMemberNum(group, -2).
                        database.groupDao().addMemberNum(signalExitGroup.group, -signalExitGroup.addressCount)
                    }
                }
                null
            }

            Signaling.NotifyType.DisbandGroup -> {
                val signalDisbandGroup = ProtoParser.parseProtocol(Signaling.SignalDisbandGroup::class.java, parser.body)
                // Uses the same flag call as the current user leaving; member rows and messages
                // are left as they are.
                database.groupDao().removeGroupFlags(signalDisbandGroup.group, 1)
                null
            }

            Signaling.NotifyType.FocusMessage -> {
                val signalFocusMessage = ProtoParser.parseProtocol(Signaling.SignalFocusMessage::class.java, parser.body)
                // The focus record is inserted before hasFocused runs, so a focus by the current
                // user is already seen by that check.
                database.focusUserDao().insertFocusUser(
                    MessageFocusUser(
                        signalFocusMessage.logId,
                        signalFocusMessage.uid,
                        signalFocusMessage.datetime
                    )
                )
                val chatMessage = database.messageDao().getMessageByLogId(signalFocusMessage.logId)
                val hasFocused = database.focusUserDao().hasFocused(signalFocusMessage.logId, delegate.getToken() ?: "")
                // currentNum comes from the server rather than a local count; contact is null when
                // the message is not stored locally.
                val msgFocus = MsgFocus(
                    signalFocusMessage.logId,
                    signalFocusMessage.currentNum,
                    chatMessage?.contact,
                    hasFocused
                )

                MessageSubscription.sendOption(Option.UPDATE_FOCUS, msgFocus)

                null
            }

            Signaling.NotifyType.EndPointLogin -> {
                val signalEndpointLogin = ProtoParser.parseProtocol(Signaling.SignalEndpointLogin::class.java, parser.body)
                // Only logins from another device, whose uuid differs from this device's, lead to
                // fetchRecord.
                if (signalEndpointLogin.uuid != AppConfig.deviceUuid()) {
                    mainService?.fetchRecord(
                        signalEndpointLogin.deviceName,
                        signalEndpointLogin.datetime,
                        signalEndpointLogin.device
                    )
                }
                null
            }

            Signaling.NotifyType.UpdateGroupJoinType -> {
                val signalUpdateGroupJoinType =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupJoinType::class.java, parser.body)
                // The join type is stored as received, with no local check.
                database.groupDao().updateJoinType(signalUpdateGroupJoinType.group, signalUpdateGroupJoinType.type)
                null
            }

            Signaling.NotifyType.UpdateGroupFriendType -> {
                val signalUpdateGroupFriendType =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupFriendType::class.java, parser.body)
                // The friend type is stored as received, with no local check.
                database.groupDao().updateFriendType(signalUpdateGroupFriendType.group, signalUpdateGroupFriendType.type)
                null
            }

            Signaling.NotifyType.UpdateGroupMuteType -> {
                val signalUpdateGroupMuteType =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupMuteType::class.java, parser.body)
                // The mute type is stored as received, with no local check.
                database.groupDao().updateMuteType(signalUpdateGroupMuteType.group, signalUpdateGroupMuteType.type)
                null
            }

            Signaling.NotifyType.UpdateGroupMemberType -> {
                val signalUpdateGroupMuteType =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupMemberType::class.java, parser.body)
                // The member's role row is updated first, for any uid.
                database.groupUserDao().updateRole(
                    signalUpdateGroupMuteType.group,
                    signalUpdateGroupMuteType.uid,
                    signalUpdateGroupMuteType.type
                )
                // When the changed member is the current user, the group row's flag is set to the
                // same type value.
                if (delegate.current.value?.uid == signalUpdateGroupMuteType.uid) {
                    database.groupDao().setGroupFlag(signalUpdateGroupMuteType.group, signalUpdateGroupMuteType.type)
                }

                null
            }

            Signaling.NotifyType.UpdateGroupMemberMuteTime -> {
                val signalUpdateGroupMemberMuteTime =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupMemberMuteTime::class.java, parser.body)
                // Every listed uid gets the same muteTime.
                signalUpdateGroupMemberMuteTime.uidList.forEach { uid ->
                    database.groupUserDao().updateGroupUserMuteTime(
                        signalUpdateGroupMemberMuteTime.group,
                        uid,
                        signalUpdateGroupMemberMuteTime.muteTime
                    )
                    // If the current user is among them, the group row's own mute time is updated
                    // too.
                    if (delegate.current.value?.uid == uid) {
                        database.groupDao().updateMuteTime(
                            signalUpdateGroupMemberMuteTime.group,
                            signalUpdateGroupMemberMuteTime.muteTime
                        )
                    }
                }
                null
            }

            Signaling.NotifyType.UpdateGroupName -> {
                val signalUpdateGroupName = ProtoParser.parseProtocol(Signaling.SignalUpdateGroupName::class.java, parser.body)
                // The name arrives encrypted and is decrypted with the stored group's key; if the
                // group is not stored locally, there is no key and the update is dropped.
                val groupEntity = database.groupDao().getGroup(signalUpdateGroupName.group)
                if (groupEntity != null) {
                    val decryptBase64 = signalUpdateGroupName.name.decryptBase64(groupEntity.key)
                    database.groupDao().updateName(signalUpdateGroupName.group, decryptBase64)
                }
                null
            }

            Signaling.NotifyType.UpdateGroupAvatar -> {
                val signalUpdateGroupAvatar =
                    ProtoParser.parseProtocol(Signaling.SignalUpdateGroupAvatar::class.java, parser.body)
                // The avatar is stored as received, unlike the name, which is decrypted first.
                database.groupDao().updateAvatar(signalUpdateGroupAvatar.group, signalUpdateGroupAvatar.avatar)
                null
            }

            else -> {
                // Known types with no branch above and unknown numbers are both returned to the
                // caller unchanged.
                parser
            }
        }
    }

    /** The chat server's own address of its socket [source] (ChatConstants.socketUrl): the group API is there. */
    private fun httpServer(source: String) = source.replaceFirst(Regex("^ws"), "http").removeSuffix("/sub/")

}
