/*
 * Holds a public list of SourceHolder entries, null until assigned.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

import java.util.ArrayList;

public class SourceBundle
{
    public ArrayList<SourceHolder> sources;

    public SourceBundle()
    {

    }
}
