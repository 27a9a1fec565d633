/*
 * Builds EzvizAdLoader instances for native, splash and banner ads by loading a class by name
 * through the application's class loader and calling a public constructor with a fixed parameter
 * list for each ad kind. Each create method first checks its required arguments, then calls
 * findAdClass, reflects the matching constructor and returns the new object only if it implements
 * EzvizAdLoader. Any failure in lookup, constructor resolution or construction is caught and
 * becomes a null return, so callers must handle null. The factory holds no per-instance state;
 * initialized is a static flag set once an application context is seen.
 */
package com.zj.ads;

import android.content.Context;
import kotlin.ExceptionsKt;
import android.view.ViewGroup;

import com.zj.ada.ys.app.EzvizAdDataInstance;
import com.zj.ada.ys.biz.NativeAdLoadCallback;
import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig;
import com.zj.ada.ys.biz.manager.SdkClientManager;
import com.zj.ada.ys.biz.param.BannerSize;
import com.zj.ada.ys.biz.param.DisplayType;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.res.AdResourceLoadListener;
import com.zj.ada.ys.res.AdVideoDownloadListener;
import com.zj.ada.ys.rtb.RTBBiddingAdListener;

import java.util.List;

public final class AdLoaderFactory {

    /**
     * Shared instance, usable by every caller because the factory keeps no per-instance fields.
     */
    public static final AdLoaderFactory instance = new AdLoaderFactory();

    /**
     * Becomes true on the first findAdClass call that finds an application context and is not
     * reset here.
     */
    public static boolean initialized;

    /**
     * Loads the named class through the application's class loader; returns null if it cannot be loaded.
     */
    public final Class<?> findAdClass(String loaderClsName) {
        // Without an application context no class can be loaded, and the method returns null.
        android.content.Context context = EzvizAdDataInstance.INSTANCE.getApplication();
        if (context != null && !initialized) {
            initialized = true;
        }
        if (context != null) {
            try {
                ClassLoader loader = context.getClassLoader();
                if (loader != null) {
                    return loader.loadClass(loaderClsName);
                }
            } catch (Throwable e) {
                SdkClientManager manager = SdkClientManager.INSTANCE;
                // The stack trace is rendered to a string, and control falls through to return
                // null.
                ExceptionsKt.stackTraceToString(e);
            }
        }
        return null;
    }

    public final EzvizAdLoader createNativeLoader(
            String loaderClsName,
            Context context,
            AdvertisementInfo adInfo,
            ViewGroup container,
            AdLoaderListener listener,
            NativeAdLoadCallback callback,
            String placementId,
            int adWidth,
            int adHeight,
            int displayStyle,
            RTBBiddingAdListener rtbListener,
            boolean skipCountdown,
            boolean autoDismiss
    ) {
        // Each getClass() call throws NullPointerException for a null argument, so the class name,
        // context, adInfo and placementId are required, while container, the listeners and the
        // callback may be null.
        loaderClsName.getClass();
        context.getClass();
        adInfo.getClass();
        placementId.getClass();
        try {
            Object instance = null;
            Class<?> cls = findAdClass(loaderClsName);
            if (cls != null) {
                // The loader class must declare a public constructor with exactly these twelve
                // parameter types in this order. Otherwise getConstructor throws
                // NoSuchMethodException, and the catch turns that into null.
                java.lang.reflect.Constructor<?> c = cls.getConstructor(Context.class, AdvertisementInfo.class,ViewGroup.class,
                        AdLoaderListener.class, NativeAdLoadCallback.class, String.class, int.class, int.class, int.class,
                        RTBBiddingAdListener.class, boolean.class, boolean.class);
                if (c != null) {
                    // newInstance receives the primitive arguments boxed and unboxes them to match
                    // the int and boolean parameters.
                    instance = c.newInstance(context, adInfo, container, listener, callback, placementId, adWidth, adHeight, displayStyle, rtbListener, skipCountdown, autoDismiss);
                }
            }
            // A class that loads and constructs but does not implement EzvizAdLoader also yields
            // null.
            if (instance instanceof EzvizAdLoader) {
                return (EzvizAdLoader) instance;
            }
            return null;
        } catch (Throwable e) {
            // Handle ClassNotFoundException, LinkageError, etc.
            SdkClientManager manager = SdkClientManager.INSTANCE;
            ExceptionsKt.stackTraceToString(e);
            return null;
        }
    }

