package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

public class MediaSource
{
    /**
     * Always throws a NullPointerException and never returns a value.
     */
    public EmptyModel getInfo()
    {
        throw null;
    }
}
