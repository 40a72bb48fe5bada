/*
 * Starts from the launcher and checks that the list screen shows every pack in order, a row of
 * previews, the categories, and an ad that arrives only after time passes.
 */
package com.zalsalia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The whole list is compared, so a missing, extra or moved pack fails the test.
     */
    static final List<String> PACKS = Arrays.asList("Emoji 3D", "Emoji Xmax", "Emoji Mask", "Emoji Halloween",
            "Emoji Social", "Emoji Pocoyo", "Food Vegetables", "Food Fruits", "Food Cakes", "Food Cookies",
            "Food Burger", "Animals One", "Animals Two", "Love Emoji", "Love Stickers", "Love Lips",
            "Characters Mrbean", "Characters Charlie", "Characters Donald Trump", "Characters Baby", "Characters Putin");

    @Test
    public void launcherOpensTheListWithEveryPackCategoryAndAd() {
        StickerPackListActivity list = Screens.openList();
        ViewGroup packs = list.findViewById(R.id.sticker_pack_list);
        assertEquals(PACKS, Screens.texts(packs, R.id.sticker_pack_title));
        ViewGroup firstRow = packs.getChildAt(0).findViewById(R.id.sticker_packs_list_item_image_list);
        assertEquals(3, firstRow.getChildCount());
        ViewGroup categories = list.findViewById(R.id.recyclerViewcat);
        assertEquals(Arrays.asList("Emoji", "Food", "Animals", "Love", "Character"),
                Screens.texts(categories, R.id.category_name));

        ViewGroup template = list.findViewById(R.id.my_template);
        // Before the loader's 500 ms delay the template has no children; idling 500 ms, plus the
        // 50 ms that Screens adds, lets the ad arrive and its "Ad" label appear.
        assertEquals(0, template.getChildCount());
        Screens.idle(Duration.ofMillis(500));
        assertEquals("Ad", ((TextView) template.getChildAt(0)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w200dp")
    public void previewRowFitsTheRowWidth() {
        StickerPackListActivity list = Screens.openList();
        StickerPackAdapter adapter = (StickerPackAdapter) ((androidx.recyclerview.widget.RecyclerView)
                list.findViewById(R.id.sticker_pack_list)).getAdapter();
        StickerPack pack = list.allPacks.get(0);
        // Adding the list to itself doubles it, so two calls make it four times as long and longer
        // than a row can show.
        pack.stickers.addAll(pack.stickers);
        pack.stickers.addAll(pack.stickers);
        // The adapter must be told, and the looper idled, so the row rebinds and lays out with the
        // longer list.
        adapter.notifyDataSetChanged();
        Screens.idle(Duration.ZERO);
        ViewGroup row = ((ViewGroup) list.findViewById(R.id.sticker_pack_list)).getChildAt(0)
                .findViewById(R.id.sticker_packs_list_item_image_list);
        int cell = list.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // The row shows as many cells as fit, capped at five: for example, a 400 px row with 100
        // px cells shows min(5, 4) = 4.
        assertEquals(Math.min(5, row.getMeasuredWidth() / cell), row.getChildCount());
        assertTrue(row.getChildCount() < pack.stickers.size());
    }
}
