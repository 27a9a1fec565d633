/*
 * Plays a local ad video file into a TextureView through one MediaPlayer, starting and pausing it
 * as the surface, the ViewPager page and the view's on-screen visibility change. show() must run
 * first: it sets the data source, reads width and height from the file's metadata, prepares
 * synchronously and sets playFlag, without which play() never starts. Afterwards, surface
 * callbacks, page selection and the optional global layout listener all route into play() or
 * pause(). The released flag is shared state: once release() runs, the control methods return
 * early. Outcomes reach the optional AdVideoLoadListener, with failures reported under code 11.
 */
package com.zj.ada.ys.res

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import androidx.viewpager.widget.ViewPager
import com.zj.ads.AdResourceDisplayParam
import com.zj.ads.DebugLog
import com.zj.ada.ys.ext.AdLogger
import java.io.File

class VideoResourcePlayer(pager: ViewPager?, private val videoView: TextureView, private val loadListener: AdVideoLoadListener?, private val params: AdResourceDisplayParam):AdResourceDisplay, TextureView.SurfaceTextureListener, ViewPager.OnPageChangeListener,
    MediaPlayer.OnCompletionListener {

    // Pager whose page changes drive playback; may be null
    private val pager: ViewPager? = pager
    /**
     * Its surface is attached in init or onSurfaceTextureAvailable, and its source is set in
     * show().
     */
    private val mediaPlayer = MediaPlayer()
    /**
     * Held in a field so release() can remove the same listener instance that init added.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updatePlayback(this) }
    /**
     * visibleRect and screenLocation are reused buffers, so each layout pass allocates nothing.
     */
    private val visibleRect = Rect()
    private val screenLocation = IntArray(2)
    /**
     * Page this player belongs to, captured once at construction.
     */
    private var pageIndex = -1
    /**
     * Set only by show(). It keeps play() from starting a player that has no data source yet.
     */
    private var playFlag = false
    private var videoFile:File?=null
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Cached duration in ms. A value of 0 or less means it has not been read yet.
     */
    private var duration = 0
    /**
     * Ensures onAdVideoPlayStart is reported once, whether the start came from show() or play().
     */
    private var started = false
    private var released = false

    companion object {

        /**
         * Acts only while the pager's current item is this player's page. Without a pager both
         * values are -1, so it proceeds. A view whose screen location is exactly (0,0) counts as
         * hidden even if it has a visible rect.
         */
        private fun updatePlayback(player:VideoResourcePlayer) {
            val index = player.pager?.currentItem?:-1
            if (index != player.pageIndex) {
                return
            }
            player.videoView.getLocationOnScreen(player.screenLocation)
            val visible = player.videoView.getGlobalVisibleRect(player.visibleRect) && (player.screenLocation[0] != 0 || player.screenLocation[1] != 0)
            AdLogger.log("VideoResourcePlayer, onGlobalLayout, visible:$visible")
            if(visible){
                player.play()
            }else {
                player.pause()
            }
        }
    }

    init {
        mediaPlayer.isLooping = params.isRepeat()
        videoView.surfaceTextureListener = this
        if(params.needGlobalLayoutListener()) {
            videoView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        // If the texture already exists, onSurfaceTextureAvailable will not fire for it, so the
        // surface is attached here.
        val surfaceTexture = videoView.surfaceTexture
        if(surfaceTexture != null){
            mediaPlayer.setSurface(Surface(surfaceTexture))
        }

        // Without a pager this is -1, matching what updatePlayback reads.
        pageIndex = pager?.currentItem?:-1
        pager?.addOnPageChangeListener(this)
    }

    override fun changeVolume(): Boolean {
        if(released){
            // After release the volume is left alone and the stored mute state is returned.
            return params.isMute
        }
        try {
            // Toggles the mute state. For example, isMute true sets volume 1 and flips the flag to
            // false, and false is returned. If setVolume throws, the flag is not flipped.
            val isMute = params.isMute
            if(isMute){
                mediaPlayer.setVolume(1F, 1F)
            }else {
                mediaPlayer.setVolume(0F, 0F)
            }
            params.isMute = !params.isMute
        }catch (e:Exception){
            e.printStackTrace()
        }
        return params.isMute
    }

    override fun getCurrentPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun getDuration(): Int {
        // A MediaPlayer duration of -1 (unknown) is not cached, so the next call asks again.
        if(duration > 0){
            return duration
        }
        duration = mediaPlayer.duration
        return duration
    }

    override fun getVideoHeight(): Int {
        return videoHeight
    }

    override fun getVideoTotalTime(): Int {
        // Returns -1 when show() never ran or the file is gone.
        val file = videoFile?:return -1
        if(!file.exists()){
            return -1
        }
        val mmr = MediaMetadataRetriever()
        //播放时长
        return try {
            mmr.setDataSource(file.absolutePath)
            // Missing metadata becomes "", which fails the parse and yields -1.
            val  duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?:""
            Integer.parseInt(duration)
        }catch (e:NumberFormatException){
            -1
        }finally {
            mmr.release()
        }
    }

    override fun getVideoView(): View {
        return videoView
    }

    override fun getVideoWidth(): Int {
        return videoWidth
    }

    override fun onCompletion(player: MediaPlayer?) {
        loadListener?.onAdVideoPlayEnd(this)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Selecting this player's page plays it. Selecting any other page pauses it.
        if (position == pageIndex) {
            play()
        }else {
            pause()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if(released){
            return
        }
        try {
            // A new Surface is made for each available texture. play() is still gated by playFlag
            // and visibility.
            mediaPlayer.setSurface(Surface(surface))
        }catch (e:IllegalStateException){
            e.printStackTrace()
        }
        play()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        if(released){
            return false
        }
        try {
            mediaPlayer.pause()
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    override fun pause() {
        if(released){
            return
        }
        try {
            // The isPlaying check means pausing an idle player does nothing instead of raising an
            // error.
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }catch (e:Exception){
            e.printStackTrace()
            loadListener?.onAdVideoPlayFail(11, "player pause fail:${e.message}")
        }

    }

    override fun play() {
        if(released){
            return
        }
        // Unlike updatePlayback, this checks only the visible rect, not the screen location.
        val visible = videoView.getGlobalVisibleRect(visibleRect)
        DebugLog.log(StringBuilder().append("VideoResourcePlayer, play, visible:").append(visible).append(" playFlag:"), playFlag)
        if (visible && playFlag) {
            try{
                if(!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                    if(!started) {
                        loadListener?.onAdVideoPlayStart(this)
                        started = true
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                loadListener?.onAdVideoPlayFail(11, "player play fail:${e.message}")
            }
        }
    }

    override fun release() {
        if(released){
            return
        }
        // The flag is set first, so any call made during or after teardown returns early.
        released = true
        pager?.removeOnPageChangeListener(this)
        // This runs even when needGlobalLayoutListener() was false and init never added the
        // listener.
        videoView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        try {
            mediaPlayer.stop()
            mediaPlayer.release()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun setVideoMute(mute: Boolean) {
        if(released){
            return
        }
        try {
            if(mute){
                mediaPlayer.setVolume(0F, 0F)
            }else {
                mediaPlayer.setVolume(1F, 1F)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Stored in params, so changeVolume later toggles from this state.
        params.isMute = mute
    }

    override fun show(resourceFile: File, isFullScreen:Boolean) {
        try {
            // Set before prepare, so a surface or page callback can start playback once prepare
            // has succeeded.
            playFlag = true
            videoFile = resourceFile
            mediaPlayer.setDataSource(resourceFile.absolutePath)
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(resourceFile.absolutePath)
                // Missing metadata gives 0. A non-numeric value throws and is reported by the
                // outer catch as a load failure.
                videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()?:0
                videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()?:0
            } finally {
                mmr.release()
            }
            // Blocks the calling thread until the file is prepared.
            mediaPlayer.prepare()
            mediaPlayer.setOnCompletionListener(this)
            loadListener?.onVideoLoadSuccess(this, videoWidth, videoHeight)
            val isMute = params.isMute
            try {
                if(isMute){
                    mediaPlayer.setVolume(0F, 0F)
                }else {
                    mediaPlayer.setVolume(1F, 1F)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            try {
                // Full screen starts at once, skipping the visibility check, but only if a surface
                // already exists. Otherwise onSurfaceTextureAvailable starts it later through
                // play().
                if(isFullScreen && videoView.surfaceTexture!= null) {
                    mediaPlayer.start()
                    loadListener?.onAdVideoPlayStart(this)
                    started = true
                }
            }catch (e:Exception){
                e.printStackTrace()
                loadListener?.onAdVideoPlayFail(11, "player start fail:${e.message}")
            }
        }catch (e:Exception){
            e.printStackTrace()
            // A failure in the data source, metadata or prepare is reported as a load failure, not
            // a play failure.
            loadListener?.onVideoLoadFail(11, "player show fail:${e.message}")
        }
    }
}
