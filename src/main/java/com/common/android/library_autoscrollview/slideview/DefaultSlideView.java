/*
 * Builds a fresh ImageView on every getView call and hands it to bindImage, which sets the
 * scaling, the click relay and the image load.
 */
package com.common.android.library_autoscrollview.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slide that is just its image.
 */
public class DefaultSlideView extends SlideView {

    public DefaultSlideView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(context);
        bindImage(image);
        return image;
    }
}
