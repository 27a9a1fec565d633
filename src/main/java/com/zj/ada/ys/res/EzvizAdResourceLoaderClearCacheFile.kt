/*
 * Prunes the ad SDK's on-disk cache under the cache dir's adsdk folder. It filters the image and
 * splash-video maps held in EzvizAdVariable and writes them back. It then clears the resource
 * cache and deletes the temp folder. Any Throwable is caught and printed, so a failure part way
 * leaves the later steps undone without reaching the caller.
 */
package com.zj.ada.ys.res

import com.zj.ads.AdConfig
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.ext.AdLogger
import java.io.File

internal object EzvizAdResourceLoaderClearCacheFile : () -> Unit {
    override fun invoke() {
        try {
            val fileBaseDir = File(AdConfig.getCacheDir() + "/adsdk/")
            val imageMapField = EzvizAdVariable.adImageCacheTime
            // The map is read with a null receiver and may be null, in which case image pruning is
            // skipped.
            var imageMap: Map<String, AdvertisementInfo>? = imageMapField.get(null)
            AdLogger.log(
                "EzvizAdResourceLoader, cacheImageMap size: ${imageMap?.size ?: 0}"
            )
            if (imageMap != null) {
                // A null result from filterExpiredFiles leaves the stored image map unchanged.
                imageMap = EzvizAdResourceLoader.instance.filterExpiredFiles(fileBaseDir, imageMap)
                if (imageMap != null) {
                    AdLogger.log(
                        "EzvizAdResourceLoader, cacheImageMap new size: ${imageMap.size}"
                    )
                    imageMapField.set(null, imageMap)
                }
            }
            val videoMapField = EzvizAdVariable.adSplashVideoCacheTime
            // The video map is copied into a new HashMap so clearTypeFiles and filterExpiredFiles
            // work on a copy that is then written back.
            var videoMap: HashMap<String, AdvertisementInfo>? = videoMapField.get(null)?.let { HashMap(it) }
            AdLogger.log(
                "EzvizAdResourceLoader, cacheVideoMap size: ${videoMap?.size ?: 0}"
            )
            if (videoMap != null) {
                EzvizAdResourceLoader.instance.clearTypeFiles(fileBaseDir, videoMap)
                // The map is stored after clearTypeFiles, so it is saved even if
                // filterExpiredFiles later returns null.
                videoMapField.set(null, videoMap)
                videoMap = EzvizAdResourceLoader.instance.filterExpiredFiles(fileBaseDir, videoMap)
                if (videoMap != null) {
                    AdLogger.log(
                        "EzvizAdResourceLoader, cacheVideoMap new size: ${videoMap.size}"
                    )
                    videoMapField.set(null, videoMap)
                }
            }
            EzvizAdResourceLoader.instance.clearResourceCache()
            //删除临时文件夹
            val file = File("${AdConfig.getCacheDir()}/adsdk/temp")
            // deleteRecursively removes the folder and everything in it. Partial failure only
            // makes it return false, which is not checked.
            if (file.exists()) {
                file.deleteRecursively()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
