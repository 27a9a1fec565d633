/*
 * Stand-in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
 * whose native library no registry serves. blur does the work in plain Kotlin: three box-blur
 * passes per direction (close to a gaussian of the given radius) over an ARGB_8888 copy.
 */
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    @JvmStatic
    @JvmOverloads
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "RenderScript Toolkit blur. The radius should be between 1 and 25. $radius provided." }
        val source = if (inputBitmap.config == Bitmap.Config.ARGB_8888) inputBitmap
        else inputBitmap.copy(Bitmap.Config.ARGB_8888, false)
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val box = maxOf(1, radius / 3)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, box, true)
            boxPass(tmp, pixels, w, h, box, false)
        }
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            var a = 0; var rr = 0; var g = 0; var b = 0
            fun at(i: Int): Int {
                val c = i.coerceIn(0, len - 1)
                return if (horizontal) src[line * w + c] else src[c * w + line]
            }
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; rr += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val n = 2 * r + 1
            for (i in 0 until len) {
                val idx = if (horizontal) line * w + i else i * w + line
                dst[idx] = ((a / n) shl 24) or ((rr / n) shl 16) or ((g / n) shl 8) or (b / n)
                val add = at(i + r + 1)
                val sub = at(i - r)
                a += (add ushr 24) - (sub ushr 24)
                rr += ((add shr 16) and 0xff) - ((sub shr 16) and 0xff)
                g += ((add shr 8) and 0xff) - ((sub shr 8) and 0xff)
                b += (add and 0xff) - (sub and 0xff)
            }
        }
    }
}

/** A rectangle of a bitmap an operation is restricted to (end exclusive). */
data class Range2d(val startX: Int, val endX: Int, val startY: Int, val endY: Int)
