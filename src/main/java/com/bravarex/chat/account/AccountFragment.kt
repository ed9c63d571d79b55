/*
 * Builds the account screen. It shows the version and day/night labels, observes whether a "live"
 * business module is enabled, observes the current login user, and loads the wallet address in a
 * coroutine. Every registered click goes through the one onClick, which uses the view id to pick a
 * router path, the avatar editor, a clipboard copy, an update check, the logout dialog or live
 * entry. onResume reloads user and module data and recreates the activity when the stored mode no
 * longer matches the system night flag. Clicks only reach onClick after setEvent has registered
 * this fragment as the listener on each listed view.
 */
package com.bravarex.chat.account

import android.content.ClipData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.camera.core.impl.utils.futures.a_2
import androidx.camera.core.impl.utils.futures.b_2
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentAccountBinding
import com.bravarex.chat.router.live.LiveService
import com.bravarex.chat.router.main.MainService
import com.bravarex.chat.router.wallet.WalletService
import com.bravarex.chat.ui.EditAvatarActivity
import com.seltavex.architecture.ext.clipboardManager
import com.seltavex.architecture.ext.getVersionName
import com.seltavex.architecture.ext.lastClickTime
import com.seltavex.architecture.ext.toast
import com.seltavex.architecture.util.other.BarUtils
import app.widget.dialog.DialogHandle
import app.widget.dialog.EasyDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.service
import app.chat.codec.WalletCache
import app.net.connection.ObserverDispatcher
import chat.session.LoginController
import observers.DispatchObserver

@Route(path = "/main/account")
class AccountFragment : BizFragment(), View.OnClickListener {

    /**
     * Injected through Koin and resolved lazily on first access. Both initView and onResume use
     * it, so the first use resolves it.
     */
    private val loginDelegate by inject<LoginController>()

    /**
     * Services are looked up by router path string. Every call on them uses ?., so a lookup that
     * returns null makes that call do nothing.
     */
    private val mainService by "/main/service".service<MainService>()
    private val walletService by "/wallet/service".service<WalletService>()
    private val liveService by "/live/service".service<LiveService>()

    val binding by BizFragment.FragmentBindingDelegate(FragmentAccountBinding::class.java, this)
    val viewModel by viewModel<BusinessViewModel>()
    /**
     * Set by the coroutine in initView once the wallet lookup returns, and read by the
     * copy-address click.
     */
    var address: String = ""

    override fun getRootView(): View {
        return binding.root
    }

    override fun initData() {
        binding.tvVersion.text = getString(R.string.chat_update_tips_version, requireContext().getVersionName())
        refreshModeLabel()

        // Turns the module list into one boolean, which is true only when some module is named
        // "live" and is enabled. distinctUntilChanged drops repeats, so a reload that keeps live
        // enabled sends nothing new to the observer.
        viewModel.businessInfo.map { modules -> modules.any { it.name == "live" && it.isEnabled } }
            .distinctUntilChanged().observe(viewLifecycleOwner, ObserverDispatcher(this))

        // First load. onResume loads again each time the fragment resumes.
        viewModel.loadBusinessInfo()
    }

    override fun initView(view: View, bundle: Bundle?) {
        // Adds the status bar height to the title bar's height and then pads its top by the same
        // amount. The background reaches under the status bar, and the title's content stays below
        // it.
        binding.rlTitle.updateLayoutParams {
            height += BarUtils.getStatusBarHeight(requireContext())
        }
        BarUtils.addPaddingTopEqualStatusBarHeight(requireContext(), binding.rlTitle)

        loginDelegate.current.observe(viewLifecycleOwner, DispatchObserver(this))

        // Tied to the fragment's lifecycleScope, so it is cancelled with the fragment. A null
        // result, either from a missing service or from no address, stores the empty default.
        lifecycleScope.launch {
            val wallet = walletService?.getAddress(null)
            address = wallet ?: ""
        }

        // The switch starts selected. Only its onClick branch changes it, and this fragment does
        // not save the value.
        binding.swNotification.isSelected = true
    }

    private fun refreshModeLabel() {
        // The "app_mode" flag from WalletCache picks the label: true shows night mode, false shows
        // day mode.
        val isNight = WalletCache.getBoolean("app_mode")
        binding.tvAppModeValue.text = getString(
            if (isNight) R.string.night_mode else R.string.day_mode
        )
    }

