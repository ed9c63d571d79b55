/*
 * Holds one fee choice: list position, label, gas price, gas and time text.
 */
package com.bravarex.chat.search

data class FeeOption(
    val position: Int,
    val name: String,
    val gasPrice: Double,
    val gas: Double,
    val timeText: String
)