    public final EzvizAdLoader createSplashLoader(
            String adClsName,
            Context context,
            AdvertisementInfo adInfo,
            ViewGroup container,
            SplashAdLoadConfig loadConfig,
            int adWidth,
            int adHeight,
            boolean skipCountdown,
            AdLoaderListener listener,
            AdDetectorListener detectorListener,
            AdVideoDownloadListener videoDownloadListener
    ) {
        // Splash loaders also require a non-null container and loadConfig.
        adClsName.getClass();
        context.getClass();
        adInfo.getClass();
        container.getClass();
        loadConfig.getClass();
        Object instance = null;
        try {
            Class<?> cls = findAdClass(adClsName);
            if (cls != null) {
                // Ten parameters in this order: context, info, container, config, width, height,
                // skip flag and three listeners.
                java.lang.reflect.Constructor<?> c = cls.getConstructor(Context.class, AdvertisementInfo.class, ViewGroup.class, SplashAdLoadConfig.class,
                        int.class, int.class, boolean.class, AdLoaderListener.class, AdDetectorListener.class, AdVideoDownloadListener.class);
                if (c != null) {
                    instance = c.newInstance(context, adInfo, container, loadConfig, adWidth, adHeight, skipCountdown, listener, detectorListener, videoDownloadListener);
                }
            }
            if (instance instanceof EzvizAdLoader) {
                return (EzvizAdLoader) instance;
            }
            return null;
        } catch (Throwable e) {
            // Handle ClassNotFoundException, LinkageError, etc.
            SdkClientManager manager = SdkClientManager.INSTANCE;
            ExceptionsKt.stackTraceToString(e);
            return null;
        }
    }

    public final EzvizAdLoader createBannerLoader(
            String adClsName,
            Context context,
            AdvertisementInfo advertisementInfo,
            List<AdvertisementInfo> advertisementInfoList,
            ViewGroup adContainer,
            BannerSize bannerSize,
            AdLoaderListener adLoaderListener,
            AdResourceLoadListener resourceLoadListener,
            DisplayType displayType
    ) {
        // Banner loaders require the info list, bannerSize and displayType, but adContainer and
        // both listeners may be null.
        adClsName.getClass();
        context.getClass();
        advertisementInfo.getClass();
        advertisementInfoList.getClass();
        bannerSize.getClass();
        displayType.getClass();

        try {
            Object instance = null;
            Class<?> cls = findAdClass(adClsName);
            if (cls != null) {
                // The parameter is the raw List type, so any List implementation passed in matches
                // it.
                java.lang.reflect.Constructor<?> c = cls.getConstructor(Context.class, AdvertisementInfo.class, List.class, ViewGroup.class, BannerSize.class,
                        AdLoaderListener.class, AdResourceLoadListener.class, DisplayType.class);
                if (c != null) {
                    instance = c.newInstance(context, advertisementInfo, advertisementInfoList, adContainer, bannerSize, adLoaderListener, resourceLoadListener, displayType);
                }
            }

            if (instance instanceof EzvizAdLoader) {
                return (EzvizAdLoader) instance;
            }
            return null;
        } catch (Throwable th) {
            // Handle ClassNotFoundException, LinkageError, etc.
            SdkClientManager manager = SdkClientManager.INSTANCE;
            ExceptionsKt.stackTraceToString(th);
            return null;
        }
    }
}
