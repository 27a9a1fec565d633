/*
 * Implements the Room database class for two tables. It supplies the open delegate that creates,
 * drops and validates them, an invalidation tracker and a clear routine over the same two table
 * names, converter and migration lists, and lazily built DAO singletons. Room calls
 * createOpenDelegate and createInvalidationTracker while building the database. The delegate's
 * onValidateSchema then compares the live tables with the expected ones, and onOpen links the
 * tracker to each connection. Several entry points first consult a JniBridge call and, on any
 * result other than 0, call one of four qx handlers; where a value is expected they return null.
 * Every SQL statement, table name and column name is produced at runtime by StringEncrypt.decrypt,
 * and the DAO fields are shared across threads through volatile reads and a lock on this.
 */
package com.video.db;

import android.VideoCollectionDao;
import android.VideoHistoryDao;
import android.VideoHistoryDaoImpl;
import android.aj8;
import android.bj8;
import android.VideoCollectionDaoImpl;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds one lazily created DAO per DAO interface. Every other member either returns fixed metadata
 * to Room or belongs to the open delegate built in createOpenDelegate.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a VideoCollectionDaoImpl written inside the lock in collectionDao is seen fully built by threads that
  // read the field without taking the lock.
  private volatile VideoCollectionDao mediaDao;

  // Follows the same publication rule as mediaDao: it is written once under the lock in historyDao
  // and read without the lock on the fast path.
  private volatile VideoHistoryDao historyDao;

  // Builds the delegate Room uses to create, check and open the database file; a new anonymous
  // delegate is made on each call.
  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // The constructor arguments are the schema version, decoded by ConstEncrypt, and the identity
    // hash and legacy identity hash that Room stores in the file and compares on open to tell
    // whether the file matches this schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(ConstEncrypt.decode(-1028670044, 926289790), StringEncrypt.decrypt(new int[]{42064, 7523, 54868, 33031, 16482, 4175, 61117, 42614, 27731, 2843, 52705, 34789, 12728, 29516, 41431, 65221, 13546, 31884, 64173, 16066, 30559, 41100, 58232, 13652, 36837, 17417, 2885, 59940, 44844, 24612, 4260, 53907}, 1344733476), StringEncrypt.decrypt(new int[]{41985, 7523, 54876, 33109, 16436, 4173, 61166, 42611, 27656, 2894, 52657, 34787, 12735, 29471, 41357, 65182, 13492, 31961, 64175, 16020, 30555, 41175, 58152, 13648, 36839, 17417, 2892, 60030, 44922, 24611, 4337, 53953}, 1344733476)) {
      // Room calls this when the schema must be built from nothing. The statements below run in
      // order on the one connection, and an exception from any of them leaves the later ones
      // unrun.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // Any non-zero native state aborts through the matching handler.
        switch (JniBridge.x1(-1832547110)) {
          case 0:
            break;
          // Each handler case returns right after its qx call, so no SQL below runs and this
          // method makes no change to the connection itself.
          case 1:
            bj8.qx();
            return;
          case 2:
            zq7.qx();
            return;
          case 3:
            aj8.qx();
            return;
          // The default case takes every value other than 0 through 3, negatives included, and
          // routes it to yq7.qx.
          default:
            yq7.qx();
            return;
        }
        // The statements here must produce exactly the columns, declared types, not-null flags and
        // primary keys that onValidateSchema builds, because that method reads the live tables
        // back and fails on any difference.
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3702, 46851, 31779, 11040, 59990, 47722, 17582, 3094, 50729, 41326, 26525, 11718, 39935, 55601, 2987, 21727, 40641, 55024, 20680, 38020, 56617, 2798, 18691, 40752, 9607, 60986, 41310, 16510, 1390, 51836, 47859, 30915, 12079, 63064, 49107, 29060, 45957, 62756, 15211, 26731, 43212, 65221, 1731, 16529, 32822, 58311, 11722, 27434, 23001, 5961, 52824, 38754, 20598, 4540, 37428, 24013, 6268, 51503, 34806, 23962, 26529, 41449, 57975, 618, 19710, 34950, 65167, 14026, 28056, 45832, 61891, 13058, 30159, 15447, 63841, 44653, 25753, 15513, 49942, 33456, 17275, 9223, 61359, 42615, 8006, 21722, 37663, 53767, 4756, 27833, 54430, 7750, 18878, 36611, 50581, 58199, 41439, 25420, 15530, 50869, 36506, 31131, 15432, 62848, 45674, 29033, 12336, 36177, 13940, 31151, 43025, 60450, 8885, 17214, 32884, 50957, 7635, 26425, 43429, 6996, 56824, 37519, 20723, 4288, 55017, 44760, 5990, 55465, 35714, 17793, 778, 41024, 61186, 9894, 32582, 34910, 51581, 14962, 30068, 45134, 61834, 16223, 30123, 19593, 63795, 47745, 27289, 9404, 57541, 33239, 20041, 1379, 56279, 43425, 27222, 23823, 37904, 53689, 5872, 24567, 37959, 60241, 23043, 39697, 52612, 1900, 24167, 26532, 11346, 58542, 47859, 19141, 13524, 64793, 46990, 29032, 14255, 64925, 52046, 2678, 47935, 58466, 11969, 26366, 33149, 50280, 3368, 23146, 39253, 59558, 54651, 40624, 20850, 4349, 54485, 39563, 27408, 10459, 40858, 17710, 3975, 49650, 57447, 8944, 27379, 47203, 63701, 4030, 30248, 49003, 61495, 13252, 29289, 48063, 2091, 51157, 32257, 9885, 57402, 41271, 16902, 3525, 52163, 39172, 22512, 11759, 38060, 53465, 4834, 21055, 40164, 55492, 10498, 26518, 56777, 938, 16749, 33514, 9482, 60571, 43363, 32263, 14106, 52270, 45916, 29424, 13292, 62781, 48922, 30279, 20152, 34010, 15528, 25112, 41617, 58265, 1512, 20377, 39335, 57221, 5175, 37870, 21010, 4222, 52473, 38156, 24088, 10610, 60515, 42394, 1015, 49621, 32780, 15730, 26281, 44725, 63629, 15422, 29241, 45914, 61948, 14213, 28075, 47088, 63757, 51455, 35481, 16897, 57516, 40995, 26412, 7797, 51049, 35149, 23352, 6836, 54126, 53274, 4302, 22169, 36488, 55509, 6504, 27457, 42444, 58330, 16807, 36797, 50922, 64514, 43204, 27168, 15042, 62805, 45158, 28928, 16264, 62800, 44057, 31136, 14968, 36104, 50381, 32591, 42532, 61354, 9294, 23341, 35262, 52202, 7612, 22291, 44761, 5664, 56545, 38001, 19142, 6746, 56312, 44417, 26535, 49509, 34658, 19630, 31571, 47639, 59738, 13396, 32120, 46788, 61811, 14119, 32177, 43567, 59768, 14437, 33970, 20095, 1673, 41039, 25829, 11681, 56241, 39325, 20398, 5433, 56914, 37306, 4238, 21199, 39472, 52051, 2175, 24497, 42555, 61223, 8282, 33596, 49741, 2818, 47304, 30795, 11912, 62848, 45170, 29095, 13242, 64977, 48104, 26945, 10043, 65098, 50324, 255, 17106, 57917, 11552, 26799, 39406, 55028, 3433, 21620, 37172, 53857, 53913, 40055, 22381, 3823, 50957, 40329, 25574, 8687, 58332, 17653, 3204, 50799, 65197, 13476, 27825, 45831, 61952, 13081, 30160, 49125, 63055, 12154, 25687, 17212, 581, 49594, 39951, 9601, 61035, 39404, 24539, 5589, 53787, 37308, 20614, 27731, 38629, 56994, 2215, 19393, 34268, 58163, 8674, 24711, 48426, 1573, 18708, 30895, 15218, 62139, 45913, 28858, 14200, 52703, 46892, 30781, 11058, 60096, 41673, 24, 16629, 34478, 56612, 26581, 43515, 56154, 5527, 21396, 36866, 57008, 5778, 44188, 22616, 6605, 51775, 34303, 16485, 8467, 60940, 42329, 31850, 51620, 35528, 14880, 29932, 44881, 63052, 16344, 30137, 35596, 63913, 14987, 27860, 42133, 65253, 50851, 36627, 17657, 7034, 43731, 27582, 7186, 55062, 36479, 22276, 7353, 54484, 60147, 6463, 17469, 36118, 51110, 8624, 26417, 44430, 64103, 15082, 35007, 13440, 65230, 46608, 29129, 13241, 64805, 35716, 18691, 14403, 58733, 44664, 24980, 16403, 33769, 51745, 7000, 22538, 61355, 5555, 24551, 36901, 53254, 4852, 23255, 26769, 10490, 57133, 34098, 20365, 264, 58349, 41562, 27457, 14430, 63122, 20070, 29991, 45290, 61783, 12803, 32056, 48026, 51570, 1782, 32070, 42017, 57500, 8875, 33408, 19509, 2025, 55586, 38878}, 1188829918));
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3702, 46851, 31779, 11040, 59990, 47722, 17582, 3094, 50729, 41326, 26525, 11718, 39935, 55601, 2987, 21727, 40641, 55024, 20680, 38020, 56617, 2798, 18691, 40752, 9607, 60986, 41310, 16510, 1390, 51836, 47859, 30915, 12079, 63064, 49112, 29058, 45978, 62780, 15201, 26746, 43201, 65228, 1676, 16599, 32822, 58254, 11654, 27434, 22928, 5988, 52854, 38678, 20602, 4533, 37413, 24026, 6171, 51514, 34806, 24051, 26556, 41466, 57964, 638, 19615, 34975, 65171, 14003, 28147, 45836, 61903, 13174, 30145, 15435, 63867, 44641, 25730, 15506, 49944, 33447, 17264, 9246, 61386, 42615, 8029, 21678, 37745, 53766, 4757, 27861, 54428, 7743, 18898, 36655, 50641, 58142, 41420, 25435, 15530, 50859, 36495, 31137, 15426, 62864, 45667, 28966, 12311, 36160, 13897, 31118, 43062, 60487, 8878, 17232, 32878, 50951, 7616, 26460, 43449, 6945, 56826, 37516, 20619, 4288, 54983, 44792, 5955, 55425, 35790, 17793, 830, 41072, 61235, 9878, 32522, 34910, 51529, 14913, 30021, 45182, 61891, 16144, 30117, 19614, 63799, 47744, 27292, 9459, 57599, 33267, 20092, 1362, 56219, 43425, 27234, 23851, 37932, 53641, 5806, 24498, 37972, 60242, 23050, 39762, 52644, 1884, 24141, 26517, 11294, 58542, 47815, 19184, 13541, 64814, 47062, 28989, 14269, 64908, 52039, 2619, 47886, 58439, 11961, 26339, 33055, 50204, 3341, 23131, 39292, 59537, 54581, 40601, 20809, 4289, 54421, 39653, 27409, 10450, 40846, 17747}, 1188829918));
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3702, 46851, 31779, 11040, 59990, 47722, 17582, 3094, 50729, 41326, 26525, 11718, 39935, 55601, 2987, 21727, 40641, 55024, 20680, 38020, 56617, 2798, 18691, 40752, 9607, 60986, 41310, 16492, 1399, 51834, 47866, 30969, 12077, 63078, 49096, 29081, 45971, 62754, 15195, 26733, 43220, 65223, 1679, 16604, 32886, 58246, 11719, 27438, 23001, 5961, 52824, 38754, 20598, 4540, 37428, 24013, 6268, 51503, 34806, 23962, 26529, 41449, 57975, 618, 19710, 34950, 65167, 14026, 28052, 45856, 61938, 13107, 30190, 15466, 63814, 44634, 25778, 15491, 49971, 33428, 17222, 9275, 61359, 42605, 8012, 21718, 37739, 53856}, 1188829918));
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3708, 46879, 31797, 11044, 59984, 47739, 17582, 3085, 50746, 41228, 26499, 11718, 39823, 55604, 2988, 21692, 40650, 54943, 20693, 38122, 56632, 2809, 18794, 40721, 9660, 60934, 41235, 16449, 1397, 51828, 47844, 30930, 12069, 63093, 49124, 29081, 45975, 62770, 15208, 26748, 43157, 65165, 1674, 16605, 32890, 58311, 11722, 27439, 22935, 6004, 52863, 38722, 20554, 4516, 37401, 24062, 6191, 51479, 34701, 24051, 26554, 41449, 57961, 614, 19611, 34974, 65250, 13991, 28042, 45925, 61878, 13169, 30182, 15407, 63774, 44619, 25768, 15551, 50027, 33474, 17165, 9319, 61372, 42588, 8045, 21689, 37638, 53872, 4775, 27845, 54496, 7695, 18862, 36698, 50636, 58122, 41369, 25435, 15613, 50942, 36564, 31222, 15377, 62930, 45613, 29024}, 1188829918));
      }

      // Runs two statements with no native check, unlike createAllTables. Room uses this when it
      // has to discard the existing schema.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // The first statement runs before the second; if it throws, the second never runs.
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3697, 46851, 31785, 11057, 59938, 47739, 17615, 3072, 50724, 41321, 26609, 11722, 39833, 55640, 2984, 21671, 40646, 55020, 20680, 38135, 56652, 2774, 18748, 40714, 9655, 60940, 41233, 16449, 1392, 51836, 47844, 30930, 12079, 63093, 49090, 29069}, 1188829918));
        SQLite.execSQL(connection, StringEncrypt.decrypt(new int[]{3697, 46851, 31785, 11057, 59938, 47739, 17615, 3072, 50724, 41321, 26609, 11722, 39833, 55640, 2984, 21671, 40646, 55020, 20680, 38135, 56652, 2774, 18748, 40714, 9655, 60940, 41233, 16449, 1403, 51834, 47867, 30922, 12069, 63076, 49103, 29060, 45977, 62782, 15204}, 1188829918));
      }

      // This method checks JniBridge.x2 rather than x1, and every case ends with break instead of
      // return. Because nothing follows the switch, the only difference between outcomes is the
      // effect of whichever qx handler runs; case 0 does nothing.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
        switch (JniBridge.x2(1958994828)) {
          case 0:
            break;
          case 1:
            bj8.qx();
            break;
          case 2:
            zq7.qx();
            break;
          case 3:
            aj8.qx();
            break;
          default:
            yq7.qx();
            break;
        }
      }

      // Links the InvalidationTracker made by createInvalidationTracker to this connection so that
      // later writes to the two tracked tables can notify observers. This runs on each open.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        AppDatabase_Impl.this.internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes Room's full-text-search sync triggers before migration SQL runs, so that the
        // migration does not fire them.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the two tables one after the other. For each, it builds the expected TableInfo,
      // reads the actual one with TableInfo.read, and compares the two with equals. The boolean
      // result goes to JniBridge.ji as 1 or 0, and a ji result of 0 returns a failed
      // ValidationResult. The second table is checked only after the first passes.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The initial capacity comes from ConstEncrypt.decode and only sizes the map, since a
        // HashMap grows as entries are put. A negative value would make the constructor throw
        // IllegalArgumentException.
        final Map<String, TableInfo.Column> _columnsVideoHistory = new HashMap<String, TableInfo.Column>(ConstEncrypt.decode(1316591246, -1142938555));
        // The TableInfo.Column arguments are the name, declared type, not-null flag, primary key
        // position, default value and created-from marker. Position 1 makes this the table's
        // single primary key column; every other column in both tables passes 0, meaning it is not
        // in the key. The same string serves as map key and column name, so entries line up by
        // name with what TableInfo.read returns.
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3676, 46901}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3676, 46901}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 1, null, 1));
        // Two type strings recur in both tables. The longer one, used here and on the key column,
        // always comes with notNull true; the shorter one, first used in the next entry, always
        // comes with notNull false. For example, this column expects (longer type, notNull true,
        // key position 0), so a live column that allowed null would make equals fail.
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3677, 46904, 31765, 11029, 60013, 47709, 17655, 3101, 50689, 41288}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3677, 46904, 31765, 11029, 60013, 47709, 17655, 3101, 50689, 41288}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        // The order of these puts does not matter, because columns sit in a HashMap and are
        // matched by name. Adding, removing or renaming an entry does change the expected schema,
        // and createAllTables must change with it.
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3648, 46904, 31746}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3648, 46904, 31746}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47681, 17647, 3119, 50701}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47681, 17647, 3119, 50701}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3668, 46901, 31746, 11027, 60007, 47708, 17661}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3668, 46901, 31746, 11027, 60007, 47708, 17661}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3653, 46904, 31749, 11029, 60023, 47709, 17643}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46904, 31749, 11029, 60023, 47709, 17643}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3651, 46909, 31747, 11023, 60005, 47707, 17638}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46909, 31747, 11023, 60005, 47707, 17638}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3651, 46882, 31753, 11028, 60016, 47692, 17643}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46882, 31753, 11028, 60016, 47692, 17643}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3651, 46905, 31764, 11012, 60004}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46905, 31764, 11012, 60004}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3651, 46885, 31747, 11033, 60022}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46885, 31747, 11033, 60022}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3655, 46900, 31751, 11021, 60012, 47706, 17635, 3104, 50701, 41310}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3655, 46900, 31751, 11021, 60012, 47706, 17635, 3104, 50701, 41310}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3654, 46910, 31763, 11027, 60001, 47690, 17639, 3116, 50700, 41289, 26537}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3654, 46910, 31763, 11027, 60001, 47690, 17639, 3116, 50700, 41289, 26537}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3664, 46881, 31759, 11026, 60013, 47691, 17643, 3121}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3664, 46881, 31759, 11026, 60013, 47691, 17643, 3121}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3670, 46883, 31747, 11008, 60022, 47690, 17626, 3115, 50693, 41289}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3670, 46883, 31747, 11008, 60022, 47690, 17626, 3115, 50693, 41289}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3676, 46882, 31801, 11008, 60018, 47686, 17617, 3121, 50695, 41305, 26531, 11744, 39866}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3676, 46882, 31801, 11008, 60018, 47686, 17617, 3121, 50695, 41305, 26531, 11744, 39866}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11029, 60004, 47680, 17660, 3119}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11029, 60004, 47680, 17660, 3119}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3668, 46881, 31759, 11070, 60016, 47706, 17634, 3111, 50743, 41285, 26549}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3668, 46881, 31759, 11070, 60016, 47706, 17634, 3111, 50743, 41285, 26549}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3654, 46900, 31749, 11022, 60012, 47691, 17661}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3654, 46900, 31749, 11022, 60012, 47691, 17661}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3665, 46884, 31764, 11008, 60022, 47686, 17633, 3116}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3665, 46884, 31764, 11008, 60022, 47686, 17633, 3116}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41309, 26532, 11746, 39859, 55569, 2969, 21638, 40656, 54987, 20725, 38081, 56606}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41309, 26532, 11746, 39859, 55569, 2969, 21638, 40656, 54987, 20725, 38081, 56606}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41293, 26532, 11751, 39862, 55575, 2994, 21651, 40686, 55005, 20729, 38088}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41293, 26532, 11751, 39862, 55575, 2994, 21651, 40686, 55005, 20729, 38088}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsVideoHistory.put(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41311, 26532, 11745, 39851, 55569, 2969, 21651, 40682, 55008, 20720, 38085, 56590, 2771, 18726}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46909, 31751, 11032, 60000, 47694, 17645, 3113, 50743, 41311, 26532, 11745, 39851, 55569, 2969, 21651, 40682, 55008, 20720, 38085, 56590, 2771, 18726}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        // These empty sets, made with capacity 0, declare that the expected table has no foreign
        // keys and no indices.
        final Set<TableInfo.ForeignKey> _foreignKeysVideoHistory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVideoHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoHistory = new TableInfo(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17638, 3115, 50715, 41304, 26558, 11761, 39846}, 1188829918), _columnsVideoHistory, _foreignKeysVideoHistory, _indicesVideoHistory);
        // TableInfo.read queries the live schema of the named table on this connection. The same
        // decrypted name is passed to both the expected and the read TableInfo, so both objects
        // describe one table.
        final TableInfo _existingVideoHistory = TableInfo.read(connection, StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17638, 3115, 50715, 41304, 26558, 11761, 39846}, 1188829918));
        // ji receives 1 for a match or 0 for a mismatch, together with three constants. Only its
        // return value decides the branch: 0 is treated as failure, and any other value lets
        // checking continue.
        if (JniBridge.ji(_infoVideoHistory.equals(_existingVideoHistory) ? 1 : 0, -1714038385, -2044745595, -363609129) == 0) {
          // The message is built from a decrypted prefix, the expected TableInfo, a decrypted
          // separator, and then the TableInfo found, each turned into text through toString. Room
          // raises it as an error when validation fails.
          return new RoomOpenDelegate.ValidationResult(false, StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17638, 3115, 50715, 41304, 26558, 11761, 39846, 55632, 2958, 21648, 40674, 54929, 20714, 38093, 56584, 2771, 18725, 40781, 9655, 60939, 41296, 16456, 1393, 51825, 47858, 30921, 12040, 63086, 49096, 29081, 45977, 62754, 15229, 26717, 43255, 65164, 1741, 16563, 32886, 58347, 11734, 27450, 22940, 5987, 52834, 38739, 20567, 4545, 37499}, 1188829918) + _infoVideoHistory + StringEncrypt.decrypt(new int[]{3647, 46961, 31776, 11022, 60023, 47681, 17642, 3192, 50786}, 1188829918) + _existingVideoHistory);
        }
        // The second table is built the same way, with its own decoded capacity. It has six
        // columns, and the first is again the only primary key column.
        final Map<String, TableInfo.Column> _columnsCollection = new HashMap<String, TableInfo.Column>(ConstEncrypt.decode(-1120304620, 1218457807));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3676, 46901}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3676, 46901}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 1, null, 1));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3670, 46910, 31754, 11021, 60007, 47692, 17658, 3115, 50695, 41282, 26510, 11754, 39867}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3670, 46910, 31754, 11021, 60007, 47692, 17658, 3115, 50695, 41282, 26510, 11754, 39867}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3648, 46904, 31746}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3648, 46904, 31746}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47681, 17647, 3119, 50701}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47681, 17647, 3119, 50701}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3653, 46904, 31749, 11029, 60023, 47709, 17643}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3653, 46904, 31749, 11029, 60023, 47709, 17643}, 1188829918), StringEncrypt.decrypt(new int[]{3681, 46868, 31806, 11061}, 1188829918), false, 0, null, 1));
        _columnsCollection.put(StringEncrypt.decrypt(new int[]{3649, 46904, 31755, 11012}, 1188829918), new TableInfo.Column(StringEncrypt.decrypt(new int[]{3649, 46904, 31755, 11012}, 1188829918), StringEncrypt.decrypt(new int[]{3708, 46879, 31794, 11044, 59973, 47722, 17628}, 1188829918), true, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysCollection = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollection = new TableInfo(StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17645, 3117, 50692, 41280, 26548, 11744, 39851, 55569, 2946, 21649}, 1188829918), _columnsCollection, _foreignKeysCollection, _indicesCollection);
        final TableInfo _existingCollection = TableInfo.read(connection, StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17645, 3117, 50692, 41280, 26548, 11744, 39851, 55569, 2946, 21649}, 1188829918));
        // Uses the same ji pattern with different constants. A 0 result here fails on this table
        // even though the first table has already passed.
        if (JniBridge.ji(_infoCollection.equals(_existingCollection) ? 1 : 0, 982213729, -1136196335, 1935004589) == 0) {
          return new RoomOpenDelegate.ValidationResult(false, StringEncrypt.decrypt(new int[]{3651, 46904, 31746, 11012, 60013, 47728, 17645, 3117, 50692, 41280, 26548, 11744, 39851, 55569, 2946, 21649, 40615, 55004, 20723, 38089, 56642, 2752, 18723, 40711, 9654, 60934, 41296, 16506, 1402, 51771, 47809, 30927, 12068, 63074, 49108, 29102, 45977, 62780, 15208, 26748, 43222, 65233, 1674, 16598, 32824, 58346, 11756, 27491, 22999, 5898, 52790, 38771, 20555, 4491, 37396, 24060, 6184, 51482, 34752, 24041, 26598}, 1188829918) + _infoCollection + StringEncrypt.decrypt(new int[]{3647, 46961, 31776, 11022, 60023, 47681, 17642, 3192, 50786}, 1188829918) + _existingCollection);
        }
        // Reached only when both ji calls returned a value other than 0. The message is null
        // because there is no mismatch to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Empty shadow-table and view maps mean no full-text-search tables and no views are tracked. The
  // two names passed last are the tables whose changes the tracker reports, and they are the same
  // two strings given to performClear in clearAllTables.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, StringEncrypt.decrypt(new int[]{42048, 7483, 54785, 33031, 16494, 4211, 61157, 42536, 27672, 2907, 52669, 34802, 12709}, 1344733476), StringEncrypt.decrypt(new int[]{42048, 7483, 54785, 33031, 16494, 4211, 61166, 42542, 27655, 2883, 52663, 34787, 12712, 29458, 41345, 65170}, 1344733476));
  }

  @Override
  public void clearAllTables() {
    // The false first argument tells performClear there are no foreign keys to handle, which
    // matches the empty foreign-key sets in onValidateSchema. The table names are identical to
    // those given to the tracker.
    super.performClear(false, StringEncrypt.decrypt(new int[]{42048, 7483, 54785, 33031, 16494, 4211, 61157, 42536, 27672, 2907, 52669, 34802, 12709}, 1344733476), StringEncrypt.decrypt(new int[]{42048, 7483, 54785, 33031, 16494, 4211, 61166, 42542, 27655, 2883, 52663, 34787, 12712, 29458, 41345, 65170}, 1344733476));
  }

  // Room reads this map to learn which type converter classes each DAO needs. On a non-zero x1
  // result, this method returns null after the handler rather than an empty map.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    switch (JniBridge.x1(-1800010368)) {
      case 0:
        break;
      case 1:
        bj8.qx();
        return null;
      case 2:
        zq7.qx();
        return null;
      case 3:
        aj8.qx();
        return null;
      default:
        yq7.qx();
        return null;
    }
    // A new map is built on each call, so changes a caller makes to it do not carry over to later
    // calls.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface is keyed to the list from its implementing class: VideoHistoryDao to
    // VideoHistoryDaoImpl, and VideoCollectionDao to
    // VideoCollectionDaoImpl, as built in the DAO accessors below.
    _typeConvertersMap.put(VideoHistoryDao.class, VideoHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(VideoCollectionDao.class, VideoCollectionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Always returns a new, empty set: no auto-migration spec classes are required.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Checks JniBridge.x rather than x1. On 0 it returns a new empty list, so there are no automatic
  // migrations to apply, and the supplied spec map is never read.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    switch (JniBridge.x(-212160488)) {
      case 0:
        break;
      case 1:
        bj8.qx();
        return null;
      case 2:
        zq7.qx();
        return null;
      case 3:
        aj8.qx();
        return null;
      default:
        yq7.qx();
        return null;
    }
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public VideoCollectionDao collectionDao() {
    // collectionDao returns the VideoCollectionDao held in mediaDao. A non-zero native state returns null before
    // any DAO is created.
    switch (JniBridge.x1(631112540)) {
      case 0:
        break;
      case 1:
        bj8.qx();
        return null;
      case 2:
        zq7.qx();
        return null;
      case 3:
        aj8.qx();
        return null;
      default:
        yq7.qx();
        return null;
    }
    // Double-checked creation: the field is tested through JniBridge.jo before and again inside
    // the lock. A new VideoCollectionDaoImpl is built only when both tests give null, so callers share one instance
    // per database object.
    if (JniBridge.jo(mediaDao, 1577320878, 1473424482, -61923567) != null) {
      // This is the fast path: once the field is set, callers return here without taking the lock.
      return mediaDao;
    }
    synchronized(this) {
      // The field is tested again under the lock because another thread may have created the DAO
      // between the first test and entering synchronized(this).
      if (JniBridge.jo(mediaDao, -834121020, 557009156, 451062045) != null) {
        return mediaDao;
      }
      // The DAO receives this database. It is stored in the volatile field before being returned,
      // so later fast-path reads from any thread see the same object.
      mediaDao = new VideoCollectionDaoImpl(this);
      return mediaDao;
    }
  }

  // Unlike collectionDao, this accessor has no x1 check before the lazy creation. It uses the same
  // two-step jo test with its own constants.
  @Override
  public VideoHistoryDao historyDao() {
    // Fast path without the lock: the field is returned when jo gives a non-null result.
    if (JniBridge.jo(historyDao, -430159286, 1297796499, 1587492100) != null) {
      return historyDao;
    }
    synchronized(this) {
      // The second test is under the lock, so two threads that both missed the fast path cannot
      // each build a VideoHistoryDaoImpl.
      if (JniBridge.jo(historyDao, -920904401, -920695272, -174398998) != null) {
        return historyDao;
      }
      // VideoHistoryDaoImpl is the concrete type behind VideoHistoryDao here, as paired in
      // getRequiredTypeConverters.
      historyDao = new VideoHistoryDaoImpl(this);
      // Returns the instance just stored, which later callers will get from the fast path.
      return historyDao;
    }
  }
}
