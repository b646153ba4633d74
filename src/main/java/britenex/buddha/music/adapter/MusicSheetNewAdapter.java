package britenex.buddha.music.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.SoundSheetModel;
import britenex.buddha.interf.ItemClickListener;
import britenex.buddha.manage.ImageLoadingManage;

import java.util.ArrayList;
import java.util.List;

public class MusicSheetNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener listener;
    private List<SoundSheetModel> list = new ArrayList<>();

    public MusicSheetNewAdapter(Context context, ItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshData(List<SoundSheetModel> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_sheet, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SoundSheetModel bean = list.get(position);
        View view = holder.itemView;
        ImageLoadingManage.loadImage(view.getContext(), bean.getCover(), view.findViewById(R.id.item_img), null, R.drawable.music_sheet_bg);
        ((TextView) view.findViewById(R.id.item_name)).setText(bean.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, bean);
            }
        });
    }
}
