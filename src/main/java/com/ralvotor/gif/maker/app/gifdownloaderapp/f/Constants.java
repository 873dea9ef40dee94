/*
 * Global static strings: a base web address and the app log tag.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

public class Constants {

    public static String baseUrl = "https://news.studio.example/";
    public static String appTag = "GifMaker";
}
