/*
 * Builds an add menu as an arrowless chat popup whose content is an inflated binding. Only the
 * factory can create it: it hides four entries and gives three others a PopupClickListener built
 * from the caller's listener, the popup and an index from 0 to 2. The root view is then set at a
 * fixed width as the popup's content.
 */
package app.listener

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bravarex.chat.R
import com.bravarex.chat.databinding.PopupwindowHomeAddBinding
import com.seltavex.architecture.ext.dp
import com.seltavex.architecture.ext.getLayoutInflater

/**
 * The constructor is private, so instances come only from Factory.create, which also sets the
 * content view.
 */
class HomeAddPopup private constructor(context: Context) : ChatPopupBase<HomeAddPopup>(context, 1) {

    override fun onShowBegin(parent: View, attachedView: View): Point {
        // Arrows are hidden after the base call, and its point is returned unchanged.
        val res = super.onShowBegin(parent, attachedView)
        mArrowDown.visibility = View.GONE
        mArrowUp.visibility = View.GONE
        return res
    }

    override fun getRootLayout(): Int = R.layout.popup_layout_qmui_chat

    object Factory {

        fun create(context: Context, listener: View.OnClickListener?): HomeAddPopup {
            val popup = HomeAddPopup(context)

            // With no layout inflater the binding is null; every step below is then skipped, and
            // the popup gets a null content view.
            val binding: PopupwindowHomeAddBinding? =
                context.getLayoutInflater()?.let { PopupwindowHomeAddBinding.inflate(it) }

            binding?.scan?.let {
                it.visibility = View.GONE
            }
            binding?.qrCode?.let {
                it.visibility = View.GONE

            }

            binding?.searchLocal?.let {
                // Index 0 goes to searchLocal, 1 to createGroup and 2 to join; the caller's
                // listener may be null.
                it.setOnClickListener(PopupClickListener(listener, popup, 0))
            }

            binding?.createGroup?.let {
                it.setOnClickListener(PopupClickListener(listener, popup, 1))
            }

            binding?.join?.let {
                it.setOnClickListener(PopupClickListener(listener, popup, 2))
            }

            binding?.createCompany?.let {
                it.visibility = View.GONE
            }
            binding?.okr?.let {
                it.visibility = View.GONE
            }

            // The width is fixed at 160 dp while the height follows the content.
            binding?.rootLayout?.layoutParams = FrameLayout.LayoutParams(160.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            popup.setContentView(binding?.rootLayout)

            return popup
        }


    }



}
