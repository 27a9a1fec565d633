package com.zj.ada.ys.data.datasource;

import com.zj.ada.ys.data.http.resp.AdSdkConfigInfoResp;
import com.zj.ada.ys.data.http.resp.AdvertisementInfoResp;

import java.util.Map;

/** Where ad requests and the SDK config come from; each call blocks until the server answers. */
public interface AdSdkDataSource {
    String queryDomain(String domain);

    Map<String, String> createRequestData(String posId, String reqId, int width, int height, String ext);

    AdvertisementInfoResp getAdInfo(String posId, String reqId, int width, int height, String ext);

    AdvertisementInfoResp getAdvertisement(String posId, String reqId, int width, int height, String ext);

    AdvertisementInfoResp getAdInfo(String token, String buyerId);

    AdSdkConfigInfoResp getAdSdkConfig(String appId);
}
