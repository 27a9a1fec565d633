/*
 * Reads the OAID from the content provider under the com.meizu.flyme.openidsdk authority and
 * reports it through OaidCallback. isSupported checks whether that provider can be resolved on the
 * device.
 */
package com.zj.ads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

public class MeizuOaidProvider implements OaidProvider {

    public final Context context;

    public MeizuOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        // With no context or no callback the request ends silently, and neither callback is
        // invoked.
        if (context == null || callback == null) {
            return;
        }
        String CONTENT_URI = "content://com.meizu.flyme.openidsdk/";
        String[] KEY_PARAMS = new String[]{"oaid"};
        Uri uri = Uri.parse(CONTENT_URI);
        // The string oaid is passed as the selection arguments, and the value is read from the
        // first row's value column. A null cursor, an empty value and any other exception all
        // reach onOAIDGetError. The try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, KEY_PARAMS, null)) {
            Objects.requireNonNull(cursor).moveToFirst();
            String columnIndex = cursor.getString(cursor.getColumnIndex("value"));
            if (columnIndex == null || columnIndex.isEmpty()) {
                throw new OaidException("OAID query failed");
            }
            callback.onOAIDGetComplete(columnIndex);
        } catch (Exception e) {
            callback.onOAIDGetError(e);
        }
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            String providerAuthority = "com.meizu.flyme.openidsdk";
            int flags = 0;
            android.content.pm.ProviderInfo providerInfo = context.getPackageManager()
                .resolveContentProvider(providerAuthority, flags);

            // Any failure during the lookup is treated as unsupported.
            return providerInfo != null;
        } catch (Exception e) {
            return false;
        }
    }
}
