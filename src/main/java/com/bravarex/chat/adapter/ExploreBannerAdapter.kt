package com.bravarex.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.bean.BannerBean
import com.bumptech.glide.Glide

/**
 * The banners at the top of the explore list: one item holding the whole banner list, shown as a
 * row of images with their titles. A tap on a banner with a link opens it as a DApp page; a blank
 * link or a lone "#" means the banner has none.
 */
class ExploreBannerAdapter(context: Context, layoutHelper: LayoutHelper?, layoutResId: Int, data: List<List<BannerBean>>) :
    CommonVAdapter<List<BannerBean>>(context, layoutHelper, layoutResId, data.toMutableList()) {

    override fun convert(holder: MainViewHolder, item: List<BannerBean>, position: Int) {
        val row = holder.itemView.findViewById<LinearLayout>(R.id.ll_explore_banner)
        row.removeAllViews()
        item.forEach { banner ->
            val cell = View.inflate(context, R.layout.explore_banner_item, null)
            val image = cell.findViewById<ImageView>(R.id.iv_explore_banner)
            if (banner.image_url.isNotEmpty()) Glide.with(context).load(banner.image_url).into(image)
            cell.findViewById<AppCompatTextView>(R.id.tv_explore_banner_title).text = banner.title
            val url = banner.banner_url.trim()
            if (url.isNotEmpty() && url != "#") {
                cell.setOnClickListener {
                    ARouter.getInstance().build("/main/app_dapp")
                        .withString("name", banner.title)
                        .withString("url", url)
                        .navigation(context)
                }
            }
            row.addView(cell)
        }
    }
}
