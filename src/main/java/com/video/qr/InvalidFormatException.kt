/*
 * Carries only a message, handed straight to QRDecodingException, and every instance runs one init
 * call whose return value is dropped.
 */
package com.video.qr

import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

class InvalidFormatException constructor(message:String) : QRDecodingException(message) {
    init {
        StringEncrypt.r( intArrayOf(15163,33367,18806,7793,57088,36651,29064,), -1730602221 )
    }
    companion object {
        @JvmField
        val `$stable`:Int = ConstEncrypt.a( 1176875951, -1279524486 )
    }
}
