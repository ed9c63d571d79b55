/*
 * Lets the user pick members of one group and asks GroupViewModel to remove them. initData fills
 * groupInfo from the intent through ARouter and, only when it is non-null, puts a multi-select
 * GroupUserListFragment for that group into the container. initView observes loading and the
 * removal result, and setEvent wires back and submit. Submit collects the ticked members'
 * addresses from that fragment and sends them with the group's server address and gid; any removal
 * result closes the screen with RESULT_OK.
 */
package com.bravarex.chat.group

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.core.data.po.GroupInfo
import com.bravarex.chat.databinding.ActivityRemoveGroupUserBinding
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.mvvm.Loading
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/main/remove_group_user")
class RemoveGroupUserActivity : BizActivity() {

    @JvmField
    @Autowired
    var groupInfo: GroupInfo? = null

    private val binding by init { ActivityRemoveGroupUserBinding.inflate(layoutInflater) }
    private val viewModel by viewModel<GroupViewModel>()
    private lateinit var fragment: GroupUserListFragment

    override fun getRoot(): View = binding.root

    override fun initData() {
        // Must run before groupInfo is read below, since it fills groupInfo from the "groupInfo"
        // extra.
        ARouter.getInstance().inject(this)
        groupInfo?.let {
            fragment = GroupUserListFragment.newInstance(it.gid, "ACTION_MULTI", 0)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fcv_container, fragment)
                .commit()
        }
    }

    override fun initView() {
        viewModel.run {
            loading.observe(this@RemoveGroupUserActivity) { onLoadingChanged(it) }
            transferResult.observe(this@RemoveGroupUserActivity) { onRemoveFinished(it) }
        }
    }

    override fun setEvent() {
        binding.run {
            ctbTitle.setOnLeftClickListener { onBackPressed() }
            tvSubmit.setOnClickListener { onRemoveClicked(it) }
        }
    }

    companion object {
        /**
         * Static entry points that only forward to the private handlers; a null view falls back to
         * the submit button.
         */
        @JvmStatic
        fun onRemoveClicked(activity: RemoveGroupUserActivity, view: View?) {
            activity.onRemoveClicked(view ?: activity.binding.tvSubmit)
        }

        @JvmStatic
        fun onLoadingChanged(activity: RemoveGroupUserActivity, loading: Loading) {
            activity.onLoadingChanged(loading)
        }

        @JvmStatic
        fun onRemoveFinished(activity: RemoveGroupUserActivity, data: Any?) {
            activity.onRemoveFinished(data)
        }
    }

    private fun onLoadingChanged(loading: Loading) {
        setupLoading(loading)
    }

    /**
     * data is ignored, so any emission of transferResult finishes the activity.
     */
    private fun onRemoveFinished(data: Any?) {
        dismiss()
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onRemoveClicked(view: View) {
        groupInfo?.let {
            val users = fragment.members.map { user -> user.address }
            // Nothing ticked: show a tip and send no request.
            if (users.isEmpty()) {
                toast(R.string.chat_tips_select_delete_users)
                return
            }
            // A group with no server sends an empty string as the server address.
            viewModel.removeGroupUsers(it.server?.address ?: "", it.gid, users)
        }
    }

}
