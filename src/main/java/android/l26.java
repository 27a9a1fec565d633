/*
 * Checks, only when debug logging is on, that a fixed list of class names can be loaded, and
 * reports the outcome through UMRTLog and UMLog. checkBaseLibraries walks the static cls array in
 * order, skips empty and nested names, and loads the rest with Class.forName. It stops at the
 * first name that fails. Each loaded name is logged with a "#" prefix, and the overall result is
 * logged as a pass or fail message and returned as a boolean.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.debug.UMLog;
import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.commonsdk.statistics.internal.StatTracer;

/**
 * Has only static members, so the check is called on the class and needs no instance.
 */
public class l26 {
    /**
     * Fully qualified names, tried in exactly this order. Names containing "$", such as
     * com.umeng.commonsdk.statistics.proto.b$du, are skipped, so only top-level names are loaded.
     * The list also names android.l26, which resolves because the running class is already loaded.
     * Adding a name that cannot be loaded makes every enabled check fail at that entry.
     * Reassigning or editing this non-final array changes what the next call checks.
     */
    public static String[] cls = {
            "android.d12", "android.sp0", "android.q77", "android.ho0",
            "android.fo0", "com.umeng.commonsdk.statistics.proto.b$du",
            "com.umeng.commonsdk.statistics.proto.c$e", "com.umeng.commonsdk.statistics.proto.Response$ir",
            "com.umeng.commonsdk.statistics.proto.b$mp", "com.umeng.commonsdk.statistics.proto.a$fw",
            "com.umeng.commonsdk.statistics.proto.d$qx", "com.umeng.commonsdk.statistics.proto.Gender",
            "com.umeng.commonsdk.statistics.proto.e$qx", "com.umeng.commonsdk.statistics.proto.c$mp",
            "com.umeng.commonsdk.statistics.proto.Response$fw", "com.umeng.commonsdk.statistics.proto.c$du",
            "com.umeng.commonsdk.statistics.proto.b$e", "com.umeng.commonsdk.statistics.proto.a$ir",
            "com.umeng.commonsdk.statistics.proto.Response$e", "com.umeng.commonsdk.statistics.proto.b$fw",
            "com.umeng.commonsdk.statistics.proto.a$mp", "com.umeng.commonsdk.statistics.proto.a$du",
            "com.umeng.commonsdk.statistics.proto.c$ir", "com.umeng.commonsdk.statistics.proto.Response$mp",
            "com.umeng.commonsdk.statistics.proto.b$ir", "com.umeng.commonsdk.statistics.proto.a$e",
            "com.umeng.commonsdk.statistics.proto.c$fw", "com.umeng.commonsdk.statistics.proto.Response$du",
            "com.umeng.commonsdk.statistics.proto.e$mp", "com.umeng.commonsdk.statistics.proto.Response",
            "com.umeng.commonsdk.statistics.proto.c$qx", "com.umeng.commonsdk.statistics.proto.b",
            "com.umeng.commonsdk.statistics.proto.d$e", "com.umeng.commonsdk.statistics.proto.e$du",
            "com.umeng.commonsdk.statistics.proto.e$e", "com.umeng.commonsdk.statistics.proto.d",
            "com.umeng.commonsdk.statistics.proto.d$du", "com.umeng.commonsdk.statistics.proto.b$qx",
            "com.umeng.commonsdk.statistics.proto.d$mp", "com.umeng.commonsdk.statistics.proto.a",
            "com.umeng.commonsdk.statistics.proto.d$ir", "com.umeng.commonsdk.statistics.proto.Response$qx",
            "com.umeng.commonsdk.statistics.proto.e$fw", "com.umeng.commonsdk.statistics.proto.c",
            "com.umeng.commonsdk.statistics.proto.d$fw", "com.umeng.commonsdk.statistics.proto.a$qx",
            "com.umeng.commonsdk.statistics.proto.e$ir", "com.umeng.commonsdk.statistics.proto.e",
            "android.b47", "android.un6", "android.dw7$du", "android.rh6$du", "android.g48$qx",
            "android.q65", "android.i08", "android.e47", "android.g48$fw", "android.i78",
            "android.rh6", "android.dw7", "android.g48$du", "android.g48", "android.dw7$qx",
            "android.rh6$qx", "android.d47", "android.u47", "android.w4", "android.f48$qx",
            "android.vf8", "android.ni8", "android.m43", "android.m43$qx", "android.rh8",
            "android.ld8", "android.h08", "android.h78", "android.hc8", "android.cw7", "android.yz1",
            "android.hc8$qx", "android.s48", "android.zc8", "android.w98", "android.bw7$fw",
            "android.g78$qx", "android.pe5$gh", "android.pe5$fw", "android.pe5$ir", "android.pe5$bm",
            "android.bw7$mp", "android.pe5$mp", "android.bw7$du", "com.umeng.commonsdk.statistics.common.DeviceTypeEnum",
            "android.du2", "android.pe5$du", "android.nf1", "android.pe5$qt", "android.m37", "android.g08",
            "android.pe5$qx", "android.g78", "android.g78$du", "android.gc8", "android.bw7", "android.gc8$qx",
            "android.dx3", "android.r48", "android.bw7$qx", "android.pe5$tk", "android.pe5", "android.tn1",
            "android.pe5$mg", "android.pe5$se", "android.v98", "android.f08", "android.s23", "android.mp",
            "android.fn1", "android.aw7", "android.f48", "android.mw5", "android.s37", "android.vj4", "android.g47",
            "com.umeng.commonsdk.framework.du$qx", "android.t47", "com.umeng.commonsdk.framework.UMLogDataProtocol$UMBusinessType",
            "com.umeng.commonsdk.framework.du", "android.w47", "com.umeng.commonsdk.framework.du$du", "android.qv7$mp",
            "android.w47$qx", "com.umeng.commonsdk.framework.qx", "com.umeng.commonsdk.framework.UMLogDataProtocol",
            "android.qv7$fw", "android.o47", "android.qv7", "android.qv7$qx", "android.qv7$du", "android.u08$du",
            "com.umeng.commonsdk.config.qx$qx", "com.umeng.commonsdk.config.qx", "android.u08", "com.umeng.commonsdk.config.d",
            "com.umeng.commonsdk.config.d$a", "android.u08$qx", "android.dc8", "com.umeng.commonsdk.config.qx$du",
            "com.umeng.commonsdk.config.d$c", "android.xw7", "com.umeng.commonsdk.config.d$d", "android.z48",
            "com.umeng.commonsdk.config.d$b", "android.tc8", "android.t98", "android.z37$qx", "android.y37$qx",
            "android.uf8", "android.li8", "android.b58$du", "android.qh8", "com.umeng.commonsdk.internal.utils.qx",
            "android.b53", "android.b58$qx", "android.k47", "android.x08", "com.umeng.commonsdk.internal.utils.e$a",
            "android.li8$qx", "android.f78", "android.f78$qx", "android.fc8", "android.yv7", "android.r30", "android.b58",
            "android.yc8", "com.umeng.commonsdk.internal.utils.e", "android.a47", "android.xv7", "android.e48$qx",
            "android.w08", "android.i48", "android.e78", "android.p47", "android.e48$mp", "android.wv7", "android.e48$du",
            "android.e48", "android.e48$fw", "android.j47", "android.e48$ir", "android.z37", "com.umeng.commonsdk.UMConfigure$BS_TYPE",
            "com.umeng.commonsdk.UMConfigure", "android.j08$du", "android.n52", "android.m52", "android.gb3", "android.gn8",
            "android.j08", "android.v47", "android.y68", "android.j08$qx", "android.ew7", "android.t48", "android.ew7$qx", "com.umeng.commonsdk.BuildConfig",
            "android.f47", "android.y37", "android.i47", "com.umeng.commonsdk.UMConfigure$qx", "com.umeng.commonsdk.UMConfigure$fw",
            "android.h47", "android.x37", "android.c47$qx", "android.c47$du", "android.c47", "android.uz7$du", "android.t68$du",
            "android.t68$qx", "android.t68$fw", "android.v68", "android.s47", "android.t68$mp", "android.w68", "android.r47",
            "android.uz7", "android.t68", "android.uz7$qx", "android.zv7", "android.c58", "android.v37", "android.v08$qx",
            "android.v37$ir", "android.jg1", "android.v37$mp", "android.w37", "android.v37$fw", "android.v08", "android.rv7$du",
            "android.d78", "android.v37$qx", "android.oj4", "android.ec8", "android.rv7", "android.ec8$qx", "android.r53",
            "android.a58", "android.xc8", "android.rv7$qx", "android.u37", "android.v37$du", "android.rv7$fw", "android.u98",
            "com.umeng.commonsdk.UMConfigure$du", "android.x36", "android.k08", "android.fw7", "android.f23", "android.q47",
            "android.n47", "android.l37", "android.m47", "android.l47", "android.fg7", "android.vd1", "android.l26", "android.nw1",
            "android.t37", "android.t08$qx", "android.j23", "android.x4", "android.t08", "android.ww7", "com.umeng.analytics.qx$du",
            "com.umeng.analytics.Gender", "com.umeng.analytics.Gender$1", "android.z78", "com.umeng.analytics.pro.rl",
            "com.umeng.analytics.pro.tk$fw$qx", "com.umeng.analytics.pro.bw$e", "com.umeng.analytics.pro.gh",
            "com.umeng.analytics.pro.dv", "android.o08$qx", "android.j18$qx", "android.e58", "android.y48$du$qx", "android.oy7",
            "com.umeng.analytics.pro.qx", "android.pa8", "com.umeng.analytics.pro.ft$qx", "com.umeng.analytics.pro.tk$du",
            "com.umeng.analytics.pro.cc$a", "android.j18", "com.umeng.analytics.pro.bc$a", "com.umeng.analytics.pro.bw",
            "android.l18", "android.c18$qx", "android.e58$qx", "android.s18", "android.my7", "android.v78$qx", "android.dx7",
            "com.umeng.analytics.pro.ef", "android.tw7$du", "android.o58$du", "android.g58", "com.umeng.analytics.pro.mg",
            "android.hn8", "com.umeng.analytics.pro.uu", "com.umeng.analytics.pro.dt", "com.umeng.analytics.pro.fu$du",
            "android.eb8$du", "com.umeng.analytics.pro.cc", "android.y58", "android.s98$du$qx", "com.umeng.analytics.pro.bm$du",
            "com.umeng.analytics.pro.fu", "com.umeng.analytics.pro.dp", "android.o18$qx", "android.y78", "android.nq8",
            "com.umeng.analytics.pro.bw$mp", "android.o18", "com.umeng.analytics.pro.tk$mp", "android.k58$du", "android.h18",
            "android.i18$du", "android.px7", "android.na8", "com.umeng.analytics.pro.tk$qx$du", "android.lx7", "com.umeng.analytics.pro.cr$du",
            "com.umeng.analytics.pro.tk$du$qx", "android.k18$qx", "android.q18", "android.f18", "android.i18$mp", "android.y48$qx",
            "android.wl8", "com.umeng.analytics.pro.dr", "android.ly7$qx", "com.umeng.analytics.pro.bw$du", "com.umeng.analytics.pro.ir",
            "com.umeng.analytics.pro.cr", "com.umeng.analytics.pro.mp", "com.umeng.analytics.pro.l$qx", "android.o58$mp", "android.a18$qx",
            "android.a68", "com.umeng.analytics.pro.eg", "com.umeng.analytics.pro.fw", "android.ny7", "android.r18", "android.m18",
            "com.umeng.analytics.pro.tk$qx", "com.umeng.analytics.pro.bm", "com.umeng.analytics.pro.du", "com.umeng.analytics.pro.rl$qx",
            "com.umeng.analytics.pro.ek$a", "com.umeng.analytics.pro.tk$fw$du", "android.a88", "android.to8", "android.o58$fw",
            "android.o08$du$qx", "android.f58", "android.o08$du", "android.d58", "android.o58$qx", "android.tw7$qx", "com.umeng.analytics.pro.tk",
            "com.umeng.analytics.pro.dw", "com.umeng.analytics.pro.dl", "android.hq8", "com.umeng.analytics.pro.bw$ir", "android.t18",
            "android.k18", "com.umeng.analytics.pro.tk$fw", "android.qa8", "android.g18", "android.i18$fw", "android.p18", "android.n58$qx",
            "com.umeng.analytics.pro.tk$qx$qx", "android.tq8$du", "android.c78$du$qx", "android.ba8", "android.kx7", "android.z08$qx",
            "com.umeng.analytics.pro.mp$du", "android.eb8$qx", "com.umeng.analytics.pro.fu$qx", "android.w78", "android.lr8",
            "com.umeng.analytics.pro.l", "com.umeng.analytics.pro.ds", "android.x78", "android.tq8", "com.umeng.analytics.pro.bw$fw",
            "android.fm8", "com.umeng.analytics.pro.dq", "android.z58", "com.umeng.analytics.pro.gh$du", "com.umeng.analytics.pro.dp$qx",
            "com.umeng.analytics.pro.fu$fw", "com.umeng.analytics.pro.cb", "com.umeng.analytics.pro.tk$du$du", "android.oa8", "android.ox7",
            "android.y48$du", "android.i18", "android.n18", "android.e18", "android.tw7$du$qx", "com.umeng.analytics.pro.cr$qx",
            "com.umeng.analytics.pro.et", "android.fy7", "android.ya8", "android.sx7", "android.v58", "android.n58",
            "com.umeng.analytics.pro.bw$qx", "com.umeng.analytics.pro.jc", "com.umeng.analytics.pro.df", "com.umeng.analytics.pro.l$a",
            "com.umeng.analytics.pro.fw$qx", "com.umeng.analytics.pro.dp$fw", "android.o08", "com.umeng.analytics.pro.fu$ir",
            "android.o78", "com.umeng.analytics.pro.bm$qx", "android.fy7$qx", "android.o18$du", "com.umeng.analytics.pro.rl$ir",
            "android.x58", "android.l58", "android.eb8", "android.hy7", "android.s98$qx", "android.k58$qx", "android.i18$qx",
            "android.ua8", "android.qx7", "com.umeng.analytics.pro.dy$qx", "android.hn8$qx", "android.c18", "com.umeng.analytics.pro.tk$mp$qx",
            "android.ra8", "android.wx7", "android.bb8", "android.c18$du", "android.ly7", "android.e58$du", "android.v78$du",
            "android.y18", "android.z08", "android.h18$qx", "com.umeng.analytics.pro.dp$ir", "android.c78", "android.o58$mg",
            "android.c78$qx", "android.h58", "android.t58", "android.j58", "android.z58$qx", "com.umeng.analytics.pro.rl$fw", "android.r58",
            "com.umeng.analytics.pro.dy", "com.umeng.analytics.pro.se", "android.k78", "com.umeng.analytics.pro.fu$qt", "android.j18$du",
            "android.w18", "com.umeng.analytics.pro.ft$du", "com.umeng.analytics.pro.bc", "com.umeng.analytics.pro.cc$qx",
            "com.umeng.analytics.pro.bc$qx", "com.umeng.analytics.pro.ek", "android.zx7", "android.za8", "android.jy7", "android.m58",
            "android.w58", "com.umeng.analytics.pro.dp$du", "android.tw7", "com.umeng.analytics.pro.gh$qx", "com.umeng.analytics.pro.l$du",
            "com.umeng.analytics.pro.fu$mg", "com.umeng.analytics.pro.dg", "com.umeng.analytics.pro.de", "android.b18", "android.f18$qx",
            "android.rx7", "android.ta8", "android.gy7", "com.umeng.analytics.pro.dy$a", "android.vx7", "android.va8", "android.n58$du",
            "android.s98$du", "android.ey7", "android.db8", "android.tq8$qx", "com.umeng.analytics.pro.tk$mp$du", "android.d18", "android.y08",
            "com.umeng.analytics.pro.mp$qx", "com.umeng.analytics.pro.dp$mp", "android.y48", "com.umeng.analytics.pro.ft", "android.v78",
            "com.umeng.analytics.pro.fu$mp", "android.o58", "android.u58", "android.c78$du", "android.o58$ir", "android.m78", "com.umeng.analytics.pro.dx",
            "com.umeng.analytics.pro.dx$a", "android.sc8", "com.umeng.analytics.pro.rl$mp", "android.p58", "android.k58", "android.iy7",
            "android.ab8", "android.dy7", "android.sa8", "android.a18", "android.x18", "android.ky7", "android.cb8", "android.xx7",
            "com.umeng.analytics.pro.qt", "android.s58", "com.umeng.analytics.pro.rl$du", "android.z58$du", "android.i58", "android.j18$fw", "android.j78",
            "android.o58$qt", "android.c88", "android.eb8$du$qx", "android.s98", "com.umeng.analytics.MobclickAgent$EScenarioType",
            "com.umeng.analytics.Gender$3", "android.i91$du", "com.umeng.analytics.Gender$qx", "com.umeng.analytics.MobclickAgent$PageMode",
            "com.umeng.analytics.Gender$2", "android.i91$qx", "com.umeng.analytics.qx", "android.i91", "android.jm4$du", "android.r08",
            "android.jm4$qx", "android.jm4", "android.uw7", "com.umeng.analytics.qx$qx", "android.v4", "android.gw7",
            "com.umeng.analytics.MobclickAgent", "android.n08", "android.e12", "android.b78", "android.sw7", "android.x48",
            "android.w48", "com.umeng.analytics.process.qx", "com.umeng.analytics.process.UMProcessDBHelper", "com.umeng.analytics.process.qx$du",
            "com.umeng.analytics.process.UMProcessDBHelper$qx", "com.umeng.analytics.process.ir$qx", "com.umeng.analytics.process.du",
            "com.umeng.analytics.process.UMProcessDBHelper$du", "com.umeng.analytics.process.fw$qx", "com.umeng.analytics.process.du$fw",
            "com.umeng.analytics.process.UMProcessDBHelper$a", "com.umeng.analytics.process.mp", "com.umeng.analytics.process.UMProcessDBHelper$fw",
            "com.umeng.analytics.process.qx$qx", "com.umeng.analytics.process.du$qx", "com.umeng.analytics.process.fw", "com.umeng.analytics.process.ir",
            "com.umeng.analytics.process.du$du", "android.zu", "com.umeng.ccg.d$qx", "com.umeng.ccg.qx$du", "android.d51", "android.co0",
            "android.c51", "android.e51", "com.umeng.ccg.qx$qx", "android.s08", "com.umeng.ccg.d$ir", "com.umeng.ccg.d", "com.umeng.ccg.d$du",
            "com.umeng.ccg.d$fw", "android.vw7", "com.umeng.ccg.d$mp", "com.umeng.ccg.qx", "com.umeng.ccg.d$f", "com.umeng.ccg.d$b"};

