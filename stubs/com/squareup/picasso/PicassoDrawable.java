package com.squareup.picasso;

/**
 * Stands in for PicassoDrawable of a class of the app's Picasso fork that the served Picasso lacks.
 */
public class PicassoDrawable {
}
