package com.bravarex.chat.biz.ui

import androidx.fragment.app.DialogFragment
import callback.CancelCallback

/**
 * Holds only a cancel listener; subclasses supply the dialog itself.
 */
abstract class PasswordVerifyFragment : DialogFragment() {

    var listener: CancelCallback? = null
}
