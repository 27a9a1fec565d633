/*
 * A QRDecodingException subtype that passes its message unchanged to the base class, and its init
 * makes a call whose result is ignored.
 */
package com.video.qr

import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

class ImageTooSmallException constructor( message:String ) : QRDecodingException(message) {
    init {
        StringEncrypt.r( intArrayOf(21935,60611,10210,28901,45460,57791,7964,), -1157468276 )
    }
    companion object {
        @JvmField
        val `$stable`:Int = ConstEncrypt.a( -898315669, 1072527550 )
    }
}
