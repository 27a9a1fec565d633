/*
 * Writes the skip text and remaining seconds into the owner's skip label, leaving it unchanged at
 * zero or below.
 */
package com.zj.ada.ys.biz.loader.view.template.splash


class CountDownTextCallback(
    private val owner: ImageSplashAdView,
    private val skip: String,
) : (Long) -> Unit {
    override fun invoke(second: Long) {
        if (second > 0) {
            owner.skipTextView.text = "$skip $second"
        }
    }
}
