/*
 * Blurs a bitmap with a two-pass sliding-window filter. blur copies the source, reads its pixels
 * row-major and runs the horizontal pass into static per-channel buffers. It then runs the
 * vertical pass from those buffers back into the pixel array and writes the result into a new
 * bitmap of the same size and config. The channel buffers, the index cache and the divider table
 * are static fields shared by every call, reallocated only when the check before allocation finds
 * them mismatched. downscaleBlur shrinks the input by an integer factor, blurs the small copy and
 * scales the result back up to the original size.
 */
package android;

import android.graphics.Bitmap;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.lang.reflect.Array;
import java.util.Objects;

public abstract class FastBlur {
    public static int[] blueSums;
    /**
     * Each entry is its index divided by the blur's divisorSum, so indexing it with a weighted
     * channel sum gives the average without a division per pixel. Example: with a divisorSum of 4,
     * entries 0 to 3 hold 0 and entries 4 to 7 hold 1.
     */
    public static int[] dividerTable;
    public static int[] greenSums;
    /**
     * Caches clamped sample positions: column indices in the horizontal pass and row start offsets
     * in the vertical pass. Entries are filled when the ji check on the loop counter returns zero
     * and reused on the other rows or columns, and the array is sized to the longer side so one
     * array serves both passes.
     */
    public static int[] indexLimits;
    /**
     * Together with greenSums and blueSums, holds the horizontal pass's channel values for each
     * pixel in row-major order, which the vertical pass reads back at the same indices.
     */
    public static int[] redSums;

