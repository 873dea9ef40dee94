/*
 * One-method listener whose onComplete signals that some piece of work has finished.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.c;

public interface Callback
{
    public void onComplete();
}
