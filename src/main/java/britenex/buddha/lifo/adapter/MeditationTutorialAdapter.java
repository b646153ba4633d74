/*
 * Grid of tutorial entries built from local resources. The image comes straight from the bean's
 * drawable id with no network load, and the title fills the name view. The layout
 * item_meditation_tutorial must hold item_img and item_name.
 */
package britenex.buddha.lifo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.MeditationTutorialBean;
import britenex.buddha.interf.ItemClickListener;

public class MeditationTutorialAdapter extends ItemAdapter<MeditationTutorialBean> {

    public MeditationTutorialAdapter(Context context, ItemClickListener listener) {
        super(R.layout.item_meditation_tutorial, listener);
    }

    @Override
    protected void bind(ImageView image, TextView name, MeditationTutorialBean bean) {
        image.setImageResource(bean.getImgUrl());
        name.setText(bean.getTitleName());
    }
}
