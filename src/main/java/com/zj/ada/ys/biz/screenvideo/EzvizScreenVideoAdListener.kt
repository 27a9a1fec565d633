package com.zj.ada.ys.biz.screenvideo

import com.zj.ada.ys.biz.EzvizAdListener
import com.zj.ada.ys.biz.EzvizAdMediaListener

/**
 * 广告监听
 */
interface EzvizScreenVideoAdListener : EzvizAdListener, EzvizAdMediaListener
