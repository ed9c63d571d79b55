/*
 * Base for bottom-sheet dialogs that share one style. Subclasses supply the fragment's view
 * through createContentView. Once that view exists, setupBottomSheet receives the dialog so the
 * subclass can adjust the sheet.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravarex.chat.biz.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BizBottomDialogFragment : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView()
    }

    abstract fun createContentView(): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog throws when the fragment has no dialog, and the cast relies on
        // BottomSheetDialogFragment creating a BottomSheetDialog.
        setupBottomSheet(requireDialog() as BottomSheetDialog)
    }

    abstract fun setupBottomSheet(dialog: BottomSheetDialog)
}
