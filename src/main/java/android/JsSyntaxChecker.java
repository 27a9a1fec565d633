/*
 * Provides static helpers that reindent JavaScript text and locate suspect error lines.
 * collectErrorPositions merges two sources: compileAndCheck compiles the code in a fresh QuickJS
 * context and turns a thrown message into a 0-based line through parseErrorLine and
 * LINE_NUMBER_PATTERN, while findErrorPositions scans for unbalanced brackets, using findTokenEnd
 * to skip certain runs and countNewlines to turn a character position into a line. reindent,
 * collectErrorPositions, findTokenEnd and SyntaxCheckResult.equals first ask JniBridge for a
 * status and, when it is non-zero, run one of four trigger handlers and return early. The class
 * holds no mutable state.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.whl.quickjs.wrapper.QuickJSContext;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JS 代码工具：缩进格式化、错误行定位、QuickJS 编译检查。
 */
public abstract class JsSyntaxChecker {

    /** 用于解析 QuickJS 错误消息的正则 */
    public static final Pattern LINE_NUMBER_PATTERN = Pattern.compile(
            StringEncrypt.r(new int[]{
                            663, 48042, 28814, 10142, 59120, 46735, 18474, 244, 51882, 44502, 27492, 8500, 38717,
                            54748, 1883, 22589, 37493, 55818, 23595, 38912, 53646, 1604, 17853, 37779, 10536, 58027,
                            44435, 19627, 2478, 50903, 46701, 29715, 9207}, -700327795));

    /**
     * 按行重新缩进 JS 代码
     */
    public static String reindent(String code) {
        // A non-zero status from JniBridge.x selects a trigger handler by value (1, 2, 3 or any
        // other), and the method then returns null instead of formatted text.
        int check = JniBridge.x(-1432926676);
        if(check != 0) {
            if(check == 1) FirstCheckFailure.trigger();
            else if(check == 2) SecondCheckFailure.trigger();
            else if(check == 3) ThirdCheckFailure.trigger();
            else DefaultCheckFailure.trigger();
            return null;
        }
        if(code == null) return StringEncrypt.r(new int[0], -700327795);
        // The limit of -1 keeps trailing empty pieces, so blank lines, including one after a final
        // separator, are preserved in the output.
        String[] lines = code.split(StringEncrypt.r(new int[]{673}, -700327795), -1);
        StringBuilder sb = new StringBuilder();
        // indent counts nesting levels and carries across lines; a line's leading marker lowers it
        // and its trailing marker raises it.
        int indent = 0;
        for(String line : lines) {
            String trimmed = line.trim();
            // Blank or whitespace-only lines emit only the separator, with no indentation, and
            // leave the level unchanged.
            if(trimmed.isEmpty()) { sb.append(StringEncrypt.r(new int[]{673}, -700327795)); continue; }
            // 按行首标记减少缩进
            if(trimmed.startsWith(StringEncrypt.r(new int[]{726}, -700327795)) || trimmed.startsWith(StringEncrypt.r(new int[]{642}, -700327795)) || trimmed.startsWith(StringEncrypt.r(new int[]{758}, -700327795)))
                indent = Math.max(0, indent - 1);
            // 写入缩进 + 内容
            for(int i = 0; i < indent; i++) sb.append(StringEncrypt.r(new int[]{651, 48111}, -700327795));
            // The level is lowered before writing, so a closing line sits at the outer level, and
            // raised after writing, so only the following lines are indented; Math.max keeps it at
            // zero or more, e.g. a leading-marker line at level 0 stays at 0.
            sb.append(trimmed).append(StringEncrypt.r(new int[]{673}, -700327795));
            // 按行尾标记增加缩进
            if(trimmed.endsWith(StringEncrypt.r(new int[]{720}, -700327795)) || trimmed.endsWith(StringEncrypt.r(new int[]{643}, -700327795)) || trimmed.endsWith(StringEncrypt.r(new int[]{752}, -700327795)))
                indent++;
        }
        // Every loop pass ends by appending the separator, so the builder's last character is
        // dropped before returning.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : StringEncrypt.r(new int[0], -700327795);
    }

    /** 解析 QuickJS 错误消息中的行号（0-based） */
    public static int parseErrorLine(String msg) {
        if(msg == null) return 0;
        Matcher m = LINE_NUMBER_PATTERN.matcher(msg);
        // Only the first match is used; its groups are tried in order, and the first non-empty one
        // that parses as an int wins, so "5" gives 4 while "0" or "-3" clamp to 0.
        if(m.find()) {
            for(int i = 1; i <= m.groupCount(); i++) {
                String g = m.group(i);
                if(g != null && !g.isEmpty())
                    try { int v = Integer.parseInt(g); return v >= 1 ? v - 1 : 0; }
                    catch(NumberFormatException ignored) {}
            }
        }
        return 0;
    }

