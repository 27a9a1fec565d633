/*
 * Collects device, app, network and identifier data into one mutable holder and publishes the
 * finished object through EzvizAdVariable.applicationInfo. init runs the private init steps in a
 * fixed order. Most steps skip their work when their field is already non-empty, so a repeat call
 * only fills gaps, though a few fields are recomputed every time. Steps that read identifiers
 * first check a flag on EzvizAdDataInstance.privacyConfig, and the matching getters fall back to
 * the value held in that config when the locally read value is empty. The OAID request and the
 * single location update finish later in callbacks that write back into this object or into
 * AdConfig.
 */
package com.zj.ada.ys.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.zj.ads.AdConfig
import com.zj.ads.DeviceUtils
import com.zj.ads.FileUtils
import com.zj.ads.GsonHolder
import com.zj.ads.OaidCallback
import com.zj.ads.OaidClient
import com.zj.ads.RootChecker
import com.zj.ada.ys.biz.manager.EzvizAdConfigManager
import com.zj.ada.ys.biz.manager.SdkClientManager
import com.zj.ada.ys.data.cache.EzvizAdVariable
import com.zj.ada.ys.ext.AdLogger
import com.zj.ada.ys.util.AdUtils
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.concurrent.thread
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * The same instance is published twice: once at the end of init, and again whenever the oaid
 * setter accepts a new value. Callers may therefore see it before the asynchronous callbacks have
 * finished.
 */
class ApplicationInfo {

    private val TAG = "ApplicationInfo"

    /**
     * Android ID read by initAndroidId; callers read it through androidId, which uses it only when
     * it is non-empty.
     */
    private var androidIdValue: String? = ""

    /**
     * IMEI or MEID filled by initImei and exposed through the imei getter with a privacyConfig
     * fallback.
     */
    private var imeiValue: String? = ""

    /**
     * Backing field for the oaid property; only the oaid setter's filter writes it.
     */
    private var oaId: String? = ""

    /**
     * Filled once by initUserAgent and read through userAgent, which turns null into an empty
     * string.
     */
    var ua: String? = ""

    /**
     * MAC of the wlan0 interface written by initMacAddress, exposed through macAddress.
     */
    private var macValue: String? = ""

    private var gaidValue: String? = ""

    var language: String? = ""

    var appName: String? = ""

    var appVersion: String? = ""

    var bootMark = ""

    var brand: String? = ""

    /**
     * -1 means not yet read; initBase fills it once with the runtime's available processor count.
     */
    var cpuNum: Int = -1

    var hwMachine: String? = ""

    var hwModel: String? = ""

    var hwName: String? = ""

    var hwv: String? = ""

    var imsi: String? = ""

    /**
     * JSON object that maps each interface name to its list of global IPv6 addresses, rebuilt on
     * every initIpv6 call.
     */
    var ipv6: String? = ""

    /**
     * 越狱标志
     * 0-未越狱
     * 1-已越狱
     */
    var jailBreak = -1

    var model: String? = ""

    var osLevel: String? = ""

    var osType: Int = 4

    var osUpdateTime: String? = ""

    var osVersion: String? = ""

    var packageName: String? = ""

    /**
     * 0 means not yet measured; initBase tries again on each call until the measured densityDpi is
     * non-zero.
     */
    var ppi = 0

    /**
     * Display density scale factor as text, for example "2.75".
     */
    var screenDensity: String? = ""

    var screenOrientation = 0

    var serialNum: String? = ""

    /**
     * Total size of the data partition, formatted for display by initBase.
     */
    var sysDiskSize: String? = ""

    /**
     * Total RAM in GB with two decimals, for example "7.63 GB"; stays empty if /proc/meminfo
     * cannot be parsed.
     */
    var sysMemory: String? = ""

    var updateMark = ""

    var verCodeOfAG: String? = ""

    var verCodeOfHms: String? = ""

    private var isLimited = false

