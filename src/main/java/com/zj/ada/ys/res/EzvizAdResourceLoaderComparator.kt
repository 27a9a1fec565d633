/*
 * Orders files newest first by lastModified, for example 200 before 100 because -200 < -100. A
 * null file throws through !!.
 */
package com.zj.ada.ys.res

import java.io.File

class EzvizAdResourceLoaderComparator:Comparator<File>{
    override fun compare(o1: File?, o2: File?): Int {
        return compareValues(-o1!!.lastModified(), -o2!!.lastModified())
    }
}
