package com.squareup.picasso;

/**
 * Stands in for PicassoDrawableTarget of a class of the app's Picasso fork that the served Picasso lacks.
 */
public interface PicassoDrawableTarget {
}
