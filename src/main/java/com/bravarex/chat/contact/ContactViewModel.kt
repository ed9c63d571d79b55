/*
 * Exposes contact and group actions to a screen as a view model. Flag changes run in coroutines
 * that set or clear a bit on a contact row through the contact DAO. Group member lookups post a
 * pair of group and user info to groupUserLiveData, possibly twice. Login behaviour comes from the
 * injected controller by delegation.
 */
package com.bravarex.chat.contact

import androidx.lifecycle.MutableLiveData
import app.contact.ContactManager
import app.contract2.ContractRepository
import app.contract2.GroupRepository
import app.storage.DatabaseHolder
import chat.session.LoginController
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.launch

/**
 * Every LoginController member not overridden here forwards to delegate.
 */
class ContactViewModel constructor(
    val repository: ContractRepository,
    val groupRepo: GroupRepository,
    private val manager: ContactManager,
    private val delegate: LoginController
) : LoadingViewModel(), LoginController by delegate {
    /**
     * Each holder is created on first access, so unused ones are never built.
     */
    val pendingLiveData by lazy { MutableLiveData<Any>() }
    val groupUserLiveData by lazy { MutableLiveData<Any>() }
    val selectedLiveData by lazy { MutableLiveData<Any>() }
    val loadingLiveData by lazy { MutableLiveData<Any>() }
    val errorLiveData by lazy { MutableLiveData<Any>() }
    val stateLiveData by lazy { MutableLiveData<Any>() }
    val resultLiveData by lazy { MutableLiveData<Any>() }
    val listLiveData by lazy { MutableLiveData<Any>() }
    val countLiveData by lazy { MutableLiveData<Any>() }

    /** The contact requests' names for [repository] and [groupRepo]. */
    val contactRepository: ContractRepository get() = repository
    val groupRepository: GroupRepository get() = groupRepo

    // contact
    fun changeNoDisturb(id: String, noDisturb: Boolean) {
        launch {
            // flag 8: no disturb
            if (noDisturb) getDatabase().contactDao().addFlags(id, 8)
            else getDatabase().contactDao().removeFlags(id, 8)
        }
    }

    fun changeStickTop(id: String, stickTop: Boolean) {
        launch {
            // flag 4: stick on top
            if (stickTop) getDatabase().contactDao().addFlags(id, 4)
            else getDatabase().contactDao().removeFlags(id, 4)
        }
    }

    /**
     * Posts the manager's info first; only if the repository fetch returns data does it read the
     * user info again and post a second pair, otherwise the first pair stays.
     */
    fun getGroupRelativeInfo(gid: Long, address: String){
        launch {
            val group=manager.getGroupInfo(gid.toString())
            val user=manager.getGroupUserInfo(gid.toString(),address)
            groupUserLiveData.value=Pair(group,user)
            groupRepo.getGroupUser(null,gid,address).dataOrNull()?:return@launch
            groupUserLiveData.value=Pair(group,manager.getGroupUserInfo(gid.toString(),address))
        }
    }

    /**
     * Read on every call rather than kept in a field.
     */
    private fun getDatabase() = DatabaseHolder.database


}
