/*
 * Pager adapter that shows one centre-cropped image per study banner and builds the pages on
 * demand.
 */
package britenex.buddha.xuefo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import britenex.buddha.R;
import britenex.buddha.entity.StudyBannerBean;
import britenex.buddha.manage.ImageLoadingManage;

import java.util.List;

public class ScrollPagerAdapter extends PagerAdapter {

    private Context context;
    private List<StudyBannerBean> list;

    public ScrollPagerAdapter(Context context, List<StudyBannerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so changes to it need notifyDataSetChanged before the
        // pager sees them.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned for each page is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view is added to the container here because ViewPager leaves that to
        // instantiateItem; destroyItem removes it again.
        container.addView(view);
        ImageLoadingManage.loadImage(context, list.get(position).getImage(), view, null, R.drawable.music_sheet_bg);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
