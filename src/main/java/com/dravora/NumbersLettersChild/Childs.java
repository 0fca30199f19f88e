/*
 * Holds one lesson item as Android resource ids plus text, in one of two forms: a thing with word,
 * sound and picture, or a letter entry with letter picture, song, shape picture, shape name and
 * letter sound.
 */
package com.dravora.NumbersLettersChild;

public class Childs {
    private String mThingText;
    private int mThingAudio;
    private int mThingImage;
    private int mLetterImage;
    private int mLetterSong;
    private int mShapeImage;
    private String mShapeName;
    private int mLetterSound;

    /**
     * Each constructor fills only its own group of fields; the other group keeps Java defaults, 0
     * for ids and null for the string.
     */
    public Childs(String thingText, int thingAudio, int thingImage) {
        mThingText = thingText;
        mThingAudio = thingAudio;
        mThingImage = thingImage;
    }

    public String getThingText() {
        return mThingText;
    }

    public int getThingAudio() {
        return mThingAudio;
    }

    public int getThingImage() {
        return mThingImage;
    }

    public Childs(int mLetterImage, int mLetterSong, int mShapeImage, String mShapeName, int mLetterSound) {
        this.mLetterImage = mLetterImage;
        this.mLetterSong = mLetterSong;
        this.mShapeImage = mShapeImage;
        this.mShapeName = mShapeName;
        this.mLetterSound = mLetterSound;
    }

    public int getLetterImage() {
        return mLetterImage;
    }

    public int getLetterSong() {
        return mLetterSong;
    }

    public int getShapeImage() {
        return mShapeImage;
    }

    public String getShapeName() {
        return mShapeName;
    }

    public int getLetterSound() {
        return mLetterSound;
    }
}
