/*
 * Takes one still frame from a video path with MediaMetadataRetriever and can write it to disk as
 * a JPEG. getVideoFrame fetches the frame at a fixed time and returns it, also saving it when a
 * path is given. extractFrameToFile derives the seek time from the video's duration and only saves
 * the frame. Each method has a second getFrameAtTime call at another fixed time, guarded by a
 * JniBridge.jo check on the first result. Both write through saveBitmap, which makes missing
 * parent directories first. Exceptions are logged through Logger2 and become a null result or a
 * plain return.
 */
package android;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public abstract class VideoFrameUtils {
    /**
     * Returns null after logging when the path checks reject videoUrl or an exception is raised
     * while reading. Otherwise it returns the bitmap, which can still be null if neither fetch
     * produced a frame. The retriever is released on every path that creates it.
     */
    public static Bitmap getVideoFrame(String videoUrl, String savePath) {
        if (JniBridge.ji(TextUtils.isEmpty(videoUrl) ? 1 : 0, -209104317, -488732706, -456235200) != 0
                || JniBridge.ji(new File(videoUrl).exists() ? 1 : 0, -1398298093, -304071267, -1260509869) == 0) {
            // The log message ends with the rejected path, so empty and missing paths are reported
            // the same way.
            Logger2.log(StringEncrypt.r(new int[]{15691, 38264, 41817, 57135, 7863, 23503, 43294, 46784, 31984}, 226954521) + videoUrl);
            return null;
        }
        Bitmap bitmap;
        MediaMetadataRetriever retriever;
        try {
            retriever = new MediaMetadataRetriever();
            try {
                // setDataSource(String) expects a file path and throws IllegalArgumentException
                // for one it cannot open; the outer catch turns that into a logged null.
                retriever.setDataSource(videoUrl);
                // OPTION_CLOSEST_SYNC picks the nearest sync frame rather than the exact time.
                bitmap = retriever.getFrameAtTime(ConstEncrypt.b(937207283114716075L, 7682778993097939318L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (JniBridge.jo(bitmap, -252161074, -127886083, -50233874) == null) {
                    bitmap = retriever.getFrameAtTime(ConstEncrypt.b(-5375970552527193359L, -3243822604771849620L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                }
                if (JniBridge.jo(bitmap, 391869922, 1883083366, -1828760231) != null
                        && JniBridge.ji(TextUtils.isEmpty(savePath) ? 1 : 0, 107186046, 705753697, -638924862) == 0) {
                    // Saving happens before release. An IOException while writing is handled
                    // inside saveBitmap, so the bitmap is still returned; other exceptions from
                    // saving reach the outer catch and turn the result into null.
                    saveBitmap(bitmap, savePath);
                }
            } catch (Throwable error) {
                // Releasing here as well frees the native retriever when fetching throws. A
                // failure while releasing is attached to the original error instead of replacing
                // it.
                try {
                    retriever.release();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                // Rethrown to the outer catch, which logs it and returns null. That catch takes
                // only Exception, so an Error keeps propagating to the caller.
                throw error;
            }
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{55133, 24127, 20248, 2376, 3741, 22950, 29459, 46784, 31984}, 226954521) + e.getMessage());
            return null;
        }
        try {
            // Release on the success path has its own catch, so a failure here is logged but the
            // bitmap that was already fetched is still returned.
            retriever.release();
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{55133, 24127, 20248, 2376, 3741, 22950, 29459, 46784, 31984}, 226954521) + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Case 0 checks the bitmap and path, prepares the parent directory, then writes a JPEG. Every
     * other result of JniBridge.x goes to one of the state handler classes. The directory test
     * short-circuits left to right, so mkdirs runs only when the jo and exists checks have not
     * already decided it.
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) {
        switch (JniBridge.x(716377647)) {
            case 0:
                if (JniBridge.jo(bitmap, 62182469, 1456789271, -1594248817) == null
                        || JniBridge.ji(TextUtils.isEmpty(filePath) ? 1 : 0, 2121758237, -987531353, 1322103655) != 0) {
                    return;
                }
                File file = new File(filePath);
                // getParentFile is null for a bare name such as frame.jpg. That is why the jo
                // check on it comes ahead of the exists() and mkdirs() calls.
                File parentFile = file.getParentFile();
                if (JniBridge.jo(parentFile, 1901581872, 164642923, -1927404410) == null
                        || JniBridge.ji(parentFile.exists() ? 1 : 0, 126096737, -643537608, 733594244) != 0
                        || JniBridge.ji(parentFile.mkdirs() ? 1 : 0, -1998225050, 1042291682, 1130113113) != 0) {
                    try {
                        FileOutputStream fOut = new FileOutputStream(file);
                        try {
                            // Bitmap.compress accepts a quality from 0 to 100; the value here
                            // comes from ConstEncrypt. The stream is flushed and closed before
                            // returning.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, ConstEncrypt.a(459146828, -288901941), fOut);
                            fOut.flush();
                            fOut.close();
                            return;
                        } catch (Throwable error) {
                            try {
                                fOut.close();
                            } catch (Throwable closeError) {
                                error.addSuppressed(closeError);
                            }
                            throw error;
                        }
                    } catch (IOException e) {
                        Logger2.log(StringEncrypt.r(new int[]{64336, 22193, 50844, 37296, 20686, 250, 65111, 46730, 12000, 32275, 37791, 52746, 44098, 25594, 45429}, 226954521) + e.getMessage());
                        return;
                    }
                }
                // Reached only when the directory condition is false, because every path inside
                // the if returns or throws; nothing is written.
                Logger2.log(StringEncrypt.r(new int[]{59030, 21267, 45104, 52876, 2443, 36274, 65036, 46810}, 226954521) + parentFile.getAbsolutePath());
                return;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                DefaultStateHandler.handle();
                return;
        }
    }

    /**
     * Writes one frame of the video to outputPath and returns nothing to the caller. In case 0 the
     * seek time depends on the duration read from the metadata. Every other result of JniBridge.x2
     * goes to one of the state handler classes.
     */
    public static void extractFrameToFile(String videoPath, String outputPath) {
        switch (JniBridge.x2(1402514960)) {
            case 0:
                if (JniBridge.ji(TextUtils.isEmpty(videoPath) ? 1 : 0, 704295815, -761788976, 251331722) != 0
                        || JniBridge.ji(new File(videoPath).exists() ? 1 : 0, 1533759728, -1209021503, 421341676) == 0) {
                    // This break, not a return, is the only route to the log call after the
                    // switch.
                    break;
                }
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(videoPath);
                        // extractMetadata returns null for a key it has no value for. In that case
                        // the default duration assigned next stays in place.
                        String durationStr = retriever.extractMetadata(ConstEncrypt.a(701583910, -599203598));
                        long durationUs = ConstEncrypt.b(8474544160626170369L, 1298363560063297756L);
                        if (JniBridge.jo(durationStr, -820243827, 42651823, 940536063) != null) {
                            // An unparsable duration is ignored and the default is kept, so a bad
                            // metadata string does not stop the extraction.
                            try {
                                durationUs = Long.parseLong(durationStr);
                            } catch (NumberFormatException e) {
                            }
                        }
                        long targetTimeUs;
                        // The duration is compared with a threshold; at or below it, a fixed time
                        // is used.
                        if (durationUs > ConstEncrypt.b(2032786438910449968L, 8911215987284811861L)) {
                            // Randomised seek position derived from the duration.
                            targetTimeUs = (long) (JniBridge.w(durationUs, ConstEncrypt.b(1499509885308987446L, 8309215594874329347L))
                                    * ConstEncrypt.d(-6127674250102345244L, -950067238586066269L));
                            long maxTimeUs = (long) (durationUs * ConstEncrypt.b(4273714495521766508L, 6687950399482793305L)
                                    * ConstEncrypt.d(2448325278791226932L, 8758582649996836211L));
                            // Random.nextLong() can be negative, and Java's % keeps the sign of
                            // the dividend. The offset can therefore fall on either side of zero,
                            // so randomTimeUs can end up below targetTimeUs. A zero divisor would
                            // throw ArithmeticException, which the surrounding catch logs.
                            long randomTimeUs = new Random().nextLong() % JniBridge.u(JniBridge.v(maxTimeUs, targetTimeUs),
                                    ConstEncrypt.b(5655343678838846437L, 3018756281904726329L)) + targetTimeUs;
                            // The random time replaces the first value only when it passes this
                            // check; otherwise the earlier targetTimeUs stands.
                            if (randomTimeUs >= ConstEncrypt.b(-2603602982240562609L, -4881564286431862638L)) {
                                targetTimeUs = randomTimeUs;
                            }
                        } else {
                            targetTimeUs = ConstEncrypt.b(2315515537729925914L, 5169370247452214151L);
                        }
                        // A fixed fallback time follows when no frame comes back.
                        Bitmap frameBitmap = retriever.getFrameAtTime(targetTimeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (JniBridge.jo(frameBitmap, -936204929, 1491456840, 1699661034) == null) {
                            frameBitmap = retriever.getFrameAtTime(ConstEncrypt.b(-2876585496096925403L, -4644539977256686600L), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        }
                        if (JniBridge.jo(frameBitmap, -270314388, 320788320, 157561297) != null
                                && JniBridge.ji(TextUtils.isEmpty(outputPath) ? 1 : 0, 1688580391, -1056281216, 1345744506) == 0) {
                            // Unlike getVideoFrame, the frame is only saved and is not handed
                            // back.
                            saveBitmap(frameBitmap, outputPath);
                        }
                    } catch (Throwable error) {
                        // Same pattern as in getVideoFrame: the retriever is freed on failure, and
                        // the error goes on to the outer catch to be logged.
                        try {
                            retriever.release();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    // This release has no catch of its own, so a failure here is logged by the
                    // outer catch like any other exception.
                    retriever.release();
                } catch (Exception e) {
                    Logger2.log(StringEncrypt.r(new int[]{55133, 24127, 20561, 63203, 55676, 38918, 40977, 61387, 61941, 7086, 56649}, 226954521) + e.getMessage());
                }
                return;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                DefaultStateHandler.handle();
                return;
        }
        // Reached only through the break in case 0, and logs the rejected video path.
        Logger2.log(StringEncrypt.r(new int[]{15691, 38264, 41817, 57135, 7863, 23503, 43294, 46784, 31984}, 226954521) + videoPath);
    }
}
