/*
 * Centred update dialog that serves as an UpdateCallback and exposes its own views as the update,
 * refuse and install buttons. setupDialog fills in the version, the formatted size and numbered
 * notes from UpdateInfo2. onProgress replaces the action area with a progress row. onFinish
 * replaces that row with the install view, labelled install or retry.
 */
package com.bravarex.chat.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.codec.FileSizeFormatter
import update.UpdateCallback
import update.UpdateInfo2
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogAppUpdateBinding
import com.seltavex.architecture.ext.getDp
import com.seltavex.architecture.ext.getScreenSize

class UpdateDialog(context: Context) : Dialog(context), UpdateCallback {
    private val container = DialogAppUpdateBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(container.root)
        window?.apply {
            attributes = attributes?.apply {
                gravity = Gravity.CENTER
                // The width is the screen width minus 28.getDp() on each side, and the height
                // follows the content.
                width = getScreenSize(context).x - 28.getDp() * 2
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Clears the default window background, so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override val updateButton: View get() = container.updateBtnUpdate
    override val refuseButton: View get() = container.updateBtnCancel
    override val installButton: View get() = container.tvInstall

    @SuppressLint("SetTextI18n")
    override fun onProgress(value: Int) {
        // onFinish may have shown tvInstall, so progress from a later download hides it again.
        if (container.updateAction.visibility == View.VISIBLE)
            container.updateAction.visibility = View.GONE
        if (container.tvInstall.visibility == View.VISIBLE)
            container.tvInstall.visibility = View.GONE
        // The downloading tip is set only once, when the progress row first becomes visible.
        if (container.llUpdateProgress.visibility != View.VISIBLE) {
            container.llUpdateProgress.visibility = View.VISIBLE
            container.tvUpdateTip.setText(R.string.chat_update_downloading)
        }
        // For example, value 42 shows "42%" and sets the bar to 42.
        container.tvUpdatePercent.text = "$value%"
        container.updateProgress.progress = value
    }

    override fun setupDialog(updateInfo: UpdateInfo2) {
        container.tvApkVersion.text = context.getString(
            R.string.chat_update_tips_version, updateInfo.versionName
        )
        container.tvApkSize.text = FileSizeFormatter.format(updateInfo.apkSize)
        val description = updateInfo.description
        var sb: StringBuilder = StringBuilder()
        // Notes are numbered from 1, with a newline between items and none after the last: ["Fix",
        // "Speed"] becomes "1.Fix", newline, "2.Speed". A null list leaves the text empty.
        description?.forEachIndexed { index, item ->
            sb.append((index + 1).toString() + "." + item)
            if (index != description.size - 1) sb.append("\n")
        }
        container.updateDesc.text = sb.toString()
    }

    /**
     * Whatever the outcome, tvInstall takes the place of the action and progress rows. Success
     * sets the install label, failure the retry label.
     */
    override fun onFinish(success: Boolean) {
        container.tvInstall.visibility = View.VISIBLE
        container.updateAction.visibility = View.GONE
        container.llUpdateProgress.visibility = View.GONE
        if (success) container.tvInstall.setText(R.string.chat_update_action_install)
        else container.tvInstall.setText(R.string.chat_update_action_retry)
    }
}
