/*
 * Robolectric tests of browsing the list screen: the delayed search filter, the tiles, the
 * category bar, the icon button, and the second screen they open. The names of the packs sent are
 * read from the "NewFilteredList" extra of each recorded intent. Some taps start the second screen
 * at once and some only later, so the tests advance time with Screens.idle between taps before
 * reading the intents.
 */
package com.zalsalia.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Expected titles, in the exact order the screens must show and send them.
     */
    private static final List<String> FOOD = Arrays.asList("Food Vegetables", "Food Fruits", "Food Cakes",
            "Food Cookies", "Food Burger");
    private static final List<String> CHARACTERS = Arrays.asList("Characters Mrbean", "Characters Charlie",
            "Characters Donald Trump", "Characters Baby", "Characters Putin");

    private static List<String> shownPacks(StickerPackListActivity list) {
        return Screens.texts(list.findViewById(R.id.sticker_pack_list), R.id.sticker_pack_title);
    }

    /**
     * Taps the bar entry with that name and returns the intent it started, or null if none has
     * started yet.
     */
    private static Intent tapCategory(StickerPackListActivity list, String name) {
        ViewGroup bar = list.findViewById(R.id.recyclerViewcat);
        Screens.child(bar, R.id.category_name, name).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void searchFiltersByNameASecondLater() {
        StickerPackListActivity list = Screens.openList();
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("food");
        // Typing shows a progress dialog at once, before any filtering.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // At 900 ms the list still holds all 21 packs; the filter applies only once a full second
        // has passed.
        Screens.idle(Duration.ofMillis(900));
        assertEquals(21, shownPacks(list).size());
        Screens.idle(Duration.ofMillis(100));
        // Matching ignores case, since "food" finds every "Food …" pack.
        assertEquals(FOOD, shownPacks(list));
        assertFalse(progress.isShowing());

        // An empty query brings back every pack after the same delay.
        search.setText("");
        Screens.idle(Duration.ofSeconds(1));
        assertEquals(StartTest.PACKS, shownPacks(list));
    }

    @Test
    public void tileOpensItsPackAfterTheInterstitialOrAtOnce() {
        StickerPackListActivity list = Screens.openList();
        // The first tile tap opens the second screen with just Food Fruits, at once.
        list.findViewById(R.id.Fruitsid2).performClick();
        Intent atOnce = shadowOf(list).getNextStartedActivity();
        assertEquals(SecondStickerPackListScreen.class.getName(), atOnce.getComponent().getClassName());
        assertEquals(Collections.singletonList("Food Fruits"), Screens.sentNames(atOnce, "NewFilteredList"));

        Screens.idle(Duration.ofMillis(500));
        list.findViewById(R.id.Fruitsid2).performClick();
        // Half a second later a second tap starts nothing yet; the intent arrives only after the
        // pending work runs.
        assertNull(shadowOf(list).getNextStartedActivity());
        Screens.idle(Duration.ZERO);
        Intent afterAd = shadowOf(list).getNextStartedActivity();
        assertEquals(Collections.singletonList("Food Fruits"), Screens.sentNames(afterAd, "NewFilteredList"));
    }

    @Test
    public void categoriesOpenTheirPacks() {
        StickerPackListActivity list = Screens.openList();
        assertEquals(FOOD, Screens.sentNames(tapCategory(list, "Food"), "NewFilteredList"));
        Screens.idle(Duration.ofMillis(500));
        // Like the tile, the second category tap is held back and comes through after idling.
        assertNull(tapCategory(list, "Character"));
        Screens.idle(Duration.ZERO);
        assertEquals(CHARACTERS, Screens.sentNames(shadowOf(list).getNextStartedActivity(), "NewFilteredList"));
    }

    @Test
    public void iconButtonOpensEveryPackAndClosesTheList() {
        StickerPackListActivity list = Screens.openList();
        list.findViewById(R.id.icon).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(StartTest.PACKS, Screens.sentNames(intent, "NewFilteredList"));
        // The list screen finishes after handing every pack to the second screen.
        assertTrue(list.isFinishing());
    }

    /**
     * The tall screen lets the RecyclerView lay out all five rows, since it creates only rows that
     * fit.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void secondScreenListsItsPacksAndAddsThem() {
        Intent intent = tapCategory(Screens.openList(), "Food");
        // Builds the second screen from the very intent the Food category sent.
        SecondStickerPackListScreen second = Robolectric.buildActivity(SecondStickerPackListScreen.class, intent)
                .setup().get();
        ViewGroup packs = second.findViewById(R.id.sticker_pack_list);
        assertEquals(FOOD, Screens.texts(packs, R.id.sticker_pack_title));
        Screens.child(packs, R.id.sticker_pack_title, "Food Cakes").findViewById(R.id.add_button).performClick();
        Intent add = shadowOf(second).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", add.getAction());
        assertEquals("food_cakes", add.getStringExtra("sticker_pack_id"));
    }
}
