package com.squareup.picasso;

/**
 * Stands in for BitmapTransformation of a class of the app's Picasso fork that the served Picasso lacks.
 */
public class BitmapTransformation {
}
