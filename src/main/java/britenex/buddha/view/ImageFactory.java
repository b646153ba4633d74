/*
 * Carousel image loader that hands each banner URL to ImageLoadingManage with no transformation.
 * music_sheet_bg serves as both the placeholder and the error image, and every load uses the
 * context given at construction.
 */
package britenex.buddha.view;

import android.content.Context;
import android.widget.ImageView;

import britenex.buddha.R;
import britenex.buddha.manage.ImageLoadingManage;

import com.hacknife.carouselbanner.interfaces.CarouselImageFactory;

public class ImageFactory implements CarouselImageFactory {

    private Context context;

    public ImageFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadFactory(String url, ImageView view) {
        ImageLoadingManage.loadImage(context, url, view, null, R.drawable.music_sheet_bg);
    }
}
