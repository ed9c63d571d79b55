/*
 * Lists the apps of one explore category, chosen by the routed appId, and opens the tapped app's
 * URL through the /main/app_dapp route. onCreate injects appId, registers the LiveData observer,
 * requests the category and then builds the RecyclerView. The observer refills the activity's data
 * list and notifies the adapter, and taps index back into that same list.
 */
package com.bravarex.chat.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.adapter.DappListAdapter
import com.bravarex.chat.biz.bean.ExploreBean
import com.bravarex.chat.biz.data.repo.ExploreViewModel
import com.bravarex.chat.databinding.ActivityExploreDappBinding
import com.seltavex.architecture.data.Result
import com.seltavex.architecture.di.getRootScope

@Route(path = "/main/app_dapp_list")
class DAppListActivity : AppCompatActivity() {
    @JvmField
    @Autowired
    var appId: Int = 0
    private val binding by lazy { ActivityExploreDappBinding.inflate(layoutInflater) }
    private val exploreViewModel: ExploreViewModel by getRootScope().inject()
    //初始化数据
    private var data: MutableList<ExploreBean.AppsBean> = ArrayList()

    private lateinit var adapter: DappListAdapter

    private fun gotoDapp(url: String) {
        ARouter.getInstance().build("/main/app_dapp").withString("url", url).navigation()
    }

    private fun initObserver() {
        exploreViewModel.exploreList.observe(this) { result -> onAppsLoaded(this, result) }
    }

    fun initData() {
        exploreViewModel.getExploreCategory(appId)
    }

    fun initView() {
        binding.rcvExploreDapp.layoutManager = LinearLayoutManager(this)
        // The adapter is handed the activity's data list, which onAppsLoaded clears and refills
        // before notifying.
        this.adapter = DappListAdapter(this).apply {
            apps = data
        }
        binding.rcvExploreDapp.adapter = adapter
        // The position indexes data, so it must match what the adapter shows.
        this.adapter.onItemClick = { position ->
            val app_url = data[position].app_url
            gotoDapp(app_url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before initData so the category request uses the intent's appId rather than 0.
        ARouter.getInstance().inject(this)
        binding.ctbTitle.setOnLeftClickListener { finish() }
        // LiveData delivers only once the activity is started, so the observer runs after initView
        // has set the lateinit adapter.
        initObserver()
        initData()
        initView()
    }

    companion object {
        /** The explore-list observer: shows the apps of the loaded category. */
        @JvmStatic
        fun onAppsLoaded(activity: DAppListActivity, result: Result<*>) {
            try {
                // Cleared first, so a failed load leaves an empty list rather than the previous
                // apps.
                activity.data.clear()
                val listdata = result.data() as List<ExploreBean>
                // Only the first entry's apps are shown. An empty list or a wrong type lands in
                // the catch, which logs and refreshes the emptied list.
                activity.data.addAll(listdata[0].apps)
                activity.adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
