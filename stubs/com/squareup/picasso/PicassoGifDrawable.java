package com.squareup.picasso;

/**
 * Stands in for PicassoGifDrawable of a class of the app's Picasso fork that the served Picasso lacks.
 */
public class PicassoGifDrawable {
}
