package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

public class MediaSource
{
    /**
     * The GIF's address, as the service sends it.
     */
    String value;

    public String getValue()
    {
        return value;
    }

    /**
     * Always throws a NullPointerException and never returns a value.
     */
    public EmptyModel getInfo()
    {
        throw null;
    }
}
