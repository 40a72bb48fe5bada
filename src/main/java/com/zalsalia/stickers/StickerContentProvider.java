/*
 * Answers WhatsApp's reads for this app's packs through four URI shapes: all packs, one pack by
 * identifier, the stickers of one pack, and a single file of a pack. Pack data comes from
 * contents.json through StickerPackLoader on the first query and is then kept for the provider's
 * life. Files are served straight from the app's assets, from the folder named by the pack
 * identifier, and every write is refused.
 */
package com.zalsalia.stickers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** Serves the shipped sticker packs to WhatsApp. */
public class StickerContentProvider extends ContentProvider {
    /**
     * The resolver routes URIs by this authority, so it has to equal the one the provider is
     * registered under.
     */
    static final String AUTHORITY = "com.zalsalia.stickers.stickercontentprovider";

    private static final int METADATA_ALL = 1;
    private static final int METADATA_ONE = 2;
    private static final int STICKERS = 3;
    private static final int STICKER_ASSET = 4;
    /**
     * A URI that matches no pattern gives NO_MATCH, which query turns into an exception and
     * getType into null.
     */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", METADATA_ALL);
        // The * stands for exactly one path segment, so metadata/a/b matches nothing.
        MATCHER.addURI(AUTHORITY, "metadata/*", METADATA_ONE);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        // Two segments, the pack identifier and then the file name, e.g.
        // stickers_asset/food_cakes/sticker_2.webp.
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", STICKER_ASSET);
    }

    /**
     * Columns of each pack row. packCursor fills every row in this same order, so a new column
     * needs a value at the matching place.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link",
            "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website",
            "image_data_version", "whatsapp_will_not_cache_stickers", "animated_sticker_pack"};

    /**
     * Null until first use; read and set only under getStickerPacks' lock.
     */
    private List<StickerPack> stickerPacks;

    /** The URI under which a file of a pack (its tray image or a sticker) is opened. */
    static Uri assetUri(String identifier, String fileName) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath("stickers_asset").appendPath(identifier).appendPath(fileName).build();
    }

    @Override
    public boolean onCreate() {
        // Loads nothing here. Reading the packs waits for the first query, so a broken
        // contents.json fails that query rather than the provider's start.
        return true;
    }

    /**
     * Synchronized because provider calls can arrive on several binder threads at once; the lock
     * makes the first load happen only once.
     */
    private synchronized List<StickerPack> getStickerPacks() {
        if (stickerPacks == null) {
            try {
                stickerPacks = StickerPackLoader.fetchStickerPacks(getContext());
            } catch (IOException | JSONException e) {
                // The field stays null after a failure, so each later call tries the read again.
                throw new IllegalStateException("could not read " + StickerPackLoader.CONTENTS_FILE, e);
            }
        }
        return stickerPacks;
    }

    /**
     * Linear search on the exact, case-sensitive identifier. It returns null when nothing matches,
     * and the query cases turn that into an empty cursor.
     */
    private StickerPack findPack(String identifier) {
        for (StickerPack pack : getStickerPacks()) {
            if (pack.identifier.equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_ALL:
                return packCursor(getStickerPacks());
            case METADATA_ONE: {
                // An unknown identifier gives a cursor with the columns but no rows, not an error.
                StickerPack pack = findPack(uri.getLastPathSegment());
                return packCursor(pack == null ? Collections.<StickerPack>emptyList() : Collections.singletonList(pack));
            }
            case STICKERS: {
                MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
                StickerPack pack = findPack(uri.getLastPathSegment());
                if (pack != null) {
                    for (Sticker sticker : pack.stickers) {
                        // Emojis go out as one comma-joined string, e.g. [a, b] becomes "a,b"; an
                        // empty list gives an empty string.
                        cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
                    }
                }
                return cursor;
            }
            default:
                // Asset-shaped URIs end up here as well, since files are served only through
                // openAssetFile.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private static Cursor packCursor(List<StickerPack> packs) {
        MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
        for (StickerPack pack : packs) {
            // The link and contact columns are always empty strings and both flag columns are 0.
            cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                    "", "", "", "", "", "", pack.imageDataVersion, 0, 0});
        }
        return cursor;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != STICKER_ASSET) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        try {
            // openFd only works on assets stored uncompressed in the APK; a compressed one throws
            // IOException here.
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            // Rethrown as FileNotFoundException, the only checked exception this method may throw.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_ALL:
            case STICKERS:
                // Segment 0 names the type, e.g. …/stickers/food_cakes gives
                // vnd.android.cursor.dir/vnd.<AUTHORITY>.stickers.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + uri.getPathSegments().get(0);
            case METADATA_ONE:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKER_ASSET:
                // Only a .png ending gives image/png; any other name, such as sticker_1.webp, is
                // reported as image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // All three write operations throw, so callers can only read.
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
