package com.dravora.NumbersLettersChild;

/**
 * One ad read from the database node "childNiny": the app it advertises, the banner image and
 * text shown on the home menu, and the image and title of the exit dialog. The database fills it
 * through the no-argument constructor and the setters.
 */
public class Ads {
    /**
     * Field and setter names must match the database keys exactly; the mapper calls setX for key
     * x, so a renamed setter leaves its field null.
     */
    private String appUrl;
    private String imagUrl1;
    private String imagUrl2;
    private String text1;
    private String text2;

    /**
     * The mapper builds the object through this public no-argument constructor before calling the
     * setters.
     */
    public Ads() {
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getImagUrl1() {
        return imagUrl1;
    }

    public void setImagUrl1(String imagUrl1) {
        this.imagUrl1 = imagUrl1;
    }

    public String getImagUrl2() {
        return imagUrl2;
    }

    public void setImagUrl2(String imagUrl2) {
        this.imagUrl2 = imagUrl2;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
