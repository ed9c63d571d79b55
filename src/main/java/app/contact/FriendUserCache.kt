package app.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import chat.session.LoginController
import com.bravarex.chat.core.data.po.FriendUser
import app.net.connection.ObserverDispatcher
import observers.DispatchObserver

class FriendUserCache(delegate: LoginController) {

    val byUid = java.util.concurrent.ConcurrentHashMap<String, FriendUser>()
    val byName = java.util.concurrent.ConcurrentHashMap<String, FriendUser>()
    val byAddress = java.util.concurrent.ConcurrentHashMap<String, FriendUser>()

    /** The maps under the names the list observers and the wallet read them by. */
    val allUsers get() = byUid
    val friends get() = byName
    val blockedUsers get() = byAddress
    val contacts get() = byUid

    /**
     * The friend list of the logged-in user; null while nobody is logged in.
     */
    var current: LiveData<List<FriendUser>>? = null

    val currentObserver: Observer<Any?> = ObserverDispatcher(this)

    init {
        // Registered with observeForever, so it stays attached with no lifecycle owner to remove
        // it.
        delegate.current.observeForever(DispatchObserver(this))
    }
}
