/*
 * Shows the packs passed in by the launching intent as a vertical list with live search. It also
 * shows a row of category chips and a grid of fixed tiles, each of which opens a filtered list on
 * a second screen. Pack lists flow from the intent extra into allPacks, then through lowercased
 * name substring filters into filteredPacks or searchResults, and on to the adapter or an intent
 * extra. Adding a pack usually calls addStickerPack at once, but every fifth add click may go
 * through a rewarded ad, with lockedPack holding the pack until the reward arrives. Each resume
 * starts a background task that validates the packs, and each pause cancels it.
 */
package com.zalsalia.stickers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import category.list.adapter.CategoryAdapter;
import category.list.adapter.CategoryItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own reward listener when rewardedAd.show() runs. It is also the one click
 * listener for every tile wired in initViews(). So onUserEarnedReward() and onClick(View) below
 * are reached through those registrations, not called directly by this class.
 */
public class StickerPackListActivity extends StickerBaseActivity implements OnUserEarnedRewardListener, View.OnClickListener {
    /**
     * Holds every pack from the launching intent. onCreate swaps this empty list for the intent
     * extra before anything reads it. Tile filters, category filters, the search and the load task
     * all start from this list, and none of them narrows it.
     */
    ArrayList<StickerPack> allPacks = new ArrayList<>();
    /**
     * Each finished search timer rebuilds this list from scratch, keeping the packs whose
     * lowercased name contains the typed query, and then passes it to the adapter.
     */
    ArrayList<StickerPack> searchResults = new ArrayList<>();
    /**
     * Each edit to this field shows the spinner and starts a one-second timer that filters
     * allPacks, so this field drives the whole search.
     */
    EditText searchEditText;
    /**
     * Shown before each text change and dismissed when a search timer finishes. onCreate makes it
     * not cancelable, so the user cannot close it by tapping outside or pressing back.
     */
    ProgressDialog progressDialog;
    /**
     * Opens the second screen with the unfiltered list and then closes this screen; it shows no
     * interstitial first.
     */
    Button iconButton;
    /**
     * Stays null until the first load after ads initialise succeeds. The pack click listener
     * checks it on every fifth click: if it is null, the pack is added directly; if not, the
     * unlock dialog opens. Each dismissal of a shown ad starts a new load, and the new ad replaces
     * this field when that load completes.
     */
    public RewardedAd rewardedAd;
    /**
     * onCreate creates this object and starts its first load. Every tile and category click first
     * asks isLoaded(), and each close callback starts loading the next ad into the same object.
     */
    InterstitialAd interstitialAd;
    /**
     * Static, so its value outlives this activity instance. onClick(View) sets it on every tile
     * press, and nothing in this class reads it back.
     */
    public static String clickStatus = "";
    /**
     * A horizontal strip of category chips, built from categoryNames and categoryIcons in
     * onCreate.
     */
    RecyclerView categoryRecycler;
    /**
     * Each tile click, and each category click that matches a branch, replaces this with a new
     * list. A category click whose name matches no branch launches whatever this already holds,
     * which is the previous click's result or the initial empty list.
     */
    ArrayList<StickerPack> filteredPacks = new ArrayList<>();
    /**
     * initViews() binds these tiles and makes this activity their click listener. onClick(View)
     * tells the tiles apart by view id, so these fields are only used for setup.
     */
    LinearLayout emoji3dLayout,maskLayout,halloweenLayout,socialLayout,emojiXmaxLayout,pocoyoLayout,vegetablesLayout,fruitsLayout,cakesLayout,cookiesLayout,burgerLayout,animal1Layout,animal2Layout,loveEmojiLayout,loveStickersLayout,lipLayout,mrBeanLayout,charlieLayout,donaldTrumpLayout,babyLayout,putinLayout;
    /**
     * Created in setupStickerList(). updateSpanCount() asks it for the first visible row.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView stickerRecycler;
    /**
     * Built once in setupStickerList(). Search results, column counts and the load task's checked
     * list all go into this one adapter.
     */
    private StickerPackAdapter stickerAdapter;
    /**
     * The validation task started by the last onResume(), which onPause() cancels. It is null
     * until the first resume.
     */
    private StickerLoadTask loadTask;
    CategoryAdapter categoryAdapter;
    /**
     * Written only in onUserEarnedReward() and logged by the pack click listener. Both start at 0.
     */
    private int rewardCount;
    private int prevRewardCount;
    /**
     * The pack whose unlock dialog was offered last; onUserEarnedReward() adds it once the ad's
     * reward is earned.
     */
    private StickerPack lockedPack;
    /**
     * Counts add clicks for the life of the activity. The listener increments it before the modulo
     * test, so the first click sees 1, and clicks 5, 10, 15 and so on take the reward branch.
     */
    private int clickCounter = 0;
    /**
     * onCreate fills this with one CategoryItem per entry of categoryNames. The category adapter
     * gets this same list.
     */
    ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * The category listener compares the clicked name with these five strings, ignoring case. It
     * then filters pack names by that name in lowercase. So renaming an entry here also needs a
     * matching branch there, and the lowercased word must appear in the pack names.
     */
    String[] categoryNames =  {"Emoji", "Food", "Animals", "Love","Character"};
    /**
     * Paired with categoryNames by index. onCreate loops over the number of names and reads the
     * icon at the same index, so this array needs at least as many entries as the names array.
     */
    int[] categoryIcons = {R.drawable.emoji1, R.drawable.fruit, R.drawable.animals1, R.drawable.lovestickers, R.drawable.mrbean};

