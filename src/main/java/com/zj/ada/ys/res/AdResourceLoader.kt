package com.zj.ada.ys.res

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.zj.ada.ys.data.cache.EzvizAdCacheData
import com.zj.ada.ys.data.model.AdvertisementInfo
import com.zj.ada.ys.data.model.BudgetImages
import com.zj.ads.ImageTarget
import java.io.File

/** Fetches an ad's creatives (images, GIFs, videos) into the SDK's cache; the calls block. */
interface AdResourceLoader {
    fun getImageFile(context: Context, imgView: ImageView, info: AdvertisementInfo?, imgUrl: String,
                     widthPixels: Int, heightPixels: Int, exception: Boolean): File

    fun getBitmap(context: Context, imgView: ImageView, info: AdvertisementInfo?, imgUrl: String,
                  widthPixels: Int, heightPixels: Int, exception: Boolean): Bitmap

    fun getGifDrawable(context: Context, imgView: ImageView?, info: AdvertisementInfo?, imgUrl: String,
                       widthPixels: Int, heightPixels: Int, exception: Boolean): Drawable

    fun getDrawable(context: Context, imgView: ImageView?, info: AdvertisementInfo?, imgUrl: String,
                    widthPixels: Int, heightPixels: Int, exception: Boolean): Drawable

    fun getBudgetCacheDrawable(context: Context, imgView: ImageView?, info: AdvertisementInfo?,
                               budgetImgList: List<BudgetImages>, widthPixels: Int, heightPixels: Int,
                               exception: Boolean): Drawable

    fun loadResourceTarget(context: Context, t: ImageTarget<ImageView, Drawable>)

    fun getVideoFile(info: AdvertisementInfo, listener: AdVideoDownloadListener?, errMsg: StringBuffer): File?

    fun loadBudgetCacheImgList(context: Context, budgetImgList: MutableList<BudgetImages>, timeoutMillis: Long,
                               widthPixels: Int, heightPixels: Int)

    fun clearBudgetCacheImage(budgetImgList: MutableList<BudgetImages>)

    fun getVideoFile(url: String, errMsg: StringBuffer): File?

    fun getBitmap(context: Context, url: String, widthPixels: Int, heightPixels: Int,
                  cacheImage: EzvizAdCacheData<String>): Bitmap?

    fun getDrawable(context: Context, imgUrl: String, widthPixels: Int, heightPixels: Int,
                    cacheImage: EzvizAdCacheData<String>): Drawable
}
