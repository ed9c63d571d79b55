package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * An address in a message: a click searches it (the local search, keyword prefilled).
 */
class SearchLinkSpan(val keyword: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        ARouter.getInstance().build("/main/search_local_all")
            .withString("keywords", keyword)
            .navigation(widget.context)
    }

    /** The colour comes from the colour span laid over the same range. */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
