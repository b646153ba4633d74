/*
 * Base RecyclerView adapter: each row is inflated from the subclass's layout, and subclasses fill
 * it in bind. refreshData swaps in a private copy of the list and redraws every row.
 */
package britenex.buddha.lifo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import britenex.buddha.R;
import britenex.buddha.interf.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of items, each an image (item_img) and a name (item_name). A tap hands the item to the
 * ItemClickListener.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int layout;
    private ItemClickListener listener;
    private List<T> list = new ArrayList<>();

    protected ItemAdapter(int layout, ItemClickListener listener) {
        this.layout = layout;
        this.listener = listener;
    }

    protected abstract void bind(ImageView image, TextView name, T item);

    public void refreshData(List<T> list) {
        // The copy keeps later changes to the caller's list from altering the rows until the next
        // refresh; a null list throws here.
        this.list = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is anonymous because ViewHolder is abstract. It keeps only the row view, so
        // the two child views are looked up again on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final T item = list.get(position);
        View view = holder.itemView;
        // The layout must contain item_img and item_name; otherwise findViewById returns null and
        // bind receives null.
        bind((ImageView) view.findViewById(R.id.item_img), (TextView) view.findViewById(R.id.item_name), item);
        // The click listener is replaced on every bind because rows are recycled. The listener
        // passed to the constructor must not be null, or a tap throws.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, item);
            }
        });
    }
}
