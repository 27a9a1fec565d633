/*
 * Feed-ad listener type; adds nothing to EzvizAdListener.
 */
package com.zj.ada.ys.biz.feed

import com.zj.ada.ys.biz.EzvizAdListener

interface EzvizFeedAdListener : EzvizAdListener
