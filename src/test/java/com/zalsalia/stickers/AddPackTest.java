package com.zalsalia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddPackTest {
    /**
     * Kept as a literal, so these tests fail if the provider's authority ever changes.
     */
    private static final String AUTHORITY = "com.zalsalia.stickers.stickercontentprovider";

    /**
     * Finds the row whose title text is packName and taps the add button inside it.
     */
    private static void tapAdd(StickerPackListActivity list, String packName) {
        ViewGroup packs = list.findViewById(R.id.sticker_pack_list);
        Screens.child(packs, R.id.sticker_pack_title, packName).findViewById(R.id.add_button).performClick();
    }

    @Test
    public void addButtonSendsWhatsAppTheAddIntent() {
        StickerPackListActivity list = Screens.openList();
        tapAdd(list, "Love Lips");
        // Robolectric records the intent given to startActivityForResult, so it can be read here
        // even though nothing handles it.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("love_lips", intent.getStringExtra("sticker_pack_id"));
        assertEquals(AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Love Lips", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void withoutWhatsAppTheUserIsTold() {
        StickerPackListActivity list = Screens.openList();
        // With activity checks on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without WhatsApp. They are turned on only
        // after the list is open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapAdd(list, "Love Lips");
        // The text comes from R.string.whatsapp_not_installed, shown by addStickerPack's catch.
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void providerServesAPackAsWhatsAppReadsIt() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor all = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata"), null, null, null, null)) {
            // One row per pack in contents.json, 21 in all.
            assertEquals(21, all.getCount());
        }
        try (Cursor pack = resolver.query(Uri.parse("content://" + AUTHORITY + "/metadata/food_cakes"), null, null, null, null)) {
            assertTrue(pack.moveToFirst());
            // metadata/<id> yields exactly one row for a known identifier.
            assertEquals(1, pack.getCount());
            assertEquals("Food Cakes", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            // sticker_pack_icon holds the tray file name, not a URI.
            assertEquals("tray.png", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (Cursor stickers = resolver.query(Uri.parse("content://" + AUTHORITY + "/stickers/food_cakes"), null, null, null, null)) {
            // food_cakes ships three stickers. Rows follow the JSON order, so the first is
            // sticker_1.webp.
            assertEquals(3, stickers.getCount());
            stickers.moveToFirst();
            assertEquals("sticker_1.webp", stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
        }
        Uri file = Uri.parse("content://" + AUTHORITY + "/stickers_asset/food_cakes/sticker_2.webp");
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(file, "r")) {
            byte[] head = new byte[4];
            assertEquals(4, fd.createInputStream().read(head));
            // WebP files begin with the bytes RIFF, so reading them shows that the asset's real
            // content was opened.
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }

    @Test
    public void everyFifthAddWaitsForTheRewardedAd() {
        StickerPackListActivity list = Screens.openList();
        Screens.idle(Duration.ofMillis(500));
        for (int i = 1; i <= 5; i++) {
            tapAdd(list, "Food Burger");
            // Taps 1 to 4 start the add intent at once; the fifth starts nothing and shows a
            // dialog instead.
            assertEquals(i < 5, shadowOf(list).getNextStartedActivity() != null);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unlock Sticker", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Accepting the dialog and letting half a second pass releases the held add for
        // food_burger exactly once, as the null check below shows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(Duration.ofMillis(500));
        assertEquals("food_burger", shadowOf(list).getNextStartedActivity().getStringExtra("sticker_pack_id"));
        assertNull(shadowOf(list).getNextStartedActivity());
        // The count carries on from 5, so taps 6 to 9 add at once and the tenth is held again.
        for (int i = 6; i <= 10; i++) {
            tapAdd(list, "Food Burger");
            assertEquals(i < 10, shadowOf(list).getNextStartedActivity() != null);
        }
    }

    /** Plays WhatsApp's whitelist check: it has only the pack "food_fruits" of this app. */
    public static class WhitelistCheck extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            // Checks the same path and parameters that StickerPackValidator builds, so a change to
            // that URI shows up here as false.
            boolean added = "is_whitelisted".equals(uri.getLastPathSegment())
                    && AUTHORITY.equals(uri.getQueryParameter("authority"))
                    && "food_fruits".equals(uri.getQueryParameter("identifier"));
            cursor.addRow(new Object[]{added ? 1 : 0});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The write methods are never called in these tests and do nothing.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void checkAsksWhatsAppAndTheListShowsAddedPacks() {
        // Before registration no provider has that authority, so the resolver returns no cursor
        // and the check gives false.
        assertFalse(StickerPackValidator.checkPack(RuntimeEnvironment.getApplication(), "food_fruits"));
        // Registers WhitelistCheck under WhatsApp's authority for the rest of this test.
        Robolectric.setupContentProvider(WhitelistCheck.class, StickerPackValidator.WHITELIST_CHECK_AUTHORITY);
        assertTrue(StickerPackValidator.checkPack(RuntimeEnvironment.getApplication(), "food_fruits"));
        assertFalse(StickerPackValidator.checkPack(RuntimeEnvironment.getApplication(), "food_cakes"));

        // Opened after registration, the list shows Food Fruits as already added and keeps Food
        // Cakes' add button.
        StickerPackListActivity list = Screens.openList();
        ViewGroup packs = list.findViewById(R.id.sticker_pack_list);
        View added = Screens.child(packs, R.id.sticker_pack_title, "Food Fruits");
        assertEquals(View.GONE, added.findViewById(R.id.add_button).getVisibility());
        assertEquals(View.VISIBLE, added.findViewById(R.id.already_added_text).getVisibility());
        View notAdded = Screens.child(packs, R.id.sticker_pack_title, "Food Cakes");
        assertEquals(View.VISIBLE, notAdded.findViewById(R.id.add_button).getVisibility());
    }
}
