/*
 * A message-only QRDecodingException subtype; `$stable` is set once from a call on two constants
 * when the companion loads.
 */
package com.video.qr

import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

class InvalidVersionException constructor(message:String) : QRDecodingException(message) {
    init {
        StringEncrypt.r( intArrayOf(19770,62550,16247,26736,43265,63786,1929,), 878895849 )
    }
    companion object {
        @JvmField
        val `$stable`:Int = ConstEncrypt.a( 235841088, -73984875 )
    }
}
