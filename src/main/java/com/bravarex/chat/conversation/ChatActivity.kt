package com.bravarex.chat.conversation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bravarex.chat.core.data.bean.ChatTarget
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.conversation.MuteUserRequestBlock
import app.chat.conversation.saveDraftJob
import app.model.MuteParams
import app.storage.ChatConstants
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import chat.holder.BaseChatProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.conversation.adapter.ChatMessageAdapter
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.databinding.ActivityChatBinding
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.chat.widget.BottomListDialog
import com.bravarex.chat.widget.ChatInputView
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.request
import jalvatra.biz.Biz
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.koin.core.parameter.parametersOf
import router.RouteServiceFactory
import app.click.ClickDispatcher
import app.click.RouteClickListener
import app.click2.CallbackDispatcher
import androidx.appcompat.app.AlertDialog
import com.bravarex.chat.core.data.po.MessageContent
import java.io.File
import app.ui.PictureImageEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlin.jvm.internal.Ref
import android.widget.ListView
import app.chat.listener.PopupDismissListener
import app.listener.AudioChannelLabel
import app.listener.MessageMenuContext
import app.listener.ChatMenuPopup
import app.listener.CopyMessageAction
import app.listener.CopyOptionLabel
import app.listener.DeleteOptionLabel
import app.listener.MultiChooseAction
import app.listener.MultiChooseOptionLabel
import app.listener.RevokeMessageAction
import app.listener.RevokeOptionLabel
import app.listener.SwitchAudioOutputAction
import app.ui.item.MenuAction
import com.bravarex.chat.conversation.adapter.TextMenuAdapter
import com.bravarex.chat.core.data.model.isSendType
import com.bravarex.chat.core.data.model.getContent
import app.listener.ReplyOptionLabel
import app.listener.SelectMessageAction
import app.mention.AitTextWatcher
import app.mention.TextEditListener
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.chat.conversation.RequestMuteContinuation
import app.chat.listener.ItemClickDispatcher
import app.click2.DialogOption
import app.listener.MuteOptionLabel
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.util.FileUtils
import kotlinx.coroutines.withContext

/**
 * One chat (/main/chat): [channelType] 0 with the friend [address], 1 with the group [address]
 * (its id), titled [name]. The messages come from the chat database (the newest page first;
 * scrolling to the top loads older ones); the input bar sends text, voice, media and files to
 * the chat's server [url]. The title's left side goes back, its right side opens the friend's or
 * the group's info. A long list selection (multi-select mode) can be forwarded or deleted.
 */
@Route(path = "/main/chat")
class ChatActivity : BizActivity(), ChatInputView.IChatInputView, BaseChatProvider.ProviderArgs {

    @Autowired
    var channelType: Int = 0

    /** The friend's address, or the group's id. */
    @Autowired
    var address: String? = null

    @Autowired
    var name: String? = null

    /** A message to show when the chat opens (from a search). */
    @Autowired
    var fromMsgId: String? = null

    /** The chat's name as its server knows it (no remark). */
    var rawName: String? = null

    /** The chat server the messages of this chat go to. */
    var url: String = ""

    val walletService: WalletService? by RouteServiceFactory.route("/wallet/service")

    val viewModel: ChatViewModel by lazy(
        ChatViewModelProvider(this, null, null, ViewModelOwnerProvider(this)) { parametersOf(channelType, address ?: "") }
    )

    val binding by init { ActivityChatBinding.inflate(layoutInflater) }

    val mAdapter by lazy { ChatMessageAdapter(this) }

    /** Picks a contact card to send: 1 a friend's, 2 a group's. */
    lateinit var selectContactCard: ActivityResultLauncher<Int>

