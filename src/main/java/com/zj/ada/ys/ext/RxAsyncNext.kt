/*
 * Next callback for asynchronous streams that accepts any value and does nothing with it.
 */
package com.zj.ada.ys.ext

val RxAsyncNext: (Any) -> Unit = { o: Any ->

}
