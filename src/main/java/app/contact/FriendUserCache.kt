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

    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var current: LiveData<List<FriendUser>>

    val currentObserver: Observer<List<FriendUser>> = ObserverDispatcher(this)

    init {
        // Registered with observeForever, so it stays attached with no lifecycle owner to remove
        // it.
        delegate.current.observeForever(DispatchObserver(this))
    }
}
