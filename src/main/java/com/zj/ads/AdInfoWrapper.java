/*
 * Adapts an AdvertisementInfo record to the EzvizAdInfo interface. Text and price getters read the
 * record, readiness comes from the loader, and win or loss notifications go to the listener. A
 * null loader reads as not ready, and a null listener means nothing is notified.
 */
package com.zj.ads;

import android.text.TextUtils;

import com.zj.ada.ys.biz.EzvizAdInfo;
import com.zj.ada.ys.biz.loader.AdLoaderListener;
import com.zj.ada.ys.biz.loader.EzvizAdLoader;
import com.zj.ada.ys.data.model.AdvertisementInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告类
 */
public final class AdInfoWrapper implements EzvizAdInfo {

  public final EzvizAdLoader loader;

  public final AdvertisementInfo info;

  public final AdLoaderListener listener;

  public AdInfoWrapper(EzvizAdLoader loader, AdvertisementInfo info, AdLoaderListener listener) {
    // getClass() throws NullPointerException for a null info, so the getters can dereference info
    // without checks.
    info.getClass();
    this.loader = loader;
    this.info = info;
    this.listener = listener;
  }

  /**
   * 是否可以播放当前广告
   */
  @Override
  public boolean isAdValid() {
    return loader != null ? loader.isAdReady() : false;
  }

  @Override
  public String getTitle() {
    return info.getAdTitle();
  }

  @Override
  public String getDesc() {
    return info.getAdContent();
  }

  @Override
  public String getAdSource() {
    // Uses the fixed label when the tip is null or empty.
    return TextUtils.isEmpty(info.getAdTip()) ? "广告" : info.getAdTip();
  }

  @Override
  public double getECPM() {
    return info.getThirdMediaBidPrice();
  }

  @Override
  public Map<String, Object> getMediaExtraInfo() {
    // Keeps insertion order and skips every key whose source value is null, so a record with no
    // links or material yields an empty map.
    Map<String, Object> parameter = new LinkedHashMap<>();
    if (info.getMediaExtra() != null) {
      parameter.put("media_extra", info.getMediaExtra());
    }
    if (info.getRedirectUrl() != null) {
      parameter.put("deep_link_url", info.getRedirectUrl());
    }
    if (info.getLoadingUrl() != null) {
      parameter.put("landing_page_url", info.getLoadingUrl());
    }

    if (info.getMiniProgramPath() != null) {
      parameter.put("mini_program_path", info.getMiniProgramPath());
    }
    // The video URL is used when the video flag is 1 or the template type is 3; otherwise the
    // image URL is used, and each is added only if non-null.
    if ((info.getHasVideo() == 1) || (info.getAdTemplateType() == 3)) {
      if (info.getAdVideoUrl() != null) {
        parameter.put("material_url", info.getAdVideoUrl());
      }
    } else {
      if (info.getAdImageUrl() != null) {
        parameter.put("material_url", info.getAdImageUrl());
      }
    }
    return parameter;
  }

  @Override
  public void notifyWin(Map<String, ? extends Object> params) {
    if (listener != null) {
      listener.sendWinNotification(params);
    }
  }

  @Override
  public void notifyLoss(Map<String, ? extends Object> params) {
    if (listener != null) {
      listener.sendLossNotification(params);
    }
  }

}
