/*
 * Shows one row per pack from the list it holds and rebuilds the preview images on every bind from
 * the pack's files in assets. Each bind also chooses which of the add button and the already-added
 * text is visible. It then hands the row, with its tray image URI, to the RowBindCallback.
 * setFilteredList replaces the list and setMaxPreviewsPerRow changes the preview count; both
 * redraw every row.
 */
package com.zalsalia.stickers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Lists sticker packs, each row with its name, up to maxPreviewsPerRow previews and its add button. */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerViewHolder> {
    /**
     * Not final, because the setters replace it; the list object itself is held as given.
     */
    private List<StickerPack> stickerPacks;
    private final StickerPackClickListener clickListener;
    private final Context context;
    private final RowBindCallback rowBindCallback;
    /**
     * 5 until setMaxPreviewsPerRow sets another value.
     */
    private int maxPreviewsPerRow = 5;

    StickerPackAdapter(List<StickerPack> stickerPacks, StickerPackClickListener clickListener,
                       Context context, RowBindCallback rowBindCallback) {
        this.stickerPacks = stickerPacks;
        this.clickListener = clickListener;
        this.context = context;
        this.rowBindCallback = rowBindCallback;
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.sticker_packs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        StickerPack pack = stickerPacks.get(position);
        holder.titleView.setText(pack.name);
        // A recycled row still holds the previews of the pack it showed before, so these are
        // cleared first.
        holder.imageRowView.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // Shows the smaller of the limit and the sticker count, e.g. limit 5 with 3 stickers gives
        // 3 previews; a pack with no stickers gets none.
        for (int i = 0; i < Math.min(maxPreviewsPerRow, pack.stickers.size()); i++) {
            ImageView preview = new ImageView(context);
            preview.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // Stickers sit in an assets folder named after the pack identifier, e.g.
            // food_cakes/sticker_1.webp.
            String file = pack.identifier + "/" + pack.stickers.get(i).imageFileName;
            try (InputStream in = context.getAssets().open(file)) {
                preview.setImageDrawable(Drawable.createFromStream(in, file));
            } catch (IOException e) {
                Log.w("StickerPackAdapter", "could not show " + file, e);
            }
            holder.imageRowView.addView(preview);
        }
        boolean added = pack.isAddedToWhatsApp();
        holder.addButton.setVisibility(added ? View.GONE : View.VISIBLE);
        holder.alreadyAddedText.setVisibility(added ? View.VISIBLE : View.GONE);
        // Set on every bind so that a recycled row's button acts on the pack it now shows.
        holder.addButton.setOnClickListener(v -> clickListener.onAddButtonClicked(pack));
        // The int the callback returns is ignored.
        rowBindCallback.onRowBound(position,
                StickerContentProvider.assetUri(pack.identifier, pack.trayImageFile).toString(), pack, holder);
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }

    /** Re-binds the rows only when the number changes, as it is set on every layout pass. */
    void setMaxPreviewsPerRow(int maxPreviewsPerRow) {
        if (this.maxPreviewsPerRow != maxPreviewsPerRow) {
            this.maxPreviewsPerRow = maxPreviewsPerRow;
            notifyDataSetChanged();
        }
    }

    /**
     * Takes the list as given and redraws all rows; later edits to that list show up on the next
     * bind.
     */
    void setFilteredList(List<StickerPack> filteredList) {
        stickerPacks = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Unlike setFilteredList, this does not notify, so rows already on screen keep the old data
     * until something redraws them.
     */
    void setStickerPackList(List<StickerPack> stickerPackList) {
        stickerPacks = stickerPackList;
    }

    public interface StickerPackClickListener {
        void onAddButtonClicked(StickerPack stickerPack);
    }

    /** Told of each row that is bound, with the URI of its pack's tray image. */
    public interface RowBindCallback {
        int onRowBound(int position, String trayImageUrl, StickerPack stickerPack, StickerViewHolder holder);
    }
}
