/*
 * A QRDecodingException subtype that only forwards its message to the base class, and each
 * construction also runs an init call whose result is discarded.
 */
package com.video.qr

import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

/**
 * Thrown when no finder patterns are found.
 */
class FinderNotFoundException constructor(message:String) : QRDecodingException(message) {
    init {
        StringEncrypt.r( intArrayOf(45700,3048,49353,38862,22207,1684,63543,), 1966999845 )
    }
    companion object {
        @JvmField
        val `$stable`:Int = ConstEncrypt.a( -162034688, 63848149 )
    }
}
