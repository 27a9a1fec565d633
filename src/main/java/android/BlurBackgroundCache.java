/*
 * Loads images, blurs them and caches the results in memory by group key and index, then sets them
 * as view backgrounds. loadBitmap chooses the path: the placeholder drawable for one encoded
 * source value, a local file, or a Glide download. Decoding and blurring run through
 * AsyncTaskRunner, and cache writes and view changes are posted to mainHandler. viewTags holds the
 * latest request key per view, and each stage checks it so a result from an older request is
 * recycled rather than shown. blurFlags stores a per-index lightness flag: a true flag makes loads
 * show the fallback drawable and makes preloadMap drop the blurred bitmap, while preloadBackground
 * fills index 0 of one fixed group and records its origin in currentSource.
 */
package android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.renderscript.Toolkit;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.IntConsumer;

/**
 * Holds only static state and static methods, so every caller in the process shares one cache, one
 * set of flags and one view-tag table.
 */
public abstract class BlurBackgroundCache {
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Bitmaps are held through SoftReference, so the garbage collector may clear an entry at any
    * time; getCachedBitmap treats a cleared or recycled entry as a miss and removes it.
    */
   public static final Map<String, Map<Integer, SoftReference<Bitmap>>> memoryCache = new HashMap<>();
   /**
    * Reads and writes go through the class lock, in the synchronized methods or in synchronized
    * (BlurBackgroundCache.class) blocks, because background lambdas read and write flags.
    */
   public static final Map<String, Map<Integer, Boolean>> blurFlags = new HashMap<>();
   /**
    * Records which source the fixed group's index 0 bitmap was built from; preloadBackground
    * rebuilds whenever the resolved source differs from this value or the bitmap is gone.
    */
   public static volatile String currentSource;
   // Latest request key per view; async results are applied only while the key still matches
   public static final Map<View, String> viewTags = Collections.synchronizedMap(new WeakHashMap<>());

   /**
    * Joins the three parts with the same one-character encoded separator, so a prefix, an index of
    * 3 and a suffix give prefix, separator, "3", separator, suffix; the index keeps keys for
    * different slots of one group apart.
    */
   public static String buildKey(String prefix, int index, String suffix) {
      return prefix + StringEncrypt.r(new int[]{23992}, -1298964638) + index + StringEncrypt.r(new int[]{23992}, -1298964638) + suffix;
   }

   /**
    * Replaces any earlier tag for the view, which turns every request still running for that view
    * into a stale one.
    */
   public static void tagView(View view, String tag) {
      viewTags.put(view, tag);
   }

   /**
    * Returns false when the view has no entry, since equals(null) is false; tag itself must be
    * non-null or this throws.
    */
   public static boolean isViewTagged(View view, String tag) {
      return tag.equals(viewTags.get(view));
   }

   public static void deliverColor(IntConsumer consumer, int color) {
      if (consumer != null) {
         consumer.accept(color);
      }
   }

   /**
    * Overwrites whatever reference was stored at this index without recycling the old bitmap.
    */
   public static void putBitmap(int index, Bitmap bitmap, String key) {
      Map<Integer, SoftReference<Bitmap>> group = memoryCache.computeIfAbsent(key, k -> new HashMap<>());
      group.put(index, new SoftReference<>(bitmap));
   }

   /**
    * Each miss returns null: no group, no entry, a cleared reference, or a recycled bitmap; the
    * last two also remove the entry so later lookups fail at the map read.
    */
   public static Bitmap getCachedBitmap(int index, String key) {
      Map<Integer, SoftReference<Bitmap>> group = memoryCache.get(key);
      if (group == null) {
         return null;
      } else {
         SoftReference<Bitmap> ref = group.get(index);
         if (ref == null) {
            return null;
         } else {
            Bitmap bitmap = ref.get();
            if (bitmap != null && !bitmap.isRecycled()) {
               return bitmap;
            } else {
               group.remove(index);
               return null;
            }
         }
      }
   }

   public static synchronized void putFlag(int index, String key, boolean isLight) {
      Map<Integer, Boolean> group = blurFlags.computeIfAbsent(key, k -> new HashMap<>());
      group.put(index, isLight);
   }

   /**
    * Returns null when the index was never measured, which is distinct from false; callers use
    * Boolean.TRUE.equals so that null counts as not light.
    */
   public static synchronized Boolean findFlag(int index, String key) {
      Map<Integer, Boolean> group = blurFlags.get(key);
      return group == null ? null : group.get(index);
   }

   public static Bitmap fetchBitmap(int index, String key) {
      return getCachedBitmap(index, key);
   }

   public static void storeBitmap(int index, Bitmap blurred, String key) {
      putBitmap(index, blurred, key);
   }

   public static void storeFlag(int index, String key, boolean isLight) {
      putFlag(index, key, isLight);
   }

   /**
    * Has an effect only for the fixed group key; see updateSourceIfKey.
    */
   public static void recordSource(String key, String source) {
      updateSourceIfKey(key, source);
   }

