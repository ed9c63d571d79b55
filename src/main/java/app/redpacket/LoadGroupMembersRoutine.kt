/*
 * Loads a group's members for the red-packet screen, publishes them, then runs two follow-up jobs
 * at the same time: fetching wallets for the members' addresses and filling in blank nicknames.
 * Members come from the group repository, or from the chat manager's group info if that gives no
 * data, and the current account is put first when missing. Both follow-ups share the same member
 * objects, so the nickname job changes entries already published and posts the list again only if
 * a name changed.
 */
package app.redpacket

import com.bravarex.chat.core.data.bean.GroupUserTO
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class LoadGroupMembersRoutine(
    private val model: BscRedPacketViewModel,
    private val gid: String,
) {
    suspend fun execute() {
        val members = withContext(Dispatchers.IO) {
            FetchMembersRoutine(model, gid).execute()
        }
        // setValue must run on the main thread, so execute must be called there; only the fetch
        // above moves to IO.
        model.infoLiveData.value = members

        // coroutineScope returns only after both jobs finish, and a failure in one cancels the
        // other.
        coroutineScope {
            launch { CollectWalletsRoutine(members, model).execute() }
            launch { FillEmptyNicknamesRoutine(members, model).execute() }
        }
    }

    class FetchMembersRoutine(
        private val model: BscRedPacketViewModel,
        private val gid: String,
    ) {
        suspend fun execute(): List<GroupUserTO> {
            return try {
                // A null result from dataOrNull falls back to the chat manager; a non-numeric gid
                // makes toLong throw, which the catch turns into an empty list.
                val members = model.groupRepository.listGroupUsers(null, gid.toLong())
                    .dataOrNull()
                    ?.map { GroupUserTO(it.address, it.role, it.nickname, it.muteTime) }
                    ?.toMutableList()
                    ?: (model.chatManager.getGroupInfo(gid).members ?: emptyList()).toMutableList()

                members.forEach { m ->
                    if (m.nickname.isEmpty()) {
                        // A failed lookup counts as empty, so the nickname stays blank and is
                        // retried later by FillEmptyNicknamesRoutine.
                        val local = runCatching { model.chatManager.getLocalDisplayName(m.address) }.getOrDefault("")
                        if (local.isNotEmpty()) m.nickname = local
                    }
                }

                // Put the current account first when it is not among the group members
                val myAddr = model.accountManager.currentAddress().orEmpty()
                // The match ignores case, so "0xAB" and "0xab" count as the same account; the
                // added entry gets role 0, mute time 0 and an empty name if the lookup fails.
                if (myAddr.isNotEmpty() && members.none { it.address.equals(myAddr, ignoreCase = true) }) {
                    val name = runCatching { model.chatManager.getUserInfo(myAddr).displayName }.getOrDefault("")
                    members.add(0, GroupUserTO(myAddr, 0, name, 0))
                }
                members
            } catch (_: Throwable) {
                emptyList()
            }
        }
    }

    class CollectWalletsRoutine(
        private val members: List<GroupUserTO>,
        private val model: BscRedPacketViewModel,
    ) {
        suspend fun execute() {
            // Blank addresses are dropped, so the wallet request can hold fewer entries than
            // members.
            val uids = members.map { it.address }.filter { it.isNotEmpty() }.toList()
            val wallets = withContext(Dispatchers.IO) {
                FetchWalletsRoutine(model, uids).execute()
            }
            model.holderLiveData.postValue(wallets)
        }

        class FetchWalletsRoutine(
            private val model: BscRedPacketViewModel,
            private val uids: List<String>,
        ) {
            suspend fun execute() = with(BscRedPacketViewModel.Companion) { model.fetchWallets(uids) }
        }
    }

    class FillEmptyNicknamesRoutine(
        private val members: List<GroupUserTO>,
        private val model: BscRedPacketViewModel,
    ) {
        suspend fun execute() {
            // Only entries still blank after FetchMembersRoutine's local-name pass reach here.
            val missing = members.filter { it.nickname.isEmpty() }
            if (missing.isEmpty()) return

            val changed = withContext(Dispatchers.IO) {
                ResolveNicknamesBatchRoutine(missing, model).execute()
            }
            if (changed) {
                // The same list instance is posted again; its entries were changed in place by
                // ResolveNicknameRoutine.
                model.infoLiveData.postValue(members)
            }
        }

        class ResolveNicknamesBatchRoutine(
            private val missing: List<GroupUserTO>,
            private val model: BscRedPacketViewModel,
        ) {
            suspend fun execute(): Boolean {
                // At most 8 display-name lookups run at once; with 20 missing names, 12 wait for a
                // permit.
                val semaphore = Semaphore(8)
                return ResolveMissingNicknamesRoutine(missing, semaphore, model).execute()
            }

            class ResolveMissingNicknamesRoutine(
                private val missing: List<GroupUserTO>,
                private val semaphore: Semaphore,
                private val model: BscRedPacketViewModel,
            ) {
                suspend fun execute(): Boolean = coroutineScope {
                    // awaitAll waits for every lookup, and any gives true if at least one nickname
                    // was set.
                    missing.map { m ->
                        async { ResolveNicknameRoutine(semaphore, m, model).execute() }
                    }.awaitAll().any { it }
                }

                class ResolveNicknameRoutine(
                    private val semaphore: Semaphore,
                    private val m: GroupUserTO,
                    private val model: BscRedPacketViewModel,
                ) {
                    suspend fun execute(): Boolean = semaphore.withPermit {
                        // A failed lookup gives "", which leaves the nickname unchanged and
                        // returns false.
                        val name = runCatching { model.chatManager.getUserDisplayName(m.address) }.getOrDefault("")
                        if (name.isNotEmpty()) {
                            m.nickname = name
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
    }
}
