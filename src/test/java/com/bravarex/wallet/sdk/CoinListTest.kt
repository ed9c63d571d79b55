/*
 * Runs WalletRepository over real HTTP against a ChatServer seeded in each test and reached
 * through RetrofitUrlManager's "PHP" domain, and checks which seeded coins each query returns.
 */
package com.bravarex.wallet.sdk

import com.bravarex.chat.core.di.CoreInjector
import com.bravarex.wallet.sdk.api.Apis
import com.bravarex.wallet.sdk.net.HttpResult
import com.bravarex.wallet.sdk.repo.WalletRepository
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ChatServer

/**
 * The chat server's coin lists through the wallet's WalletRepository (the PHP domain).
 */
@RunWith(RobolectricTestRunner::class)
class CoinListTest {

    private lateinit var server: ChatServer

    @Before
    fun start() {
        server = ChatServer(false)
        server.start(0)
        RetrofitUrlManager.getInstance().putDomain("PHP", server.url())
    }

    @After
    fun stop() = server.stop()

    private fun retrofit() = CoreInjector.createRetrofit(
        CoreInjector(), CoreInjector.createClient(CoreInjector(), RetrofitUrlManager.getInstance(), null, null),
        Gson(), "https://0.0.0.0"
    )

    @Test
    fun theWalletAsksForItsCoinsAndTheRecommendedOnes() = runBlocking {
        server.addCoin("BTY", "bty", "BTY", "", "Bityuan", true)
        server.addCoin("USDT", "bsc", "BNB", "0x55d398326f99059ff775485246999027b3197955", "Tether", false)
        val repository = WalletRepository(retrofit().create(Apis::class.java))

        // Only USDT on bsc was seeded, so the DOGE pair drops out and the call still succeeds; the
        // cast would throw on a failure result.
        val coins = repository.getCoinList(listOf("USDT,bsc", "DOGE,doge")) as HttpResult.Success
        assertEquals(listOf("0x55d398326f99059ff775485246999027b3197955"), coins.data.map { it.contract_address })
        // BTY, added with the last argument true, is recommended; USDT, added with false, is not.
        val top = repository.getRecommendCoins() as HttpResult.Success
        assertEquals(listOf("BTY"), top.data.map { it.name })
    }
}
