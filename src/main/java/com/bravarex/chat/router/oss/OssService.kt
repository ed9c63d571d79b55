package com.bravarex.chat.router.oss

import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * OSS服务接口
 * 提供文件上传和下载功能
 */
interface OssService : IProvider {
    /**
     * 上传文件到OSS

     * @param objectName OSS上的对象名称
     * @param uri 文件URI
     * @param type 类型
     * @return 上传成功返回文件URL
     */
    suspend fun uploadUri(objectName: String, uri: Uri, type : Int = 0): String

    /**
     * 上传文件到OSS并返回进度
     * @param objectName OSS上的对象名称
     * @param localFile 本地文件路径
     * @param type 类型
     * @param onProgress 进度回调
     * @return 上传成功返回文件URL
     */
    suspend fun uploadFileWithProgress(objectName: String, localFile: String, type : Int = 0, onProgress: (Float) -> Unit): String

    /**
     * Same as uploadFileWithProgress but reads from a Uri. Because type defaults to 0 and comes
     * before onProgress, callers can pass the progress callback as a trailing lambda and leave out
     * type.
     */
    suspend fun uploadUriWithProgress(objectName: String, localFile: Uri, type : Int = 0, onProgress: (Float) -> Unit): String

    /**
     * 从OSS下载文件并返回进度
     * @param objectName OSS上的对象名称
     * @param saveFileName 保存到本地的文件名
     * @param type 类型
     * @param onProgress 进度回调
     * @return 下载成功返回本地文件路径
     */
    suspend fun downloadFile(objectName: String, saveFileName: String, type : Int = 0, onProgress: (Float) -> Unit): String


    /**
     * Unlike the other methods, this takes an explicit bucket and path rather than objectName plus
     * type.
     */
    suspend fun getSignedUrl(bucket : String, path : String) : String

    /**
     * 从OSS上传图片文件
     * @param imageUrl 图片URL
     * @param imageDir 图片存储目录
     * @param type 类型
     * @return 上传成功返回图片URL
     */
    suspend fun uploadImage(imageUrl: String, imageDir: String, type : Int = 0): String?
}
