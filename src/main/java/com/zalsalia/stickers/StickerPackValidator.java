/*
 * Queries WhatsApp's whitelist-check provider about one pack of this app and reads a single int
 * column.
 */
package com.zalsalia.stickers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Asks WhatsApp whether it already has a pack. */
final class StickerPackValidator {
    static final String WHITELIST_CHECK_AUTHORITY = "com.whatsapp.provider.sticker_whitelist_check";

    private StickerPackValidator() {
    }

    /** True when WhatsApp says the pack is added; false when it says not or is absent. */
    static boolean checkPack(Context context, String identifier) {
        Uri uri = new Uri.Builder().scheme("content").authority(WHITELIST_CHECK_AUTHORITY)
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // A null cursor (no such provider installed), an empty cursor or any result other than
            // 1 all give false; a cursor without a result column throws instead.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
