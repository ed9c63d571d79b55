/*
 * Stores chat messages in the local database and refreshes transfer messages from the wallet. Each
 * small action class does one job when invoked: it merges and sorts search results and stores
 * them, saves one message, or queries a transfer and folds its details into the message content
 * before notifying subscribers and storing the message. The repository object supplies the
 * database and the lazily resolved wallet that these actions share. Resolver classes fetch
 * dependencies from a Koin scope on each call.
 */
package com.bravarex.chat.core.data.local

import android.content.Context
import app.chat.logic.MessageSubscription
import app.transaction.ChatHistoryApi
import chat.session.LoginController
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.Option
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.model.toMessagePO
import com.bravarex.chat.core.data.po.MessageContent
import com.seltavex.architecture.data.Result
import org.koin.core.scope.Scope
import app.storage.DatabaseHolder
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.router.wallet.WalletService
import router.RouteServiceFactory
import transaction.TransactionDetail
import util.QueryFailedException
import util.RetryHelper
import app.contact.ContactManager

object MessageRepository {

    /** The wallet, for querying the transfers that transfer messages name; null without one. */
    val walletLazy: Lazy<WalletService?> = RouteServiceFactory.lazyService("/wallet/service")

    fun database(): ChatDatabase = DatabaseHolder.getDatabase()

    /** Stores [messages] again (of a conversation of [channelType]) as they are now. */
    suspend fun updateMessage(messages: List<ChatMessage>, channelType: Int) {
        // Each message is mapped to its stored form and the whole list goes to the DAO in one
        // insert.
        database().messageDao().insertMessages(messages.map { it.toMessagePO() })
    }

    class SearchChatFilesAction(
        private val listByFileName: List<ChatMessage>,
        private val listByNickname: List<ChatMessage>,
        private val target: ChatTarget
    ) {
        suspend operator fun invoke(): List<ChatMessage> {
            // File-name matches come first and nickname matches after; a message found by both
            // searches appears twice.
            val merged = listByFileName + listByNickname
            // sortedWith is stable, so oldest comes first, and messages with equal datetimes keep
            // their merged order, file-name matches ahead.
            val sorted = merged.sortedWith(MessageDatetimeComparator)
            // The sorted list is written before it is returned, so the caller gets results only
            // after the write finishes.
            MessageRepository.updateMessage(
                sorted, // messages
                target.channelType // channelType
            )
            return sorted
        }

        object MessageDatetimeComparator : Comparator<ChatMessage> {
            override fun compare(lhs: ChatMessage, rhs: ChatMessage): Int {
                // Ascending order: datetimes 100 and 200 give a negative result, so the message at
                // 100 sorts first.
                return compareValues(lhs.datetime, rhs.datetime)
            }
        }
    }

    class SaveMessageAction(
        private val message: ChatMessage
    ) {
        suspend operator fun invoke() {
            MessageRepository.database().messageDao().insertMessage(
                message.toMessagePO() // message
            )
        }
    }

    class UpdateMessageAction(
        private val payload: MessageContent,
        private val message: ChatMessage
    ) {
        object TxStatusFilter : (TransactionDetail) -> Boolean {
            override fun invoke(tx: TransactionDetail): Boolean {
                // The predicate given to RetryHelper.retry returns true for any status other than
                // the string "0".
                return tx.status != "0"
            }
        }

        suspend operator fun invoke() {
            // dataOrNull gives the detail or null; on null the message is neither changed,
            // announced nor saved.
            val detail = RetryHelper.retry(
                0L,
                predicate = TxStatusFilter,
                block = {
                    TxQueryAction(
                        payload
                    ).invoke()
                }
            ).dataOrNull()
            detail?.let { transaction ->
                payload.txAmount = transaction.amount
                payload.txStatus = transaction.status
                // True when either side differs: a transfer from A to B marks a message from A to
                // C invalid.
                payload.txInvalid = !(transaction.from == message.from && transaction.to == message.target)
                // Subscribers hear of the new content before the message is written to the
                // database.
                MessageSubscription.instance
                    .sendOption(
                        Option.UPDATE_CONTENT,
                        message
                    )
                MessageRepository.database().messageDao().insertMessage(
                    message.toMessagePO() // message
                )
            }
        }

        class TxQueryAction(
            private val payload: MessageContent
        ) {
            suspend operator fun invoke(): Result<TransactionDetail> {
                // Without a wallet service this returns an error and never queries. A null chain,
                // platform, hash or symbol makes the !! below throw outside the try, so that
                // exception reaches the caller instead of a Result.Error.
                val wallet = walletLazy.value ?: return Result.Error(QueryFailedException("交易查询失败"))
                val response = wallet.transfer(
                    payload.chain!!,    // chain
                    payload.platform!!, // platform
                    payload.txHash!!,   // hash
                    payload.txSymbol!!  // symbol
                )
                // Only unwrapping the response is guarded, not the query itself
                return try {
                    Result.Success(response.getOrThrow())
                } catch (e: Exception) {
                    Result.Error(e)
                }
            }
        }
    }

    class ContactManagerResolver(private val scope: Scope) : Function0<ContactManager> {
        override fun invoke(): ContactManager {
            // Resolves ContactManager from the scope with no qualifier and no parameters, each
            // time it is invoked.
            return scope.get<ContactManager>(ContactManager::class, null, null)
        }
    }

    class ChatHistoryApiResolver(private val scope: Scope) : Function0<ChatHistoryApi> {
        override fun invoke(): ChatHistoryApi {
            // Same lookup pattern, resolving ChatHistoryApi at call time.
            return scope.get<ChatHistoryApi>(ChatHistoryApi::class, null, null)
        }
    }

    class ContextResolver(private val scope: Scope) : Function0<Context> {
        override fun invoke(): Context {
            // Resolves the Context bound in the scope on each call.
            return scope.get<Context>(Context::class, null, null)
        }
    }

    class LoginControllerResolver(private val scope: Scope) : Function0<LoginController> {
        override fun invoke(): LoginController {
            // Resolves LoginController from the scope on each call.
            return scope.get<LoginController>(LoginController::class, null, null)
        }
    }
}
