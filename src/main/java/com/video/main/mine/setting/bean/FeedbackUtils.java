/*
 * Converts feedback text between a single string and a title/body pair, and filters, orders and
 * seeds lists of feedback records. parseTitleBody and joinText share one decoded marker: joinText
 * writes it in front of the title, and parseTitleBody looks for it at the start. Both read a state
 * value first, and only state 0 does the work; any other state runs a handler and returns null.
 * hasUnsentRecord excludes the same decoded id that createDefaultRecord assigns.
 */
package com.video.main.mine.setting.bean;

import android.FallbackStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public abstract class FeedbackUtils {
    /**
     * Immutable pair; each argument is replaced by the decoded fallback when its JniBridge.jo
     * result is null.
     */
    public static final class TitleBody {
        public final String title;
        public final String body;

        public TitleBody(String title, String body) {
            this.title = JniBridge.jo(title, 846621186, 1834082008, -1430387193) == null
                    ? StringEncrypt.decrypt(new int[0], 868838299) : title;
            this.body = JniBridge.jo(body, -185922302, 1976816709, 1956735898) == null
                    ? StringEncrypt.decrypt(new int[0], 868838299) : body;
        }
    }

    /**
     * Returns null in states other than 0, so callers must check the result before reading its
     * fields.
     */
    public static TitleBody parseTitleBody(String strAll) {
        // any state other than 0 is handed off instead of parsing
        switch (JniBridge.x1(870714316)) {
            case 0:
                // Null or empty input gives a pair of two fallback strings.
                if (JniBridge.jo(strAll, -2086437809, 1988100191, 12242637) == null
                        || JniBridge.ji(strAll.isEmpty() ? 1 : 0, 995190588, 1770114922, -1488381301) != 0) {
                    return new TitleBody(StringEncrypt.decrypt(new int[0], -149759745),
                            StringEncrypt.decrypt(new int[0], -149759745));
                }

                // Text without the marker is treated as body only and kept exactly as given.
                if (JniBridge.ji(strAll.startsWith(StringEncrypt.decrypt(new int[]{60278, 3420, 60502, 52772}, -149759745))
                        ? 1 : 0, -1946000800, -922435192, -1331752651) == 0) {
                    return new TitleBody(StringEncrypt.decrypt(new int[0], -149759745), strAll);
                }
                // Drops the marker by its decoded length, so the rest begins right after it.
                String rest = strAll.substring(StringEncrypt.decrypt(new int[]{60278, 3420, 60502, 52772}, -149759745).length());
                // The separator is a char code from ConstEncrypt. indexOf finds only its first
                // occurrence, so any later ones stay inside the body.
                int newlineIndex = rest.indexOf(ConstEncrypt.decrypt(428851986, -334073403));
                if (newlineIndex < 0) {
                    // With no separator, the whole rest, trimmed, becomes the title.
                    return new TitleBody(rest.trim(), StringEncrypt.decrypt(new int[0], -149759745));
                }
                // Example: with the separator at index 5, the title is rest[0,5) trimmed, and the
                // body starts at index 6.
                String titlePart = rest.substring(0, newlineIndex).trim();
                String bodyPart = rest.substring(newlineIndex + 1); // 保留空行和缩进
                return new TitleBody(titlePart, bodyPart);
            case 1:
                StateOneHandler.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                StateThreeHandler.handle();
                return null;
            default:
                FallbackStateHandler.handle();
                return null;
        }
    }

    /**
     * Reads its state from JniBridge.x2 rather than x1. Null parts become the fallback, and
     * non-null parts are trimmed before testing.
     */
    public static String joinText(String titlePart, String bodyPart) {
        // any state other than 0 is handed off instead of joining
        switch (JniBridge.x2(91186164)) {
            case 0:
                String title = JniBridge.jo(titlePart, 934459100, -770969428, 270595245) == null
                        ? StringEncrypt.decrypt(new int[0], -149759745) : titlePart.trim();
                String body = JniBridge.jo(bodyPart, 454799832, -929708663, 639092364) == null
                        ? StringEncrypt.decrypt(new int[0], -149759745) : bodyPart.trim();
                // An empty title yields the body alone, with no marker.
                if (JniBridge.ji(title.isEmpty() ? 1 : 0, -2014159726, -534555966, -1840726899) != 0) {
                    return body;
                }
                if (JniBridge.ji(body.isEmpty() ? 1 : 0, -1935311265, 703873343, 1355320765) != 0) {
                    // An empty body yields the marker plus the title, with no separator.
                    return StringEncrypt.decrypt(new int[]{60278, 3420, 60502, 52772}, -149759745) + title;
                }
                // With both parts present, the result is the marker, the title, the one-value
                // separator string, then the body. The body's leading whitespace has already been
                // trimmed here, whereas parseTitleBody keeps the body untrimmed.
                return StringEncrypt.decrypt(new int[]{60278, 3420, 60502, 52772}, -149759745) + title
                        + StringEncrypt.decrypt(new int[]{60199}, -149759745) + body;
            // Other states run a handler and return null.
            case 1:
                StateOneHandler.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                StateThreeHandler.handle();
                return null;
            default:
                FallbackStateHandler.handle();
                return null;
        }
    }

    /**
     * Returns true at the first record that is non-null by the JniBridge.jo test, passes the
     * JniBridge.jeq sender check against 1, has a state that JniBridge.ji maps to 0, and has an id
     * other than the default record's id. A null list, or a list with no such record, gives false.
     */
    public static boolean hasUnsentRecord(List<FeedbackRecordBean.DataBean> records) {
        if (JniBridge.jo(records, -2138542265, -849166993, -1200398091) == null) return false;
        Iterator<FeedbackRecordBean.DataBean> iterator = records.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1872497791, -916075572, -1398830448) != 0) {
            FeedbackRecordBean.DataBean r = iterator.next();
            if (JniBridge.jo(r, 2044172981, 353896130, -1722405206) != null
                    && JniBridge.jeq(r.getSender(), 1, -784490866, 1767604958, 1308601997)
                    && JniBridge.ji(r.getState(), 1996929987, 1696203826, -410710740) == 0
                    && JniBridge.ji(StringEncrypt.decrypt(new int[]{60225, 21030, 39197, 52760, 3958, 24346, 41441, 59711,
                    8988, 17495, 33446, 51446, 32418}, -149759745).equals(r.getId()) ? 1 : 0, -248003863, -745667712,
                    -685739084) == 0) {
                return true;
            }
        }
        return false;
    }

    public static List<FeedbackRecordBean.DataBean> sortRecords(List<FeedbackRecordBean.DataBean> records) {
        // Always returns a fresh list rather than the input, and the input list is left unchanged;
        // null input yields it empty.
        List<FeedbackRecordBean.DataBean> ret = new ArrayList<>();
        if (JniBridge.jo(records, -131975717, -1730392130, -1788360520) == null) {
            return ret;
        }
        Iterator<FeedbackRecordBean.DataBean> iterator = records.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1889277385, -1925265651, 138108953) != 0) {
            FeedbackRecordBean.DataBean r = iterator.next();
            // Entries that fail the JniBridge.jo null test are left out.
            if (JniBridge.jo(r, -179927631, 1645539120, 1657526364) != null) {
                ret.add(r);
            }
        }
        // 排序：time 升序
        ret.sort(Comparator.comparing(d -> JniBridge.jo(d.getTime(), -1983826743, -1522638407, -647567443) == null
                ? StringEncrypt.decrypt(new int[0], -149759745) : d.getTime()));
        // Keys are compared as strings, so a time of "9" sorts after "10". List.sort is stable, so
        // equal times keep their input order, and null times are replaced by the fallback key.
        return ret;
    }

    public static FeedbackRecordBean.DataBean createDefaultRecord() {
        FeedbackRecordBean.DataBean r = new FeedbackRecordBean.DataBean();
        // This id is decoded from the same values that hasUnsentRecord excludes, so this record
        // never counts as unsent.
        r.setId(StringEncrypt.decrypt(new int[]{60225, 21030, 39197, 52760, 3958, 24346, 41441, 59711, 8988, 17495, 33446,
                51446, 32418}, -149759745));
        // Sender 1 with state 1; the text is decoded from a fixed array with the same key.
        r.setSender(1);
        r.setText(StringEncrypt.decrypt(new int[]{35717, 2868, 26226, 17806, 40723, 15838, 13432, 29122, 24331, 5055,
                57567, 48751, 7522, 24495, 24837, 53583, 60368, 24983, 49920, 58450, 41196}, -149759745));
        r.setState(1);
        return r;
    }
}
