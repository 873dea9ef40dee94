/*
 * Empty package-private class with no fields or methods.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.d;

class Placeholder
{
}
