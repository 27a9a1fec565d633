/*
 * Reads one string column from the first row of a fixed content URI through the ContentResolver
 * and returns it as resolveTitle's result. It returns null for a null context, a null cursor or an
 * empty cursor.
 */
package android;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

class NubiaOaidProvider implements TitleResolver {
    public NubiaOaidProvider() {
    }

    @Override // android.TitleResolver
    public String resolveTitle(Context context) {
        String result = null;
        if (context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid"), null, null, null, null);
        if (cursor != null) {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex("device_ids_grndid");
                result = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return result;
    }
}
