/*
 * Stand-in for Banner 1.4 (no registry serves it): the app's way of putting one picture of the
 * banner into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
