/*
 * Loads ad images, GIFs and videos through Glide and a file downloader. It serves them from files
 * in the cache directory's adsdk folder when they exist and writes fresh loads back there.
 * Ad-bound loads (info.isEzvizAd) name files by ad type plus an MD5 of the URL: a hit sets
 * info.cacheRes and refreshes the registry through saveCacheImageAd, while a miss passes the
 * loaded resource to saveCacheImage, which writes it and only then registers it. The image
 * registry in EzvizAdVariable.adImageCacheTime is rewritten as a fresh copy on each update and is
 * trimmed at 200 entries by evicting the earliest-expiring files. Budget images use
 * budgetKey-prefixed names, are prefetched and cleared in bulk, and are picked at random when
 * shown. A second group of methods caches by URL hash alone and keeps one URL in an
 * EzvizAdCacheData, deleting the file of the URL it replaces.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.zj.ads.AdConfig
import com.zj.ads.DrawableUtils
import com.zj.ads.FileDownloader
import com.zj.ads.FileUtils
import com.zj.ads.HexMd5Util
import com.zj.ads.ImageTarget
import com.zj.ada.ys.data.cache.EzvizAdCacheData
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.ext.AdLogger
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class AdResourceDownloader : AdResourceLoader {

    /**
     * Returns adsdk/<budgetKey>-<md5(imgUrl)> only if that file already exists. An error while
     * building the path is printed and treated as a miss, so callers see null in both cases. A
     * null budgetKey is rendered into the name as the text null by Kotlin's string template.
     */
    private fun getBudgetCacheFile(budgetKey: String?, imgUrl: String): File? {
        try {
            val cacheName = "$budgetKey-${HexMd5Util.md5(imgUrl)}"
            val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
            if (cacheFile.exists()) {
                return cacheFile
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Ad-bound cache lookup with names from getCacheName, so the same URL under two ad types maps
     * to two different files. Returns null when the file is absent or the lookup throws.
     */
    private fun getAdCacheFile(info: AdvertisementInfo, imgUrl: String?): File? {
        try {
            val cacheName = getCacheName(info.adType, imgUrl)
            val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
            if (cacheFile.exists()) {
                return cacheFile
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Example: adType 2 and a URL hashing to abc… give the name 2-abc…; getVideoFile appends .mp4
     * to the same form.
     */
    private fun getCacheName(adType: Int, imgUrl: String?) =
        "${adType}-${HexMd5Util.md5(imgUrl)}"

    /**
     * Returns a local file for imgUrl: the ad cache file itself on a hit, otherwise the file Glide
     * produces for the URL. Glide's future get blocks the caller for up to fetchTimeout, so this
     * must run off the main thread. When exception is true, the requested size is halved and a
     * failed load gets one retry with Glide's caches bypassed. When it is false, the first failure
     * propagates.
     */
    override fun getImageFile(
        context: Context,
        imgView: ImageView,
        info: AdvertisementInfo?,
        imgUrl: String,
        widthPixels: Int,
        heightPixels: Int,
        exception: Boolean
    ): File {
        val unit = TimeUnit.MILLISECONDS
        // Halving under exception: a 400x300 view asks for 200x150.
        val width = imgView.width / if (exception) 2 else 1
        val height = imgView.height / if (exception) 2 else 1
        // the view size wins; otherwise the given size, otherwise the original size
        val h = if (width * height != 0) height else if (widthPixels * heightPixels != 0) {
            if (exception) heightPixels / 2 else heightPixels
        } else Target.SIZE_ORIGINAL
        val w = if (width * height != 0) width else if (widthPixels * heightPixels != 0) {
            if (exception) widthPixels / 2 else widthPixels
        } else Target.SIZE_ORIGINAL
        // A missing info or fetchTimeout means 5000 ms. Values under 1000 ms are also replaced by
        // 5000, so 800 becomes 5000 while 3000 stays 3000.
        val timeout = info?.fetchTimeout ?: 5000L
        val fetchTimeout = if (timeout >= 1000) {
            timeout
        } else {
            5000L
        }
        AdLogger.log("AdResourceDownloader, getImageFile url:$imgUrl height:$h width:$w fetchTimeout:$fetchTimeout")

        // Only ads flagged isEzvizAd consult or feed the local cache; for other or null info,
        // every call goes to Glide.
        val cacheFile = if (info?.isEzvizAd == true) getAdCacheFile(info, imgUrl) else null
        val imageFile = if (cacheFile != null && info != null) {
            AdLogger.log("AdResourceDownloader, $imgUrl have cache file name:${cacheFile.name}")
            // Marks the ad as served from local files. saveCacheImageAd then rewrites its registry
            // entry with the current info under the existing file name.
            info.cacheRes = true
            saveCacheImageAd(info, imgUrl, cacheFile.name)
            cacheFile
        } else {
            // Glide's asFile yields the file Glide keeps for the URL in its own cache, not a file
            // in the adsdk folder.
            try {
                Glide.with(context)
                    .asFile()
                    .load(imgUrl)
                    .submit(w, h)
                    .get(fetchTimeout, unit)
            } catch (e: Throwable) {
                // Without exception, the caller receives the original error. With it, the retry
                // below uses the same size and timeout but skips Glide's memory and disk caches,
                // and its own failure is not caught.
                if (!exception) throw e
                AdLogger.log("AdResourceDownloader, $imgUrl retry load remote file:${e.message}")
                Glide.with(context)
                    .asFile()
                    .load(imgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit(w, h)
                    .get(fetchTimeout, unit)
            }
        }
        // Saving happens only on a miss. The Glide file is copied into adsdk by the File branch of
        // saveCacheImage, which registers it after the copy succeeds.
        if (cacheFile == null && info?.isEzvizAd == true) {
            saveCacheImage(info, imgUrl, imageFile)
        }
        return imageFile
    }

    /**
     * Same sizing, timeout, cache and retry rules as getImageFile, but decodes to a Bitmap at the
     * requested size.
     */
    override fun getBitmap(
        context: Context,
        imgView: ImageView,
        info: AdvertisementInfo?,
        imgUrl: String,
        widthPixels: Int,
        heightPixels: Int,
        exception: Boolean
    ): Bitmap {
        val width = imgView.width / if (exception) 2 else 1
        val height = imgView.height / if (exception) 2 else 1
        val h = if (width * height != 0) height else if (widthPixels * heightPixels != 0) {
            if (exception) heightPixels / 2 else heightPixels
        } else Target.SIZE_ORIGINAL
        val w = if (width * height != 0) width else if (widthPixels * heightPixels != 0) {
            if (exception) widthPixels / 2 else widthPixels
        } else Target.SIZE_ORIGINAL
        val timeout = info?.fetchTimeout ?: 5000L
        val fetchTimeout = if (timeout >= 1000) {
            timeout
        } else {
            5000L
        }
        AdLogger.log("AdResourceDownloader, getBitmap url:$imgUrl height:$h width:$w fetchTimeout:$fetchTimeout")

        val cacheFile = if (info?.isEzvizAd == true) getAdCacheFile(info, imgUrl) else null
        val bitmap: Bitmap = if (cacheFile != null && info != null) {
            AdLogger.log("AdResourceDownloader, $imgUrl have cache file name:${cacheFile.name}")
            info.cacheRes = true
            // On a hit the cache file itself is decoded with the same size and timeout. A failure
            // here propagates rather than falling back to the URL, and saveCacheImageAd runs only
            // after a successful decode.
            val b = Glide.with(context)
                .asBitmap()
                .load(cacheFile)
                .submit(w, h)
                .get(fetchTimeout, TimeUnit.MILLISECONDS)
            saveCacheImageAd(info, imgUrl, cacheFile.name)
            b
        } else {
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
                if (!exception) throw e
                AdLogger.log("AdResourceDownloader, $imgUrl retry load remote file:${e.message}")
                Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            }
        }
        if (cacheFile == null && info?.isEzvizAd == true) {
            // Only the decoded Bitmap is handed over, so what is written comes from the image at w
            // x h, not from the downloaded bytes.
            saveCacheImage(info, imgUrl, bitmap)
        }
        return bitmap
    }

    /**
     * Loads imgUrl as an animated GIF and falls back to a plain drawable when Glide reports Failed
     * to load resource, so a non-GIF image can still display. A null imgView leaves sizing to
     * widthPixels and heightPixels. The default timeout is 10000 ms instead of 5000, though a
     * value under 1000 still becomes 5000.
     */
    override fun getGifDrawable(
        context: Context,
        imgView: ImageView?,
        info: AdvertisementInfo?,
        imgUrl: String,
        widthPixels: Int,
        heightPixels: Int,
        exception: Boolean
    ): Drawable {
        val width = (imgView?.width ?: 0) / if (exception) 2 else 1
        val height = (imgView?.height ?: 0) / if (exception) 2 else 1
        val h = if (width * height != 0) height else if (widthPixels * heightPixels != 0) {
            if (exception) heightPixels / 2 else heightPixels
        } else Target.SIZE_ORIGINAL
        val w = if (width * height != 0) width else if (widthPixels * heightPixels != 0) {
            if (exception) widthPixels / 2 else widthPixels
        } else Target.SIZE_ORIGINAL
        val timeout = info?.fetchTimeout ?: 10000L
        val fetchTimeout = if (timeout >= 1000) {
            timeout
        } else {
            5000L
        }
        AdLogger.log("AdResourceDownloader, getGifDrawable url:$imgUrl height:$h width:$w fetchTimeout:$fetchTimeout")

        val cacheFile = if (info?.isEzvizAd == true) getAdCacheFile(info, imgUrl) else null
        val drawable: Drawable = if (cacheFile != null && info != null) {
            AdLogger.log("AdResourceDownloader, $imgUrl have cache file name:${cacheFile.name}")
            info.cacheRes = true
            val d = try {
                Glide.with(context)
                    .asGif()
                    .load(cacheFile)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
                // Only an error whose message contains Failed to load resource triggers the
                // asDrawable retry from the same cache file; any other error is rethrown.
                if (e.message?.contains("Failed to load resource") != true) throw e
                AdLogger.log("AdResourceDownloader, getGifDrawable load file asDrawable")
                Glide.with(context)
                    .asDrawable()
                    .load(cacheFile)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            }
            saveCacheImageAd(info, imgUrl, cacheFile.name)
            d
        } else {
            try {
                val d2 = Glide.with(context)
                    .asGif()
                    .load(imgUrl)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
                // A successful GIF load is queued for saving here, inside the try.
                if (info?.isEzvizAd == true) {
                    saveCacheImage(info, imgUrl, d2)
                }
                d2
            } catch (e: Throwable) {
                // On a decode failure, the URL is retried as a generic drawable; only if that also
                // fails does the exception flag allow a cache-bypassing retry. Any other first
                // failure goes straight to the exception check and retries as a GIF. Both outcomes
                // are saved and returned from inside the catch.
                val d2 = if (e.message?.contains("Failed to load resource") == true) {
                    AdLogger.log("AdResourceDownloader, getGifDrawable load url asDrawable")
                    try {
                        val d3 =  Glide.with(context)
                            .asDrawable()
                            .load(imgUrl)
                            .submit(w, h)
                            .get(fetchTimeout, TimeUnit.MILLISECONDS)
                        if (info?.isEzvizAd == true) {
                            saveCacheImage(info, imgUrl, d3)
                        }
                        // Returning here leaves the function at once, so the code after the outer
                        // if/else is not reached on this path.
                        return d3
                    } catch (e: Throwable) {
                        if (!exception) throw e
                        AdLogger.log("AdResourceDownloader, $imgUrl retry load remote file:${e.message}")
                        Glide.with(context)
                            .asDrawable()
                            .load(imgUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .submit(w, h)
                            .get(fetchTimeout, TimeUnit.MILLISECONDS)
                    }
                } else {
                    if (!exception) throw e
                    AdLogger.log("AdResourceDownloader, $imgUrl retry load remote file:${e.message}")
                    Glide.with(context)
                        .asGif()
                        .load(imgUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(w, h)
                        .get(fetchTimeout, TimeUnit.MILLISECONDS)
                }
                if (info?.isEzvizAd == true) {
                    saveCacheImage(info, imgUrl, d2)
                }
                return d2
            }
        }
        if (cacheFile == null && info?.isEzvizAd == true) {
            saveCacheImage(info, imgUrl, drawable)
        }
        return drawable
    }

    /**
     * Drawable loader with the same sizing, 5000 ms default timeout, cache handling and single
     * cache-bypassing retry as getBitmap.
     */
    override fun getDrawable(
        context: Context,
        imgView: ImageView?,
        info: AdvertisementInfo?,
        imgUrl: String,
        widthPixels: Int,
        heightPixels: Int,
        exception: Boolean
    ): Drawable {
        val width = (imgView?.width ?: 0) / if (exception) 2 else 1
        val height = (imgView?.height ?: 0) / if (exception) 2 else 1
        val h = if (width * height != 0) height else if (widthPixels * heightPixels != 0) {
            if (exception) heightPixels / 2 else heightPixels
        } else Target.SIZE_ORIGINAL
        val w = if (width * height != 0) width else if (widthPixels * heightPixels != 0) {
            if (exception) widthPixels / 2 else widthPixels
        } else Target.SIZE_ORIGINAL
        val timeout = info?.fetchTimeout ?: 5000L
        val fetchTimeout = if (timeout >= 1000) {
            timeout
        } else {
            5000L
        }
        AdLogger.log("AdResourceDownloader, getDrawable url:$imgUrl height:$h width:$w fetchTimeout:$fetchTimeout")

        val cacheFile = if (info?.isEzvizAd == true) getAdCacheFile(info, imgUrl) else null
        val drawable = if (cacheFile != null && info != null) {
            AdLogger.log("AdResourceDownloader, $imgUrl have cache file name:${cacheFile.name}")
            info.cacheRes = true
            // A hit decodes the cache file without any retry. Its failure propagates, and the
            // registry refresh below runs only after success.
            val d = Glide.with(context)
                .asDrawable()
                .load(cacheFile)
                .submit(w, h)
                .get(fetchTimeout, TimeUnit.MILLISECONDS)
            saveCacheImageAd(info, imgUrl, cacheFile.name)
            d
        } else {
            try {
                Glide.with(context)
                    .asDrawable()
                    .load(imgUrl)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            } catch (e: Throwable) {
                if (!exception) throw e
                AdLogger.log("AdResourceDownloader, $imgUrl retry load remote file:${e.message}")
                Glide.with(context)
                    .asDrawable()
                    .load(imgUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .submit(w, h)
                    .get(fetchTimeout, TimeUnit.MILLISECONDS)
            }
        }
        if (cacheFile == null && info?.isEzvizAd == true) {
            // saveCacheImage picks its writer by the runtime type Glide returned. That type
            // decides whether a GIF's encoded bytes or a rendered bitmap is stored.
            saveCacheImage(info, imgUrl, drawable)
        }
        return drawable
    }

    /**
     * Returns a drawable from an image of the ad's budget that is already on disk; it never loads
     * from the network. The first BudgetImages whose budgetKey matches info.budgetKey is used, and
     * the loop stops there even if none of its URLs is cached. Example: three URLs, two of them on
     * disk, give a random pick between those two files.
     */
    override fun getBudgetCacheDrawable(
        context: Context,
        imgView: ImageView?,
        info: AdvertisementInfo?,
        budgetImgList: List<BudgetImages>,
        widthPixels: Int,
        heightPixels: Int,
        exception: Boolean
    ): Drawable {
        // A null view counts as size 0, so sizing falls to the given pixels or to the original
        // size.
        val width = if (imgView != null) imgView.width / if (exception) 2 else 1 else 0
        val height = if (imgView != null) imgView.height / if (exception) 2 else 1 else 0
        val h = if (width * height != 0) height else if (widthPixels * heightPixels != 0) {
            if (exception) heightPixels / 2 else heightPixels
        } else Target.SIZE_ORIGINAL
        val w = if (width * height != 0) width else if (widthPixels * heightPixels != 0) {
            if (exception) widthPixels / 2 else widthPixels
        } else Target.SIZE_ORIGINAL
        val timeout = info?.fetchTimeout ?: 5000L
        val fetchTimeout = if (timeout >= 1000) {
            timeout
        } else {
            5000L
        }
        AdLogger.log("AdResourceDownloader, getDrawable height:$h width:$w fetchTimeout:$fetchTimeout")

        var cacheFile: File? = null
        val budgetKey = info?.budgetKey
        if (!budgetKey.isNullOrEmpty()) {
            try {
                for (budgetImages in budgetImgList) {
                    // An error in one entry is printed and the loop moves to the next entry. The
                    // outer catch covers errors from the iteration itself.
                    try {
                        if (budgetImages.budgetKey == budgetKey) {
                            val imgList = budgetImages.imgUrlList
                            if (!imgList.isNullOrEmpty()) {
                                // pick one of the cached images of this budget at random
                                val cachedFiles = imgList.mapNotNull { getBudgetCacheFile(budgetKey, it) }
                                if (cachedFiles.isNotEmpty()) {
                                    cacheFile = cachedFiles.random()
                                }
                            }
                            break
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Reached with null for every miss: a null or empty budgetKey, no matching entry, an empty
        // URL list or no existing file.
        if (cacheFile == null) {
            throw FileNotFoundException()
        }
        AdLogger.log("AdResourceDownloader, have budget cache file name:${cacheFile?.name}")
        // The chosen file is decoded with the same size and timeout rules, and a decode failure is
        // not caught here.
        return Glide.with(context)
            .asDrawable()
            .load(cacheFile)
            .submit(w, h)
            .get(fetchTimeout, TimeUnit.MILLISECONDS)
    }

    /**
     * Fills t.resource synchronously, blocking up to the fetch timeout, and sizes the load from
     * the target's getTargetWidth and getTargetHeight rather than from any view. The URL is t.url,
     * or the ad's adImageUrl when t.url is null, and that URL drives both cache lookup and saving.
     * There is no cache-bypassing retry, so a failure after any fallback propagates.
     */
    override fun loadResourceTarget(context: Context, t: ImageTarget<ImageView, Drawable>) {
        val info = t.info
        val url = t.url ?: info?.adImageUrl
        val cacheFile = if (info?.isEzvizAd == true) getAdCacheFile(info, url) else null
        // The GIF decision reads only t.url, so a target relying on adImageUrl always loads as a
        // drawable. The suffix is everything after the last dot, compared ignoring case. .../a.GIF
        // takes the GIF path, a URL with no dot gives an empty suffix, and .../a.gif?v=1 gives
        // gif?v=1 and takes the drawable path.
        val urlSuffix = if (t.url != null) {
            val startI = t.url!!.lastIndexOf(".")
            if (startI != -1) {
                t.url!!.substring(startI + 1)
            } else ""
        } else ""
        if ("gif".equals(urlSuffix, true)) {
            val unit = TimeUnit.MILLISECONDS
            // The GIF default timeout is 10000 ms, matching getGifDrawable.
            val timeout = info?.fetchTimeout ?: 10000L
            val fetchTimeout = if (timeout >= 1000) {
                timeout
            } else {
                5000L
            }
            if (cacheFile != null && info != null) {
                AdLogger.log("AdResourceDownloader, loadResourceTarget $url have cache file name:${cacheFile.name} fetchTimeout:$fetchTimeout")
                info.cacheRes = true
                try {
                    t.resource = Glide.with(context)
                        .asGif()
                        .load(cacheFile)
                        .submit(t.getTargetWidth(), t.getTargetHeight())
                        .get(fetchTimeout, unit)
                } catch (e: Throwable) {
                    // Same decode-failure fallback as getGifDrawable, applied to the cache file.
                    if (e.message?.contains("Failed to load resource") != true) throw e
                    AdLogger.log("AdResourceDownloader, loadResourceTarget file asDrawable")
                    t.resource = Glide.with(context)
                        .asDrawable()
                        .load(cacheFile)
                        .submit(t.getTargetWidth(), t.getTargetHeight())
                        .get(fetchTimeout, unit)
                }
                // The registry refresh happens only after t.resource is set. The early return
                // skips the saving steps, since the file is already cached.
                saveCacheImageAd(info, url, cacheFile.name)
                return
            } else {
                AdLogger.log("AdResourceDownloader, loadResourceTarget $url fetchTimeout:$fetchTimeout")
                try {
                    t.resource = Glide.with(context)
                        .asGif()
                        .load(url)
                        .submit(t.getTargetWidth(), t.getTargetHeight())
                        .get(fetchTimeout, unit)
                } catch (e: Throwable) {
                    if (e.message?.contains("Failed to load resource") != true) throw e
                    AdLogger.log("AdResourceDownloader, loadResourceTarget url asDrawable")
                    t.resource = Glide.with(context)
                        .asDrawable()
                        .load(url)
                        .submit(t.getTargetWidth(), t.getTargetHeight())
                        .get(fetchTimeout, unit)
                }
                if (info?.isEzvizAd == true) {
                    // t.resource is passed as it stands after the load; a null resource reaches
                    // the else branch of saveCacheImage and nothing is written.
                    saveCacheImage(info, url, t.resource)
                }
            }
        } else {
            val unit = TimeUnit.MILLISECONDS
            val timeout = info?.fetchTimeout ?: 5000L
            val fetchTimeout = if (timeout >= 1000) {
                timeout
            } else {
                5000L
            }
            if (cacheFile != null && info != null) {
                AdLogger.log("AdResourceDownloader, loadResourceTarget $url have cache file name:${cacheFile.name} fetchTimeout:$fetchTimeout")
                info.cacheRes = true
                t.resource = Glide.with(context)
                    .asDrawable()
                    .load(cacheFile)
                    .submit(t.getTargetWidth(), t.getTargetHeight())
                    .get(fetchTimeout, unit)
                saveCacheImageAd(info, url, cacheFile.name)
                return
            } else {
                AdLogger.log("AdResourceDownloader, loadResourceTarget $url fetchTimeout:$fetchTimeout")
                t.resource = Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .submit(t.getTargetWidth(), t.getTargetHeight())
                    .get(fetchTimeout, unit)
                if (info?.isEzvizAd == true) {
                    saveCacheImage(info, url, t.resource)
                }
            }
        }
    }

    /**
     * Returns the ad video from adsdk/<adType>-<md5>.mp4, downloading it there when missing, and
     * returns null when the download fails. Listener callbacks fire only on the download path:
     * downloadStart first, then downloadSuccess or downloadFailed. A cache hit notifies nothing.
     * errMsg is passed to FileDownloader, and its text is forwarded to downloadFailed.
     */
    override fun getVideoFile(
        info: AdvertisementInfo,
        listener: AdVideoDownloadListener?,
        errMsg: StringBuffer
    ): File? {
        val videoUrl = info.adVideoUrl
        AdLogger.log("AdResourceDownloader, getVideoFile videoUrl:$videoUrl")
        val cacheName = "${getCacheName(info.adType, videoUrl)}.mp4"
        val file = File("${AdConfig.getCacheDir()}/adsdk/${cacheName}")
        // isFile keeps a directory of the same name from being taken as the video.
        if (file.exists() && file.isFile) {
            AdLogger.log("AdResourceDownloader, load cache channel video success.")
            info.cacheRes = true
            saveCacheVideoAd(info, cacheName)
            return file
        }
        AdLogger.log("AdResourceDownloader, file $cacheName not cached, download now.")
        listener?.downloadStart(info)
        if (FileDownloader.downloadFile(videoUrl, file, errMsg)) {
            listener?.downloadSuccess(info)
            // Both a hit and a fresh download record the info under the file name, so the entry
            // holds the latest info for that video.
            saveCacheVideoAd(info, cacheName)
            return file
        } else {
            listener?.downloadFailed(info, errMsg.toString())
        }
        AdLogger.log("AdResourceDownloader, file $cacheName not exists or download failed.")
        return null
    }

    /**
     * Copies the stored map, adds or replaces the entry for cacheName, and writes the whole copy
     * back under the null key. Unlike the image registry, this map has no size limit or eviction.
     * The store's map is never changed in place; the update takes effect through the assignment at
     * the end.
     */
    private fun saveCacheVideoAd(info: AdvertisementInfo, cacheName: String) {
        val adVideoCacheData = EzvizAdVariable.adSplashVideoCacheTime
        val adVideoCache = HashMap(adVideoCacheData[null] ?: HashMap())
        adVideoCache[cacheName] = info
        AdLogger.log("AdResourceDownloader, saveCacheVideoAd, cacheName:$cacheName, size:${adVideoCache.size}")
        adVideoCacheData[null] = adVideoCache
    }

    /**
     * Records info under cacheName in the image registry, which maps adsdk file names to the ads
     * that own them.
     */
    private fun saveCacheImageAd(info: AdvertisementInfo, imgUrl: String?, cacheName: String) {
        val adImageCacheData = EzvizAdVariable.adImageCacheTime
        val adImageCache = HashMap(adImageCacheData[null] ?: HashMap())
        // 链接缓存最多200条数据，多余的则删除过期的
        if (adImageCache.size >= 200) {
            if (adImageCache[cacheName] == null) {
                val adThemes = adImageCache.entries.map { it.key to it.value }.toMutableList()
                adThemes.sortBy { it.second.expireTime }
                val size = adImageCache.size - 199
                AdLogger.log("AdResourceDownloader, delete expire file size: $size")
                for (i in 0 until size) {
                    val (expireName, adTheme) = adThemes[i]
                    AdLogger.log("AdResourceDownloader, $expireName title:${adTheme.adTitle} remove expireTime:${adTheme.expireTime}")
                    val expireFile = File("${AdConfig.getCacheDir()}/adsdk/$expireName")
                    if (expireFile.exists()) {
                        AdLogger.log("AdResourceDownloader, ${adTheme.adTitle} expireName delete: $expireName")
                        // An entry whose file exists but cannot be deleted stays in the registry,
                        // so the count after this loop can remain above 199.
                        if (!expireFile.delete()) {
                            AdLogger.log("AdResourceDownloader, ${adTheme.adTitle} expireName delete fail: $expireName")
                            continue
                        }
                    } else {
                        // A missing file still counts as evicted; only its entry is removed.
                        AdLogger.log("AdResourceDownloader, ${adTheme.adTitle} expireName not exists: $expireName")
                    }
                    adImageCache.remove(expireName)
                }
            }
        }
        adImageCache[cacheName] = info
        AdLogger.log("AdResourceDownloader, saveCacheImageAd, cacheName:$cacheName, expireTime:${info.expireTime} size: ${adImageCache.size}")
        adImageCacheData[null] = adImageCache
    }

    /**
     * Writes a loaded resource to adsdk/<adType>-<md5> inside the block given to AdLogger.post. It
     * registers the file through saveCacheImageAd only after the write reports success, so
     * registry names point to written files. Errors are printed and dropped, so callers are
     * unaffected.
     */
    private fun saveCacheImage(info: AdvertisementInfo, imgUrl: String?, bitmap: Any?) {
        AdLogger.post {
            try {
                val cacheName = getCacheName(info.adType, imgUrl)
                AdLogger.log("AdResourceDownloader, saveCacheImageFile cacheName:$cacheName title:${info.adTitle}")
                val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
                val cacheParentFile = cacheFile.parentFile
                if (cacheParentFile == null) {
                    AdLogger.log("AdResourceDownloader, $imgUrl saveCacheImageFile parentFile is null")
                    return@post
                }
                if (!cacheParentFile.exists()) {
                    // mkdirs creates the adsdk folder on first use.
                    cacheParentFile.mkdirs()
                }
                cacheFile.deleteOnExit()
                val success: Boolean
                val tag: String
                // Branch order matters: GifDrawable, BitmapDrawable and RoundedBitmapDrawable are
                // all Drawables, so they must be tested before the generic Drawable case, which
                // renders through DrawableUtils. A GIF is written as its encoded bytes, which
                // keeps the animation; the other image types are written from decoded bitmaps. Any
                // other type, including null, writes nothing.
                when (bitmap) {
                    is GifDrawable -> {
                        success = writeGifToFile(bitmap, cacheFile)
                        tag = "gifDrawableToFile"
                    }
                    is File -> {
                        success = FileUtils.copyFile(bitmap, cacheFile, null)
                        tag = "saveBitmapToFile"
                    }
                    is Bitmap -> {
                        success = FileUtils.saveBitmap(bitmap, cacheFile)
                        tag = "saveBitmapToFile"
                    }
                    is BitmapDrawable -> {
                        success = FileUtils.saveBitmap(bitmap.bitmap, cacheFile)
                        tag = "saveBitmapDrawableToFile"
                    }
                    is RoundedBitmapDrawable -> {
                        success = FileUtils.saveBitmap(bitmap.bitmap, cacheFile)
                        tag = "saveRoundedBitmapDrawableToFile"
                    }
                    is Drawable -> {
                        success = FileUtils.saveBitmap(DrawableUtils.toBitmap(bitmap), cacheFile)
                        tag = "saveDrawableToFile"
                    }
                    else -> return@post
                }
                if (success) {
                    AdLogger.log("AdResourceDownloader, ${info.adTitle} $tag success:${cacheName}")
                    saveCacheImageAd(info, imgUrl, cacheName)
                } else {
                    AdLogger.log("AdResourceDownloader, ${info.adTitle} $tag fail:${imgUrl}")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prefetches every budget image not yet on disk, blocking up to timeoutMillis per image. Files
     * are written synchronously through saveBudgetCacheImage and are not entered in any registry.
     * Errors are caught per budget, so one failing URL skips the rest of that budget's list but
     * not the other budgets.
     */
    override fun loadBudgetCacheImgList(
        context: Context,
        budgetImgList: MutableList<BudgetImages>,
        timeoutMillis: Long,
        widthPixels: Int,
        heightPixels: Int
    ) {
        // Each side is decided on its own: 1080 and 0 request width 540 with height
        // Target.SIZE_ORIGINAL, unlike the product test in the single-image loaders.
        val height = if (heightPixels > 0) heightPixels / 2 else Target.SIZE_ORIGINAL
        val width = if (widthPixels > 0) widthPixels / 2 else Target.SIZE_ORIGINAL
        budgetImgList.forEach {
            try {
                val budgetKey = it.budgetKey
                val imgList = it.imgUrlList
                imgList?.forEach { url ->
                    val cacheFile = getBudgetCacheFile(budgetKey, url)
                    if (cacheFile == null) {
                        AdLogger.log("AdResourceDownloader, getDrawable url:$url height:$height width:$width")
                        val drawable = Glide.with(context)
                            .asDrawable()
                            .load(url)
                            .submit(width, height)
                            .get(timeoutMillis, TimeUnit.MILLISECONDS)
                        saveBudgetCacheImage(budgetKey, url, drawable)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes the on-disk file of every URL in every budget. Missing files are skipped, delete
     * results are ignored, and no registry is touched.
     */
    override fun clearBudgetCacheImage(budgetImgList: MutableList<BudgetImages>) {
        try {
            budgetImgList.forEach {
                try {
                    val budgetKey = it.budgetKey
                    val imgList = it.imgUrlList
                    imgList?.forEach { url ->
                        val cacheFile = getBudgetCacheFile(budgetKey, url)
                        cacheFile?.delete()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Writes one budget image to adsdk/<budgetKey>-<md5>, the name getBudgetCacheFile looks for,
     * using the same type dispatch as saveCacheImage. It runs on the caller's thread rather than
     * through AdLogger.post, so loadBudgetCacheImgList moves on only after the write.
     */
    private fun saveBudgetCacheImage(budgetKey: String?, imgUrl: String, bitmap: Any) {
        try {
            val cacheName = "$budgetKey-${HexMd5Util.md5(imgUrl)}"
            AdLogger.log("AdResourceDownloader, $imgUrl saveBudgetCacheImage cacheName:$cacheName")
            val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
            val cacheParentFile = cacheFile.parentFile
            if (cacheParentFile == null) {
                AdLogger.log("AdResourceDownloader, $imgUrl saveBudgetCacheImage parentFile is null")
                return
            }
            if (!cacheParentFile.exists()) {
                cacheParentFile.mkdirs()
            }
            cacheFile.deleteOnExit()
            val success: Boolean
            val tag: String
            when (bitmap) {
                is GifDrawable -> {
                    success = writeGifToFile(bitmap, cacheFile)
                    tag = "gifDrawableToFile"
                }
                is File -> {
                    success = FileUtils.copyFile(bitmap, cacheFile, null)
                    tag = "saveFileToFile"
                }
                is Bitmap -> {
                    success = FileUtils.saveBitmap(bitmap, cacheFile)
                    tag = "saveBitmapToFile"
                }
                is BitmapDrawable -> {
                    success = FileUtils.saveBitmap(bitmap.bitmap, cacheFile)
                    tag = "saveBitmapDrawableToFile"
                }
                is RoundedBitmapDrawable -> {
                    success = FileUtils.saveBitmap(bitmap.bitmap, cacheFile)
                    tag = "saveRoundedBitmapDrawableToFile"
                }
                is Drawable -> {
                    success = FileUtils.saveBitmap(DrawableUtils.toBitmap(bitmap), cacheFile)
                    tag = "saveDrawableToFile"
                }
                else -> return
            }
            if (success) {
                AdLogger.log("AdResourceDownloader, $imgUrl $tag success:${cacheName}")
            } else {
                if (bitmap is GifDrawable) {
                    AdLogger.log("AdResourceDownloader, $imgUrl $tag fail:${imgUrl}")
                } else AdLogger.log("AdResourceDownloader, $imgUrl $tag fail")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the GIF's source bytes from GifDrawable.buffer. A duplicate is read so the drawable's
     * own buffer keeps its position and limit. clear makes the duplicate span the whole capacity,
     * and all capacity bytes are copied and written. Any error is printed and yields false.
     */
    private fun writeGifToFile(
        gifDrawable: GifDrawable,
        cacheFile: File
    ): Boolean {
        return try {
            val buffer = gifDrawable.buffer
            // createNewFile returns false for an existing file. That result is ignored because
            // FileOutputStream truncates the file anyway.
            cacheFile.createNewFile()
            val fos = FileOutputStream(cacheFile)
            fos.use {
                val size = buffer.capacity()
                val bytes = ByteArray(size)
                val duplicate = buffer.duplicate()
                duplicate.clear()
                duplicate.get(bytes)
                fos.write(bytes, 0, size)
            }
            true
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }

    /**
     * URL-only variant: the file is adsdk/<md5>.mp4 with no ad type, and a fresh download records
     * its absolute path with the current time in adResourceCacheTime. A cache hit returns at once
     * without touching that timestamp, and a failed download returns null.
     */
    override fun getVideoFile(url: String, errMsg: StringBuffer): File? {
        AdLogger.log("AdResourceDownloader, getVideoFile url:$url")
        val file = File("${AdConfig.getCacheDir()}/adsdk/${HexMd5Util.md5(url)}.mp4")
        if (file.exists() && file.isFile) {
            return file
        }
        if (FileDownloader.downloadFile(url, file, errMsg)) {
            val adResourceCacheData = EzvizAdVariable.adResourceCacheTime
            val adResourceCacheTime = HashMap(adResourceCacheData[null] ?: HashMap())
            adResourceCacheTime[file.absolutePath] = System.currentTimeMillis()
            adResourceCacheData[null] = adResourceCacheTime
            return file
        }
        return null
    }

    /**
     * Loads url at the given size, or at original size when either side is 0 (200x0 becomes
     * SIZE_ORIGINAL on both sides), with a fixed 5 s timeout and no retry; errors propagate. The
     * bitmap is then queued for saving under md5(url), which on success makes url the one
     * remembered by cacheImage.
     */
    override fun getBitmap(
        context: Context,
        url: String,
        widthPixels: Int,
        heightPixels: Int,
        cacheImage: EzvizAdCacheData<String>
    ): Bitmap? {
        var h = heightPixels
        var w = widthPixels
        if (w * h == 0) {
            h = Target.SIZE_ORIGINAL
            w = Target.SIZE_ORIGINAL
        }
        AdLogger.log("AdResourceDownloader, getBitmap url:$url height:$h width:$w")
        val bitmap: Bitmap = Glide.with(context)
            .asBitmap()
            .load(url)
            .submit(w, h)
            .get(5, TimeUnit.SECONDS)
        saveCacheImage(url, bitmap, cacheImage)
        return bitmap
    }

    /**
     * Drawable counterpart of the URL-based getBitmap, with the same sizing, timeout and saving.
     */
    override fun getDrawable(
        context: Context,
        imgUrl: String,
        widthPixels: Int,
        heightPixels: Int,
        cacheImage: EzvizAdCacheData<String>
    ): Drawable {
        var h = heightPixels
        var w = widthPixels
        if (w * h == 0) {
            h = Target.SIZE_ORIGINAL
            w = Target.SIZE_ORIGINAL
        }
        AdLogger.log("AdResourceDownloader, getDrawable url:$imgUrl height:$h width:$w")
        val drawable: Drawable = Glide.with(context)
            .asDrawable()
            .load(imgUrl)
            .submit(w, h)
            .get(5, TimeUnit.SECONDS)
        saveCacheImage(imgUrl, drawable, cacheImage)
        return drawable
    }

    /**
     * Writes the resource to adsdk/<md5(url)> inside AdLogger.post and, only on success, passes
     * the URL to setCacheImage. The dispatch mirrors the ad-bound saver; File is checked after
     * Bitmap here, which changes nothing since the two types never overlap.
     */
    private fun saveCacheImage(url: String, resource: Any?, cacheImage: EzvizAdCacheData<String>) {
        AdLogger.post {
            try {
                val cacheName = HexMd5Util.md5(url)
                AdLogger.log("AdResourceDownloader, $url saveCacheImage cacheName:$cacheName")
                val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
                val cacheParentFile = cacheFile.parentFile
                if (cacheParentFile == null) {
                    AdLogger.log("AdResourceDownloader, $url saveCacheImage parentFile is null")
                    return@post
                }
                if (!cacheParentFile.exists()) {
                    cacheParentFile.mkdirs()
                }
                cacheFile.deleteOnExit()
                val success: Boolean
                val tag: String
                when (resource) {
                    is GifDrawable -> {
                        success = writeGifToFile(resource, cacheFile)
                        tag = "gifDrawableToFile"
                    }
                    is Bitmap -> {
                        success = FileUtils.saveBitmap(resource, cacheFile)
                        tag = "saveBitmapToFile"
                    }
                    is File -> {
                        success = FileUtils.copyFile(resource, cacheFile, null)
                        tag = "saveFileToFile"
                    }
                    is BitmapDrawable -> {
                        success = FileUtils.saveBitmap(resource.bitmap, cacheFile)
                        tag = "saveBitmapDrawableToFile"
                    }
                    is RoundedBitmapDrawable -> {
                        success = FileUtils.saveBitmap(resource.bitmap, cacheFile)
                        tag = "saveRoundedBitmapDrawableToFile"
                    }
                    is Drawable -> {
                        success = FileUtils.saveBitmap(DrawableUtils.toBitmap(resource), cacheFile)
                        tag = "saveDrawableToFile"
                    }
                    else -> return@post
                }
                if (success) {
                    AdLogger.log("AdResourceDownloader, $url $tag success:${cacheName}")
                    setCacheImage(cacheImage, url)
                } else {
                    if (resource is GifDrawable) {
                        AdLogger.log("AdResourceDownloader, $url $tag fail:${url}")
                    } else AdLogger.log("AdResourceDownloader, $url $tag fail")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * cacheImage holds a single URL under the null key. When a different, non-empty URL was
     * stored, its md5-named file is deleted before the new URL is saved. Example: stored A and new
     * B deletes adsdk/md5(A) and stores B, while storing A again deletes nothing. A failed delete
     * is logged, the new URL is still stored, and the old file stays on disk.
     */
    private fun setCacheImage(cacheImage: EzvizAdCacheData<String>, imgUrl: String) {
        val oldImgUrl = cacheImage[null]
        if (!oldImgUrl.isNullOrEmpty() && oldImgUrl != imgUrl) {
            val cacheName = HexMd5Util.md5(oldImgUrl)
            val cacheFile = File("${AdConfig.getCacheDir()}/adsdk/$cacheName")
            if (cacheFile.exists()) {
                val delete = cacheFile.delete()
                if (!delete) {
                    AdLogger.log("AdResourceDownloader, $imgUrl setCacheImage delete fail")
                }
            }
        }
        cacheImage[null] = imgUrl
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
