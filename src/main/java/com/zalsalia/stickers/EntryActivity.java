/*
 * Runs once per launch and never shows a layout of its own.
 */
package com.zalsalia.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;

import java.io.IOException;

/** The launcher: loads the shipped sticker packs and opens the list screen with them. */
public class EntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = new Intent(this, StickerPackListActivity.class);
            intent.putParcelableArrayListExtra("sticker_pack_list", StickerPackLoader.fetchStickerPacks(this));
            startActivity(intent);
        } catch (IOException | JSONException e) {
            // On a read or parse failure nothing is started, so the app closes with only a log
            // entry.
            Log.e("EntryActivity", "could not load the sticker packs", e);
        }
        // Runs on both paths, so this activity never stays behind the screen it opens.
        finish();
    }
}
