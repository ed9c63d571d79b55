/*
 * Sends chat messages: it stores each message locally, uploads any attached media to OSS, then
 * hands the message to the socket queue or, failing that, to HTTP. `send` launches
 * `deliverMessage` on the main dispatcher, and the steps run in a fixed order. First the message
 * is shown and inserted, then a content-URI file is copied to a local file, then media or
 * forwarded files are uploaded, and then the message is delivered. Any failure sets state 1,
 * persists it and stops before delivery. The companion `pendingIds` list is shared by all
 * instances and holds each msgId while its send is running.
 */
package app.chat.logic

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import app.chat.codec.FileSizeFormatter
import app.chat.file.FileNameResolver
import app.crypto.toEncryptFile
import router.RouteServiceFactory
import app.storage.ChatConstants
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.dao.insertMessage
import com.bravarex.chat.core.data.bean.MessageOption
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.ForwardMsg
import com.bravarex.chat.core.data.model.getContact
import com.bravarex.chat.core.data.model.isFileType
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.util.FileUtils
import com.seltavex.architecture.util.isContent
import kotlinx.coroutines.*
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Deque
import kotlin.coroutines.CoroutineContext
import jalvatra.biz.Biz

/**
 * 消息发送器
 *
 * 负责消息发送的完整管理，包括：
 * - 本地记录插入
 * - 文件类型消息上传
 * - 转发消息中文件类消息的上传
 * - Socket 队列投递或 HTTP 直传
 */
