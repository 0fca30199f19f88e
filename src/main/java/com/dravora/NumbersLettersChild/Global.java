/*
 * Holds the fetched ad record across screens; null until a fetch fills it.
 */
package com.dravora.NumbersLettersChild;

public class Global {
    public static Ads FireBaseAds;
}