    /** 合并 QuickJS 编译错误行与代码扫描结果，返回可疑错误行（0-based） */
    public static int[] collectErrorPositions(String code) {
        // Same status gate as reindent; a non-zero status returns null, the value also used below
        // when no lines are found.
        int check = JniBridge.x(-1848846025);
        if(check != 0) {
            if(check == 1) FirstCheckFailure.trigger();
            else if(check == 2) SecondCheckFailure.trigger();
            else if(check == 3) ThirdCheckFailure.trigger();
            else DefaultCheckFailure.trigger();
            return null;
        }
        // The set collapses duplicates when the compiler and the scan point at the same line; the
        // returned order follows HashSet iteration, not line order.
        Set<Integer> lines = new HashSet<>();
        // QuickJS 原始错误
        SyntaxCheckResult r = compileAndCheck(code);
        // compileAndCheck returns null for null, empty or successfully compiled code, so only a
        // compile error adds a line here.
        if(r != null) lines.add(r.line);
        // 扫描代码
        int[] scan = findErrorPositions(code);
        if(scan != null) for(int l : scan) lines.add(l);
        // Null, not an empty array, signals that neither source found a suspect line.
        if(lines.isEmpty()) return null;
        int[] arr = new int[lines.size()]; int i = 0;
        for(int v : lines) arr[i++] = v;
        return arr;
    }

    /**
     * Scans the characters once, skipping runs handled by the marker branches, and keeps a signed
     * count per bracket kind plus the position of the last opener of each kind. A closer that
     * drives any count below zero ends the scan at once with that closer's line; otherwise,
     * unbalanced counts at the end report the line of the latest recorded opener among kinds still
     * open. Returns null for null input or balanced text, else a one-element array.
     */
    public static int[] findErrorPositions(String code) {
        if(code == null) return null;
        int parens = 0, braces = 0, brackets = 0;
        int lp = -1, lb = -1, ls = -1, err = -1;
        for(int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            // When c is either of two markers, the inner loop advances to the next occurrence of
            // that same character, stepping over the character after a third marker; an
            // unterminated run consumes the rest of the text, so no brackets inside it are
            // counted.
            if(c == ConstEncrypt.a(-2137770761, 1963820552) || c == ConstEncrypt.a(-515183019, 349396143)) {
                for(i++; i < code.length(); i++) { if(code.charAt(i) == ConstEncrypt.a(623194408, -792951895)) i++; else if(code.charAt(i) == c) break; }
                continue;
            }
            // A third opener is handled the same way, but its run closes on a different fixed
            // character.
            if(c == ConstEncrypt.a(-1255450484, 1085467185)) {
                for(i++; i < code.length(); i++) { if(code.charAt(i) == ConstEncrypt.a(-410162146, 303357599)) i++; else if(code.charAt(i) == ConstEncrypt.a(207620987, -101074490)) break; }
                continue;
            }
            // For this marker, the next character picks the handling: jump to a fixed end
            // character, jump past a fixed two-character terminator, or ask findTokenEnd for an
            // end position.
            if(c == ConstEncrypt.a(2053050789, -1882807465)) {
                if(i + 1 < code.length()) {
                    char n = code.charAt(i + 1);
                    // indexOf searches from i, and the outer loop's i++ then steps past the found
                    // character; when none is found, the scan ends.
                    if(n == ConstEncrypt.a(-1163217292, 1328743558)) { i = code.indexOf(ConstEncrypt.a(181856828, -11577109), i); if(i < 0) i = code.length(); continue; }
                    if(n == ConstEncrypt.a(415179426, -316239787)) {
                        // Searching from i + 2 keeps the two opening characters from matching as
                        // the terminator; setting i to the terminator's index plus one lets the
                        // loop increment land just after its second character.
                        i = code.indexOf(StringEncrypt.r(new int[]{641, 48096}, -700327795), i + 2);
                        if(i < 0) { i = code.length(); continue; }
                        i += 1;
                        continue;
                    }
                }
                // A positive end sets i to tokenEnd - 1 so the increment resumes at tokenEnd; -1,
                // or the 0 returned on a failed status, falls through and c is counted as an
                // ordinary character.
                int tokenEnd = findTokenEnd(code, i);
                if(tokenEnd > 0) { i = tokenEnd - 1; continue; }
            }
            // 括号计数
            switch(c) {
                // Each opener records its position, so lp, lb and ls hold the last opener seen
                // even if it was later closed.
                case '(': parens++; lp = i; break;
                case ')': parens--; break;
                case '{': braces++; lb = i; break;
                case '}': braces--; break;
                case '[': brackets++; ls = i; break;
                // The check after the switch returns at the first closer with no opener, e.g. in
                // "a)" the paren count reaches -1 at index 1 and countNewlines(code, 1) is
                // reported.
                case ']': brackets--; break;
            }
            // 不匹配的闭括号立即返回其位置
            if(parens < 0 || brackets < 0 || braces < 0) return new int[]{countNewlines(code, i)};
        }
        // Negative counts cannot reach this point because they return inside the loop, so any
        // non-null result below comes from unclosed openers.
        if(parens == 0 && brackets == 0 && braces == 0) return null;
        // 未闭合的括号：取最后记录的开括号位置
        if(parens > 0 && lp >= 0) err = Math.max(-1, lp);
        // err becomes the largest recorded opener position among kinds still open, e.g. for "(a["
        // both parens and brackets are 1, with lp 0 and ls 2, so err is 2.
        if(braces > 0 && lb >= 0) err = Math.max(err, lb);
        if(brackets > 0 && ls >= 0) err = Math.max(err, ls);
        // The reported line is the count of marker characters before err; the code.length()
        // fallback covers err staying -1.
        return new int[]{countNewlines(code, err < 0 ? code.length() : err)};
    }

