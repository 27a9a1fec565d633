/*
 * Loads advertising images and videos into views through a lazily created AdResourceLoader, and
 * prunes the on-disk ad caches. Each public load call first cancels any earlier task and drops any
 * listener stored for the same view or ImageTarget in the companion's weak maps. It then checks
 * its input, registers the new listener and starts a deferred AdObservable through subscribeAsync,
 * keeping the returned subscription. The success and failure lambdas route to the onLoad handlers,
 * which apply the drawable or start a VideoResourcePlayer, taking the listener out of its map
 * before using it. Separate maintenance methods delete expired or superseded cache files and
 * rewrite the matching cache records.
 */
package com.zj.ada.ys.res

import android.content.Context
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.TextureView
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.zj.ads.DebugLog
import com.zj.ads.AdResourceDisplayParam
import com.zj.ads.DensityUtils
import com.zj.ads.NetworkUtils
import com.zj.ads.ImageTarget
import com.zj.ads.TickSubscription
import com.zj.ada.ys.base.BaseTaskManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.rtb.splash.RtbSplashApiAdLoader
import com.zj.ada.ys.rx.AdObservable
import com.zj.ada.ys.util.AdUtils
import java.io.File
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Subclass of BaseTaskManager. Every load here starts through subscribeAsync, and its returned
 * handle is kept in pendingTasks so that a later call for the same key can cancel it.
 */
class EzvizAdResourceLoader : BaseTaskManager() {

    companion object {
        /**
         * Shared instance. The maps below live in the companion, so every instance shares the same
         * task and listener state.
         */
        val instance = EzvizAdResourceLoader()
        /**
         * Created on the first getResourceLoader call and reused after that.
         */
        private var resourceLoader: AdResourceLoader? = null
        /**
         * Holds the running task for each view or ImageTarget. WeakHashMap holds its keys weakly,
         * so an entry can vanish once its view or target is no longer referenced elsewhere, and
         * that removal calls no cancel.
         */
        private val pendingTasks = WeakHashMap<Any, TickSubscription>()
        /**
         * Holds the listener waiting for an image result, under the same key as pendingTasks. The
         * handlers remove the entry before calling it, and a missing entry means the result is
         * reported to no one.
         */
        internal val imageListeners = WeakHashMap<Any, AdResourceLoadListener>()
        /**
         * The video counterpart of imageListeners, filled by both loadVideo overloads and emptied
         * by onLoadVideoSuccess, onLoadVideoFail or releaseTarget.
         */
        private val videoListeners = WeakHashMap<Any, AdVideoLoadListener>()
        internal val handler: Handler = AdUtils.getMainHandler()
    }

    /**
     * 清理缓存文件
     */
    fun clearCacheFile() {
        // Only schedules EzvizAdResourceLoaderClearCacheFile through AdLogger.runInBackground. No
        // file is deleted inside this method itself.
        AdLogger.runInBackground(EzvizAdResourceLoaderClearCacheFile)
    }

