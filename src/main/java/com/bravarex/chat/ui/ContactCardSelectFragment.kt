/*
 * Adapts the contact picker to pick a contact card. It swaps in an activity-scoped
 * ContactCardViewModel whose sourceType is the channelFilter value. That value comes from the
 * fragment arguments in initView, and item clicks go through j_2.
 */
package com.bravarex.chat.ui

import android.os.Bundle
import android.view.View
import androidx.camera.core.impl.j_2
import com.bravarex.chat.vm.ContactSelectViewModel
import app.contact.ContactManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import chat.session.LoginController

class ContactCardSelectFragment : ContactSelectFragment() {

    /**
     * channelFilter is read when viewModel is first accessed, not when it is declared; a model
     * already held by the activity is reused and the new parameter ignored.
     */
    override val viewModel: ContactSelectViewModel by lazy {
        requireActivity().getViewModel<ContactCardViewModel> {
            parametersOf(channelFilter)
        }
    }

    var channelFilter = 0

    private val contactManager by inject<ContactManager>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The value 1 applies only when there is no arguments bundle; a bundle that lacks the key
        // makes getInt return 0.
        channelFilter = arguments?.getInt("channelFilter") ?: 1
    }

    override fun setEvent() {
        mAdapter.setOnItemClickListener(j_2(this))
    }

    class ContactCardViewModel(delegate: LoginController, private val filter: Int)
        : ContactSelectViewModel(delegate) {
        /**
         * Reports the filter given at construction, so the shared selection logic reads the
         * channel number as its source.
         */
        override val sourceType: Int
            get() = filter
    }

}
