package com.squareup.picasso.bitmap;

/**
 * Stands in for a of a class of the app's Picasso fork that the served Picasso lacks.
 */
public class a {
}
