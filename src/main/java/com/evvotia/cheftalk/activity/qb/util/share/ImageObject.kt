/*
 * Holds image bytes for sharing and implements the MediaObject marker. Assigning imagePath reads
 * the whole file into imageData, so setting the path is how the bytes get loaded from disk. equals
 * and hashCode compare the byte array by content rather than by reference, and also include
 * imagePath and imgDataHash.
 */
package com.evvotia.cheftalk.activity.qb.util.share

import com.evvotia.cheftalk.util.Logger
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

/**
 * 图片数据实体类
 */
data class ImageObject(
    var imageData: ByteArray? = null,
    var imgDataHash: String? = null
) : MediaObject {

    // 本地图片路径
    var imagePath:String = ""
    set(value) {
        // The file is copied in 1024-byte chunks. The backing field is assigned only after a full
        // read succeeds, so on failure imagePath and imageData keep their earlier values.
        try {
            val fis = FileInputStream(value)
            val bos = ByteArrayOutputStream()
            val buf:ByteArray = ByteArray(1024)
            var len = 0
            while (-1 != fis.read(buf).also { len = it }) {
                bos.write(buf, 0, len)
            }
            bos.close()
            fis.close()
            imageData = bos.toByteArray()
            field = value
        } catch (e:Exception) {
            Logger.i("图片分享-转二进制失败${e.printStackTrace()}")
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageObject

        // Arrays are compared with contentEquals, and two null arrays count as equal.
        if (imageData != null) {
            if (other.imageData == null) return false
            if (!imageData.contentEquals(other.imageData)) return false
        } else if (other.imageData != null) return false
        if (imagePath != other.imagePath) return false
        if (imgDataHash != other.imgDataHash) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageData?.contentHashCode() ?: 0
        result = 31 * result + imagePath.hashCode()
        result = 31 * result + (imgDataHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageObject(imageData=${imageData.contentToString()}, imgDataHash=$imgDataHash)"
    }
}
