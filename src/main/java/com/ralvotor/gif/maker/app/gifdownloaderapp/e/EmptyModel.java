/*
 * Empty type with only a no-argument constructor; MediaSource.getInfo declares it.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

public class EmptyModel
{
    public EmptyModel()
    {

    }
}
