package com.bravarex.chat.app

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chat.listeners.MainActivityObserver
import com.bravarex.chat.account.BusinessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import bus.ChatEventSource
import bus.LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bn.chatpro.R
import com.bravarex.chat.biz.base.AppBaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import model.tabstate.StatusEventPayload
import model.tabstate.TabPosition
import router.RouteServiceFactory

/**
 * The main screen: a bottom navigation over the sessions, contacts, wallet, explore and account
 * tabs. Each tab hosts the fragment at its route; a tab whose fragment is not in the build stays
 * empty. Route params: [importAddress] (an old account to import) and [tab] (the tab to open,
 * counted among the visible tabs).
 */
@Route(path = "/app/main", extras = 1)
class MainActivity : AppBaseActivity() {

    var importAddress: String? = null
    var tab: Int = 0

    lateinit var viewModel: MainViewModel
    /** The server's module list (/app/modules/all): the wallet tab shows while "wallet" is enabled. */
    private val business by koinViewModel<BusinessViewModel>()
    lateinit var bottomNav: BottomNavigationView
    private lateinit var emptyTab: TextView

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        importAddress = intent.getStringExtra("importAddress")
        tab = intent.getIntExtra("tab", 0)
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        emptyTab = findViewById(R.id.main_empty_tab)
        bottomNav = findViewById(R.id.main_bottom_nav)
        TABS.forEachIndexed { index, t ->
            bottomNav.menu.add(Menu.NONE, t.id, index, t.title).setIcon(t.icon)
        }
        bottomNav.setOnItemSelectedListener { onNavigationItemSelected(this, it) }
    }

    override fun initData() {
        viewModel.walletVisibility.observe(this) { visible ->
            bottomNav.menu.findItem(TAB_WALLET.id).isVisible = visible
        }
        business.businessInfo.observe(this) { modules ->
            viewModel.walletVisibility.value = modules.any { it.name == "wallet" && it.isEnabled }
        }
        business.loadBusinessInfo()
        viewModel.loading.observe(this) { if (it.loading) loading(it.cancelable) else dismiss() }
        val events = LiveDataBus.get(ChatEventSource::class.java)
        events.messageEvents.observe(this) { onTabChanged(this, it) }
        events.statusEvents.observe(this, MainActivityObserver(this, 0) as Observer<StatusEventPayload>)
        events.countEvents.observe(this, MainActivityObserver(this, 1) as Observer<Int>)
        events.unreadEvents.observe(this, MainActivityObserver(this, 2) as Observer<Int>)
        onTabChanged(this, TabPosition(tab, 0))
        // A deep link handed over by the screen that started the main screen opens its route now.
        intent.getParcelableExtra<Uri>("route")?.let {
            ARouter.getInstance().build("/biz/deep_link").withParcelable("route", it).navigation()
        }
    }

    override fun setEvent() {
    }

    /** The fragment of [t], made from its route on first use and kept by the fragment manager. */
    private fun fragmentOf(t: Tab): Fragment? =
        supportFragmentManager.findFragmentByTag(t.path)
            ?: RouteServiceFactory.find<Fragment>(t.path)

    class Tab(val id: Int, val title: Int, val path: String, val icon: Int)

    companion object {
        private val TAB_WALLET = Tab(View.generateViewId(), R.string.start_tab_wallet, "/wallet/wallet_fragment", R.drawable.start_tab_wallet)
        private val TABS = listOf(
            Tab(View.generateViewId(), R.string.start_tab_session, "/main/session", R.drawable.start_tab_icon),
            Tab(View.generateViewId(), R.string.start_tab_contact, "/main/contact", R.drawable.start_tab_contact),
            TAB_WALLET,
            Tab(View.generateViewId(), R.string.start_tab_explore, "/main/find", R.drawable.start_tab_explore),
            Tab(View.generateViewId(), R.string.start_tab_account, "/main/account", R.drawable.start_tab_account)
        )

        /**
         * Shows the fragment of the selected tab (hiding the others); a tab whose fragment is not
         * built shows an empty page. Always selects the item.
         */
        @JvmStatic
        fun onNavigationItemSelected(activity: MainActivity, item: MenuItem): Boolean {
            val selected = TABS.first { it.id == item.itemId }
            val transaction = activity.supportFragmentManager.beginTransaction()
            TABS.filter { it !== selected }.forEach { t ->
                activity.supportFragmentManager.findFragmentByTag(t.path)?.let { transaction.hide(it) }
            }
            val fragment = activity.fragmentOf(selected)
            when {
                fragment == null -> Unit
                fragment.isAdded -> transaction.show(fragment)
                else -> transaction.add(R.id.main_container, fragment, selected.path)
            }
            transaction.commitNowAllowingStateLoss()
            activity.emptyTab.visibility = if (fragment == null) View.VISIBLE else View.GONE
            return true
        }

        /**
         * Selects tab [TabPosition.tab] among the visible tabs; the sub tab is for the tab's
         * fragment (e.g. friends or groups of the contacts tab).
         */
        @JvmStatic
        fun onTabChanged(activity: MainActivity, position: TabPosition) {
            // the wallet tab counts as its state says: at the start its item is taken out only once the screen shows
            val visible = TABS.filter { it !== TAB_WALLET || activity.viewModel.walletVisibility.value == true }
            val t = visible.getOrNull(position.tab) ?: return
            if (activity.bottomNav.selectedItemId != t.id) activity.bottomNav.selectedItemId = t.id
            else onNavigationItemSelected(activity, activity.bottomNav.menu.findItem(t.id))
        }

        /** This account logged in on another device: the notice screen says where and when. */
        @JvmStatic
        fun onStatusChanged(activity: MainActivity, payload: StatusEventPayload) {
            ARouter.getInstance().build("/main/end_point_login")
                .withString("deviceName", payload.deviceName)
                .withLong("datetime", payload.datetime)
                .navigation(activity)
        }

        /** Unread messages: a badge on the sessions tab, none at 0. */
        @JvmStatic
        fun onUnreadChanged(activity: MainActivity, count: Int) {
            activity.setBadge(TABS[0], count)
        }

        /** New notices (friend requests): a badge on the contacts tab, none at 0. */
        @JvmStatic
        fun onNoticeChanged(activity: MainActivity, count: Int) {
            activity.setBadge(TABS[1], count)
        }
    }

    private fun setBadge(t: Tab, count: Int) {
        if (count > 0) bottomNav.getOrCreateBadge(t.id).number = count
        else bottomNav.removeBadge(t.id)
    }
}