class MessageSender(
    private val context: Context,
    private val socketSender: SocketSender,
    private val httpSender: HttpSender
) : CoroutineScope {

    /**
     * Resolved through the router and may be null; every upload helper then yields an empty URL,
     * which the callers treat as a failed upload.
     */
    private val ossService: OssService? by RouteServiceFactory.route("/oss/fzm_oss")

    /**
     * The getter builds a new SupervisorJob on each access, so coroutines launched from this scope
     * do not share a parent job and one failure does not cancel another send.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main.immediate

    private fun getChatDatabase(): ChatDatabase {
        return DatabaseHolder.database()
    }

    /**
     * 发送消息
     *
     * 先插入本地记录，上传文件后再走 Socket 队列或 HTTP 直传。
     */
    fun send(url: String, message: ChatMessage) {
        // 标记消息为发送中
        pendingIds.add(message.msgId)
        // The finally block removes the msgId even when delivery throws or is cancelled, so a
        // message cannot stay in pendingIds after its coroutine ends.
        launch {
            try {
                deliverMessage(url, message)
            } finally {
                // 发送流程结束，移除跟踪
                pendingIds.remove(message.msgId)
            }
        }
    }

    /**
     * 消息投递核心流程
     *
     * 顺序：
     * 1. 本地内存 + 数据库持久化
     * 2. content 类型文件在本地创建对应文件并处理
     * 3. 文件/转发消息上传
     * 4. Socket 队列投递或 HTTP 降级直传
     */
    private suspend fun deliverMessage(url: String, message: ChatMessage) {
        // The message is published and inserted before any upload, so it appears in the chat while
        // its media is still uploading.
        MessageSubscription.addMessage(message)
        getChatDatabase().recentSessionDao().insertMessage(message.toMessagePO(), 0, false)

        // content 类型的文件：按显示名创建本地文件，并在 IO 线程中处理
        if (message.isFileType && message.msg.localUrl.isContent()) {
            // The display name from the content provider may be null; FileNameResolver receives
            // both it and the message's own fileName.
            val bundle = FileUtils.queryFile(context, message.msg.localUrl)
            val fileName = bundle?.getString(OpenableColumns.DISPLAY_NAME)
            val fileBean = FileNameResolver.resolve(
                message.msgType, message.logId, message.msg.fileName, fileName
            )
            val file = FileUtils.createFile(context, fileBean.first, fileBean.second)
            try {
                withContext(Dispatchers.IO) {
                    // If the provider returns no input stream, copyToFile returns without changing
                    // localUrl, so the later upload still sees a content URI and uses the URI
                    // upload path.
                    copyToFile(message, file)
                }
            } catch (e: IOException) {
                // State 1 is the value this class writes on every failure path; it is pushed to
                // subscribers and to the database before returning, and no upload or delivery
                // happens.
                message.state = 1
                MessageSubscription.updateState(message)
                updateMessageState(message)
                return
            }
        }

        // 文件上传（文件消息同步上传，非文件消息跳过上传步骤直接进投递阶段）
        val uploadSuccess = when {
            // 非文件类型，跳过上传步骤
            message.msgType != Biz.MsgType.Forward_VALUE && !message.isFileType -> true
            // 转发消息：上传其中的文件
            message.msgType == Biz.MsgType.Forward_VALUE ->
                uploadForwardFile(url, message.msg.forwardLogs, message.getContact())
            // 文件类型：上传 OSS 并更新 mediaUrl
            else -> uploadMessageFile(url, message)
        }
        // Failed uploads also save the message content, so any mediaUrl that was already filled in
        // (for example, for some forwarded items) is kept in the database.
        if (!uploadSuccess) {
            message.state = 1
            MessageSubscription.updateState(message)
            updateMessageState(message)
            saveMessage(message)
            return
        }
        // Only forwarded and file messages can have their content changed by an upload, so only
        // those are re-published and re-saved before delivery.
        if (message.msgType == Biz.MsgType.Forward_VALUE || message.isFileType) {
            MessageSubscription.updateContent(message)
            saveMessage(message)
        }
        sendMessageInner(url, message)
    }

    /**
     * 统一发送入口：Socket 队列优先，HTTP 降级
     */
    private suspend fun sendMessageInner(url: String, message: ChatMessage) {
        // The callback only logs the acknowledgement result; the boolean return value decides
        // whether the HTTP fallback runs.
        val socketSent = socketSender.enqueueMessage(
            url, message
        ) { isSuccess, sent ->
            Log.v("MessageSender", "socket send ${sent.msgId}: ${if (isSuccess) "acked" else "failed"}")
        }
        if (socketSent) return
        // Reached only when the socket sender did not accept the message.
        httpSender.sendMessage(url, message)
    }

    /**
     * Overwrites the stored content by msgId, so it persists whatever mediaUrl and thumbUrl values
     * are currently on the message.
     */
    private suspend fun saveMessage(chatMessage: ChatMessage) {
        getChatDatabase().messageDao()
            .updateMessageContent(chatMessage.msgId, chatMessage.msg)
    }

    private suspend fun updateMessageState(chatMessage: ChatMessage) {
        getChatDatabase().messageDao()
            .updateMessageState(chatMessage.msgId, chatMessage.state)
    }

    /**
     * Copies the picked content of [message] into [file] and points the message at that copy.
     */
    private fun copyToFile(message: ChatMessage, file: File) {
        // The copy goes through the ContentResolver because a content URI has no file path that
        // can be read directly.
        val input = context.contentResolver.openInputStream(Uri.parse(message.msg.localUrl)) ?: return
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        // The message now points at the app-owned copy, so uploadMessageFile takes the plain-path
        // branch of uploadMedia.
        message.msg.localUrl = file.absolutePath
    }

    /**
     * 上传转发消息中的文件类消息
     *
     * 遍历 forwardLogs，将非文件类消息跳过，文件类消息并行上传并填充 mediaUrl，
     * 最后检查是否有因上传失败而缺失的文件。
     */
    private suspend fun uploadForwardFile(
        fromId: String,
        forwardLogs: List<ForwardMsg>?,
        forwardTargetId: String
    ): Boolean {
        val beginTime = System.currentTimeMillis()
        try {
            val needUploadSet: Deque<Deferred<Unit>> = ArrayDeque()
            // Inside coroutineScope, an exception from any async cancels the other uploads and is
            // rethrown to the catch below, which returns false.
            coroutineScope {
                forwardLogs?.forEach { rawMessage ->
                    val mediaType = when (rawMessage.msgType) {
                        // Maps message types 2 to 5 onto upload types 0 to 3. For example, msgType
                        // 4 uploads with type 2; any other type is skipped.
                        2 -> 0
                        3 -> 1
                        4 -> 2
                        5 -> 3
                        else -> -1
                    }
                    if (mediaType == -1) return@forEach
                    // 已有 mediaUrl 的跳过上传
                    if (rawMessage.msg.mediaUrl.isNullOrEmpty()) {
                        // When encryption is on, each file is encrypted on the IO dispatcher for
                        // the forward target before upload, and the encrypted file's path is what
                        // gets uploaded.
                        val taskFile = if (ChatConstants.encryptEnabled) {
                            async {
                                val encryptFile = rawMessage.msg.localUrl?.let {
                                    withContext(Dispatchers.IO) {
                                        it.toEncryptFile(context, forwardTargetId)
                                    }
                                }
                                val path = encryptFile?.absolutePath
                                // uploadFileUrl runs with mustComplete set to true, so an OSS
                                // exception fails the whole forward instead of leaving an empty
                                // URL.
                                rawMessage.msg.mediaUrl = uploadFileUrl(
                                    fromId, path, mediaType
                                )
                            }
                        } else {
                            async {
                                rawMessage.msg.mediaUrl = uploadFileUrl(
                                    fromId, rawMessage.msg.localUrl, mediaType
                                )
                            }
                        }
                        needUploadSet.add(taskFile)
                    }
                }
                // All uploads have already started, so awaiting them one by one still lets them
                // run in parallel; await rethrows the first failure it meets.
                while (needUploadSet.isNotEmpty()) {
                    val account = needUploadSet.poll()
                    account?.await()
                }
            }
            // 逐条校验是否有媒体文件因上传失败而缺失
            return forwardLogs == null || forwardLogs.none {
                it.isFileType && it.msg.mediaUrl.isNullOrEmpty()
            }
        } catch (exception: Exception) {
            return false
        } finally {
            val time = System.currentTimeMillis() - beginTime
            val content = "转发文件上传耗时${time}ms"
            // Logged from finally, so the elapsed time is recorded on success, on failure and on
            // exception.
            com.tencent.mars.xlog.Log.b("ARCH_LOG::${MessageSender::class.java.simpleName}", content)
        }
    }

    /**
     * 上传转发文件到 OSS
     *
     * @return OSS 返回的 URL，服务不可用或失败时返回空串（mustComplete 为 true 时失败抛出异常）
     */
    private suspend fun uploadFileUrl(
        uuid: String, localUrl: String?, type: Int, mustComplete: Boolean = true
    ): String {
        try {
            // Content URIs go to uploadUri and plain paths go to uploadImage; a null service gives
            // an empty string through orEmpty.
            return if (localUrl.isContent()) {
                val resultUrl = ossService?.uploadUri(
                    uuid, Uri.parse(localUrl ?: ""), type
                )
                resultUrl.orEmpty()
            } else {
                val resultUrl = ossService?.uploadImage(
                    uuid, localUrl ?: "", type
                )
                resultUrl.orEmpty()
            }
        } catch (e: Exception) {
            com.tencent.mars.xlog.Log.c(
                "ARCH_LOG::${MessageSender::class.java.simpleName}", Log.getStackTraceString(e)
            )
            // With mustComplete set, the exception is logged and then rethrown; otherwise the
            // caller gets an empty string.
            if (mustComplete) throw e
            return ""
        }
    }

    /**
     * 上传单条消息文件
     *
     * 流程：
     * 1. 文件类型判断 → 非文件类型直接返回 true
     * 2. 文件（按配置加密后）上传 OSS → 获取 mediaUrl
     * 3. 视频消息生成并上传封面缩略图
     *
     * @return true=上传成功（无需上传或上传完成），false=上传失败
     */
    private suspend fun uploadMessageFile(
        serviceUUID: String, message: ChatMessage
    ): Boolean {
        val mediaType = when (message.msgType) {
            2 -> 0
            3 -> 1
            4 -> 2
            5 -> 3
            else -> -1
        }
        // mediaUrl 有值则视为已上传过的消息，直接返回成功
        if (mediaType != -1 && message.msg.mediaUrl.isNullOrEmpty()) {
            val file = message.msg.localUrl
            var progressUpdate: ((Float) -> Unit)? = null
            // Only video uploads report progress; other types pass null, and uploadMedia then uses
            // a no-op callback.
            if (message.msgType == Biz.MsgType.Video_VALUE) {
                // 视频上传进度：更新消息并通知订阅者
                progressUpdate = { progress ->
                    message.progress = progress
                    MessageSubscription.sendOption(Option.UPDATE_PROGRESS, message)
                }
            }
            try {
                // The video path goes through uploadMedia, so its upload errors are logged and
                // leave an empty URL.
                if (message.msgType == Biz.MsgType.Video_VALUE && !ChatConstants.encryptEnabled) {
                    // 未加密时视频文件直接上传本地文件，带进度回调
                    message.msg.mediaUrl = uploadMedia(
                        serviceUUID, file, mediaType, progressUpdate
                    )
                } else {
                    if (!ChatConstants.encryptEnabled) {
                        message.msg.mediaUrl = uploadMedia(
                            serviceUUID, file, mediaType, progressUpdate
                        )
                    } else {
                        // The file is encrypted for the message's contact on the IO dispatcher; a
                        // null localUrl gives a null path to uploadMedia.
                        val encryptFile = file?.let {
                            val uuid = message.getContact()
                            withContext(Dispatchers.IO) {
                                it.toEncryptFile(context, uuid)
                            }
                        }
                        val path = encryptFile?.absolutePath
                        message.msg.mediaUrl = uploadMedia(
                            serviceUUID, path, mediaType, progressUpdate
                        )
                    }
                }
            } finally {
                // 本地文件路径已变化时删除原文件
                if (file != null && file != message.msg.localUrl) {
                    runCatching { File(file).delete() }
                }
            }
            // uploadMedia turns errors into an empty string, so an empty mediaUrl is the only
            // failure signal here.
            if (message.msg.mediaUrl.isNullOrEmpty()) {
                return false
            }
            // Progress is reset only after a successful upload.
            message.progress = 0F
        }
        // 视频生成并上传封面缩略图
        if (message.msgType == Biz.MsgType.Video_VALUE &&
            message.msg.thumbUrl.isNullOrEmpty() &&
            !message.msg.mediaUrl.isNullOrEmpty() && !message.msg.localUrl.isNullOrEmpty()
        ) {
            // Thumbnail failures are logged inside uploadVideoThumb and do not change the result,
            // which stays true.
            uploadVideoThumb(serviceUUID, message)
        }
        return true
    }

    /**
     * 上传媒体文件到 OSS
     *
     * @return OSS 返回的 URL，失败返回空串
     */
    private suspend fun uploadMedia(
        uuid: String, localUrl: String?, type: Int,
        progressUpdate: ((Float) -> Unit)? = null
    ): String {
        // Every exception is logged and swallowed, so callers always get a string, and an empty
        // string means failure.
        try {
            if (localUrl.isContent()) {
                val resultUrl = ossService?.uploadUriWithProgress(
                    uuid, Uri.parse(localUrl ?: ""), type, progressUpdate ?: {}
                )
                return resultUrl.orEmpty()
            } else {
                val resultUrl = ossService?.uploadFileWithProgress(
                    uuid, localUrl ?: "", type, progressUpdate ?: {}
                )
                return resultUrl.orEmpty()
            }
        } catch (e: Exception) {
            com.tencent.mars.xlog.Log.c(
                "ARCH_LOG::${MessageSender::class.java.simpleName}", Log.getStackTraceString(e)
            )
        }
        return ""
    }

    /**
     * 生成视频缩略图并上传到 OSS
     */
    private suspend fun uploadVideoThumb(serviceUUID: String, chatMessage: ChatMessage) {
        try {
            // If no thumbnail can be created, the method returns and thumbUrl stays empty, which
            // makes the next send of this message try again.
            val videoDirPath = FileSizeFormatter.thumbDirPath(context)
            val dir = File(videoDirPath)
            val file =
                FileSizeFormatter.createVideoThumb(context, chatMessage.msg.localUrl, dir)
                    ?: return
            // An empty signed URL leaves thumbUrl unchanged; the temporary thumbnail file is
            // deleted in either case unless an exception occurred first.
            val thumbUrl = ossService?.getSignedUrl(serviceUUID, file.absolutePath).orEmpty()
            if (thumbUrl.isNotEmpty()) {
                chatMessage.msg.thumbUrl = thumbUrl
            }
            file.delete()
        } catch (exception: Exception) {
            com.tencent.mars.xlog.Log.c(
                "ARCH_LOG::${MessageSender::class.java.simpleName}",
                "uploadVideoThumb failed: ${exception.message}"
            )
        }
    }

    companion object {
        /**
         * 正在发送中的消息 msgId 列表
         */
        val pendingIds: MutableList<String> = Collections.synchronizedList(mutableListOf())
    }
}
