/*
 * Copies an HTTP(S) URL or a local path into destFile and writes error text to the caller's
 * buffer. Calls for one fileUrl are serialized on a shared lock from urlLocks, so later callers
 * wait and then find the finished file. Data is streamed into a randomly named file in a temp
 * folder beside destFile and renamed into place only after a full copy.
 */
package com.zj.ads

import com.zj.ada.ys.util.HttpsUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection

object FileDownloader {
    //正在下载的fileUrl，用于加锁
    private val urlLocks = ConcurrentHashMap<String,Any>()

    /**
     * 下载文件
     * @param fileUrl 文件地址, 可以是文件路径
     * @param destFile 目标文件，要下载到哪里
     * @param buffer 各种错误日志
     * @return Boolean 是否成功
     */
    fun downloadFile(fileUrl:String?, destFile:File, buffer:StringBuffer):Boolean{
        if( fileUrl.isNullOrEmpty() ) {
            buffer.append("downloadFile fileUrl is empty")
            return false
        }

        //获取链接对应的锁对象
        var lockObj = urlLocks[fileUrl]
        // Two threads may both find no entry and each create an object, but putIfAbsent returns
        // the stored one to the later thread, so both lock the same instance.
        if( lockObj == null ){
            lockObj = Any()
            lockObj = urlLocks.putIfAbsent(fileUrl, lockObj) ?: lockObj
        }

        //保证相同链接不会重复下载
        synchronized( lockObj ){

            //这个文件已经下载好了，不需要重复下载
            if( destFile.exists() && destFile.isFile ) {
                // An existing regular file counts as success, with no check of its contents.
                buffer.append("downloadFile destFile is exists")
                return true
            }

            //不存在就要去下载，需要确保目标文件夹存在
            val parentFile = destFile.parentFile
            if( parentFile == null ) {
                buffer.append("downloadFile parentFile is null")
                return false
            }
            if( !parentFile.exists() ) {
                parentFile.mkdirs()
            }
            //使用一个临时文件来下载
            val tempFileName = SecureRandom().nextInt( 0xF000 ) + 0x1000;
            val tempFileNameStr = tempFileName.toString(16)
            val tempFile = File("${parentFile.absolutePath}/temp/${tempFileNameStr}")
            val tempParentFile = tempFile.parentFile
            if( tempParentFile == null ) {
                buffer.append("downloadFile tempParentFile is null")
                return false
            }
            if( !tempParentFile.exists() ) {
                // The result of mkdirs is not checked, so a failure only shows up as an exception
                // from createNewFile, which the catch below handles.
                tempParentFile.mkdirs()
            }
            val url:URL;
            var urlConnection: HttpURLConnection? = null;
            var inputStream:InputStream? = null
            var fos:FileOutputStream? = null
            var isOk = false
            //开始下载
            try {
                tempFile.createNewFile()
                // Anything not starting with "http" is opened as a local file path, and the prefix
                // test also matches https URLs.
                if( !fileUrl.startsWith("http") ) {
                    inputStream = FileInputStream(File(fileUrl))
                } else {
                    //使用临时文件来下载，不影响正式文件
                    url = URL(fileUrl)
                    //若是https链接，特殊处理
                    urlConnection = if ( "https".equals(url.protocol, ignoreCase = true) ) {
                        val conn = url.openConnection() as HttpsURLConnection
                        // HTTPS connections use the socket factory and hostname verifier from
                        // HttpsUtils instead of the platform defaults, and if createSslParams
                        // returns null, the !! throws and the catch below handles it.
                        val sslParams = HttpsUtils.createSslParams(null, null, *arrayOfNulls<InputStream?>(0))
                        conn.sslSocketFactory = sslParams!!.sSLSocketFactory
                        conn.hostnameVerifier = HttpsUtils.hostnameVerifier
                        conn
                    } else {
                        url.openConnection() as HttpURLConnection
                    }
                    //设置连接超时时间为20秒
                    urlConnection.connectTimeout = 20 * 1000
                    //设置从主机读取数据超时时间为20秒
                    urlConnection.readTimeout = 20 * 1000
                    //获取输入流
                    inputStream = urlConnection.inputStream
                }
                fos = FileOutputStream(tempFile)
                // Bytes are copied in 4 KB chunks until read returns -1, and only the count read
                // each time is written, so a short final chunk is not padded.
                val buf = ByteArray(1024 * 4) //4k缓冲区
                var length = -1
                //逐块写入临时文件
                while (inputStream.read(buf, 0, buf.size).also { length = it } != -1) {
                    fos.write(buf, 0, length)
                }
                // This line is reached only after the whole stream is copied, and any exception
                // leaves isOk false so the temp file gets deleted.
                isOk = true
            } catch (e: Exception) {
                e.printStackTrace()
                buffer.append("downloadFile fail:${e}")
            } finally {
                try {
                    inputStream?.close()
                    fos?.close()
                }catch ( e: IOException ){
                    e.printStackTrace()
                }
                try{
                    urlConnection?.disconnect()
                }catch ( e: Exception ){
                    e.printStackTrace()
                }
            }
            //下载完成，把下载的文件移动到真正的目标文件，后面直接使用
            if( isOk ) {
                // The rename is what makes destFile appear, so waiting callers never see a partial
                // copy.
                val result = tempFile.renameTo(destFile)
                if( !result ) {
                    buffer.append("downloadFile renameTo fail")
                    isOk = false
                }
            }
            //文件下载失败或者移动失败，删除temp文件
            if( !isOk ) tempFile.delete()
            // Success is judged by destFile now being a regular file, not by isOk.
            return destFile.exists() && destFile.isFile
        }
    }
}
