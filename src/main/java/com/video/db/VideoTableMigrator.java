/*
 * Checks two SQLite tables against expected column lists built once in the static initializer, and
 * brings the tables into line with them. ensureTables is the only public entry. needsUpgrade
 * compares each table's live column names, read through getColumnNames, with the keys of
 * collectionColumns and historyColumns, and only on a mismatch does ensureTable run for each table
 * in turn. ensureTable creates a missing table with buildCreateTableSql, or else adds absent
 * columns and, if columns outside the expected set remain, hands off to rebuildTable, which
 * creates a table under a derived name, copies the shared columns and finishes with statements on
 * both names. Several methods first branch on a JniBridge value and, unless it is 0, call one of
 * the state handlers and return without touching the database.
 */
package com.video.db;

import android.ArgumentChecks;
import android.FallbackStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class VideoTableMigrator {
    private static final String collectionTable = "video_collection";
    private static final String historyTable = "video_history";
    /**
     * Expected columns of the first table, each name mapped to its SQL definition. LinkedHashMap
     * keeps the order in which the pairs were put, and buildCreateTableSql and rebuildTable rely
     * on that order for column order.
     */
    private static final LinkedHashMap<String, String> collectionColumns;
    /**
     * Expected columns of the second table, with the same name-to-definition layout, filled from
     * ss1 in the static initializer.
     */
    private static final LinkedHashMap<String, String> historyColumns;

    static {
        // Slots are filled in pairs: even slots hold column names and the slot after each holds
        // that column's definition, which is how toColumnMap reads them back as keys and values.
        String[] ss = new String[ConstEncrypt.a(1487974001, -1389814656)];
        ss[0] = StringEncrypt.r(new int[]{39794, 8731}, 477361114);
        // Several definitions are built from identical StringEncrypt.r arguments, such as this
        // long array at index 1 and the short four-value array repeated in many odd slots.
        ss[1] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100, 53746, 39244, 21270, 13392, 62134,
                47328, 3760, 19460, 40602, 49649, 3050, 17364, 50667, 426, 18435, 40909, 56368, 2562, 45236, 31497,
                13331, 54626, 36979, 24438, 12284, 60870, 47674, 25353, 10971, 58508, 9868, 24670, 44644, 64866, 15831,
                27591}, 477361114);
        ss[2] = StringEncrypt.r(new int[]{39795, 8726, 59707, 48699, 32579, 12147, 53721, 39219, 21295, 13414},
                477361114);
        ss[3] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100, 53746, 39244, 21256, 13389, 62123,
                47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[4] = StringEncrypt.r(new int[]{39790, 8726, 59692}, 477361114);
        ss[5] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(1312698871, -1146649812)] = StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12143,
                53697, 39169, 21283}, 477361114);
        ss[ConstEncrypt.a(507602845, -338111161)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-2140511999, 1978913748)] = StringEncrypt.r(new int[]{39802, 8731, 59692, 48701, 32585, 12146,
                53715}, 477361114);
        ss[ConstEncrypt.a(1635385542, -1797017070)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-320242847, 426822070)] = StringEncrypt.r(new int[]{39787, 8726, 59691, 48699, 32601, 12147,
                53701}, 477361114);
        ss[ConstEncrypt.a(1572733556, -1473793886)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-412803932, 318549621)] = StringEncrypt.r(new int[]{39789, 8723, 59693, 48673, 32587, 12149,
                53704}, 477361114);
        ss[ConstEncrypt.a(42489882, -149820726)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-323471783, 421627018)] = StringEncrypt.r(new int[]{39789, 8716, 59687, 48698, 32606, 12130,
                53701}, 477361114);
        ss[ConstEncrypt.a(-1982044968, 2084951562)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-2105581231, 2011616156)] = StringEncrypt.r(new int[]{39789, 8727, 59706, 48682, 32586},
                477361114);
        ss[ConstEncrypt.a(540392788, -710144104)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(1317286277, -1155693750)] = StringEncrypt.r(new int[]{39789, 8715, 59693, 48695, 32600},
                477361114);
        ss[ConstEncrypt.a(-1684604064, 1846495662)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-737893716, 563941477)] = StringEncrypt.r(new int[]{39785, 8730, 59689, 48675, 32578, 12148,
                53709, 39182, 21283, 13424}, 477361114);
        ss[ConstEncrypt.a(383286324, -482226436)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-1570801008, 1472645211)] = StringEncrypt.r(new int[]{39784, 8720, 59709, 48701, 32591, 12132,
                53705, 39170, 21282, 13415, 62087}, 477361114);
        ss[ConstEncrypt.a(1554679564, -1456261690)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(-871310232, 965308077)] = StringEncrypt.r(new int[]{39806, 8719, 59681, 48700, 32579, 12133,
                53701, 39199}, 477361114);
        ss[ConstEncrypt.a(300262799, -461629621)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(-969062694, 866448413)] = StringEncrypt.r(new int[]{39800, 8717, 59693, 48686, 32600, 12132,
                53748, 39173, 21291, 13415}, 477361114);
        ss[ConstEncrypt.a(302114165, -409446477)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(-761158097, 657986798)] = StringEncrypt.r(new int[]{39794, 8716, 59671, 48686, 32604, 12136,
                53759, 39199, 21289, 13431, 62093, 47310, 3732}, 477361114);
        ss[ConstEncrypt.a(-66360668, 160618596)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(-1110772650, 1213417109)] = StringEncrypt.r(new int[]{39787, 8723, 59689, 48699, 32586, 12142,
                53714, 39169}, 477361114);
        ss[ConstEncrypt.a(818589729, -984415517)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-69305694, 239585375)] = StringEncrypt.r(new int[]{39802, 8719, 59681, 48656, 32606, 12148,
                53708, 39177, 21273, 13419, 62107}, 477361114);
        ss[ConstEncrypt.a(1604400144, -1439136020)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(1879305828, -2053481317)] = StringEncrypt.r(new int[]{39784, 8730, 59691, 48672, 32578, 12133,
                53715}, 477361114);
        ss[ConstEncrypt.a(2040979675, -1942007259)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(2015787371, -1916810350)] = StringEncrypt.r(new int[]{39807, 8714, 59706, 48686, 32600, 12136,
                53711, 39170}, 477361114);
        ss[ConstEncrypt.a(-1751566971, 1644201853)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        ss[ConstEncrypt.a(481593953, -382912358)] = StringEncrypt.r(new int[]{39787, 8723, 59689, 48694, 32590, 12128,
                53699, 39175, 21273, 13427, 62090, 47308, 3741, 19519, 40631, 49576, 3070, 17381, 50651, 495, 18480},
                477361114);
        ss[ConstEncrypt.a(-919433589, 1017855089)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(259859498, -85682465)] = StringEncrypt.r(new int[]{39787, 8723, 59689, 48694, 32590, 12128,
                53699, 39175, 21273, 13411, 62090, 47305, 3736, 19513, 40604, 49597, 3008, 17395, 50647, 486},
                477361114);
        ss[ConstEncrypt.a(-135428853, 41170943)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss[ConstEncrypt.a(-261240143, 99907654)] = StringEncrypt.r(new int[]{39787, 8723, 59689, 48694, 32590, 12128,
                53699, 39175, 21273, 13425, 62090, 47311, 3717, 19519, 40631, 49597, 3012, 17358, 50654, 491, 18464,
                40957, 56328}, 477361114);
        ss[ConstEncrypt.a(-1158695924, 1333135098)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        // ss is a local array, so the resulting map is the only lasting product of this half of
        // the initializer.
        collectionColumns = toColumnMap(ss);
        // ss1 follows the same pair layout for the second table; its entries at index 0 and 1 use
        // the same arguments as ss[0] and ss[1].
        String[] ss1 = new String[ConstEncrypt.a(1686537155, -1860226798)];
        ss1[0] = StringEncrypt.r(new int[]{39794, 8731}, 477361114);
        ss1[1] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100, 53746, 39244, 21270, 13392, 62134,
                47328, 3760, 19460, 40602, 49649, 3050, 17364, 50667, 426, 18435, 40909, 56368, 2562, 45236, 31497,
                13331, 54626, 36979, 24438, 12284, 60870, 47674, 25353, 10971, 58508, 9868, 24670, 44644, 64866, 15831,
                27591}, 477361114);
        ss1[2] = StringEncrypt.r(new int[]{39800, 8720, 59684, 48675, 32585, 12130, 53716, 39173, 21289, 13420, 62112,
                47300, 3733}, 477361114);
        ss1[3] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100, 53746, 39244, 21256, 13389, 62123,
                47245, 3775, 19459, 40591, 49565}, 477361114);
        ss1[4] = StringEncrypt.r(new int[]{39790, 8726, 59692}, 477361114);
        ss1[5] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss1[ConstEncrypt.a(-931968144, 1038809515)] = StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12143,
                53697, 39169, 21283}, 477361114);
        ss1[ConstEncrypt.a(1135743452, -1238654202)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss1[ConstEncrypt.a(1205906226, -1300686361)] = StringEncrypt.r(new int[]{39787, 8726, 59691, 48699, 32601,
                12147, 53701}, 477361114);
        ss1[ConstEncrypt.a(893299666, -1062790906)] = StringEncrypt.r(new int[]{39759, 8762, 59664, 48667}, 477361114);
        ss1[ConstEncrypt.a(1928857419, -2023639652)] = StringEncrypt.r(new int[]{39791, 8726, 59685, 48682}, 477361114);
        ss1[ConstEncrypt.a(-600416176, 699388550)] = StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100,
                53746, 39244, 21256, 13389, 62123, 47245, 3775, 19459, 40591, 49565}, 477361114);
        historyColumns = toColumnMap(ss1);
    }

    /**
     * The class holds only static state and methods; the private constructor keeps it from being
     * instantiated.
     */
    private VideoTableMigrator() {
    }

    // True when the table is missing or its column set differs from the expected one.
    private static boolean tableNeedsUpdate(SupportSQLiteDatabase database, String s, LinkedHashMap<String, String> map) {
        // The missing-table test comes first, and when this branch returns true getColumnNames is
        // never called, so a missing table costs one query instead of two.
        if (JniBridge.ji(isTableMissing(database, s) ? 1 : 0, -1997254476, 2143733846, 44771903) != 0) {
            return true;
        }
        // Set.equals compares contents regardless of implementation, so the HashSet from
        // getColumnNames can be matched against the LinkedHashMap key set with order ignored.
        // Example: live {a, b} against expected {a, b, c} differs, while live {b, a} against
        // expected {a, b} is equal.
        return JniBridge.ji(getColumnNames(database, s).equals(map.keySet()) ? 1 : 0, 83906610, 527753848, -269680489) == 0;
    }

    // Builds an ordered name -> definition map from alternating name/definition pairs.
    private static LinkedHashMap<String, String> toColumnMap(String... ss) {
        // The branch taken is decided from ss.length % 2, the remainder left after pairing the
        // elements off.
        if (JniBridge.ji(ss.length % 2, 158496447, 179488146, -161938960) == 0) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // i starts at 0 and steps by 2, so every key put into the map is an even-position
            // element of ss.
            for (int i = 0; !JniBridge.jge(i, ss.length, 2034160749, -596042550, 1356757626); i += 2) {
                // A repeated name would overwrite the earlier definition but keep its first
                // position, because LinkedHashMap.put on an existing key does not change insertion
                // order.
                map.put(ss[i], ss[JniBridge.f(i, 1)]);
            }
            return map;
        }
        // Reached when the length check above does not pass; the return null after it is what the
        // method yields if this call returns normally.
        ArgumentChecks.throwIllegalArgument(StringEncrypt.r(new int[]{39800, 8720, 59684, 48698, 32577, 12143, 53741,
                39181, 21302, 13346, 62093, 47304, 3712, 19491, 40618, 49571, 3012, 17378, 50578, 484, 18467, 40949,
                56321, 2658, 45193, 31550, 13344, 54613, 36886, 24395, 12248, 60897, 47644, 25434}, 477361114));
        return null;
    }

    // True when some element of the first set is not contained in the second.
    private static boolean hasExtraColumns(Set<String> set, Set<String> set1) {
        // The check runs in one direction only: names in the first set that the second lacks
        // count, but expected names missing from the first set do not. An empty first set yields
        // false without any check. Example: {a, b, old} against {a, b, c} returns true once old is
        // reached.
        Iterator<String> iterator = set.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -623848663, 58611463, 741816051) != 0) {
            if (JniBridge.ji(set1.contains((String) iterator.next()) ? 1 : 0, 1882933922, 1210432287, -846773408) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a query with the table name bound as its only argument and treats a result with no rows
     * as a missing table. On failure the catch block closes the cursor, attaches any close error
     * to the original as suppressed and rethrows it, matching try-with-resources; the normal path
     * closes the cursor after the try.
     */
    private static boolean isTableMissing(SupportSQLiteDatabase database, String s) {
        Cursor cursor = database.query(StringEncrypt.r(new int[]{39752, 8762, 59652, 48650, 32623, 12117, 53632, 39170,
                21287, 13423, 62106, 47245, 3767, 19460, 40588, 49564, 2945, 17378, 50627, 486, 18475, 40940, 56321,
                2578, 45200, 31526, 13347, 54596, 36947, 24393, 12185, 60895, 47654, 25452, 10951, 58502, 9976, 24586,
                44627, 64839, 15870, 27574, 37866, 54755, 5401, 30434, 47340, 65025, 52464, 33294, 23417, 598, 50521,
                34037, 1841, 51408, 36127, 23604, 4791, 51394}, 477361114), new Object[]{s});
        boolean missing;
        try {
            // A count of zero means no row matched. The value is stored rather than returned so
            // that the cursor can be closed first.
            missing = cursor.getCount() <= 0;
        } catch (Throwable e) {
            if (JniBridge.jo(cursor, -818196975, 476752691, 650663935) != null) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        if (JniBridge.jo(cursor, 1766606582, -1264112854, 678616833) != null) {
            cursor.close();
        }
        return missing;
    }

    // Creates the table, or adds missing columns and rebuilds it when it has columns no longer expected.
    private static void ensureTable(SupportSQLiteDatabase database, String s, LinkedHashMap<String, String> map) {
        // Only when x2 is 0 does the method reach the database work below. The values 1, 2 and 3
        // each call their own handler, any other value calls FallbackStateHandler, and all of
        // these return without changes.
        int x2 = JniBridge.x2(388634073);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        FallbackStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // A missing table is created in one statement from the full map, so the column checks
        // below are not needed and the method returns.
        if (JniBridge.ji(isTableMissing(database, s) ? 1 : 0, 2110913156, 40554339, -1977448646) != 0) {
            database.execSQL(buildCreateTableSql(s, map));
            return;
        }
        // Live column names are read once, before the loop; columns added inside the loop are not
        // reflected in this set, which is why it is read again afterwards.
        Set<String> set = getColumnNames(database, s);
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 2053836960, -1305591483, 1037886264) != 0) {
            Map.Entry entry = iterator.next();
            String key = (String) entry.getKey();
            // A column is added only if the table lacks it and its name differs from the one built
            // from the same StringEncrypt.r arguments as the first name in both column lists. That
            // name is never added this way, so if it is absent it stays absent unless a rebuild
            // creates the table anew.
            if (JniBridge.ji(set.contains(key) ? 1 : 0, -846818008, -536250862, -669625881) == 0
                    && JniBridge.ji(StringEncrypt.r(new int[]{39794, 8731}, 477361114).equals(key) ? 1 : 0, -1432168952,
                    -107901910, -1498748673) == 0) {
                // The statement joins fixed fragments with the table name, the column name and its
                // definition. The definition goes through withDefaultValue, so an added column can
                // carry text that the CREATE path in buildCreateTableSql does not add.
                database.execSQL(StringEncrypt.r(new int[]{39770, 8755, 59676, 48650, 32638, 12065, 53748, 39213, 21252,
                        13390, 62138, 47245, 3729}, 477361114) + s + StringEncrypt.r(new int[]{39803, 8799, 59657,
                        48651, 32616, 12065, 53731, 39203, 21258, 13399, 62130, 47331, 3793, 19510}, 477361114) + key
                        + StringEncrypt.r(new int[]{39803, 8799}, 477361114) + withDefaultValue((String) entry.getValue()));
            }
        }
        // The columns are re-read after the additions so that rebuildTable receives the current
        // set and copies the newly added columns too.
        Set<String> set1 = getColumnNames(database, s);
        // Only columns left outside the expected set trigger a rebuild. Example: live {a, b, old},
        // expected {a, b, c}, with c not the excluded name: c is added, set1 becomes {a, b, old,
        // c}, old is extra, and rebuildTable copies a, b and c.
        if (JniBridge.ji(hasExtraColumns(set1, map.keySet()) ? 1 : 0, -1375618227, -1886743651, -736978419) != 0) {
            rebuildTable(database, s, map, set1);
        }
    }

    /**
     * Wraps each name between two characters from ConstEncrypt.a calls and puts a separator before
     * every name but the first. Example: three names give three wrapped names and two separators;
     * an empty list gives an empty string.
     */
    private static String joinColumns(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; !JniBridge.jge(i, list.size(), -1109118191, 1517572340, 302633272); i++) {
            if (i > 0) {
                builder.append(StringEncrypt.r(new int[]{39735, 8799}, 477361114));
            }
            builder.append((char) ConstEncrypt.a(-642594273, 741046434));
            builder.append(list.get(i));
            builder.append((char) ConstEncrypt.a(1137498178, -1235916033));
        }
        return builder.toString();
    }

    /**
     * Unless x2 yields 0, one of the handlers runs and no table is checked or changed.
     */
    public static void ensureTables(SupportSQLiteDatabase database) {
        int x2 = JniBridge.x2(-269410868);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        FallbackStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        // needsUpgrade only reads both tables. When neither differs from its expected columns, the
        // method stops here and no statement is executed.
        if (JniBridge.ji(needsUpgrade(database) ? 1 : 0, 1418416263, -380506951, 1212354275) == 0) {
            return;
        }
        // The table names are built from the same StringEncrypt.r arguments used in needsUpgrade,
        // so the tables checked there are the ones changed here. The first table is handled before
        // the second, and each ensureTable call issues its statements directly, since no
        // transaction is opened in this class.
        ensureTable(database,
                StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12126, 53704, 39173, 21301, 13430, 62096,
                47327, 3720}, 477361114), collectionColumns);
        ensureTable(database,
                StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12126, 53699, 39171, 21290, 13422, 62106,
                47310, 3717, 19519, 40620, 49599}, 477361114), historyColumns);
    }

    private static boolean needsUpgrade(SupportSQLiteDatabase database) {
        // Reads x1 rather than x2. Any non-zero result calls a handler and returns false, which
        // makes ensureTables return without changes.
        int x1 = JniBridge.x1(1865993906);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        FallbackStateHandler.handle();
                        return false;
                    }
                    StateThreeHandler.handle();
                    return false;
                }
                StateTwoHandler.handle();
                return false;
            }
            StateOneHandler.handle();
            return false;
        }
        // The || short-circuits: once the first table needs an update, the second table is not
        // queried. Each tableNeedsUpdate call runs at most two queries, the existence check and
        // the column listing.
        return JniBridge.ji(tableNeedsUpdate(database,
                StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12126, 53704, 39173, 21301, 13430, 62096,
                47327, 3720}, 477361114), collectionColumns) ? 1 : 0, -1825753946, 1239557890, 794206585) != 0
                || JniBridge.ji(tableNeedsUpdate(database,
                StringEncrypt.r(new int[]{39789, 8726, 59692, 48682, 32579, 12126, 53699, 39171, 21290, 13422, 62106,
                47310, 3717, 19519, 40620, 49599}, 477361114), historyColumns) ? 1 : 0, -1384510773, 1462357702, 264926928) != 0;
    }

    private static String buildCreateTableSql(String s, LinkedHashMap<String, String> map) {
        // The same four-way gate as the other methods; a non-zero x2 makes this method return null
        // instead of a statement.
        int x2 = JniBridge.x2(660139117);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        FallbackStateHandler.handle();
                        return null;
                    }
                    StateThreeHandler.handle();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            StateOneHandler.handle();
            return null;
        }
        // The statement begins with a fixed prefix, then the table name, then an opening fragment,
        // and that fragment is built from the same arguments as the one following s1 in
        // rebuildTable's copy statement.
        StringBuilder builder = new StringBuilder(StringEncrypt.r(new int[]{39768, 8749, 59661, 48654, 32632, 12100,
                53632, 39224, 21255, 13376, 62131, 47336, 3793, 19487, 40581, 49649, 3055, 17374, 50662, 426, 18439,
                40896, 56365, 2590, 45225, 31508, 13424, 54608}, 477361114));
        builder.append(s);
        builder.append(StringEncrypt.r(new int[]{39803, 8799, 59744}, 477361114));
        // Entries follow map insertion order, so the column order of the created table matches the
        // order of the pairs in the static initializer.
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        int i = 0;
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 868171065, -1535397744, 1650278260) != 0) {
            Map.Entry<String, String> entry = iterator.next();
            // i counts the entries already written and i1 is its next value, stored back at the
            // end of each pass. The separator is skipped only for the first entry: with three
            // entries, separators go before the second and third.
            int i1 = i + 1;
            if (i > 0) {
                builder.append(StringEncrypt.r(new int[]{39735, 8799}, 477361114));
            }
            // Each entry is written as one character, the name, a fixed fragment and the
            // definition exactly as stored in the map, without passing through withDefaultValue.
            builder.append((char) ConstEncrypt.a(58283224, -153033115));
            builder.append(entry.getKey());
            builder.append(StringEncrypt.r(new int[]{39803, 8799}, 477361114));
            builder.append(entry.getValue());
            i = i1;
        }
        // A single closing character ends the column list. An empty map would give the prefix, the
        // name and the opening fragment followed only by this character.
        return builder.append((char) ConstEncrypt.a(1097188081, -1258524667)).toString();
    }

    /**
     * The table name is concatenated into the query text rather than bound as in isTableMissing;
     * both callers pass names built inside this class. Each returned row contributes the value of
     * one named column, and getColumnIndexOrThrow throws IllegalArgumentException if the result
     * has no column by that name. The HashSet drops order and duplicates, and the cursor is closed
     * on both paths as in isTableMissing.
     */
    private static Set<String> getColumnNames(SupportSQLiteDatabase database, String s) {
        Set<String> set = new HashSet<>();
        Cursor cursor = database.query(StringEncrypt.r(new int[]{39755, 8749, 59657, 48648, 32609, 12096, 53632, 39192,
                21287, 13408, 62099, 47304, 3758, 19519, 40621, 49591, 3022, 17337, 50642}, 477361114) + s
                + StringEncrypt.r(new int[]{39803, 8790}, 477361114));
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(StringEncrypt.r(new int[]{39797, 8734, 59685, 48682},
                    477361114));
            // moveToNext starts before the first row, so every row is read, and an empty result
            // leaves the set empty.
            while (JniBridge.ji(cursor.moveToNext() ? 1 : 0, 1917565597, -625094308, 1567611164) != 0) {
                set.add(cursor.getString(columnIndexOrThrow));
            }
        } catch (Throwable e) {
            if (JniBridge.jo(cursor, 1720916607, 1679889474, -148128544) != null) {
                try {
                    cursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        if (JniBridge.jo(cursor, -677413498, -851580290, -281336539) != null) {
            cursor.close();
        }
        return set;
    }

    // Recreates the table with the expected columns, copying over the columns both versions share.
    private static void rebuildTable(SupportSQLiteDatabase database, String s, LinkedHashMap<String, String> map, Set<String> set) {
        // s1 is the table name with a fixed suffix appended, and the new table is built under this
        // name.
        String s1 = s + StringEncrypt.r(new int[]{39748, 8717, 59687, 48672, 32577, 12126, 53704, 39177, 21287, 13422,
                62112, 47321, 3740, 19494}, 477361114);
        // A statement naming s1 runs first; then s1 is created from the full expected map with the
        // same builder used for a fresh table.
        database.execSQL(StringEncrypt.r(new int[]{39775, 8749, 59655, 48671, 32524, 12117, 53729, 39214, 21258, 13383,
                62175, 47332, 3767, 19574, 40582, 49545, 3048, 17346, 50662, 473, 18530, 40952}, 477361114) + s1
                + StringEncrypt.r(new int[]{39803}, 477361114));
        database.execSQL(buildCreateTableSql(s1, map));
        // Collects the expected names that the old table also has, in map order. set is the column
        // list read after ensureTable's additions, so names only in the old table are left out,
        // and expected names the old table lacks are not copied.
        List<String> list = new ArrayList<>();
        Iterator<String> iterator = map.keySet().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -649491085, 1093278044, 1845110514) != 0) {
            String s2 = iterator.next();
            if (JniBridge.ji(set.contains(s2) ? 1 : 0, -969454221, -1001690205, -135949299) != 0) {
                list.add(s2);
            }
        }
        // With no shared columns the copy statement is skipped entirely, since joinColumns would
        // return an empty string.
        if (JniBridge.ji(list.isEmpty() ? 1 : 0, 2056579312, 1236732675, -960868050) == 0) {
            String s2 = joinColumns(list);
            // The same joined list names both the columns of s1 and the columns read from s, so
            // values line up by position. Example: shared a, b and c give one list of three
            // wrapped names, used on each side.
            database.execSQL(StringEncrypt.r(new int[]{39762, 8753, 59675, 48650, 32638, 12117, 53632, 39205, 21256,
                    13398, 62128, 47245, 3729}, 477361114) + s1
                    + StringEncrypt.r(new int[]{39803, 8799, 59744}, 477361114) + s2 + StringEncrypt.r(new int[]{39730,
                    8799, 59675, 48650, 32608, 12100, 53731, 39224, 21350}, 477361114) + s2
                    + StringEncrypt.r(new int[]{39739, 8761, 59674, 48640, 32609, 12065, 53696}, 477361114) + s
                    + StringEncrypt.r(new int[]{39803}, 477361114));
        }
        // After the copy, a statement names the original table s alone.
        database.execSQL(StringEncrypt.r(new int[]{39775, 8749, 59655, 48671, 32524, 12117, 53729, 39214, 21258, 13383,
                62175, 47309}, 477361114) + s + StringEncrypt.r(new int[]{39803}, 477361114));
        // The last statement names s1 and then s, and it begins with the same fragment as the
        // column-adding statement in ensureTable.
        database.execSQL(StringEncrypt.r(new int[]{39770, 8755, 59676, 48650, 32638, 12065, 53748, 39213, 21252, 13390,
                62138, 47245, 3729}, 477361114) + s1 + StringEncrypt.r(new int[]{39803, 8799, 59674, 48650, 32610,
                12096, 53741, 39209, 21350, 13398, 62128, 47245, 3729}, 477361114) + s
                + StringEncrypt.r(new int[]{39803}, 477361114));
    }

    // Appends a suffix to column definitions that match the checked conditions, otherwise returns them unchanged.
    private static String withDefaultValue(String s) {
        // All four tests on s must hold for the fixed fragment to be appended; otherwise s is
        // returned unchanged. Two contains results are compared with 0, and the other contains
        // result and the startsWith result with non-zero. Only ensureTable's column-adding
        // statement calls this, so CREATE statements keep their definitions as written.
        return JniBridge.ji(s.contains(StringEncrypt.r(new int[]{39755, 8749, 59649, 48642, 32621, 12115, 53753, 39244,
                21261, 13383, 62118}, 477361114)) ? 1 : 0, -921043438, -508604013, -584114852) == 0
                && JniBridge.ji(s.contains(StringEncrypt.r(new int[]{39765, 8752, 59676, 48751, 32610, 12116, 53740,
                39200}, 477361114)) ? 1 : 0, -1773117555, 1716486906, 92696490) != 0
                && JniBridge.ji(s.contains(StringEncrypt.r(new int[]{39775, 8762, 59662, 48654, 32633, 12109, 53748},
                477361114)) ? 1 : 0, -1592463749, 660012836, 1943774082) == 0
                && JniBridge.ji(s.startsWith(StringEncrypt.r(new int[]{39762, 8753, 59676, 48650, 32619, 12100, 53746},
                477361114)) ? 1 : 0, -1200460239, -1713219320, -737573404) != 0
                ? new StringBuilder(s)
                .append(StringEncrypt.r(new int[]{39739, 8763, 59661, 48649, 32621, 12116, 53740, 39224, 21350, 13362},
                477361114)).toString() : s;
    }
}
