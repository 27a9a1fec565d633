/*
 * Builds and drives the view tree of a splash advertisement. The constructor inflates one layout
 * and keeps its child views, the getters hand those views to the code that plays the ad, and
 * onAdLoaded then places the logo, starts the skip count-down and attaches a click interaction.
 * The skip button style is cached in skipButtonType, where 0 means it has not yet been read from
 * the ad config; getCloseView and onAdLoaded fill it in, while setupClickView resets it and
 * cancels the count-down. Both setupClickView and release stop the content detector and drop the
 * click interaction.
 */
package com.zj.ada.ys.biz.loader.view.template.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zj.ads.AdClickInteraction;
import com.zj.ads.DensityUtils;
import com.zj.ads.HandGuideView;
import com.zj.ads.SlideUpView;
import com.zj.ads.TickSubscription;
import com.zj.ada.ys.R;
import com.zj.ada.ys.biz.detector.AdDetectorListener;
import com.zj.ada.ys.biz.loader.config.SplashAdLoadConfig;
import com.zj.ada.ys.biz.loader.view.SplashAdView;
import com.zj.ada.ys.biz.loader.view.widget.AdDetectorContainerLayout;
import com.zj.ada.ys.biz.loader.view.widget.SplashCountDownView;
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager;
import com.zj.ada.ys.data.model.AdvertisementInfo;
import com.zj.ada.ys.ext.AdLogger;
import com.zj.ada.ys.rx.AdObservable;

import java.util.concurrent.TimeUnit;

public final class ImageSplashAdView implements SplashAdView {
    public final String logTag;
    public final Context context;
    public final SplashAdLoadConfig loadConfig;
    public final AdDetectorListener detectorListener;
    public final AdvertisementInfo adInfo;
    /**
     * 0 means not yet read. In onAdLoaded, 1 and 2 start the circular count-down at 40 and 50 dp,
     * and any other value uses the text button.
     */
    public int skipButtonType;
    public final View rootView;
    /**
     * Starts true, so updateLogo does nothing until onAdLoaded stores false here.
     */
    public boolean logoHidden;
    /**
     * Starts true, so switchVolume shows the image view even when called before onAdLoaded.
     */
    public boolean imageVisible;
    public boolean pendingFlag;
    public final TextureView videoView;
    public final ImageView volumeSwitchView;
    public final ImageView imageView;
    public final AdDetectorContainerLayout contentLayout;
    /**
     * Set only for the text count-down. setupClickView disposes it.
     */
    public TickSubscription countDownSubscription;
    public final SplashCountDownView countDownView;
    public final TextView skipTextView;
    public final LinearLayout logoLayout;
    public final TextView labelView;
    public final ImageView logoView;
    public final AdDetectorContainerLayout clickView;
    public final AdDetectorContainerLayout clickContentLayout;
    public final RelativeLayout bottomLayout;
    public final AdDetectorContainerLayout skipContentLayout;
    public final TextView logView;
    /**
     * Created in onAdLoaded when contentShowFlag is 1. Both setupClickView and release release it
     * and set it to null.
     */
    public AdClickInteraction clickInteraction;

