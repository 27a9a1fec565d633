/*
 * Static helpers that write and read text files in the app's internal and external storage, and
 * that shrink, rotate and re-encode images as JPEG in the cache directory. Text saved to the
 * current file flows writeToCurrentFile → getCurrentFilePath → writeEncryptedFile. That method
 * gives the plaintext to RuleRepository.updateRules, stores the AesNative.encrypt output through
 * writeTextFile and then copies it under getFilesDir with backupToFilesDir; readEncryptedFile
 * reverses this with AesNative.decrypt. Images go compressImage → decodeSampledBitmap →
 * calculateInSampleSize, then getExifRotation and rotateBitmap, before Bitmap.compress. Several
 * methods first ask JniBridge about a fixed key and, on a non-zero answer, return null, 0 or
 * nothing, so callers must expect those values.
 */
package android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import androidx.exifinterface.media.ExifInterface;

import com.video.app.UrlCenter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.PermissionUtils;
import com.video.utils.aes.AesNative;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Objects;

/**
 * Holds no state: every member is static, and because it is abstract the class cannot be
 * instantiated directly.
 */
public abstract class ImageFileCache {

    /**
     * Writes data to a new file in getExternalStorageDir. The file name joins a prefix, the
     * current time in milliseconds and a suffix, so calls in different milliseconds never touch
     * the same file, while two calls in one millisecond share it. Whether data is first passed
     * through AesNative.encrypt depends on what JniBridge.ji returns for isFromNative.
     */
    public static void writeToTempFile(String data, int isFromNative) {
        if (JniBridge.ji(isFromNative, 252073864, 997477146, -1041519025) == 0) {
            data = AesNative.encrypt(data);
        }
        // If this is null, File(String, String) treats the generated name as a path on its own
        // rather than as a child of a directory.
        String storageDir = getExternalStorageDir();
        File tempFile = new File(storageDir, StringEncrypt.r(new int[]{61246, 22102, 40288, 51823, 2819, 23328, 42425}, 1884439885) + System.currentTimeMillis() + StringEncrypt.r(new int[]{61299, 22099, 40317, 51814, 2820}, 1884439885));
        try (FileOutputStream fos = new FileOutputStream(tempFile)) {
            // getBytes uses the platform default charset, and the file holds either the raw text
            // or its encrypted form with no marker telling which.
            fos.write(data.getBytes());
            fos.flush();
        } catch (IOException e) {
            // Write failures stop here: nothing is rethrown or returned, so the caller cannot tell
            // a failed write from a successful one.
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{48836, 1884, 50239, 18220, 2896, 23399}, 1884439885);
            e.getMessage();
        }
    }

    /**
     * On a zero state the data goes to the path from getCurrentFilePath through
     * writeEncryptedFile, which also refreshes the rules and the backup copy; nothing is returned
     * either way.
     */
    public static void writeToCurrentFile(String data) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x1(177176234);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return;
        }
        String filePath = getCurrentFilePath();
        writeEncryptedFile(filePath, data);
    }

    /**
     * Returns the whole file as text in the default charset. It returns null when the native state
     * is non-zero, and the value of StringEncrypt.r on an empty array for every other failure,
     * each of which is logged through Logger2 first.
     */
    public static String readTextFile(File file) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x1(-2088576957);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return null;
        }
        // The guards run in order: null file, missing file, then anything that is not a regular
        // file, such as a directory. The first one that fails logs the path and ends the call.
        if (JniBridge.jo(file, -183221975, -1255019171, -1245962583) == null) {
            Logger2.log(StringEncrypt.r(new int[]{25766, 1519, 63625, 34047, 21083, 54882, 42460, 60682, 17031, 3762, 56640, 16522, 13453, 14462, 60144, 46587, 32651}, 1884439885));
            return StringEncrypt.r(new int[0], 1884439885);
        } else if (JniBridge.ji(file.exists() ? 1 : 0, 224031350, 1013255775, -995701004) == 0) {
            Logger2.log(StringEncrypt.r(new int[]{25766, 1519, 63625, 34047, 21083, 54882, 42460, 60682, 17031, 3762, 51380, 38835, 11679, 14384}, 1884439885) + file.getAbsolutePath());
            return StringEncrypt.r(new int[0], 1884439885);
        } else if (JniBridge.ji(file.isFile() ? 1 : 0, -1098504343, -888212136, -2146344724) == 0) {
            Logger2.log(StringEncrypt.r(new int[]{25766, 1519, 63625, 34047, 21083, 54882, 42460, 60682, 26893, 9835, 58174, 33309, 31383}, 1884439885) + file.getAbsolutePath());
            return StringEncrypt.r(new int[0], 1884439885);
        }
        Logger2.log(StringEncrypt.r(new int[]{45149, 4082, 5877, 39391, 28397, 5553, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 50217, 38406, 2896, 23399}, 1884439885) + file.length() + StringEncrypt.r(new int[]{61309, 3438, 8076}, 1884439885));
        try (FileInputStream fis = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int, and only one read call is made.
            // The string is built from bytesRead, so a short read yields only that prefix of the
            // file.
            byte[] buffer = new byte[(int) file.length()];
            int bytesRead = fis.read(buffer);
            // A zero-length file gives a zero-length buffer, read returns 0, and control falls
            // through to the fallback below; a 12-byte ASCII file read in full returns a
            // 12-character string.
            if (bytesRead > 0) {
                String content = new String(buffer, 0, bytesRead);
                Logger2.log(StringEncrypt.r(new int[]{36173, 1190, 5877, 39391, 28397, 5553, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 52363, 37296, 40469, 1505, 42460, 60682}, 1884439885) + content.length());
                return content;
            }
            Logger2.log(StringEncrypt.r(new int[]{35546, 6351, 52363, 37296, 17744, 8509, 42460, 60682}, 1884439885) + file.getAbsolutePath());
            return StringEncrypt.r(new int[0], 1884439885);
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{25766, 1519, 63625, 34047, 21608, 1407, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 2071, 16870, 2896, 23399}, 1884439885) + e.getMessage());
            return StringEncrypt.r(new int[0], 1884439885);
        }
    }

    /**
     * Compresses path to a target width and height taken from ConstEncrypt.a and returns whatever
     * compressImage returns, or null when the native state is non-zero.
     */
    public static String compressWithDefaultSize(String path) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x2(1840437918);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return null;
        }
        return compressImage(path, ConstEncrypt.a(-372762045, 475113854), ConstEncrypt.a(1927185463, -2025376310));
    }

    /**
     * Writes a downsampled, rotation-corrected JPEG copy of sourcePath into the cache directory
     * and returns its path. Every failure, from a null or empty path to a failed encode, returns
     * sourcePath unchanged. A caller therefore knows a copy was made only when the returned path
     * differs from the input.
     */
    public static String compressImage(String sourcePath, int targetW, int targetH) {
        if (JniBridge.jo(sourcePath, -936072819, 277153069, 757603965) == null || JniBridge.ji(sourcePath.isEmpty() ? 1 : 0, 1296992095, -1440019987, 318520431) != 0) {
            return sourcePath;
        }
        File sourceFile = new File(sourcePath);
        if (JniBridge.ji(sourceFile.isFile() ? 1 : 0, -1613966686, -1102925389, -736636468) == 0) {
            return sourcePath;
        }
        String originalFileName = sourceFile.getName();
        // A name ending in neither of the two suffixes loses everything from its last separator
        // on, provided that separator sits after index 0, and then gets the first suffix. A
        // separator at index 0, or none at all, keeps the whole name before the suffix is added.
        if (JniBridge.ji(originalFileName.toLowerCase().endsWith(StringEncrypt.r(new int[]{61299, 22099, 40318, 51822}, 1884439885)) ? 1 : 0, 1022990662, 238427192, -950650973) == 0 && JniBridge.ji(originalFileName.toLowerCase().endsWith(StringEncrypt.r(new int[]{61299, 22099, 40318, 51820, 2829}, 1884439885)) ? 1 : 0, 1421966480, -51717059, 1571951216) == 0) {
            int lastIndex = originalFileName.lastIndexOf(ConstEncrypt.a(1853492136, -1679574693));
            if (lastIndex > 0) {
                originalFileName = originalFileName.substring(0, lastIndex);
            }
            originalFileName = new StringBuilder(originalFileName).append(StringEncrypt.r(new int[]{61299, 22099, 40318, 51822}, 1884439885)).toString();
        }
        // getExternalCacheDir returns null when shared storage is unavailable, and in that case
        // the internal cache directory is used.
        File cacheDir = YcApp.getContext().getExternalCacheDir();
        if (JniBridge.jo(cacheDir, 1303144131, -839212093, 1976530909) == null) {
            cacheDir = YcApp.getContext().getCacheDir();
        }
        // The output keeps the source file name. Two sources with the same name in different
        // folders therefore write to the same cache file, and the later call replaces the earlier
        // result.
        File targetFile = new File(cacheDir, originalFileName);
        int quality = ConstEncrypt.a(-434076435, 330905172);
        // Decoding and rotation happen before any file is touched, so a source that cannot be
        // decoded leaves the cache directory as it was.
        Bitmap bitmap = decodeSampledBitmap(sourcePath, targetW, targetH);
        if (JniBridge.jo(bitmap, -2138209335, -1011540904, -1230951092) == null) {
            return sourcePath;
        }
        // Only a non-zero angle, as judged by JniBridge.ji, leads to a rotation, and a rotation
        // that yields null also ends the call with sourcePath.
        int degree = getExifRotation(sourcePath);
        if (JniBridge.ji(degree, -1870728744, 279909936, 1967674677) != 0) {
            bitmap = rotateBitmap(degree, bitmap);
            if (JniBridge.jo(bitmap, 1678026518, 305876111, -2086250172) == null) {
                return sourcePath;
            }
        }
        try {
            // A new target needs its parent directory to exist, while an existing target is
            // deleted first. If the source itself already sits at this path, it is deleted and
            // rewritten from the bitmap already held in memory.
            if (JniBridge.ji(targetFile.exists() ? 1 : 0, 37476729, -492641838, 352356982) == 0) {
                File parentDir = targetFile.getParentFile();
                if (JniBridge.jo(parentDir, -1177448668, 1282991063, 3202606) != null && JniBridge.ji(parentDir.exists() ? 1 : 0, -11710410, -393421180, -497533841) == 0 && JniBridge.ji(parentDir.mkdirs() ? 1 : 0, -2092552226, -1871588946, -424784723) == 0) {
                    StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                    StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34522, 52377, 31442, 14449, 60145, 46578, 32711, 14247, 45461, 30142, 15457, 60336, 43094, 32299, 50399, 3944, 16484, 41235, 58387, 11017, 23440, 39356, 52817, 5973, 24307}, 1884439885);
                    parentDir.getAbsolutePath();
                    return sourcePath;
                }
            } else if (JniBridge.ji(targetFile.delete() ? 1 : 0, 454571128, 861648091, -572902786) == 0) {
                StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34525, 52366, 31451, 14453, 60145, 46578, 32711, 14258, 45452, 30117, 15479, 60330, 43083, 32357, 50396, 3873, 16505, 41219, 58372, 11021, 23434, 39354, 52744, 5897, 24250, 37097, 21243, 5122, 55884}, 1884439885);
                targetFile.getAbsolutePath();
                return sourcePath;
            }
            FileOutputStream fos = new FileOutputStream(targetFile);
            // The output is always JPEG at the quality chosen above, whatever the source format. A
            // false result from compress returns sourcePath, and the target file that was opened
            // stays on disk.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
            if (!compressed) {
                return sourcePath;
            }
        } catch (Exception e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42373, 60741, 10093, 16436, 34507, 52366, 31428, 14435, 60140, 46585, 32640, 14327, 45469, 30113, 15461, 60345, 43079, 32305, 50331}, 1884439885);
            StringEncrypt.r(new int[]{61297, 22041}, 1884439885);
            e.getMessage();
            return sourcePath;
        }
        // Reached only after a successful encode; the path is in the external cache when one is
        // available, otherwise in the internal one.
        return targetFile.getPath();
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds set, only fills outWidth and
     * outHeight without allocating pixels; the second decodes at the computed sample size.
     * Non-positive targets are replaced by values from ConstEncrypt.a, so calculateInSampleSize
     * never receives a zero divisor from here. Returns null when BitmapFactory cannot decode the
     * file.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int targetW, int targetH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int tw = targetW <= 0 ? ConstEncrypt.a(-900455981, 1070437102) : targetW;
        int th = targetH <= 0 ? ConstEncrypt.a(-501618030, 394287983) : targetH;
        options.inSampleSize = calculateInSampleSize(options, tw, th);
        // The flag must be cleared before the second decode, or that decode would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Picks a downsampling factor from the bounds already stored in options. It returns 1 when the
     * height and width checks through JniBridge pass, and otherwise the smaller of the two rounded
     * ratios of source size to target size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int targetW, int targetH) {
        int h = options.outHeight;
        int w = options.outWidth;
        if (!JniBridge.jgt(h, targetH, -12907130, 650902039, 745096524) && JniBridge.jle(w, targetW, -354369941, -1602615535, -1090319449)) {
            return 1;
        }
        // Take a 3200 by 2400 source with targetW 600 and targetH 800: 2400/800 = 3, and 3200/600
        // ≈ 5.33 rounds to 5, so 3 is returned. BitmapFactory rounds a sample size that is not a
        // power of two down, so the decode actually uses 2.
        return Math.min(Math.round((float) h / targetH), Math.round((float) w / targetW));
    }

    /**
     * Returns a rotation angle for the image, or 0 when the native state is non-zero.
     */
    public static int getExifRotation(String imagePath) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x1(-1418502973);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Reads an integer attribute, using 1 when it is missing. Codes 3, 6 and 8 map to
            // angles from ConstEncrypt.a, and every other code, including the default 1, gives 0.
            int orientation = exif.getAttributeInt(StringEncrypt.r(new int[]{61202, 22091, 40295, 51820, 2820, 23347, 42375, 60766, 10089, 16427, 34519}, 1884439885), 1);
            switch (orientation) {
                case 3:
                    return ConstEncrypt.a(625507625, -791556288);
                case 6:
                    return ConstEncrypt.a(-609952017, 775777384);
                case 8:
                    return ConstEncrypt.a(304898278, -407514315);
                default:
                    return 0;
            }
        } catch (IOException e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42369, 60751, 10100, 16432, 34512, 52357, 31440, 14384, 60140, 46586, 32646, 14256, 45457, 30188, 15478, 60337, 43094, 32362, 50383, 3944, 16505, 41240, 58448, 11036, 23441, 39337, 52804, 5898, 24297, 37029}, 1884439885);
            StringEncrypt.r(new int[]{61297, 22041}, 1884439885);
            e.getMessage();
            return 0;
        }
    }

    /**
     * Returns a new bitmap turned by degrees; createBitmap fits the result to the rotated bounds,
     * so a quarter turn swaps width and height. The input bitmap is left as it is and is not
     * recycled here.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        try {
            // Probes the bitmap before the matrix is built: a null bitmap throws here and is
            // handed back as null, which compressImage then treats as a failure.
            bitmap.getWidth();
        } catch (Exception e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42369, 60751, 10100, 16432, 34512, 52357, 31440, 14384, 60135, 46590, 32659, 14266, 45461, 30140, 15396, 60329, 43083, 32367, 50383, 3945, 16428, 41302}, 1884439885);
            e.getMessage();
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The final true enables filtering of the transformed pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Copies already encrypted data into a subdirectory of getFilesDir, under the same name as the
     * current file. It returns early on a non-zero native state, a null context or missing storage
     * permission.
     */
    public static void backupToFilesDir(String encryptedData) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x2(-66768696);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return;
        }
        try {
            Context context = YcApp.getContext();
            if (JniBridge.jo(context, 652509133, -1896216137, 1569178791) == null || JniBridge.ji(PermissionUtils.hasStoragePermission(context) ? 1 : 0, -1467314720, 2020773075, 627160046) == 0) {
                return;
            }
            File backupDir = new File(context.getFilesDir(), StringEncrypt.r(new int[]{61246, 22102, 40288, 51823, 2819, 23328}, 1884439885));
            File backupFile = new File(backupDir, UrlCenter.getRemoteUrl());
            // When the current file already resolves to the backup path, the write is skipped,
            // since writeEncryptedFile has just written the same text there.
            String currentFilePath = new File(getCurrentFilePath()).getAbsolutePath();
            if (JniBridge.ji(currentFilePath.equals(backupFile.getAbsolutePath()) ? 1 : 0, 1516881991, 1168701993, -363298637) == 0) {
                writeTextFile(backupFile, encryptedData);
            }
        } catch (Exception e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{47953, 15708, 58575, 44288, 33454, 2398, 56053, 46706, 32305, 52577, 34435, 52427}, 1884439885);
            e.getMessage();
        }
    }

    /**
     * Keeps a fixed order for the current file. The plaintext goes to RuleRepository.updateRules
     * before anything is written, so the rules change even if the write later fails; then the
     * encrypted text is written and copied to the backup. Other paths skip both the rule and
     * backup steps. filePath must not be null, because equals is called on it.
     */
    public static void writeEncryptedFile(String filePath, String content) {
        boolean isCurrentFile = JniBridge.ji(filePath.equals(getCurrentFilePath()) ? 1 : 0, 590505390, 235971109, -658803370) != 0;
        if (isCurrentFile) {
            RuleRepository.updateRules(content);
        }
        String encrypted = AesNative.encrypt(content);
        writeTextFile(new File(filePath), encrypted);
        if (JniBridge.ji(filePath.equals(getCurrentFilePath()) ? 1 : 0, -1839569, -1924881245, -2025916335) != 0) {
            // The backup receives the encrypted text rather than the plaintext, so both copies
            // hold the same content.
            backupToFilesDir(encrypted);
        }
    }

    /**
     * The current file is named by UrlCenter.getRemoteUrl() and sits in getAppStorageDir. When
     * that directory is null, File(String, String) uses the name alone, and getAbsolutePath
     * resolves it against the working directory.
     */
    public static String getCurrentFilePath() {
        String appDir = getAppStorageDir(YcApp.getContext());
        return new File(appDir, UrlCenter.getRemoteUrl()).getAbsolutePath();
    }

    /**
     * Chooses the storage directory: the one from getExternalStorageDir when storage permission
     * holds, otherwise a subdirectory of getFilesDir. Returns null on a non-zero native state or
     * when the external directory comes back null.
     */
    public static String getAppStorageDir(Context context) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x1(-1449609672);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return null;
        }
        String filesDirPath;
        if (JniBridge.ji(PermissionUtils.hasStoragePermission(context) ? 1 : 0, 1583307674, 1255781718, -518038511) != 0) {
            filesDirPath = getExternalStorageDir();
        } else {
            filesDirPath = context.getFilesDir().getPath() + StringEncrypt.r(new int[]{61298, 22106, 40289, 51815, 2828, 23342, 42369}, 1884439885);
        }
        if (filesDirPath == null) {
            return null;
        }
        File dirFile = new File(filesDirPath);
        // A failed mkdirs does not change the result. The path is returned even if the directory
        // could not be made, so later writes into it may fail instead.
        if (JniBridge.ji(dirFile.exists() ? 1 : 0, -712509221, -1869474299, -1332978685) == 0 && JniBridge.ji(dirFile.mkdirs() ? 1 : 0, -729536628, 1096173076, 1615582021) == 0) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34522, 52377, 31442, 14449, 60145, 46578, 32711, 14259, 45469, 30142, 15457, 60349, 43094, 32356, 50377, 3960, 16428, 41302}, 1884439885);
        }
        return filesDirPath;
    }

    /**
     * Builds the directory path from the external storage root and three fixed segments and tries
     * to create the directory, returning null on a non-zero native state. As in getAppStorageDir,
     * the path is returned whether or not creation succeeded.
     */
    public static String getExternalStorageDir() {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x(1332320338);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return null;
        }
        String dirPath = Environment.getExternalStorageDirectory().getPath() + StringEncrypt.r(new int[]{61298}, 1884439885) + StringEncrypt.r(new int[]{61193, 22092, 40298, 51814, 2847, 23313, 42383, 60750, 10085, 16427}, 1884439885) + StringEncrypt.r(new int[]{61298, 22106, 40289, 51815, 2828, 23342, 42369}, 1884439885);
        File dirFile = new File(dirPath);
        if (JniBridge.ji(dirFile.exists() ? 1 : 0, -421539366, -1830452349, -2119966588) == 0 && JniBridge.ji(dirFile.mkdirs() ? 1 : 0, 1289615993, 1094572241, -126250891) == 0) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34522, 52377, 31442, 14449, 60145, 46578, 32711, 14259, 45469, 30142, 15457, 60349, 43094, 32356, 50377, 3960, 16438, 41247, 58398, 11101, 23468, 39306, 52744, 5900, 24242, 37111, 21242, 5122, 55884}, 1884439885);
        }
        return dirPath;
    }

    /**
     * A logged variant of writeTextFile with no native state check. It rejects a null file or null
     * content, creates a missing parent, overwrites the file and reports each stage through
     * Logger2. Failures are logged and never thrown.
     */
    public static void writeStringToFile(File file, String content) {
        if (JniBridge.jo(file, -1000629386, 1396208565, 1660574238) == null) {
            Logger2.log(StringEncrypt.r(new int[]{48836, 1884, 63625, 34047, 21083, 54882, 42460, 60682, 17031, 3762, 56640, 16522, 13453, 14462, 60144, 46587, 32651}, 1884439885));
            return;
        } else if (JniBridge.jo(content, 1822934894, 2094192036, -437477353) == null) {
            Logger2.log(StringEncrypt.r(new int[]{48836, 1884, 63625, 34047, 21083, 54882, 42460, 60682, 30341, 7165, 51331, 52357, 31426, 14460, 60137}, 1884439885));
            return;
        }
        // content.length() here counts chars, while the success log reports contentBytes.length,
        // so the two numbers differ for text outside ASCII.
        Logger2.log(StringEncrypt.r(new int[]{45149, 4082, 52375, 39788, 28397, 5553, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 52363, 37296, 40469, 1505, 42460, 60682}, 1884439885) + content.length());
        FileOutputStream fos = null;
        try {
            File parentDir = file.getParentFile();
            if (JniBridge.jo(parentDir, -1197852318, 2097205355, 805526484) != null && JniBridge.ji(parentDir.exists() ? 1 : 0, 1755501954, 1826883250, -237018643) == 0) {
                Logger2.log(StringEncrypt.r(new int[]{48454, 2243, 61240, 48359, 21567, 23421, 42438}, 1884439885) + parentDir.getAbsolutePath());
                // If the parent cannot be created, the write is abandoned; the finally block still
                // runs but finds no stream to close.
                if (JniBridge.ji(parentDir.mkdirs() ? 1 : 0, 730453085, -2079216024, 1510066408) == 0) {
                    Logger2.log(StringEncrypt.r(new int[]{48454, 2243, 61240, 48359, 21567, 630, 10435, 60688, 10016}, 1884439885) + parentDir.getAbsolutePath());
                    return;
                }
            }
            fos = new FileOutputStream(file);
            byte[] contentBytes = content.getBytes();
            fos.write(contentBytes);
            fos.flush();
            Logger2.log(StringEncrypt.r(new int[]{36173, 1190, 52375, 39788, 28397, 5553, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 50217, 38406, 2896, 23399}, 1884439885) + contentBytes.length + StringEncrypt.r(new int[]{61309, 3438, 8076}, 1884439885));
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{48836, 1884, 63625, 34047, 21608, 1407, 42460, 60682}, 1884439885) + file.getAbsolutePath() + StringEncrypt.r(new int[]{61297, 22041, 2071, 16870, 2896, 23399}, 1884439885) + e.getMessage());
        } finally {
            // The stream is closed in finally so it is released after a failed write as well, and
            // a failure to close is only logged.
            if (JniBridge.jo(fos, 645262505, 475456701, -809846071) != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    Logger2.log(StringEncrypt.r(new int[]{48686, 50132, 63625, 34047, 26155, 1093, 64478, 60688, 10016}, 1884439885) + e2.getMessage());
                }
            }
        }
    }

    /**
     * Reads the file line by line and appends the same separator string after every line, the last
     * one included, because readLine drops the original line endings. The joined text then goes to
     * AesNative.decrypt. A missing or unreadable file returns the StringEncrypt.r fallback.
     * Exceptions that are not IOException, such as one from decrypt, close the reader and
     * propagate to the caller.
     */
    public static String readEncryptedFile(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            try {
                for (String line = reader.readLine(); JniBridge.jo(line, 1108757878, -1820210028, 604910399) != null; line = reader.readLine()) {
                    stringBuilder.append(line).append(StringEncrypt.r(new int[]{61271}, 1884439885));
                }
                String decrypt = AesNative.decrypt(stringBuilder.toString());
                reader.close();
                return decrypt;
            } catch (Throwable th) {
                reader.close();
                throw th;
            }
        } catch (IOException e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42388, 60751, 10081, 16416, 34512, 52357, 31440, 14384, 60134, 46584, 32649, 14257, 45469, 30123, 15396, 60344, 43083, 32359, 50398, 3899, 16438}, 1884439885);
            StringEncrypt.r(new int[]{61297, 22041}, 1884439885);
            e.getMessage();
            return StringEncrypt.r(new int[0], 1884439885);
        }
    }

    /**
     * With storage permission, re-encrypts the cache copy of the current file into
     * getExternalStorageDir under the same name; without permission it does nothing. Reading goes
     * through readEncryptedFile, so the target holds a fresh AesNative.encrypt output rather than
     * the source bytes.
     */
    public static void copyCacheFileToExternalStorage(Context context) {
        try {
            if (JniBridge.ji(PermissionUtils.hasStoragePermission(context) ? 1 : 0, -654697234, -1352267448, -2113558661) != 0) {
                String fileName = UrlCenter.getRemoteUrl();
                File externalCacheDir = context.getExternalCacheDir();
                // A null external cache directory throws NullPointerException here, and the outer
                // catch absorbs it.
                Objects.requireNonNull(externalCacheDir);
                String cacheDirPath = externalCacheDir.getPath() + StringEncrypt.r(new int[]{61298, 22106, 40289, 51815, 2828, 23342, 42369}, 1884439885);
                File cacheFile = new File(cacheDirPath, fileName);
                // A missing cache file may be created empty here. The copy then stops, since
                // there is nothing to copy yet.
                if (JniBridge.ji(cacheFile.exists() ? 1 : 0, -1590764934, 38681707, 1459180748) == 0) {
                    // createNewFile throws IOException when the parent directory is missing, and
                    // that also ends up in the outer catch.
                    if (JniBridge.ji(cacheFile.createNewFile() ? 1 : 0, -1596134840, -729436945, -2118060934) == 0) {
                        StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                        StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34522, 52377, 31442, 14449, 60145, 46578, 32711, 14260, 45467, 30114, 15458, 60343, 43077, 32299, 50397, 3944, 16506, 41235, 58442, 11101}, 1884439885);
                        cacheFile.getAbsolutePath();
                    }
                    return;
                }
                String content = readEncryptedFile(cacheFile.getAbsolutePath());
                // An empty decrypted result leaves any existing external copy untouched.
                if (content.isEmpty()) {
                    return;
                }
                StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                StringEncrypt.r(new int[]{61243, 22096, 40290, 51820, 2847, 23347, 42383, 60742, 10016, 16423, 34518, 52357, 31427, 14453, 60139, 46563, 32730}, 1884439885);
                // If getExternalStorageDir returns null, the name is used as a path on its own.
                File targetFile = new File(getExternalStorageDir(), fileName);
                String encrypted = AesNative.encrypt(content);
                try (FileOutputStream fos = new FileOutputStream(targetFile)) {
                    fos.write(encrypted.getBytes());
                    fos.flush();
                } catch (IOException e) {
                    StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                    StringEncrypt.r(new int[]{48836, 1884, 50239, 18220, 2896, 23399}, 1884439885);
                    e.getMessage();
                }
            }
        } catch (Exception e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42383, 60740, 10016, 16435, 34507, 52354, 31427, 14453, 60102, 46582, 32644, 14271, 45457, 30104, 15467, 60301, 43078, 32305, 50331}, 1884439885);
            e.getMessage();
        }
    }

    /**
     * Overwrites file with the bytes of content, creating the parent directory first. It returns
     * without writing on a non-zero native state or when the parent cannot be made. Errors are
     * swallowed, so callers such as writeEncryptedFile and backupToFilesDir get no signal of
     * failure.
     */
    public static void writeTextFile(File file, String content) {
        // Any non-zero native state is handed off and ends the call.
        int state = JniBridge.x(919025142);
        if (state != 0) {
            switch (state) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    DefaultStateHandler.handle();
                    break;
            }
            return;
        }
        File parentDir = file.getParentFile();
        if (JniBridge.jo(parentDir, -2090617825, 394877943, 1634950453) != null && JniBridge.ji(parentDir.exists() ? 1 : 0, 1664686567, -732569288, 1123371522) == 0 && JniBridge.ji(parentDir.mkdirs() ? 1 : 0, 1441273157, -1650658076, 1038963580) == 0) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{48454, 2243, 60384, 38236, 21083, 54882, 42460, 60682}, 1884439885);
            parentDir.getAbsolutePath();
            return;
        }
        // FileOutputStream truncates an existing file, so shorter content never leaves old bytes
        // behind.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes());
            fos.flush();
        } catch (IOException e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{48836, 1884, 50239, 18220, 2896, 23399}, 1884439885);
            e.getMessage();
        }
    }

    /**
     * Copies sourceFile to targetFile byte for byte, creating the target's parent when needed. It
     * returns quietly when either file is null or when the source is missing or is not a regular
     * file.
     */
    public static void copyFile(File sourceFile, File targetFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        if (JniBridge.jo(sourceFile, 384935530, -1895702964, 1818872571) == null || JniBridge.jo(targetFile, 1356220780, 1315887238, -350149833) == null || JniBridge.ji(sourceFile.exists() ? 1 : 0, 400883348, 1284501901, -1359823420) == 0 || JniBridge.ji(sourceFile.isFile() ? 1 : 0, -20099079, -534789846, -347390962) == 0) {
            return;
        }
        try {
            File targetDir = targetFile.getParentFile();
            if (JniBridge.jo(targetDir, 45374160, -793581314, 664731891) != null && (JniBridge.ji(targetDir.exists() ? 1 : 0, -372878207, -1264786632, -1463614108) == 0 && JniBridge.ji(targetDir.mkdirs() ? 1 : 0, 1067036409, -470237642, 704160274) == 0)) {
                StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                StringEncrypt.r(new int[]{61211, 22104, 40295, 51813, 2831, 23331, 42438, 60766, 10095, 16484, 34522, 52377, 31442, 14449, 60145, 46578, 32711, 14259, 45457, 30143, 15472, 60343, 43084, 32362, 50383, 3944, 16505, 41240, 58448, 11021, 23454, 39356, 52813, 5889, 24231, 37029, 21242, 5201, 55838, 35092, 18878, 8121, 59364, 41379, 24903, 764, 52454}, 1884439885);
                targetDir.getAbsolutePath();
                return;
            }
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(targetFile);
            // The chunk size comes from ConstEncrypt.a, and each pass writes only bytesRead bytes,
            // so a short final chunk is not padded.
            byte[] buffer = new byte[ConstEncrypt.a(-337370805, 511542166)];
            while (true) {
                int bytesRead = fis.read(buffer);
                // InputStream.read returns -1 at the end of the stream, and the loop stops on what
                // JniBridge.jeq reports for bytesRead against -1.
                if (JniBridge.jeq(bytesRead, -1, -1194348740, -1286498708, -33059955)) {
                    break;
                }
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
        } catch (Exception e) {
            StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
            StringEncrypt.r(new int[]{46672, 1039, 63625, 34047, 21083, 54882, 42460, 60682}, 1884439885);
            e.getMessage();
        } finally {
            // Each stream is closed in its own try, so a failure closing the input does not keep
            // the output from being closed.
            if (JniBridge.jo(fis, -16115802, 918695332, 1011976415) != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                    StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42373, 60742, 10095, 16439, 34512, 52357, 31440, 14384, 60140, 46585, 32663, 14242, 45440, 30188, 15479, 60330, 43088, 32366, 50394, 3948, 16428, 41302}, 1884439885);
                    e.getMessage();
                }
            }
            if (JniBridge.jo(fos, 593777066, 1905634381, -1486336198) != null) {
                try {
                    fos.close();
                } catch (IOException e2) {
                    StringEncrypt.r(new int[]{61211, 22096, 40290, 51820, 2879, 23347, 42383, 60742}, 1884439885);
                    StringEncrypt.r(new int[]{61208, 22091, 40316, 51814, 2840, 23399, 42373, 60742, 10095, 16439, 34512, 52357, 31440, 14384, 60138, 46562, 32659, 14247, 45441, 30136, 15396, 60333, 43094, 32377, 50398, 3936, 16507, 41292, 58448}, 1884439885);
                    e2.getMessage();
                }
            }
        }
    }
}
