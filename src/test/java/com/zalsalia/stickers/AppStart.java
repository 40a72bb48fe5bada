/*
 * Prints the list screen's content as plain text: the pack titles, the names in the category bar,
 * and the first-child text of each clickable tile. The process exit code is 0 only when the start
 * test passes.
 */
package com.zalsalia.stickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host: the launcher as Android starts it, then the list screen
 * from the intent that the launcher sends, and prints what the list screen shows.
 * Run by the README's start command; the test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Runs this class through JUnitCore, so Robolectric's runner sets up the Android
        // environment that a bare main lacks.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        StickerPackListActivity list = Screens.openList();
        System.out.println("Sticker packs:");
        for (String name : Screens.texts(list.findViewById(R.id.sticker_pack_list), R.id.sticker_pack_title)) {
            System.out.println("  " + name);
        }
        System.out.println("Categories: " + String.join(", ",
                Screens.texts(list.findViewById(R.id.recyclerViewcat), R.id.category_name)));
        System.out.println("Tiles:");
        // Tiles are the clickable LinearLayout siblings of the icon view; the cast below takes
        // each tile's first child to be its label.
        ViewGroup screen = (ViewGroup) list.findViewById(R.id.icon).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof LinearLayout && child.hasOnClickListeners()) {
                System.out.println("  " + ((TextView) ((ViewGroup) child).getChildAt(0)).getText());
            }
        }
    }
}
