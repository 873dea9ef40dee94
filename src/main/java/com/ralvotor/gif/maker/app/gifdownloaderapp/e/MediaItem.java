/*
 * Serializable record for one picked image: its file path, content URI string, MediaStore id,
 * folder name, a per-frame delay and a selection flag, plus an optional list of child items. The
 * fields are package-private and are set through setters.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.e;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaItem implements Serializable
{
    String path;
    String uri;
    String mediaId;
    String folderName;
    /**
     * Starts at 1000 for every new item until setFrameDelay replaces it.
     */
    long frameDelay = 1000;
    boolean selected = false;
    /**
     * Null until setChildren is called; getChildren returns that same list, not a copy.
     */
    ArrayList<MediaItem> children;

    public long getFrameDelay()
    {
        return frameDelay;
    }
    public void setFrameDelay(long frameDelay)
    {
        this.frameDelay = frameDelay;
    }

    public void setFolderName(String folderName)
    {
        this.folderName = folderName;
    }

    public void setChildren(ArrayList<MediaItem> children)
    {
        this.children = children;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getFolderName()
    {
        return folderName;
    }

    public void setMediaId(String mediaId)
    {
        this.mediaId = mediaId;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public String getUri()
    {
        return uri;
    }

    public void setUri(String uri)
    {
        this.uri = uri;
    }

    public ArrayList<MediaItem> getChildren()
    {
        return this.children;
    }

    public boolean isSelected()
    {
        return selected;
    }
}
