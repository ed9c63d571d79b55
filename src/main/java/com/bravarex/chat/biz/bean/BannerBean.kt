/*
 * Plain banner record: image address, banner link, title and sort value, each defaulting to empty.
 */
package com.bravarex.chat.biz.bean

class BannerBean {
    val image_url: String = ""//图片地址
    val banner_url: String = ""//banner地址
    val title: String = ""
    val sort: String = ""//排序
}
