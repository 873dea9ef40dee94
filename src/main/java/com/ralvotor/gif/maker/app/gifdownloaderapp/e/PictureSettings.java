/*
 * Serializable holder for a picture quality and a file path, stored as JSON by PrefsManager.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

import java.io.Serializable;

public class PictureSettings implements Serializable
{
    /**
     * Defaults to 100; filePath stays null until set.
     */
    int quality = 100;
    String filePath;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
