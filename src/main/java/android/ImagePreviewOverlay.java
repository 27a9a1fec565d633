/*
 * Shows a full-screen preview of the image in a source ImageView, keeping all state in static
 * fields so that only one overlay is held at a time. openImage builds or reuses a FrameLayout that
 * holds a blur layer and an ImageView, attaches it to a root view of the activity, and places the
 * image over the source view's window bounds. It then animates the image to full size once both
 * the root's measured size and an image are available. While the overlay is open, a touch listener
 * feeds pinch, double-tap, drag and single-tap gestures into the shared zoomScale, translateX and
 * translateY fields, and applyTransform copies them onto the image view. Closing plays the opening
 * transform in reverse and then calls dismiss, and an Application lifecycle callback releases the
 * overlay when the tracked activity is destroyed.
 */
package android;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.lang.ref.WeakReference;

/**
 * Holds only static members, so every caller shares one overlay and one set of zoom values.
 */
public abstract class ImagePreviewOverlay {
    /**
     * Set true at the start of openImage and animateClose, and false when the open animation ends,
     * on dismiss, on release and on setup failure.
     */
    public static boolean active = false;

    /**
     * The overlay views are built by openImage and set to null by dismiss, releaseOverlay and the
     * failure paths, so code that uses them checks them first.
     */
    public static FrameLayout overlayContainer;
    public static ImageView imageView;
    public static View blurView;
    /**
     * Set true by openImage and false by animateClose, releaseOverlay and the Glide failure path;
     * the back handler reads it.
     */
    public static boolean shown = false;
    /**
     * Window position and size of the source view, captured on each open, used both for the start
     * of the open animation and for the end of the close animation.
     */
    public static float origin_x;
    public static float origin_y;
    public static float origin_width;
    public static float origin_height;
    public static OnBackPressedCallback backPressDelegate;
    public static ScaleGestureDetector scaleDetector;
    public static GestureDetector gestureDetector;

    /**
     * Zoom state written by the gesture listeners, with 1 as the unzoomed scale and 0 as the
     * centred offset; applyTransform copies it onto imageView.
     */
    public static float zoomScale = 1f;
    public static float translateX = 0f;
    public static float translateY = 0f;
    public static boolean isZoomed = false;

    /**
     * Created once and reused by registerLifecycle, which sets lifecycleCallbacksRegistered so
     * that the callbacks are added to the Application only once until unregisterLifecycle clears
     * the flag.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Weak so that the static field does not keep a destroyed activity alive; registerLifecycle
     * replaces it on every call and unregisterLifecycle clears it.
     */
    public static WeakReference<Activity> activityRef;
    public static boolean lifecycleCallbacksRegistered = false;