    /** 从 start 处前后扫描，返回匹配时的结束位置；不匹配返回 -1。 */
    public static int findTokenEnd(String s, int start) {
        // Same status gate, but a failed status returns 0, which findErrorPositions treats like no
        // match.
        int check = JniBridge.x(1579970942);
        if(check != 0) {
            if(check == 1) FirstCheckFailure.trigger();
            else if(check == 2) SecondCheckFailure.trigger();
            else if(check == 3) ThirdCheckFailure.trigger();
            else DefaultCheckFailure.trigger();
            return 0;
        }
        int n = s.length();
        // Walks backward from the character before start, skipping two filler characters, to find
        // what precedes the marker; a marker at the start of the text skips the backward checks.
        int tokenStart = start - 1;
        while(tokenStart >= 0 && (s.charAt(tokenStart) == ConstEncrypt.a(2038176726, -1931106005) || s.charAt(tokenStart) == ConstEncrypt.a(1908320703, -2077811861))) tokenStart--;
        if(tokenStart >= 0) {
            char ch = s.charAt(tokenStart);
            // If the preceding character is one of these two, the marker at start is not treated
            // as opening a run.
            if(ch == ConstEncrypt.a(-1470524256, 1572873812) || ch == ConstEncrypt.a(1788828566, -1626937066)) return -1;
            // A preceding word character (letter, digit or one of two extras) is collected back to
            // its start; the run is accepted only if that word, wrapped in a delimiter on both
            // sides, appears in the fixed word list, so any other word returns -1.
            if(Character.isLetterOrDigit(ch) || ch == ConstEncrypt.a(1772832453, -1674382265) || ch == ConstEncrypt.a(1604647212, -1438823467)) {
                int tokenEnd = tokenStart + 1;
                while(tokenStart >= 0 && (Character.isLetterOrDigit(s.charAt(tokenStart)) || s.charAt(tokenStart) == ConstEncrypt.a(1805336177, -1644000013) || s.charAt(tokenStart) == ConstEncrypt.a(1342451652, -1516397251)))
                    tokenStart--;
                String ident = s.substring(tokenStart + 1, tokenEnd);
                if(!StringEncrypt.r(new int[]{647, 48061, 28829, 10123, 59113, 46787, 18558, 240, 51842, 44491, 27455, 8568, 38702, 54656, 1887, 22536, 37503, 55890, 23670, 39003, 53660, 1611, 17841, 37778, 10539, 58075, 44425, 19694, 2474, 50927, 46700, 29780, 9147, 64237, 45888, 32095, 48926, 63905, 14323, 25827, 41991, 62040, 2588, 19540, 36013, 61212, 8516, 26556, 21781, 7153, 49919, 39812, 23747, 7424, 40600, 20781, 5307, 50568, 35679, 20769, 27414, 44314, 61146, 3802, 16417, 33850, 61984, 14881, 24905, 49073, 64804}, -700327795)
                        .contains(StringEncrypt.r(new int[]{647}, -700327795) + ident + StringEncrypt.r(new int[]{647}, -700327795)))
                    return -1;
            }
        }
        // The forward scan starts after the marker; a marker in the last position returns -1, as
        // does any of three characters directly after it.
        int p2 = start + 1;
        if(p2 >= n) return -1;
        char nh = s.charAt(p2);
        if(nh == ConstEncrypt.a(-366891985, 532160221) || nh == ConstEncrypt.a(1622123304, -1791618593) || nh == ConstEncrypt.a(923262663, -1029805017)) return -1;
        while(p2 < n) {
            char c = s.charAt(p2);
            // This character skips itself and the one after it.
            if(c == ConstEncrypt.a(-1113622883, 1208402972)) { p2 += 2; continue; }
            // This character opens an inner run that ends at a closing character, stepping over
            // the character after an escape marker; if the text ends first, continue exits the
            // loop and -1 is returned, otherwise p2++ below passes the closer.
            if(c == ConstEncrypt.a(-251321426, 77369640)) {
                for(p2++; p2 < n && s.charAt(p2) != ConstEncrypt.a(1600590527, -1426153409); p2++) if(s.charAt(p2) == ConstEncrypt.a(1351402099, -1525321486)) p2++;
                if(p2 >= n) continue;
            } else {
                // Reaching this character before the closer rejects the run with -1.
                if(c == ConstEncrypt.a(-581915775, 684267862)) return -1;
                // On the closing character, q moves past any trailing characters found in a fixed
                // set and is returned as the exclusive end, e.g. a closer at 10 followed by two
                // set characters returns 13.
                if(c == ConstEncrypt.a(298294229, -463591129)) {
                    int q = p2 + 1;
                    while(q < n && StringEncrypt.r(new int[]{716, 48038, 28821, 10124, 59113, 46792}, -700327795).indexOf(s.charAt(q)) >= 0) q++;
                    return q;
                }
            }
            p2++;
        }
        return -1;
    }

