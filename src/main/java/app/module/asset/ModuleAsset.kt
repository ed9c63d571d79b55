/*
 * A serializable data class describing an asset. Of its properties, only balance can be changed
 * after construction.
 */
package app.module.asset

import java.io.Serializable

data class ModuleAsset(
    val name: String?,// 名称
    val chain: String,
    val isCoins: Boolean,
    val symbol: String?,
    var balance: String?,
    val decimalPlaces: Int
) : Serializable
