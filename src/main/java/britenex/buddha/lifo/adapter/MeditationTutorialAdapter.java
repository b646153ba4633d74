package britenex.buddha.lifo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.entity.MeditationTutorialBean;
import britenex.buddha.interf.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MeditationTutorialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener listener;
    private List<MeditationTutorialBean> list = new ArrayList<>();

    public MeditationTutorialAdapter(Context context, ItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshData(List<MeditationTutorialBean> list) {
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meditation_tutorial, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MeditationTutorialBean bean = list.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.item_img)).setImageResource(bean.getImgUrl());
        ((TextView) view.findViewById(R.id.item_name)).setText(bean.getTitleName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, bean);
            }
        });
    }
}