    /**
     * Counts one marker character in s before pos, stopping at the string's end; a pos past the
     * length counts the whole string, and pos 0 or negative returns 0.
     */
    public static int countNewlines(String s, int pos) {
        int count = 0;
        for(int j = 0; j < pos && j < s.length(); j++) if(s.charAt(j) == ConstEncrypt.a(-1565427413, 1462291452)) count++;
        return count;
    }

    // ── 编译验证 ──

    public static SyntaxCheckResult compileAndCheck(String code) {
        // Null or empty code skips compilation and returns null, the same result as a successful
        // compile.
        if(code == null || code.isEmpty()) return null;
        // A fresh context per call is destroyed in finally, after the catch has built its result,
        // so no context outlives the call.
        QuickJSContext ctx = QuickJSContext.create();
        try {
            ctx.compile(code);
        } catch(Exception e) {
            String msg = e.getMessage();
            // A missing exception message is replaced by a fixed text, so a returned result never
            // has a null message.
            if(msg == null) msg = StringEncrypt.r(new int[]{35142, 55066, 58849, 44048}, -700327795);
            int line = parseErrorLine(msg);
            return new SyntaxCheckResult(line, msg);
        } finally {
            ctx.destroy();
        }
        // Reached only when compile did not throw.
        return null;
    }

    /**
     * Holds the 0-based error line and the compiler message as final public fields, also readable
     * through the getters and the static lineOf.
     */
    public static final class SyntaxCheckResult extends BaseModel {
        public final int line;
        public final String message;

        public SyntaxCheckResult(int line, String message) {
            this.line = line;
            this.message = message;
        }

        private boolean isEqualTo(Object o) {
            if(o instanceof SyntaxCheckResult) {
                SyntaxCheckResult other = (SyntaxCheckResult) o;
                if(line == other.line && Objects.equals(message, other.message)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] fieldValues() {
            return new Object[]{line, message};
        }

        /**
         * Reads the field directly, so a null argument throws NullPointerException.
         */
        public static int lineOf(SyntaxCheckResult result) {
            return result.line;
        }

        @Override
        public final boolean equals(Object o) {
            // Equality is false whenever the JniBridge.x1 status is non-zero, after the matching
            // trigger handler runs; otherwise line and message must both match, with message
            // compared null-safely.
            int check = JniBridge.x1(-1125378432);
            if(check != 0) {
                if(check == 1) FirstCheckFailure.trigger();
                else if(check == 2) SecondCheckFailure.trigger();
                else if(check == 3) ThirdCheckFailure.trigger();
                else DefaultCheckFailure.trigger();
                return false;
            }
            return isEqualTo(o);
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields that isEqualTo compares.
            return TwoFieldHasher.hash(line, message);
        }

        public int getLine() {
            return line;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public final String toString() {
            // Passes the field values in the order line, message, together with the class and a
            // fixed format string.
            return ArgsDescriber.describe(fieldValues(), SyntaxCheckResult.class, "du;mp");
        }
    }
}
