/*
 * Bold TextView for layouts: the constructor keeps the typeface the XML attributes set and only
 * adds the bold style.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.CustomText;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in bold.
 */
public class TextMediumBold extends TextView {

    public TextMediumBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