    /** Picks a file of the device's storage to send. */
    private val selectFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) lifecycleScope.launch { FileSendCoroutine(this@ChatActivity, uri.toString()) }
    }

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        selectContactCard = registerForActivityResult(ContactCardContract) { picked ->
            // the picker gives back the contact picked: its card is sent
            val id = picked?.getStringExtra("address") ?: return@registerForActivityResult
            lifecycleScope.launch { sendContactCard(id, picked.getIntExtra("channelType", 0)) }
        }
        binding.tvTitle.text = name ?: address
        binding.rvMessage.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvMessage.adapter = mAdapter
        binding.inputView.mIChatInputView = this
        if (channelType == 1) watchMentions()
    }

    /** The mentions typed in a group chat: "@" opens the member picker. */
    val aitWatcher by lazy { AitTextWatcher(address ?: "") }

    /** "@" typed in the input opens the group's member picker; the member picked goes in as a mention. */
    private fun watchMentions() {
        val edit = binding.inputView.binding.inputEdit
        aitWatcher.setTextEditListener(object : TextEditListener {
            // a backspace on a mention's end takes the whole mention; the backspace took one of its [count] already
            override fun onTextDelete(position: Int, count: Int) {
                edit.text.delete(position, position + count - 1)
            }

            override fun onTextAdd(text: String, position: Int, length: Int) {
                edit.text.insert(position, text)
                edit.setSelection(position + length)
            }
        })
        aitWatcher.setAitListener(object : AitTextWatcher.AitListener {
            override fun onOpenAitList() {
                AtSelectorDialogFragment.newInstance(address?.toLongOrNull() ?: 0L).apply {
                    onUserSelected = { user -> if (user != null) aitWatcher.insertMention(user.address, user.displayName, edit.selectionEnd, false) }
                }.show(supportFragmentManager, "AT_SELECTOR")
            }
        })
        edit.addTextChangedListener(aitWatcher)
    }

    override fun initData() {
        viewModel.messages.observe(this) { list ->
            mAdapter.setList(list)
            if (list.isNotEmpty()) binding.rvMessage.scrollToPosition(list.size - 1)
        }
        viewModel.contact.observe(this) { contact ->
            rawName = contact.rawName
            binding.tvTitle.text = contact.displayName
            contact.serverList.firstOrNull()?.let { url = it.address }
        }
        viewModel.selectedIndex.observe(this) { toast(it) }
        viewModel.contactState.observe(this) { params -> showMuteTimes(params) }
        viewModel.loading.observe(this) { setupLoading(it) }
        viewModel.selectedMessage.observe(this) { binding.inputView.setReference(it?.getContent(this)) }
        viewModel.stateChanged.observe(this) { notifyMessageStateChanged(it, it.state) }
        lifecycleScope.launch {
            // the draft left in this chat goes back in the input, with the message it replies to
            val draft = viewModel.database.recentSessionDao().getSession(address ?: "", channelType)?.draft ?: return@launch
            draft.reference?.let { viewModel.database.messageDao().getMessageByLogId(it.ref) }?.let { viewModel.selectedMessage.value = it }
            binding.inputView.binding.inputEdit.setText(draft.text)
            binding.inputView.binding.inputEdit.setSelection(draft.text.length)
        }
        viewModel.loadContact()
        viewModel.loadMessages()
    }

    override fun setEvent() {
        binding.titleLeft.setOnClickListener(ClickDispatcher(this))
        binding.cancelSelect.setOnClickListener(ClickDispatcher(this))
        binding.llMsgScrollDown.setOnClickListener(ClickDispatcher(this))
        binding.llForward.setOnClickListener(ClickDispatcher(this))
        binding.llDelete.setOnClickListener(ClickDispatcher(this))
        binding.titleRight.setOnClickListener(RouteClickListener(this))
        binding.inputView.binding.clearRefIcon.setOnClickListener { viewModel.selectedMessage.value = null }
    }

    override fun onResume() {
        super.onResume()
        ChatConstants.currentChatTarget = address // no notification for the chat on screen
        lifecycleScope.launch { viewModel.markRead() }
    }

    override fun onPause() {
        super.onPause()
        ChatConstants.currentChatTarget = null
        val text = binding.inputView.binding.inputEdit.text.toString()
        val id = address ?: return
        val mentions = if (channelType == 1) aitWatcher.mentionMap else null
        // the chat may be closing: the save outlives the screen
        GlobalScope.launch(Dispatchers.Main) {
            viewModel.markRead() // what came in while the chat was open was read too
            saveDraftJob(text, viewModel.reference(), viewModel, mentions, id, channelType)
        }
    }

    override fun onBackPressedSupport() {
        if (viewModel.isShowPhotoChooseBox) setSelectMode(false) else super.onBackPressedSupport()
    }

    /** Multi-select mode: rows can be checked, the bottom bar forwards or deletes them. */
    fun setSelectMode(select: Boolean) {
        viewModel.isShowPhotoChooseBox = select
        if (!select) mAdapter.data.forEach { it.isSelected = false }
        binding.llMessageOptions.visibility = if (select) View.VISIBLE else View.GONE
        binding.cancelSelect.visibility = if (select) View.VISIBLE else View.GONE
        binding.inputView.visibility = if (select) View.GONE else View.VISIBLE
        mAdapter.notifyDataSetChanged()
    }

    private fun selectedMessages() = ArrayList(mAdapter.data.filter { it.isSelected })

    /** Sends a file picked from storage (a content uri or a path). */
    fun sendFileMsg(path: String, name: String, size: Long, md5: String) {
        val message = ChatMessage.create(
            viewModel.userId() ?: "", address ?: "", channelType, Biz.MsgType.File_VALUE,
            MessageContent(localUrl = path, fileName = name, size = size, md5 = md5)
        )
        viewModel.sendFile(url, message)
    }

    /** Sends the card of the friend or the group [id] ([type] its channel type). */
    private suspend fun sendContactCard(id: String, type: Int) {
        val card = if (type == 1) viewModel.contactManager.getGroupInfo(id) else viewModel.contactManager.getUserInfo(id)
        val message = ChatMessage.create(
            viewModel.userId() ?: "", address ?: "", channelType, Biz.MsgType.ContactCard_VALUE,
            MessageContent(contactType = type + 1, contactId = id, contactAvatar = card.displayImage, contactName = card.rawName,
                contactServer = card.serverList.firstOrNull()?.address, contactInviter = if (type == 1) viewModel.userId() else null)
        )
        viewModel.sendFile(url, message)
    }

    override fun onSendText(text: String) {
        viewModel.sendText(url, text, if (channelType == 1) aitWatcher.mentionMap.keys.toList() else null)
    }

    override fun onSendAudio(file: File, seconds: Float) {
        val message = ChatMessage.create(
            viewModel.userId() ?: "", address ?: "", channelType, Biz.MsgType.Audio_VALUE,
            MessageContent(localUrl = file.absolutePath, duration = seconds)
        )
        viewModel.sendFile(url, message)
    }

    /** Picks up to 9 pictures of the device's gallery; each is sent as an image message. */
    override fun onSelectMedia(view: View) {
        if (PictureImageEngine.instance == null) PictureImageEngine.instance = PictureImageEngine()
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(9)
            .isCompress(false)
            .isCamera(false)
            .theme(R.style.chat_picture_style)
            .imageEngine(PictureImageEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: List<LocalMedia?>?) {
                    val send = SendImageFileAction(this@ChatActivity)
                    result.orEmpty().mapNotNull { it?.realPath ?: it?.path }.forEach { send(File(it)) }
                }

                override fun onCancel() {
                }
            })
    }

    override fun onCapture(view: View) {
        ARouter.getInstance().build("/main/capture").navigation(this, REQUEST_CAPTURE)
    }

    /** The capture screen's photo (its media store Uri under "result") is sent as an image message. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) return
        val uri = data?.getParcelableExtra<Uri>("result") ?: return toast(R.string.chat_tips_img_not_exist)
        lifecycleScope.launch {
            // a copy in the chat's image folder is what the message keeps and uploads
            val file = withContext(Dispatchers.IO) {
                FileUtils.createFile(this@ChatActivity, "image", "IMG_${System.currentTimeMillis()}.jpg").also { copy ->
                    contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
                }
            }
            if (file.length() == 0L) toast(R.string.chat_tips_img_not_exist) else SendImageFileAction(this@ChatActivity)(file)
        }
    }

    override fun onSelectFile(view: View) {
        selectFile.launch("*/*")
    }

    override fun onTransfer(view: View, type: Int) {
        ARouter.getInstance().build("/wallet/transfer")
            .withString("target", address).withInt("type", type).navigation(this)
    }

    override fun onRedPacket(view: View) {
        ARouter.getInstance().build("/red_packet/send_bsc_red_packet")
            .withSerializable("target", ChatTarget(channelType, address ?: "")).navigation(this)
    }

    /** The card sheet: a friend's card or a group's; the row picked opens the card chooser. */
    override fun onContactCard(view: View) {
        val options = listOf(R.string.chat_contact_card_person, R.string.chat_contact_card_group).map { DialogOption(getString(it)) {} }
        BottomListDialog.create(this, options, getDp(360)).apply {
            setCancelVisible(true)
            setOnItemClickListener(ItemClickDispatcher(this, this@ChatActivity))
            show()
        }
    }

    /** A click on a bubble opens it; on the send state of a failed message, sends it again. */
    override fun onItemClick(view: View, message: ChatMessage) {
        if (viewModel.isShowPhotoChooseBox) {
            message.isSelected = !message.isSelected
            mAdapter.notifyItemChanged(mAdapter.data.indexOf(message))
            return
        }
        if (view.id == R.id.tv_focus) {
            // the users who focused the message
            viewModel.selectedMessage.value = message
            MessageFocusDialogFragment.newInstance(if (channelType == 1) address?.toLongOrNull() ?: 0L else 0L)
                .show(supportFragmentManager, "MESSAGE_FOCUS")
            return
        }
        if (view.id == R.id.sent_state) {
            if (message.state == STATE_FAILED) {
                message.state = 0
                notifyMessageStateChanged(message, 0)
                viewModel.resend(url, message)
            }
            return
        }
        when (message.msgType) {
            Biz.MsgType.Text_VALUE -> ARouter.getInstance().build("/main/large_text")
                .withSerializable("message", message).withBoolean("isRef", false).navigation(this)
            Biz.MsgType.Image_VALUE, Biz.MsgType.Video_VALUE -> observeChatLayoutClickView(this, message, view)
            Biz.MsgType.File_VALUE -> message.observeChatLayoutClickMessage(this)
            Biz.MsgType.Forward_VALUE -> ARouter.getInstance().build("/main/forward_list")
                .withSerializable("message", message).navigation(this)
            Biz.MsgType.Transfer_VALUE -> ARouter.getInstance().build("/wallet/transaction_detail")
                .withString("txId", message.msg.txHash).withString("chain", message.msg.chain)
                .withString("platform", message.msg.platform).withString("symbol", message.msg.txSymbol)
                .withSerializable("message", message).navigation(this)
            // the older packet (RedPacket2) opens in the dialog of its own kind
            Biz.MsgType.RedPacket_VALUE, Biz.MsgType.RedPacket2_VALUE -> (ARouter.getInstance()
                .build(if (message.msgType == Biz.MsgType.RedPacket_VALUE) "/red_packet/bsc_red_packet_dialog" else "/red_packet/red_packet_dialog")
                .withString("packetId", message.msg.packetId).withSerializable("message", message)
                .navigation() as? DialogFragment)?.show(supportFragmentManager, "RED_PACKET")
        }
    }

    /** A long press on a bubble opens the message menu next to it. */
    override fun onItemLongClick(view: View, message: ChatMessage) {
        val popup = Ref.ObjectRef<ChatMenuPopup?>()
        popup.element = ChatMenuPopup(this).apply {
            val options = messageOptions(MessageMenuContext(this@ChatActivity, viewModel, this, message), message)
            setContentView(ListView(this@ChatActivity).apply { adapter = TextMenuAdapter(context, options) })
            onDismiss(PopupDismissListener(popup, 1))
            show(view)
        }
    }

    /**
     * Copy on a text, the audio output on a voice message, recall on one's own, focus on another's (and in a group, mute
     * its sender); reply, delete and select on all.
     */
    private fun messageOptions(definition: MessageMenuContext, message: ChatMessage) = arrayListOf<MenuAction>().apply {
        if (message.msgType == Biz.MsgType.Text_VALUE) add(MenuAction(CopyOptionLabel, CopyMessageAction(message, definition)))
        if (message.msgType == Biz.MsgType.Audio_VALUE) add(MenuAction(AudioChannelLabel(definition), SwitchAudioOutputAction(definition)))
        add(MenuAction(ReplyOptionLabel, SelectMessageAction(definition, message)))
        if (message.isSendType) add(MenuAction(RevokeOptionLabel, RevokeMessageAction(definition, message)))
        if (!message.isSendType) add(MenuAction({ R.string.chat_popup_option_focus }, {
            definition.popup.dismiss()
            viewModel.request<Any> { onRequest { viewModel.requestFocusCoroutine(message) } }
        }))
        if (!message.isSendType && channelType == 1) add(MenuAction(MuteOptionLabel, {
            definition.popup.dismiss()
            viewModel.viewModelScope.launch { RequestMuteContinuation(viewModel, address?.toLongOrNull() ?: 0L, message.from).invokeSuspend() }
        }))
        add(MenuAction(DeleteOptionLabel, { definition.popup.dismiss(); confirmDelete(arrayListOf(message)) }))
        add(MenuAction(MultiChooseOptionLabel, { MultiChooseAction(definition).invoke(); setSelectMode(true) }))
    }

    override fun onReedit(message: ChatMessage) {
        val edit = binding.inputView.binding.inputEdit
        edit.setText(message.msg.originContent)
        edit.setSelection(edit.text.length)
    }

    override fun isSelectMode() = viewModel.isShowPhotoChooseBox

    /** The mute times for a group member; the one picked goes to the group's server. */
    private fun showMuteTimes(params: MuteParams) {
        val listener = CallbackDispatcher(params, this)
        AlertDialog.Builder(this)
            .setTitle(R.string.chat_conversation_mute_title)
            .setItems(R.array.chat_conversation_mute_times) { dialog, which ->
                dialog.dismiss()
                listener.onMuteTimeSelected(MUTE_TIMES[which])
            }
            .show()
    }

    /** Asks before deleting the selected messages. */
    private fun confirmDelete(list: ArrayList<ChatMessage>) {
        if (list.isEmpty()) {
            toast(R.string.chat_tips_selected_message_empty)
            return
        }
        EasyDialog.Builder().apply {
            params.title = getString(R.string.chat_conversation_delete_title)
            params.content = getString(R.string.chat_conversation_delete_messages, list.size)
            params.leftText = getString(R.string.chat_conversation_cancel)
            params.rightText = getString(R.string.chat_conversation_delete)
            params.rightListener = CallbackDispatcher(this@ChatActivity, list)
        }.create(this).show()
    }

    /** Picks a contact card with /main/contact_select; the picked contact's address and channel type. */
    private object ContactCardContract : ActivityResultContract<Int, Intent?>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val postcard = ARouter.getInstance().build("/main/contact_select").withInt("channelFilter", input)
            LogisticsCenter.completion(postcard)
            return Intent(context, postcard.destination).putExtras(postcard.extras)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Intent? = intent.takeIf { resultCode == Activity.RESULT_OK }
    }

    companion object {
        private const val REQUEST_CAPTURE = 100
        private const val STATE_FAILED = 1

        /** The mute times offered, in ms: 10 minutes, 1 hour, 1 day, for good; 0 lifts the mute. */
        private val MUTE_TIMES = longArrayOf(600_000L, 3_600_000L, 86_400_000L, Long.MAX_VALUE, 0L)

        /** The title's left side, the select bar and the scroll-down tip. */
        @JvmStatic
        fun onChatClick(activity: ChatActivity, view: View?) {
            when (view?.id) {
                R.id.title_left -> activity.onBackPressedSupport()
                R.id.cancel_select -> activity.setSelectMode(false)
                R.id.ll_msg_scroll_down -> activity.binding.rvMessage.scrollToPosition(activity.mAdapter.itemCount - 1)
                R.id.ll_forward -> ForwardMessagesAction(activity).invoke(null, activity.selectedMessages())
                R.id.ll_delete -> activity.confirmDelete(activity.selectedMessages())
            }
        }

        /** The title's right side: the friend's or the group's info. */
        @JvmStatic
        fun onViewClicked(activity: ChatActivity, view: View?) {
            if (activity.channelType == 1) {
                ARouter.getInstance().build("/main/group_info")
                    .withLong("groupId", activity.address?.toLongOrNull() ?: 0L).navigation(activity)
            } else {
                ARouter.getInstance().build("/main/contact_info")
                    .withString("address", activity.address).navigation(activity)
            }
        }

        /** The confirm dialog of one message: deletes it. */
        @JvmStatic
        fun onMessageDialogClick(activity: ChatActivity, message: ChatMessage, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.viewModel.deleteMessages(listOf(message))
        }

        /** The confirm dialog of the selected messages: deletes them and leaves select mode. */
        @JvmStatic
        fun onListDialogClick(activity: ChatActivity, list: ArrayList<*>, dialog: DialogHandle) {
            (dialog as EasyDialog).dismiss()
            activity.viewModel.deleteMessages(list.filterIsInstance<ChatMessage>())
            activity.setSelectMode(false)
        }

        /** A mute time was picked for a group member: the mute goes to the group's server. */
        @JvmStatic
        fun applyMuteTime(params: MuteParams, activity: ChatActivity, muteTime: Long) {
            params.muteTime = muteTime
            activity.viewModel.request(block = MuteUserRequestBlock(activity.viewModel, params))
        }

        /** Runs [callback] once every permission it asked for is granted. */
        @JvmStatic
        fun handlePermissionResult(
            callback: Function1<*, *>, activity: ChatActivity, allGranted: Boolean,
            grantedList: List<String>, deniedList: List<String>
        ) {
            @Suppress("UNCHECKED_CAST")
            if (allGranted) (callback as (ChatActivity) -> Unit).invoke(activity)
            else activity.toast(R.string.chat_conversation_permission_denied)
        }

        /** A row of the card bottom list: 0 a friend's card, 1 a group's. */
        @JvmStatic
        fun onBottomListItemClick(
            dialog: BottomListDialog, activity: ChatActivity, parent: AdapterView<*>?, view: View?,
            position: Int, id: Long
        ) {
            dialog.dismiss()
            if (position == 0) SelectContactCardOneAction(activity).invoke()
            else SelectContactCardTwoAction(activity).invoke()
        }

        /** The message menu was closed: the screen lets go of it. */
        @JvmStatic
        fun onPopupDismissed(ref: Ref.ObjectRef<*>) {
            @Suppress("UNCHECKED_CAST")
            (ref as Ref.ObjectRef<Any?>).element = null
        }
    }
}
