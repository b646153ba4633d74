/*
 * Single entry point for loading a URL into an ImageView with Glide.
 */
package britenex.buddha.manage;

import android.content.Context;
import android.widget.ImageView;

import britenex.buddha.exception.ExCatch;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageLoadingManage {

    public static void loadImage(Context context, String url, ImageView view, BitmapTransformation transform, int placeholderRes) {
        try {
            // The placeholder resource also serves as the error image, so a failed or empty URL
            // leaves the placeholder showing.
            DrawableRequestBuilder<String> builder = Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes);
            // A transformation is applied only when one is given; null means the image is drawn as
            // loaded.
            if (transform != null) {
                builder = builder.transform(transform);
            }
            builder.into(view);
        } catch (Exception e) {
            ExCatch.handle(e);
        }
    }
}