    public ImageSplashAdView(Context context, AdDetectorListener adDetectorListener, SplashAdLoadConfig splashAdLoadConfig, AdvertisementInfo advertisementInfo) {
        this.context = context;
        this.detectorListener = adDetectorListener;
        this.loadConfig = splashAdLoadConfig;
        this.adInfo = advertisementInfo;
        this.logTag = "ImageSplashAdView";
        this.logoHidden = true;
        imageVisible = true;
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // the caller places rootView through getRootView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.zjadc_splash_ad_view, null, false);
        this.rootView = inflate;
        this.videoView = (TextureView) this.rootView.findViewById(R.id.zjadc_ad_video);
        this.volumeSwitchView = (ImageView) this.rootView.findViewById(R.id.zjadc_iv_volume_switch);
        this.imageView = (ImageView) this.rootView.findViewById(R.id.zjadc_ad_image);
        this.contentLayout = (AdDetectorContainerLayout) this.rootView.findViewById(R.id.zjadc_ad_content);
        this.rootView.findViewById(R.id.zjadc_ad_ms);
        this.countDownView = (SplashCountDownView) this.rootView.findViewById(R.id.zjadc_ad_skip);
        this.skipTextView = (TextView) this.rootView.findViewById(R.id.zjadc_ad_skip_tv);
        this.logoLayout = (LinearLayout) this.rootView.findViewById(R.id.zjadc_ad_logo_layout);
        this.labelView = (TextView) this.rootView.findViewById(R.id.zjadc_ad_label);
        this.logoView = (ImageView) this.rootView.findViewById(R.id.zjadc_ad_logo);
        this.rootView.findViewById(R.id.zjadc_top_view);
        this.clickView = (AdDetectorContainerLayout) this.rootView.findViewById(R.id.zjadc_ad_click_view);
        this.clickContentLayout = (AdDetectorContainerLayout) this.rootView.findViewById(R.id.zjadc_ad_click_content);
        this.bottomLayout = (RelativeLayout) this.rootView.findViewById(R.id.zjadc_bottom_view);
        this.skipContentLayout = (AdDetectorContainerLayout) this.rootView.findViewById(R.id.zjadc_ad_skip_content);
        this.logView = (TextView) this.rootView.findViewById(R.id.zjadc_ad_log);
        // A placeholder of 0 means none, which leaves the layout's own background.
        if (splashAdLoadConfig.getPlaceHolder() != 0) {
            this.rootView.setBackgroundResource(splashAdLoadConfig.getPlaceHolder());
        }
    }

    @Override
    public View getRootView() {
        return this.rootView;
    }

    @Override
    public TextureView getAdVideoView() {
        return this.videoView;
    }

    @Override
    public ImageView getAdVideoVolumeView() {
        return this.volumeSwitchView;
    }

    @Override
    public ImageView getAdImageView() {
        return this.imageView;
    }

    @Override
    public View getCloseView() {
        View view;
        // Type 0 means the style has not been read yet. The config value, with 3 as default, is
        // cached so that later calls and onAdLoaded use the same style.
        int type = this.skipButtonType;
        if (type == 0) {
            type = EzvizAdConfigManager.INSTANCE.getAdIntConfig("adSkipButtonType", 3);
            this.skipButtonType = type;
        }
        // type 3 uses the text skip button, the others the circular count-down view
        if (type == 3) {
            view = this.skipTextView;
        } else {
            view = this.countDownView;
        }
        return view;
    }

    @Override
    public ViewGroup getMsAdSdkContainer() {
        return this.contentLayout;
    }

    @Override
    public void switchVolume() {
        // Refreshes the logo first. Then, while imageVisible holds, it shows the image view and
        // loads the configured error drawable into it when that drawable is non-zero.
        updateLogo();
        if (this.imageVisible) {
            this.imageView.setVisibility(View.VISIBLE);
            if (this.loadConfig.getErrorDrawable() != 0) {
                this.imageView.setImageResource(this.loadConfig.getErrorDrawable());
            }
        }
    }

    /**
     * Turns on the slide-up gesture for one container, passing whether it is the content view, and
     * sets the fling threshold from config. onAdLoaded calls it with true for contentLayout and
     * with false for clickView.
     */
    public final void configureSlideUp(AdDetectorContainerLayout adDetectorContainerLayout, boolean isContentView) {
        adDetectorContainerLayout.setUsingSlideUpGesture(true, isContentView);
        adDetectorContainerLayout.setFlingMinDistance(EzvizAdConfigManager.INSTANCE.getAdFlingMinDp());
    }