   public static void notifyColor(IntConsumer consumer, int color) {
      deliverColor(consumer, color);
   }

   public static Boolean getFlag(int index, String key) {
      return findFlag(index, key);
   }

   public static void setCurrentSource(String source) {
      currentSource = source;
   }

   /**
    * Sets the background immediately, without a cross-fade.
    */
   public static void setBitmapBackground(Bitmap bitmap, View view) {
      applyBackground(bitmap, view, false);
   }

   public static Handler getMainHandler() {
      return mainHandler;
   }

   public static boolean checkViewTag(View view, String tag) {
      return isViewTagged(view, tag);
   }

   public static Bitmap blurForDisplay(Bitmap original) {
      return blurBitmap(original);
   }

   public static boolean isLightBackground(Bitmap bitmap) {
      return measureLightness(bitmap);
   }

   /**
    * Picks the preload source in priority order: cachedChannel only when it names an existing file
    * (returned untrimmed), then cachedDeviceId, then the background URL from logLevel, then
    * channelName, each trimmed. The final branch returns an encoded value that preloadBackground
    * and loadBitmap compare against to choose the placeholder path.
    */
   public static String resolveSourceUrl() {
      if (!TextUtils.isEmpty(AppSettings.cachedChannel) && new File(AppSettings.cachedChannel).isFile()) {
         return AppSettings.cachedChannel;
      } else if (!TextUtils.isEmpty(AppSettings.cachedDeviceId)) {
         return AppSettings.cachedDeviceId.trim();
      } else if (AppSettings.logLevel != null && !TextUtils.isEmpty(AppSettings.logLevel.getBackgroundUrl())) {
         return AppSettings.logLevel.getBackgroundUrl().trim();
      } else {
         return !TextUtils.isEmpty(AppSettings.channelName) ? AppSettings.channelName.trim() : StringEncrypt.r(new int[]{24063, 58509, 12201, 30904, 47565, 59875, 5964, 24457, 38396, 62182, 13338, 32331, 51216, 35491, 22575, 1829, 52492, 34160, 836, 51051, 36534, 22905, 6806}, -1298964638);
      }
   }

   /**
    * Ignores null and already recycled bitmaps, so it can be called on any outcome of a decode or
    * blur.
    */
   public static void recycleBitmap(Bitmap bitmap) {
      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
   }

   public static void recycleQuietly(Bitmap bitmap) {
      recycleBitmap(bitmap);
   }

   /**
    * Does nothing for a null view or a null or recycled bitmap; with crossFade true the new
    * drawable fades in over the current background.
    */
   public static void applyBackground(Bitmap bitmap, View view, boolean crossFade) {
      if (view != null && bitmap != null && !bitmap.isRecycled()) {
         Context context = view.getContext();
         BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
         if (crossFade) {
            crossFadeBackground(view, drawable);
         } else {
            view.setBackground(drawable);
         }
      }
   }

   /**
    * With no current background there is nothing to fade from, so the drawable is set directly.
    */
   public static void crossFadeBackground(View view, Drawable drawable) {
      Drawable previous = view.getBackground();
      if (previous == null) {
         view.setBackground(drawable);
      } else {
         // Copying the old background through its constant state gives the transition its own
         // instance, and mutate keeps changes to it from reaching other drawables that share that
         // state.
         Drawable previousCopy = previous.getConstantState() != null ? previous.getConstantState().newDrawable(view.getResources()).mutate() : previous.mutate();
         Drawable[] layers = new Drawable[]{previousCopy, drawable};
         TransitionDrawable transition = new TransitionDrawable(layers);
         transition.setCrossFadeEnabled(true);
         // Bounds are at least 1x1 so a view that has not been laid out yet (width or height 0)
         // still gives the transition a non-empty area.
         transition.setBounds(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
         view.setBackground(transition);
         // The transition must be installed as the background before it starts, so the fade runs
         // from the old layer to the new one.
         transition.startTransition(ConstEncrypt.a(352165308, -513528287));
      }
   }

   /**
    * An empty source is ignored, so a key match with no source leaves the previous value in place.
    */
   public static void updateSourceIfKey(String key, String source) {
      if (StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638).equals(key) && !TextUtils.isEmpty(source)) {
         currentSource = source;
      }
   }

   /**
    * Removes both the bitmap and the lightness flag for one slot, so the next load measures and
    * caches again; the removed bitmap is not recycled here.
    */
   public static void evict(String key, int index) {
      Map<Integer, SoftReference<Bitmap>> bitmaps = memoryCache.get(key);
      if (bitmaps != null) {
         bitmaps.remove(index);
      }

      synchronized (BlurBackgroundCache.class) {
         Map<Integer, Boolean> flags = blurFlags.get(key);
         if (flags != null) {
            flags.remove(index);
         }
      }
   }

