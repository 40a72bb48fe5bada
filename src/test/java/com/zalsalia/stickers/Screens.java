/*
 * Drives the app from launch to the list screen under Robolectric and reads back what it shows.
 * openList sets up the launcher, takes the intent that it started and builds the list screen from
 * that intent. It then idles the main looper so that work posted during setup has run before tests
 * look. idle always moves the main looper's clock 50 ms past the time asked, so
 * idle(Duration.ZERO) still runs tasks delayed by up to 50 ms. The other helpers turn row views or
 * packs into lists of texts and names.
 */
package com.zalsalia.stickers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Opens the app's screens the way Android does, and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** Starts the launcher and opens the list screen from the intent that it sends. */
    static StickerPackListActivity openList() {
        // The added-or-not check runs at once, its result reaching the list when the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        Intent toList = shadowOf(entry).getNextStartedActivity();
        StickerPackListActivity list = Robolectric.buildActivity(StickerPackListActivity.class, toList).setup().get();
        idle(Duration.ZERO);
        return list;
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time.plusMillis(50));
    }

    /** The texts of the views with this id in each child of the group, in order. */
    static List<String> texts(ViewGroup group, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Each child must hold a view with this id; if one does not, text is null and the next
            // line throws.
            TextView text = group.getChildAt(i).findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** The child of the group whose view with this id shows the text. */
    static View child(ViewGroup group, int id, String text) {
        // A text that no child shows gives index -1, and getChildAt(-1) gives a null child.
        return group.getChildAt(texts(group, id).indexOf(text));
    }

    static List<String> names(List<StickerPack> packs) {
        List<String> names = new ArrayList<>();
        for (StickerPack pack : packs) {
            names.add(pack.name);
        }
        return names;
    }

    /** The names of the packs that the next started activity was given under this key. */
    static List<String> sentNames(Intent intent, String key) {
        List<StickerPack> packs = intent.getParcelableArrayListExtra(key);
        return names(packs);
    }
}