    /**
     * Builds new detectors on each call, replacing the previous ones; openImage calls it only when
     * it creates a new container, and the container's touch listener forwards every event to both
     * detectors.
     */
    public static void setupGestures(Activity activity) {
        // Pinch handling multiplies zoomScale by each step's factor and applies it at once without
        // clamping the translation; onScaleEnd then clamps the translation to the new scale.
        scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // native check: a non-zero code goes to its handler and the call stops
                int check = JniBridge.x1(1022229579);
                if (check != 0) {
                    if (check == 1) {
                        GuardCodeOne.handle();
                    } else if (check == 2) {
                        GuardCodeTwo.handle();
                    } else if (check == 3) {
                        GuardCodeThree.handle();
                    } else {
                        GuardCodeOther.handle();
                    }
                    return false;
                }
                // isZoomed is set as soon as a pinch begins, so later drags can pan the image even
                // if the scale never leaves 1.
                if (JniBridge.ji(isActive() ? 1 : 0, -818856174, 224733990, 936224489) == 0
                        && JniBridge.jo(imageView, -1112927022, 1638041730, 697380493) != null) {
                    isZoomed = true;
                    return true;
                }
                return false;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (JniBridge.ji(isActive() ? 1 : 0, 1805863373, -2023072862, 424714418) != 0
                        || JniBridge.jo(imageView, -1097101541, 1739734093, 749732235) == null) return false;
                float factor = detector.getScaleFactor();
                // The scale is relative to the previous onScale call, so the product accumulates.
                // For example, 1.5 followed by a factor of 1.2 gives 1.8.
                float newScale = zoomScale * factor;
                // A step that would go outside the two ConstEncrypt.decryptFloat bounds is dropped
                // whole, not clamped, so zoomScale keeps its last value inside the range.
                if (newScale >= ConstEncrypt.decryptFloat(-662616305, 303625682)
                        && newScale <= ConstEncrypt.decryptFloat(1124434893, -153341680)) {
                    zoomScale = newScale;
                    refreshTransform();
                    return true;
                }
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                onGestureEnd();
            }
        });

        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between resetZoom, which animates back to scale 1, and a
                // fixed 2x zoom applied immediately around the centre pivot.
                if (JniBridge.ji(isActive() ? 1 : 0, -1421258537, 369705191, 1222222573) != 0
                        || JniBridge.jo(imageView, 10484109, -442558430, 278483826) == null) return false;
                if (JniBridge.ji(isZoomed ? 1 : 0, -1123145469, -209699829, -1156077611) != 0) {
                    resetZoom();
                } else {
                    // The translation is kept as it is, so a 2x zoom after earlier panning keeps
                    // that offset until the next clamp or reset.
                    zoomScale = 2f;
                    isZoomed = true;
                    refreshTransform();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distX, float distY) {
                int check = JniBridge.x2(-36229957);
                if (check != 0) {
                    if (check == 1) {
                        GuardCodeOne.handle();
                    } else if (check == 2) {
                        GuardCodeTwo.handle();
                    } else if (check == 3) {
                        GuardCodeThree.handle();
                    } else {
                        GuardCodeOther.handle();
                    }
                    return false;
                }
                if (JniBridge.ji(isActive() ? 1 : 0, 345942731, -1325782598, 1375547820) != 0
                        || JniBridge.jo(imageView, 1819520499, -482308106, 2057998552) == null
                        || JniBridge.ji(isZoomed ? 1 : 0, -552720523, -1492218329, -1919345777) == 0) return false;
                // GestureDetector reports the distance as previous minus current position, so
                // subtracting it moves the image with the finger. A drag 30 px to the right gives
                // distX = -30, so translateX grows by 30.
                translateX -= distX;
                translateY -= distY;
                refreshTransform();
                // The transform is applied once raw and then again after onGestureEnd clamps the
                // offset, so the image never stays past the edge bounds for longer than one event.
                onGestureEnd();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Reads the weak reference without holding it, so a tap after the activity has
                // been collected finds ctx null.
                Activity ctx = JniBridge.jo(activityRef, -38055103, -2010374154, -2146501014) != null
                        ? activityRef.get() : null;
                // A single tap closes the overlay only on the branch chosen by the isZoomed check;
                // in the other case the tap is not consumed.
                if (JniBridge.ji(isZoomed ? 1 : 0, 1911379372, 400876741, -1819278412) == 0
                        && JniBridge.jo(ctx, 1408893408, -397441884, 1311520665) != null) {
                    animateClose(ctx);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Records the activity in activityRef on every call but registers the Application callbacks
     * only once; openImage calls it on each open.
     */
    public static void registerLifecycle(Activity activity) {
        int check = JniBridge.x(-1242856793);
        if (check != 0) {
            if (check == 1) {
                GuardCodeOne.handle();
            } else if (check == 2) {
                GuardCodeTwo.handle();
            } else if (check == 3) {
                GuardCodeThree.handle();
            } else {
                GuardCodeOther.handle();
            }
            return;
        }
        if (JniBridge.jo(activity, 1249786513, -39597770, 1111769466) == null) return;
        activityRef = new WeakReference<>(activity);
        // Returns after updating activityRef, so an already-registered callback starts tracking
        // the newest activity passed in.
        if (JniBridge.ji(lifecycleCallbacksRegistered ? 1 : 0, 1574616308, 2001647751, -552749394) != 0) return;
        Application app = activity.getApplication();
        // The callback object survives unregisterLifecycle, so a later registration adds the same
        // instance again.
        if (JniBridge.jo(lifecycleCallbacks, 502138338, 1750941581, -2144696142) == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                // Tears down the overlay when the destroyed activity matches the tracked one (the
                // JniBridge.jac test) or the reference is gone. releaseOverlay runs first, while
                // the views still exist, and releaseForActivity then removes these callbacks from
                // the Application.
                @Override
                public void onActivityDestroyed(Activity a) {
                    Activity ref = JniBridge.jo(activityRef, 1575553764, -1225285837, 512173834) != null
                            ? activityRef.get() : null;
                    if (JniBridge.jac(a, ref, 456181268, 948807048, -702230207)
                            || JniBridge.jo(ref, -1512246079, -1407439426, -61248606) == null) {
                        releaseOverlay();
                        releaseForActivity(a);
                    }
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                // The remaining callbacks only run a code check and its handlers; none of them
                // changes the overlay state.
                @Override
                public void onActivityResumed(Activity a) {
                    int check = JniBridge.x(179850372);
                    if (check != 0) {
                        if (check == 1) {
                            GuardCodeOne.handle();
                        } else if (check == 2) {
                            GuardCodeTwo.handle();
                        } else if (check == 3) {
                            GuardCodeThree.handle();
                        } else {
                            GuardCodeOther.handle();
                        }
                    }
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                    int check = JniBridge.x2(-907901946);
                    if (check != 0) {
                        if (check == 1) {
                            GuardCodeOne.handle();
                        } else if (check == 2) {
                            GuardCodeTwo.handle();
                        } else if (check == 3) {
                            GuardCodeThree.handle();
                        } else {
                            GuardCodeOther.handle();
                        }
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                    int check = JniBridge.x(-1795201825);
                    if (check != 0) {
                        if (check == 1) {
                            GuardCodeOne.handle();
                        } else if (check == 2) {
                            GuardCodeTwo.handle();
                        } else if (check == 3) {
                            GuardCodeThree.handle();
                        } else {
                            GuardCodeOther.handle();
                        }
                    }
                }

                @Override
                public void onActivityStarted(Activity a) {
                    int check = JniBridge.x(-74263106);
                    if (check != 0) {
                        if (check == 1) {
                            GuardCodeOne.handle();
                        } else if (check == 2) {
                            GuardCodeTwo.handle();
                        } else if (check == 3) {
                            GuardCodeThree.handle();
                        } else {
                            GuardCodeOther.handle();
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity a) {
                    int check = JniBridge.x(-1803283155);
                    if (check != 0) {
                        if (check == 1) {
                            GuardCodeOne.handle();
                        } else if (check == 2) {
                            GuardCodeTwo.handle();
                        } else if (check == 3) {
                            GuardCodeThree.handle();
                        } else {
                            GuardCodeOther.handle();
                        }
                    }
                }
            };
        }
        // Registered on the Application, so the callbacks see every activity in the process;
        // onActivityDestroyed filters on the tracked one.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacksRegistered = true;
    }

    /**
     * Removes the callbacks through the given activity's Application and always clears the flag
     * and activityRef in finally, even if unregistering throws, so a later registerLifecycle
     * registers again.
     */
    public static void unregisterLifecycle(Activity activity) {
        int check = JniBridge.x2(1818482557);
        if (check != 0) {
            if (check == 1) {
                GuardCodeOne.handle();
            } else if (check == 2) {
                GuardCodeTwo.handle();
            } else if (check == 3) {
                GuardCodeThree.handle();
            } else {
                GuardCodeOther.handle();
            }
            return;
        }
        if (JniBridge.ji(lifecycleCallbacksRegistered ? 1 : 0, 179639034, 1704151606, -1698698735) == 0
                || JniBridge.jo(activity, -1405460428, 1896621092, 682620621) == null
                || JniBridge.jo(lifecycleCallbacks, -2040261656, -1621146052, -324868343) == null) return;
        try {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception ignored) {
        } finally {
            lifecycleCallbacksRegistered = false;
            activityRef = null;
        }
    }

    /**
     * Used by the destroy callback; it only drops the lifecycle registration and leaves the views
     * to releaseOverlay.
     */
    public static void releaseForActivity(Activity activity) {
        unregisterLifecycle(activity);
    }

    /**
     * Opens the preview for sourceImageView. It returns early from the gate on active, activity
     * and sourceImageView, so a call made while an open or close animation is running does
     * nothing.
     */
    public static void openImage(Activity activity, ImageView sourceImageView, String imageUrl) {
        if (JniBridge.ji(active ? 1 : 0, 857510452, 155865159, -808488786) != 0
                || JniBridge.jo(activity, 1731586, -1604984062, 1440103901) == null
                || JniBridge.jo(sourceImageView, -283953374, 922165904, 746432367) == null) return;
        // Registration happens before any view work, so the lifecycle callbacks are in place even
        // if a later step returns early.
        registerLifecycle(activity);

        // Detaches a container still attached from an earlier open so it can be added again below;
        // a failure here is ignored because the same removal is repeated before root.addView.
        if (JniBridge.jo(overlayContainer, -410677500, 1302474122, 1606291539) != null
                && JniBridge.jo(overlayContainer.getParent(), -1813606697, -1563865975, -994676605) != null) {
            try {
                ((ViewGroup) overlayContainer.getParent()).removeView(overlayContainer);
            } catch (Exception ignored) {
            }
        }

        // Both flags are raised before the views exist, so gesture and back handlers that gate on
        // them see an open overlay from here on.
        active = true;
        shown = true;
        // Window flags and mask both come from ConstEncrypt.decryptInt, and nothing in this class
        // clears them again.
        activity.getWindow().setFlags(
                ConstEncrypt.decryptInt(-1738350777, 1828416922),
                ConstEncrypt.decryptInt(244049277, -99461216));

        // The container and its children are built only when none is held; after dismiss or
        // release they are null, so the next open builds fresh views and detectors.
        if (JniBridge.jo(overlayContainer, -801330149, 1559705824, 2035426854) == null) {
            overlayContainer = new FrameLayout(activity);
            overlayContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Inflating with the container as parent but attachToRoot false keeps the layout's own
            // params, which addView then replaces with match-parent.
            View blurRoot = LayoutInflater.from(activity).inflate(com.video.R.layout.blur_background, overlayContainer, false);
            blurView = blurRoot.findViewById(com.video.R.id.blur_view);
            blurView.setVisibility(View.VISIBLE);
            blurView.setAlpha(0f);
            // A hardware layer lets the alpha fade of the blur run without redrawing its content
            // each frame.
            blurView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            overlayContainer.addView(blurRoot, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // FIT_CENTER with a match-parent view makes the image fill the container at scale 1,
            // which is the end state that animateIn targets.
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            overlayContainer.addView(imageView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            setupGestures(activity);

            // Every touch goes to both detectors, and returning true consumes all touches so that
            // views under the overlay receive none while it is attached.
            overlayContainer.setOnTouchListener((v, event) -> {
                if (JniBridge.jo(scaleDetector, -1836273827, -1281312808, -726291880) != null) {
                    scaleDetector.onTouchEvent(event);
                }
                if (JniBridge.jo(gestureDetector, -1282068442, 1540127675, 499185984) != null) {
                    gestureDetector.onTouchEvent(event);
                }
                return true;
            });

            // Focusable in touch mode lets the requestFocus call at the end of animateIn take
            // focus.
            overlayContainer.setFocusableInTouchMode(true);
            if (JniBridge.ji(JniBridge.i(activity, ComponentActivity.class) ? 1 : 0,
                    -1751415292, 1711940894, 67637703) != 0) {
                ComponentActivity ca = (ComponentActivity) activity;
                // The callback is added only for a ComponentActivity, with the activity as
                // lifecycle owner, so the dispatcher drops it when that activity is destroyed;
                // other activities get no back handling here.
                backPressDelegate = new BackPressDelegate(activity);
                ca.getOnBackPressedDispatcher().addCallback(ca, backPressDelegate);
            }
        }

        // getLocationInWindow gives window coordinates; the open and close transforms treat them
        // as offsets inside the root and container views.
        int[] loc = new int[2];
        sourceImageView.getLocationInWindow(loc);
        origin_x = loc[0];
        origin_y = loc[1];
        origin_width = sourceImageView.getWidth();
        origin_height = sourceImageView.getHeight();

        // The root view id comes from ConstEncrypt.decryptInt and is cast to ViewGroup, so it must
        // name a ViewGroup that exists in this activity's layout.
        ViewGroup root = activity.findViewById(ConstEncrypt.decryptInt(-1236219254, 1120630869));

        if (JniBridge.jo(overlayContainer.getParent(), -1554465127, 377684417, 1078070661) != null) {
            ((ViewGroup) overlayContainer.getParent()).removeView(overlayContainer);
        }

        // Kept invisible until animateIn, so the image is not drawn at full size before the
        // shrunken start transform is applied.
        imageView.setVisibility(View.INVISIBLE);
        root.addView(overlayContainer);

        // lấy drawable từ imageView
        Drawable thumbnailDrawable = sourceImageView.getDrawable();
        // A thumbnail is usable only with a ConstantState, because the copy below is built from
        // it.
        boolean hasThumbnail = JniBridge.jo(thumbnailDrawable, 1706077822, -1509634637, 908972304) != null
                && JniBridge.jo(thumbnailDrawable.getConstantState(), -1167236750, 1743301506, 672954413) != null;

        if (JniBridge.ji(hasThumbnail ? 1 : 0, 374850824, -1986868143, 1784462212) != 0) {
            try {
                // newDrawable shares state with the source drawable, and mutate gives the copy its
                // own state, so alpha or bounds changes in the overlay do not affect the source
                // view.
                Drawable copy = thumbnailDrawable.getConstantState().newDrawable().mutate();
                imageView.setImageDrawable(copy);
            } catch (Exception ignored) {
            }
        }

        // One-element arrays let the lambdas below change flags they capture as final. animateIn
        // runs from whichever of the layout post or the Glide callback finishes second; with a
        // thumbnail imageSet starts true, so the post alone starts it.
        final boolean[] measured = {false};
        final boolean[] imageSet = {hasThumbnail};

        Runnable maybeAnimate = () -> {
            if (JniBridge.ji(measured[0] ? 1 : 0, -199697379, -1655625539, -1664072067) != 0
                    && JniBridge.ji(imageSet[0] ? 1 : 0, -383305516, -2112242126, -1633209285) != 0) {
                animateIn(root);
            }
        };

        // Posted so that it runs after the root has been laid out with the new container, when
        // getWidth and getHeight give real sizes.
        root.post(() -> {
            int w = root.getWidth();
            int h = root.getHeight();
            // With no size the overlay cannot be placed, so it is torn down and the open ends
            // without animating.
            if (w <= 0 || h <= 0) {
                active = false;
                // Marks the image as set so that a later Glide success cannot start animateIn,
                // since measured stays false.
                imageSet[0] = true;
                if (JniBridge.jo(overlayContainer, -349353238, 2083655655, 1653012432) != null) {
                    ViewParent parent = overlayContainer.getParent();
                    if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0,
                            637894206, -827132160, 489569251) != 0) {
                        DialogViews.removeViewSafely((ViewGroup) parent, overlayContainer);
                    }
                }
                overlayContainer = null;
                imageView = null;
                blurView = null;
                if (backPressDelegate != null) {
                    backPressDelegate.remove();
                    backPressDelegate = null;
                }
                return;
            }
            // Shrinks the full-size view around its centre pivot to the source box. For example, a
            // 300x200 source at (100, 400) in a 1080x1920 root gives scale 0.278 x 0.104 and
            // translation (100 - 390, 400 - 860) = (-290, -460), which puts the box's top-left at
            // (100, 400).
            float initScaleX = origin_width / w;
            float initScaleY = origin_height / h;
            float initTranslateX = origin_x - (w - origin_width) / 2f;
            float initTranslateY = origin_y - (h - origin_height) / 2f;
            imageView.setPivotX(w / 2f);
            imageView.setPivotY(h / 2f);
            imageView.setScaleX(initScaleX);
            imageView.setScaleY(initScaleY);
            imageView.setTranslationX(initTranslateX);
            imageView.setTranslationY(initTranslateY);
            // The image starts fully transparent as well as shrunk, so it fades in while it grows.
            imageView.setAlpha(0f);
            if (JniBridge.jo(blurView, 1552217247, 1516323780, -209975930) != null) blurView.setAlpha(0f);
            imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Setting measured before calling maybeAnimate lets this call start the animation if
            // the image is already set, and otherwise leaves it to the Glide callback.
            measured[0] = true;
            maybeAnimate.run();
        });

        // The URL is loaded only when no thumbnail could be copied; with a thumbnail the copied
        // drawable is the only image shown.
        if (JniBridge.ji(hasThumbnail ? 1 : 0, -716493599, -1912395199, -1361988483) == 0) {
            // Decodes at the size from ImageSizes.compute instead of the view's size;
            // DiskCacheStrategy.ALL caches both the source data and the resized result.
            int[] size = ImageSizes.compute(activity, 1f, 1f);
            Glide.with(activity.getApplicationContext())
                    .load(imageUrl)
                    .override(size[0], size[1])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        // Returning false lets Glide still put the drawable into imageView; the
                        // listener only marks the image as ready and starts the animation on the
                        // UI thread, since listener calls may come off the main thread.
                        @Override
                        public boolean onResourceReady(Drawable d, Object m, Target<Drawable> t, DataSource ds, boolean f) {
                            imageSet[0] = true;
                            activity.runOnUiThread(maybeAnimate);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object m, Target<Drawable> t, boolean f) {
                            if (JniBridge.jo(overlayContainer, -536209087, -810441968, -635303796) != null) {
                                ViewParent parent = overlayContainer.getParent();
                                if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0,
                                        -1608920331, -1511724388, -261846348) != 0) {
                                    ViewGroup parentGroup = (ViewGroup) parent;
                                    activity.runOnUiThread(() -> {
                                        active = false;
                                        DialogViews.removeViewSafely(parentGroup, overlayContainer);
                                        overlayContainer = null;
                                        imageView = null;
                                        blurView = null;
                                        shown = false;
                                        if (backPressDelegate != null) {
                                            backPressDelegate.remove();
                                            backPressDelegate = null;
                                        }
                                    });
                                }
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    /**
     * Plays the open animation from the transform set in openImage to full size. It needs a
     * laid-out root and existing views, and otherwise returns with the image still invisible.
     */
    public static void animateIn(ViewGroup root) {
        if (JniBridge.jo(overlayContainer, -784647835, 953767015, 477880287) == null
                || JniBridge.jo(imageView, 185245295, -1702902122, 1693248036) == null) return;
        int w = root.getWidth();
        int h = root.getHeight();
        if (w <= 0 || h <= 0) return;
        // Shown only now, after the shrunken start transform has been applied in the earlier post.
        imageView.setVisibility(View.VISIBLE);
        imageView.setPivotX(w / 2f);
        imageView.setPivotY(h / 2f);
        if (JniBridge.jo(blurView, -1555424296, 1767385080, 1066110717) != null) {
            blurView.setAlpha(0f);
            // The blur fades from 0 to 1 while the image grows, with duration and deceleration
            // factor from ConstEncrypt.
            blurView.animate()
                    .alpha(1f)
                    .setDuration(ConstEncrypt.decryptLong(-876637004100815116L, -7761223268408621779L))
                    .setInterpolator(new DecelerateInterpolator(ConstEncrypt.decryptFloat(188395188, -1098703767)))
                    .start();
        }
        // postOnAnimation delays the animation to the next frame so the start transform is drawn
        // once before it animates.
        imageView.postOnAnimation(() ->
                imageView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationX(0f)
                        .translationY(0f)
                        .alpha(1f)
                        .setDuration(ConstEncrypt.decryptLong(4341350213618844883L, 6602423015601403658L))
                        .setInterpolator(new DecelerateInterpolator(ConstEncrypt.decryptFloat(1336237034, -98768585)))
                        .withEndAction(() -> {
                            if (JniBridge.jo(imageView, 1776494043, -1645310050, 26482840) != null) {
                                imageView.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                            // Zoom state is reset when the image reaches full size, matching the
                            // identity transform just animated, and clearing active here lets
                            // later gestures and the close path pass their gates.
                            zoomScale = 1f;
                            translateX = 0f;
                            translateY = 0f;
                            isZoomed = false;
                            active = false;
                            if (JniBridge.jo(overlayContainer, 838147222, -1290909157, 2002969680) != null) {
                                overlayContainer.requestFocus();
                            }
                        })
                        .start()
        );
    }

    /**
     * Final teardown: it cancels the Glide load into the image view, detaches the container and
     * clears the view fields, active and the back callback. It leaves shown and the zoom fields
     * unchanged.
     */
    public static void dismiss(Activity activity) {
        int check = JniBridge.x1(-2132788445);
        if (check != 0) {
            if (check == 1) {
                GuardCodeOne.handle();
            } else if (check == 2) {
                GuardCodeTwo.handle();
            } else if (check == 3) {
                GuardCodeThree.handle();
            } else {
                GuardCodeOther.handle();
            }
            return;
        }
        // the cleanup below runs on every exit path; errors are rethrown after it
        try {
            // Clearing through the application context cancels any load still running into
            // imageView, so a late result cannot arrive for detached views.
            if (JniBridge.jo(imageView, -603387702, 512717832, 924831263) != null) {
                Glide.with(activity.getApplicationContext()).clear(imageView);
            }
            if (JniBridge.jo(overlayContainer, 941692494, -611426395, 372702006) != null) {
                ViewParent parent = overlayContainer.getParent();
                if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0,
                        -1792039991, 1777842045, 155297385) != 0) {
                    DialogViews.removeViewSafely((ViewGroup) parent, overlayContainer);
                }
            }
        } catch (Exception ignored) {
            if (JniBridge.jo(backPressDelegate, -823998717, 1818752480, 1461485630) != null) {
                backPressDelegate.remove();
                backPressDelegate = null;
            }
            overlayContainer = null;
            imageView = null;
            blurView = null;
            active = false;
            return;
        } catch (Throwable t) {
            if (JniBridge.jo(backPressDelegate, -1622646294, -1795981649, -31281768) != null) {
                backPressDelegate.remove();
                backPressDelegate = null;
            }
            overlayContainer = null;
            imageView = null;
            blurView = null;
            active = false;
            throw t;
        }
        if (JniBridge.jo(backPressDelegate, -1065314229, -321119903, -641387529) != null) {
            backPressDelegate.remove();
            backPressDelegate = null;
        }
        overlayContainer = null;
        imageView = null;
        blurView = null;
        active = false;
    }

    /**
     * Plays the open animation in reverse and calls dismiss when it ends. It does nothing while
     * the gate on active fails or while the container is missing or detached.
     */
    public static void animateClose(Activity activity) {
        if (JniBridge.ji(active ? 1 : 0, 1155818854, -1836453599, 603203226) != 0
                || JniBridge.jo(overlayContainer, 1717722193, -103808457, 1781263547) == null
                || JniBridge.jo(activity, 668239019, -79049611, 688192003) == null
                || JniBridge.jo(overlayContainer.getParent(), 618324624, 705082774, -79305253) == null) return;
        // Raising active blocks a second close, and the gesture handlers that gate on it, while
        // the shrink animation runs; dismiss clears it at the end.
        active = true;
        // Cleared before the animation, so back presses during the close see the overlay as no
        // longer shown.
        shown = false;

        // lấy kích thước thật của container
        int containerW = overlayContainer.getWidth();
        int containerH = overlayContainer.getHeight();

        // fallback nếu container chưa có kích thước
        if (containerW <= 0 || containerH <= 0) {
            containerW = overlayContainer.getContext().getResources().getDisplayMetrics().widthPixels;
            containerH = overlayContainer.getContext().getResources().getDisplayMetrics().heightPixels;
        }

        // scale = kích thước box gốc / kích thước container
        float scaleX = origin_width / containerW;
        float scaleY = origin_height / containerH;

        // translation chính xác trong cùng 1 coordinate space
        float capturedTranslateX = origin_x - (containerW - origin_width) / 2f;
        float capturedTranslateY = origin_y - (containerH - origin_height) / 2f;

        // đảm bảo pivot = tâm container
        imageView.setPivotX(containerW / 2f);
        imageView.setPivotY(containerH / 2f);
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // The blur fades out alongside the image with the same accelerate curve, with its duration
        // taken from ConstEncrypt.
        if (JniBridge.jo(blurView, -1055894417, 2134794973, 1270318191) != null) {
            blurView.animate()
                    .alpha(0f)
                    .setDuration(ConstEncrypt.decryptLong(-7803437653309931608L, -852437034821481359L))
                    .setInterpolator(new AccelerateInterpolator(2.0f))
                    .start();
        }

        // The target is the same source-box transform used to open, so the image shrinks back onto
        // the source view; scaleX, scaleY and the translations are captured in final locals
        // because the lambda runs a frame later.
        imageView.postOnAnimation(() ->
                imageView.animate()
                        .scaleX(scaleX)
                        .scaleY(scaleY)
                        .translationX(capturedTranslateX)
                        .translationY(capturedTranslateY)
                        .alpha(0f)
                        .setDuration(ConstEncrypt.decryptLong(-6522936232491331983L, -4402559136398705240L))
                        .setInterpolator(new AccelerateInterpolator(2.0f))
                        .withEndAction(() -> dismiss(activity))
                        .start()
        );
    }

    /**
     * Entry point for double tap; it animates back instead of jumping straight to scale 1.
     */
    public static void resetZoom() {
        animateReset();
    }

    /**
     * Animates from the current zoom back to scale 1 with no offset and then resets the fields.
     * The gate on active keeps it from running during an open or close animation.
     */
    public static void animateReset() {
        if (JniBridge.ji(active ? 1 : 0, 860515184, 603304554, -450466873) != 0
                || JniBridge.jo(imageView, 460225338, -1726100500, 2011824651) == null) return;
        // nâng layer len hardware vì sắp animate

        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The fields are changed only in the end action, so until it runs zoomScale still holds
        // the old value; gestures during the reset start from it and may conflict with the
        // animation.
        imageView.postOnAnimation(() ->
                imageView.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                        .setDuration(ConstEncrypt.decryptLong(3605413842393353758L, 6167142086039076295L))
                        .setInterpolator(new DecelerateInterpolator(
                                ConstEncrypt.decryptFloat(438334713, -1348876764)))
                        .withEndAction(() -> {
                            int check = JniBridge.x1(1272285842);
                            if (check != 0) {
                                if (check == 1) {
                                    GuardCodeOne.handle();
                                } else if (check == 2) {
                                    GuardCodeTwo.handle();
                                } else if (check == 3) {
                                    GuardCodeThree.handle();
                                } else {
                                    GuardCodeOther.handle();
                                }
                                return;
                            }
                            if (JniBridge.jo(imageView, -1720002188, -1178002147, -718637388) != null) {
                                imageView.setLayerType(View.LAYER_TYPE_NONE, null);
                            }
                            // Matches the fields to the identity transform just animated, so the
                            // next pinch multiplies from 1.
                            zoomScale = 1f;
                            translateY = 0f;
                            translateX = 0f;
                            isZoomed = false;
                        })
                        .start()
        );
    }

    /**
     * Runs after each pinch and drag so the image cannot be left panned past its edges.
     */
    public static void onGestureEnd() {
        clampTranslation();
    }

    /**
     * Limits the offset to half of the extra size of the scaled image over the container on each
     * axis. When the scaled image is no larger than the container, the limit is 0 and the image
     * stays centred.
     */
    public static void clampTranslation() {
        if (JniBridge.jo(imageView, -863325016, -986701195, -64805888) == null
                || JniBridge.jo(overlayContainer, 396590439, 1248142040, -1470108318) == null) return;

        float scaleW = imageView.getWidth() * zoomScale;
        float scaleH = imageView.getHeight() * zoomScale;
        float containerW = overlayContainer.getWidth();
        float containerH = overlayContainer.getHeight();

        // For example, a 1080-wide view at zoomScale 2 in a 1080-wide container gives maxX = (2160
        // - 1080) / 2 = 540, so translateX = 700 becomes 540 and -700 becomes -540.
        float maxX = Math.max(0f, (scaleW - containerW) / 2f);
        float maxY = Math.max(0f, (scaleH - containerH) / 2f);

        if (translateX > maxX) {
            translateX = maxX;
        } else if (translateX < -maxX) {
            translateX = -maxX;
        }
        if (translateY > maxY) {
            translateY = maxY;
        } else if (translateY < -maxY) {
            translateY = -maxY;
        }
        // Applies the clamped values so that the view and the fields stay in sync.
        applyTransform();
    }

    /**
     * The only place where the zoom fields reach the view; scale works around the pivot last set
     * on the view, which is its centre after open.
     */
    public static void applyTransform() {
        int check = JniBridge.x1(1001269723);
        if (check != 0) {
            if (check == 1) {
                GuardCodeOne.handle();
            } else if (check == 2) {
                GuardCodeTwo.handle();
            } else if (check == 3) {
                GuardCodeThree.handle();
            } else {
                GuardCodeOther.handle();
            }
            return;
        }
        if (JniBridge.jo(imageView, -1225093011, 1222277455, 196697087) == null) return;
        imageView.setScaleX(zoomScale);
        imageView.setScaleY(zoomScale);
        imageView.setTranslationX(translateX);
        imageView.setTranslationY(translateY);
    }

    /**
     * Applies the fields as they are, without clamping; callers that need bounds go through
     * onGestureEnd.
     */
    public static void refreshTransform() {
        applyTransform();
    }

    /**
     * Detaches the overlay and clears all shared state, including the zoom fields, which dismiss
     * leaves alone; the destroy callback uses it.
     */
    public static void releaseOverlay() {
        try {
            if (JniBridge.jo(overlayContainer, 914861995, -1975802007, 1227209247) != null) {
                ViewParent parent = overlayContainer.getParent();
                if (JniBridge.ji(JniBridge.i(parent, ViewGroup.class) ? 1 : 0,
                        1017726112, 1347422248, -1721696683) != 0) {
                    DialogViews.removeViewSafely((ViewGroup) parent, overlayContainer);
                }
            }
        } catch (Exception ignored) {
        } finally {
            // State is reset in finally, so it is cleared even if removal throws. The back
            // callback is removed; any Glide request is left as it is.
            if (backPressDelegate != null) {
                backPressDelegate.remove();
                backPressDelegate = null;
            }
            overlayContainer = null;
            imageView = null;
            blurView = null;
            active = false;
            shown = false;
            zoomScale = 1f;
            translateX = 0f;
            translateY = 0f;
            isZoomed = false;
        }
    }

    public static float getZoomScale() {
        return zoomScale;
    }

    /**
     * The setters below only write fields; changes to zoom or translation show on screen at the
     * next applyTransform, and setActive changes what the gesture, open and close gates see.
     */
    public static void setZoomScale(float scale) {
        zoomScale = scale;
    }

    public static float getTranslateX() {
        return translateX;
    }

    public static void setTranslateX(float x) {
        translateX = x;
    }

    public static float getTranslateY() {
        return translateY;
    }

    public static void setTranslateY(float y) {
        translateY = y;
    }

    public static boolean isZoomedIn() {
        return isZoomed;
    }

    public static void setZoomedIn(boolean zoomed) {
        isZoomed = zoomed;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static boolean isShown() {
        return shown;
    }

    public static FrameLayout getOverlayContainer() {
        return overlayContainer;
    }

    public static void setOverlayContainer(FrameLayout container) {
        overlayContainer = container;
    }

    public static ImageView getImageView() {
        return imageView;
    }

    public static void setImageView(ImageView view) {
        imageView = view;
    }

    public static void setBlurView(View view) {
        blurView = view;
    }

    public static WeakReference<Activity> getActivityRef() {
        return activityRef;
    }

    /**
     * Back handler added for ComponentActivity hosts. It is enabled from construction and holds a
     * strong reference to the activity, and it starts animateClose only while the checks on shown
     * and active pass. The dispatcher drops it when the owning activity is destroyed, and dismiss
     * or release remove it sooner.
     */
    private static class BackPressDelegate extends OnBackPressedCallback {
        private final Activity activity;

        BackPressDelegate(Activity activity) {
            super(true);
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            if (JniBridge.ji(shown ? 1 : 0, 558407826, -1967927919, 1583538142) != 0
                    && JniBridge.ji(active ? 1 : 0, -1464587788, -394061968, -1246852007) == 0) {
                animateClose(activity);
            }
        }
    }
}
