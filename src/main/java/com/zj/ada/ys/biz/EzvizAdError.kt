package com.zj.ada.ys.biz

/** errorType 0: the load failed; 1: a loaded ad failed later. */
data class EzvizAdError(val errorType: Int, val errorCode: Int, val errorMsg: String)
