package com.bravarex.chat.biz.widget

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Pages cross-fade in place instead of sliding: a page's alpha falls with its distance from the
 * center (1 at 0, 0 at one page away). Works for ViewPager and ViewPager2.
 */
class FadePageTransformer : ViewPager.PageTransformer, ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position <= -1f || position >= 1f) {
            page.alpha = 0f
            page.translationX = 0f
        } else {
            page.alpha = 1f - abs(position)
            // Cancels the slide so the pages stay in place while fading.
            page.translationX = -position * page.width
        }
    }
}
