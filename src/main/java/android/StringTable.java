/*
 * Builds a static string array once, at class initialisation, filling each slot from
 * StringEncrypt.r with an int array and the same second argument. The array length and the last
 * two indices come from ConstEncrypt.a calls rather than literals, so the table's size and where
 * those two entries land are fixed only when the code runs. If any index falls outside the array,
 * class initialisation fails with ArrayIndexOutOfBoundsException, and any slot not written stays
 * null.
 */
package android;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

public abstract class StringTable {
    public static final String[] strings;
    static {
        String[] table = new String[ConstEncrypt.a(-910192096, 1009131765)];
        table[0] = StringEncrypt.r(new int[]{4187,43310,25113,13570,62564,42051,23264,4665,55310,48972,31152,13219,34216,51034,5521,19077,32994,51394,20218,35547}, -595810438);
        table[1] = StringEncrypt.r(new int[]{4174,43323,25105,13594,62498,42070,23285,4665}, -595810438);
        table[2] = StringEncrypt.r(new int[]{4174,43323,25105,13594,62498,42072,23212,4670,55316,48962}, -595810438);
        table[3] = StringEncrypt.r(new int[]{4187,43310,25113,13570,62564,42051,23264,4665,55310,48972,31152,13219,34216,51034,5521,19075,32993}, -595810438);
        table[4] = StringEncrypt.r(new int[]{4187,43310,25113,13570,62564,42051,23264,4665,55310,48972,31152,13219,34216,51034,5507,19075,33011}, -595810438);
        table[5] = StringEncrypt.r(new int[]{4174,43323,25105,13594,62498,42072,23212,4652,55316,48976}, -595810438);
        table[ConstEncrypt.a(1578742080, -1417673829)] = StringEncrypt.r(new int[]{4187,43310,25113,13570,62564,42051,23264,4665,55310,48972,31152,13219,34228,50945,5504,19075,33013,51410,20192}, -595810438);
        table[ConstEncrypt.a(-399056954, 498035996)] = StringEncrypt.r(new int[]{4187,43310,25113,13570,62564,42051,23264,4665,55310,48972,31152,13219,34208,50960,5521}, -595810438);
        // Assigned only after every entry is written, so code reading the static field sees the
        // whole table.
        strings = table;
    }
}
