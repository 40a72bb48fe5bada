/*
 * Builds a vertical list from the packs in its intent and sends each add tap to
 * StickerBaseActivity.addStickerPack with that pack's identifier and name.
 */
package com.zalsalia.stickers;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Lists the packs it is given under "NewFilteredList", each with its previews and add button. */
public class SecondStickerPackListScreen extends StickerBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_sticker_pack_list);
        // Each pack keeps its added-to-WhatsApp flag, since StickerPack writes it to the parcel.
        List<StickerPack> packs = getIntent().getParcelableArrayListExtra("NewFilteredList");
        RecyclerView recycler = findViewById(R.id.sticker_pack_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The row callback does nothing and returns 0; the adapter ignores that result anyway.
        recycler.setAdapter(new StickerPackAdapter(packs,
                pack -> addStickerPack(pack.identifier, pack.name), this, (position, url, pack, holder) -> 0));
    }
}
