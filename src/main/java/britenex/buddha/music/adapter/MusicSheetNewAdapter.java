/*
 * Grid of sound sheets: each cover URL loads without a transformation, with music_sheet_bg shown
 * while it loads and on failure, and the sheet name fills the text view. The layout
 * item_music_sheet must contain item_img and item_name.
 */
package britenex.buddha.music.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.SoundSheetModel;
import britenex.buddha.interf.ItemClickListener;
import britenex.buddha.lifo.adapter.ItemAdapter;
import britenex.buddha.manage.ImageLoadingManage;

public class MusicSheetNewAdapter extends ItemAdapter<SoundSheetModel> {

    public MusicSheetNewAdapter(Context context, ItemClickListener listener) {
        super(R.layout.item_music_sheet, listener);
    }

    @Override
    protected void bind(ImageView image, TextView name, SoundSheetModel sheet) {
        ImageLoadingManage.loadImage(image.getContext(), sheet.getCover(), image, null, R.drawable.music_sheet_bg);
        name.setText(sheet.getName());
    }
}