    /**
     * 检测所有类是否存在（混淆）。
     */
    public static boolean checkBaseLibraries(Context context) {
        // When UMConfigure.isDebugLog() returns false the method returns true at once. No class is loaded,
        // nothing is logged and StatTracer.getInstance is not called, so a caller cannot tell a skipped check
        // from a passed one.
        if (!UMConfigure.isDebugLog()) {
            return true;
        }
        // Starts true, so an array with no loadable top-level names, whether empty or holding only
        // empty or nested entries, still passes.
        boolean result = true;
        // StatTracer.getInstance runs once per call, before the first lookup, and only when the check is
        // enabled.
        StatTracer.getInstance(context);
        // Walks the array by index in declaration order, so the first missing name in array order
        // is the one that gets reported.
        for (int i = 0; i < cls.length; i++) {
            // The try also covers the success log call, so an exception thrown while logging a
            // loaded name is counted as a failed check too.
            try {
                // Short-circuit order matters: TextUtils.isEmpty treats null as empty, so a null
                // entry is skipped before contains could be called on it. A "$" anywhere skips the
                // name. For example, "android.g48$qx" is never loaded, while its outer
                // "android.g48" is checked as its own entry.
                if (!TextUtils.isEmpty(cls[i]) && !cls[i].contains("$")) {
                    // Class.forName with one argument uses this class's loader and runs the
                    // target's static initializer. Checking a class can therefore execute its
                    // initialization code, and an error thrown there lands in the catch below as a
                    // failure.
                    Class.forName(cls[i]);
                    // Reached only after a successful load; the "#" prefix marks a loaded name in
                    // the runtime log, as opposed to "*" for a failure.
                    UMRTLog.i("MobclickRT", "#" + cls[i]);
                }
            } catch (Throwable e) {
                // Catching Throwable treats ClassNotFoundException, linkage errors and initializer
                // errors alike, as a failed check. The failing name goes to both UMLog.mutlInfo and
                // UMRTLog.i with a "*" prefix.
                UMLog.mutlInfo(2, "*" + cls[i]);
                UMRTLog.i("MobclickRT", "*" + cls[i]);
                // One failing name is enough to fail the whole check.
                result = false;
                // Stops at the first failure, so later names are neither loaded nor logged. For
                // example, if "android.d12" loaded and "android.sp0" failed, the log would show
                // "#android.d12" then "*android.sp0", and "android.q77" and every later entry
                // would stay untried.
                break;
            }
        }
        // Both branches log their message to UMRTLog.i and UMLog.mutlInfo with the same code
        // 2, and callers receive only the boolean.
        if (result) {
            // Pass message, reached only when the loop ran to the end without a break.
            UMRTLog.i("MobclickRT", "基础组件库完整性自检通过。");
            // This call passes the message first, then code 2, then an empty string, unlike the
            // two-argument form in the catch block, which puts the code first.
            UMLog.mutlInfo("基础组件库完整性自检通过。",2, "");
        } else {
            // Fail message, reached after a break. It names no class, so the failing entry has to
            // be read from the earlier "*" line.
            UMRTLog.i("MobclickRT", "基础组件库完整性自检未通过！请检查应用混淆配置。");
            UMLog.mutlInfo("基础组件库完整性自检未通过！请检查应用混淆配置。",2, "");
        }
        // False always means a load or log error stopped the loop. True covers both a full pass
        // and the early return when debug logging is off.
        return result;
    }
}
