/*
 * Wraps one MediaSource, exposed read-only through getSource.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

public class SourceHolder
{
    MediaSource source;

    public MediaSource getSource()
    {
        return source;
    }
}
