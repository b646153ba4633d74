/*
 * Grid of sitting users.
 */
package britenex.buddha.lifo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.DtoSitUserBean;
import britenex.buddha.gongxiu.sendgift.view.GlideCircleTransform;
import britenex.buddha.interf.ItemClickListener;
import britenex.buddha.manage.ImageLoadingManage;

public class MeditationNumberAdapter extends ItemAdapter<DtoSitUserBean> {

    public MeditationNumberAdapter(Context context, ItemClickListener listener) {
        super(R.layout.item_meditation_number, listener);
    }

    @Override
    protected void bind(ImageView image, TextView name, DtoSitUserBean bean) {
        // Each avatar is loaded from its URL and cropped to a circle, with music_sheet_bg shown
        // while it loads and if it fails. A new transform is made on every bind, but all
        // transforms share one Glide id, so cached circles are reused.
        ImageLoadingManage.loadImage(image.getContext(), bean.getAvatar(), image, new GlideCircleTransform(image.getContext()), R.drawable.music_sheet_bg);
        name.setText(bean.getName());
    }
}
