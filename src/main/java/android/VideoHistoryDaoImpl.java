/*
 * Stores and loads VideoHistoryDB records through a Room database, converting each entity to
 * statement parameters and each result row back into a new entity. Every public VideoHistoryDao
 * method passes a lambda to DBUtil.performBlocking. That call supplies a SQLiteConnection to a
 * static helper: reads run read-only without a transaction, and writes run on a writable
 * connection inside a transaction. Helpers prepare a statement from text returned by
 * StringEncrypt.decrypt, bind parameters from index 1, read columns from index 0 and close the
 * statement in a finally block. Inserts, updates and deletes use three adapters built once in the
 * constructor. Several paths first call a JniBridge method and, on any non-zero result, run a
 * handler and return null without touching the database.
 */
package android;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.db.VideoHistoryDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO keeps only the database and three adapters as instance state. Everything else is a
 * static helper that takes the connection as a parameter, so the lambdas given to
 * DBUtil.performBlocking can call it directly. Instances can be shared by callers because no field
 * changes after construction. Each query builds a fresh statement and closes it before returning,
 * so no statement outlives one call.
 */
public final class VideoHistoryDaoImpl implements VideoHistoryDao {
    /**
     * The database is handed to DBUtil.performBlocking by every public method that reaches the
     * database. The class never opens a connection itself; it only uses the connection that
     * performBlocking passes into each lambda, and it never keeps that connection once the lambda
     * returns.
     */
    private final RoomDatabase __db;
    /**
     * Used only by insertOne. Each insert asks this adapter for its query text, binds all entity
     * fields and executes once. Its createQuery runs its own JniBridge check, so an insert passes
     * two checks: one in insertOne and one here.
     */
    private final EntityInsertAdapter<VideoHistoryDB> __insertAdapterOfVideoHistoryDB;
    /**
     * Used only by deleteOne. Its bind writes nothing but historyId, so which row is removed
     * depends on that one value. Title, URL and the other fields carried on the entity play no
     * part in choosing the row.
     */
    private final EntityDeleteOrUpdateAdapter<VideoHistoryDB> __deleteAdapterOfVideoHistoryDB;
    /**
     * Used only by updateOne. Its bind writes every field that the insert adapter writes and then
     * historyId once more as the last parameter. Any field added to the entity must be added in
     * both bind methods in matching order.
     */
    private final EntityDeleteOrUpdateAdapter<VideoHistoryDB> __updateAdapterOfVideoHistoryDB;

