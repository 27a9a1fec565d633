/*
 * Filters a text playlist held as bytes. It drops the segments that an external per-segment
 * decision marks for removal, then rebuilds the playlist bytes. parseAndLog wraps buildPlaylist
 * with timing and a log entry. buildPlaylist validates its inputs and splits the payload into
 * lines through parseBlock, detectLineSeparator and splitLines. It then locates marker-delimited
 * segments with findLineRanges, asks JsHttpBridge.fetchBooleanList for one flag per segment, marks
 * the lines to drop, and reassembles the rest with joinLines. Failures return null and leave a
 * reason in the thread-local errorHolder. Several methods first read a state value from JniBridge
 * and, when it is nonzero, call one of four handlers and return null, false or 0 instead of
 * computing a result.
 */
package com.fennovo.video.player.datasource;

import android.aj8;
import android.ArgsDescriber;
import android.BaseModel;
import android.HashCombiner;
import android.IntObjHash;
import android.JsHttpBridge;
import android.MatcherGroup;
import android.bj8;
import android.content.Context;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.LogListManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlaylistParser {
    /**
     * Holds the reason for the most recent failed buildPlaylist on the current thread. Each
     * early-return path in buildPlaylist sets it just before returning null.
     */
    public static final ThreadLocal<String> errorHolder = new ThreadLocal<>();

    /**
     * Runs buildPlaylist and measures it with System.nanoTime. For a non-null result it writes one
     * entry to LogListManager, giving the removed segment and line counts, the elapsed time and
     * the removed track names. The result is returned unchanged whether or not logging succeeds.
     */
    public static ParseResult parseAndLog(Context context, String playlistName, String sourceUri, byte[] payload, MatcherGroup matcherGroup) {
        long startTime = System.nanoTime();
        ParseResult result = buildPlaylist(context, sourceUri, payload, matcherGroup);
        errorHolder.remove();
        
        if (null != JniBridge.jo(result, -633840596, 95806934, 705956647)) {
            // The elapsed nanoseconds are divided by a ConstEncrypt value, and the quotient is
            // printed with the format string below.
            double duration = (System.nanoTime() - startTime) / ConstEncrypt.d(8608952987515083858L, 5849049469265800847L);
            // The label wrapping playlistName is used only when the name passes the null check and
            // is non-empty. Otherwise a fixed fallback string is used in its place.
            String sourceLabel = null != JniBridge.jo(playlistName, -1538449435, -1490329679, -150998391)
                && JniBridge.ji(playlistName.isEmpty() ? 1 : 0, 1874625562, -334053949, 1983089412) == 0
                ? StringEncrypt.r(new int[]{3228}, -1251461068) + playlistName + StringEncrypt.r(new int[]{3226, 46467}, -1251461068) 
                : StringEncrypt.r(new int[0], -1251461068);
            String message = new StringBuilder()
                .append(sourceLabel)
                .append(StringEncrypt.r(new int[]{20789, 14948, 4208, 18970}, -1251461068))
                .append(result.segmentCount)
                .append(StringEncrypt.r(new int[]{27558, 46475}, -1251461068))
                .append(result.lineCount)
                .append(StringEncrypt.r(new int[]{33931, 46474, 3283, 16934, 6140, 14538, 9098}, -1251461068))
                .append(String.format(StringEncrypt.r(new int[]{3298, 46477, 32422, 10741}, -1251461068), Double.valueOf(duration))).append(StringEncrypt.r(new int[]{29973}, -1251461068)).toString();
            
            // The details text joins the removed track names with a fixed delimiter. A null or
            // empty list gets a fixed placeholder instead.
            String details = null != JniBridge.jo(result.trackNames, -1458049644, -1857074289, -842984250)
                && JniBridge.ji(result.trackNames.isEmpty() ? 1 : 0, -990143125, 1072175117, 243939259) == 0
                ? String.join(StringEncrypt.r(new int[]{3277}, -1251461068), result.trackNames) 
                : StringEncrypt.r(new int[]{62415, 53315, 33181}, -1251461068);
            
            // Any exception from the log manager is swallowed, so a logging failure cannot turn a
            // successful parse into a failure.
            try {
                LogListManager.getInstance().addLogEntry(details, message);
            } catch (Exception e) {}
        }
        return result;
    }

    /**
     * Returns null on every failure, after setting errorHolder except on the state-handler paths.
     * Checks run in a fixed order: the state gate, the matcher group, a tag group matched on
     * sourceUri, a parsed block containing the range start marker and not flagged unsupported, the
     * per-segment flags, and at least one kept segment. Only after all of these pass are lines
     * marked and the filtered bytes built.
     */
    public static ParseResult buildPlaylist(Context context, String sourceUri, byte[] payload, MatcherGroup matcherGroup) {
        // 状态异常时交由对应处理器并放弃解析
        int state = JniBridge.x2(898705572);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }

        // A null or empty matcherGroup stops the parse before any matching is attempted.
        if (null == JniBridge.jo(matcherGroup, -1856767124, -1929319687, -372595896) || JniBridge.ji(matcherGroup.isEmpty() ? 1 : 0, 1941776246, 1242423807, -869698476) != 0) {
            errorHolder.set(StringEncrypt.r(new int[]{3255, 46543, 32501, 10749, 59600, 63207, 15366}, -1251461068));
            return null;
        }

        // The matched tag group supplies the group id. That id is passed to fetchBooleanList and
        // stored in the result.
        JsHttpBridge.TagGroup tagGroup = matcherGroup.findMatch(sourceUri);
        if (null == JniBridge.jo(tagGroup, 1998908586, 59618968, -2127501073)) {
            errorHolder.set(StringEncrypt.r(new int[]{3218, 46577, 32472, 10675, 36826, 60576, 2129, 16459, 35791, 41982, 25934, 12098, 39256, 56242, 2393, 22116, 39953, 54329, 21003, 38436, 57252, 2148}, -1251461068) + sourceUri);
            return null;
        }

        // 解析输入
        PlaylistBlock block = parseBlock(payload);
        // Both flags are computed only when the block passed the null check. A null block
        // therefore leaves both false and is rejected by the next check.
        boolean hasRangeMarker = null != JniBridge.jo(block, -206611915, -565235631, -663103303) && JniBridge.ji(containsRangeMarker(block.getLines()) ? 1 : 0, -893810596, 1183397474, 2041122019) != 0;
        boolean unsupported = null != JniBridge.jo(block, -1075179825, -1455683654, -481313880) && JniBridge.ji(isUnsupported(block.getLines()) ? 1 : 0, -689454585, 1625394268, 1134558342) != 0;
        
        // The payload must contain the range start marker somewhere. Without it there are no
        // segments to filter.
        if (null == JniBridge.jo(block, -1004513047, -470350576, -766578908) || JniBridge.ji(hasRangeMarker ? 1 : 0, -255841468, 505790059, 461121522) == 0) {
            errorHolder.set(StringEncrypt.r(new int[]{39833, 46542, 32497, 10743, 59545, 47292, 13371, 24037}, -1251461068));
            return null;
        }

        // isUnsupported rejects playlists that contain a specific marker, or that lack the
        // required one.
        if (JniBridge.ji(unsupported ? 1 : 0, 1495812501, 550386788, -1937782996) != 0) {
            errorHolder.set(StringEncrypt.r(new int[]{3211, 46538, 32482, 10742, 59615, 47256, 17930, 3797, 50420, 41898, 5988, 31780, 5342, 21581}, -1251461068));
            return null;
        }

        List<String> lines = block.getLines();
        // The separator detected from the raw bytes is reused when joining, so the output keeps
        // the input's line-ending style.
        String lineSeparator = block.getPrefix();
        List<LineRange> ranges = findLineRanges(lines);

        // 获取每个段的过滤标志
        List<Boolean> shouldFilter;
        try {
            // The external decision receives the matcher group name, the group id and every line.
            // Any exception becomes an error message built from the exception text, or from the
            // exception class name when the text is null.
            shouldFilter = JsHttpBridge.fetchBooleanList(context, matcherGroup.name, tagGroup.getGroupId(), lines);
        } catch (Exception e) {
            String msg = e.getMessage();
            errorHolder.set(StringEncrypt.r(new int[]{3213, 46576, 8598, 30635, 59594, 47357}, -1251461068) + ((JniBridge.jo(msg, 1719741558, 1544430387, -820593256) != null) ? msg : e.getClass().getSimpleName()));
            return null;
        }

        // JsHttpBridge.fetchBooleanList must return exactly one flag per range found by findLineRanges, because
        // shouldFilter.get(i) and ranges.get(i) are read in parallel below. A size mismatch aborts
        // with an error rather than pairing flags with the wrong segments.
        if (!JniBridge.jeq(shouldFilter.size(), ranges.size(), 2137149101, 2011318205, -48645171)) {
            errorHolder.set(StringEncrypt.r(new int[]{3238, 46535, 32472, 10746, 59523, 47273, 2161, 23945, 21975}, -1251461068));
            return null;
        }

        // 统计保留的段数
        int keptSegments = 0;
        // Counts the flags that are false, meaning segments that would be kept.
        for (int k = 0, count = shouldFilter.size(); !JniBridge.jge(k, count, 1147997040, 252944615, -1092150966); k++) {
            if (JniBridge.ji(shouldFilter.get(k) ? 1 : 0, 1505015802, 593755056, -1890648425) == 0) {
                keptSegments++;
            }
        }

        // If every segment is flagged, the parse fails instead of producing a playlist with no
        // segments.
        if (JniBridge.ji(keptSegments, -2078858910, -1125028539, -847249670) == 0) {
            errorHolder.set(StringEncrypt.r(new int[]{3244, 46534, 32497, 10723, 59571, 47282, 17929, 3806, 50414, 41955, 25875, 12125, 39181, 35554, 39415, 56998, 62586, 39543, 3089, 49692}, -1251461068));
            return null;
        }

        // 标记要删除的行
        int totalLines = lines.size();
        // A per-line mark array lets overlapping removals, such as a segment line and a
        // neighbouring marker line, be counted once in totalRemovedLines.
        boolean[] shouldRemoveLine = new boolean[totalLines];
        List<String> removedTrackNames = new ArrayList<>();
        int removedSegmentCount = 0;
        int totalRemovedLines = 0;

        for (int i = 0; !JniBridge.jge(i, ranges.size(), -1170375991, 1700691381, 721073569); i++) {
            if (JniBridge.ji(shouldFilter.get(i) ? 1 : 0, -63999307, 758671021, 613328581) != 0) {
                LineRange range = ranges.get(i);
                removedSegmentCount++;
                
                // 标记段的所有行
                for (int lineIdx = range.getStart(); !JniBridge.jgt(lineIdx, range.getEnd(), -279531499, -1863285982, -1975549462); lineIdx++) {
                    if (JniBridge.ji(shouldRemoveLine[lineIdx] ? 1 : 0, -1452277609, 1928999062, 773030620) == 0) {
                        shouldRemoveLine[lineIdx] = true;
                        totalRemovedLines++;
                    }
                }
                
                // 提取轨道名称
                String trackName = lines.get(range.getEnd());
                // The range's end line is recorded as the track name. findLineRanges sets that
                // line to the first non-blank line without the prefix after the start marker.
                removedTrackNames.add(trackName);
                
                // 前一段未被删除时，一并删除紧邻段前的标记行
                if (range.getStart() > 0 
                    && JniBridge.ji(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59613, 47237, 18001, 3828, 50387, 41869, 25952, 12094, 39267, 56286, 2390, 22083, 39976, 54276, 21050, 38415}, -1251461068).equals(lines.get(JniBridge.g(range.getStart(), 1))) ? 1 : 0, 811165657, -653415414, 483227918) != 0 
                    && (0 >= i || JniBridge.ji(shouldFilter.get(JniBridge.g(i, 1)) ? 1 : 0, 1676417861, -607261648, 1303922088) == 0) 
                    && JniBridge.ji(shouldRemoveLine[range.getStart() - 1] ? 1 : 0, 1548547538, -508108716, 1214490459) == 0) {
                    // The marker line just before the range is removed only in three cases: this
                    // is the first range, or the previous range was kept, and in either case the
                    // line is not already marked. When the previous range was also removed, the
                    // line between them is left.
                    shouldRemoveLine[JniBridge.g(range.getStart(), 1)] = true;
                    totalRemovedLines++;
                }
                
                // 一并删除紧邻段后的标记行
                if (!JniBridge.jge(range.getEnd() + 1, totalLines, -2024805829, 913007637, 1153252595) 
                    && JniBridge.ji(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59613, 47237, 18001, 3828, 50387, 41869, 25952, 12094, 39267, 56286, 2390, 22083, 39976, 54276, 21050, 38415}, -1251461068).equals(lines.get(range.getEnd() + 1)) ? 1 : 0, -524859923, 2002148141, 1652075549) != 0 
                    && JniBridge.ji(shouldRemoveLine[range.getEnd() + 1] ? 1 : 0, 920118828, -1480734816, 1693684561) == 0) {
                    // A marker line directly after the range is removed when it lies inside the
                    // list and is not already marked.
                    shouldRemoveLine[range.getEnd() + 1] = true;
                    totalRemovedLines++;
                }
            }
        }

        // 重建过滤后的播放列表
        String filteredContent = joinLines(totalLines, shouldRemoveLine, lines, lineSeparator);
        // The rebuilt text is always encoded as UTF-8, matching how splitLines decoded the input.
        byte[] resultBytes = filteredContent.getBytes(StandardCharsets.UTF_8);
        
        // segmentCount and lineCount here are the removed segments and removed lines. mediaIndex
        // comes from tagGroup.getGroupId(), the same value passed to JsHttpBridge.fetchBooleanList.
        return new ParseResult(resultBytes, removedSegmentCount, totalRemovedLines, tagGroup.getGroupId(), removedTrackNames);
    }

    /**
     * Returns null for a null or empty payload, or when splitting yields no lines. Otherwise it
     * pairs the lines with the detected separator.
     */
    public static PlaylistBlock parseBlock(byte[] payload) {
        if (null == JniBridge.jo(payload, 410536231, 1552091565, -1318915497) || JniBridge.ji(payload.length, -1953620819, -1798754930, -354515970) == 0) {
            return null;
        }
        
        String lineSeparator = detectLineSeparator(payload);
        List<String> lines = splitLines(payload);
        
        if (JniBridge.ji(lines.isEmpty() ? 1 : 0, 1211908549, 370553656, -1414283232) != 0) {
            return null;
        }
        
        return new PlaylistBlock(lines, lineSeparator, null);
    }

    /**
     * The first byte matching either of two byte constants decides the result. The first constant
     * yields a two-character separator when the next byte matches a second constant, or a
     * one-character one when it does not. The other constant yields a one-character string, and
     * that same string is the default when neither byte appears.
     */
    public static String detectLineSeparator(byte[] data) {
        for (int i = 0; !JniBridge.jge(i, data.length, -1043249984, 706765387, 510170198); i++) {
            if (JniBridge.jeq(data[i], ConstEncrypt.a(512602651, -351010613), 535555176, 1671099217, -1981239836)) {
                if (JniBridge.jge(JniBridge.f(i, 1), data.length, 624648045, 205438765, -593735011) 
                    || !JniBridge.jeq(data[i + 1], ConstEncrypt.a(898066018, -1071721291), -727937725, 909029707, 388730581)) {
                    return StringEncrypt.r(new int[]{3274}, -1251461068);
                }
                return StringEncrypt.r(new int[]{3274, 46505}, -1251461068);
            }
            if (JniBridge.jeq(data[i], ConstEncrypt.a(-1277466686, 1178785045), 1840820343, 669936196, -1076926226)) {
                return StringEncrypt.r(new int[]{3277}, -1251461068);
            }
        }
        return StringEncrypt.r(new int[]{3277}, -1251461068);
    }

    /**
     * Splits on either of two break bytes. A break byte followed by one specific byte counts as a
     * single break. Bytes are decoded as UTF-8, and consecutive breaks produce empty strings.
     */
    public static List<String> splitLines(byte[] data) {
        int state = JniBridge.x1(-1083615754);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }

        List<String> lines = new ArrayList<>();
        int lineStart = 0;
        
        // The index runs up to data.length inclusive, so the final position acts as a virtual
        // break that emits the last line.
        for (int i = 0; !JniBridge.jgt(i, data.length, 537177536, -829833484, 454337001); i++) {
            if (JniBridge.jeq(i, data.length, -1861037236, 1846974211, 178124434) 
                || JniBridge.jeq(data[i], ConstEncrypt.a(10981845, -180477182), 122191407, 9316097, -228594701) 
                || JniBridge.jeq(data[i], ConstEncrypt.a(1881027747, -2054715789), 877435249, 547017251, -514852465)) {
                
                // An empty line is added only for a real break. When the payload ends with a
                // break, the virtual break at data.length adds nothing, so no trailing empty line
                // appears.
                if (JniBridge.jle(i, lineStart, 175414132, -1488050017, 1487077686)) {
                    if (i < data.length) {
                        lines.add(StringEncrypt.r(new int[0], -1251461068));
                    }
                } else {
                    lines.add(new String(data, lineStart, i - lineStart, StandardCharsets.UTF_8));
                }
                
                // 两字节换行时一并跳过第二个字节
                boolean twoByteBreak = !JniBridge.jge(i, data.length, 175641506, 415416895, -417111232) 
                    && JniBridge.jeq(data[i], ConstEncrypt.a(803412707, -629495757), -257211589, 792935264, 712100486) 
                    && !JniBridge.jge(JniBridge.f(i, 1), data.length, 1681724071, 2083009962, -309553712) 
                    && JniBridge.jeq(data[i + 1], ConstEncrypt.a(-491367171, 389015082), -1383431814, -1578650264, -101415217);
                
                // For a two-byte break, the index moves past both bytes so the second byte is not
                // treated as another break.
                int skipLength = twoByteBreak ? 2 : 1;
                lineStart = JniBridge.f(i, skipLength);
                i += skipLength - 1;
            }
        }
        
        // Adds any bytes left after the last break that were not already emitted.
        if (!JniBridge.jge(lineStart, data.length, -1382208597, 321125462, 1260872992)) {
            lines.add(new String(data, lineStart, JniBridge.g(data.length, lineStart), StandardCharsets.UTF_8));
        }
        return lines;
    }

    /**
     * Each range starts at a line beginning with the start marker and ends at the first later
     * non-blank line without the one-character prefix. Blank lines and other prefixed lines in
     * between are skipped. If another start marker appears first, the scan stops and no range is
     * added. Example: a start marker at 3, a blank line at 4, a prefixed line at 5 and a plain
     * line at 6 give LineRange(3, 6).
     */
    public static List<LineRange> findLineRanges(List<String> lines) {
        int state = JniBridge.x2(1437132142);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return null;
                    }
                    aj8.qx();
                    return null;
                }
                zq7.qx();
                return null;
            }
            bj8.qx();
            return null;
        }

        int size = lines.size();
        // The initial capacity is half the line count, since each range needs at least two lines.
        List<LineRange> ranges = new ArrayList<>(size >> 1);
        
        for (int i = 0; !JniBridge.jge(i, size, -1596681575, 338969738, 1098474702); i++) {
            if (JniBridge.ji(lines.get(i).startsWith(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59577, 47251, 17978, 3722}, -1251461068)) ? 1 : 0, -1071661495, 1399403183, 1726955067) != 0) {
                // 寻找范围结束位置：跳过空行，遇到另一个起始标记则放弃
                int rangeEnd = -1;
                for (int j = i + 1; !JniBridge.jge(j, size, 1729945944, -1700293541, 136497118); j++) {
                    String currentLine = lines.get(j);
                    if (JniBridge.ji(currentLine.isBlank() ? 1 : 0, 1824870155, -1453040529, 809017785) != 0) {
                        continue;
                    }
                    if (0 == JniBridge.ji(currentLine.startsWith(StringEncrypt.r(new int[]{3300}, -1251461068)) ? 1 : 0, 7110696, -634658349, 803132198)) {
                        rangeEnd = j;
                        break;
                    }
                    if (JniBridge.ji(currentLine.startsWith(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59577, 47251, 17978, 3722}, -1251461068)) ? 1 : 0, 1971510883, -1623812160, 523107198) != 0) {
                        break;
                    }
                }
                
                if (!JniBridge.jeq(rangeEnd, -1, -1265235674, 1095045837, 4892982)) {
                    ranges.add(new LineRange(i, rangeEnd, null));
                    // Scanning resumes after the range end, so ranges never overlap. A start
                    // marker that finds no end just moves on to the next line.
                    i = rangeEnd;
                }
            }
        }
        
        return ranges;
    }

    /**
     * Appends every unmarked line followed by the separator, so every kept line ends with a
     * separator.
     */
    public static String joinLines(int totalLines, boolean[] shouldRemove, List<String> allLines, String lineSeparator) {
        StringBuilder result = new StringBuilder(JniBridge.p(totalLines, 4));
        
        for (int i = 0; !JniBridge.jge(i, totalLines, -759923638, 1058647108, 406086355); i++) {
            if (JniBridge.ji(shouldRemove[i] ? 1 : 0, -770248369, -1541570721, -2087568179) == 0) {
                result.append(allLines.get(i)).append(lineSeparator);
            }
        }
        
        String content = result.toString();
        
        // 补全开头标记与结尾分隔符
        if (JniBridge.ji(content.startsWith(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59581, 47342, 17961}, -1251461068)) ? 1 : 0, -915055890, 536029781, 589283942) == 0) {
            // If the result does not begin with the fixed header string, that header and a
            // separator are prepended. This covers the case where the header line itself was
            // removed.
            content = StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59581, 47342, 17961}, -1251461068) + lineSeparator + content;
        }
        
        // A separator is appended only when the text ends with neither of the two single-character
        // line endings. An empty body with the header prepended already ends with a separator.
        if (JniBridge.ji(content.endsWith(StringEncrypt.r(new int[]{3277}, -1251461068)) ? 1 : 0, -1105941202, -2015896696, -866466693) == 0 
            && JniBridge.ji(content.endsWith(StringEncrypt.r(new int[]{3274}, -1251461068)) ? 1 : 0, -2074870395, 102544935, 2010577279) == 0) {
            content = new StringBuilder(content).append(lineSeparator).toString();
        }
        
        return content;
    }

    /**
     * Returns true as soon as any non-null line contains the range start marker anywhere, not only
     * at its start.
     */
    public static boolean containsRangeMarker(List<String> lines) {
        int state = JniBridge.x2(-1069568528);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }

        Iterator<String> iterator = lines.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1894802496, 66201228, 2036600721) != 0) {
            String line = iterator.next();
            if (null != JniBridge.jo(line, -464708081, -1238050464, -1478462030) && JniBridge.ji(line.contains(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59577, 47251, 17978, 3722}, -1251461068)) ? 1 : 0, 770483323, 1166988561, -1644444745) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any line contains the rejected marker, even when the required marker is also
     * present. Otherwise it returns true only when no line contains the required marker. Null
     * lines are skipped.
     */
    public static boolean isUnsupported(List<String> lines) {
        int state = JniBridge.x2(-1667755104);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return false;
                    }
                    aj8.qx();
                    return false;
                }
                zq7.qx();
                return false;
            }
            bj8.qx();
            return false;
        }

        Iterator<String> iterator = lines.iterator();
        boolean hasRequiredMarker = false;
        
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 93363770, -371417644, 433434931) != 0) {
            String line = iterator.next();
            if (null == JniBridge.jo(line, -240916961, -1264606744, -1331301078)) continue;
            
            if (JniBridge.ji(line.contains(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59613, 47237, 18001, 3808, 50390, 41887, 25978, 12093, 39268, 56281, 2379, 22048, 39977, 54292, 21054, 38419, 57252, 2049, 19438, 40404, 10095, 60623}, -1251461068)) ? 1 : 0, -2065732319, -1421659296, -637145956) != 0) {
                return true;
            }
            
            if (JniBridge.ji(line.contains(StringEncrypt.r(new int[]{3300, 46566, 32460, 10695, 59613, 47237, 18001, 3829, 50388, 41882, 25967, 12088, 39294, 56286}, -1251461068)) ? 1 : 0, -1226547845, 872140577, 1887838343) != 0) {
                hasRequiredMarker = true;
            }
        }
        
        return JniBridge.ji(hasRequiredMarker ? 1 : 0, -1985068602, -126353996, -2076176721) == 0;
    }

    /**
     * Pairs the split lines with the line separator found in the same payload. Equality and
     * hashing use both fields.
     */
    public static final class PlaylistBlock extends BaseModel {
        public final List<String> lines;
        /**
         * Despite its name, this field holds the separator from detectLineSeparator, and
         * buildPlaylist uses it as the join separator.
         */
        public final String prefix;

        public PlaylistBlock(List<String> lines, String prefix) {
            this.lines = lines;
            this.prefix = prefix;
        }

        private Object[] values() {
            return new Object[]{lines, prefix};
        }

        /**
         * Returns null instead of the lines when the JniBridge state is nonzero.
         */
        public List<String> getLines() {
            int state = JniBridge.x(1406778233);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                        } else {
                            aj8.qx();
                        }
                    } else {
                        zq7.qx();
                    }
                } else {
                    bj8.qx();
                }
                return null;
            }
            return lines;
        }

        public String getPrefix() {
            return prefix;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof PlaylistBlock)) return false;
            PlaylistBlock other = (PlaylistBlock) obj;
            return Objects.equals(this.lines, other.lines) && Objects.equals(this.prefix, other.prefix);
        }

        @Override
        public final int hashCode() {
            return IntObjHash.combineIntHash(Objects.hashCode(this.lines), this.prefix);
        }

        /**
         * Returns null when the JniBridge state is nonzero. Otherwise it describes both fields
         * through ArgsDescriber.
         */
        @Override
        public final String toString() {
            int state = JniBridge.x1(1736198300);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                            return null;
                        }
                        aj8.qx();
                        return null;
                    }
                    zq7.qx();
                    return null;
                }
                bj8.qx();
                return null;
            }
            return ArgsDescriber.describe(values(), PlaylistBlock.class, "du;mp");
        }

        /**
         * Delegates to the two-argument constructor and ignores the marker argument.
         */
        public PlaylistBlock(List<String> lines, String prefix, DefaultConstructorMarker placeholderStub) {
            this(lines, prefix);
        }
    }

    /**
     * An inclusive pair of line indices for one segment, from the start-marker line to the end
     * line.
     */
    public static final class LineRange extends BaseModel {
        public final int start;
        public final int end;

        public LineRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        private Object[] values() {
            return new Object[]{start, end};
        }

        /**
         * Returns 0 instead of start when the JniBridge state is nonzero.
         */
        public int getStart() {
            int state = JniBridge.x1(1274889144);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                        } else {
                            aj8.qx();
                        }
                    } else {
                        zq7.qx();
                    }
                } else {
                    bj8.qx();
                }
                return 0;
            }
            return start;
        }

        public int getEnd() {
            return end;
        }

        /**
         * Returns false when the JniBridge state is nonzero. Otherwise two ranges are equal when
         * both bounds match.
         */
        @Override
        public final boolean equals(Object obj) {
            int state = JniBridge.x2(-1584641433);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            yq7.qx();
                        } else {
                            aj8.qx();
                        }
                    } else {
                        zq7.qx();
                    }
                } else {
                    bj8.qx();
                }
                return false;
            }
            if (!(obj instanceof LineRange)) return false;
            LineRange other = (LineRange) obj;
            return this.start == other.start && this.end == other.end;
        }

        @Override
        public final int hashCode() {
            return HashCombiner.combine(this.start, this.end);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(values(), LineRange.class, "du;mp");
        }

        public LineRange(int start, int end, DefaultConstructorMarker placeholderStub) {
            this(start, end);
        }
    }

    /**
     * The output of buildPlaylist: the filtered playlist bytes, the counts of removed segments and
     * lines, the matched group id, and the end lines of the removed ranges in range order.
     */
    public static final class ParseResult {
        public final byte[] bytes;
        public final int segmentCount;
        public final int lineCount;
        public final int mediaIndex;
        public final List<String> trackNames;

        public ParseResult(byte[] bytes, int segmentCount, int lineCount, int mediaIndex, List<String> trackNames) {
            this.bytes = bytes;
            this.segmentCount = segmentCount;
            this.lineCount = lineCount;
            this.mediaIndex = mediaIndex;
            this.trackNames = trackNames;
        }
    }
}
