/*
 * Reads all of contents.json from the assets into memory, decodes it as UTF-8 and maps its
 * sticker_packs array to StickerPack and Sticker objects in file order. Every key it reads is
 * required. A missing or mistyped key throws JSONException and a missing file throws IOException,
 * so one bad pack fails the whole load. Each call reads the file again, so callers that keep the
 * result, such as the provider, cache it themselves.
 */
package com.zalsalia.stickers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Reads the sticker packs that the app ships in assets/contents.json. */
final class StickerPackLoader {
    static final String CONTENTS_FILE = "contents.json";

    private StickerPackLoader() {
    }

    static ArrayList<StickerPack> fetchStickerPacks(Context context) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(CONTENTS_FILE)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        // Bytes are decoded only after all of them are read, so a multi-byte character split
        // across two buffers stays whole.
        JSONArray packs = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()))
                .getJSONArray("sticker_packs");
        ArrayList<StickerPack> result = new ArrayList<>();
        // Packs and stickers keep the order of the JSON arrays, and the provider's rows follow
        // that order.
        for (int i = 0; i < packs.length(); i++) {
            JSONObject pack = packs.getJSONObject(i);
            JSONArray stickerArray = pack.getJSONArray("stickers");
            List<Sticker> stickers = new ArrayList<>();
            for (int j = 0; j < stickerArray.length(); j++) {
                JSONObject sticker = stickerArray.getJSONObject(j);
                JSONArray emojiArray = sticker.getJSONArray("emojis");
                List<String> emojis = new ArrayList<>();
                for (int k = 0; k < emojiArray.length(); k++) {
                    emojis.add(emojiArray.getString(k));
                }
                stickers.add(new Sticker(sticker.getString("image_file"), emojis));
            }
            result.add(new StickerPack(pack.getString("identifier"), pack.getString("name"),
                    pack.getString("publisher"), pack.getString("tray_image_file"),
                    pack.getString("image_data_version"), stickers));
        }
        return result;
    }
}
