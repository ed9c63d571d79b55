/*
 * Builds the Koin module that defines this app's view models and one shared holder. Building it
 * also sets global UI, player and message defaults as side effects. ARouter exposes the class at
 * the given route, so other code can look it up and call inject(). Every call to inject() runs all
 * of this setup again. The QR handler and the call listener are checked before they are added. The
 * refresh creators, the notify handler and the player config are simply replaced.
 */
package com.bravarex.chat.di

import android.content.Context
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.bravarex.chat.R
import com.bravarex.chat.account.BusinessViewModel
import com.bravarex.chat.account.ImportLocalAccountViewModel
import com.bravarex.chat.contact.AddFriendViewModel
import com.bravarex.chat.contact.ContactListViewModel
import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.conversation.ChatViewModel
import com.bravarex.chat.conversation.SessionViewModel
import com.bravarex.chat.group.GroupViewModel
import com.bravarex.chat.login.words.ImportAccountViewModel
import com.bravarex.chat.media.SearchFileViewModel
import com.bravarex.chat.search.SearchLocalViewModel
import com.bravarex.chat.ui.ContactCardSelectFragment
import com.bravarex.chat.ui.ForwardSelectFragment
import com.bravarex.chat.ui.TransferSelectFragment
import com.bravarex.chat.vm.AccountViewModel
import com.bravarex.chat.vm.BackupViewModel
import com.bravarex.chat.vm.ChatFileViewModel
import com.bravarex.chat.vm.ChooseServerViewModel
import com.bravarex.chat.vm.EditInfoViewModel
import com.bravarex.chat.vm.EncryptPasswordViewModel
import com.bravarex.chat.vm.QRCodeViewModel
import com.bravarex.chat.vm.SearchUserViewModel
import com.bravarex.chat.vm.SecuritySettingViewModel
import com.bravarex.chat.vm.ServerManageViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.seltavex.architecture.di.Injector
import app.qrscan.QrCodeRouter
import app.chat.logic.MessageSubscription
import app.helper.NotificationHelper
import app.rtc.signal.CallNotifier
import app.rtc.signal.RtcSignalingManager
import kotlinx.coroutines.launch
import org.koin.androidx.experimental.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.experimental.builder.single
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import callback.RegistryCallbackImpl
import bean.SingleBeanHolder
import coroutine.AppDispatchers

@Route(path = "/main/injector")
class MainInjector : Injector, IProvider {
    /**
     * Koin runs the module lambda as soon as module() is called, so all the static setup below
     * takes effect when inject() is called, not when a definition is later resolved.
     */
    override fun inject(): Module = module {
        // This sets a static default for every SmartRefreshLayout created afterwards: a Material
        // header tinted with the theme background colour, with the bezier wave turned off.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).apply {
                setColorSchemeColors(
                    ContextCompat.getColor(
                        context,
                        R.color.theme_background
                    )
                )
                setShowBezierWave(false)
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }
        // register the handler only once
        val handler = RegistryCallbackImpl()
        // A new instance is built on each call, so this check only finds an earlier registration
        // if RegistryCallbackImpl compares equal by value.
        if (!QrCodeRouter.handlers.contains(handler)) {
            QrCodeRouter.handlers.add(handler)
        }
        // a message the user does not see arrive becomes a notification
        MessageSubscription.notifyHandler = { NotificationHelper.showNotification(it) }
        // a pending call is notified, and cleared when it ends
        if (CallNotifier !in RtcSignalingManager.listeners) RtcSignalingManager.listeners.add(CallNotifier)
        AppDispatchers.launch {
        }
        // 设置播放器配置
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create()) // 使用ijk播放器
                .build()
        )
        // This experimental builder creates SingleBeanHolder by resolving its constructor
        // arguments from the container, once per Koin container.
        single<SingleBeanHolder>()
        // `this` is the resolving Scope and `it` holds the caller's parameters, so the factory
        // function can mix injected and caller-supplied arguments.
        viewModel { ImportAccountViewModelFactory(this, it) }
        // Each get() resolves one constructor argument by type when the view model is created; a
        // missing definition fails at that moment, not at module load.
        viewModel { ChooseServerViewModel(get(), get(), get()) }
        viewModel { ServerManageViewModel(get(), get(), get(), get(), get()) }
        viewModel { EditInfoViewModel(get()) }
        viewModel { SecuritySettingViewModel(get(), get()) }
        viewModel { EncryptPasswordViewModel(get(), get(), get()) }
        // The caller must pass at least two parameters; they are read by position, so their order
        // must match ChatViewModel's last two constructor arguments.
        viewModel { params -> ChatViewModel(get(), get(), get(), get(), get(), get(), params[0], params[1]) }
        viewModel { ContactViewModel(get(), get(), get(), get()) }
        viewModel {
            ContactListViewModel(
                get()
            )
        }
        viewModel { SessionViewModelFactory(this, it) }
        viewModel { SearchUserViewModelFactory(this, it) }
        viewModel { QRCodeViewModelFactory(this, it) }
        viewModel { BackupViewModelFactory(this, it) }
        viewModel { AccountViewModelFactory(this, it) }
        viewModel { ChatFileViewModelFactory(this, it) }
        viewModel { SearchLocalViewModelFactory(this, it) }
        viewModel { SearchFileViewModelFactory(this, it) }
        viewModel { GroupViewModelFactory(this, it) }
        viewModel { ForwardSelectViewModelFactory(this, it) }
        viewModel { TransferViewModelFactory(this, it) }
        viewModel { ContactCardViewModelFactory(this, it) }
        viewModel { BusinessViewModelFactory(this, it) }
        viewModel { AddFriendViewModelFactory(this, it) }
        viewModel { ImportLocalAccountViewModelFactory(this, it) }
    }

    /**
     * ARouter calls this when the provider is first obtained; it does no work, so all setup
     * depends on inject() being called.
     */
    override fun init(context: Context?) {
    }
}