    /**
     * Asks for one rewarded ad, using the ad unit id from resources. The result arrives later in
     * the callback, which stores the ad and attaches the full-screen callback. A failed load only
     * logs and leaves rewardedAd as it was. If no load ever succeeds, the field stays null and
     * every fifth click adds the pack directly.
     */
    private void loadRewardedAd() {
        RewardedAd.load(StickerPackListActivity.this, getString(R.string.admob_rewardad),
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Nothing here retries the load. The next request comes only from a later
                        // dismissal of a shown ad, or from a new onCreate.
                        Log.e("-->Activity_Admob", "onAdFailedToLoad");
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // The parameter has the same name as the field, so the outer-class
                        // qualifier is needed to store the ad in the field.
                        StickerPackListActivity.this.rewardedAd = rewardedAd;
                        Log.e("-->Activity_Admob", "onAdLoaded");
                        // The callback is attached before any show(), so the dismissal reload
                        // below applies to every ad this method stores.
                        StickerPackListActivity.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed; loads the next ad.
                                Log.i("-->Activity_Admob", "onAdDismissedFullScreenContent");
                                // Each dismissed ad leads to exactly one new load request. Until
                                // that load succeeds, the field still refers to the ad that was
                                // just shown.
                                loadRewardedAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.i("-->Activity_Admob", "onAdFailedToShowFullScreenContent");
                                // This path only logs. It starts no reload, and lockedPack keeps
                                // the pack that was waiting.
                                Log.wtf("LOADING_ADD", "FAILED"+adError.getMessage());
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.i("-->Activity_Admob", "onAdShowedFullScreenContent");
                            }
                        });

                    }
                });
    }
    /**
     * Receives the pack whose add button was tapped. If rewardedAd is null on a fifth click, the
     * pack is added directly, so a missing ad never blocks an add. Example: clicks one to four add
     * at once. On click five, with an ad loaded, the pack goes into lockedPack and the dialog
     * opens. Click six adds at once again.
     */
    private final StickerPackAdapter.StickerPackClickListener onPackClickListener = sticker -> {
        Log.d("-->Activity_Admob", "Add Button Clicked");
        // every fifth add click offers the rewarded ad
        if(++clickCounter %   5 == 0) {
            if (rewardedAd != null) {
                // The pack waits here until the ad's reward arrives in onUserEarnedReward().
                lockedPack = sticker;
                showUnlockDialog();
            }
            else
            {
                // Same add as the plain branch. The fifth click still counts even when no ad is
                // ready, so the counter keeps its rhythm.
                addStickerPack(sticker.identifier, sticker.name);
            }
            // Both counts change only in onUserEarnedReward(). These lines therefore log the
            // values left by the last earned reward, not anything about this click.
            Log.e("-->Activity_Admob", "reward "+rewardCount);
            Log.e("-->Activity_Admob", "Prevreward "+prevRewardCount);
        }
        else{
            addStickerPack(sticker.identifier, sticker.name);
        }
    };

    /**
     * Works out how many preview images fit in one row. It divides the measured width of the first
     * visible row's image strip by the fixed cell size and clamps the result between 1 and 5.
     * Example: width 1000 px and cell 180 px give 1000 / 180 = 5, kept at 5. Width 100 px gives 0,
     * raised to 1. Width 1300 px gives 7, cut to 5.
     */
    private void updateSpanCount() {
        final int cellSize = getResources()
                .getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
        // If no row is visible, this position matches no holder. The lookup below then yields
        // null, the method does nothing, and the adapter keeps its previous column count.
        int pos = layoutManager.findFirstVisibleItemPosition();
        // The cast relies on the adapter creating StickerViewHolder rows, since only that type
        // exposes imageRowView.
        StickerViewHolder viewHolder = (StickerViewHolder) stickerRecycler.findViewHolderForAdapterPosition(pos);
        if (viewHolder != null) {
            int columnsThatFit =
                    Math.max(viewHolder.imageRowView.getMeasuredWidth() / cellSize, 1);
            int numColumns = Math.min(5, columnsThatFit);
            // Every global layout pushes the value into the adapter again, even when it has not
            // changed.
            stickerAdapter.setMaxPreviewsPerRow(numColumns);
        }
    }

    /**
     * Sets up the list in this order: the adapter, a vertical layout manager, a divider between
     * rows, and then a global layout listener that recomputes the columns after every layout pass.
     * onCreate calls it once with allPacks. Each further call would add another divider decoration
     * and another layout listener.
     */
    private void setupStickerList(final List<StickerPack> stickerPackList) {
        // The fourth argument is a callback that ignores its position, url, pack and holder, and
        // returns 0 every time.
        stickerAdapter = new StickerPackAdapter(stickerPackList, onPackClickListener, this, (position, url, packItem, viewHolder) -> {
            return 0;
        });
        stickerRecycler.setAdapter(stickerAdapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // The divider is built from the layout manager's orientation, so it draws horizontal lines
        // between the vertical rows.
        androidx.recyclerview.widget.DividerItemDecoration dividerItemDecoration = new androidx.recyclerview.widget.DividerItemDecoration(stickerRecycler.getContext(),
                layoutManager.getOrientation());
        stickerRecycler.addItemDecoration(dividerItemDecoration);
        stickerRecycler.setLayoutManager(layoutManager);
        // This listener fires on every layout of the view tree, not just the first. So the column
        // count follows rotation and any later resize.
        stickerRecycler.getViewTreeObserver().addOnGlobalLayoutListener(this::updateSpanCount);

        // The load task started in onResume() later replaces the adapter's list with the checked
        // packs and notifies again.
        stickerAdapter.notifyDataSetChanged();
    }
    /**
     * Offers a rewarded ad through a dialog. The "yes" button shows the ad, and the "No" button
     * runs no code. The pack is not added from here. The earned reward adds it in
     * onUserEarnedReward().
     */
    void showUnlockDialog() {
        // A dialog built this way is cancelable by default. Back or an outside tap closes it like
        // "No" and leaves lockedPack holding the pack.
        androidx.appcompat.app.AlertDialog.Builder builder
                = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Unlock Sticker");
        builder.setMessage("Watch Ad to unlock the Sticker Pack");
        builder
                .setPositiveButton(
                        "yes",
                        new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which)
                            {
                                    // The activity is passed both as context and as the reward
                                    // listener it implements, so an earned reward arrives in
                                    // onUserEarnedReward() below. rewardedAd must be non-null
                                    // here, and the pack click listener only opens this dialog
                                    // after checking that.
                                    rewardedAd.show(StickerPackListActivity.this, StickerPackListActivity.this);
            }
        });
        // The empty handler only closes the dialog. The pack stays in lockedPack and is added if a
        // later reward arrives before another fifth click replaces it.
        builder.setNegativeButton(
                        "No",
                        new DialogInterface
                                .OnClickListener() {

                            @Override
                            public void onClick(
                                    DialogInterface dialog,
                                    int which)
                            {

                                                  }
                        });

        // The dialog is not kept in a field, so no code can dismiss it later.
        builder.create().show();
    }
    /**
     * Binds all 21 tiles and makes this activity the click listener of each one. If an id were
     * missing from the layout, findViewById would return null and the setOnClickListener call
     * below would throw. onCreate calls this before interstitialAd is created, but clicks are
     * delivered on the main thread only after onCreate returns, and by then the field is set.
     */
    public void initViews()
    {
        emoji3dLayout = findViewById(R.id.emoji3did1);
        maskLayout = findViewById(R.id.maskid1);
        halloweenLayout = findViewById(R.id.halloweenid1);
        socialLayout = findViewById(R.id.socialid1);
        emojiXmaxLayout = findViewById(R.id.emojixmax);
        pocoyoLayout = findViewById(R.id.pocoyoid1);
        vegetablesLayout = findViewById(R.id.vegetablesid2);
        fruitsLayout = findViewById(R.id.Fruitsid2);
        cakesLayout = findViewById(R.id.Cakesid2);
        cookiesLayout = findViewById(R.id.Cookiesid2);
        burgerLayout = findViewById(R.id.Burgerid2);
        animal1Layout = findViewById(R.id.Animal1id6);
        animal2Layout = findViewById(R.id.Animal2id6);
        loveEmojiLayout = findViewById(R.id.loveemojiid3);
        loveStickersLayout = findViewById(R.id.lovestickersid5);
        lipLayout = findViewById(R.id.lipid3);
        mrBeanLayout = findViewById(R.id.Mrbeanid4);
        charlieLayout = findViewById(R.id.Charlieid4);
        donaldTrumpLayout = findViewById(R.id.DonaldTrumpid3);
        babyLayout = findViewById(R.id.babyid3);
        putinLayout = findViewById(R.id.putinid3);
        // Every id registered here needs a case in onClick(View). A tile with no case would still
        // be clickable, but it would only log and set clickStatus.
        animal1Layout.setOnClickListener(this);
        animal2Layout.setOnClickListener(this);
        loveEmojiLayout.setOnClickListener(this);
        loveStickersLayout.setOnClickListener(this);
        lipLayout.setOnClickListener(this);
        mrBeanLayout.setOnClickListener(this);
        emojiXmaxLayout.setOnClickListener(this);
        charlieLayout.setOnClickListener(this);
        donaldTrumpLayout.setOnClickListener(this);
        babyLayout.setOnClickListener(this);
        putinLayout.setOnClickListener(this);
        emoji3dLayout.setOnClickListener(this);
        maskLayout.setOnClickListener(this);
        halloweenLayout.setOnClickListener(this);
        socialLayout.setOnClickListener(this);
        pocoyoLayout.setOnClickListener(this);
        vegetablesLayout.setOnClickListener(this);
        fruitsLayout.setOnClickListener(this);
        cakesLayout.setOnClickListener(this);
        cookiesLayout.setOnClickListener(this);
        burgerLayout.setOnClickListener(this);
    }
    /**
     * The ad SDK calls this when the user earns the reward of an ad shown from the dialog. It
     * keeps the old count, stores the amount plus one, adds the waiting pack, and clears
     * lockedPack so a second callback cannot add it again. Example: a first reward of amount 10
     * leaves prevRewardCount 0 and rewardCount 11; a second leaves both at 11.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Log.i("-->Activity_Admob", "onUserEarnedReward");
        prevRewardCount = rewardCount;
        rewardCount = reward.getAmount() + 1;
        // lockedPack can be null if no dialog was opened since the last reward. In that case only
        // the counters change.
        if (lockedPack != null) {
            addStickerPack(lockedPack.identifier, lockedPack.name);
            lockedPack = null;
        }
    }
    /**
     * Routes each tile tap by view id. Each case builds a fresh filteredPacks with the packs whose
     * lowercased name contains both a group word and a tile word. It then opens
     * SecondStickerPackListScreen with that list under "NewFilteredList". If an interstitial is
     * loaded, it is shown first and the filter and launch wait for its close callback; otherwise
     * they run at once. An empty result still opens the second screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Log.wtf("CLICKED", "CALLEd");
        // Set before the switch, so a tap on an id with no case still marks the click.
        clickStatus = "Clicked";
        switch (id) {
            // Match words "emoji" and "3d". Example: "Emoji 3D Faces" lowercases to "emoji 3d
            // faces" and matches, while "3D Animals" lacks "emoji" and is left out.
            case R.id.emoji3did1:
                // isLoaded() is false while a load is in progress or after one has failed. A tap
                // at such a moment goes straight to the list with no ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // onAdClosed fires once the user leaves the ad. It requests the next
                    // interstitial and does the filtering, so the second screen opens only after
                    // the ad is gone. This listener replaces the one any earlier tap attached to
                    // the same object.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Reloading here is what lets a later tap find isLoaded() true again.
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                // The name is lowercased, and every match word is already
                                // lowercase, so the test ignores case.
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                // contains() is a substring test, so both words can appear
                                // anywhere in the name, in either order, and need not be whole
                                // words.
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("3d")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            // StickerPack must be Parcelable to travel in this extra. Tiles,
                            // categories and the icon button all use this same key.
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    // No interstitial is ready, so this runs the same filter and launch as
                    // onAdClosed above, at once.
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("3d")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    // startActivity leaves this screen on the back stack, unlike the icon button,
                    // which finishes it. Back from the second screen returns here.
                    startActivity(intent);
                }

                break;
            // Match words "emoji" and "xmax". A name needs both, so an xmax pack whose name lacks
            // "emoji" does not appear under this tile.
            case R.id.emojixmax:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                // Same two-word test, with "xmax" as the tile word.
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("xmax")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("xmax")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "emoji" and "mask". A mask pack whose name lacks "emoji" does not appear
            // under this tile.
            case R.id.maskid1:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("mask")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("mask")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "emoji" and "halloween". Both are substrings, so "Emoji Halloween Night"
            // and "Halloween Emojis" both match.
            case R.id.halloweenid1:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("halloween")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("halloween")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "emoji" and "social".
            case R.id.socialid1:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("social")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("social")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "emoji" and "pocoyo".
            case R.id.pocoyoid1:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("pocoyo")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Emoji".toLowerCase()) && name.contains("pocoyo")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Food tiles pair "food" with the tile word, here "vegetables". The plural must appear
            // in the name, so "Food Vegetable" would not match, while "Food Vegetables Mix" would.
            case R.id.vegetablesid2:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("vegetables")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("vegetables")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "food" and "fruits". The plural is needed here too: "Food Fruit" would
            // not match.
            case R.id.Fruitsid2:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("fruits")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("fruits")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "food" and "cakes".
            case R.id.Cakesid2:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("cakes")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("cakes")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "food" and "cookies".
            case R.id.Cookiesid2:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("cookies")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("cookies")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "food" and "burger". As a substring, "burger" also matches a name that
            // says "burgers".
            case R.id.Burgerid2:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("burger")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Food".toLowerCase()) && name.contains("burger")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "animals" and "one". As substrings, "one" also matches inside a longer
            // word such as "bone" or "money".
            case R.id.Animal1id6:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Animals".toLowerCase()) && name.contains("one")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Animals".toLowerCase()) && name.contains("one")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "animals" and "two". A name with both "one" and "two" would appear under
            // both animal tiles.
            case R.id.Animal2id6:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Animals".toLowerCase()) && name.contains("two")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Animals".toLowerCase()) && name.contains("two")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }
                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "love" and "emoji". Each tile filters on its own, so one pack can appear
            // under several tiles: "Love Emoji Stickers" matches this tile and the love stickers
            // tile too.
            case R.id.loveemojiid3:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("emoji")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("emoji")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "love" and "stickers". Any pack name with both words matches, whatever
            // else it contains.
            case R.id.lovestickersid5:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("stickers")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("stickers")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // The field is called lipLayout, but the match word is "lips", so a name containing
            // only "lip" does not match.
            case R.id.lipid3:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("lips")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Love".toLowerCase()) && name.contains("lips")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Character tiles use "characters" as the group word. This case writes it in lowercase
            // and the others write "Characters", but toLowerCase() makes them the same.
            case R.id.Mrbeanid4:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                // The tile word has no space, so the pack name must contain it
                                // written as one word.
                                if (!name.isEmpty() && name.contains("characters".toLowerCase()) && name.contains("mrbean")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("characters".toLowerCase()) && name.contains("mrbean")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "characters" and "charlie".
            case R.id.Charlieid4:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("charlie")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("charlie")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // The tile word contains a space, so the name must hold those two words separated by
            // exactly one space.
            case R.id.DonaldTrumpid3:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("donald trump")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("donald trump")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
            // Match words "characters" and "baby".
            case R.id.babyid3:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("baby")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("baby")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }
                break;
            // Match words "characters" and "putin". This is the last case; any other id falls out
            // of the switch.
            case R.id.putinid3:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            filteredPacks = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("putin")) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                    filteredPacks.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }

                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    filteredPacks = new ArrayList<>();
                    for (StickerPack data : allPacks) {
                        String name = data.name.toLowerCase();
                        Log.wtf("NAME_VALUES_ENTERED", name);
                        if (!name.isEmpty() && name.contains("Characters".toLowerCase()) && name.contains("putin")) {
                            Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                            filteredPacks.add(data);
                        } else {
                            Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                        }
                    }

                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

                break;
        }

    }

    /**
     * Builds the screen in a fixed order: views, ads, the pack list from the intent, the native
     * ad, the category strip, and then the search watcher. allPacks must be set from the intent
     * before setupStickerList, the category listener and the search watcher use it. It must also
     * be set before onResume() passes it to the load task, which runs right after onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        // categoryRecycler and searchEditText are found before initViews(), but everything here is
        // on the content view just set.
        categoryRecycler = findViewById(R.id.recyclerViewcat);
        searchEditText = findViewById(R.id.search_edit);
        // Uses a custom style from resources. Because it is not cancelable, once shown it stays up
        // until a search timer calls dismiss().
        progressDialog = new ProgressDialog(this,R.style.MyProgressTheme);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Tiles are wired before the interstitial field exists. This is fine only because click
        // handlers run after onCreate returns.
        initViews();
        // The rewarded ad load waits for SDK initialisation to finish. The interstitial below is
        // requested at once, without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedAd();
            }
        });

        // This one object serves every tile and category tap. Each close callback starts its next
        // load.
        interstitialAd = new InterstitialAd(StickerPackListActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.adMobinter));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        iconButton = findViewById(R.id.icon);
        // Unlike tile and category taps, this path shows no interstitial.
        iconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                // The full list goes under "NewFilteredList", the key the tiles use and the second
                // screen reads. This screen then finishes. Passing 0, 0 right after finish()
                // suppresses the transition animation.
                intent.putParcelableArrayListExtra("NewFilteredList", allPacks);
                startActivity(intent);
                finish();
                overridePendingTransition( 0, 0);

            }
        });
        // Must be found before setupStickerList, which sets its adapter and layout manager.
        stickerRecycler = findViewById(R.id.sticker_pack_list);
        // The key the launcher puts the shipped packs under. This replaces the
        // empty list built at field initialisation. Later code calls allPacks.size() and iterates
        // allPacks with no null check, so the launching intent must carry this extra.
        allPacks = getIntent().getParcelableArrayListExtra("sticker_pack_list");
        setupStickerList(allPacks);
        // Loads one native ad for the template view. The view is looked up inside the callback,
        // and the ad is set on the template each time one loads.
        AdLoader.Builder builder = new AdLoader.Builder(StickerPackListActivity.this,getString(R.string.admob_native_advance));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();
                // Looked up only when an ad arrives. Before that, the template stays in whatever
                // state the layout gives it.
                TemplateView template = findViewById(R.id.my_template);
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        AdLoader adLoader = builder.build();
        // A failed native load has no listener here, so the template is simply not filled.
        adLoader.loadAd(new AdRequest.Builder().build());


        for (int i = 0; i < categoryNames.length; i++) {
            // Each pass pairs name i with icon i. Example: index 1 gives "Food" with the fruit
            // drawable.
            CategoryItem category = new CategoryItem(categoryNames[i], categoryIcons[i]);
            categories.add(category);
        }
        // Horizontal and not reversed, so the chips run left to right in array order.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL, false));
        // Uses the same ad-then-filter flow as the tiles, but with only one word: a pack is kept
        // when its lowercased name contains the lowercased category name. Example: "Character"
        // keeps "Characters Baby", because "characters baby" contains "character".
        categoryAdapter = new CategoryAdapter(this, categories, new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(String category) {
                // show ads
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Reloads before filtering, the same as the tile callbacks, so the
                            // next tap can find an ad ready.
                            interstitialAd.loadAd(new AdRequest.Builder().build());

                            // Each of the five branches filters with the clicked category string
                            // itself. A name outside the five matches no branch and leaves
                            // filteredPacks as it was.
                            if (!category.isEmpty() && category.equalsIgnoreCase("Emoji")) {
                                filteredPacks = new ArrayList<>();
                                for (StickerPack data : allPacks) {
                                    String name = data.name.toLowerCase();
                                    Log.wtf("NAME_VALUES_ENTERED", name);
                                    // The isEmpty() check skips packs with an empty name. Every
                                    // other name is tested for the category as a substring.
                                    if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                        Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                        filteredPacks.add(data);
                                    } else {
                                        Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                    }
                                }
                            } else if (!category.isEmpty() && category.equalsIgnoreCase("Food")) {
                                filteredPacks = new ArrayList<>();
                                for (StickerPack data : allPacks) {
                                    String name = data.name.toLowerCase();
                                    Log.wtf("NAME_VALUES_ENTERED", name);
                                    if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                        Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                        filteredPacks.add(data);
                                    } else {
                                        Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                    }
                                }
                            } else if (!category.isEmpty() && category.equalsIgnoreCase("Animals")) {
                                filteredPacks = new ArrayList<>();
                                for (StickerPack data : allPacks) {
                                    String name = data.name.toLowerCase();
                                    Log.wtf("NAME_VALUES_ENTERED", name);
                                    if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                        Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                        filteredPacks.add(data);
                                    } else {
                                        Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                    }
                                }
                            } else if (!category.isEmpty() && category.equalsIgnoreCase("Love")) {
                                filteredPacks = new ArrayList<>();
                                for (StickerPack data : allPacks) {
                                    String name = data.name.toLowerCase();
                                    Log.wtf("NAME_VALUES_ENTERED", name);
                                    if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                        Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                        filteredPacks.add(data);
                                    } else {
                                        Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                    }
                                }

                            } else if (!category.isEmpty() && category.equalsIgnoreCase("Character")) {
                                filteredPacks = new ArrayList<>();
                                for (StickerPack data : allPacks) {
                                    String name = data.name.toLowerCase();
                                    Log.wtf("NAME_VALUES_ENTERED", name);
                                    if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                        Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                        filteredPacks.add(data);
                                    } else {
                                        Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                    }
                                }
                            }
                            // The launch sits outside the branches, so it always happens after the
                            // ad closes, even when no branch matched.
                            Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                            intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                            startActivity(intent);
                        }
                    });
                } else {
                    // No interstitial is ready, so the same five branches run at once.
                    if (!category.isEmpty() && category.equalsIgnoreCase("Emoji")) {
                        filteredPacks = new ArrayList<>();
                        for (StickerPack data : allPacks) {
                            String name = data.name.toLowerCase();
                            Log.wtf("NAME_VALUES_ENTERED", name);
                            if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                filteredPacks.add(data);
                            } else {
                                Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                            }
                        }
                    } else if (!category.isEmpty() && category.equalsIgnoreCase("Food")) {
                        filteredPacks = new ArrayList<>();
                        for (StickerPack data : allPacks) {
                            String name = data.name.toLowerCase();
                            Log.wtf("NAME_VALUES_ENTERED", name);
                            if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                filteredPacks.add(data);
                            } else {
                                Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                            }
                        }
                    } else if (!category.isEmpty() && category.equalsIgnoreCase("Animals")) {
                        filteredPacks = new ArrayList<>();
                        for (StickerPack data : allPacks) {
                            String name = data.name.toLowerCase();
                            Log.wtf("NAME_VALUES_ENTERED", name);
                            if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                filteredPacks.add(data);
                            } else {
                                Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                            }
                        }
                    } else if (!category.isEmpty() && category.equalsIgnoreCase("Love")) {
                        filteredPacks = new ArrayList<>();
                        for (StickerPack data : allPacks) {
                            String name = data.name.toLowerCase();
                            Log.wtf("NAME_VALUES_ENTERED", name);
                            if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                filteredPacks.add(data);
                            } else {
                                Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                            }
                        }

                    } else if (!category.isEmpty() && category.equalsIgnoreCase("Character")) {
                        filteredPacks = new ArrayList<>();
                        for (StickerPack data : allPacks) {
                            String name = data.name.toLowerCase();
                            Log.wtf("NAME_VALUES_ENTERED", name);
                            if (!name.isEmpty() && name.contains(category.toLowerCase())) {
                                Log.wtf("CONTAINS_VALUE", "CONTAINS" + name + "NEXT   " + name);
                                filteredPacks.add(data);
                            } else {
                                Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                            }
                        }
                    }
                    // As above, the second screen opens whether or not a branch ran, carrying
                    // filteredPacks as it now stands.
                    Intent intent = new Intent(StickerPackListActivity.this, SecondStickerPackListScreen.class);
                    intent.putParcelableArrayListExtra("NewFilteredList", filteredPacks);
                    startActivity(intent);
                }

            }
        });
        // The adapter is set after the items are built, so the strip shows all five chips from the
        // start.
        categoryRecycler.setAdapter(categoryAdapter);

        // Logs how many packs arrived from the intent. This is the first read of allPacks outside
        // setupStickerList.
        Log.wtf("BEFORE_ARRAYLIST_SIZE_STICKERS", "STICKER"+allPacks.size());

        // Each edit starts its own timer. When typing is fast, several timers run at once. Each
        // applies the query from its own edit when it finishes, in the order they started, so the
        // last edit's results are shown last.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.wtf("BEFORE_ARRAYLIST_SIZE_STICKERS", "STICKERINEDIT"+allPacks.size());
                if (s.length() >= 0) {
                    // Kept as a final local so the timer, which runs later, filters by the text as
                    // it was at this edit. An empty query keeps every pack with a non-empty name,
                    // because every string contains the empty string. Clearing the field therefore
                    // shows all packs again.
                    final String query = s.toString().toLowerCase();
                    Log.wtf("ENTERED_TEXT_VALUE", "ENTERED" + query);
                    // The interval equals the total time, and onTick is empty, so only onFinish
                    // does work, one second after the edit.
                    new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }
                        @Override
                        public void onFinish() {
                            // A new list is built each time, so an earlier result list is never
                            // changed after it has gone to the adapter.
                            searchResults = new ArrayList<>();
                            for (StickerPack data : allPacks) {
                                String name = data.name.toLowerCase();
                                Log.wtf("NAME_VALUES_ENTERED", name);
                                // The query is already lowercase, so "EMO" and "emo" both match
                                // "Emoji 3D".
                                if (!name.isEmpty() && name.contains(query)) {
                                    Log.wtf("CONTAINS_VALUE", "CONTAINS"+name +"NEXT   "+query);
                                    searchResults.add(data);
                                } else {
                                    Log.wtf("CONTAINS_VALUE", "DOESCONTAINS" + name);
                                }
                            }
                            // Search changes only the adapter's list. allPacks is never narrowed,
                            // so the next query is again tested against every pack.
                            stickerAdapter.setFilteredList(searchResults);
                            // Each finishing timer calls this. A call while the dialog is already
                            // hidden has no effect.
                            progressDialog.dismiss();
                        }
                    }.start();
                }
            }

            public void beforeTextChanged(CharSequence s,
                                          int start, int count,
                                          int after) {
                // Runs before every change, including deletions. So each keystroke brings up the
                // spinner, which stays until a timer finishes.
                progressDialog.show();
            }

            public void onTextChanged(CharSequence s,
                                      int start, int before,
                                      int count) {

            }
        });

    }

    /**
     * cancel(true) also interrupts the worker thread. A cancelled AsyncTask calls onCancelled
     * instead of onPostExecute, so the adapter never gets results from a pass cut short by
     * pausing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The isCancelled() check skips a task already cancelled on an earlier pause. A finished
        // task is still cancelled here, which has no effect.
        if (loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
    }

    /**
     * Starts a new validation pass on every resume, including the first one after onCreate. The
     * array holds the same StickerPack objects as allPacks, so the check results are written onto
     * the packs in allPacks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTask = new StickerLoadTask(this);
        loadTask.execute(allPacks.toArray(new StickerPack[allPacks.size()]));
    }

    /**
     * Validates the packs off the main thread and sends them back to the adapter, without holding
     * a strong reference to the activity.
     */
    static class StickerLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {
        /**
         * A weak reference means a task still running after the activity is destroyed does not
         * keep it in memory. Both callbacks check it for null.
         */
        private final WeakReference<StickerPackListActivity> activityRef;

        StickerLoadTask(StickerPackListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Calls StickerPackValidator.checkPack for each pack in turn and stores the result on the
         * pack itself. The returned list is a fixed-size view over the argument array, so it holds
         * the same pack objects.
         */
        @Override
        protected final List<StickerPack> doInBackground(StickerPack... stickerPackArray) {
            final StickerPackListActivity activity = activityRef.get();
            // If the activity has already been collected, there is no context for the check, so
            // the packs come back unchecked.
            if (activity == null) {
                return Arrays.asList(stickerPackArray);
            }
            for (StickerPack stickerPack : stickerPackArray) {
                stickerPack.setCheckResult(StickerPackValidator.checkPack(activity, stickerPack.identifier));
            }
            return Arrays.asList(stickerPackArray);
        }

        /**
         * Runs on the main thread. It swaps the adapter to the checked list and redraws every row.
         * Nothing happens if the activity has been collected.
         */
        @Override
        protected void onPostExecute(List<StickerPack> stickerPacks) {
            final StickerPackListActivity activity = activityRef.get();
            if (activity != null) {
                // This sets the adapter to the full checked list. A search result showing at that
                // moment is replaced until the next search timer finishes.
                activity.stickerAdapter.setStickerPackList(stickerPacks);
                activity.stickerAdapter.notifyDataSetChanged();
            }
        }
    }
}
