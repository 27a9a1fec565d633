package com.video.qr

import com.video.app.utils.ConstEncrypt
import com.video.app.utils.StringEncrypt

/** Base class for exceptions thrown when the QR Code cannot be decoded. */
open class QRDecodingException constructor(message: String, cause: Throwable? = null) : Exception(message, cause) {
    init {
        StringEncrypt.r( intArrayOf(3761,47069,31996,11259,60042,47777,17410,), 569813935 )
    }
    companion object {
        @JvmField
        val `$stable`:Int = ConstEncrypt.a( 458120318, -287838549 )
    }
}
