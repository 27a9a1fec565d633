/*
 * Provides file helpers: a chunked channel copy that creates a missing destination file and its
 * folders, quiet closing of streams, and saving bitmaps as JPEG.
 */
package com.zj.ads;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtils {

  /////////////////////////////////////================/////////////////////////////////////
  //////////////////////////////////                /////////////////////////////////////
  //////////////////////////////////     file       /////////////////////////////////////
  //////////////////////////////////                /////////////////////////////////////
  /////////////////////////////////////================/////////////////////////////////////

  public static boolean copyFile(File sourceFile, File destFile,
      StringBuffer megInfo) {
    // Only the source is null-checked. A missing destination is created together with any missing
    // parent directories, and failure at either step returns false.
    if (sourceFile == null) {
      return false;
    }

    //如果目标文件不存在，则创建
    if (!destFile.exists()) {
      File parent = destFile.getParentFile();
      if (!parent.exists()) {
        if (!parent.mkdirs()) {
          AdLogger.logInfo("FileUtil", "copyFile mkdirs return false");
          return false;
        }
      }

      try {
        destFile.createNewFile();
      } catch (Exception e) {
        AdLogger.logInfo("FileUtil", "copyFile createNewFile failed");
        return false;
      }
    }
    FileChannel source = null;
    FileChannel destination = null;
    FileInputStream in = null;
    FileOutputStream out = null;
    // Closing the two streams in finally also closes the channels obtained from them.
    try {

      in = new FileInputStream(sourceFile);
      out = new FileOutputStream(destFile);

      source = in.getChannel();
      destination = out.getChannel();

      //防止写入时size太大，内存不足
      int maxPer = 1024 * 100;
      // Copies at most 102,400 bytes per transferTo call and moves the source position forward by
      // hand, because transferTo with an explicit position leaves that position unchanged. A
      // 250,000-byte file is copied as 102,400, 102,400 and 45,200 bytes, after which position
      // equals size. An empty source skips the loop and still returns true.
      while (source.position() != source.size()) {
        int perSize = source.size() - source.position() < maxPer
            ? (int) (source.size() - source.position()) : maxPer;

        source.transferTo(source.position(), perSize, destination);
        source.position(source.position() + perSize);
      }

      return true;

    } catch (Exception e) {
      AdLogger.logInfo("FileUtil", "copyFile fail " + e.toString());
    } finally {
      FileUtils.closeQuietly(in); //关闭输入流
      FileUtils.closeQuietly(out); //关闭输出流
    }
    return false;
  }

  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ioe) {
      //ignore
    }
  }

  /**
   * Replaces any existing file with a new empty one before checking the bitmap, so a null or
   * recycled bitmap returns false and leaves an empty file behind. Otherwise the bitmap is written
   * as JPEG at quality 80. Creating the file can throw IOException to the caller, while errors
   * during writing return false.
   */
  public static Boolean saveBitmap(Bitmap bitmap, File file) throws IOException {
    if (file.exists()) {
      file.delete();
    }
    file.createNewFile();
    if (bitmap == null || bitmap.isRecycled()) {
      return false;
    }
    BufferedOutputStream outStream = null;
    try {
      outStream = new BufferedOutputStream(new FileOutputStream(file));
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
      outStream.flush();
      outStream.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      FileUtils.closeQuietly(outStream);
    }
    return false;
  }

}
