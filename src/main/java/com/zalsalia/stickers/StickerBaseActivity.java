/*
 * Builds the WhatsApp enable-pack intent shared by the list screens, which call addStickerPack
 * from their add buttons.
 */
package com.zalsalia.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that lists sticker packs and adds them to WhatsApp. */
public abstract class StickerBaseActivity extends AppCompatActivity {
    /**
     * Request code sent with the enable intent, so the reply can be told apart in
     * onActivityResult.
     */
    static final int ADD_PACK = 200;

    protected void addStickerPack(String identifier, String stickerPackName) {
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPackName);
        try {
            startActivityForResult(intent, ADD_PACK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.whatsapp_not_installed, Toast.LENGTH_LONG).show();
        }
    }
}
