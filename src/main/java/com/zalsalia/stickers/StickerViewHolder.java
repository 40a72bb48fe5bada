/*
 * Looks up the four row views once when a row is inflated, so StickerPackAdapter can set them on
 * every bind without searching the layout again.
 */
package com.zalsalia.stickers;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One row of a sticker pack list: the pack's name, its preview row and its add button. */
public class StickerViewHolder extends RecyclerView.ViewHolder {
    final TextView titleView;
    final Button addButton;
    final TextView alreadyAddedText;
    final LinearLayout imageRowView;

    /**
     * Expects the ids of sticker_packs_list_item; an id the layout lacks leaves its field null.
     */
    StickerViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        addButton = itemView.findViewById(R.id.add_button);
        alreadyAddedText = itemView.findViewById(R.id.already_added_text);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