    override fun onResume() {
        super.onResume()
        loginDelegate.updateInfo()
        viewModel.loadBusinessInfo()
        refreshModeLabel()

        // Recreate the activity when the stored app mode differs from the current night mode
        val storedNight = WalletCache.getBoolean("app_mode")
        val currentNight =
            (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                    android.content.res.Configuration.UI_MODE_NIGHT_YES
        if (storedNight != currentNight) {
            requireActivity().recreate()
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.scan -> {
                val now = System.currentTimeMillis()
                // Debounce. Suppose the last accepted click was at 5000 ms. A click at 5800 gives
                // 800, which is not over 1000, so it is ignored. A click at 6100 is accepted and
                // becomes the new timestamp. A Checkable view skips this check.
                if (now - v.lastClickTime > 1_000 || v is Checkable) {
                    v.lastClickTime = now
                    ARouter.getInstance().build("/main/qr_scan").navigation()
                }
            }

            R.id.create_group -> b_2.a("/main/create_invite_group")
            R.id.join -> b_2.a("/main/search_online")
            R.id.qr_code -> b_2.a("/main/qr_code")

            R.id.iv_avatar_edit, R.id.iv_avatar -> {
                // Passes the current user's avatar, or null when the user LiveData has no value
                // yet.
                val intent = Intent(requireContext(), EditAvatarActivity::class.java)
                    .putExtra("avatar", loginDelegate.current.value?.avatar)
                // Shared-element transition from binding.ivAvatar named "shareImage".
                // EditAvatarActivity must use the same transition name for the image to animate.
                startActivity(
                    intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        binding.ivAvatar,
                        "shareImage"
                    ).toBundle()
                )
            }

            R.id.tv_name, R.id.iv_nickname_edit -> b_2.a("/main/edit_info")

            R.id.iv_copy_address, R.id.tv_address -> {
                // Copies whatever address holds at this moment, even if the lookup has not
                // finished.
                val clip = ClipData.newPlainText("address", address)
                requireContext().clipboardManager?.setPrimaryClip(clip)
                toast(R.string.chat_tips_copy_address)
            }

            R.id.iv_settings -> b_2.a("/main/setting_center")

            R.id.row_security -> b_2.a("/main/security_set")
            // The seed phrase row opens the same path as the security row.
            R.id.row_seed_phrase -> b_2.a("/main/security_set")
            R.id.row_biometric -> b_2.a("/main/biometric_pay")

            // Only flips the selected state on the view itself.
            R.id.sw_notification -> v.isSelected = !v.isSelected

            R.id.row_language -> b_2.a("/main/Language")
            R.id.row_app_mode -> b_2.a("/main/app_mode")
            R.id.row_invite -> b_2.a("/main/download")
            R.id.row_help -> b_2.a("/main/help_center")

            R.id.row_update -> {
                // The "checking" toast shows before the check starts. The callback's first
                // argument is ignored, and its message is shown only when it is not empty.
                toast(R.string.chat_update_checking_update)
                mainService?.checkUpdate(requireActivity()) { _, msg ->
                    if (msg.isNotEmpty()) toast(msg)
                }
            }

            R.id.btn_switch_wallet -> b_2.a("/main/account_manager")

            R.id.btn_logout -> {
                // The left button just dismisses the dialog. The right button's listener is built
                // from this fragment.
                val dialogBuilder = EasyDialog.Builder()
                dialogBuilder.params.title = getString(R.string.logout_tip)
                dialogBuilder.params.titleColor = ContextCompat.getColor(requireContext(), R.color.biz_text_grey_dark)
                dialogBuilder.params.content = getString(R.string.biz_logout_message)
                dialogBuilder.params.contentColor = ContextCompat.getColor(requireContext(), R.color.biz_text_grey_light)
                dialogBuilder.params.leftText = getString(R.string.cancel)
                dialogBuilder.params.leftTextColor = ContextCompat.getColor(requireContext(), R.color.biz_text_grey_light)
                dialogBuilder.params.leftListener = DialogHandle.ButtonClickListener { dialog -> (dialog as EasyDialog).dismiss() }
                dialogBuilder.params.rightText = getString(R.string.ok)
                dialogBuilder.params.rightTextColor = ContextCompat.getColor(requireContext(), R.color.biz_color_accent)
                dialogBuilder.params.rightListener = a_2(this)
                dialogBuilder.create(requireContext()).show()
            }

            R.id.iv_to_live -> {
                lifecycleScope.launch {
                    // The loading indicator is shown before entering live. The finally block
                    // dismisses it whether enterLive returns or throws, and a thrown exception's
                    // message is shown as a toast.
                    loading(true)
                    try {
                        liveService?.enterLive(requireContext(), 2, "")
                    } catch (e: Exception) {
                        toast(e.message ?: "")
                    } finally {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun setEvent() {
        // Each view registered here sends its clicks to onClick. If a view is not registered, its
        // branch in onClick never runs.
        binding.ivSettings.setOnClickListener(this)

        binding.ivAvatar.setOnClickListener(this)
        binding.ivAvatarEdit.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.ivNicknameEdit.setOnClickListener(this)
        binding.ivCopyAddress.setOnClickListener(this)
        binding.tvAddress.setOnClickListener(this)

        binding.rowSecurity.setOnClickListener(this)
        binding.rowSeedPhrase.setOnClickListener(this)
        binding.rowBiometric.setOnClickListener(this)
        binding.rowNetwork.setOnClickListener(this)
        binding.rowConnectedApps.setOnClickListener(this)

        binding.swNotification.setOnClickListener(this)

        binding.rowLanguage.setOnClickListener(this)
        binding.rowAppMode.setOnClickListener(this)
        binding.rowCurrency.setOnClickListener(this)

        binding.rowInvite.setOnClickListener(this)

        binding.rowHelp.setOnClickListener(this)
        binding.rowUpdate.setOnClickListener(this)

        binding.btnSwitchWallet.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)

        binding.ivToLive.setOnClickListener(this)
    }
}
