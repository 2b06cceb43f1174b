// Stand-in for com.youth.banner 1.x ImageLoader (not served by any registry).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the picture at a path (url, resource, file…) into a page's ImageView. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