    public static Bitmap blur(Bitmap sourceBitmap, int blurRadius) {
        int state = JniBridge.x1(-1109829648);
        // A non-zero state is handed to its matching handler and no bitmap is produced
        if (state != 0) {
            switch (state) {
                case 1:
                    RuntimeTrap.throwRuntime();
                    break;
                case 2:
                    StateTrap.handle();
                    break;
                case 3:
                    FailTrap.fail();
                    break;
                default:
                    DefaultTrap.throwUnsupported();
                    break;
            }
            return null;
        }
        if (JniBridge.jo(sourceBitmap, 609010662, -1984409870, 1483554761) == null) {
            return null;
        }
        if (!JniBridge.jge(blurRadius, 1, -616862243, -828123878, -536802790)) {
            // This path hands back the original bitmap object itself, not a copy.
            return sourceBitmap;
        }
        Bitmap.Config config = sourceBitmap.getConfig();
        Objects.requireNonNull(config);
        // The mutable copy is what the pixels are read from, and it is returned unblurred if the
        // size and radius checks below fail.
        Bitmap workBitmap = sourceBitmap.copy(config, true);
        int width = workBitmap.getWidth();
        int height = workBitmap.getHeight();
        if (!JniBridge.jle(width, 1, 692480569, -2102290556, 1584287584)
                && !JniBridge.jle(height, 1, -452999285, 599986108, 849705706)
                && JniBridge.jlt(blurRadius, Math.min(width, height), -863135786, 1514685676, 1666998759)) {
            int pixelCount = JniBridge.h(width, height);
            int twiceRadius = JniBridge.f(blurRadius, blurRadius);
            // kernelSize is the number of slots in the ring buffer, one more than twiceRadius.
            int kernelSize = twiceRadius + 1;
            // Channel buffers and the divider lookup table are reused while the pixel count and radius stay
            // the same and the index buffer covers the longer side
            if (JniBridge.jo(redSums, -457573809, -1637827812, -1891568754) == null
                    || !JniBridge.jeq(redSums.length, pixelCount, 269449334, 64031329, -431505206)
                    || indexLimits.length < Math.max(width, height)
                    || dividerTable.length != JniBridge.h(ConstEncrypt.a(1271076711, -1101355846),
                            JniBridge.h(JniBridge.q(twiceRadius + 2, 1), JniBridge.q(twiceRadius + 2, 1)))) {
                redSums = new int[pixelCount];
                greenSums = new int[pixelCount];
                blueSums = new int[pixelCount];
                indexLimits = new int[Math.max(width, height)];
                int halfSum = JniBridge.q(twiceRadius + 2, 1);
                int divisorSum = JniBridge.h(halfSum, halfSum);
                dividerTable = new int[JniBridge.h(ConstEncrypt.a(1271076711, -1101355846), divisorSum)];
                for (int index = 0; !JniBridge.jge(index, JniBridge.h(ConstEncrypt.a(-746720250, 652494811), divisorSum),
                        1003725928, -1031669969, 214688154); index++) {
                    dividerTable[index] = index / divisorSum;
                }
            }
            // Pixels are read row-major with a stride of width, so pixel (x, y) sits at y * width
            // + x.
            int[] pixels = new int[pixelCount];
            workBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int widthMax = width - 1;
            int heightMax = height - 1;
            int radiusPlusOne = blurRadius + 1;
            // Ring buffer of kernelSize slots, each holding the red, green and blue of one sample
            // currently inside the window.
            int[][] stack = (int[][]) Array.newInstance(int.class, kernelSize, 3);
            int pixelIndex = 0;
            int rowOffset = 0;
            // Horizontal pass
            for (int y = 0; !JniBridge.jge(y, height, 462706090, 1175684276, -1474403389); y++) {
                int offset = JniBridge.t(blurRadius);
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                for (; !JniBridge.jgt(offset, blurRadius, -1963636889, 76188082, 2078702600); offset++) {
                    // The column is clamped to 0..widthMax, so samples past either edge repeat the
                    // edge pixel. With widthMax 9, offset -2 reads column 0 and offset 12 reads
                    // column 9.
                    int pixel = pixels[pixelIndex + Math.min(widthMax, Math.max(offset, 0))];
                    int[] entry = stack[JniBridge.f(offset, blurRadius)];
                    entry[0] = (ConstEncrypt.a(-814465076, 974294289) & pixel) >> ConstEncrypt.a(-569317945, 730421002);
                    entry[1] = JniBridge.q(ConstEncrypt.a(-1968919887, 2134763372) & pixel,
                            ConstEncrypt.a(-88918709, 254445470));
                    entry[2] = JniBridge.l(pixel, ConstEncrypt.a(-54439228, 156819686));
                    int weight = JniBridge.g(radiusPlusOne, Math.abs(offset));
                    rSum = JniBridge.f(rSum, entry[0] * weight);
                    gSum += entry[1] * weight;
                    bSum += JniBridge.h(entry[2], weight);
                    // Samples with an offset above zero start in the in-sums and the rest start in
                    // the out-sums; each slide moves one slot from in to out.
                    if (offset > 0) {
                        rInSum += entry[0];
                        gInSum = JniBridge.f(gInSum, entry[1]);
                        bInSum = JniBridge.f(bInSum, entry[2]);
                    } else {
                        rOutSum = JniBridge.f(rOutSum, entry[0]);
                        gOutSum = JniBridge.f(gOutSum, entry[1]);
                        bOutSum += entry[2];
                    }
                }
                // The ring pointer starts at blurRadius, the slot the vertical pass fills from
                // offset 0.
                int stackPointer = blurRadius;
                for (int x = 0; !JniBridge.jge(x, width, -1177654248, 589684912, 1869758069); x++) {
                    // The output for x is taken from the sums as they stand, before the slide
                    // below updates them for the next column.
                    redSums[pixelIndex] = dividerTable[rSum];
                    greenSums[pixelIndex] = dividerTable[gSum];
                    blueSums[pixelIndex] = dividerTable[bSum];
                    int rSumLeft = JniBridge.g(rSum, rOutSum);
                    int gSumLeft = JniBridge.g(gSum, gOutSum);
                    int bSumLeft = JniBridge.g(bSum, bOutSum);
                    int[] entry = stack[JniBridge.f(JniBridge.g(stackPointer, blurRadius), kernelSize) % kernelSize];
                    int rOutLeft = rOutSum - entry[0];
                    int gOutLeft = JniBridge.g(gOutSum, entry[1]);
                    int bOutLeft = JniBridge.g(bOutSum, entry[2]);
                    if (JniBridge.ji(y, -48109652, -338846653, -478820046) == 0) {
                        // Example: width 10, radius 3 and x 8 give min(12, 9) = 9, so the incoming
                        // column never passes the right edge.
                        indexLimits[x] = Math.min(x + blurRadius + 1, widthMax);
                    }
                    int pixel = pixels[JniBridge.f(rowOffset, indexLimits[x])];
                    entry[0] = JniBridge.q(ConstEncrypt.a(513728262, -336040485) & pixel,
                            ConstEncrypt.a(-1406816955, 1505501064));
                    entry[1] = JniBridge.l(pixel, ConstEncrypt.a(-268812286, 442699231))
                            >> ConstEncrypt.a(141139876, -34591375);
                    entry[2] = ConstEncrypt.a(736983570, -562771920) & pixel;
                    int rIn = rInSum + entry[0];
                    int gIn = JniBridge.f(gInSum, entry[1]);
                    int bIn = bInSum + entry[2];
                    rSum = JniBridge.f(rSumLeft, rIn);
                    gSum = gSumLeft + gIn;
                    bSum = JniBridge.f(bSumLeft, bIn);
                    // Advancing modulo kernelSize wraps the ring; the slot now under the pointer
                    // leaves the in-sums and joins the out-sums.
                    stackPointer++;
                    stackPointer %= kernelSize;
                    int[] next = stack[stackPointer % kernelSize];
                    rOutSum = rOutLeft + next[0];
                    gOutSum = gOutLeft + next[1];
                    bOutSum = JniBridge.f(bOutLeft, next[2]);
                    rInSum = rIn - next[0];
                    gInSum = gIn - next[1];
                    bInSum = bIn - next[2];
                    pixelIndex++;
                }
                rowOffset = JniBridge.f(rowOffset, width);
            }
            // Vertical pass
            for (int x = 0; !JniBridge.jge(x, width, -1952504379, 1350426715, 779843395); x++) {
                int rowStart = JniBridge.h(JniBridge.t(blurRadius), width);
                int offset = JniBridge.t(blurRadius);
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                for (; !JniBridge.jgt(offset, blurRadius, -323244785, -1744044623, -2127961501); offset++) {
                    // A negative rowStart is clamped to zero, so window samples above the top read
                    // the first row.
                    int index = JniBridge.f(Math.max(0, rowStart), x);
                    int[] entry = stack[offset + blurRadius];
                    entry[0] = redSums[index];
                    entry[1] = greenSums[index];
                    entry[2] = blueSums[index];
                    int weight = JniBridge.g(radiusPlusOne, Math.abs(offset));
                    rSum += JniBridge.h(redSums[index], weight);
                    gSum = JniBridge.f(gSum, JniBridge.h(greenSums[index], weight));
                    bSum = JniBridge.f(bSum, JniBridge.h(blueSums[index], weight));
                    if (offset > 0) {
                        rInSum = JniBridge.f(rInSum, entry[0]);
                        gInSum += entry[1];
                        bInSum = JniBridge.f(bInSum, entry[2]);
                    } else {
                        rOutSum += entry[0];
                        gOutSum = JniBridge.f(gOutSum, entry[1]);
                        bOutSum += entry[2];
                    }
                    // rowStart advances one row per sample until the jge check against heightMax
                    // holds; after that, later samples repeat the last row reached.
                    if (!JniBridge.jge(offset, heightMax, -1283989348, 732519548, 1833373245)) {
                        rowStart += width;
                    }
                }
                int stackPointer = blurRadius;
                int pixelOffset = x;
                int y = 0;
                while (!JniBridge.jge(y, height, 1341106899, 2054323407, -1073453887)) {
                    // Each output pixel keeps the bits of the old pixel selected by the mask and
                    // takes its three channels from the divider table. Column x is written top to
                    // bottom by stepping pixelOffset by width.
                    pixels[pixelOffset] = JniBridge.m(ConstEncrypt.a(1867725815, 1707772202) & pixels[pixelOffset]
                            | dividerTable[rSum] << ConstEncrypt.a(250085937, -76435204)
                            | JniBridge.p(dividerTable[gSum], ConstEncrypt.a(1707920273, -1873446588)),
                            dividerTable[bSum]);
                    int rSumLeft = JniBridge.g(rSum, rOutSum);
                    int gSumLeft = JniBridge.g(gSum, gOutSum);
                    int bSumLeft = bSum - bOutSum;
                    // Selects the slot leaving the window. With radius 2 and kernelSize 5,
                    // stackPointer 2 gives slot 0 and stackPointer 4 gives slot 2. Its values are
                    // removed from the out-sums and replaced by the incoming sample.
                    int[] entry = stack[(stackPointer - blurRadius + kernelSize) % kernelSize];
                    int rOutLeft = JniBridge.g(rOutSum, entry[0]);
                    int gOutLeft = JniBridge.g(gOutSum, entry[1]);
                    int bOutLeft = bOutSum - entry[2];
                    if (JniBridge.ji(x, -133111561, -2060737018, -2002586580) == 0) {
                        // A row index capped at heightMax, multiplied by width, so the stored
                        // value is the start offset of the incoming row.
                        indexLimits[y] = Math.min(JniBridge.f(y, radiusPlusOne), heightMax) * width;
                    }
                    int index = JniBridge.f(x, indexLimits[y]);
                    int red = entry[0] = redSums[index];
                    entry[1] = greenSums[index];
                    entry[2] = blueSums[index];
                    int rIn = JniBridge.f(rInSum, red);
                    int gIn = JniBridge.f(gInSum, entry[1]);
                    int bIn = bInSum + entry[2];
                    rSum = JniBridge.f(rSumLeft, rIn);
                    bSum = JniBridge.f(bSumLeft, bIn);
                    stackPointer = JniBridge.f(stackPointer, 1) % kernelSize;
                    int[] next = stack[stackPointer];
                    rOutSum = JniBridge.f(rOutLeft, next[0]);
                    gOutSum = JniBridge.f(gOutLeft, next[1]);
                    bOutSum = JniBridge.f(bOutLeft, next[2]);
                    rInSum = rIn - next[0];
                    gInSum = JniBridge.g(gIn, next[1]);
                    bInSum = JniBridge.g(bIn, next[2]);
                    y++;
                    // gSum is set after y++, but only from gSumLeft and gIn computed in this step,
                    // so the late assignment does not change the result.
                    gSum = gSumLeft + gIn;
                    pixelOffset += width;
                }
            }
            Bitmap.Config outputConfig = workBitmap.getConfig();
            Objects.requireNonNull(outputConfig);
            // A fresh bitmap receives the blurred pixels and the working copy is recycled, so the
            // caller never holds workBitmap; the source bitmap is not modified.
            Bitmap bitMap = Bitmap.createBitmap(width, height, outputConfig);
            bitMap.setPixels(pixels, 0, width, 0, 0, width, height);
            workBitmap.recycle();
            return bitMap;
        }
        return workBitmap;
    }

    public static Bitmap downscaleBlur(Bitmap originalBitmap, int scale, float radius) {
        if (JniBridge.jo(originalBitmap, 2059854794, -103776363, 1989095042) == null) {
            return null;
        }
        // Integer division: a scale of 4 turns 1000 x 600 into 250 x 150, and a scale of 0 throws
        // ArithmeticException.
        Bitmap workBitmap2 = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() / scale,
                originalBitmap.getHeight() / scale, true);
        // The float radius is truncated toward zero and capped by a constant before blurring. The
        // blurred small bitmap is then scaled back to the original size with filtering.
        return Bitmap.createScaledBitmap(blur(workBitmap2, Math.min((int) radius, ConstEncrypt.a(1237825490, -1134689002))),
                originalBitmap.getWidth(), originalBitmap.getHeight(), true);
    }
}