    /**
     * Building the DAO does no database work. The three adapters only prepare and run statements
     * when insertOne, deleteOne or updateOne hands them a connection, so constructing this object
     * on any thread is cheap. A failure inside an adapter therefore appears later, at the first
     * write, not here.
     */
    public VideoHistoryDaoImpl(RoomDatabase database) {
        __db = database;
        // Anonymous insert adapter. Room calls createQuery to get the statement text and then bind
        // to fill it from one entity. If createQuery's check fails it returns null instead of
        // text, and the insert then depends on how the adapter treats a null query.
        __insertAdapterOfVideoHistoryDB = new EntityInsertAdapter<VideoHistoryDB>() {
            @Override
            public String createQuery() {
                // Native check: any non-zero result goes to its handler and no query is returned.
                int check = JniBridge.x(1134140321);
                // The nested ifs turn one int into five outcomes. For example, 0 skips every
                // branch and reaches the text below, 1 runs StateOneHandler, 2 runs
                // StateTwoHandler and 3 runs StateThreeHandler. Any other value, such as 4 or -1,
                // runs DefaultStateHandler. Every non-zero path returns null.
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                DefaultStateHandler.handle();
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
                // Reached only when the check returned 0. The statement text comes from
                // StringEncrypt.decrypt, called with the int array and the second int argument,
                // each time createQuery runs. The statement must have as many parameters as bind
                // below fills, in the same positions, or binding fails at the first index it
                // lacks.
                return StringEncrypt.decrypt(new int[]{55655, 24580, 43822, 64575, 15691, 28000, 37813, 56086, 4385, 30231,
                        45208, 64221, 19604, 3631, 56503, 33703, 18897, 388, 34766, 17393, 2595, 56802, 40561, 18456,
                        62142, 14619, 30209, 38752, 53868, 7505, 28132, 45012, 63528, 8552, 26831, 42628, 25748, 8747,
                        60479, 48938, 32718, 10711, 53660, 38850, 22369, 13525, 64221, 48184, 36497, 49263, 6498, 16479,
                        34641, 50879, 17667, 35552, 53031, 7752, 20703, 35517, 45214, 30423, 13662, 54532, 39845, 24480,
                        10680, 57836, 47814, 25661, 9955, 58412, 41718, 60256, 11860, 31001, 46000, 60326, 5156, 21898,
                        37980, 62253, 14567, 29009, 51314, 33721, 17476, 1314, 50611, 48013, 957, 51460, 40695, 22557,
                        4742, 13321, 30423, 46165, 60338, 4537, 22934, 44728, 60238, 8855, 25969, 42622, 59138, 23154,
                        57672, 44702, 32568, 15118, 62879, 37984, 22337, 4213, 51964, 45172, 32408, 52328, 2762, 17854,
                        34724, 51159, 498, 31168, 49248, 4019, 23681, 37582, 54309, 30514, 14369, 61851, 43028, 24324,
                        7786, 60785, 41587, 26460, 9878, 59470, 41644, 39827, 11881, 28063, 48529, 62440, 14335, 22267,
                        39273, 53833, 3209, 32500, 48457, 35344, 17175, 1702, 49589, 35049, 17226, 15433, 36113, 19545,
                        6820, 53334, 35137, 45208, 64261, 13241, 28136, 40397, 58324, 10756, 24704, 42610, 57507, 10935,
                        7260, 56608, 27669, 13148, 63918, 45521, 22051, 4896, 55820, 36198, 20050, 16305, 593, 18879,
                        34418, 51195, 988, 19923, 48186, 65509, 18677, 37377, 55488, 5797, 14205, 62953, 48637, 28536,
                        12233, 55482, 41264, 26681, 10028, 58526, 42326, 27784, 57143, 4328, 43331, 61898, 14116, 30213,
                        38172, 56008, 7389, 20053, 33003, 64167, 17286, 2020, 50638, 34078, 19383, 3980, 65049, 45271,
                        2758, 54448, 38523, 22007, 61968, 15316, 32325, 43318, 57399, 6913, 25671, 42411, 58599, 8760,
                        26629, 41284, 39341, 21454, 60325, 46341, 30135, 13462, 54004, 39043, 20208, 2211, 49949, 17620,
                        34050, 51005, 7083, 16914, 35074, 65126, 15137, 29331, 54527, 5831, 22303, 60030, 45492, 31146,
                        12173, 60206, 42333, 25705, 9948, 57518, 47772, 24771, 11788, 8154, 24003, 38198, 14237, 30464,
                        45175, 51468, 4167, 24170, 35843, 52706, 1068, 1795, 51153, 33169, 22929, 4066, 52847, 48203,
                        29392, 13510, 38581, 22770, 4564, 11058, 32724, 48402, 60927, 8809, 26442, 42583, 59581, 8749,
                        31606, 44749, 60780, 23050, 5071, 43101, 28992, 14513, 62237, 35899, 24226, 7416, 51882, 32789,
                        31169, 49479, 2988, 17195, 40344, 52497, 3306, 31487, 45261, 5638, 20483, 39902, 44082, 28018,
                        15966, 58157, 43539, 24999, 9847, 57438, 43712, 32084, 15888, 61310, 21430, 39208, 53700, 30475,
                        45982, 64247, 3301, 20163, 39125, 49789, 2329, 18168, 51160, 34203, 19825, 7172, 57211, 35023,
                        29009, 14404, 63291, 21580, 5420, 56423, 28620, 44855}, 94838106);
            }

            // Fills the insert statement from one entity in a fixed order: historyId, position,
            // then the text and numeric fields. Text fields may be NULL; numeric fields are always
            // bound as longs. The order here defines which parameter receives which field, so it
            // must match the statement text and the update adapter's bind.
            @Override
            public void bind(SQLiteStatement statement, VideoHistoryDB db) {
                // historyId is read from the public field rather than through a getter and bound
                // as a long at position 1. Whatever value the caller set, including 0, is written
                // as it is; this code does nothing to let the database choose a key.
                statement.bindLong(1, db.historyId);
                // The position int is widened to long, so every int value, including negative ones
                // such as -5, is stored exactly. The read helpers later narrow it back with an
                // (int) cast.
                statement.bindLong(2, db.getPosition());
                // When JniBridge.jo returns null for the title, parameter 3 is bound as SQL NULL.
                // Otherwise bindText writes the value of a second getTitle() call, not the value
                // jo returned, so the bound text always comes from the entity itself.
                if (JniBridge.jo(db.getTitle(), -1735079522, -482611775, -1909025150) == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, db.getTitle());
                }
                // The cover text uses the same null-or-text choice at parameter 4. As with the
                // title, the text written in the else branch comes from calling getCover() again,
                // not from jo's return value.
                if (JniBridge.jo(db.getCover(), -1345500644, -869469014, -1770517397) == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, db.getCover());
                }
                // The url text goes to parameter 5 with the same NULL-or-text choice. From here
                // on, positions are no longer written as literals in this method.
                if (JniBridge.jo(db.getUrl(), -882188199, -2060050643, -1144697431) == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, db.getUrl());
                }
                // From the source field onward, each parameter index is produced by
                // ConstEncrypt.decode. The bindNull branch and the bindText branch call decode
                // with different arguments. For the field to land in one column whichever branch
                // runs, both calls must produce the same index. Editing one pair of arguments
                // without the other would move the field only in the NULL case or only in the text
                // case.
                if (JniBridge.jo(db.getSource(), 1791964696, 1509972399, -984162966) == null) {
                    statement.bindNull(ConstEncrypt.decode(67731721, -242207790));
                } else {
                    statement.bindText(ConstEncrypt.decode(-380622687, 482974330), db.getSource());
                }
                // The summary text follows the same pattern: NULL when jo returns null, otherwise
                // the getter's value, with each branch taking its index from its own decode call.
                if (JniBridge.jo(db.getSummary(), -1788387190, -409812112, -2022960857) == null) {
                    statement.bindNull(ConstEncrypt.decode(-1739287717, 1842160001));
                } else {
                    statement.bindText(ConstEncrypt.decode(1959191328, -2124459526), db.getSummary());
                }
                // The episode text gets the same NULL-or-text handling. Its index pair must stay
                // distinct from every other field's pair so that two fields never write the same
                // parameter.
                if (JniBridge.jo(db.getEpisode(), 1293147234, -985763285, 2108955796) == null) {
                    statement.bindNull(ConstEncrypt.decode(-1903572230, 2064676911));
                } else {
                    statement.bindText(ConstEncrypt.decode(-855216106, 949994179), db.getEpisode());
                }
                // The site text is handled the same way. The text bound always comes from a fresh
                // getSite() call.
                if (JniBridge.jo(db.getSite(), 11336302, -1846332953, 1690728788) == null) {
                    statement.bindNull(ConstEncrypt.decode(743691325, -641046807));
                } else {
                    statement.bindText(ConstEncrypt.decode(14480524, -180009384), db.getSite());
                }
                // The quality text follows the identical pattern. A null or non-null outcome
                // changes only whether NULL or text is written, not the parameter position.
                if (JniBridge.jo(db.getQuality(), -683566461, -1789412523, -1215327477) == null) {
                    statement.bindNull(ConstEncrypt.decode(1422488289, -1588543434));
                } else {
                    statement.bindText(ConstEncrypt.decode(-612183247, 773546470), db.getQuality());
                }
                // The remark text is the last text field before the numeric block. It follows the
                // same two-branch binding with separately decoded indexes.
                if (JniBridge.jo(db.getRemark(), 421215349, -560964304, 840094616) == null) {
                    statement.bindNull(ConstEncrypt.decode(859831091, -962180635));
                } else {
                    statement.bindText(ConstEncrypt.decode(-167172687, 59807591), db.getRemark());
                }
                // episodeIndex and episodeCount are ints widened to long, so their full range,
                // including 0 and negative values, is stored exactly. Neither has a NULL case: the
                // getter's value is always bound.
                statement.bindLong(ConstEncrypt.decode(356827190, -522358041), db.getEpisodeIndex());
                statement.bindLong(ConstEncrypt.decode(418198617, -311130487), db.getEpisodeCount());
                // watchTime is already a long and is bound unchanged. It is not checked for
                // ranges, so negative or very large values are stored as they are.
                statement.bindLong(ConstEncrypt.decode(-519108723, 345421150), db.getWatchTime());
                // The boolean is turned into 1 or 0, passed through JniBridge.ji, and any non-zero
                // result becomes 1. For example, if ji returned 7 the bound value is 1, and if it
                // returned 0 it is 0. The database therefore only ever receives 0 or 1 for this
                // field.
                int finished = JniBridge.ji(db.finished ? 1 : 0, 1457137809, 1881227356, -748496368) == 0 ? 0 : 1;
                // Writes the 0/1 value computed above. The read helpers turn the stored number
                // back into a boolean by checking it against zero after a ji call.
                statement.bindLong(ConstEncrypt.decode(1481106260, -1377939066), finished);
                // imageUrl is bound as NULL or text by the same jo test as the other text fields,
                // at a decoded position.
                if (JniBridge.jo(db.getImageUrl(), -1628832622, -646572899, -1308206382) == null) {
                    statement.bindNull(ConstEncrypt.decode(-626086069, 792141190));
                } else {
                    statement.bindText(ConstEncrypt.decode(799381481, -633592540), db.getImageUrl());
                }
                // playUrl follows the same rule. The NULL branch and the text branch again take
                // their index from different decode calls.
                if (JniBridge.jo(db.getPlayUrl(), -1501721664, -607061637, -2009808794) == null) {
                    statement.bindNull(ConstEncrypt.decode(-2135727994, 1965740618));
                } else {
                    statement.bindText(ConstEncrypt.decode(1684789460, -1846384104), db.getPlayUrl());
                }
                // lastPlayedAt and duration are longs bound as they are, with no NULL case. A
                // value of 0 is stored as 0, not as NULL.
                statement.bindLong(ConstEncrypt.decode(-2132771718, 1970917045), db.getLastPlayedAt());
                statement.bindLong(ConstEncrypt.decode(-1659956803, 1754702707), db.getDuration());
                // episodeTitle is bound as NULL or text, with the text taken from a second getter
                // call.
                if (JniBridge.jo(db.getEpisodeTitle(), -2032817510, -1679612950, -391169107) == null) {
                    statement.bindNull(ConstEncrypt.decode(1356092122, -1521623021));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1333032338, 1158822055), db.getEpisodeTitle());
                }
                // nextUrl follows the same NULL-or-text rule at its decoded position.
                if (JniBridge.jo(db.getNextUrl(), -1886745503, 1385398300, 679526048) == null) {
                    statement.bindNull(ConstEncrypt.decode(2058857324, -1892804188));
                } else {
                    statement.bindText(ConstEncrypt.decode(1551792568, -1444426896), db.getNextUrl());
                }
                // thumbnail is the last field the insert binds. The update adapter binds this same
                // field list and then appends historyId once more.
                if (JniBridge.jo(db.getThumbnail(), 1323242161, -1990636662, 840952806) == null) {
                    statement.bindNull(ConstEncrypt.decode(629577693, -803265258));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1092397536, 1266345195), db.getThumbnail());
                }
            }
        };
        // Anonymous delete adapter. handle prepares its statement, binds it from the entity and
        // runs it. Its createQuery has no JniBridge check, so deletes never hit the handler branch
        // here.
        __deleteAdapterOfVideoHistoryDB = new EntityDeleteOrUpdateAdapter<VideoHistoryDB>() {
            @Override
            public String createQuery() {
                // The delete statement text comes from StringEncrypt.decrypt on each call. bind
                // below fills exactly one parameter, so the statement is expected to have one.
                return StringEncrypt.decrypt(new int[]{32905, 14828, 62162, 42460, 25774, 13458, 51798, 33532, 18626, 12187,
                        59748, 41819, 5447, 22518, 34172, 55907, 4114, 22568, 56891, 6708, 21501, 33853, 51142, 4596,
                        43865, 24808, 12262, 52934, 35767, 17573, 13354, 62988, 41469, 30943, 12579, 65404, 15722,
                        31688, 46556, 59100, 9837, 28770}, -2043239973);
            }

            // Only the key is written, at position 1. An entity with every other field empty still
            // deletes the matching row if historyId is set.
            @Override
            public void bind(SQLiteStatement statement, VideoHistoryDB db) {
                statement.bindLong(1, db.historyId);
            }
        };
        // Anonymous update adapter. Like the delete adapter, its createQuery returns text without
        // any JniBridge check.
        __updateAdapterOfVideoHistoryDB = new EntityDeleteOrUpdateAdapter<VideoHistoryDB>() {
            @Override
            public String createQuery() {
                // The update statement text is produced by StringEncrypt.decrypt. Its parameters
                // must line up with bind below: the field values first, then historyId as the
                // final parameter.
                return StringEncrypt.decrypt(new int[]{45206, 2551, 49876, 38358, 21664, 1180, 64088, 45819, 30924, 8186,
                        55654, 37687, 9574, 26588, 46415, 59945, 8217, 26687, 60931, 10806, 25599, 46127, 63459, 8701,
                        39756, 20716, 8188, 65159, 48028, 29850, 1025, 50800, 37349, 18612, 281, 53051, 3424, 19407,
                        34198, 54927, 5731, 16494, 47157, 65136, 16012, 23864, 37680, 54741, 59260, 43394, 28815, 10674,
                        61116, 44882, 11502, 58125, 42698, 30633, 14703, 58117, 55589, 8050, 23731, 48304, 62017, 13919,
                        16476, 34885, 54131, 3487, 20319, 36236, 51990, 33438, 18352, 4284, 55896, 33349, 32195, 15458,
                        64942, 39616, 20761, 6383, 41410, 59992, 11766, 27795, 44119, 53858, 27200, 41208, 63258, 12784,
                        31608, 23995, 7994, 56814, 33294, 30737, 12330, 50974, 33463, 19298, 3221, 53212, 36603, 13212,
                        34980, 51065, 5824, 21169, 39980, 64968, 16115, 31128, 41745, 55705, 6001, 42386, 25388, 11346,
                        61021, 44670, 26655, 4219, 43460, 26139, 13611, 64379, 48584, 7813, 20959, 39019, 49641, 14074,
                        30600, 33943, 52107, 3836, 20260, 33254, 51980, 62002, 18376, 1124, 54375, 39448, 24066, 16130,
                        61575, 48097, 25904, 5975, 54527, 58292, 10978, 28509, 43008, 57601, 10938, 21920, 58613, 9703,
                        29467, 47615, 57590, 55594, 37608, 23050, 1024, 62498, 35367, 17378, 2425, 53126, 35145, 17259,
                        30122, 46272, 1469, 23276, 36943, 55395, 16267, 31454, 46029, 58501, 10170, 22087, 27520, 8260,
                        61337, 44557, 27175, 9272, 54730, 38408, 8468, 64433, 45437, 32539, 24285, 39952, 54291, 1674,
                        17983, 45385, 51410, 412, 20164, 36193, 52395, 1324, 46776, 31063, 49380, 39015, 24268, 8148,
                        64746, 45860, 30001, 10208, 59651, 37741, 10855, 28167, 44073, 60669, 8734, 26159, 38836, 55593,
                        25447, 48473, 65418, 15387, 39875, 21036, 6065, 49373, 35307, 29439, 3561, 52307, 36104, 19418,
                        492, 51376, 61442, 14975, 33291, 56508, 7209, 23914, 47900, 61795, 10000, 24915, 43746, 11567,
                        60610, 44745, 29263, 11194, 57504, 38859, 21215, 6962, 48386, 32551, 16099, 33667, 55396, 4180,
                        18038, 33476, 52362, 3514, 20269, 35139, 54136, 2401, 18307, 30331, 13424, 64661, 24181, 7922,
                        55711, 41134, 31141, 14233, 58854, 42013, 28120, 28332, 44640, 59455, 12328, 26236, 42897,
                        54711, 6954, 23853, 65360, 12575, 30780, 17109, 5640, 54515, 33875, 19419, 3810, 53225, 33052,
                        19337, 4811, 50970, 33953, 13266, 31253, 49556, 6301, 20759, 39559, 58825, 14159, 29976, 41799,
                        59896, 4158, 43259, 25121, 10910, 62524, 42153, 25948, 4958, 55615, 32762, 14833, 61984, 50636,
                        1235, 22524, 35456, 50080, 2079, 20423, 35326, 50033, 5374, 22429, 34526, 14865, 61581, 47231,
                        7845, 55827, 37722, 25942, 10080, 61794, 43984, 24747, 12057, 44599, 60538, 9372, 30185, 46793,
                        57726, 6383, 20964, 40592, 15855, 31903, 46533, 1653, 50860, 36930, 19287, 3782, 53099, 36208,
                        17183, 1342, 55294, 39346, 16560, 31347, 48647, 64544, 23763, 37840, 54806, 10071, 26703, 46016,
                        60034, 12225, 27802, 27762, 8839, 59890, 45081, 31227, 9079, 56580, 40720, 23893, 64076, 45607,
                        30922}, -1099362507);
            }

            // Writes the same fields in the same order as the insert adapter's bind, each with its
            // own JniBridge call arguments and decode arguments. It then adds one more parameter
            // at the end, so the update binds one value more than the insert.
            @Override
            public void bind(SQLiteStatement statement, VideoHistoryDB db) {
                // historyId at position 1 is written among the field values, exactly as the insert
                // writes it. The copy bound at the end of this method is a separate parameter.
                statement.bindLong(1, db.historyId);
                // position is widened to long, the same as on insert.
                statement.bindLong(2, db.getPosition());
                // The title at position 3 is NULL when jo returns null and otherwise the getter's
                // text. The same holds for cover at 4 and url at 5 below.
                if (JniBridge.jo(db.getTitle(), -702006803, -1407474471, -1884672023) == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, db.getTitle());
                }
                if (JniBridge.jo(db.getCover(), -1435267558, -1226330133, -384986324) == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, db.getCover());
                }
                if (JniBridge.jo(db.getUrl(), -99968782, -1113021154, -1304719567) == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, db.getUrl());
                }
                // From here, positions come from ConstEncrypt.decode pairs whose arguments differ
                // from the insert adapter's. Each pair must still resolve to the same column
                // position as the matching insert field so that both statements write a field to
                // the same place.
                if (JniBridge.jo(db.getSource(), -1560085355, -369505106, -1084063002) == null) {
                    statement.bindNull(ConstEncrypt.decode(2142518097, -1976727158));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1571592298, 1472910669), db.getSource());
                }
                if (JniBridge.jo(db.getSummary(), -869474369, -1785340100, -1407143330) == null) {
                    statement.bindNull(ConstEncrypt.decode(-1800832811, 1630587407));
                } else {
                    statement.bindText(ConstEncrypt.decode(-294661452, 469131374), db.getSummary());
                }
                if (JniBridge.jo(db.getEpisode(), -404531274, -896182852, -655380265) == null) {
                    statement.bindNull(ConstEncrypt.decode(303658534, -410991373));
                } else {
                    statement.bindText(ConstEncrypt.decode(-954590470, 847489071), db.getEpisode());
                }
                if (JniBridge.jo(db.getSite(), 2067466349, -1736363767, 371428281) == null) {
                    statement.bindNull(ConstEncrypt.decode(873229124, -1047144048));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1623669048, 1788965916), db.getSite());
                }
                if (JniBridge.jo(db.getQuality(), 442263107, 98513198, -367336016) == null) {
                    statement.bindNull(ConstEncrypt.decode(224004392, -121390081));
                } else {
                    statement.bindText(ConstEncrypt.decode(-805090720, 630913207), db.getQuality());
                }
                if (JniBridge.jo(db.getRemark(), -522313044, -684682558, -1032387917) == null) {
                    statement.bindNull(ConstEncrypt.decode(-1027279561, 928860129));
                } else {
                    statement.bindText(ConstEncrypt.decode(702810204, -595740022), db.getRemark());
                }
                // The numeric fields episodeIndex, episodeCount and watchTime are bound without a
                // NULL case, the same as on insert.
                statement.bindLong(ConstEncrypt.decode(1584805522, -1410366397), db.getEpisodeIndex());
                statement.bindLong(ConstEncrypt.decode(255157563, -89335829), db.getEpisodeCount());
                statement.bindLong(ConstEncrypt.decode(1244007716, -1077952521), db.getWatchTime());
                // Same 0/1 normalisation as the insert: the result of ji is compared to zero, so
                // any non-zero result is stored as 1.
                int finished = JniBridge.ji(db.finished ? 1 : 0, 1983484097, -1695742358, 424486006) == 0 ? 0 : 1;
                statement.bindLong(ConstEncrypt.decode(1385726412, -1493093602), finished);
                if (JniBridge.jo(db.getImageUrl(), 634826024, 1038530426, -307648369) == null) {
                    statement.bindNull(ConstEncrypt.decode(900594980, -1070313495));
                } else {
                    statement.bindText(ConstEncrypt.decode(1089339392, -1250446643), db.getImageUrl());
                }
                if (JniBridge.jo(db.getPlayUrl(), 1861351466, 617951718, -1078101231) == null) {
                    statement.bindNull(ConstEncrypt.decode(1270592815, -1105066013));
                } else {
                    statement.bindText(ConstEncrypt.decode(-2093631061, 1990986599), db.getPlayUrl());
                }
                // lastPlayedAt and duration are bound as longs unchanged.
                statement.bindLong(ConstEncrypt.decode(1622798400, -1793047921), db.getLastPlayedAt());
                statement.bindLong(ConstEncrypt.decode(-1578412812, 1416816186), db.getDuration());
                if (JniBridge.jo(db.getEpisodeTitle(), -1526598327, 407031678, 1222281450) == null) {
                    statement.bindNull(ConstEncrypt.decode(1241569558, -1080464417));
                } else {
                    statement.bindText(ConstEncrypt.decode(2081868486, -1987086321), db.getEpisodeTitle());
                }
                if (JniBridge.jo(db.getNextUrl(), 788036734, 947995177, -471823222) == null) {
                    statement.bindNull(ConstEncrypt.decode(-485414544, 378051512));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1809550364, 1639825708), db.getNextUrl());
                }
                // thumbnail is the last entity field before the trailing key.
                if (JniBridge.jo(db.getThumbnail(), 942162441, 1944602762, -1101416354) == null) {
                    statement.bindNull(ConstEncrypt.decode(55489221, -153681906));
                } else {
                    statement.bindText(ConstEncrypt.decode(-1277307631, 1178888154), db.getThumbnail());
                }
                // historyId is bound a second time, as the last parameter. Any field added to this
                // bind must go before this line so that the key stays in the final position the
                // statement expects.
                statement.bindLong(ConstEncrypt.decode(628272894, -789898188), db.historyId);
            }
        };
    }

    /**
     * Loads at most one entity for the given key. The check runs first: a non-zero result calls a
     * handler and returns null without preparing anything, so a null return can mean either a
     * refused call or a missing row. getById, the only caller shown, runs its own check before
     * reaching this one.
     */
    public static VideoHistoryDB queryById(int historyId, SQLiteConnection connection) {
        // Dispatches on the JniBridge.x2 result in the same 0/1/2/3/other layout as elsewhere. For
        // example, 3 runs StateThreeHandler and -7 runs DefaultStateHandler, and either way the
        // method returns null.
        int check = JniBridge.x2(110191115);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultStateHandler.handle();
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
        // The statement is prepared before the try block. If prepare throws there is nothing to
        // close, and once it succeeds, the finally below closes the statement on every later path.
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 39983, 22031, 12589, 63428, 48523, 3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212,
                19779, 39576, 55678, 3920, 46587, 32348, 12608, 53369, 38152, 23066, 10901, 59571, 48962, 26208, 12180,
                57795, 9154, 25955, 43820, 63532, 14475, 28349, 38605, 53402, 4145, 29652, 48585, 64306, 51614, 34571,
                24088, 1852, 49213, 33256, 534, 52713}, 1152804958));
        // Not initialised here. Java's definite-assignment rule is satisfied because both branches
        // of the if inside the try assign it before the return after finally.
        VideoHistoryDB db;
        try {
            // The int key is widened to long and bound at position 1. It is the only parameter
            // this query uses.
            statement.bindLong(1, historyId);
            // Every column index is looked up by name before the first step. If any name is
            // missing from the result, getColumnIndexOrThrow throws before any row is read, and
            // the statement is still closed in finally. Looking columns up by name means the
            // select list may be in any order.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10098}, 1152804958));
            // position is resolved by name like every other column. The indexes found here are
            // used only in the mapping block below and are not cached between calls.
            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40474, 10111, 60498, 47954, 31274, 10778, 54448, 40026, 22086, 12559},
                    1152804958));
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40455, 10111, 60485}, 1152804958));
            int coverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10111, 60485, 47939, 31274, 10758, 54440, 40040, 22090},
                    1152804958));
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10098, 60485, 47956, 31264, 10779, 54458}, 1152804958));
            int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10111, 60482, 47954, 31280, 10778, 54444}, 1152804958));
            int summaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10106, 60484, 47944, 31266, 10780, 54433}, 1152804958));
            int episodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10085, 60494, 47955, 31287, 10763, 54444}, 1152804958));
            int siteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10110, 60499, 47939, 31267}, 1152804958));
            int qualityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10082, 60484, 47966, 31281}, 1152804958));
            int remarkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40448, 10099, 60480, 47946, 31275, 10781, 54436, 40039, 22090, 12569},
                    1152804958));
            // episodeIndex, episodeCount and watchTime are looked up here; all three are read
            // below with getLong and no NULL test.
            int episodeIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10105, 60500, 47956, 31270, 10765, 54432, 40043, 22091, 12558,
                    63470}, 1152804958));
            int episodeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40471, 10086, 60488, 47957, 31274, 10764, 54444, 40054}, 1152804958));
            int watchTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40465, 10084, 60484, 47943, 31281, 10765, 54429, 40044, 22082, 12558},
                    1152804958));
            // The finished column is looked up by name too. Its stored number is turned into a
            // boolean below.
            int finishedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10085, 60542, 47943, 31285, 10753, 54422, 40054, 22080, 12574,
                    63460, 48551, 3069}, 1152804958));
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47954, 31267, 10759, 54459, 40040}, 1152804958));
            int playUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10086, 60488, 47993, 31287, 10781, 54437, 40032, 22128, 12546,
                    63474}, 1152804958));
            // lastPlayedAt and duration are the remaining numeric columns. A NULL in either would
            // be read through getLong without a NULL check.
            int lastPlayedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10099, 60482, 47945, 31275, 10764, 54458}, 1152804958));
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40470, 10083, 60499, 47943, 31281, 10753, 54438, 40043}, 1152804958));
            // The last three text columns complete the mapping. Each is tested with isNull before
            // getText below.
            int episodeTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12570,
                    63459, 48549, 3060, 18774, 39902, 50369, 3735, 18060, 49330, 1158, 19801}, 1152804958));
            int nextUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12554,
                    63459, 48544, 3057, 18768, 39925, 50388, 3753, 18074, 49342, 1167}, 1152804958));
            int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12568,
                    63459, 48550, 3052, 18774, 39902, 50388, 3757, 18087, 49335, 1154, 19785, 39572, 55649}, 1152804958));
            // step is called once, so only the first matching row is mapped and any further rows
            // are ignored. The boolean from step goes through JniBridge.ji, and a row is mapped
            // only when ji returns non-zero.
            if (JniBridge.ji(statement.step() ? 1 : 0, -591011343, -908015706, -524512118) != 0) {
                // A new entity is filled field by field through its setters, except historyId and
                // finished, which are assigned directly.
                db = new VideoHistoryDB();
                db.historyId = statement.getLong(idColumn);
                // The long is narrowed with (int), which keeps only the low 32 bits. For example,
                // a stored 4294967297 becomes 1 and 2147483648 becomes -2147483648. Values written
                // by this class's adapters come from an int, so they round-trip exactly.
                db.setPosition((int) statement.getLong(positionColumn));
                // isNull is turned into 1 or 0 and passed to ji. When ji returns non-zero the
                // field is set to null; otherwise getText reads the column. The same pattern
                // applies to every text column below.
                db.setTitle(JniBridge.ji(statement.isNull(titleColumn) ? 1 : 0, -2091121758, 1331662442, 966410005)
                        != 0 ? null : statement.getText(titleColumn));
                db.setCover(JniBridge.ji(statement.isNull(coverColumn) ? 1 : 0, -1405871599, -55677629, -1526479473)
                        != 0 ? null : statement.getText(coverColumn));
                db.setUrl(JniBridge.ji(statement.isNull(urlColumn) ? 1 : 0, -1150479363, 1993360412, 941942076)
                        != 0 ? null : statement.getText(urlColumn));
                db.setSource(JniBridge.ji(statement.isNull(sourceColumn) ? 1 : 0, -757869548, -258735629, -673290438)
                        != 0 ? null : statement.getText(sourceColumn));
                db.setSummary(JniBridge.ji(statement.isNull(summaryColumn) ? 1 : 0, 297942592, -751092951, 929085364)
                        != 0 ? null : statement.getText(summaryColumn));
                db.setEpisode(JniBridge.ji(statement.isNull(episodeColumn) ? 1 : 0, 1088365813, 863436816, -2043570632)
                        != 0 ? null : statement.getText(episodeColumn));
                db.setSite(JniBridge.ji(statement.isNull(siteColumn) ? 1 : 0, 1033547942, -1530775319, 1824602770)
                        != 0 ? null : statement.getText(siteColumn));
                db.setQuality(JniBridge.ji(statement.isNull(qualityColumn) ? 1 : 0, 946179423, 1940597978, -1101589672)
                        != 0 ? null : statement.getText(qualityColumn));
                db.setRemark(JniBridge.ji(statement.isNull(remarkColumn) ? 1 : 0, 460462290, 1589209424, -1336753313)
                        != 0 ? null : statement.getText(remarkColumn));
                // episodeIndex and episodeCount go through the same (int) narrowing as position.
                // watchTime keeps the full long.
                db.setEpisodeIndex((int) statement.getLong(episodeIndexColumn));
                db.setEpisodeCount((int) statement.getLong(episodeCountColumn));
                db.setWatchTime(statement.getLong(watchTimeColumn));
                // The stored number is first narrowed to int and then passed to ji; finished is
                // true only when ji returns non-zero. The cast happens before ji sees the value:
                // for example, a stored 4294967296 becomes 0.
                db.finished = JniBridge.ji((int) statement.getLong(finishedColumn), -1032338210, 1950638309, 1135220454)
                        != 0;
                db.setImageUrl(JniBridge.ji(statement.isNull(imageUrlColumn) ? 1 : 0, 931568545, 2048973455, -1203768333)
                        != 0 ? null : statement.getText(imageUrlColumn));
                db.setPlayUrl(JniBridge.ji(statement.isNull(playUrlColumn) ? 1 : 0, -1873392254, -1190519380, -591011085)
                        != 0 ? null : statement.getText(playUrlColumn));
                // lastPlayedAt and duration are copied as longs without narrowing.
                db.setLastPlayedAt(statement.getLong(lastPlayedAtColumn));
                db.setDuration(statement.getLong(durationColumn));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(episodeTitleColumn) ? 1 : 0, 700869952, -61414796,
                        537476585) != 0 ? null : statement.getText(episodeTitleColumn));
                db.setNextUrl(JniBridge.ji(statement.isNull(nextUrlColumn) ? 1 : 0, -1510808020, -1250121498, -451412969)
                        != 0 ? null : statement.getText(nextUrlColumn));
                // The thumbnail is the final field. Once it is set the entity is complete and the
                // try block ends.
                db.setThumbnail(JniBridge.ji(statement.isNull(thumbnailColumn) ? 1 : 0, 1477898077, -1580122265,
                        207512295) != 0 ? null : statement.getText(thumbnailColumn));
            } else {
                // When no row is available the result is null, the same value a failed check
                // returns.
                db = null;
            }
        } finally {
            // Closing here releases the statement whether mapping succeeds, throws partway or
            // finds no row. A half-filled entity is never returned if an exception escapes.
            statement.close();
        }
        return db;
    }

    /**
     * An adapter between the lambda in update and the private updateOne. It always returns null,
     * because updateOne does.
     */
    public static Object runUpdate(VideoHistoryDaoImpl dao, VideoHistoryDB db, SQLiteConnection connection) {
        return dao.updateOne(db, connection);
    }

    /**
     * Passes straight to queryAllOrdered, with no check on this path. Any failure from that call
     * propagates to getRecent unchanged.
     */
    public static List runQueryRecent(SQLiteConnection connection) {
        return queryAllOrdered(connection);
    }

    /**
     * Maps the first row matching the bound title, or returns null. Unlike queryById, this path
     * has no JniBridge check before preparing.
     */
    public static VideoHistoryDB queryByTitle(String title, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 39983, 22031, 12589, 63428, 48523, 3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212,
                19779, 39576, 55678, 3920, 46587, 32348, 12608, 53369, 38152, 23066, 10901, 59571, 48962, 26208, 12170,
                57795, 9173, 25970, 43820, 63536, 14483, 28303, 38593, 53470, 4140, 29641, 48598, 64301, 51709, 34568,
                24093, 1853, 49205, 33256, 627, 52728, 34905, 22897, 6061, 52693, 63481, 12726, 29250, 37432, 56528,
                6343, 28356, 42624, 64991, 9023}, 1152804958));
        VideoHistoryDB db;
        try {
            // When JniBridge.jo returns null, parameter 1 is bound as SQL NULL; otherwise the
            // title argument itself is bound as text.
            if (JniBridge.jo(title, 1165785537, 2019567168, -930747044) == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, title);
            }
            // Column indexes are resolved by name, as in queryById, so a missing column throws
            // before any row is read.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10098}, 1152804958));
            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40474, 10111, 60498, 47954, 31274, 10778, 54448, 40026, 22086, 12559},
                    1152804958));
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40455, 10111, 60485}, 1152804958));
            int coverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10111, 60485, 47939, 31274, 10758, 54440, 40040, 22090},
                    1152804958));
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10098, 60485, 47956, 31264, 10779, 54458}, 1152804958));
            int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10111, 60482, 47954, 31280, 10778, 54444}, 1152804958));
            int summaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10106, 60484, 47944, 31266, 10780, 54433}, 1152804958));
            int episodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10085, 60494, 47955, 31287, 10763, 54444}, 1152804958));
            int siteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10110, 60499, 47939, 31267}, 1152804958));
            int qualityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10082, 60484, 47966, 31281}, 1152804958));
            int remarkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40448, 10099, 60480, 47946, 31275, 10781, 54436, 40039, 22090, 12569},
                    1152804958));
            int episodeIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10105, 60500, 47956, 31270, 10765, 54432, 40043, 22091, 12558,
                    63470}, 1152804958));
            int episodeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40471, 10086, 60488, 47957, 31274, 10764, 54444, 40054}, 1152804958));
            int watchTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40465, 10084, 60484, 47943, 31281, 10765, 54429, 40044, 22082, 12558},
                    1152804958));
            int finishedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10085, 60542, 47943, 31285, 10753, 54422, 40054, 22080, 12574,
                    63460, 48551, 3069}, 1152804958));
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47954, 31267, 10759, 54459, 40040}, 1152804958));
            int playUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10086, 60488, 47993, 31287, 10781, 54437, 40032, 22128, 12546,
                    63474}, 1152804958));
            int lastPlayedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10099, 60482, 47945, 31275, 10764, 54458}, 1152804958));
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40470, 10083, 60499, 47943, 31281, 10753, 54438, 40043}, 1152804958));
            int episodeTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12570,
                    63459, 48549, 3060, 18774, 39902, 50369, 3735, 18060, 49330, 1158, 19801}, 1152804958));
            int nextUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12554,
                    63459, 48544, 3057, 18768, 39925, 50388, 3753, 18074, 49342, 1167}, 1152804958));
            int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12568,
                    63459, 48550, 3052, 18774, 39902, 50388, 3757, 18087, 49335, 1154, 19785, 39572, 55649}, 1152804958));
            // The step result is passed through ji and kept as an int. db is reset to null first,
            // so it stays null unless a row is reported.
            int hasRow = JniBridge.ji(statement.step() ? 1 : 0, 414415299, -629397200, 928440878);
            db = null;
            // Only the first row is mapped; the statement is not stepped again.
            if (hasRow != 0) {
                db = new VideoHistoryDB();
                db.historyId = statement.getLong(idColumn);
                // The (int) narrowing keeps the low 32 bits, the same as in queryById.
                db.setPosition((int) statement.getLong(positionColumn));
                db.setTitle(JniBridge.ji(statement.isNull(titleColumn) ? 1 : 0, 1840295080, -56122313, 1687075394)
                        != 0 ? null : statement.getText(titleColumn));
                db.setCover(JniBridge.ji(statement.isNull(coverColumn) ? 1 : 0, 71842497, -2030547570, 1999226258)
                        != 0 ? null : statement.getText(coverColumn));
                db.setUrl(JniBridge.ji(statement.isNull(urlColumn) ? 1 : 0, -769594389, -703096072, -240204850)
                        != 0 ? null : statement.getText(urlColumn));
                db.setSource(JniBridge.ji(statement.isNull(sourceColumn) ? 1 : 0, -574339678, 1057647435, 391617588)
                        != 0 ? null : statement.getText(sourceColumn));
                db.setSummary(JniBridge.ji(statement.isNull(summaryColumn) ? 1 : 0, 141310205, -561978275, 594898557)
                        != 0 ? null : statement.getText(summaryColumn));
                db.setEpisode(JniBridge.ji(statement.isNull(episodeColumn) ? 1 : 0, 184729046, -270955291, 289571822)
                        != 0 ? null : statement.getText(episodeColumn));
                db.setSite(JniBridge.ji(statement.isNull(siteColumn) ? 1 : 0, 631004988, 1538523222, -1951273545)
                        != 0 ? null : statement.getText(siteColumn));
                db.setQuality(JniBridge.ji(statement.isNull(qualityColumn) ? 1 : 0, -1434776879, 2025387161, 660229269)
                        != 0 ? null : statement.getText(qualityColumn));
                db.setRemark(JniBridge.ji(statement.isNull(remarkColumn) ? 1 : 0, -1888658769, -1409348819, -787750049)
                        != 0 ? null : statement.getText(remarkColumn));
                db.setEpisodeIndex((int) statement.getLong(episodeIndexColumn));
                db.setEpisodeCount((int) statement.getLong(episodeCountColumn));
                db.setWatchTime(statement.getLong(watchTimeColumn));
                // finished is true when ji returns non-zero for the narrowed stored number.
                db.finished = JniBridge.ji((int) statement.getLong(finishedColumn), 600324149, -1782771924, 1139574212)
                        != 0;
                db.setImageUrl(JniBridge.ji(statement.isNull(imageUrlColumn) ? 1 : 0, 449486083, -1394680945, 1133376593)
                        != 0 ? null : statement.getText(imageUrlColumn));
                db.setPlayUrl(JniBridge.ji(statement.isNull(playUrlColumn) ? 1 : 0, 614470038, -1235598483, 1734598694)
                        != 0 ? null : statement.getText(playUrlColumn));
                db.setLastPlayedAt(statement.getLong(lastPlayedAtColumn));
                db.setDuration(statement.getLong(durationColumn));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(episodeTitleColumn) ? 1 : 0, 656530424, -1390060287,
                        2141008932) != 0 ? null : statement.getText(episodeTitleColumn));
                db.setNextUrl(JniBridge.ji(statement.isNull(nextUrlColumn) ? 1 : 0, 486304144, -1704993325, 1933182622)
                        != 0 ? null : statement.getText(nextUrlColumn));
                // The ternary is written the other way round here, == 0 choosing getText, but the
                // result is the same as the != 0 form used for the other text fields.
                db.setThumbnail(JniBridge.ji(statement.isNull(thumbnailColumn) ? 1 : 0, -185691553, -235524364,
                        -259977610) == 0 ? statement.getText(thumbnailColumn) : null);
            }
        } finally {
            // The statement is closed before return on every path, including when mapping throws.
            statement.close();
        }
        return db;
    }

    /**
     * Passes through to queryAll. Its result may be null when queryAll's check fails, and the raw
     * List type carries that through to getAll.
     */
    public static List runQueryAll(SQLiteConnection connection) {
        return queryAll(connection);
    }

    /**
     * Runs a single write statement on the given connection. A non-zero check result calls one of
     * the handlers and returns before prepare, so nothing is written. Both that path and the
     * normal path return null, so the caller cannot tell them apart by the result.
     */
    public static Object clearAllRows(SQLiteConnection connection) {
        // Uses JniBridge.x1, with the same branch layout as the other checks: 1, 2 and 3 have
        // their own handlers, and every other non-zero value goes to DefaultStateHandler.
        int check = JniBridge.x1(-1696195646);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultStateHandler.handle();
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
        // The statement text is produced by StringEncrypt.decrypt. This helper binds no
        // parameters, so the statement must need none.
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40502, 10067, 60525, 47971, 31249,
                10797, 54505, 40003, 22141, 12580, 63451, 48612, 3054, 18774, 39886, 50397, 3751, 18087, 49331, 1162,
                19800, 39557, 55650, 3926, 46573}, 1152804958));
        try {
            // One step runs the statement. Its boolean result is not examined, because no row is
            // read here.
            statement.step();
        } finally {
            statement.close();
        }
        // The null return only satisfies the Object return type for the lambda in clearAll.
        return null;
    }

    /**
     * Maps every row of its query into a list. Unlike queryById, it reads columns by fixed
     * position rather than looking them up by name, so the column order of the prepared query must
     * match the positions used below. A non-zero check result returns null rather than an empty
     * list.
     */
    private static List queryAll(SQLiteConnection connection) {
        // x2 gates this read. On 1, 2, 3 or any other non-zero value a handler runs and null comes
        // back.
        int check = JniBridge.x2(243227125);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultStateHandler.handle();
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
        // Prepared before the try. Once it succeeds, the finally closes it whether the loop
        // finishes or throws.
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 40037, 22105, 12546, 63474, 48545, 3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169,
                19794, 39569, 55587, 3908, 46589, 32330, 12633, 53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188,
                57734, 9105, 25975, 43829, 63543, 14486, 28295, 38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613,
                24104, 1809, 49242, 33244, 606, 52657, 34920, 22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569,
                6314, 28364, 42631, 64991, 9070, 25017, 41848, 58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822,
                54034, 46136, 32744, 13854, 36664, 50336, 796, 17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973,
                29451, 12690, 62239, 44204, 22240, 7889, 59882, 44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864,
                14456, 31812, 45760, 54133, 4189, 22373, 36278, 63287, 14792, 35619, 19868, 731, 49392, 32974, 18109,
                16030, 34599, 18680, 7132, 54662, 37687, 12322, 32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192,
                25037, 44823, 58786, 56558, 26954, 10883, 64222, 46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028,
                52556, 1107, 16822, 34533, 53173, 1029, 31500, 51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885,
                10939, 55936, 42115, 27997, 10131, 57658, 43003, 28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406,
                21582, 40284, 51835, 2334, 30949, 17718, 3828, 49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621,
                40858, 20988, 28708, 45732, 64168, 10260, 26767, 40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938,
                22438, 60954, 46739, 28798, 12658, 53852, 40322, 23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756,
                3302, 18624, 47441, 63442, 19848, 37869, 53554, 4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048,
                58056, 41891, 25953, 12107, 58901, 57084, 5249, 44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472,
                33874, 901, 49769, 32885, 23742, 1386, 52863, 47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230,
                16127, 26834, 44085, 57982, 9012, 24963, 43007, 64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356,
                63268, 36366, 22274, 6438, 51997, 35519, 17279, 16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774,
                29615, 53715, 8186, 22148, 27773, 14500, 64077, 43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815,
                43527, 7539, 21666, 61217, 13856, 32658, 46081, 52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681,
                1083, 55954, 35349, 19437, 15850, 63432, 20758, 5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893,
                24945, 42824, 60867, 14856, 31059, 43118, 5283, 56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285,
                34169, 19989, 506, 32962, 49803, 2620, 23316, 39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766,
                10492, 59490, 48864, 26085, 8289, 57803, 41936, 28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904,
                29291, 48494, 63704, 2483, 18103, 40253, 50279, 328, 16913, 17151, 3076, 50984, 40680, 22360, 3530,
                62384, 45485, 29610, 54453, 40155, 22054, 28394, 42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146,
                48908, 62557, 54071, 37388, 20987, 3136, 46535, 32294, 2487, 53144, 34253, 16924, 443, 49406, 64563,
                1682, 20165, 39112, 56220, 5537, 29501, 45464, 61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025,
                57522, 42794, 23950, 10109, 59501, 47997, 31389, 12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305,
                34293, 50151, 111, 20176, 34439, 15606, 51253, 35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461,
                23011, 6793, 43618, 58542, 16138, 26118, 44961, 58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253,
                7950, 54439, 35591, 14992, 64505, 35907, 18252, 7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505,
                22497, 45538, 63338, 15809, 27178, 43680, 6397, 42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618,
                43071, 29987, 15921, 61934, 53337, 5035, 23157, 35659, 51318, 32731, 34261, 53140, 96, 16385, 33456,
                51858, 63711, 47293, 20327, 5490, 57343, 37189, 29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377,
                24863, 41555, 60741, 11216, 22816, 38582, 60720, 13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990,
                48447, 17338, 287, 49666, 33973, 19705, 1557, 48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683,
                46710, 61343, 9434, 40118, 8710, 57721, 41857, 25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227,
                3143, 21815, 40621, 51499, 2981, 17827, 49697, 359, 16594, 40281, 50844, 3870, 47185, 31525, 12920,
                54214, 37144, 22405, 11597, 63282, 47339, 26836, 10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013,
                39799, 55921, 5103, 28759, 48728, 63067, 52606, 38985, 22796, 3050, 50470, 31851, 482, 52809, 34496,
                23740, 2205, 51865, 64101, 13715, 20255, 37361, 57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138,
                58954, 44801, 25657, 15331, 60097, 43890, 23760, 5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949,
                19840, 34810, 388, 18260, 36010, 55825, 6804, 18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995,
                43443, 30820, 9392, 61115, 42827, 24642, 41863, 60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079,
                62192, 14857, 35694, 18555, 8151, 50626, 36659, 16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689,
                28917, 45453, 54134, 7601, 21546, 43379, 59013, 16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979,
                46595, 28091, 5183, 53699, 37621, 29557, 15453, 63293, 52737, 1991, 23981, 33693, 49734, 847, 33877,
                52450, 1775, 24190, 38095, 52698, 62357, 45532, 29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550,
                24959, 23640, 58675, 11992, 31043, 47249, 62743, 4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056,
                50581, 33728, 16802, 1948, 65096, 18156, 2115, 55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451,
                39022, 60281, 10820, 25328, 40993, 57737, 9777, 40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641,
                22060, 3234, 63497, 47408, 2953, 17863, 40720, 49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455,
                3959, 46738, 32736, 13743, 60166, 39490, 23321, 11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124,
                43889, 64526, 14304, 28253, 37008, 56495, 5390, 18975, 47577, 1115, 52660, 34328, 16764, 46, 52580,
                47669, 31237, 51338, 37968, 24112, 6116, 45553, 62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091,
                57446, 9077, 27360, 23405, 6485, 44885, 30333, 16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704,
                17840, 36826, 49576, 840, 17111, 33820, 63674, 13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486,
                43303, 26118, 7484, 58399, 41931, 25210, 9174, 60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625,
                54501, 7410, 22271, 36421, 51109, 15617, 33701, 16750, 847, 50244, 36671, 18138, 14583, 62693, 19799,
                4770, 53550, 37796, 13757, 32268, 43346, 59532, 9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439,
                56270, 38161, 12902, 61729, 45208, 20168, 5860, 57317, 34873, 19390, 524, 33652, 49225, 1825, 24173,
                34761, 51340, 14416, 31453, 52517, 4140, 20890, 38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175,
                28332, 9883, 64792, 43158, 27125, 23460, 38261, 11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020,
                1532, 32762, 16640, 4090, 50391, 40068, 19134, 2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573,
                47625, 64341, 11295, 26575, 40541, 57789, 11286, 25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195,
                31908, 2689, 51875, 39100, 18188, 3557, 51035, 49614, 969, 19718, 39521, 55567, 2102, 30590, 48769,
                63273, 20574, 37755, 56823, 60172}, 1152804958));
        List list;
        try {
            ConstEncrypt.decode(2057628643, -1891804872);
            ConstEncrypt.decode(806100027, -980046111);
            ConstEncrypt.decode(-1858071025, 1691985114);
            ConstEncrypt.decode(1774332082, -1671718298);
            ConstEncrypt.decode(926400601, -1028754802);
            ConstEncrypt.decode(32233468, -193829590);
            ConstEncrypt.decode(-1571824600, 1473670905);
            ConstEncrypt.decode(-1910253682, 2075813214);
            ConstEncrypt.decode(-2035540416, 1932897427);
            ConstEncrypt.decode(395681988, -502525418);
            ConstEncrypt.decode(834867693, -1000692960);
            ConstEncrypt.decode(42503833, -149865387);
            ConstEncrypt.decode(1058501688, -896612617);
            ConstEncrypt.decode(-421069689, 327110217);
            ConstEncrypt.decode(-1047755737, 873805550);
            ConstEncrypt.decode(1884148754, -2049677606);
            // A new ArrayList is created on each call. When the query yields no rows the result is
            // an empty list, not null.
            list = new ArrayList<>();
            // Steps until ji reports zero for the step result. Each pass maps the row the
            // statement is currently on.
            while (JniBridge.ji(statement.step() ? 1 : 0, -2032930311, 778354353, 1563360661) != 0) {
                // A new entity is created for each row, so list entries never share state.
                VideoHistoryDB db = new VideoHistoryDB();
                // Reset for each row. It becomes true only when the check on the stored value
                // below returns non-zero, so one row's flag cannot leak into the next.
                boolean finished = false;
                // Position 0 holds the key and position 1 the position value. Inserting a column
                // before them in the query would shift every read that follows.
                db.historyId = statement.getLong(0);
                db.setPosition((int) statement.getLong(1));
                // Positions 2 to 5 are literal: title, cover, url, source. Each is tested with
                // isNull through ji before getText.
                db.setTitle(JniBridge.ji(statement.isNull(2) ? 1 : 0, 778263323, 1616762016, -1146667674) != 0 ? null
                        : statement.getText(2));
                db.setCover(JniBridge.ji(statement.isNull(3) ? 1 : 0, -2034944422, 1028646710, 1315136433) != 0 ? null
                        : statement.getText(3));
                db.setUrl(JniBridge.ji(statement.isNull(4) ? 1 : 0, -1390896929, -1768034773, -836975575) != 0 ? null
                        : statement.getText(4));
                db.setSource(JniBridge.ji(statement.isNull(5) ? 1 : 0, -678453679, -505370272, -1007254036) != 0 ? null
                        : statement.getText(5));
                // From summary on, positions come from ConstEncrypt.decode. The isNull test and
                // the getText read use separate decode calls, and both must resolve to the same
                // position. If they did not, a NULL test on one column would guard a read of
                // another.
                db.setSummary(JniBridge.ji(statement.isNull(ConstEncrypt.decode(953509384, -850602797)) ? 1 : 0,
                        -1111055133, 131160475, 1334726565) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-572398395, 678975006)));
                db.setEpisode(JniBridge.ji(statement.isNull(ConstEncrypt.decode(216307940, -109237698)) ? 1 : 0,
                        1232579069, -1332128688, 209145712) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1890178739, -2060426135)));
                db.setSite(JniBridge.ji(statement.isNull(ConstEncrypt.decode(446327850, -284958977)) ? 1 : 0, -610497642,
                        13289750, 785379421) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-1081790907, 1243389072)));
                db.setQuality(JniBridge.ji(statement.isNull(ConstEncrypt.decode(4500824, -170057844)) ? 1 : 0,
                        2047300262, -1455385116, 652113311) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-209352758, 102511902)));
                db.setRemark(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-2115019729, 1953951480)) ? 1 : 0,
                        1121401100, -1911003013, 961995690) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1763897927, -1665449840)));
                // episodeIndex and episodeCount are narrowed to int; watchTime stays long. All
                // three are read without a NULL test.
                db.setEpisodeIndex((int) statement.getLong(ConstEncrypt.decode(672510518, -578027296)));
                db.setEpisodeCount((int) statement.getLong(ConstEncrypt.decode(11217157, -181232684)));
                db.setWatchTime(statement.getLong(ConstEncrypt.decode(311264245, -418107099)));
                // The stored number is narrowed to int and checked through ji; a non-zero result
                // sets the per-row flag to true.
                if (JniBridge.ji((int) statement.getLong(ConstEncrypt.decode(1102996787, -1272457248)), 144639594,
                        -994474974, 968831125) != 0) {
                    finished = true;
                }
                db.finished = finished;
                db.setImageUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(8609124, -182784074)) ? 1 : 0,
                        843111817, -891875858, 219046586) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1700827302, -1862720908)));
                db.setPlayUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-705172818, 544102499)) ? 1 : 0,
                        504565948, -1904144018, 1695265551) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1241838038, -1080212709)));
                // lastPlayedAt and duration are read as full longs at decoded positions.
                db.setLastPlayedAt(statement.getLong(ConstEncrypt.decode(1113867370, -1208093018)));
                db.setDuration(statement.getLong(ConstEncrypt.decode(-227068830, 133072557)));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-2057713146, 1891662024)) ? 1 : 0,
                        1128789352, -1469904193, 515722506) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(213017374, -114568752)));
                db.setNextUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-186918293, 21129378)) ? 1 : 0,
                        1096837212, 550384224, -1808275231) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-274937418, 436566911)));
                db.setThumbnail(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1524238034, -1354517478)) ? 1 : 0,
                        -1961342686, 1190804242, 947634413) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-344464948, 518935300)));
                // The entity is appended in the order rows come back from the statement. No
                // sorting or de-duplication happens here.
                list.add(db);
            }
        } finally {
            // The statement is closed even if a read throws partway through the loop; in that case
            // the partly built list is never returned.
            statement.close();
        }
        return list;
    }

    /**
     * Bridges the lambda in delete to the private deleteOne. It returns null in every case.
     */
    public static Object runDelete(VideoHistoryDaoImpl dao, VideoHistoryDB db, SQLiteConnection connection) {
        return dao.deleteOne(db, connection);
    }

    /**
     * Returns an immutable empty list, so this DAO declares no type converter classes that it
     * needs.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the delete adapter on the caller's connection. The row count that handle returns is not
     * passed on; this method returns null whatever the count is.
     */
    private Object deleteOne(VideoHistoryDB db, SQLiteConnection connection) {
        __deleteAdapterOfVideoHistoryDB.handle(connection, db);
        return null;
    }

    /**
     * Runs the update adapter in the same way. Whether zero or several rows matched, the result is
     * null.
     */
    private Object updateOne(VideoHistoryDB db, SQLiteConnection connection) {
        __updateAdapterOfVideoHistoryDB.handle(connection, db);
        return null;
    }

    /**
     * Inserts one entity only when the check returns 0. Otherwise exactly one handler runs and no
     * insert is attempted. The adapter's createQuery then runs a second check of its own.
     */
    private Object insertOne(VideoHistoryDB db, SQLiteConnection connection) {
        // Unlike the read checks, the non-zero branches here do not return early; control falls
        // through to the single return null at the end.
        int check = JniBridge.x1(-843981898);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    // Values other than 0 to 3, such as 9 or -2, go to DefaultStateHandler.
                    if (check != 3) {
                        DefaultStateHandler.handle();
                    } else {
                        StateThreeHandler.handle();
                    }
                } else {
                    StateTwoHandler.handle();
                }
            } else {
                StateOneHandler.handle();
            }
        } else {
            // Reached only for check value 0. The adapter prepares, binds and executes the insert
            // on this connection.
            __insertAdapterOfVideoHistoryDB.insert(connection, db);
        }
        // Returned on both paths, so runInsert and insert see the same result whether or not a row
        // was written.
        return null;
    }

    /**
     * Bridges the lambda in insert to the private insertOne and passes its null result through.
     */
    public static Object runInsert(VideoHistoryDaoImpl dao, VideoHistoryDB db, SQLiteConnection connection) {
        return dao.insertOne(db, connection);
    }

    /**
     * Passes through to queryFirst with no check of its own.
     */
    public static VideoHistoryDB runQueryLatest(SQLiteConnection connection) {
        return queryFirst(connection);
    }

    /**
     * Maps only the first row of its query into an entity, or returns null when there is none.
     * Columns are read by fixed position as in queryAll, and this path has no JniBridge check.
     */
    private static VideoHistoryDB queryFirst(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 40037, 22105, 12546, 63474, 48545, 3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169,
                19794, 39569, 55587, 3908, 46589, 32330, 12633, 53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188,
                57734, 9105, 25975, 43829, 63543, 14486, 28295, 38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613,
                24104, 1809, 49242, 33244, 606, 52657, 34920, 22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569,
                6314, 28364, 42631, 64991, 9070, 25017, 41848, 58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822,
                54034, 46136, 32744, 13854, 36664, 50336, 796, 17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973,
                29451, 12690, 62239, 44204, 22240, 7889, 59882, 44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864,
                14456, 31812, 45760, 54133, 4189, 22373, 36278, 63287, 14792, 35619, 19868, 731, 49392, 32974, 18109,
                16030, 34599, 18680, 7132, 54662, 37687, 12322, 32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192,
                25037, 44823, 58786, 56558, 26954, 10883, 64222, 46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028,
                52556, 1107, 16822, 34533, 53173, 1029, 31500, 51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885,
                10939, 55936, 42115, 27997, 10131, 57658, 43003, 28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406,
                21582, 40284, 51835, 2334, 30949, 17718, 3828, 49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621,
                40858, 20988, 28708, 45732, 64168, 10260, 26767, 40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938,
                22438, 60954, 46739, 28798, 12658, 53852, 40322, 23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756,
                3302, 18624, 47441, 63442, 19848, 37869, 53554, 4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048,
                58056, 41891, 25953, 12107, 58901, 57084, 5249, 44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472,
                33874, 901, 49769, 32885, 23742, 1386, 52863, 47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230,
                16127, 26834, 44085, 57982, 9012, 24963, 43007, 64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356,
                63268, 36366, 22274, 6438, 51997, 35519, 17279, 16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774,
                29615, 53715, 8186, 22148, 27773, 14500, 64077, 43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815,
                43527, 7539, 21666, 61217, 13856, 32658, 46081, 52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681,
                1083, 55954, 35349, 19437, 15850, 63432, 20758, 5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893,
                24945, 42824, 60867, 14856, 31059, 43118, 5283, 56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285,
                34169, 19989, 506, 32962, 49803, 2620, 23316, 39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766,
                10492, 59490, 48864, 26085, 8289, 57803, 41936, 28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904,
                29291, 48494, 63704, 2483, 18103, 40253, 50279, 328, 16913, 17151, 3076, 50984, 40680, 22360, 3530,
                62384, 45485, 29610, 54453, 40155, 22054, 28394, 42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146,
                48908, 62557, 54071, 37388, 20987, 3136, 46535, 32294, 2487, 53144, 34253, 16924, 443, 49406, 64563,
                1682, 20165, 39112, 56220, 5537, 29501, 45464, 61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025,
                57522, 42794, 23950, 10109, 59501, 47997, 31389, 12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305,
                34293, 50151, 111, 20176, 34439, 15606, 51253, 35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461,
                23011, 6793, 43618, 58542, 16138, 26118, 44961, 58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253,
                7950, 54439, 35591, 14992, 64505, 35907, 18252, 7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505,
                22497, 45538, 63338, 15809, 27178, 43680, 6397, 42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618,
                43071, 29987, 15921, 61934, 53337, 5035, 23157, 35659, 51318, 32731, 34261, 53140, 96, 16385, 33456,
                51858, 63711, 47293, 20327, 5490, 57343, 37189, 29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377,
                24863, 41555, 60741, 11216, 22816, 38582, 60720, 13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990,
                48447, 17338, 287, 49666, 33973, 19705, 1557, 48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683,
                46710, 61343, 9434, 40118, 8710, 57721, 41857, 25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227,
                3143, 21815, 40621, 51499, 2981, 17827, 49697, 359, 16594, 40281, 50844, 3870, 47185, 31525, 12920,
                54214, 37144, 22405, 11597, 63282, 47339, 26836, 10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013,
                39799, 55921, 5103, 28759, 48728, 63067, 52606, 38985, 22796, 3050, 50470, 31851, 482, 52809, 34496,
                23740, 2205, 51865, 64101, 13715, 20255, 37361, 57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138,
                58954, 44801, 25657, 15331, 60097, 43890, 23760, 5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949,
                19840, 34810, 388, 18260, 36010, 55825, 6804, 18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995,
                43443, 30820, 9392, 61115, 42827, 24642, 41863, 60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079,
                62192, 14857, 35694, 18555, 8151, 50626, 36659, 16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689,
                28917, 45453, 54134, 7601, 21546, 43379, 59013, 16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979,
                46595, 28091, 5183, 53699, 37621, 29557, 15453, 63293, 52737, 1991, 23981, 33693, 49734, 847, 33877,
                52450, 1775, 24190, 38095, 52698, 62357, 45532, 29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550,
                24959, 23640, 58675, 11992, 31043, 47249, 62743, 4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056,
                50581, 33728, 16802, 1948, 65096, 18156, 2115, 55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451,
                39022, 60281, 10820, 25328, 40993, 57737, 9777, 40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641,
                22060, 3234, 63497, 47408, 2953, 17863, 40720, 49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455,
                3959, 46738, 32736, 13743, 60166, 39490, 23321, 11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124,
                43889, 64526, 14304, 28253, 37008, 56495, 5390, 18975, 47577, 1115, 52660, 34328, 16764, 46, 52580,
                47669, 31237, 51338, 37968, 24112, 6116, 45553, 62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091,
                57446, 9077, 27360, 23405, 6485, 44885, 30333, 16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704,
                17840, 36826, 49576, 840, 17111, 33820, 63674, 13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486,
                43303, 26118, 7484, 58399, 41931, 25210, 9174, 60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625,
                54501, 7410, 22271, 36421, 51109, 15617, 33701, 16750, 847, 50244, 36671, 18138, 14583, 62693, 19799,
                4770, 53550, 37796, 13757, 32268, 43346, 59532, 9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439,
                56270, 38161, 12902, 61729, 45208, 20168, 5860, 57317, 34873, 19390, 524, 33652, 49225, 1825, 24173,
                34761, 51340, 14416, 31453, 52517, 4140, 20890, 38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175,
                28332, 9883, 64792, 43158, 27125, 23460, 38261, 11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020,
                1532, 32762, 16640, 4090, 50391, 40068, 19134, 2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573,
                47625, 64341, 11295, 26575, 40541, 57789, 11286, 25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195,
                31908, 2689, 51875, 39100, 18188, 3557, 51035, 49614, 969, 19718, 39521, 55567, 2102, 30590, 48769,
                63273, 20574, 37755, 56823, 60172, 43197, 32525, 9928, 61177, 41120, 24781, 8921, 58669}, 1152804958));
        // Declared without a value; the try block assigns it before any return can use it.
        VideoHistoryDB db;
        try {
            ConstEncrypt.decode(-1931783567, 2034426026);
            ConstEncrypt.decode(-1233163785, 1139202861);
            ConstEncrypt.decode(-1054255381, 884007998);
            ConstEncrypt.decode(57003712, -151225324);
            ConstEncrypt.decode(-1385243568, 1492610695);
            ConstEncrypt.decode(1286595938, -1187620940);
            ConstEncrypt.decode(-2086780764, 1980232309);
            ConstEncrypt.decode(-1548299125, 1445946971);
            ConstEncrypt.decode(384142121, -478397958);
            ConstEncrypt.decode(669061918, -763846196);
            ConstEncrypt.decode(1396915819, -1495626586);
            ConstEncrypt.decode(-257940418, 87660274);
            ConstEncrypt.decode(28700229, -198419318);
            ConstEncrypt.decode(-1126476904, 1229119830);
            ConstEncrypt.decode(2017714017, -1915064920);
            ConstEncrypt.decode(256345470, -86100042);
            // The single step's result goes through ji. db is then reset to null and stays null
            // unless a row is reported.
            int hasRow = JniBridge.ji(statement.step() ? 1 : 0, -656439586, -394545613, -985824720);
            db = null;
            if (hasRow != 0) {
                db = new VideoHistoryDB();
                // Reads positions 0 and 1 for the key and position. The query's leading columns
                // must stay in this order.
                db.historyId = statement.getLong(0);
                db.setPosition((int) statement.getLong(1));
                db.setTitle(JniBridge.ji(statement.isNull(2) ? 1 : 0, 1748371254, 2055999496, -417094173) != 0 ? null
                        : statement.getText(2));
                db.setCover(JniBridge.ji(statement.isNull(3) ? 1 : 0, -2019167004, -234196480, -2143931335) != 0 ? null
                        : statement.getText(3));
                db.setUrl(JniBridge.ji(statement.isNull(4) ? 1 : 0, 236283374, 738708567, -678749340) != 0 ? null
                        : statement.getText(4));
                db.setSource(JniBridge.ji(statement.isNull(5) ? 1 : 0, -1872335522, 1741127885, 37248846) != 0 ? null
                        : statement.getText(5));
                // From summary on, positions are decoded. The isNull and getText calls for a field
                // use different decode arguments that must give the same position.
                db.setSummary(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-2026678919, 1923803042)) ? 1 : 0,
                        -417214680, 20241241, 327984812) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-2102168048, 1999291595)));
                db.setEpisode(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1112763541, -1211441585)) ? 1 : 0,
                        2126536773, -1316854706, 987477718) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-2027217918, 1924312792)));
                db.setSite(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-653342177, 748124362)) ? 1 : 0,
                        -1845844019, 882409313, 1358654065) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-874182162, 1048361787)));
                db.setQuality(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1782410939, -1616585617)) ? 1 : 0,
                        -469618969, -92580164, -337589626) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-1177918774, 1280561182)));
                db.setRemark(JniBridge.ji(statement.isNull(ConstEncrypt.decode(415151281, -316209562)) ? 1 : 0,
                        223827253, -1301830697, 1252607039) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1171992900, -1337818221)));
                db.setEpisodeIndex((int) statement.getLong(ConstEncrypt.decode(-1064584240, 890374406)));
                db.setEpisodeCount((int) statement.getLong(ConstEncrypt.decode(333190431, -431642674)));
                db.setWatchTime(statement.getLong(ConstEncrypt.decode(1219784336, -1121067968)));
                // finished is true when ji returns non-zero for the narrowed stored number.
                db.finished = JniBridge.ji((int) statement.getLong(ConstEncrypt.decode(1076355314, -1245818335)),
                        -483242043, 93232631, 321216751) != 0;
                db.setImageUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1221325563, 1118683095)) ? 1 : 0,
                        847592607, 2117902767, -1189072915) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1525472140, -1351259810)));
                db.setPlayUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1264921043, -1090741474)) ? 1 : 0,
                        -1161705748, 1515114808, 353805577) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-1558837557, 1452258310)));
                db.setLastPlayedAt(statement.getLong(ConstEncrypt.decode(-1397664800, 1495851308)));
                db.setDuration(statement.getLong(ConstEncrypt.decode(1145526425, -1310791082)));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1646933181, 1749842317)) ? 1 : 0,
                        -2107941627, 992039568, 1289993544) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-274478300, 440039914)));
                db.setNextUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1587998791, -1421917554)) ? 1 : 0,
                        1454029740, -33916007, 1590260456) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(2094210779, -1991594990)));
                // The ternary is reversed here, with == 0 choosing getText, but the outcome
                // matches the other text fields.
                db.setThumbnail(JniBridge.ji(statement.isNull(ConstEncrypt.decode(156852360, -54472128)) ? 1 : 0,
                        80718367, -236637384, 11742202) == 0
                        ? statement.getText(ConstEncrypt.decode(-213318550, 114341538)) : null);
            }
        } finally {
            // The statement is closed on every path, including when no row matched.
            statement.close();
        }
        // Null here means no row; this helper has no check path that could also produce null.
        return db;
    }

    /**
     * Returns every row of its query as an entity, binding the search text at position 1 and the
     * limit at position 2. Column indexes are resolved by name before stepping.
     */
    public static List searchLimited(String query, int limit, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 39983, 22031, 12589, 63428, 48523, 3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212,
                19779, 39576, 55678, 3920, 46587, 32348, 12608, 53369, 38152, 23066, 10901, 59571, 48962, 26208, 12170,
                57795, 9173, 25970, 43820, 63536, 14483, 28303, 38593, 53470, 4140, 29641, 48598, 64301, 51709, 34568,
                24093, 1853, 49205, 33256, 627, 52728, 34905, 22897, 6061, 52693, 63481, 12726, 29250, 37432, 56528,
                6343, 28356, 42624, 64991, 9009}, 1152804958));
        List list;
        try {
            // A null from JniBridge.jo binds SQL NULL for the search text. Otherwise the query
            // argument itself is bound as text.
            if (JniBridge.jo(query, -192744340, -339587020, -354871675) == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, query);
            }
            // The int limit is widened to long and bound at position 2. Its value is passed as it
            // is, whether 0 or negative; this method does not check it.
            statement.bindLong(2, limit);
            // Name lookups happen once, before the loop, so every row reuses the same indexes. A
            // missing column throws before the list is created.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10098}, 1152804958));
            int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40474, 10111, 60498, 47954, 31274, 10778, 54448, 40026, 22086, 12559},
                    1152804958));
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40455, 10111, 60485}, 1152804958));
            int coverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10111, 60485, 47939, 31274, 10758, 54440, 40040, 22090},
                    1152804958));
            int urlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10098, 60485, 47956, 31264, 10779, 54458}, 1152804958));
            int sourceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10111, 60482, 47954, 31280, 10778, 54444}, 1152804958));
            int summaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10106, 60484, 47944, 31266, 10780, 54433}, 1152804958));
            int episodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10085, 60494, 47955, 31287, 10763, 54444}, 1152804958));
            int siteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10110, 60499, 47939, 31267}, 1152804958));
            int qualityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40452, 10082, 60484, 47966, 31281}, 1152804958));
            int remarkColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40448, 10099, 60480, 47946, 31275, 10781, 54436, 40039, 22090, 12569},
                    1152804958));
            int episodeIndexColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10105, 60500, 47956, 31270, 10765, 54432, 40043, 22091, 12558,
                    63470}, 1152804958));
            int episodeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40471, 10086, 60488, 47957, 31274, 10764, 54444, 40054}, 1152804958));
            int watchTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40465, 10084, 60484, 47943, 31281, 10765, 54429, 40044, 22082, 12558},
                    1152804958));
            int finishedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40475, 10085, 60542, 47943, 31285, 10753, 54422, 40054, 22080, 12574,
                    63460, 48551, 3069}, 1152804958));
            int imageUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47954, 31267, 10759, 54459, 40040}, 1152804958));
            int playUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40467, 10086, 60488, 47993, 31287, 10781, 54437, 40032, 22128, 12546,
                    63474}, 1152804958));
            int lastPlayedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40449, 10099, 60482, 47945, 31275, 10764, 54458}, 1152804958));
            int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40470, 10083, 60499, 47943, 31281, 10753, 54438, 40043}, 1152804958));
            int episodeTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12570,
                    63459, 48549, 3060, 18774, 39902, 50369, 3735, 18060, 49330, 1158, 19801}, 1152804958));
            int nextUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12554,
                    63459, 48544, 3057, 18768, 39925, 50388, 3753, 18074, 49342, 1167}, 1152804958));
            int thumbnailColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement,
                    StringEncrypt.decrypt(new int[]{40450, 10106, 60480, 47967, 31271, 10761, 54442, 40046, 22128, 12568,
                    63459, 48550, 3052, 18774, 39902, 50388, 3757, 18087, 49335, 1154, 19785, 39572, 55649}, 1152804958));
            // Created after all lookups succeed. No matching rows gives an empty list rather than
            // null.
            list = new ArrayList<>();
            // Keeps stepping while ji reports non-zero for the step result. The limit bound above
            // is the only cap applied in this method.
            while (JniBridge.ji(statement.step() ? 1 : 0, -2139322020, 484705011, 1761687922) != 0) {
                VideoHistoryDB db = new VideoHistoryDB();
                db.historyId = statement.getLong(idColumn);
                // The (int) narrowing keeps the low 32 bits of position, episodeIndex and
                // episodeCount.
                db.setPosition((int) statement.getLong(positionColumn));
                db.setTitle(JniBridge.ji(statement.isNull(titleColumn) ? 1 : 0, -1294785155, -1219644241, -267967729)
                        != 0 ? null : statement.getText(titleColumn));
                db.setCover(JniBridge.ji(statement.isNull(coverColumn) ? 1 : 0, -15767834, -1253259984, -1076227829)
                        != 0 ? null : statement.getText(coverColumn));
                db.setUrl(JniBridge.ji(statement.isNull(urlColumn) ? 1 : 0, 995201270, -1978759055, 1153870426)
                        != 0 ? null : statement.getText(urlColumn));
                db.setSource(JniBridge.ji(statement.isNull(sourceColumn) ? 1 : 0, -1272240958, -816575864, -1897489257)
                        != 0 ? null : statement.getText(sourceColumn));
                db.setSummary(JniBridge.ji(statement.isNull(summaryColumn) ? 1 : 0, -421904245, -80757830, -395556372)
                        != 0 ? null : statement.getText(summaryColumn));
                db.setEpisode(JniBridge.ji(statement.isNull(episodeColumn) ? 1 : 0, 1899802622, -1228496959, 845382370)
                        != 0 ? null : statement.getText(episodeColumn));
                db.setSite(JniBridge.ji(statement.isNull(siteColumn) ? 1 : 0, -1086003053, -263339731, -1164928157)
                        != 0 ? null : statement.getText(siteColumn));
                db.setQuality(JniBridge.ji(statement.isNull(qualityColumn) ? 1 : 0, 2096047385, 440276758, -1823964974)
                        != 0 ? null : statement.getText(qualityColumn));
                db.setRemark(JniBridge.ji(statement.isNull(remarkColumn) ? 1 : 0, -1938516242, 888913738, 1293327225)
                        != 0 ? null : statement.getText(remarkColumn));
                db.setEpisodeIndex((int) statement.getLong(episodeIndexColumn));
                db.setEpisodeCount((int) statement.getLong(episodeCountColumn));
                db.setWatchTime(statement.getLong(watchTimeColumn));
                // finished is derived from the narrowed stored number through ji; any non-zero
                // result means true.
                db.finished = JniBridge.ji((int) statement.getLong(finishedColumn), 986101354, 511496641, -786180746)
                        != 0;
                db.setImageUrl(JniBridge.ji(statement.isNull(imageUrlColumn) ? 1 : 0, -834286427, 1146895169, 2139112761)
                        != 0 ? null : statement.getText(imageUrlColumn));
                db.setPlayUrl(JniBridge.ji(statement.isNull(playUrlColumn) ? 1 : 0, 1192279477, 962592747, -1948847997)
                        != 0 ? null : statement.getText(playUrlColumn));
                db.setLastPlayedAt(statement.getLong(lastPlayedAtColumn));
                db.setDuration(statement.getLong(durationColumn));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(episodeTitleColumn) ? 1 : 0, -1826903710, -281384341,
                        -1984400940) != 0 ? null : statement.getText(episodeTitleColumn));
                db.setNextUrl(JniBridge.ji(statement.isNull(nextUrlColumn) ? 1 : 0, 938418210, 261455133, -840699934)
                        != 0 ? null : statement.getText(nextUrlColumn));
                db.setThumbnail(JniBridge.ji(statement.isNull(thumbnailColumn) ? 1 : 0, 1077271566, 1017679791,
                        -1996168836) != 0 ? null : statement.getText(thumbnailColumn));
                // Rows are appended in the order the statement returns them.
                list.add(db);
            }
        } finally {
            // The statement is closed even if mapping a row throws.
            statement.close();
        }
        return list;
    }

    /**
     * Reads every row of its query into a list using fixed column positions, like queryAll. It has
     * no JniBridge check, so it returns a list or throws, never null.
     */
    private static List queryAllOrdered(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238,
                10812, 54505, 40037, 22105, 12546, 63474, 48545, 3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169,
                19794, 39569, 55587, 3908, 46589, 32330, 12633, 53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188,
                57734, 9105, 25975, 43829, 63543, 14486, 28295, 38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613,
                24104, 1809, 49242, 33244, 606, 52657, 34920, 22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569,
                6314, 28364, 42631, 64991, 9070, 25017, 41848, 58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822,
                54034, 46136, 32744, 13854, 36664, 50336, 796, 17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973,
                29451, 12690, 62239, 44204, 22240, 7889, 59882, 44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864,
                14456, 31812, 45760, 54133, 4189, 22373, 36278, 63287, 14792, 35619, 19868, 731, 49392, 32974, 18109,
                16030, 34599, 18680, 7132, 54662, 37687, 12322, 32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192,
                25037, 44823, 58786, 56558, 26954, 10883, 64222, 46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028,
                52556, 1107, 16822, 34533, 53173, 1029, 31500, 51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885,
                10939, 55936, 42115, 27997, 10131, 57658, 43003, 28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406,
                21582, 40284, 51835, 2334, 30949, 17718, 3828, 49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621,
                40858, 20988, 28708, 45732, 64168, 10260, 26767, 40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938,
                22438, 60954, 46739, 28798, 12658, 53852, 40322, 23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756,
                3302, 18624, 47441, 63442, 19848, 37869, 53554, 4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048,
                58056, 41891, 25953, 12107, 58901, 57084, 5249, 44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472,
                33874, 901, 49769, 32885, 23742, 1386, 52863, 47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230,
                16127, 26834, 44085, 57982, 9012, 24963, 43007, 64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356,
                63268, 36366, 22274, 6438, 51997, 35519, 17279, 16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774,
                29615, 53715, 8186, 22148, 27773, 14500, 64077, 43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815,
                43527, 7539, 21666, 61217, 13856, 32658, 46081, 52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681,
                1083, 55954, 35349, 19437, 15850, 63432, 20758, 5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893,
                24945, 42824, 60867, 14856, 31059, 43118, 5283, 56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285,
                34169, 19989, 506, 32962, 49803, 2620, 23316, 39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766,
                10492, 59490, 48864, 26085, 8289, 57803, 41936, 28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904,
                29291, 48494, 63704, 2483, 18103, 40253, 50279, 328, 16913, 17151, 3076, 50984, 40680, 22360, 3530,
                62384, 45485, 29610, 54453, 40155, 22054, 28394, 42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146,
                48908, 62557, 54071, 37388, 20987, 3136, 46535, 32294, 2487, 53144, 34253, 16924, 443, 49406, 64563,
                1682, 20165, 39112, 56220, 5537, 29501, 45464, 61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025,
                57522, 42794, 23950, 10109, 59501, 47997, 31389, 12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305,
                34293, 50151, 111, 20176, 34439, 15606, 51253, 35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461,
                23011, 6793, 43618, 58542, 16138, 26118, 44961, 58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253,
                7950, 54439, 35591, 14992, 64505, 35907, 18252, 7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505,
                22497, 45538, 63338, 15809, 27178, 43680, 6397, 42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618,
                43071, 29987, 15921, 61934, 53337, 5035, 23157, 35659, 51318, 32731, 34261, 53140, 96, 16385, 33456,
                51858, 63711, 47293, 20327, 5490, 57343, 37189, 29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377,
                24863, 41555, 60741, 11216, 22816, 38582, 60720, 13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990,
                48447, 17338, 287, 49666, 33973, 19705, 1557, 48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683,
                46710, 61343, 9434, 40118, 8710, 57721, 41857, 25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227,
                3143, 21815, 40621, 51499, 2981, 17827, 49697, 359, 16594, 40281, 50844, 3870, 47185, 31525, 12920,
                54214, 37144, 22405, 11597, 63282, 47339, 26836, 10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013,
                39799, 55921, 5103, 28759, 48728, 63067, 52606, 38985, 22796, 3050, 50470, 31851, 482, 52809, 34496,
                23740, 2205, 51865, 64101, 13715, 20255, 37361, 57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138,
                58954, 44801, 25657, 15331, 60097, 43890, 23760, 5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949,
                19840, 34810, 388, 18260, 36010, 55825, 6804, 18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995,
                43443, 30820, 9392, 61115, 42827, 24642, 41863, 60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079,
                62192, 14857, 35694, 18555, 8151, 50626, 36659, 16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689,
                28917, 45453, 54134, 7601, 21546, 43379, 59013, 16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979,
                46595, 28091, 5183, 53699, 37621, 29557, 15453, 63293, 52737, 1991, 23981, 33693, 49734, 847, 33877,
                52450, 1775, 24190, 38095, 52698, 62357, 45532, 29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550,
                24959, 23640, 58675, 11992, 31043, 47249, 62743, 4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056,
                50581, 33728, 16802, 1948, 65096, 18156, 2115, 55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451,
                39022, 60281, 10820, 25328, 40993, 57737, 9777, 40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641,
                22060, 3234, 63497, 47408, 2953, 17863, 40720, 49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455,
                3959, 46738, 32736, 13743, 60166, 39490, 23321, 11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124,
                43889, 64526, 14304, 28253, 37008, 56495, 5390, 18975, 47577, 1115, 52660, 34328, 16764, 46, 52580,
                47669, 31237, 51338, 37968, 24112, 6116, 45553, 62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091,
                57446, 9077, 27360, 23405, 6485, 44885, 30333, 16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704,
                17840, 36826, 49576, 840, 17111, 33820, 63674, 13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486,
                43303, 26118, 7484, 58399, 41931, 25210, 9174, 60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625,
                54501, 7410, 22271, 36421, 51109, 15617, 33701, 16750, 847, 50244, 36671, 18138, 14583, 62693, 19799,
                4770, 53550, 37796, 13757, 32268, 43346, 59532, 9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439,
                56270, 38161, 12902, 61729, 45208, 20168, 5860, 57317, 34873, 19390, 524, 33652, 49225, 1825, 24173,
                34761, 51340, 14416, 31453, 52517, 4140, 20890, 38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175,
                28332, 9883, 64792, 43158, 27125, 23460, 38261, 11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020,
                1532, 32762, 16640, 4090, 50391, 40068, 19134, 2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573,
                47625, 64341, 11295, 26575, 40541, 57789, 11286, 25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195,
                31908, 2689, 51875, 39100, 18188, 3557, 51035, 49614, 969, 19718, 39521, 55567, 2102, 30590, 48769,
                63273, 20571, 37741, 56807}, 1152804958));
        List list;
        try {
            ConstEncrypt.decode(-622245471, 795933562);
            ConstEncrypt.decode(-66096664, 160875314);
            ConstEncrypt.decode(-153283356, 54830641);
            ConstEncrypt.decode(-666043590, 768952814);
            ConstEncrypt.decode(1612453475, -1786403660);
            ConstEncrypt.decode(1348790869, -1510123389);
            ConstEncrypt.decode(-988936744, 815249161);
            ConstEncrypt.decode(-1890460516, 2059955788);
            ConstEncrypt.decode(-1609617496, 1435934075);
            ConstEncrypt.decode(-403134144, 308353938);
            ConstEncrypt.decode(-994040377, 827954954);
            ConstEncrypt.decode(-1780803999, 1614980269);
            ConstEncrypt.decode(1051524955, -885699180);
            ConstEncrypt.decode(-284374714, 446004104);
            ConstEncrypt.decode(-1455014280, 1558154417);
            ConstEncrypt.decode(447301647, -282002745);
            // A new list per call. No rows gives an empty list.
            list = new ArrayList<>();
            // Each iteration maps the current row. The loop ends when ji returns zero for the step
            // result.
            while (JniBridge.ji(statement.step() ? 1 : 0, 1379781559, 2028629954, -548530520) != 0) {
                VideoHistoryDB db = new VideoHistoryDB();
                // The flag is reset for every row so that a true value does not carry over to
                // later rows.
                boolean finished = false;
                // Position 0 is the key and position 1 the position, matching queryAll's layout.
                db.historyId = statement.getLong(0);
                db.setPosition((int) statement.getLong(1));
                // The NULL test for the title is stored first and then used to choose between null
                // and getText.
                int titleIsNull = JniBridge.ji(statement.isNull(2) ? 1 : 0, 2031136710, -946175307, 1259577262);
                // Starts as null for each row and is replaced only when the thumbnail column's
                // NULL test, passed through ji, gives 0.
                String thumbnail = null;
                db.setTitle(titleIsNull != 0 ? null : statement.getText(2));
                db.setCover(JniBridge.ji(statement.isNull(3) ? 1 : 0, 641791852, -1537019162, 2008790871) != 0 ? null
                        : statement.getText(3));
                db.setUrl(JniBridge.ji(statement.isNull(4) ? 1 : 0, -1482343182, -795891752, -2102187529) != 0 ? null
                        : statement.getText(4));
                db.setSource(JniBridge.ji(statement.isNull(5) ? 1 : 0, -344032680, 419138333, 102515608) != 0 ? null
                        : statement.getText(5));
                // Decoded positions again. The isNull and getText calls for each field must
                // resolve to the same column.
                db.setSummary(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1963413725, -2137071098)) ? 1 : 0,
                        -109369944, 211211788, 7618937) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(633581533, -799400698)));
                db.setEpisode(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1327373311, 1165514459)) ? 1 : 0,
                        58777434, -132008251, 238607170) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-15287125, 177147505)));
                db.setSite(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1349067898, 1510959443)) ? 1 : 0,
                        -1538423112, -477873781, -1303376402) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(712048961, -538397804)));
                db.setQuality(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-577713778, 671710042)) ? 1 : 0,
                        -79796144, 348354719, 442802706) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-322598381, 425474247)));
                db.setRemark(JniBridge.ji(statement.isNull(ConstEncrypt.decode(889186463, -1050256824)) ? 1 : 0,
                        -989075068, 139174908, 953809061) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-1493264868, 1399268555)));
                db.setEpisodeIndex((int) statement.getLong(ConstEncrypt.decode(1841844524, -1739463686)));
                db.setEpisodeCount((int) statement.getLong(ConstEncrypt.decode(688351260, -593569075)));
                db.setWatchTime(statement.getLong(ConstEncrypt.decode(335842062, -509789730)));
                // The stored number is narrowed to int before ji sees it; for example, 4294967296
                // becomes 0. A non-zero ji result sets the flag.
                if (JniBridge.ji((int) statement.getLong(ConstEncrypt.decode(1024827831, -930344092)), -1487868703,
                        1014992615, 1857474779) != 0) {
                    finished = true;
                }
                db.finished = finished;
                db.setImageUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1001999431, 836698475)) ? 1 : 0,
                        82565297, 729414975, -636774573) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-1697217850, 1867460628)));
                db.setPlayUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-1055004449, 881089042)) ? 1 : 0,
                        -774603155, 1127303471, 1736213919) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(-415942144, 313297101)));
                db.setLastPlayedAt(statement.getLong(ConstEncrypt.decode(-1007744682, 913750938)));
                db.setDuration(statement.getLong(ConstEncrypt.decode(-1978308400, 2139937311)));
                db.setEpisodeTitle(JniBridge.ji(statement.isNull(ConstEncrypt.decode(1740597227, -1842948827)) ? 1 : 0,
                        -97043788, -1515436158, -1442656277) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(833338613, -1003352517)));
                db.setNextUrl(JniBridge.ji(statement.isNull(ConstEncrypt.decode(-2101690382, 1998785851)) ? 1 : 0,
                        -167619207, -230155523, -237765287) != 0 ? null
                        : statement.getText(ConstEncrypt.decode(1340887718, -1166679953)));
                // Reads the thumbnail text only when ji returns 0 for the NULL test. Otherwise the
                // local stays null and is stored as null.
                if (JniBridge.ji(statement.isNull(ConstEncrypt.decode(1259318443, -1097458077)) ? 1 : 0, 1834513518,
                        -1460646497, 808553260) == 0) {
                    thumbnail = statement.getText(ConstEncrypt.decode(-2056223094, 1894331458));
                }
                db.setThumbnail(thumbnail);
                // Each entity is added as soon as all its fields are set. Order follows the
                // statement's row order.
                list.add(db);
            }
        } finally {
            // Closing happens in finally, so an exception during any row still releases the
            // statement.
            statement.close();
        }
        return list;
    }

    /**
     * Removes the row whose historyId matches the entity. The flags false, true run the lambda on
     * a writable connection inside a transaction. The affected-row count is not reported back to
     * the caller.
     */
    @Override
    public void delete(VideoHistoryDB db) {
        DBUtil.performBlocking(__db, false, true, connection -> runDelete(this, db, connection));
    }

    /**
     * Returns the first row of queryFirst's statement or null. The flags true, false run it
     * read-only without a transaction.
     */
    @Override
    public VideoHistoryDB getLatest() {
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 40037, 22105, 12546, 63474, 48545,
                3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169, 19794, 39569, 55587, 3908, 46589, 32330, 12633,
                53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188, 57734, 9105, 25975, 43829, 63543, 14486, 28295,
                38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613, 24104, 1809, 49242, 33244, 606, 52657, 34920,
                22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569, 6314, 28364, 42631, 64991, 9070, 25017, 41848,
                58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822, 54034, 46136, 32744, 13854, 36664, 50336, 796,
                17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973, 29451, 12690, 62239, 44204, 22240, 7889, 59882,
                44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864, 14456, 31812, 45760, 54133, 4189, 22373, 36278,
                63287, 14792, 35619, 19868, 731, 49392, 32974, 18109, 16030, 34599, 18680, 7132, 54662, 37687, 12322,
                32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192, 25037, 44823, 58786, 56558, 26954, 10883, 64222,
                46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028, 52556, 1107, 16822, 34533, 53173, 1029, 31500,
                51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885, 10939, 55936, 42115, 27997, 10131, 57658, 43003,
                28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406, 21582, 40284, 51835, 2334, 30949, 17718, 3828,
                49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621, 40858, 20988, 28708, 45732, 64168, 10260, 26767,
                40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938, 22438, 60954, 46739, 28798, 12658, 53852, 40322,
                23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756, 3302, 18624, 47441, 63442, 19848, 37869, 53554,
                4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048, 58056, 41891, 25953, 12107, 58901, 57084, 5249,
                44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472, 33874, 901, 49769, 32885, 23742, 1386, 52863,
                47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230, 16127, 26834, 44085, 57982, 9012, 24963, 43007,
                64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356, 63268, 36366, 22274, 6438, 51997, 35519, 17279,
                16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774, 29615, 53715, 8186, 22148, 27773, 14500, 64077,
                43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815, 43527, 7539, 21666, 61217, 13856, 32658, 46081,
                52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681, 1083, 55954, 35349, 19437, 15850, 63432, 20758,
                5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893, 24945, 42824, 60867, 14856, 31059, 43118, 5283,
                56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285, 34169, 19989, 506, 32962, 49803, 2620, 23316,
                39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766, 10492, 59490, 48864, 26085, 8289, 57803, 41936,
                28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904, 29291, 48494, 63704, 2483, 18103, 40253, 50279,
                328, 16913, 17151, 3076, 50984, 40680, 22360, 3530, 62384, 45485, 29610, 54453, 40155, 22054, 28394,
                42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146, 48908, 62557, 54071, 37388, 20987, 3136, 46535,
                32294, 2487, 53144, 34253, 16924, 443, 49406, 64563, 1682, 20165, 39112, 56220, 5537, 29501, 45464,
                61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025, 57522, 42794, 23950, 10109, 59501, 47997, 31389,
                12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305, 34293, 50151, 111, 20176, 34439, 15606, 51253,
                35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461, 23011, 6793, 43618, 58542, 16138, 26118, 44961,
                58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253, 7950, 54439, 35591, 14992, 64505, 35907, 18252,
                7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505, 22497, 45538, 63338, 15809, 27178, 43680, 6397,
                42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618, 43071, 29987, 15921, 61934, 53337, 5035, 23157,
                35659, 51318, 32731, 34261, 53140, 96, 16385, 33456, 51858, 63711, 47293, 20327, 5490, 57343, 37189,
                29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377, 24863, 41555, 60741, 11216, 22816, 38582, 60720,
                13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990, 48447, 17338, 287, 49666, 33973, 19705, 1557,
                48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683, 46710, 61343, 9434, 40118, 8710, 57721, 41857,
                25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227, 3143, 21815, 40621, 51499, 2981, 17827, 49697,
                359, 16594, 40281, 50844, 3870, 47185, 31525, 12920, 54214, 37144, 22405, 11597, 63282, 47339, 26836,
                10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013, 39799, 55921, 5103, 28759, 48728, 63067, 52606,
                38985, 22796, 3050, 50470, 31851, 482, 52809, 34496, 23740, 2205, 51865, 64101, 13715, 20255, 37361,
                57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138, 58954, 44801, 25657, 15331, 60097, 43890, 23760,
                5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949, 19840, 34810, 388, 18260, 36010, 55825, 6804,
                18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995, 43443, 30820, 9392, 61115, 42827, 24642, 41863,
                60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079, 62192, 14857, 35694, 18555, 8151, 50626, 36659,
                16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689, 28917, 45453, 54134, 7601, 21546, 43379, 59013,
                16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979, 46595, 28091, 5183, 53699, 37621, 29557, 15453,
                63293, 52737, 1991, 23981, 33693, 49734, 847, 33877, 52450, 1775, 24190, 38095, 52698, 62357, 45532,
                29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550, 24959, 23640, 58675, 11992, 31043, 47249, 62743,
                4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056, 50581, 33728, 16802, 1948, 65096, 18156, 2115,
                55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451, 39022, 60281, 10820, 25328, 40993, 57737, 9777,
                40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641, 22060, 3234, 63497, 47408, 2953, 17863, 40720,
                49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455, 3959, 46738, 32736, 13743, 60166, 39490, 23321,
                11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124, 43889, 64526, 14304, 28253, 37008, 56495, 5390,
                18975, 47577, 1115, 52660, 34328, 16764, 46, 52580, 47669, 31237, 51338, 37968, 24112, 6116, 45553,
                62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091, 57446, 9077, 27360, 23405, 6485, 44885, 30333,
                16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704, 17840, 36826, 49576, 840, 17111, 33820, 63674,
                13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486, 43303, 26118, 7484, 58399, 41931, 25210, 9174,
                60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625, 54501, 7410, 22271, 36421, 51109, 15617, 33701,
                16750, 847, 50244, 36671, 18138, 14583, 62693, 19799, 4770, 53550, 37796, 13757, 32268, 43346, 59532,
                9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439, 56270, 38161, 12902, 61729, 45208, 20168, 5860,
                57317, 34873, 19390, 524, 33652, 49225, 1825, 24173, 34761, 51340, 14416, 31453, 52517, 4140, 20890,
                38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175, 28332, 9883, 64792, 43158, 27125, 23460, 38261,
                11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020, 1532, 32762, 16640, 4090, 50391, 40068, 19134,
                2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573, 47625, 64341, 11295, 26575, 40541, 57789, 11286,
                25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195, 31908, 2689, 51875, 39100, 18188, 3557, 51035,
                49614, 969, 19718, 39521, 55567, 2102, 30590, 48769, 63273, 20574, 37755, 56823, 60172, 43197, 32525,
                9928, 61177, 41120, 24781, 8921, 58669}, 1152804958);
        // The lambda's return value becomes this method's result, so a null from queryFirst
        // reaches the caller unchanged.
        return DBUtil.performBlocking(__db, true, false, connection -> runQueryLatest(connection));
    }

    /**
     * Returns null either when the check here fails or when no row has the key. When this check
     * passes, queryById still runs its own check inside the connection callback.
     */
    @Override
    public VideoHistoryDB getById(int historyId) {
        // x2 with a different argument from queryById's check. Any non-zero result runs a handler
        // and returns before the database is touched.
        int check = JniBridge.x2(-2125424786);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultStateHandler.handle();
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
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 39983, 22031, 12589, 63428, 48523,
                3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212, 19779, 39576, 55678, 3920, 46587, 32348, 12608,
                53369, 38152, 23066, 10901, 59571, 48962, 26208, 12180, 57795, 9154, 25955, 43820, 63532, 14475, 28349,
                38605, 53402, 4145, 29652, 48585, 64306, 51614, 34571, 24088, 1852, 49213, 33256, 534, 52713},
                1152804958);
        // The int key is captured by the lambda and passed to queryById on a read-only connection.
        return DBUtil.performBlocking(__db, true, false,
                connection -> queryById(historyId, connection));
    }

    /**
     * Runs runInsert inside a write transaction. Whether insertOne's check lets the insert happen
     * is not visible to the caller, because both outcomes return normally.
     */
    @Override
    public void insert(VideoHistoryDB db) {
        DBUtil.performBlocking(__db, false, true, connection -> runInsert(this, db, connection));
    }

    /**
     * Loads the first row matching the title, or null. This path has no JniBridge check before
     * performBlocking.
     */
    @Override
    public VideoHistoryDB getByTitle(String title) {
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 39983, 22031, 12589, 63428, 48523,
                3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212, 19779, 39576, 55678, 3920, 46587, 32348, 12608,
                53369, 38152, 23066, 10901, 59571, 48962, 26208, 12170, 57795, 9173, 25970, 43820, 63536, 14483, 28303,
                38593, 53470, 4140, 29641, 48598, 64301, 51709, 34568, 24093, 1853, 49205, 33256, 627, 52728, 34905,
                22897, 6061, 52693, 63481, 12726, 29250, 37432, 56528, 6343, 28356, 42624, 64991, 9023}, 1152804958);
        // The title is captured by the lambda. A null title takes the bindNull branch in
        // queryByTitle only if JniBridge.jo returns null for it.
        return DBUtil.performBlocking(__db, true, false,
                connection -> queryByTitle(title, connection));
    }

    /**
     * May return null as well as a list, because queryAll returns null when its check fails. The
     * raw List from runQueryAll is returned as List<VideoHistoryDB> through an unchecked
     * conversion.
     */
    @Override
    public List<VideoHistoryDB> getAll() {
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 40037, 22105, 12546, 63474, 48545,
                3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169, 19794, 39569, 55587, 3908, 46589, 32330, 12633,
                53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188, 57734, 9105, 25975, 43829, 63543, 14486, 28295,
                38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613, 24104, 1809, 49242, 33244, 606, 52657, 34920,
                22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569, 6314, 28364, 42631, 64991, 9070, 25017, 41848,
                58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822, 54034, 46136, 32744, 13854, 36664, 50336, 796,
                17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973, 29451, 12690, 62239, 44204, 22240, 7889, 59882,
                44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864, 14456, 31812, 45760, 54133, 4189, 22373, 36278,
                63287, 14792, 35619, 19868, 731, 49392, 32974, 18109, 16030, 34599, 18680, 7132, 54662, 37687, 12322,
                32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192, 25037, 44823, 58786, 56558, 26954, 10883, 64222,
                46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028, 52556, 1107, 16822, 34533, 53173, 1029, 31500,
                51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885, 10939, 55936, 42115, 27997, 10131, 57658, 43003,
                28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406, 21582, 40284, 51835, 2334, 30949, 17718, 3828,
                49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621, 40858, 20988, 28708, 45732, 64168, 10260, 26767,
                40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938, 22438, 60954, 46739, 28798, 12658, 53852, 40322,
                23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756, 3302, 18624, 47441, 63442, 19848, 37869, 53554,
                4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048, 58056, 41891, 25953, 12107, 58901, 57084, 5249,
                44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472, 33874, 901, 49769, 32885, 23742, 1386, 52863,
                47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230, 16127, 26834, 44085, 57982, 9012, 24963, 43007,
                64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356, 63268, 36366, 22274, 6438, 51997, 35519, 17279,
                16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774, 29615, 53715, 8186, 22148, 27773, 14500, 64077,
                43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815, 43527, 7539, 21666, 61217, 13856, 32658, 46081,
                52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681, 1083, 55954, 35349, 19437, 15850, 63432, 20758,
                5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893, 24945, 42824, 60867, 14856, 31059, 43118, 5283,
                56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285, 34169, 19989, 506, 32962, 49803, 2620, 23316,
                39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766, 10492, 59490, 48864, 26085, 8289, 57803, 41936,
                28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904, 29291, 48494, 63704, 2483, 18103, 40253, 50279,
                328, 16913, 17151, 3076, 50984, 40680, 22360, 3530, 62384, 45485, 29610, 54453, 40155, 22054, 28394,
                42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146, 48908, 62557, 54071, 37388, 20987, 3136, 46535,
                32294, 2487, 53144, 34253, 16924, 443, 49406, 64563, 1682, 20165, 39112, 56220, 5537, 29501, 45464,
                61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025, 57522, 42794, 23950, 10109, 59501, 47997, 31389,
                12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305, 34293, 50151, 111, 20176, 34439, 15606, 51253,
                35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461, 23011, 6793, 43618, 58542, 16138, 26118, 44961,
                58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253, 7950, 54439, 35591, 14992, 64505, 35907, 18252,
                7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505, 22497, 45538, 63338, 15809, 27178, 43680, 6397,
                42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618, 43071, 29987, 15921, 61934, 53337, 5035, 23157,
                35659, 51318, 32731, 34261, 53140, 96, 16385, 33456, 51858, 63711, 47293, 20327, 5490, 57343, 37189,
                29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377, 24863, 41555, 60741, 11216, 22816, 38582, 60720,
                13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990, 48447, 17338, 287, 49666, 33973, 19705, 1557,
                48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683, 46710, 61343, 9434, 40118, 8710, 57721, 41857,
                25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227, 3143, 21815, 40621, 51499, 2981, 17827, 49697,
                359, 16594, 40281, 50844, 3870, 47185, 31525, 12920, 54214, 37144, 22405, 11597, 63282, 47339, 26836,
                10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013, 39799, 55921, 5103, 28759, 48728, 63067, 52606,
                38985, 22796, 3050, 50470, 31851, 482, 52809, 34496, 23740, 2205, 51865, 64101, 13715, 20255, 37361,
                57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138, 58954, 44801, 25657, 15331, 60097, 43890, 23760,
                5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949, 19840, 34810, 388, 18260, 36010, 55825, 6804,
                18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995, 43443, 30820, 9392, 61115, 42827, 24642, 41863,
                60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079, 62192, 14857, 35694, 18555, 8151, 50626, 36659,
                16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689, 28917, 45453, 54134, 7601, 21546, 43379, 59013,
                16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979, 46595, 28091, 5183, 53699, 37621, 29557, 15453,
                63293, 52737, 1991, 23981, 33693, 49734, 847, 33877, 52450, 1775, 24190, 38095, 52698, 62357, 45532,
                29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550, 24959, 23640, 58675, 11992, 31043, 47249, 62743,
                4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056, 50581, 33728, 16802, 1948, 65096, 18156, 2115,
                55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451, 39022, 60281, 10820, 25328, 40993, 57737, 9777,
                40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641, 22060, 3234, 63497, 47408, 2953, 17863, 40720,
                49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455, 3959, 46738, 32736, 13743, 60166, 39490, 23321,
                11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124, 43889, 64526, 14304, 28253, 37008, 56495, 5390,
                18975, 47577, 1115, 52660, 34328, 16764, 46, 52580, 47669, 31237, 51338, 37968, 24112, 6116, 45553,
                62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091, 57446, 9077, 27360, 23405, 6485, 44885, 30333,
                16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704, 17840, 36826, 49576, 840, 17111, 33820, 63674,
                13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486, 43303, 26118, 7484, 58399, 41931, 25210, 9174,
                60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625, 54501, 7410, 22271, 36421, 51109, 15617, 33701,
                16750, 847, 50244, 36671, 18138, 14583, 62693, 19799, 4770, 53550, 37796, 13757, 32268, 43346, 59532,
                9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439, 56270, 38161, 12902, 61729, 45208, 20168, 5860,
                57317, 34873, 19390, 524, 33652, 49225, 1825, 24173, 34761, 51340, 14416, 31453, 52517, 4140, 20890,
                38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175, 28332, 9883, 64792, 43158, 27125, 23460, 38261,
                11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020, 1532, 32762, 16640, 4090, 50391, 40068, 19134,
                2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573, 47625, 64341, 11295, 26575, 40541, 57789, 11286,
                25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195, 31908, 2689, 51875, 39100, 18188, 3557, 51035,
                49614, 969, 19718, 39521, 55567, 2102, 30590, 48769, 63273, 20574, 37755, 56823, 60172}, 1152804958);
        // Read-only, outside a transaction. The lambda's list, or null, is passed straight back.
        return DBUtil.performBlocking(__db, true, false, connection -> runQueryAll(connection));
    }

    /**
     * Returns null when this method's check fails, and otherwise a list, which is empty when
     * nothing matches. Callers must handle both null and an empty list.
     */
    @Override
    public List<VideoHistoryDB> searchHistoryLimit(String query, int limit) {
        // A non-zero x2 result runs one of the four handlers and returns null without any query.
        int check = JniBridge.x2(981724962);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultStateHandler.handle();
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
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 39983, 22031, 12589, 63428, 48523,
                3029, 18719, 39900, 50385, 3756, 18077, 49332, 1212, 19779, 39576, 55678, 3920, 46587, 32348, 12608,
                53369, 38152, 23066, 10901, 59571, 48962, 26208, 12170, 57795, 9173, 25970, 43820, 63536, 14483, 28303,
                38593, 53470, 4140, 29641, 48598, 64301, 51709, 34568, 24093, 1853, 49205, 33256, 627, 52728, 34905,
                22897, 6061, 52693, 63481, 12726, 29250, 37432, 56528, 6343, 28356, 42624, 64991, 9009}, 1152804958);
        // query and limit are captured and passed unchanged to searchLimited on a read-only
        // connection.
        return DBUtil.performBlocking(__db, true, false, connection -> searchLimited(query, limit, connection));
    }

    /**
     * Returns every row of queryAllOrdered's statement. No check runs on this path, so the result
     * is a list, possibly empty, unless an exception is thrown.
     */
    @Override
    public List<VideoHistoryDB> getRecent() {
        StringEncrypt.decrypt(new int[]{40481, 10067, 60525, 47971, 31238, 10812, 54505, 40037, 22105, 12546, 63474, 48545,
                3063, 18784, 39874, 50385, 3771, 18060, 49332, 1169, 19794, 39569, 55587, 3908, 46589, 32330, 12633,
                53369, 38174, 23041, 10992, 59521, 49006, 26148, 12188, 57734, 9105, 25975, 43829, 63543, 14486, 28295,
                38603, 53409, 4217, 29568, 48538, 64377, 51665, 34613, 24104, 1809, 49242, 33244, 606, 52657, 34920,
                22860, 6028, 52710, 63442, 12720, 29195, 37392, 56569, 6314, 28364, 42631, 64991, 9070, 25017, 41848,
                58804, 44077, 26887, 15899, 62709, 44228, 21365, 4822, 54034, 46136, 32744, 13854, 36664, 50336, 796,
                17003, 33513, 64749, 17661, 36420, 55722, 8016, 21973, 29451, 12690, 62239, 44204, 22240, 7889, 59882,
                44034, 26051, 8813, 57679, 41069, 7544, 42503, 59864, 14456, 31812, 45760, 54133, 4189, 22373, 36278,
                63287, 14792, 35619, 19868, 731, 49392, 32974, 18109, 16030, 34599, 18680, 7132, 54662, 37687, 12322,
                32619, 46812, 61257, 6236, 22837, 43565, 58683, 8192, 25037, 44823, 58786, 56558, 26954, 10883, 64222,
                46253, 28863, 4529, 56883, 38175, 19410, 14759, 64028, 52556, 1107, 16822, 34533, 53173, 1029, 31500,
                51776, 2835, 24056, 38705, 52752, 63454, 48202, 29885, 10939, 55936, 42115, 27997, 10131, 57658, 43003,
                28123, 23309, 39523, 11081, 29715, 48813, 63117, 4406, 21582, 40284, 51835, 2334, 30949, 17718, 3828,
                49459, 32951, 17537, 2719, 64355, 47349, 4005, 54621, 40858, 20988, 28708, 45732, 64168, 10260, 26767,
                40930, 59007, 12093, 24703, 41937, 57859, 11229, 38938, 22438, 60954, 46739, 28798, 12658, 53852, 40322,
                23428, 2373, 51191, 48585, 1260, 16635, 33437, 49756, 3302, 18624, 47441, 63442, 19848, 37869, 53554,
                4853, 46349, 31900, 14598, 61036, 42849, 23640, 9048, 58056, 41891, 25953, 12107, 58901, 57084, 5249,
                44259, 62034, 12954, 29659, 38315, 57298, 2469, 20472, 33874, 901, 49769, 32885, 23742, 1386, 52863,
                47482, 31793, 13785, 37823, 20882, 4172, 44348, 63230, 16127, 26834, 44085, 57982, 9012, 24963, 43007,
                64973, 10133, 26976, 22709, 6806, 53857, 28887, 12356, 63268, 36366, 22274, 6438, 51997, 35519, 17279,
                16462, 32899, 50907, 7892, 18562, 35109, 64258, 13774, 29615, 53715, 8186, 22148, 27773, 14500, 64077,
                43703, 25893, 8208, 57602, 45025, 25972, 15402, 59815, 43527, 7539, 21666, 61217, 13856, 32658, 46081,
                52064, 6648, 23484, 36341, 51026, 16002, 34387, 19681, 1083, 55954, 35349, 19437, 15850, 63432, 20758,
                5952, 56559, 60162, 10786, 31069, 42027, 60696, 9893, 24945, 42824, 60867, 14856, 31059, 43118, 5283,
                56881, 38595, 12318, 62610, 48600, 19438, 2522, 57285, 34169, 19989, 506, 32962, 49803, 2620, 23316,
                39022, 53195, 13911, 32588, 45100, 4956, 21103, 39766, 10492, 59490, 48864, 26085, 8289, 57803, 41936,
                28078, 11139, 63750, 46972, 28173, 21717, 37053, 53904, 29291, 48494, 63704, 2483, 18103, 40253, 50279,
                328, 16913, 17151, 3076, 50984, 40680, 22360, 3530, 62384, 45485, 29610, 54453, 40155, 22054, 28394,
                42190, 64767, 8964, 25190, 41773, 58851, 12167, 26146, 48908, 62557, 54071, 37388, 20987, 3136, 46535,
                32294, 2487, 53144, 34253, 16924, 443, 49406, 64563, 1682, 20165, 39112, 56220, 5537, 29501, 45464,
                61691, 11606, 38448, 55652, 59613, 43863, 25296, 9025, 57522, 42794, 23950, 10109, 59501, 47997, 31389,
                12931, 36949, 53412, 5865, 19811, 63386, 14753, 19305, 34293, 50151, 111, 20176, 34439, 15606, 51253,
                35255, 23094, 5522, 53266, 45408, 32359, 13598, 60461, 23011, 6793, 43618, 58542, 16138, 26118, 44961,
                58869, 6985, 27074, 43721, 64649, 13505, 28343, 22253, 7950, 54439, 35591, 14992, 64505, 35907, 18252,
                7740, 50950, 36057, 17590, 31436, 35181, 54277, 7505, 22497, 45538, 63338, 15809, 27178, 43680, 6397,
                42177, 28305, 9832, 57795, 41899, 28006, 7132, 55618, 43071, 29987, 15921, 61934, 53337, 5035, 23157,
                35659, 51318, 32731, 34261, 53140, 96, 16385, 33456, 51858, 63711, 47293, 20327, 5490, 57343, 37189,
                29612, 12839, 64277, 43084, 26358, 56838, 58665, 8377, 24863, 41555, 60741, 11216, 22816, 38582, 60720,
                13411, 28886, 45737, 4851, 56347, 38870, 18769, 1990, 48447, 17338, 287, 49666, 33973, 19705, 1557,
                48654, 63429, 3132, 21317, 37299, 54072, 13378, 32683, 46710, 61343, 9434, 40118, 8710, 57721, 41857,
                25878, 12214, 55565, 40858, 21746, 13024, 62125, 45227, 3143, 21815, 40621, 51499, 2981, 17827, 49697,
                359, 16594, 40281, 50844, 3870, 47185, 31525, 12920, 54214, 37144, 22405, 11597, 63282, 47339, 26836,
                10956, 57988, 8269, 24613, 42811, 64975, 10114, 27013, 39799, 55921, 5103, 28759, 48728, 63067, 52606,
                38985, 22796, 3050, 50470, 31851, 482, 52809, 34496, 23740, 2205, 51865, 64101, 13715, 20255, 37361,
                57325, 5629, 27742, 47444, 64026, 11447, 25727, 57138, 58954, 44801, 25657, 15331, 60097, 43890, 23760,
                5936, 61080, 46751, 31994, 13642, 35496, 55797, 6949, 19840, 34810, 388, 18260, 36010, 55825, 6804,
                18475, 29766, 15672, 63077, 37340, 20515, 7659, 59995, 43443, 30820, 9392, 61115, 42827, 24642, 41863,
                60812, 15191, 31118, 44992, 54832, 7858, 20612, 45079, 62192, 14857, 35694, 18555, 8151, 50626, 36659,
                16525, 49971, 33438, 19202, 6208, 55658, 36393, 13689, 28917, 45453, 54134, 7601, 21546, 43379, 59013,
                16012, 25675, 41171, 57903, 41870, 28124, 10152, 63979, 46595, 28091, 5183, 53699, 37621, 29557, 15453,
                63293, 52737, 1991, 23981, 33693, 49734, 847, 33877, 52450, 1775, 24190, 38095, 52698, 62357, 45532,
                29611, 5510, 57209, 38564, 26857, 9342, 58052, 41550, 24959, 23640, 58675, 11992, 31043, 47249, 62743,
                4625, 20860, 37082, 52435, 14046, 32570, 18628, 3056, 50581, 33728, 16802, 1948, 65096, 18156, 2115,
                55497, 39736, 21033, 29501, 45468, 63267, 11882, 22451, 39022, 60281, 10820, 25328, 40993, 57737, 9777,
                40443, 10182, 59809, 48119, 30044, 11304, 53349, 40641, 22060, 3234, 63497, 47408, 2953, 17863, 40720,
                49496, 3797, 17753, 48212, 2731, 18990, 39698, 54455, 3959, 46738, 32736, 13743, 60166, 39490, 23321,
                11359, 58527, 48710, 26251, 12268, 58839, 56231, 27124, 43889, 64526, 14304, 28253, 37008, 56495, 5390,
                18975, 47577, 1115, 52660, 34328, 16764, 46, 52580, 47669, 31237, 51338, 37968, 24112, 6116, 45553,
                62390, 15763, 27503, 43304, 55348, 9909, 28288, 41091, 57446, 9077, 27360, 23405, 6485, 44885, 30333,
                16188, 61466, 37673, 21030, 5473, 51447, 35157, 32704, 17840, 36826, 49576, 840, 17111, 33820, 63674,
                13978, 36584, 54635, 4185, 20756, 29598, 15676, 62486, 43303, 26118, 7484, 58399, 41931, 25210, 9174,
                60490, 42928, 6551, 22504, 60517, 13219, 29408, 45625, 54501, 7410, 22271, 36421, 51109, 15617, 33701,
                16750, 847, 50244, 36671, 18138, 14583, 62693, 19799, 4770, 53550, 37796, 13757, 32268, 43346, 59532,
                9446, 25175, 41710, 57543, 16232, 26016, 44956, 6439, 56270, 38161, 12902, 61729, 45208, 20168, 5860,
                57317, 34873, 19390, 524, 33652, 49225, 1825, 24173, 34761, 51340, 14416, 31453, 52517, 4140, 20890,
                38869, 11530, 63460, 47475, 27490, 10967, 56511, 41175, 28332, 9883, 64792, 43158, 27125, 23460, 38261,
                11296, 28938, 48888, 63155, 3164, 23351, 39437, 52020, 1532, 32762, 16640, 4090, 50391, 40068, 19134,
                2703, 64666, 46208, 3983, 54849, 40807, 21982, 27573, 47625, 64341, 11295, 26575, 40541, 57789, 11286,
                25883, 47713, 59894, 11142, 40246, 22059, 61918, 45195, 31908, 2689, 51875, 39100, 18188, 3557, 51035,
                49614, 969, 19718, 39521, 55567, 2102, 30590, 48769, 63273, 20571, 37741, 56807}, 1152804958);
        // The raw List from runQueryRecent is returned through an unchecked conversion to
        // List<VideoHistoryDB>.
        return DBUtil.performBlocking(__db, true, false, connection -> runQueryRecent(connection));
    }

    /**
     * Runs clearAllRows inside a write transaction. If that helper's check fails, no statement
     * runs, and the method still returns normally.
     */
    @Override
    public void clearAll() {
        StringEncrypt.decrypt(new int[]{40502, 10067, 60525, 47971, 31249, 10797, 54505, 40003, 22141, 12580, 63451, 48612,
                3054, 18774, 39886, 50397, 3751, 18087, 49331, 1162, 19800, 39557, 55650, 3926, 46573}, 1152804958);
        // The flags false, true request a writable connection and a transaction. The null result
        // from clearAllRows is discarded.
        DBUtil.performBlocking(__db, false, true, connection -> clearAllRows(connection));
    }

    /**
     * Rewrites the row keyed by the entity's historyId with all its current field values, inside a
     * write transaction.
     */
    @Override
    public void update(VideoHistoryDB db) {
        // runUpdate always returns null, so callers cannot tell from this call whether any row
        // matched the key.
        DBUtil.performBlocking(__db, false, true, connection -> runUpdate(this, db, connection));
    }
}
