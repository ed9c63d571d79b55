/*
 * Serializable record of a named module, its enabled flag and endpoint strings.
 */
package com.bravarex.chat.biz.bean

import java.io.Serializable

data class ModuleState(
    val name: String,
    val isEnabled: Boolean,
    val endPoints: List<String>
): Serializable