    /**
     * Sizes the circular count-down as a square of sizeDp: with skip button type 2, for example,
     * 50 dp is converted once each for height and width. It then places the view by the ad's skip
     * type and starts it. The layout params are edited in place only when they are FrameLayout
     * params; otherwise only the visibility and the start change.
     */
    public final void startCountDown(int durationMs, float sizeDp) {
        this.countDownView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = this.countDownView.getLayoutParams();
        FrameLayout.LayoutParams countDownParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (countDownParams != null) {
            countDownParams.height = DensityUtils.dp2px(this.context, sizeDp);
        }
        if (countDownParams != null) {
            countDownParams.width = DensityUtils.dp2px(this.context, sizeDp);
        }
        AdLogger.log(this.logTag + ", startCountDown skipType:" + this.adInfo.getSkipType());
        // skip type 2 places the button at the bottom end, otherwise at the top end
        if (this.adInfo.getSkipType() == 2) {
            if (countDownParams != null) {
                countDownParams.gravity = 8388693;
            }
            if (countDownParams != null) {
                countDownParams.setMargins(0, 0, DensityUtils.dp2px(this.context, 30.0f), DensityUtils.dp2px(this.context, 30.0f));
            }
        } else {
            if (countDownParams != null) {
                countDownParams.gravity = 8388661;
            }
            if (countDownParams != null) {
                countDownParams.setMargins(0, DensityUtils.dp2px(this.context, 50.0f), DensityUtils.dp2px(this.context, 30.0f), 0);
            }
        }
        // setupClickView clears only duration, so a view whose startTime is already set is not
        // restarted by a later call.
        SplashCountDownView splashCountDownView = this.countDownView;
        // start only once, while the view has not been started yet
        if (splashCountDownView.startTime == 0L && splashCountDownView.duration == 0) {
            splashCountDownView.startTime = System.currentTimeMillis();
            splashCountDownView.duration = durationMs;
            splashCountDownView.invalidate();
        }
    }

    /**
     * Stops the count-down and the click interaction. When a skip style had been resolved, it is
     * reset to 0 so the next getCloseView or onAdLoaded reads the config again. The circular
     * view's duration is cleared and any text count-down subscription is disposed.
     */
    @Override
    public void setupClickView() {
        AdLogger.log(this.logTag + ", stopTick");
        if (this.skipButtonType != 0) {
            this.skipButtonType = 0;
            this.countDownView.duration = 0;
            TickSubscription tickSubscription = this.countDownSubscription;
            if (tickSubscription != null) {
                tickSubscription.dispose();
            }
        }
        this.contentLayout.stopDetector();
        AdClickInteraction adClickInteraction = this.clickInteraction;
        if (adClickInteraction != null) {
            adClickInteraction.release();
        }
        this.clickInteraction = null;
    }

    /**
     * Tears down only the detector and the click interaction. Unlike setupClickView, it leaves the
     * count-down and skipButtonType as they are.
     */
    @Override
    public void release() {
        AdLogger.log(this.logTag + ", release");
        this.contentLayout.stopDetector();
        AdClickInteraction adClickInteraction = this.clickInteraction;
        if (adClickInteraction != null) {
            adClickInteraction.release();
        }
        this.clickInteraction = null;
    }

    /**
     * Acts only when the logo is not hidden. A non-zero logo resource is shown in logoView and
     * takes precedence. Otherwise the config's logo view reference is resolved and, if it still
     * yields a view, added to bottomLayout with full-size params. bottomLayout becomes visible
     * only in these two cases.
     */
    public final void updateLogo() {
        if (!this.logoHidden) {
            View view = null;
            if (this.loadConfig.getLogo() != 0) {
                this.bottomLayout.setVisibility(View.VISIBLE);
                this.logoView.setVisibility(View.VISIBLE);
                this.logoView.setImageResource(this.loadConfig.getLogo());
            } else if (this.loadConfig.getLogoView() != null) {
                view = (View) this.loadConfig.getLogoView().get();
                if (view != null) {
                    this.bottomLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                    view.setLayoutParams(layoutParams);
                    this.bottomLayout.addView(view);
                }
            }
        }
    }