    private var isSupported = false

    private var isSupportRequestOAIDPermission = false

    /**
     * Built fresh on each read: local time with milliseconds and a numeric zone offset such as
     * +0800; any formatting failure yields an empty string.
     */
    val clientTime: String
        get() {
            return try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ").format(Date())
            } catch (throwable: Throwable) {
                ""
            }
        }

    /**
     * 下载并校验OAID证书文件
     */
    private fun downloadOaid(context: Context, fileName: String) {
        // All work runs on a new background thread, so the network request and file I/O never
        // block the caller; each early exit is a return from this lambda.
        thread(start = true) {
            File(context.filesDir.absolutePath + "/oaid/$fileName").deleteOnExit()
            val certUrl = EzvizAdConfigManager.getOaidCertUrl()
            // Without a certificate URL nothing is downloaded or published.
            if (certUrl.isEmpty()) {
                AdLogger.log("oaid download certUrl isEmpty")
                return@thread
            }
            // 下载证书文件
            if (!TextUtils.isEmpty(certUrl)) {
                AdLogger.log("AdUtils, download $certUrl")
                val dir = File(context.filesDir, "oaid")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val target = File(dir, fileName)
                // A file already in place is not downloaded again, but it still goes through the
                // validity check below.
                if (target.exists()) {
                    AdLogger.log("AdUtils, download $certUrl exists")
                } else {
                    var body: ResponseBody? = null
                    var input: InputStream? = null
                    var output: OutputStream? = null
                    try {
                        // The first attempt passes false. Only an IOException whose message
                        // reports a host-resolution failure leads to a second call with true; any
                        // other IOException is rethrown to the outer catch, which only prints it.
                        val response: Response? = try {
                            AdUtils.executeRequest(certUrl, false)
                        } catch (exception: IOException) {
                            val message = exception.message
                            if (message == null || !message.contains("No address associated with hostname")) {
                                throw exception
                            }
                            // 域名解析失败时换一种方式重试
                            AdUtils.executeRequest(certUrl, true)
                        }
                        AdLogger.log("AdUtils, download $certUrl code:${response?.code}")
                        body = response?.body
                        // A null or unsuccessful response leaves no target file, so the check
                        // further down finds nothing and the thread ends without publishing.
                        if (response != null && response.isSuccessful) {
                            // The body goes to a .tmp file and is renamed only after the full
                            // copy, so the target name never points at a half-written file.
                            // FileOutputStream truncates any .tmp left from an earlier failed
                            // attempt.
                            val tmp = File(dir, "$fileName.tmp")
                            if (!tmp.exists()) {
                                tmp.createNewFile()
                            }
                            body = response.body
                            input = body?.byteStream()
                            output = FileOutputStream(tmp)
                            val buffer = ByteArray(8192)
                            // Copies in 8 KiB chunks until read returns -1 at end of stream.
                            while (true) {
                                val read = input!!.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                output.write(buffer, 0, read)
                            }
                            tmp.renameTo(target)
                            AdLogger.log("AdUtils, download $certUrl done")
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    } finally {
                        // Runs on every path, so the stream, file and response body opened above
                        // are closed even when the copy throws.
                        FileUtils.closeQuietly(input)
                        FileUtils.closeQuietly(output)
                        FileUtils.closeQuietly(body)
                    }
                }
            }

            // 校验证书文件
            val pemFile = File(context.filesDir.absolutePath + "/oaid/$fileName")
            // Stays empty when the file is missing or unreadable; the certificate parse below then
            // throws and publishing is skipped.
            var cert = ""
            if (pemFile.exists() && pemFile.isFile) {
                val stream = FileInputStream(pemFile)
                try {
                    // Rejoins the lines with '\n', so the PEM text handed to the parser and stored
                    // in oaidCert always uses '\n' line endings.
                    val reader = BufferedReader(InputStreamReader(stream))
                    val builder = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        builder.append(line)
                        builder.append('\n')
                    }
                    cert = builder.toString()
                } catch (throwable: Throwable) {
                    AdLogger.log("AdUtils, loadPemFromInputStream failed")
                } finally {
                    FileUtils.closeQuietly(stream)
                }
            } else {
                AdLogger.log("AdUtils, loadPemFromInputStream file not exist")
            }
            try {
                // Parsing fails on an empty or malformed PEM. checkValidity throws when the
                // current time falls outside the certificate's validity window. Either failure
                // ends the thread silently.
                val certificate = CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(cert.toByteArray(Charsets.UTF_8)))
                (certificate as X509Certificate).checkValidity()
            } catch (throwable: Throwable) {
                return@thread
            }
            AdLogger.log("oaid download is valid")
            // The PEM text is published only after it has parsed and passed the current-date
            // validity check.
            EzvizAdVariable.oaidCert.set(null, cert)
        }
    }

    /**
     * Returns an empty string unless DeviceUtils reports one of the two vendors checked and the
     * package is installed. Otherwise it returns the package's integer versionCode in decimal, for
     * example "60000300".
     */
    private fun getHmsCoreVersionCode(): String {
        if (!DeviceUtils.isHuawei() && !DeviceUtils.isHonor()) {
            return ""
        }
        val application = EzvizAdDataInstance.application
        val info = getPackageInfo(application?.applicationContext, "com.huawei.hwid") ?: return ""
        val versionCode: Int = info.versionCode
        return versionCode.toString()
    }

    /**
     * Same gate and lookup as getHmsCoreVersionCode, but for the app-market package.
     */
    private fun getHuaweiAppMarketVersionCode(): String {
        if (!DeviceUtils.isHuawei() && !DeviceUtils.isHonor()) {
            return ""
        }
        val application = EzvizAdDataInstance.application
        val info = getPackageInfo(application?.applicationContext, "com.huawei.appmarket") ?: return ""
        return info.versionCode.toString()
    }

    /**
     * The OAID arrives later in a callback and goes through the oaid setter, which may still
     * reject it. Errors in either the request or the callback are only logged, so oaid keeps its
     * earlier value.
     */
    private fun getOtherOaid(application: Application) {
        try {
            OaidClient.requestOaid(application, object : OaidCallback {
                override fun onOAIDGetComplete(oaid: String?) {
                    AdLogger.log("DeviceID getOAID :$oaid")
                    this@ApplicationInfo.oaid = oaid
                }

                override fun onOAIDGetError(exception: Exception?) {
                    exception?.printStackTrace()
                    AdLogger.log("DeviceID getOAID error")
                }
            })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            AdLogger.log("DeviceID getOAID error")
        }
    }


    /**
     * A null context gives null without calling PackageManager. Any exception, including a missing
     * package, is printed and also returns null.
     */
    private fun getPackageInfo(context: Context?, pkgName: String): PackageInfo? {
        if (context == null) return null
        return try {
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }
    }

    /**
     * Android ID
     */
    val androidId: String?
        get() {
            // The locally read Android ID wins; when it is null or empty, the value supplied in
            // privacyConfig is returned instead.
            if (!androidIdValue.isNullOrEmpty()) return androidIdValue
            return EzvizAdDataInstance.privacyConfig.androidId
        }

    /**
     * Does nothing unless privacyConfig allows the Android ID, and reads only once. An empty or
     * failed read leaves androidIdValue as it was, so the getter keeps using the privacyConfig
     * fallback.
     */
    private fun initAndroidId() {
        val canUseAndroidId = EzvizAdDataInstance.privacyConfig.isCanUseAndroidId
        if (canUseAndroidId) {
            if (!androidIdValue.isNullOrEmpty()) return
            val application = EzvizAdDataInstance.application
            var androidId: String?
            try {
                androidId = Settings.System.getString(application?.contentResolver, Settings.Secure.ANDROID_ID)
                com.zj.ads.AdLogger.logDebug("EzvizAdSdk", "ANDROID_ID:$androidId")
            } catch (exception: Exception) {
                exception.printStackTrace()
                androidId = ""
            }
            if (!TextUtils.isEmpty(androidId)) {
                androidIdValue = androidId
            }
        }
    }


    /**
     * apk名称
     */
    private fun initAppName() {
        // A non-zero labelRes is resolved as a string resource in the current locale. Otherwise
        // the literal nonLocalizedLabel is used, and a null or empty label leaves appName
        // unchanged so the next init tries again.
        if (!appName.isNullOrEmpty()) return
        try {
            val application = EzvizAdDataInstance.application ?: return
            val applicationInfo = application.packageManager.getPackageInfo(application.packageName, 0).applicationInfo ?: return
            val labelRes: Int = applicationInfo.labelRes
            appName = if (labelRes != 0) {
                application.resources.getString(labelRes)
            } else {
                val nonLocalizedLabel: CharSequence = applicationInfo.nonLocalizedLabel ?: return
                if ("".contentEquals(nonLocalizedLabel)) return
                nonLocalizedLabel.toString()
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    /**
     * 获取OAID
     */
    var oaid: String?
        get() {
            // The value accepted by the setter wins; while it is empty, the OAID held in
            // privacyConfig is returned.
            if (!oaId.isNullOrEmpty()) return oaId
            return EzvizAdDataInstance.privacyConfig.oaid
        }
        set(newOaid) {
            // Accepts only a non-empty value that differs from the current one and contains no run
            // of eight zeros. Each accepted change republishes this object. A duplicate or
            // rejected value changes nothing and publishes nothing.
            if (newOaid != null && newOaid.isNotEmpty() && !TextUtils.equals(newOaid, oaId)
                    && !TextUtils.equals(newOaid, "00000000-0000-0000-0000-000000000000")
                    && !newOaid.contains("00000000")) {
                AdLogger.log("setOaid: $newOaid")
                oaId = newOaid
                EzvizAdVariable.applicationInfo.set(null, this)
            }
        }

    /**
     * Needs both an application and the privacy flag. The OaidClient request and the getMsaOldOaid
     * call are guarded separately, so a failure in one does not stop the other.
     */
    private fun initOaid() {
        val instance = EzvizAdDataInstance
        val application = instance.application
        val canUseOaid = instance.privacyConfig.isCanUseOaid
        if (application != null && canUseOaid) {
            getOtherOaid(application)
            try {
                SdkClientManager.getLogger().getMsaOldOaid(application)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Fills OS, package, hardware, display, memory, disk, root and CPU fields. Each guarded block
     * runs only while its field is empty or still at its sentinel, and each failure is isolated in
     * its own catch.
     */
    private fun initBase() {
        //系统版本
        if (osVersion.isNullOrEmpty()) {
            try {
                osVersion = Build.VERSION.RELEASE
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        //系统版本
        if (osLevel.isNullOrEmpty()) {
            try {
                osLevel = Build.VERSION.SDK
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        //包名
        if (packageName.isNullOrEmpty()) {
            val application = EzvizAdDataInstance.application
            packageName = (application?.packageName)
        }

        //获取应用的版本名
        val application = EzvizAdDataInstance.application
        // Needs EzvizAdDataInstance.application to be set; if it is null, this throws outside any
        // catch and aborts init before the later steps run.
        val packageManager = application!!.packageManager
        // Unlike most fields here, appVersion is re-read on every call; a lookup failure sets it
        // to an empty string.
        appVersion = try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            if (packageInfo != null) packageInfo.versionName else ""
        } catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
        if (screenDensity.isNullOrEmpty()) {
            screenDensity = EzvizAdDataInstance.application?.resources?.displayMetrics?.density?.toString()
        }
        if (model.isNullOrEmpty()) {
            try {
                model = Build.MODEL
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        //brand
        if (brand.isNullOrEmpty()) {
            try {
                brand = Build.BRAND
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        if (osUpdateTime.isNullOrEmpty()) {
            try {
                osUpdateTime = Build.TIME.toString()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        if (hwModel.isNullOrEmpty()) {
            try {
                hwModel = Build.DEVICE
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        if (hwName.isNullOrEmpty()) {
            try {
                hwName = Build.HARDWARE
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        if (hwMachine.isNullOrEmpty()) {
            try {
                hwMachine = Build.ID
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        val manufacturer: String? = DeviceUtils.manufacturer
        // Picks a vendor-specific system property key for the hardware version. Branches are tried
        // top to bottom and the first match wins; the manufacturer tests are case-sensitive
        // substring checks. If nothing matches, ro.boot.hardware.revision is used.
        val key = when {
            DeviceUtils.isHuawei() -> "ro.product.hardwareversion"
            !DeviceUtils.getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty() -> "ro.build.hardware.version"
            !manufacturer.isNullOrEmpty() && manufacturer.contains("oppo") -> "ro.build.version.opporom"
            DeviceUtils.getSystemProperty("ro.vivo.os.name").let { !it.isNullOrEmpty() && it.lowercase().contains("funtouch") } || !manufacturer.isNullOrEmpty()
                    && manufacturer.contains("vivo") || !DeviceUtils.getSystemProperty("ro.vivo.os.version").isNullOrEmpty() -> "ro.vivo.os.version"

            !manufacturer.isNullOrEmpty() && manufacturer.contains("meizu") -> "ro.meizu.hardware.version"
            !manufacturer.isNullOrEmpty() && manufacturer.contains("oneplus") -> "ro.rom.version"
            else -> "ro.boot.hardware.revision"
        }
        val hwvValue = DeviceUtils.getSystemProperty(key)
        // hwv is recomputed on every call and falls back to DeviceUtils.defaultHardwareVersion
        // when the chosen property is empty.
        hwv = if (TextUtils.isEmpty(hwvValue)) {
            DeviceUtils.defaultHardwareVersion
        } else {
            hwvValue
        }
        // getRealMetrics measures the full display, including system bars. If it throws,
        // densityDpi in the fresh DisplayMetrics stays 0, so ppi stays 0 and the next call
        // measures again.
        if (this.ppi == 0) {
            val application = EzvizAdDataInstance.application
            val displayMetrics = DisplayMetrics()
            try {
                (application?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            this.ppi = displayMetrics.densityDpi
        }
        if (sysMemory.isNullOrEmpty()) {
            var memTotal = ""
            try {
                // The first line of /proc/meminfo has the form "MemTotal: 8000000 kB". split[1] is
                // the kB count, and dividing by 1024×1024 gives GB: 8000000 gives 7.629…,
                // formatted as "7.63" with the root locale so the decimal separator is always a
                // dot.
                val reader = FileReader("/proc/meminfo")
                val br = BufferedReader(reader, 8192)
                val line = br.use { it.readLine() }
                if (!line.isNullOrEmpty()) {
                    val split = line.split("\\s+".toRegex()).toTypedArray()
                    var fileMemory = 0.00
                    if (split.isNotEmpty()) {
                        fileMemory = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format((split[1].toFloat() / (1024.0f * 1024.0f)).toDouble()).toDouble()
                    }
                    br.close()
                    // A zero result leaves memTotal empty, so sysMemory stays empty and the next
                    // call reads again.
                    if (fileMemory > 0.00) {
                        memTotal = "$fileMemory GB"
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                memTotal = ""
            }
            sysMemory = memTotal
        }
        if (sysDiskSize.isNullOrEmpty()) {
            // Total size of the data partition is block size times block count. For example,
            // 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes, which formatFileSize
            // renders in a unit chosen for the current locale.
            val application = EzvizAdDataInstance.application
            val file = Environment.getDataDirectory()
            val stat = StatFs(file.path)
            val diskSize: Long = stat.blockSize.toLong()
            val count: Long = stat.blockCount.toLong()
            val externalTotalSpace = diskSize * count
            sysDiskSize = Formatter.formatFileSize(application, externalTotalSpace)
        }
        // Checks run in order: a build tagged test-keys, then each su path in turn, and
        // RootChecker only when every path is absent. The first hit stops the search. The result
        // is stored as 1 or 0 and not checked again.
        if (jailBreak == -1) {
            var flag = Build.TAGS != null && Build.TAGS.contains("test-keys")
            if (!flag) {
                val su = arrayOf("/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                        "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su")
                val count = su.size
                var index = 0
                while (true) {
                    if (index >= count) {
                        if (RootChecker.isRooted()) {
                            flag = true
                        }
                        break
                    }
                    val filePath = su[index]
                    if (File(filePath).exists()) {
                        flag = true
                        break
                    }

                    ++index
                }
            }

            jailBreak = if (flag) 1 else 0
        }
        if (cpuNum == -1) {
            cpuNum = Runtime.getRuntime().availableProcessors()
        }
        // language is cleared on every init call.
        language = ""
    }

    /**
     * 初始化华为相关信息
     */
    private fun initHuawei() {
        // Each version code is stored only when non-empty, so an earlier value survives a later
        // failed lookup.
        val versionCodeOfHms = getHmsCoreVersionCode()
        if (!TextUtils.isEmpty(versionCodeOfHms)) {
            verCodeOfHms = versionCodeOfHms
        }
        val versionCodeOfAG = getHuaweiAppMarketVersionCode()
        if (!TextUtils.isEmpty(versionCodeOfAG)) {
            verCodeOfAG = versionCodeOfAG
        }
    }

    /**
     * imei
     */
    val imei: String?
        get() {
            // The locally read IMEI wins; otherwise the value from privacyConfig is returned.
            if (!imeiValue.isNullOrEmpty()) return imeiValue
            return EzvizAdDataInstance.privacyConfig.imei
        }

    /**
     * Needs the privacy flag and the READ_PHONE_STATE grant, and reads only once. On O and later,
     * getImei is tried first and getMeid only when that yields nothing. Below O, getImei(0) is
     * called by reflection, and any failure there lands in the outer catch, leaving imeiValue
     * unchanged.
     */
    private fun initImei() {
        val canUsePhoneState = EzvizAdDataInstance.privacyConfig.isCanUsePhoneState
        if (canUsePhoneState) {
            if (!imeiValue.isNullOrEmpty()) return
            try {
                val application = EzvizAdDataInstance.application
                if (application != null) {
                    if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        val manager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        var imeiResult: String?
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            imeiResult = try {
                                manager.imei
                            } catch (throwable: Throwable) {
                                null
                            }
                        } else {
                            val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            imeiResult = telephonyManager.javaClass.getMethod("getImei", Integer.TYPE).invoke(telephonyManager, 0) as String
                        }

                        if (TextUtils.isEmpty(imeiResult) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                imeiResult = manager.meid
                            } catch (throwable: Throwable) {
                            }
                        }
                        // A null result is stored as an empty string, so the getter falls back to
                        // privacyConfig and the next init reads again.
                        imeiValue = imeiResult ?: ""
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }


    /**
     * imsi
     */
    private fun initImsi() {
        // Same privacy and permission gate as initImei. A null subscriber ID is stored as an empty
        // string, so a later call retries.
        val canUsePhoneState = EzvizAdDataInstance.privacyConfig.isCanUsePhoneState
        if (canUsePhoneState) {
            if (!imsi.isNullOrEmpty()) return
            try {
                val application = EzvizAdDataInstance.application
                if (application != null) {
                    if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        imsi = (application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).subscriberId ?: ""
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }


    /**
     * ipv6
     */
    private fun initIpv6() {
        // Only interfaces that are up and not virtual are scanned. Wildcard, link-local and
        // loopback IPv6 addresses are skipped. LinkedHashMap keeps interface enumeration order in
        // the JSON, for example {"wlan0":["2001:db8::1"]}.
        val interfaces: Enumeration<NetworkInterface>?
        val interfaceList = LinkedHashMap<String, ArrayList<String?>>()
        try {
            interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces != null && interfaces.hasMoreElements()) {
                val iface: NetworkInterface = interfaces.nextElement()
                var isUp = false

                try {
                    // A failure to read the interface state counts as down, so that interface is
                    // skipped rather than aborting the scan.
                    isUp = iface.isUp
                } catch (exception: SocketException) {
                    exception.printStackTrace()
                }

                if (isUp && !iface.isVirtual) {
                    val addresses: Enumeration<InetAddress?> = iface.inetAddresses
                    val ipList = ArrayList<String?>()
                    while (addresses.hasMoreElements()) {
                        val addr = addresses.nextElement()
                        if (addr is Inet6Address && !addr.isAnyLocalAddress && !addr.isLinkLocalAddress && !addr.isLoopbackAddress) {
                            var ip = addr.hostAddress
                            // 去掉作用域后缀
                            val percentIndex = ip.indexOf('%')
                            // Removes a zone suffix, for example "2001:db8::1%wlan0" becomes
                            // "2001:db8::1".
                            if (percentIndex > 0) {
                                ip = ip.substring(0, percentIndex)
                            }
                            ipList.add(ip)
                        }
                    }

                    val name = iface.name
                    // Interfaces with no qualifying address, or with no name, are left out of the
                    // map.
                    if (!TextUtils.isEmpty(name) && ipList.isNotEmpty()) {
                        interfaceList[name] = ipList
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // ipv6 is overwritten on every call whenever serialization yields non-empty text; there is
        // no guard on an earlier value.
        val json = GsonHolder.toJson(interfaceList)
        if (!TextUtils.isEmpty(json)) {
            ipv6 = json
        }
    }


    /**
     * ua
     */
    val userAgent: String
        get() {
            return ua ?: ""
        }

    /**
     * Public, so callers can fill ua without a full init; it reads the WebView default user agent
     * only while ua is still empty.
     */
    fun initUserAgent() {
        if (!ua.isNullOrEmpty()) return
        try {
            val userAgent = WebSettings.getDefaultUserAgent(EzvizAdDataInstance.application)
            if (userAgent != null && userAgent.isNotEmpty()) {
                ua = userAgent
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * initBase runs first, so a missing application stops every later step. The instance is
     * published once the synchronous steps are done, while the OAID and location callbacks may
     * still arrive afterwards.
     */
    fun init() {
        this.initBase()
        this.initAndroidId()
        this.initOaid()
        this.initImei()
        this.initImsi()
        this.initSerialNum()
        this.initAppName()
        this.initIpv6()
        this.initMacAddress()
        this.initUserAgent()
        this.initHuawei()
        this.initLocationInfo()
        EzvizAdVariable.applicationInfo.set(null, this)
    }


    /**
     * Needs the privacy flag and both the fine and coarse location grants. One update is requested
     * from the network provider, with the callback delivered on the main looper.
     */
    private fun initLocationInfo() {
        val canUseLocation = EzvizAdDataInstance.privacyConfig.isCanUseLocation
        if (canUseLocation) {
            val application: Application = EzvizAdDataInstance.application ?: return
            try {
                if (ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    AdLogger.log("requestSingleUpdate")
                    val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            AdLogger.log("onLocationChanged lat:${location.latitude}, lon:${location.longitude}")
                            // The writes run through AdLogger.runTask. Each value is committed on
                            // its own, and the whole Location object is also kept in
                            // AdConfig.bestLocation. Nothing here is written if AdConfig has no
                            // editor.
                            AdLogger.runTask {
                                val latitude = location.latitude
                                AdConfig.instance.editor?.let {
                                    it.putLong("LATITUDE", latitude.toLong())
                                    it.commit()
                                }
                                val longitude = location.longitude
                                AdConfig.instance.editor?.let {
                                    it.putLong("LONGITUDE", longitude.toLong())
                                    it.commit()
                                }
                                val time = location.time
                                AdConfig.instance.editor?.let {
                                    it.putLong("loc_time", time)
                                    it.commit()
                                }
                                val accuracy = location.accuracy.toDouble()
                                AdConfig.instance.editor?.let {
                                    it.putFloat("radius", accuracy.toFloat())
                                    it.commit()
                                }
                                AdConfig.instance.bestLocation = location
                            }
                        }

                        override fun onProviderDisabled(provider: String) {}

                        override fun onProviderEnabled(provider: String) {}
                    }, Looper.getMainLooper())
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * mac
     */
    val macAddress: String?
        get() {
            // The locally read MAC wins; otherwise the value from privacyConfig is returned.
            if (!macValue.isNullOrEmpty()) return macValue
            return EzvizAdDataInstance.privacyConfig.macAddress
        }

    /**
     * Reads only once and only when the privacy flag allows it. Only the interface named wlan0 is
     * used, and an empty or missing hardware address is skipped.
     */
    private fun initMacAddress() {
        if (!macValue.isNullOrEmpty()) return
        val canUseMacAddress = EzvizAdDataInstance.privacyConfig.isCanUseMacAddress
        if (!canUseMacAddress) return
        try {
            val all: List<NetworkInterface?> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif == null || nif.name == null || TextUtils.isEmpty(nif.name)) continue
                if ("wlan0".equals(nif.name, ignoreCase = true)) {
                    val macBytes: ByteArray? = nif.hardwareAddress
                    if (macBytes == null || macBytes.isEmpty()) continue
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits, and %X treats negative bytes
                        // as unsigned. For example, bytes 0x3C, 0xA1, 0x0F produce "3C:A1:0F:"
                        // before the trailing colon is removed.
                        res1.append(String.format("%02X:", b))
                    }
                    if (!res1.isNullOrEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    macValue = res1.toString()
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }


    val gaid: String?
        get() {
            // The gaidValue field wins when non-empty; otherwise the GAID from privacyConfig is
            // returned.
            if (!gaidValue.isNullOrEmpty()) return gaidValue
            return EzvizAdDataInstance.privacyConfig.gaid
        }

    /**
     * sn
     */
    private fun initSerialNum() {
        // Needs the phone-state privacy flag and reads only while serialNum is empty. An empty
        // result is still stored, so the next call tries again.
        val canUsePhoneState = EzvizAdDataInstance.privacyConfig.isCanUsePhoneState
        if (!canUsePhoneState) return
        if (!serialNum.isNullOrEmpty()) return
        var serialNumValue: String = ""
        val application = EzvizAdDataInstance.application
        var serialNumOld: String = ""
        try {
            // On O and later, with READ_PHONE_STATE granted, ro.serialno is read through
            // reflection on SystemProperties. When that is empty, Build.getSerial is tried only up
            // to P; without the grant the value stays empty. Below O, Build.SERIAL is used
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (application != null) {
                    if (ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        val clazz = Class.forName("android.os.SystemProperties")
                        val getMethod = clazz.getMethod("get", String::class.java)
                        serialNumOld = getMethod.invoke(clazz, "ro.serialno") as String
                        serialNumValue = if (TextUtils.isEmpty(serialNumOld)) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                                Build.getSerial()
                            } else {
                                serialNumOld
                            }
                        } else {
                            serialNumOld
                        }
                    }
                }
            } else {
                serialNumValue = Build.SERIAL
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // After any failure, whatever the property read had already returned is used, which is
            // an empty string if the failure came first.
            serialNumValue = serialNumOld
        }
        serialNum = serialNumValue
    }
}
