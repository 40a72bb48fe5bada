/*
 * Data model for one pack, built by StickerPackLoader and passed between screens as a parcel. Its
 * fields are fixed once it is built, except the added flag. That flag starts false, changes only
 * through setCheckResult, and is what the list adapter reads to choose between the add button and
 * the already-added text. The parcel carries the flag too, so a pack sent to another screen keeps
 * it.
 */
package com.zalsalia.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A sticker pack as the app ships it in assets/contents.json. */
public class StickerPack implements Parcelable {
    final String identifier;
    final String name;
    final String publisher;
    final String trayImageFile;
    final String imageDataVersion;
    final List<Sticker> stickers;
    /** Whether WhatsApp already has this pack, as StickerPackValidator.checkPack found. */
    private boolean addedToWhatsApp;

    StickerPack(String identifier, String name, String publisher, String trayImageFile,
                String imageDataVersion, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.imageDataVersion = imageDataVersion;
        this.stickers = stickers;
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the flag last as one byte; any
     * non-zero byte reads as true.
     */
    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        imageDataVersion = in.readString();
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        addedToWhatsApp = in.readByte() != 0;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    void setCheckResult(boolean addedToWhatsApp) {
        this.addedToWhatsApp = addedToWhatsApp;
    }

    boolean isAddedToWhatsApp() {
        return addedToWhatsApp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeString(imageDataVersion);
        dest.writeTypedList(stickers);
        // 1 for added and 0 otherwise, matched by the read in the parcel constructor.
        dest.writeByte((byte) (addedToWhatsApp ? 1 : 0));
    }
}