    /**
     * Applies the loaded ad in three steps: first the logo and label, then the skip count-down
     * when tickTimeMs is positive, then the click interaction when contentShowFlag is 1.
     */
    @Override
    public void onAdLoaded(
        boolean logoHidden,
        boolean imageVisible,
        boolean playTextWithAudio,
        int volume,
        int videoWidth,
        int tickTimeMs,
        int contentShowFlag,
        int clickAreaLimitFlag,
        String labelText,
        boolean showLogoLayout
    ) {
        // Both flags are stored before updateLogo runs, so it sees the new hidden state.
        this.logoHidden = logoHidden;
        this.imageVisible = imageVisible;
        updateLogo();
        // The logo layout is placed and shown if the image is visible or the caller asks for it. A
        // null or empty labelText keeps the layout's own text.
        if (this.imageVisible || showLogoLayout) {
            if (!TextUtils.isEmpty(labelText)) {
                this.labelView.setText(labelText);
            }
            ViewGroup.LayoutParams layoutParams = this.logoLayout.getLayoutParams();
            RelativeLayout.LayoutParams logoParams = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
            AdLogger.log(this.logTag + ", adLogoLayout skipType:" + this.adInfo.getSkipType());
            // Each branch removes the rule the other branch adds, so running again with another
            // skip type leaves only one of the two set. The margins mirror as well: 30 dp top and
            // 15 dp right, or 15 dp right and 30 dp bottom.
            if (this.adInfo.getSkipType() == 2) {
                if (logoParams != null) {
                    logoParams.removeRule(12);
                }
                if (logoParams != null) {
                    logoParams.addRule(21);
                }
                if (logoParams != null) {
                    logoParams.addRule(10);
                }
                if (logoParams != null) {
                    logoParams.setMargins(0, DensityUtils.dp2px(this.context, 30.0f), DensityUtils.dp2px(this.context, 15.0f), 0);
                }
            } else {
                if (logoParams != null) {
                    logoParams.removeRule(10);
                }
                if (logoParams != null) {
                    logoParams.addRule(21);
                }
                if (logoParams != null) {
                    logoParams.addRule(12);
                }
                if (logoParams != null) {
                    logoParams.setMargins(0, 0, DensityUtils.dp2px(this.context, 15.0f), DensityUtils.dp2px(this.context, 30.0f));
                }
            }
            this.logoLayout.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.VISIBLE);
        }
        if (tickTimeMs > 0) {
            // Resolved as in getCloseView, with 3 as default, so the close view and the started
            // count-down agree for types 1 to 3.
            if (this.skipButtonType == 0) {
                this.skipButtonType = EzvizAdConfigManager.INSTANCE.getAdIntConfig("adSkipButtonType", 3);
            }
            AdLogger.log(this.logTag + ", onAdTick countDown:" + tickTimeMs + " type:" + this.skipButtonType);
            int type = this.skipButtonType;
            if (type == 1) {
                startCountDown(tickTimeMs, 40.0f);
            } else if (type == 2) {
                startCountDown(tickTimeMs, 50.0f);
            } else {
                // Whole seconds, truncated. For 5500 ms this gives 5, so the text starts at the
                // label plus 5, and take lets 6 ticks through, at 0 to 5 s. Any value under 1000
                // ms gives 0 and a single tick.
                long seconds = ((long) tickTimeMs) / 1000;
                this.skipTextView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = this.skipTextView.getLayoutParams();
                FrameLayout.LayoutParams skipTextParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
                AdLogger.log(this.logTag + ", startCountDownTv :" + this.adInfo.getSkipType());
                if (this.adInfo.getSkipType() == 2) {
                    if (skipTextParams != null) {
                        skipTextParams.gravity = 8388693;
                    }
                    if (skipTextParams != null) {
                        skipTextParams.setMargins(0, 0, DensityUtils.dp2px(this.context, 30.0f), DensityUtils.dp2px(this.context, 30.0f));
                    }
                } else {
                    if (skipTextParams != null) {
                        skipTextParams.gravity = 8388661;
                    }
                    if (skipTextParams != null) {
                        skipTextParams.setMargins(0, DensityUtils.dp2px(this.context, 50.0f), DensityUtils.dp2px(this.context, 30.0f), 0);
                    }
                }
                String string = this.context.getString(R.string.zjadc_ad_sdk_skip);
                TextView textView = this.skipTextView;
                textView.setText(string + " " + seconds);
                // ticks once per second, from the full number of seconds down to zero
                this.countDownSubscription = AdObservable.interval(0L, 1L, TimeUnit.SECONDS).take(1L + seconds).map(new RemainingCountMapper(seconds)).subscribeAsync(new CountDownTextCallback(this, string));
            }
        }
        AdLogger.log(this.logTag + ", contentShowFlag:" + contentShowFlag + ", clickAreaLimitFlag:" + clickAreaLimitFlag);
        if (contentShowFlag == 1) {
            this.clickContentLayout.setVisibility(View.VISIBLE);
            this.clickContentLayout.setAdClickView(this.clickView);
            // With the limit flag set, clickView is shown and only logs taps. The skip container
            // is shown only when tickTimeMs is exactly 0, that is, when no count-down was started.
            if (clickAreaLimitFlag == 1) {
                this.clickView.setVisibility(View.VISIBLE);
                this.clickView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        ImageSplashAdView.logClickViewClick(ImageSplashAdView.this, it);
                    }
                });
                if (tickTimeMs == 0) {
                    this.skipContentLayout.setVisibility(View.VISIBLE);
                }
            }
            AdLogger.log(this.logTag + ", selectClickView showType:" + this.adInfo.getShowType());
            int showType = this.adInfo.getShowType();
            // show types 1 and 11 use the shake interaction, 7 and 9 the hand guide, all others slide up
            if (showType == 1 || showType == 11) {
                Context context2 = this.context;
                TextView textView2 = this.logView;
                VibrateDetectCallback shakeListener = new VibrateDetectCallback(this);
                SensorChangeCallback customDataListener = new SensorChangeCallback(this);
                int showType3 = this.adInfo.getShowType();
                int combType = this.adInfo.getCombType();
                float rockSpeed = this.adInfo.getRockSpeed();
                // The shake thresholds have floors: a speed of 0.5 becomes 1 and an angle of 10
                // becomes 15, while larger values pass through unchanged.
                if (rockSpeed <= 1.0f) {
                    rockSpeed = 1.0f;
                }
                float rockAngle = this.adInfo.getRockAngle();
                if (rockAngle <= 15.0f) {
                    rockAngle = 15.0f;
                }
                this.clickInteraction = new ShakeShakeView(context2, textView2, shakeListener, customDataListener, showType3, combType, rockSpeed, rockAngle, this.logoHidden);
            } else if (showType == 7 || showType == 9) {
                this.clickInteraction = new HandGuideView(this.context, this.logoHidden);
            } else {
                // Both containers get the gesture, and clickView is linked to contentLayout as its
                // content view.
                configureSlideUp(this.contentLayout, true);
                configureSlideUp(this.clickView, false);
                this.clickView.setAdContentView(this.contentLayout);
                this.clickInteraction = new SlideUpView(this.context, this.contentLayout, this.logoHidden);
            }
            AdClickInteraction adClickInteraction = this.clickInteraction;
            // Every branch above assigns the interaction, so it is non-null here. It is
            // initialised before its layout params and contentView are read.
            adClickInteraction.initView();
            ViewGroup.MarginLayoutParams interactionParams = adClickInteraction.getClickLayoutParams();
            // The container copies the interaction's size and all four margins, but only when its
            // own params are margin params. The interaction's view is added in either case.
            ViewGroup.LayoutParams layoutParams = this.clickContentLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams contentParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                contentParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                contentParams = null;
            }
            if (contentParams != null) {
                contentParams.height = interactionParams.height;
            }
            if (contentParams != null) {
                contentParams.width = interactionParams.width;
            }
            if (contentParams != null) {
                contentParams.topMargin = interactionParams.topMargin;
            }
            if (contentParams != null) {
                contentParams.bottomMargin = interactionParams.bottomMargin;
            }
            if (contentParams != null) {
                contentParams.leftMargin = interactionParams.leftMargin;
            }
            if (contentParams != null) {
                contentParams.rightMargin = interactionParams.rightMargin;
            }
            this.clickContentLayout.addView(adClickInteraction.contentView);
        }
    }

    /**
     * Target of clickView's listener; it only writes a log line with this view's tag.
     */
    public static final void logClickViewClick(ImageSplashAdView imageSplashAdView, View view) {
        AdLogger.log(imageSplashAdView.logTag + ", adClickView");
    }
}
