@file:JvmName("SdkState")
package com.zj.ads

/** Set once the bidding SDKs have been set up for this process (SdkBiddingManager). */
@Volatile
var initialized: Boolean = false