    /**
     * Rewrites the record of cached file paths and their save times. Example: an entry saved 8
     * days ago is past the 604800000 ms window, so its file is deleted and the entry is dropped.
     * If delete returns false, the entry is kept with its old time so a later run tries again. A
     * throwable before the final set leaves the stored record as it was.
     */
    internal fun clearResourceCache() {
        try {
            // 7 * 24 * 60 * 60 * 1000 = 604800000.
            val keepTime: Long = 7 * 24 * 60 * 60 * 1000L
            val cachedFiles: Map<String, Long>? = EzvizAdVariable.adResourceCacheTime.get(null)
            AdLogger.log("EzvizAdResourceLoader, resourceCache size: ${cachedFiles?.size ?: 0}")
            if (cachedFiles != null) {
                val fileMap = HashMap<String, Long>()
                for (filePath in cachedFiles.keys) {
                    // A missing time counts as 0, which is always more than seven days ago, so
                    // that file is treated as expired.
                    val fileKeepTime = cachedFiles[filePath] ?: 0L
                    val cacheFile = File(filePath)
                    val curTime = System.currentTimeMillis()
                    // 文件过期
                    if ((curTime - fileKeepTime) > keepTime) {
                        // A file that is already gone, or that was just deleted, is not carried
                        // into the new record.
                        if (!cacheFile.exists() || cacheFile.delete()) {
                            continue
                        }
                        AdLogger.log("EzvizAdResourceLoader, clearResourceCache delete fail: $filePath")
                    } else if (!cacheFile.exists()) {
                        // 文件不存在，不缓存缓存文件记录
                        continue
                    }
                    // This line is reached for unexpired files that still exist and for expired
                    // files whose delete failed.
                    fileMap[filePath] = fileKeepTime
                }
                AdLogger.log("EzvizAdResourceLoader, resourceCache new size: ${fileMap.size}")
                // Replaces the whole stored map, so every entry skipped above is forgotten.
                EzvizAdVariable.adResourceCacheTime.set(null, fileMap)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 获取资源加载器
     */
    fun getResourceLoader(): AdResourceLoader? {
        // Creates the AdResourceDownloader on the first call and stores it in the companion. Later
        // calls return that same object.
        return resourceLoader ?: AdResourceDownloader().also { resourceLoader = it }
    }

    /**
     * 加载预算图片缓存列表
     *
     * @param context 上下文
     * @param budgetList 预算图片列表
     */
    fun loadBudgetCacheImgList(context: Context?, budgetList: List<BudgetImages>?, range: Long) {
        // This is a prefetch with no view or listener. It is not stored in pendingTasks, so
        // releaseTarget cannot cancel it, and its callbacks only log or print the error.
        if (context == null || budgetList.isNullOrEmpty()) {
            AdLogger.log("EzvizAdResourceLoader list is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            AdLogger.log("EzvizAdResourceLoader resourceLoader is null")
            return
        }
        subscribeAsync(AdObservable.defer {
            loadBudgetCacheImgListObservable1(loader, context, budgetList, range)
        }, loadBudgetCacheImgList1, loadBudgetCacheImgList2)
    }

    /**
     * Invokes EzvizAdResourceLoaderLoadBudgetCacheImgListTask and returns the observable that it
     * produces.
     */
    private fun loadBudgetCacheImgListObservable1(
        loader: AdResourceLoader, context: Context, budgetList: List<BudgetImages>, range: Long
    ) = EzvizAdResourceLoaderLoadBudgetCacheImgListTask(loader, context, budgetList, range)()

    private val loadBudgetCacheImgList1: (Any?) -> Unit
        get() = {
            AdLogger.log("EzvizAdResourceLoader, loadBudgetCacheImgList success")
        }
    private val loadBudgetCacheImgList2: (Throwable) -> Unit
        get() = { e ->
            e.printStackTrace()
        }

    /**
     * 清理预算图片缓存
     *
     * @param budgetList 需要清理的预算图片列表
     */
    fun clearBudgetCacheImage(budgetList: List<BudgetImages>?) {
        // Follows the prefetch flow: a null or empty list returns after logging, and the job runs
        // untracked with callbacks that only log.
        if (budgetList.isNullOrEmpty()) {
            AdLogger.log("EzvizAdResourceLoader list is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            AdLogger.log("EzvizAdResourceLoader resourceLoader is null")
            return
        }
        subscribeAsync(
            AdObservable.defer {
                clearBudgetCacheImageObservable1(loader, budgetList)
            }, clearBudgetCacheImage1, clearBudgetCacheImage2
        )
    }

    /**
     * The clear call runs directly while this function executes, which happens inside the defer
     * lambda. The list is copied with toMutableList, and any throwable becomes an error observable
     * that reaches clearBudgetCacheImage2.
     */
    private fun clearBudgetCacheImageObservable1(
        loader: AdResourceLoader,
        budgetList: List<BudgetImages>
    ): AdObservable<Boolean> = try {
        loader.clearBudgetCacheImage(budgetList.toMutableList())
        AdObservable.just(true)
    } catch (t: Throwable) {
        AdObservable.error(t)
    }

    private val clearBudgetCacheImage1: (Any?) -> Unit
        get() = {
            AdLogger.log("EzvizAdResourceLoader, clearBudgetCacheImage success")
        }
    private val clearBudgetCacheImage2: (Throwable) -> Unit
        get() = { e ->
            e.printStackTrace()
        }

    /**
     * 加载预算图片
     *
     * @param context 上下文
     * @param view 目标 ImageView
     * @param info 广告信息
     * @param budgetList 预算图片列表
     * @param listener 加载结果回调
     */
    fun loadBudgetCacheImage(
        context: Context,
        view: ImageView,
        info: AdvertisementInfo?,
        budgetList: List<BudgetImages>,
        width: Int,
        height: Int,
        listener: AdResourceLoadListener
    ) {

        val budgetKey = info?.budgetKey
        AdLogger.log("EzvizAdResourceLoader, loadBudgetCacheImage budgetKey:$budgetKey")
        // Cancelling and unregistering come before validation. Even a rejected call therefore
        // stops the view's previous load from reaching its listener.
        pendingTasks.remove(view)?.cancel()
        imageListeners.remove(view)

        // Failures before any task starts go straight to the caller's listener: code 4 for a
        // missing key and code 6 when no loader is available.
        if (budgetKey.isNullOrEmpty()) {
            listener.onResourceLoadFail(4, "url is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            listener.onResourceLoadFail(6, "resourceLoader is null")
            return
        }
        // The listener is registered before subscribing, so the handlers can find it by view.
        imageListeners[view] = listener
        pendingTasks[view] = subscribeAsync(
            AdObservable.defer {
                // On this ImageView path, loadReport is fixed to false.
                loadBudgetCacheImageObservable1(
                    false,
                    budgetKey,
                    loader,
                    context,
                    view,
                    info,
                    budgetList,
                    width,
                    height
                )
            },
            loadBudgetCacheImage1(false, budgetKey, view, info),
            loadBudgetCacheImage2(context, view, info, budgetKey)
        )
    }

    /**
     * Copies budgetList and invokes EzvizAdResourceLoaderBudgetCacheDrawableTask. The Drawable
     * that its observable emits goes to the lambda from loadBudgetCacheImage1.
     */
    private fun loadBudgetCacheImageObservable1(
        loadReport: Boolean,
        budgetKey: String,
        loader: AdResourceLoader,
        context: Context,
        view: ImageView,
        info: AdvertisementInfo?,
        budgetList: List<BudgetImages>,
        width: Int,
        height: Int
    ) = EzvizAdResourceLoaderBudgetCacheDrawableTask(loadReport, budgetKey, loader, context, view, info, budgetList.toMutableList(), width, height)()

    /**
     * Forwards to onLoadDrawableSuccess with the cacheRes flag from info. budgetKey stands in as
     * the URL shown in logs and failure text.
     */
    private fun loadBudgetCacheImage1(
        loadReport: Boolean,
        budgetKey: String,
        view: ImageView,
        info: AdvertisementInfo?
    ): (Drawable) -> Unit =
        { drawable ->
            onLoadDrawableSuccess(view, info?.cacheRes, drawable, budgetKey)
        }

    /**
     * onLoadImageFail chooses the failure code from the throwable type and from the network state.
     */
    private fun loadBudgetCacheImage2(
        context: Context, view: ImageView, info: AdvertisementInfo?, budgetKey: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageFail(context, view, info?.cacheRes, budgetKey, e)
        }

    /**
     * 加载预算图片
     *
     * @param context 上下文
     * @param budgetList 预算图片列表
     * @param target 目标 ImageTarget
     * @param listener 加载结果回调
     */
    fun loadBudgetCacheImage(
        context: Context,
        budgetList: List<BudgetImages>,
        target: ImageTarget<ImageView, Drawable>,
        listener: AdResourceLoadListener,
        loadReport: Boolean
    ) {
        // Here the ImageTarget itself is the map key and carries info. Its task emits the target
        // back, and onLoadDrawableResult reads the drawable or the error from it.
        val info = target.info
        val budgetKey = info?.budgetKey
        AdLogger.log("EzvizAdResourceLoader, loadBudgetCacheImage budgetKey:$budgetKey")
        pendingTasks.remove(target)?.cancel()
        imageListeners.remove(target)

        if (budgetKey.isNullOrEmpty()) {
            listener.onResourceLoadFail(4, "budgetKey is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            listener.onResourceLoadFail(6, "resourceLoader is null")
            return
        }
        imageListeners[target] = listener
        pendingTasks[target] = subscribeAsync(
            AdObservable.defer {
                // Unlike the ImageView variant, the caller chooses loadReport here.
                loadBudgetCacheImageObservable2(
                    loadReport, budgetKey, target, loader, context, budgetList
                )
            },
            loadBudgetCacheImage3(loadReport, budgetKey),
            loadBudgetCacheImage4(context, target, budgetKey)
        )
    }

    /**
     * Passes budgetList as given, without the copy that the ImageView variant makes.
     */
    private fun loadBudgetCacheImageObservable2(
        loadReport: Boolean,
        budgetKey: String,
        target: ImageTarget<ImageView, Drawable>,
        loader: AdResourceLoader,
        context: Context,
        budgetList: List<BudgetImages>
    ) = EzvizAdResourceLoaderBudgetCacheTargetTask(loadReport, budgetKey, target, loader, context, budgetList)()

    /**
     * The emitted value is the target, not a Drawable. A decode result and a decode failure are
     * therefore both read from it in onLoadDrawableResult.
     */
    private fun loadBudgetCacheImage3(
        loadReport: Boolean, budgetKey: String
    ): (ImageTarget<ImageView, Drawable>) -> Unit =
        { target ->
            onLoadDrawableResult(target, budgetKey)
        }

    /**
     * Errors raised by the observable itself arrive here, apart from any failure recorded in
     * target.error.
     */
    private fun loadBudgetCacheImage4(
        context: Context, target: ImageTarget<ImageView, Drawable>, budgetKey: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageError(context, target, budgetKey, e)
        }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param view 目标 ImageView
     * @param info 广告信息
     * @param listener 加载结果回调
     */
    fun loadImage(
        context: Context,
        view: ImageView,
        info: AdvertisementInfo,
        width: Int,
        height: Int,
        listener: AdResourceLoadListener
    ) {
        val urlArr = info.adImageUrl
        // As with the budget loads, the view's earlier task and listener are cleared before the
        // URL is checked.
        pendingTasks.remove(view)?.cancel()
        imageListeners.remove(view)

        if (urlArr.isNullOrEmpty()) {
            listener.onResourceLoadFail(4, "url is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            listener.onResourceLoadFail(6, "resourceLoader is null")
            return
        }
        imageListeners[view] = listener
        // The extension is whatever follows the last dot in the whole URL, compared with gif
        // ignoring case. Example: a/b.GIF gives GIF, so the GIF task runs. a/b.gif?x=1 gives
        // gif?x=1, so the drawable task runs.
        val suffix = getFileExtension(urlArr)
        val isGifImage = "gif".equals(suffix, true)
        // Both branches report through the same kind of handlers; only the task that produces the
        // Drawable differs.
        pendingTasks[view] = if (isGifImage) {
            subscribeAsync(
                AdObservable.defer {
                    loadImageObservable1(
                        false, urlArr, loader, context, view, info, width, height
                    )
                },
                loadImage1(false, urlArr, view, info),
                loadImage2(context, view, info, urlArr)
            )
        } else {
            subscribeAsync(
                AdObservable.defer {
                    loadImageObservable2(
                        false, urlArr, loader, context, view, info, width, height
                    )
                },
                loadImage3(false, urlArr, view, info),
                loadImage4(context, view, info, urlArr)
            )
        }
    }

    /**
     * Invokes LoadImageGifObservable for URLs whose extension is gif.
     */
    private fun loadImageObservable1(
        loadReport: Boolean,
        urlArr: String,
        loader: AdResourceLoader,
        context: Context,
        view: ImageView,
        info: AdvertisementInfo?,
        width: Int,
        height: Int
    ) = LoadImageGifObservable(loadReport, urlArr, loader, context, view, info, width, height)()

    /**
     * On success, onLoadDrawableSuccess sets GIF and animated drawables to repeat without end.
     */
    private fun loadImage1(
        loadReport: Boolean, urlArr: String, view: ImageView, info: AdvertisementInfo?
    ): (Drawable) -> Unit =
        { drawable ->
            onLoadDrawableSuccess(view, info?.cacheRes, drawable, urlArr)
        }

    private fun loadImage2(
        context: Context, view: ImageView, info: AdvertisementInfo?, url: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageFail(context, view, info?.cacheRes, url, e)
        }

    /**
     * Invokes LoadImageDrawableObservable for every other extension, including an empty one.
     */
    private fun loadImageObservable2(
        loadReport: Boolean,
        urlArr: String,
        loader: AdResourceLoader,
        context: Context,
        view: ImageView,
        info: AdvertisementInfo?,
        width: Int,
        height: Int
    ) = LoadImageDrawableObservable(loadReport, urlArr, loader, context, view, info, width, height)()

    private fun loadImage3(
        loadReport: Boolean, urlArr: String, view: ImageView, info: AdvertisementInfo?
    ): (Drawable) -> Unit =
        { drawable ->
            onLoadDrawableSuccess(view, info?.cacheRes, drawable, urlArr)
        }

    private fun loadImage4(
        context: Context, view: ImageView, info: AdvertisementInfo?, url: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageFail(context, view, info?.cacheRes, url, e)
        }

    /**
     * 加载图片
     *
     * @param context 上下文
     * @param target 目标 ImageTarget
     * @param listener 加载结果回调
     */
    fun loadImage(context: Context, target: ImageTarget<ImageView, Drawable>, listener: AdResourceLoadListener) {
        // target.url wins, and the advertisement's adImageUrl is used only when url is null. An
        // empty url is therefore not replaced and fails with code 4.
        val urlArr = target.url ?: target.info?.adImageUrl
        pendingTasks.remove(target)?.cancel()
        imageListeners.remove(target)

        if (urlArr.isNullOrEmpty()) {
            listener.onResourceLoadFail(4, "url is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            listener.onResourceLoadFail(6, "resourceLoader is null")
            return
        }
        imageListeners[target] = listener
        val suffix = getFileExtension(urlArr)
        val isGifImage = "gif".equals(suffix, true)
        pendingTasks[target] = if (isGifImage) {
            subscribeAsync(
                AdObservable.defer {
                    // Both branches of this overload pass loadReport as true.
                    loadImageObservable3(
                        true, urlArr, target, loader, context
                    )
                }, loadImage5(true, urlArr), loadImage6(context, target, urlArr)
            )
        } else {
            subscribeAsync(
                AdObservable.defer {
                    loadImageObservable4(
                        true, urlArr, target, loader, context
                    )
                }, loadImage7(true, urlArr), loadImage8(context, target, urlArr)
            )
        }
    }

    /**
     * Invokes LoadImageTargetGifObservable. The loop count applied later is the -1 default of
     * onLoadDrawableResult.
     */
    private fun loadImageObservable3(
        loadReport: Boolean,
        urlArr: String,
        target: ImageTarget<ImageView, Drawable>,
        loader: AdResourceLoader,
        context: Context
    ) = LoadImageTargetGifObservable(loadReport, urlArr, target, loader, context)()

    private fun loadImage5(loadReport: Boolean, url: String): (ImageTarget<ImageView, Drawable>) -> Unit =
        { target ->
            onLoadDrawableResult(target, url)
        }

    private fun loadImage6(
        context: Context, target: ImageTarget<ImageView, Drawable>, url: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageError(context, target, url, e)
        }

    /**
     * Invokes LoadImageTargetDrawableObservable for non-GIF URLs.
     */
    private fun loadImageObservable4(
        loadReport: Boolean,
        urlArr: String,
        target: ImageTarget<ImageView, Drawable>,
        loader: AdResourceLoader,
        context: Context
    ) = LoadImageTargetDrawableObservable(loadReport, urlArr, target, loader, context)()

    private fun loadImage7(loadReport: Boolean, url: String): (ImageTarget<ImageView, Drawable>) -> Unit =
        { target ->
            onLoadDrawableResult(target, url)
        }

    private fun loadImage8(
        context: Context, target: ImageTarget<ImageView, Drawable>, url: String
    ): (Throwable) -> Unit =
        { e ->
            onLoadImageError(context, target, url, e)
        }

    /**
     * 加载视频
     *
     * @param videoView 目标 TextureView
     * @param urlArr 视频 URL
     * @param listener 加载结果回调
     * @param displayParam 显示参数
     */
    fun loadVideo(
        videoView: TextureView?,
        urlArr: String?,
        listener: AdVideoLoadListener,
        displayParam: AdResourceDisplayParam
    ) {
        // A null view fails with code 3 before any cleanup, because there is no key to clean up
        // under.
        if (videoView == null) {
            listener.onVideoLoadFail(3, "videoView is null")
            return
        }
        pendingTasks.remove(videoView)?.cancel()
        videoListeners.remove(videoView)

        if (urlArr.isNullOrEmpty()) {
            listener.onVideoLoadFail(12, "url is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            listener.onVideoLoadFail(10, "resourceLoader is null")
            return
        }
        videoListeners[videoView] = listener

        // The buffer is shared between the download, which may append a reason, and
        // onLoadVideoFail, which reports that text when no file comes back. StringBuffer methods
        // are synchronized.
        val errorMsg = StringBuffer() // 错误信息

        // The 30-second timeout applies only to this URL variant. Any error it raises reaches
        // onLoadVideoFail, which reports code 10 with the exception's message.
        pendingTasks[videoView] = subscribeAsync(AdObservable.defer {
            // 加载视频
            loadVideoObservable1(loader, urlArr, errorMsg)
        }.timeout(30L, TimeUnit.SECONDS), loadVideo1(videoView, displayParam), loadVideo2(videoView, errorMsg))
    }

    /**
     * Calls loader.getVideoFile with the URL inside videoFileObservable, which turns a null result
     * into a FileNotFoundException.
     */
    private fun loadVideoObservable1(
        loader: AdResourceLoader,
        urlArr: String,
        errorMsg: StringBuffer
    ) = videoFileObservable(errorMsg) { loader.getVideoFile(urlArr, errorMsg) }

    private fun loadVideo1(
        videoView: TextureView, displayParam: AdResourceDisplayParam
    ): (File) -> Unit =
        {
            onLoadVideoSuccess(videoView, it, displayParam)
        }

    private fun loadVideo2(videoView: TextureView, errorMsg: StringBuffer): (Throwable) -> Unit =
        {
            onLoadVideoFail(videoView, errorMsg, it)
        }

    /**
     * 加载视频
     *
     * @param videoView 目标 TextureView
     * @param info 广告信息
     * @param listener 加载结果回调
     * @param downloadListener 视频下载回调
     */
    fun loadVideo(
        videoView: TextureView?,
        info: AdvertisementInfo,
        listener: AdVideoLoadListener,
        downloadListener: AdVideoDownloadListener?
    ) {
        // displayParam is always a new default AdResourceDisplayParam here.
        val displayParam = AdResourceDisplayParam()
        val urlArr = info.adVideoUrl
        // The early-failure branches cast listener to RtbSplashApiAdLoader, so a listener of
        // another type makes them throw ClassCastException. The later paths use it only as an
        // AdVideoLoadListener.
        if (videoView == null) {
            (listener as RtbSplashApiAdLoader).onVideoLoadFail(3, "videoView is null")
            return
        }
        pendingTasks.remove(videoView)?.cancel()
        videoListeners.remove(videoView)

        if (urlArr.isNullOrEmpty()) {
            (listener as RtbSplashApiAdLoader).onVideoLoadFail(12, "url is empty")
            return
        }

        val loader = getResourceLoader()
        if (loader == null) {
            (listener as RtbSplashApiAdLoader).onVideoLoadFail(10, "resourceLoader is null")
            return
        }
        videoListeners[videoView] = listener

        val errorMsg = StringBuffer() // 错误信息

        // No timeout is applied here. downloadListener, which may be null, goes straight to
        // loader.getVideoFile.
        pendingTasks[videoView] = subscribeAsync(AdObservable.defer {
            // 加载视频
            loadVideoDownloadObservable1(loader, info, downloadListener, errorMsg)
        }, loadVideo3(videoView, displayParam), loadVideo4(videoView, errorMsg))
    }

    private fun loadVideoDownloadObservable1(
        loader: AdResourceLoader,
        info: AdvertisementInfo,
        downloadListener: AdVideoDownloadListener?,
        errorMsg: StringBuffer
    ) = videoFileObservable(errorMsg) { loader.getVideoFile(info, downloadListener, errorMsg) }

    private fun loadVideo3(
        videoView: TextureView, displayParam: AdResourceDisplayParam
    ): (File) -> Unit =
        {
            onLoadVideoSuccess(videoView, it, displayParam)
        }

    private fun loadVideo4(videoView: TextureView, errorMsg: StringBuffer): (Throwable) -> Unit =
        {
            onLoadVideoFail(videoView, errorMsg, it)
        }


    /**
     * 释放目标资源
     *
     * @param target 目标对象
     */
    fun releaseTarget(target: Any) {
        // Accepts any key used above and clears both listener maps, so it covers image and video
        // loads. A key with nothing registered does nothing.
        pendingTasks.remove(target)?.cancel()
        imageListeners.remove(target)
        videoListeners.remove(target)
    }

    /**
     * Groups cached files by name prefix and keeps only the most recently modified file of each
     * group. Example: keys splash-1.jpg and splash-2.jpg give the prefix splash-. If splash-2.jpg
     * is newer, splash-1.jpg is deleted and its key removed. Throwables are printed and end the
     * scan early.
     */
    fun clearTypeFiles(file: File, resourceCache: MutableMap<String, AdvertisementInfo>) {
        try {
            val cacheTypeList = LinkedHashSet<String>()
            for (url in resourceCache.keys) {
                // The prefix runs up to and including the first hyphen. A key without one gives
                // indexOf -1, then substring(0, 0), and that empty prefix matches every file name
                // in the folder.
                cacheTypeList.add(url.substring(0, url.indexOf("-") + 1))
            }
            for (type in cacheTypeList) {
                // 获取文件列表
                val files: Array<File>? = file.listFiles { _, name ->
                    name.startsWith(type)
                }

                if (files != null && files.size > 1) {
                    // Sorts newest first by lastModified, so index 0 is the most recently modified
                    // file.
                    files.sortWith(Comparator { first, second ->
                        second.lastModified().compareTo(first.lastModified())
                    })
                }

                var index = 0
                if (files != null) {
                    for (fileItem in files) {
                        val name = fileItem.name
                        // index++ compares before it increments, so only the first file is
                        // skipped.
                        if (index++ != 0) {
                            // 只保留排序后的第一个文件
                            if (fileItem.exists()) {
                                AdLogger.log("EzvizAdResourceLoader, clearTypefile delete: $name")
                                if (!fileItem.delete()) {
                                    AdLogger.log("EzvizAdResourceLoader, clearTypefile delete fail: $name")
                                } else {
                                    // resourceCache is expected to be keyed by bare file name
                                    // here. A failed delete leaves its entry in place.
                                    resourceCache.remove(name)
                                }
                            } else {
                                AdLogger.log("EzvizAdResourceLoader, clearTypefile not exists: $name")
                                resourceCache.remove(name)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new map of the entries to keep, deleting the files of expired entries. Entries with
     * null info, or whose file is missing, are dropped. An entry is kept only if it is unexpired
     * with an existing file, or expired with a delete that failed.
     */
    internal fun filterExpiredFiles(
        file: File,
        resourceCache: Map<String, AdvertisementInfo>
    ): HashMap<String, AdvertisementInfo>? {
        try {
            val filterMap = HashMap<String, AdvertisementInfo>()
            for (filePath in resourceCache.keys) {
                val info = resourceCache[filePath]
                if (info == null) {
                    continue
                }
                // Keys are paths relative to the given directory.
                val cacheFile = File(file, filePath)

                AdLogger.log("EzvizAdResourceLoader, $filePath title: ${info.adTitle} expireTime: ${info.expireTime}")
                val expireTime = info.expireTime
                // A null, empty or unparseable expireTime yields 0. That is always in the past, so
                // the file counts as expired.
                val resourceExpireTime: Long = if (TextUtils.isEmpty(expireTime)) {
                    0L
                } else {
                    var date: Date? = null
                    if (expireTime != null) {
                        try {
                            // Parsed in the device's default locale and default time zone, with a
                            // new formatter for each entry.
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            date = simpleDateFormat.parse(expireTime)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    date?.time ?: 0L
                }
                // 缓存文件是否过期
                val isExpire = (System.currentTimeMillis() - resourceExpireTime) > 0
                if (!isExpire) {
                    if (!cacheFile.exists()) {
                        // 文件不存在，不缓存缓存文件记录
                        continue
                    }
                } else {
                    // 文件过期
                    if (!cacheFile.exists()) {
                        continue
                    }
                    AdLogger.log("EzvizAdResourceLoader, clearExpireFile delete: $filePath")
                    if (cacheFile.delete()) {
                        continue
                    }
                    AdLogger.log("EzvizAdResourceLoader, clearExpireFile delete fail: $filePath")
                }
                filterMap[filePath] = info
            }
            return filterMap
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // null means a throwable interrupted the scan, which differs from an empty map.
        return null
    }

    /** Emits the downloaded file, or fails with the downloader's message when there is none. */
    private fun videoFileObservable(errorMsg: StringBuffer, download: () -> File?): AdObservable<File> =
        try {
            // A FileNotFoundException built from errorMsg lets onLoadVideoFail report the
            // downloader's own text. Any other throwable keeps its own message.
            val file = download()
            if (file != null) AdObservable.just(file) else AdObservable.error(FileNotFoundException(errorMsg.toString()))
        } catch (t: Throwable) {
            AdObservable.error(t)
        }

    /**
     * 获取文件扩展名
     * @param urlString 文件路径或URL
     * @return 扩展名（不带点号），如果没有扩展名返回空字符串
     */
    fun getFileExtension(urlString: String): String {
        // Examples: video.mp4 gives mp4. a.b/c gives b/c, because the search covers the whole
        // string. name. gives an empty result.
        val lastDotIndex = urlString.lastIndexOf(".")

        // 如果没有找到点号，返回空字符串
        if (lastDotIndex == -1) {
            return ""
        }

        // 返回点号后面的部分（去除点号）
        return urlString.substring(lastDotIndex + 1)
    }

    internal fun onLoadVideoSuccess(
        videoView: TextureView, videoFile: File, displayParam: AdResourceDisplayParam
    ) {
        AdLogger.log("EzvizAdResourceLoader, load video(${videoFile.name}) success.")
        // The listener may be null if the view was released or reused. The player receives it
        // either way and shows the file on the given view.
        val listener = videoListeners.remove(videoView)
        val player = VideoResourcePlayer(null, videoView, listener, displayParam)
        player.show(videoFile)
    }

    internal fun onLoadVideoFail(videoView: TextureView, errorMsg: StringBuffer, throwable: Throwable) {
        AdLogger.log("EzvizAdResourceLoader, load video failed, msg: ${throwable.message ?: throwable}.")
        throwable.printStackTrace()
        // Both branches use code 10. They differ only in whether the text comes from the error
        // buffer or from the throwable.
        if (throwable is FileNotFoundException) {
            val listener = videoListeners.remove(videoView) ?: return

            listener.onVideoLoadFail(10, errorMsg.toString())
            return
        }

        val listener = videoListeners.remove(videoView) ?: return
        listener.onVideoLoadFail(10, throwable.message ?: throwable.toString())
    }

    /**
     * 根据目标中的加载结果显示图片并回调成功，或回调失败
     */
    fun onLoadDrawableResult(target: ImageTarget<ImageView, Drawable>, urlArr: String?, loopCount: Int = -1) {
        try {
            // The target is marked done first, even when it holds neither a drawable nor an error.
            // In that case no listener is called, and the listener stays registered.
            target.done = true
            val drawable = target.drawable
            val throwable = target.error
            if (drawable != null) {
                AdLogger.log("EzvizAdResourceLoader, onLoadDrawableSuccess url:$urlArr")
                target.view?.setImageDrawable(drawable)
                // The default loopCount of -1 equals GifDrawable.LOOP_FOREVER and
                // AnimatedImageDrawable.REPEAT_INFINITE, so animations repeat without end unless a
                // caller passes a count. The SDK check is there because AnimatedImageDrawable
                // exists only from API 28.
                if (drawable is GifDrawable) {
                    drawable.setLoopCount(loopCount)
                    drawable.startFromFirstFrame()
                } else if (Build.VERSION.SDK_INT >= 28 && drawable is AnimatedImageDrawable) {
                    drawable.repeatCount = loopCount
                    drawable.start()
                }

                // No listener means the target was released or reused, but the drawable has
                // already been shown.
                val listener = imageListeners.remove(target) ?: return

                listener.onResourceLoadSuccess(drawable.intrinsicWidth, drawable.intrinsicHeight, target.info)
            } else if (throwable != null) {
                AdLogger.log(
                    "EzvizAdResourceLoader, onLoadDrawableFail url:$urlArr ${throwable.message ?: "$throwable"}"
                )
                val listener = imageListeners.remove(target) ?: return

                listener.onResourceLoadFail(
                    6,
                    "${target.info?.cacheRes},${throwable.message ?: "$throwable"},$urlArr",
                    target.info
                )
            }
        } catch (e: Throwable) {
            // Errors thrown while applying the result report code 7 instead of 6.
            e.printStackTrace()
            DebugLog.log(
                StringBuilder("EzvizAdResourceLoader, onLoadDrawableFail url:$urlArr "),
                e.message ?: "$e"
            )
            val listener = imageListeners.remove(target) ?: return

            listener.onResourceLoadFail(
                7,
                "${target.info?.cacheRes},${e.message ?: "$e"},$urlArr",
                target.info
            )
        }
    }

    internal fun onLoadDrawableSuccess(
        view: ImageView,
        cacheRes: Boolean?,
        drawable: Drawable,
        urlArr: String?
    ) {
        AdLogger.log("EzvizAdResourceLoader, onLoadDrawableSuccess url:$urlArr")
        try {
            // Shows the drawable first; the listener check comes afterwards.
            view.setImageDrawable(drawable)
            if (drawable is GifDrawable) {
                drawable.setLoopCount(GifDrawable.LOOP_FOREVER)
                drawable.startFromFirstFrame()
            } else if (Build.VERSION.SDK_INT >= 28 && drawable is AnimatedImageDrawable) {
                drawable.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                drawable.start()
            }

            val listener = imageListeners.remove(view) ?: return

            // This form of onResourceLoadSuccess receives only the intrinsic size, with no
            // AdvertisementInfo.
            listener.onResourceLoadSuccess(drawable.intrinsicWidth, drawable.intrinsicHeight)
        } catch (e: Throwable) {
            e.printStackTrace()
            DebugLog.log(
                StringBuilder("EzvizAdResourceLoader, onLoadDrawableFail url:$urlArr "),
                e.message ?: "$e"
            )
            val listener = imageListeners.remove(view) ?: return

            listener.onResourceLoadFail(
                7,
                "$cacheRes,${e.message ?: "$e"},$urlArr"
            )
        }
    }

    internal fun onLoadImageFail(
        context: Context, view: ImageView, cacheRes: Boolean?, urlArr: String?, throwable: Throwable
    ) {
        DebugLog.log(
            StringBuilder("EzvizAdResourceLoader, onLoadImageFail $urlArr "),
            throwable.message ?: "$throwable"
        )
        // A timeout reports code 15 without checking the network.
        if (throwable is TimeoutException) {
            // 超时后需要结束
            val listener = imageListeners.remove(view) ?: return

            listener.onResourceLoadFail(
                15,
                "timeout,$urlArr"
            )
        } else {
            // Code 6 is used when the network is reported available, 14 otherwise. Example:
            // cacheRes true, message 404 and URL u give the text true,404,u.
            val visible = NetworkUtils.isNetworkAvailable(context)
            val listener = imageListeners.remove(view) ?: return

            listener.onResourceLoadFail(
                if (visible) 6 else 14,
                "$cacheRes,${throwable.message ?: "$throwable"},$urlArr"
            )
        }
    }

    /**
     * Uses the same codes and timeout rule as onLoadImageFail, but is keyed by target and also
     * hands target.info to the listener.
     */
    internal fun onLoadImageError(
        context: Context, target: ImageTarget<ImageView, Drawable>, urlArr: String?, throwable: Throwable
    ) {
        DebugLog.log(
            StringBuilder("EzvizAdResourceLoader, onLoadImageFail url:$urlArr "),
            throwable.message ?: "$throwable"
        )
        if (throwable is TimeoutException) {
            // 超时后需要结束
            val listener = imageListeners.remove(target) ?: return

            listener.onResourceLoadFail(
                15,
                "timeout,$urlArr",
                target.info
            )
        } else {
            val visible = NetworkUtils.isNetworkAvailable(context)
            val listener = imageListeners.remove(target) ?: return
            listener.onResourceLoadFail(
                if (visible) 6 else 14,
                "${target.info?.cacheRes},${throwable.message ?: "$throwable"},$urlArr",
                target.info
            )
        }
    }

}
