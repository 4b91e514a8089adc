/*
 * Shows a list of integer image ids as image tiles in a RecyclerView, loading each into its tile
 * with Glide and reporting taps by list position. The owner calls the chainable setIds and
 * setClickListener before attaching the adapter. onCreateViewHolder inflates one tile layout per
 * holder, and onBindViewHolder loads the id at the bound position and wires the tap.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellario.gold.R;

import java.util.List;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class AAdapter extends RecyclerView.Adapter<AAdapter.LinearViewHolder> {
    private final Context context;

    /**
     * Backing list read at both bind and count time; getItemCount needs it set before the
     * RecyclerView first asks for a size.
     */
    private  List<Integer> ids;

    /**
     * The callback receives the adapter position of the tapped tile, not the image id, whatever
     * the parameter is called.
     */
    public interface IdClickListener {
        void onItemClick(int imageId);
    }

    private IdClickListener clickListener;

    public AAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringMixer.mix("", ""));
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final AAdapter setIds(List<Integer> ids) {
        this.ids = ids;
        return this;
    }

    public final AAdapter setClickListener(IdClickListener idClickListener) {
        this.clickListener = idClickListener;
        return this;
    }

    /**
     * Holds the tile's ImageView, looked up once per inflated view so binding does not search the
     * hierarchy again.
     */
    public static final class LinearViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public LinearViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, StringMixer.mix("", ""));

            View findViewById = item.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringMixer.mix("", ""));
            this.imageView = (ImageView) findViewById;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    @Override
    public final LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringMixer.mix("", ""));
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_a_adapter, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, StringMixer.mix("", ""));
        return new LinearViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LinearViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringMixer.mix("", ""));
        // Glide treats the Integer as an Android resource id and loads that drawable into the
        // tile.
        if (ids != null) {
            // 加载资源目录下的图片
            Glide.with(context)
                    .load(ids.get(position))
                    .into(holder.getImageView());

        }

        // clickListener is read when the tap happens, so a listener set after binding still gets
        // taps; it is passed the position bound here.
        holder.getImageView().setOnClickListener(it -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });

    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is the list size; the not-null check throws if setIds was never called.
        List<Integer> list = ids;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
