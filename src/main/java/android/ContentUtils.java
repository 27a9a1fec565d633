/*
 * Rewrites a text playlist whose entry URIs are stored encrypted. rewritePlaylistBytes decodes the
 * bytes as UTF-8, drops an optional leading marker character and, when the text starts with the
 * expected header, hands it to parseM3u. parseM3u walks the lines, tracking a version, a sequence
 * number and a base URL taken from key lines. It decrypts each entry with decryptUrl, resolves it
 * with resolveUrl against that base or the referer's directory, and builds a new playlist with a
 * fresh header. Any failure, or a playlist with no usable entries, leaves the caller with the
 * original bytes.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.aes.AesNative;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class ContentUtils {
    /**
     * Returns the trimmed plaintext, or null when decryption fails or gives nothing; a null
     * argument throws at trim before any decryption is tried.
     */
    public static String decryptUrl(String encryptedUrl) {
        // A zero code from JniBridge.x1 lets the method run; 1, 2, 3 and any other value each go
        // to a different helper, and the null after each is reached only if that helper returns.
        int jj = JniBridge.x1(1805699826);
        if (jj != 0) {
            if (jj == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            }
            if (jj == 2) {
                StateTwoHandler.throwState();
                return null;
            }
            if (jj != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            }
            UnsupportedHelper.fail();
            return null;
        }
        String trimmed = encryptedUrl.trim();
        // When JniBridge.ji gives nonzero for the empty flag, the result is whatever
        // StringEncrypt.r yields for an empty array, not null.
        if (JniBridge.ji(trimmed.isEmpty() ? 1 : 0, -849777251, -1524627199, -1646209471) != 0) {
            return StringEncrypt.r(new int[0], 1458237629);
        }
        try {
            // replaceAll reads its first decoded argument as a regular expression, so every match
            // is removed or replaced before AesNative sees the text.
            String decrypted = AesNative.decrypt(trimmed.replaceAll(StringEncrypt.r(new int[] { 29913, 52626, 1789 }, 1458237629), StringEncrypt.r(new int[0], 1458237629)));
            if (JniBridge.jo(decrypted, 1256191526, 1250323352, -171954333) != null) {
                if (JniBridge.ji(decrypted.isEmpty() ? 1 : 0, 2039305415, -1318617128, 1030986178) == 0) {
                    return decrypted.trim();
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    /**
     * Joins relative onto base with exactly one one-character separator, or falls back to
     * originalUrl's directory when base is null or empty. Each boolean below becomes 1 or 0 for
     * JniBridge.ji, and the branch depends on whether that result is zero.
     */
    public static String resolveUrl(String base, String relative, String originalUrl) {
        // Same dispatch on the code from JniBridge.x2 as in decryptUrl: only zero lets the method
        // continue.
        int jj = JniBridge.x2(-52652813);
        if (jj != 0) {
            if (jj == 1) {
                RuntimeThrower.throwRuntime();
                return null;
            }
            if (jj == 2) {
                StateTwoHandler.throwState();
                return null;
            }
            if (jj != 3) {
                NonInstantiable.throwUnsupported();
                return null;
            }
            UnsupportedHelper.fail();
            return null;
        }
        String trimmed = relative.trim();
        // If JniBridge.ji is nonzero for either of these two prefix tests, relative is returned
        // trimmed and unchanged.
        if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[] { 29933, 52629, 1698, 20897, 37000, 49328, 15889 }, 1458237629)) ? 1 : 0, 887865182, 443456729, -618884774) == 0) {
            if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[] { 29933, 52629, 1698, 20897, 37057, 49317, 15889, 30429 }, 1458237629)) ? 1 : 0, 560919570, -1342799148, 2063713307) == 0) {
                if (JniBridge.jo(base, -866754797, 2094240987, 1159493909) != null) {
                    // Emptiness is tested before trimming, so a base of only spaces passes and
                    // trims to an empty base2.
                    if (JniBridge.ji(base.isEmpty() ? 1 : 0, -1130899015, 346506022, 1571366978) == 0) {
                        String base2 = base.trim();
                        // When both results are nonzero, the separator is already doubled; with S
                        // as the separator, base "a"+S and relative S+"b" give "a"+S+"b" through
                        // substring(1).
                        if (JniBridge.ji(base2.endsWith(StringEncrypt.r(new int[] { 29866 }, 1458237629)) ? 1 : 0, 1249899823, -1406788090, 331373044) != 0) {
                            if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[] { 29866 }, 1458237629)) ? 1 : 0, 370603357, 1943834271, -1873557217) != 0) {
                                return base2 + trimmed.substring(1);
                            }
                        }
                        // When both results are zero, neither side has the separator, so one is
                        // inserted between them.
                        if (JniBridge.ji(base2.endsWith(StringEncrypt.r(new int[] { 29866 }, 1458237629)) ? 1 : 0, 486716871, -1971343913, 1659153101) == 0) {
                            if (JniBridge.ji(trimmed.startsWith(StringEncrypt.r(new int[] { 29866 }, 1458237629)) ? 1 : 0, -1736435204, 1305481975, 550091222) == 0) {
                                StringBuilder sb = new StringBuilder(base2);
                                sb.append(StringEncrypt.r(new int[] { 29866 }, 1458237629));
                                sb.append(trimmed);
                                return sb.toString();
                            }
                        }
                        // Reached when exactly one side has the separator, so plain concatenation
                        // gives a single one.
                        return base2 + trimmed;
                    }
                }
                if (JniBridge.jo(originalUrl, -320117915, 2016598364, 1631586532) != null) {
                    if (JniBridge.ji(originalUrl.isEmpty() ? 1 : 0, -2144141874, -124071180, -1926128153) == 0) {
                        // Keeps originalUrl up to and including the last occurrence of the
                        // character from ConstEncrypt.a; if it sits at index 10, substring(0, 11)
                        // is kept and trimmed is appended.
                        int last = originalUrl.lastIndexOf(ConstEncrypt.a(1397950433, -1496664813));
                        if (last >= 0) {
                            return originalUrl.substring(0, last + 1) + trimmed;
                        }
                    }
                }
            }
        }
        // Without a base or a usable originalUrl, the trimmed relative value is returned as it is.
        return trimmed;
    }

    /**
     * Returns new UTF-8 bytes when parseM3u yields a playlist, and otherwise the same raw array
     * instance it was given. A null raw throws at raw.length.
     */
    public static byte[] rewritePlaylistBytes(byte[] raw, String originalUrl) {
        if (JniBridge.ji(raw.length, -1415904373, -1606911885, -29701851) != 0) {
            Charset charset = StandardCharsets.UTF_8;
            String text = new String(raw, charset).trim();
            if (JniBridge.ji(text.isEmpty() ? 1 : 0, -127847914, -1391732250, -1594664659) == 0) {
                // Compared through JniBridge.jeq with the code from ConstEncrypt.a; on a match
                // that first character is dropped and the rest trimmed again.
                char charAt = text.charAt(0);
                int marker = ConstEncrypt.a(1720809447, -1828176955);
                if (JniBridge.jeq(charAt, marker, 1296127565, 2131951027, -943056605)) {
                    text = text.substring(1).trim();
                }
            }
            // Only text passing this prefix test is parsed; anything else falls through to the
            // unchanged raw bytes.
            if (JniBridge.ji(text.startsWith(StringEncrypt.r(new int[] { 29862, 52658, 1694, 20960 }, 1458237629)) ? 1 : 0, -1749928426, 2037963623, 458448812) != 0) {
                try {
                    String rewritten = parseM3u(text, originalUrl);
                    // A null from parseM3u means no entry survived, so control falls to return
                    // raw.
                    if (JniBridge.jo(rewritten, 1448916819, 1219111930, -345035148) != null) {
                        return rewritten.getBytes(charset);
                    }
                } catch (Throwable e) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringEncrypt.r(new int[] { 3396, 43752, 29841, 644, 6481, 39769, 26383, 64471, 48354, 56252 }, 1458237629));
                    // The log line uses the exception message, or the exception's simple class
                    // name when the message check gives null.
                    sb.append(JniBridge.jo(e.getMessage(), -189228435, 825502665, 806683513) != null ? e.getMessage() : e.getClass().getSimpleName());
                    Logger2.log(sb.toString());
                }
            }
        }
        return raw;
    }

    /**
     * Rebuilds the playlist from content and returns it, or null when no entry is written. Lines
     * are handled in order, so a key line changes the base only for the entries after it.
     */
    public static String parseM3u(String content, String referer) {
        // split takes a regular expression decoded by StringEncrypt.r.
        String[] lines = content.split(StringEncrypt.r(new int[] { 29913, 52627, 1769, 20877, 37084 }, 1458237629));
        int count = 0;
        int seq = ConstEncrypt.a(-1661700039, 1768803042);
        // Base used by resolveUrl for the entries that follow; each key line replaces it.
        String keyUrl = StringEncrypt.r(new int[0], 1458237629);
        StringBuilder out = new StringBuilder(content.length());
        out.append(StringEncrypt.r(new int[] { 29862, 52644, 1678, 20869, 37119, 49324, 15979, 30456 }, 1458237629));
        // Version written to the header when no version line parses.
        int ver = 3;
        int length = lines.length;
        // Loops while JniBridge.jge gives false for i against the line count.
        for (int i = 0; !JniBridge.jge(i, length, 776421045, -77622514, 545333094); i++) {
            String line = lines[i].trim();
            if (JniBridge.ji(line.isEmpty() ? 1 : 0, -605203859, -1950874142, -1513298606) != 0) {
                continue;
            }
            if (JniBridge.ji(line.equals(StringEncrypt.r(new int[] { 29862, 52658, 1694, 20960 }, 1458237629)) ? 1 : 0, 1214515657, 1440429698, -400126570) != 0) {
                continue;
            }
            if (JniBridge.ji(line.equals(StringEncrypt.r(new int[] { 29862, 52644, 1688, 20885 }, 1458237629)) ? 1 : 0, -1602119415, -1187454202, -333395758) != 0) {
                continue;
            }
            if (JniBridge.ji(line.startsWith(StringEncrypt.r(new int[] { 29862, 52663, 1772 }, 1458237629)) ? 1 : 0, -652408756, -427916070, -889569717) != 0) {
                try {
                    // substring(3) drops the three-character prefix; if it is followed by "7", ver
                    // becomes 7, while a non-numeric rest keeps the previous value.
                    ver = Integer.parseInt(line.substring(3));
                } catch (NumberFormatException e) {
                    // keep the previous value
                }
            } else if (JniBridge.ji(line.startsWith(StringEncrypt.r(new int[] { 29862, 52645, 1772 }, 1458237629)) ? 1 : 0, 166828070, 1684182087, -1744126276) != 0) {
                try {
                    seq = Integer.parseInt(line.substring(3));
                } catch (NumberFormatException e2) {
                    // keep the previous value
                }
            } else if (JniBridge.ji(line.startsWith(StringEncrypt.r(new int[] { 29862, 52642, 1772 }, 1458237629)) ? 1 : 0, -267575296, -1538084275, -1580851056) != 0) {
                // An empty key value, or one that decryptUrl cannot decrypt, resets the base, so
                // later entries resolve against referer instead.
                String keyUrl3 = line.substring(3).trim();
                if (JniBridge.ji(keyUrl3.isEmpty() ? 1 : 0, -492650069, -1391657760, -1170763882) != 0) {
                    keyUrl = StringEncrypt.r(new int[0], 1458237629);
                } else {
                    String decrypted = decryptUrl(keyUrl3);
                    if (JniBridge.jo(decrypted, -525235019, -1731777849, -1913711441) == null) {
                        keyUrl = StringEncrypt.r(new int[0], 1458237629);
                    } else {
                        keyUrl = decrypted;
                    }
                }
            } else if (JniBridge.ji(line.startsWith(StringEncrypt.r(new int[] { 29862, 52665, 1772 }, 1458237629)) ? 1 : 0, -1663723991, -846617941, -1530558881) != 0) {
                // These lines are copied through without their first three characters, each
                // followed by the character from ConstEncrypt.a.
                out.append(line.substring(3));
                out.append((char) ConstEncrypt.a(-1399648441, 1493876112));
            } else {
                // Any other line is split at the first occurrence of a character from
                // ConstEncrypt.a. Because idx must be above zero, lines without it, or starting
                // with it, are dropped.
                int idx = line.indexOf(ConstEncrypt.a(-1963487440, 2137931153));
                if (idx > 0) {
                    String attrs = line.substring(0, idx);
                    String originalUri = line.substring(idx + 1).trim();
                    String decrypted2 = decryptUrl(originalUri);
                    if (JniBridge.jo(decrypted2, 1212515555, -2010933357, 905945517) != null) {
                        if (JniBridge.ji(decrypted2.isEmpty() ? 1 : 0, 1874502138, -932775873, 1380313880) == 0) {
                            // Entries that fail to decrypt or that resolve to empty are skipped
                            // silently and are not counted.
                            String resolved = resolveUrl(keyUrl, decrypted2, referer);
                            if (JniBridge.ji(resolved.isEmpty() ? 1 : 0, 943564918, -1956722585, 1190843084) == 0) {
                                out.append(StringEncrypt.r(new int[] { 29862, 52644, 1678, 20869, 37115, 49361, 15992, 30408 }, 1458237629));
                                out.append(attrs);
                                out.append(StringEncrypt.r(new int[] { 29865, 52715 }, 1458237629));
                                out.append(resolved);
                                out.append((char) ConstEncrypt.a(354240860, -528155765));
                                count++;
                            }
                        }
                    }
                }
            }
        }
        // A count of zero makes the caller keep the original bytes.
        if (JniBridge.ji(count, -1425425689, 588724853, 2106012239) == 0) {
            return null;
        }
        int insertAt = ConstEncrypt.a(1664496107, -1766882498);
        // The header is built after the loop, so it carries the last version and sequence values
        // seen. It is inserted at offset insertAt of the already built body.
        StringBuilder header = new StringBuilder();
        header.append(StringEncrypt.r(new int[] { 29862, 52644, 1678, 20869, 37023, 49351, 15891, 30372, 48285, 56270, 7474, 22394, 57632, 41862, 29031 }, 1458237629));
        header.append(ver);
        header.append(StringEncrypt.r(new int[] { 29839, 52674, 1683, 20873, 37094, 49330, 15974, 30431, 48268, 56285, 7475, 22388, 57642, 41884, 28953, 11802, 58477, 44110, 10872, 61021, 42899, 28744, 13248 }, 1458237629));
        header.append(seq);
        header.append(StringEncrypt.r(new int[] { 29839, 52674, 1683, 20873, 37094, 49330, 15974, 30431, 48277, 56281, 7461, 22394, 57646, 41957, 28942, 11786, 58478, 44122, 10857, 61018, 42911, 28739, 13248, 58851, 24425 }, 1458237629));
        out.insert(insertAt, header.toString());
        // The closing string is appended after all entries.
        out.append(StringEncrypt.r(new int[] { 29862, 52644, 1678, 20869, 37023, 49351, 15891, 30391, 48278, 56280, 7469, 22394, 57660, 41884, 29015 }, 1458237629));
        return out.toString();
    }
}
