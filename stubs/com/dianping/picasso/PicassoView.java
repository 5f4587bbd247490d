package com.dianping.picasso;

/**
 * Stands in for PicassoView of the Dianping platform libraries (feed, image manager, data service, utilities) of the larger app.
 */
public class PicassoView {
}
