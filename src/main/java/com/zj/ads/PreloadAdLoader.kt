package com.zj.ads

/** A loader that loads ahead of its show and reports how far it got (see PreLoadStatus). */
interface PreloadAdLoader {
    fun preLoadState(): Int

    fun preLoadErrorCode(): Int

    fun preLoadErrorMsg(): String?
}

/** A preloading splash loader. */
interface PreInitAdLoader : PreloadAdLoader {
    fun getPreLoadState(): Int

    fun getPreLoadErrorCode(): Int

    fun getPreLoadErrorMsg(): String?

    override fun preLoadState() = getPreLoadState()

    override fun preLoadErrorCode() = getPreLoadErrorCode()

    override fun preLoadErrorMsg() = getPreLoadErrorMsg()
}

/** A preloading rewarded loader. */
interface PreLoadStateHolder : PreloadAdLoader {
    fun getLoadState(): Int

    fun getPreLoadErrorCode(): Int

    fun getPreLoadErrorMessage(): String?

    override fun preLoadState() = getLoadState()

    override fun preLoadErrorCode() = getPreLoadErrorCode()

    override fun preLoadErrorMsg() = getPreLoadErrorMessage()
}

/** A preloading banner loader that can also switch between its ads. */
interface AdController : PreloadAdLoader {
    fun getLoadState(): Int

    fun getErrorCode(): Int

    fun getErrorMessage(): String?

    fun onItemSelect(index: Int)

    override fun preLoadState() = getLoadState()

    override fun preLoadErrorCode() = getErrorCode()

    override fun preLoadErrorMsg() = getErrorMessage()
}