   /**
    * Drops a whole group. For the fixed preload key it also clears currentSource so the next
    * preloadBackground rebuilds index 0.
    */
   public static void clearGroup(String key) {
      memoryCache.remove(key);
      synchronized (BlurBackgroundCache.class) {
         blurFlags.remove(key);
      }
      if (StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638).equals(key)) {
         currentSource = null;
      }
   }

   /**
    * Plain load: forwards with no cross-fade, no forced refresh and no colour consumer.
    */
   public static void loadBackground(Context context, String url, int index, View targetView, String memoryKey) {
      loadBackgroundQuiet(context, url, index, targetView, memoryKey, false);
   }

   public static void loadBackgroundQuiet(Context context, String url, int index, View targetView, String memoryKey, boolean callerInitialLoad) {
      loadInto(context, url, index, targetView, memoryKey, callerInitialLoad, false);
   }

   public static void preloadBackground(Context ctx) {
      preloadBackground(ctx, false);
   }

   /**
    * Builds the blurred bitmap for index 0 of the fixed group from resolveSourceUrl. syncTrigger
    * first evicts that slot and clears currentSource, which forces a rebuild. Otherwise a rebuild
    * happens only when the slot has no live bitmap or currentSource differs from the resolved
    * source.
    */
   public static void preloadBackground(Context ctx, boolean syncTrigger) {
      if (ctx != null) {
         Context app = ctx.getApplicationContext();
         String src = resolveSourceUrl();
         if (!TextUtils.isEmpty(src)) {
            // The encoded default source means no image is configured, so the placeholder drawable
            // is blurred instead of loading anything.
            if (StringEncrypt.r(new int[]{24063, 58509, 12201, 30904, 47565, 59875, 5964, 24457, 38396, 62182, 13338, 32331, 51216, 35491, 22575, 1829, 52492, 34160, 836, 51051, 36534, 22905, 6806}, -1298964638).equals(src)) {
               if (syncTrigger) {
                  evict(StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638), 0);
                  currentSource = null;
               }

               Bitmap cachedCached = getCachedBitmap(0, StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638));
               if (cachedCached == null || !src.equals(currentSource)) {
                  // The placeholder is drawn and blurred off the main thread, and the unblurred
                  // copy is recycled once the blur has produced its own bitmap.
                  AsyncTaskRunner.executeBackground(() -> {
                     Bitmap placeholder = createPlaceholder(app);
                     if (placeholder != null) {
                        Bitmap blurred = blurForDisplay(placeholder);
                        recycleQuietly(placeholder);
                        if (blurred != null) {
                           // The cache write and currentSource update happen together on the main
                           // thread, so the source is recorded only when a bitmap for it has been
                           // stored.
                           mainHandler.post(() -> {
                              putBitmap(0, blurred, StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638));
                              currentSource = src;
                           });
                        }
                     }
                  });
               }
            } else {
               if (syncTrigger) {
                  evict(StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638), 0);
                  currentSource = null;
               }

               Bitmap originalCached = getCachedBitmap(0, StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638));
               if (originalCached == null || !src.equals(currentSource)) {
                  // A null result means the source is not an existing local file, so it falls
                  // through to a Glide download.
                  String localPath = resolveLocalPath(src);
                  if (localPath != null) {
                     AsyncTaskRunner.executeBackground(() -> {
                        // Decoding a file path uses full resolution; the blur step crops and
                        // downsamples afterwards.
                        Bitmap decoded = BitmapFactory.decodeFile(localPath);
                        if (decoded != null && !decoded.isRecycled()) {
                           Bitmap blurred = blurForDisplay(decoded);
                           recycleQuietly(decoded);
                           if (blurred != null) {
                              mainHandler.post(() -> {
                                 putBitmap(0, blurred, StringEncrypt.r(new int[]{24054, 58518, 12198, 30890, 47603, 59872, 5974, 24461, 38322, 62179, 13325}, -1298964638));
                                 currentSource = src;
                              });
                           }
                        }
                     });
                  } else {
                     // Any exception while starting the Glide request is swallowed, leaving the
                     // slot and currentSource unchanged.
                     try {
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(ConstEncrypt.a(1059862341, -894073016), ConstEncrypt.a(-389775280, 492647037));
                        Glide.with(app).asBitmap().load(src).apply(options).into(new CustomTarget<Bitmap>() {
                           public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                              // The Glide-delivered resource is only read for blurring and is not
                              // recycled on this path.
                              if (!resource.isRecycled()) {
                                 AsyncTaskRunner.executeBackground(() -> {
                                    Bitmap blurred = blurForDisplay(resource);
                                    if (blurred != null) {
                                       mainHandler.post(() -> {
                                          storeBitmap(0, blurred, StringEncrypt.r(new int[]{30613, 52981, 1477, 21193, 37776, 50051, 15669, 30190, 49105, 55424, 7790}, 469907989));
                                          setCurrentSource(src);
                                       });
                                    }

                                 });
                              }
                           }

                           public void onLoadCleared(Drawable placeholder) {
                           }
                        });
                     } catch (Exception ignored) {
                     }

                  }
               }
            }
         }
      }
   }

   /**
    * Draws the default avatar drawable into a new ARGB_8888 bitmap that the caller owns and must
    * recycle; returns null when the drawable is missing. A drawable without an intrinsic size
    * (reported as zero or negative) is drawn at fixed fallback dimensions instead.
    */
   public static Bitmap createPlaceholder(Context context) {
      int defaultAvatarRes = AppContext.getDefaultAvatarRes(context);
      Drawable drawable = context.getDrawable(defaultAvatarRes);
      if (drawable == null) {
         return null;
      } else {
         Drawable mutable = drawable.mutate();
         int width = mutable.getIntrinsicWidth();
         int height = mutable.getIntrinsicHeight();
         if (width <= 0) {
            width = ConstEncrypt.a(-1168027047, 1341710724);
         }

         if (height <= 0) {
            height = ConstEncrypt.a(-287339603, 457586800);
         }

         Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         mutable.setBounds(0, 0, width, height);
         mutable.draw(canvas);
         return bitmap;
      }
   }

   /**
    * Shows the placeholder's average colour at once, then blurs it off the main thread. The view
    * tag is checked before blurring and again before applying, so a newer request for the view
    * wins and the losing bitmap is recycled. With no placeholder it falls back to the fallback
    * drawable without a fade.
    */
   public static void loadDefaultBackground(Context context, View view, String key, int index, IntConsumer colorConsumer) {
      String viewKey = buildKey(key, index, StringEncrypt.r(new int[]{24063, 58509, 12201, 30904, 47565, 59875, 5964, 24457, 38396, 62182, 13338, 32331, 51216, 35491, 22575, 1829, 52492, 34160, 836, 51051, 36534, 22905, 6806}, -1298964638));
      tagView(view, viewKey);
      Bitmap defaultBitmap = createPlaceholder(context);
      if (defaultBitmap == null) {
         applyFallbackBackground(view, false);
      } else {
         int avgColor = averageColor(defaultBitmap);
         view.setBackgroundColor(avgColor);
         notifyColor(colorConsumer, avgColor);
         AsyncTaskRunner.executeBackground(() -> {
            if (!checkViewTag(view, viewKey)) {
               recycleQuietly(defaultBitmap);
            } else {
               Bitmap blurredDefault = blurForDisplay(defaultBitmap);
               recycleQuietly(defaultBitmap);
               if (blurredDefault != null) {
                  mainHandler.post(() -> {
                     if (checkViewTag(view, viewKey)) {
                        storeBitmap(index, blurredDefault, key);
                        recordSource(key, StringEncrypt.r(new int[]{24063, 58509, 12201, 30904, 47565, 59875, 5964, 24457, 38396, 62182, 13338, 32331, 51216, 35491, 22575, 1829, 52492, 34160, 836, 51051, 36534, 22905, 6806}, -1298964638));
                        applyBackground(blurredDefault, view, false);
                     } else {
                        recycleQuietly(blurredDefault);
                     }

                  });
               }
            }
         });
      }
   }

   /**
    * Evicts the slot first so a cached bitmap or lightness flag from an earlier source cannot be
    * served for this one. The tag adds an encoded suffix after the path, so it differs from the
    * tag a network load of the same string would use.
    */
   public static void loadFromFile(String localPath, View view, String key, int index, IntConsumer colorConsumer) {
      evict(key, index);
      String viewKey = buildKey(key, index, localPath) + StringEncrypt.r(new int[]{23992, 58521, 12193, 30883, 47561}, -1298964638);
      tagView(view, viewKey);
      AsyncTaskRunner.executeBackground(() -> {
         Bitmap decoded = BitmapFactory.decodeFile(localPath);
         if (decoded != null && !decoded.isRecycled()) {
            int avgColor = averageColor(decoded);
            // The average colour is posted before the slower blur, so the view gets a matching
            // solid colour early; it is applied only if the view still carries this request's tag.
            mainHandler.post(() -> {
               if (checkViewTag(view, viewKey)) {
                  view.setBackgroundColor(avgColor);
                  notifyColor(colorConsumer, avgColor);
               }

            });
            // Blurring runs on the background thread regardless of the tag; only the main-thread
            // step decides whether the result is cached and shown or recycled.
            Bitmap blurred = blurForDisplay(decoded);
            recycleQuietly(decoded);
            if (blurred != null) {
               mainHandler.post(() -> {
                  if (!checkViewTag(view, viewKey)) {
                     recycleQuietly(blurred);
                  } else {
                     storeBitmap(index, blurred, key);
                     recordSource(key, localPath);
                     applyBackground(blurred, view, false);
                  }

               });
            }

         }
      });
   }

   /**
    * Returns a path only when the source, after stripping a fixed prefix if present, starts with
    * the required first character and names an existing file; otherwise null, which callers treat
    * as a remote URL. Empty input returns null.
    */
   public static String resolveLocalPath(String source) {
      if (TextUtils.isEmpty(source)) {
         return null;
      } else {
         String path = source;
         if (source.startsWith(StringEncrypt.r(new int[]{24061, 58518, 12196, 30890, 47510, 59822, 5903}, -1298964638))) {
            path = source.substring(ConstEncrypt.a(155800122, -53419808));
         }

         return path.startsWith(StringEncrypt.r(new int[]{23988}, -1298964638)) && new File(path).isFile() ? path : null;
      }
   }

   /**
    * On an initial load the fallback drawable fades in over the current background; otherwise, or
    * when the drawable cannot be loaded, the resource is set directly.
    */
   public static void applyFallbackBackground(View view, boolean isInitialLoad) {
      if (view != null) {
         if (isInitialLoad) {
            Drawable drawable = view.getResources().getDrawable(com.video.R.drawable.home_blur_fallback_bg, null);
            if (drawable != null) {
               crossFadeBackground(view, drawable.mutate());
               return;
            }
         }

         view.setBackgroundResource(com.video.R.drawable.home_blur_fallback_bg);
      }
   }

   /**
    * Forwards with no colour consumer; logAverageColor passes through unchanged as the
    * forced-refresh switch of loadBitmap.
    */
   public static void loadInto(Context context, String url, int index, View targetView, String memoryKey, boolean callerInitialLoad, boolean logAverageColor) {
      loadBitmap(context, url, index, targetView, memoryKey, callerInitialLoad, logAverageColor, null);
   }

   /**
    * Central dispatch. A null context or view only logs, and an empty URL does nothing. The
    * encoded default source goes to loadDefaultBackground and a local file to loadFromFile.
    * Anything else is loaded with Glide, blurred, cached and applied, with the view tag guarding
    * every asynchronous step. When logAverageColor is true the load is forced: the slot is
    * evicted, the cache and flag are bypassed, Glide skips its disk and memory caches, and
    * lastSyncTime becomes part of the tag.
    */
   public static void loadBitmap(Context context, String url, int index, View targetView, String memoryKey, boolean callerInitialLoad, boolean logAverageColor, IntConsumer colorConsumer) {
      if (context != null && targetView != null) {
         if (!TextUtils.isEmpty(url)) {
            if (!StringEncrypt.r(new int[]{24063, 58509, 12201, 30904, 47565, 59875, 5964, 24457, 38396, 62182, 13338, 32331, 51216, 35491, 22575, 1829, 52492, 34160, 836, 51051, 36534, 22905, 6806}, -1298964638).equals(url)) {
               String localPath = resolveLocalPath(url);
               if (localPath != null) {
                  loadFromFile(localPath, targetView, memoryKey, index, colorConsumer);
               } else {
                  if (logAverageColor) {
                     evict(memoryKey, index);
                  }

                  // Adding lastSyncTime to a forced request's tag makes an earlier forced load of
                  // the same URL stale once the sync time changes.
                  String viewKey = buildKey(memoryKey, index, url) + (logAverageColor ? StringEncrypt.r(new int[]{23992}, -1298964638) + AppSettings.lastSyncTime : StringEncrypt.r(new int[0], -1298964638));
                  tagView(targetView, viewKey);
                  // A slot already flagged light is never downloaded again on a normal load; the
                  // fallback drawable is shown instead.
                  if (!logAverageColor && Boolean.TRUE.equals(findFlag(index, memoryKey))) {
                     applyFallbackBackground(targetView, callerInitialLoad);
                  } else {
                     Bitmap cached = logAverageColor ? null : getCachedBitmap(index, memoryKey);
                     // A live cached bitmap is applied synchronously, with no fade, and its
                     // average colour is reported to the consumer.
                     if (cached != null && !cached.isRecycled()) {
                        if (checkViewTag(targetView, viewKey)) {
                           notifyColor(colorConsumer, averageColor(cached));
                           applyBackground(cached, targetView, false);
                        }
                     } else {
                        try {
                           RequestOptions options = (new RequestOptions().diskCacheStrategy(logAverageColor ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)).skipMemoryCache(logAverageColor).override(ConstEncrypt.a(840824644, -947632311), ConstEncrypt.a(-192066525, 18152974));
                           // A signature based on lastSyncTime makes Glide treat each sync as a
                           // different resource, so it cannot reuse an older result for this URL.
                           if (logAverageColor && AppSettings.lastSyncTime > ConstEncrypt.b(-2324496583110976859L, -5178385956791244680L)) {
                              options = options.signature(new ObjectKey(AppSettings.lastSyncTime));
                           }

                           Glide.with(context).asBitmap().load(url).apply(options).into(new CustomTarget<Bitmap>() {
                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                 if (resource.isRecycled()) {
                                    Logger2.log(StringEncrypt.r(new int[]{18573, 61890, 15080, 28150, 44185, 64677, 24454, 7270, 58788, 6362, 17611, 1964, 36223, 62883, 12765}, -840613869));
                                 } else {
                                    // The average colour is taken from the full downloaded bitmap
                                    // and posted as an interim solid background before the blur
                                    // finishes.
                                    int avgColor = BlurBackgroundCache.averageColor(resource);
                                    BlurBackgroundCache.getMainHandler().post(() -> {
                                       if (BlurBackgroundCache.checkViewTag(targetView, viewKey)) {
                                          targetView.setBackgroundColor(avgColor);
                                          BlurBackgroundCache.notifyColor(colorConsumer, avgColor);
                                       }

                                    });
                                    AsyncTaskRunner.executeBackground(() -> {
                                       // Checking the tag before blurring skips the costly blur
                                       // for a request the view has already replaced.
                                       if (BlurBackgroundCache.checkViewTag(targetView, viewKey)) {
                                          Bitmap blurred = BlurBackgroundCache.blurForDisplay(resource);
                                          if (blurred == null) {
                                             Logger2.log(StringEncrypt.r(new int[]{8942, 36193, 25517, 57534}, -840613869));
                                          } else {
                                             BlurBackgroundCache.getMainHandler().post(() -> {
                                                if (!BlurBackgroundCache.checkViewTag(targetView, viewKey)) {
                                                   BlurBackgroundCache.recycleQuietly(blurred);
                                                } else {
                                                   // The flag is read again at apply time because
                                                   // preloadMap may have marked this slot light while
                                                   // the blur was running; in that case the blurred
                                                   // bitmap is dropped and the fallback is shown.
                                                   if (Boolean.TRUE.equals(BlurBackgroundCache.getFlag(index, memoryKey))) {
                                                      BlurBackgroundCache.applyFallbackBackground(targetView, callerInitialLoad);
                                                      BlurBackgroundCache.recycleQuietly(blurred);
                                                   } else {
                                                      BlurBackgroundCache.storeBitmap(index, blurred, memoryKey);
                                                      BlurBackgroundCache.recordSource(memoryKey, url);
                                                      // callerInitialLoad decides whether the blurred
                                                      // background fades in or replaces the old one at
                                                      // once.
                                                      BlurBackgroundCache.applyBackground(blurred, targetView, callerInitialLoad);
                                                   }

                                                }
                                             });
                                          }
                                       }
                                    });
                                 }
                              }

                              public void onLoadCleared(Drawable placeholder) {
                                 Logger2.log(StringEncrypt.r(new int[]{18573, 61890, 15080, 28150, 44185, 64677, 20692, 50629, 2105, 35283, 46927}, -840613869));
                              }

                              public void onLoadFailed(Drawable errorDrawable) {
                                 Logger2.log(StringEncrypt.r(new int[]{18573, 61890, 15080, 28150, 44185, 64677, 20692, 50629, 55715, 27379}, -840613869));
                              }
                           });
                        } catch (Exception e) {
                           // Exceptions thrown while building or starting the request are only
                           // logged; the view keeps the background it had.
                           Logger2.log(StringEncrypt.r(new int[]{14266, 38965, 44804, 7840, 59054, 47033, 5914, 24524}, -1298964638) + e.getMessage());
                        }

                     }
                  }
               }
            } else {
               loadDefaultBackground(context, targetView, memoryKey, index, colorConsumer);
            }
         }
      } else {
         Logger2.log(StringEncrypt.r(new int[]{24055, 58512, 12201, 30891, 47597, 59887, 5956, 24493, 38326, 62194, 13331, 32340, 51251, 35514, 22582, 1827, 52481, 54995, 26178, 41706, 60298, 22840, 6857, 52461, 30238, 48552, 62142, 5060, 22227, 39363, 59725, 18718, 31884, 42440, 60534, 8744, 57407, 42636, 26821, 15298, 64373, 44399, 21787, 4990, 54173, 45175, 12346, 14474, 2594, 17602, 40404}, -1298964638));
      }

   }

   // Blurs a downscaled copy of the top half of the bitmap
   public static Bitmap blurBitmap(Bitmap original) {
      // Returns null for a null, recycled or zero-sized bitmap, or when the blur throws; the
      // original is never recycled here. Only the top half is used: a height of 1920 gives a
      // 960-row crop, and a height of 1 still gives one row through Math.max.
      if (original != null && !original.isRecycled()) {
         int width = original.getWidth();
         int height = original.getHeight();
         if (width > 0 && height > 0) {
            int targetHeight = Math.max(1, height / 2);
            Bitmap topHalf = Bitmap.createBitmap(original, 0, 0, width, targetHeight);
            int scale = Math.max(1, ConstEncrypt.a(2138517365, -1964073554));
            // Downsampling before the blur cuts its cost; each dimension is divided by the same
            // factor and kept at least 1 pixel.
            int targetWidth = Math.max(1, width / scale);
            int scaledHeight = Math.max(1, targetHeight / scale);
            Bitmap scaled;
            try {
               scaled = Bitmap.createScaledBitmap(topHalf, targetWidth, scaledHeight, true);
            } finally {
               // The cropped copy is released in finally, so it is freed even when scaling throws.
               if (!topHalf.isRecycled()) {
                  topHalf.recycle();
               }
            }

            try {
               // Radius is at least 1 and replaced by a fixed value above the upper bound
               int radius = 1;
               // The configured radius is rounded to a whole number; a value below 1 leaves the
               // radius at 1.
               int configuredRadius = Math.round(ConstEncrypt.c(-1847248128, 632588765));
               if (configuredRadius >= 1) {
                  radius = configuredRadius;
               }

               if (radius > ConstEncrypt.a(-186227496, 25155100)) {
                  radius = ConstEncrypt.a(-1189363782, 1283591550);
               }

               return Toolkit.INSTANCE.blur(scaled, radius);
            } catch (Throwable e) {
               Logger2.log(StringEncrypt.r(new int[]{24015, 58512, 12199, 30883, 47559, 59880, 5972, 24524, 65511, 36424, 27517, 8213, 51275, 35574}, -1298964638) + e.getMessage());
               return null;
            } finally {
               // The downscaled bitmap is an intermediate; the blur returns a separate bitmap, so
               // this one is freed on success and on failure alike.
               if (scaled != original && !scaled.isRecycled()) {
                  scaled.recycle();
               }
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   // Average colour of the opaque-enough pixels sampled from the top half
   public static int averageColor(Bitmap bitmap) {
      // Expects a non-null bitmap. It samples the top half on a grid whose step is the shorter
      // side divided by a fixed divisor, at least 1; for a 100x200 bitmap the sampled area is
      // 100x100. Pixels below an alpha threshold are skipped, and a fixed colour is returned when
      // none qualify or the width is not positive.
      int width = bitmap.getWidth();
      int height = Math.max(1, bitmap.getHeight() / 2);
      if (width <= 0) {
         return ConstEncrypt.a(288152749, 648640100);
      } else {
         int step = Math.max(1, Math.min(width, height) / ConstEncrypt.a(-107678673, 202196706));
         long sumRed = ConstEncrypt.b(-2500150646214793632L, -4984717331688139587L);
         long sumGreen = ConstEncrypt.b(4411239485729218573L, 6532692485540975312L);
         long sumBlue = ConstEncrypt.b(-1752551430731275546L, -9209095949204238277L);
         int count = 0;

         for(int y = 0; y < height; y = y + step) {
            for(int x = 0; x < width; x = x + step) {
               int pixel = bitmap.getPixel(x, y);
               if (Color.alpha(pixel) >= ConstEncrypt.a(-984991027, 819169280)) {
                  // Channel sums are kept in long so large sample counts cannot overflow.
                  sumRed = sumRed + (long)Color.red(pixel);
                  sumGreen = sumGreen + (long)Color.green(pixel);
                  sumBlue = sumBlue + (long)Color.blue(pixel);
                  ++count;
               }
            }
         }

         if (count == 0) {
            return ConstEncrypt.a(1767678679, 1591281694);
         } else {
            // Each channel is averaged by integer division before the fixed scaling and the cap,
            // so sums of 301 over 2 pixels give 150 before scaling.
            int avgRed = (int)Math.min(ConstEncrypt.b(-8904319974207453383L, -2021386234556140261L), sumRed / (long)count * ConstEncrypt.b(879007472092099175L, 7759081378241511556L) / ConstEncrypt.b(6545673970500748574L, 4416324858014496679L));
            int avgGreen = (int)Math.min(ConstEncrypt.b(1454877888382682296L, 8336115080517613210L), sumGreen / (long)count * ConstEncrypt.b(-147539129453467631L, -7319261759549924622L) / ConstEncrypt.b(-7766702856911711489L, -889400306358706106L));
            int avgBlue = (int)Math.min(ConstEncrypt.b(-5569816257794062103L, -3086339741891364149L), sumBlue / (long)count * ConstEncrypt.b(-7162944085028223733L, -358304954589251608L) / ConstEncrypt.b(-7540047800169346974L, -1097952806089164069L));
            return Color.argb(ConstEncrypt.a(1392464592, -1486430005), avgRed, avgGreen, avgBlue);
         }
      }
   }

   // Counts bright, low-saturation sample pixels and stops as soon as the result is decided
   public static boolean measureLightness(Bitmap bitmap) {
      // Returns false for a null, recycled or zero-sized bitmap. It reads one row at a time into a
      // reused buffer and samples every step-th row and column. sampledPixels counts those grid
      // points with ceiling division: a height of 10 with step 3 samples rows 0, 3, 6 and 9, which
      // is 4 rows.
      if (bitmap != null && !bitmap.isRecycled()) {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         if (width > 0 && height > 0) {
            int step = Math.max(1, ConstEncrypt.a(1205386127, -1304360616));
            int[] row = new int[width];
            int sampledPixels = ((height + step - 1) / step) * ((width + step - 1) / step);
            // The threshold is rounded up, so a fractional requirement still needs a whole
            // additional light pixel.
            int blurBackgroundCache_THRESHOLD = (int)Math.ceil((double)((float)sampledPixels * ConstEncrypt.c(553426431, -366661854)));
            int lightPixels = 0;
            int processedPixels = 0;

            for(int y = 0; y < height; y = y + step) {
               bitmap.getPixels(row, 0, width, 0, y, width, 1);

               for(int x = 0; x < width; x = x + step) {
                  int color = row[x];
                  int red = color >>> ConstEncrypt.a(-1820322887, 1712955764) & ConstEncrypt.a(1495481836, -1397059634);
                  int green = ConstEncrypt.a(237534766, -72233972) & (color >>> ConstEncrypt.a(1796708632, -1634849843));
                  int blue = color & ConstEncrypt.a(-962315180, 859672182);
                  // A pixel counts as light when its weighted brightness reaches a minimum and the
                  // spread between its largest and smallest channel, used as saturation, stays
                  // within a limit.
                  int brightness = (ConstEncrypt.a(354267481, -528219473) * red + green * ConstEncrypt.a(-1382704630, 1477192348) + ConstEncrypt.a(-1735939262, 1830689261) * blue) / ConstEncrypt.a(-647268951, 754107548);
                  int maxChannel = Math.max(red, Math.max(green, blue));
                  int saturation = maxChannel - Math.min(red, Math.min(green, blue));
                  if (brightness >= ConstEncrypt.a(-1824803670, 1721894545) && saturation <= ConstEncrypt.a(-725394882, 559606009)) {
                     ++lightPixels;
                  }

                  ++processedPixels;
                  // The loop stops early in both directions: true once enough light pixels are
                  // found, and false once even counting every remaining sample as light could not
                  // reach the threshold.
                  if (lightPixels >= blurBackgroundCache_THRESHOLD) {
                     return true;
                  }

                  int remainingPixels = sampledPixels - processedPixels;
                  if (lightPixels + remainingPixels < blurBackgroundCache_THRESHOLD) {
                     return false;
                  }
               }
            }

            if (processedPixels == 0) {
               return false;
            } else {
               return (float)lightPixels / (float)processedPixels >= ConstEncrypt.c(-19925679, 873875340);
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   /**
    * Warms the cache for several slots of one group. It skips empty URLs, slots flagged light and
    * slots with a live bitmap. Each remaining URL is downloaded with Glide and blurred off the
    * main thread, and its lightness flag is stored. On the main thread a light result is recycled
    * and any other is cached, so a later loadBitmap for a light slot shows the fallback.
    */
   public static void preloadMap(Context context, Map<Integer, String> urlMap, String memoryKey) {
      if (context != null && urlMap != null && !urlMap.isEmpty()) {
         Iterator iterator = urlMap.entrySet().iterator();

         // The outer loop runs once: the inner loop consumes the whole iterator, and the return
         // follows.
         while(true) {
            while(iterator.hasNext()) {
               Map.Entry<Integer, String> entry = (Map.Entry<Integer, String>)iterator.next();
               int index = entry.getKey();
               String url = entry.getValue();
               if (!TextUtils.isEmpty(url)) {
                  Boolean flag = findFlag(index, memoryKey);
                  if (!Boolean.TRUE.equals(flag)) {
                     Bitmap cached = getCachedBitmap(index, memoryKey);
                     if (cached == null || cached.isRecycled()) {
                        try {
                           ((RequestBuilder)((RequestBuilder)Glide.with(context).asBitmap().load(url).diskCacheStrategy(DiskCacheStrategy.ALL)).override(ConstEncrypt.a(1900356312, -2065919275), ConstEncrypt.a(505240534, -343610885))).into(new CustomTarget<Bitmap>() {
                              public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                 if (!resource.isRecycled()) {
                                    AsyncTaskRunner.executeBackground(() -> {
                                       Bitmap blurred = blurForDisplay(resource);
                                       if (blurred != null) {
                                          Boolean existed = getFlag(index, memoryKey);
                                          // A flag stored earlier for this slot is reused instead
                                          // of measuring again, and a new flag is written only
                                          // when none existed.
                                          boolean isLight = existed != null ? existed : isLightBackground(blurred);
                                          if (existed == null) {
                                             storeFlag(index, memoryKey, isLight);
                                          }

                                          getMainHandler().post(() -> {
                                             // Light results are never cached; the stored flag
                                             // alone steers later loads to the fallback drawable.
                                             if (isLight) {
                                                recycleQuietly(blurred);
                                             } else {
                                                storeBitmap(index, blurred, memoryKey);
                                             }

                                          });
                                       }

                                    });
                                 }
                              }

                              // Nothing in this target holds the bitmap after it is blurred, so
                              // clearing needs no cleanup.
                              public void onLoadCleared(Drawable placeholder) {
                              }
                           });
                        } catch (Exception ignored) {
                        }
                     }
                  }
               }
            }

            return;
         }
      }
   }
}
