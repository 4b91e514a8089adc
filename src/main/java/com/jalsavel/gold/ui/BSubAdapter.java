/*
 * Binds ImageCotBean items into a RecyclerView: each row shows the item's image id loaded with
 * Glide and its url as text. Image taps report the row position to a listener. The owner sets the
 * list and listener through chainable setters before attaching, onCreateViewHolder inflates one
 * row layout per holder, and onBindViewHolder fills it from the item at the bound position.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellario.gold.R;

import java.util.List;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class BSubAdapter extends RecyclerView.Adapter<BSubAdapter.LinearViewHolder> {
    private final Context context;

    /**
     * Read at bind and count time; getItemCount needs it to be non-null before the RecyclerView
     * first asks for a count.
     */
    private List<ImageCotBean> items;


    // 定义一个点击监听器接口
    public interface ItemClickListener {
        /**
         * Receives the adapter position, not a field of the item; the caller maps it back into its
         * own list.
         */
        void onItemClick(int position);
    }

    // 添加一个点击监听器字段
    private ItemClickListener clickListener;

    public BSubAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringMixer.mix("", ""));
        this.context = context;


    }

    @SuppressLint("NotifyDataSetChanged")
    public final BSubAdapter setItems(List<ImageCotBean> items) {
        this.items = items;
        return this;
    }

    // 设置点击监听器
    public final BSubAdapter setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Caches one row's image and text views so binding does no view lookups.
     */
    public static final class LinearViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView textView;

        public LinearViewHolder(View item) {
            super(item);
            Intrinsics.checkNotNullParameter(item, StringMixer.mix("", ""));

            View findViewById = item.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringMixer.mix("", ""));
            this.imageView = (ImageView) findViewById;

            View findViewById2 = item.findViewById(R.id.textView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, StringMixer.mix("", ""));
            this.textView = (TextView) findViewById2;

        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }

    }

    @Override
    public final LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringMixer.mix("", ""));
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_b_adapter, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, StringMixer.mix("", ""));
        return new LinearViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(LinearViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringMixer.mix("", ""));
        if (items != null) {
            // 加载资源目录下的图片
            Glide.with(context)
                    .load(items.get(position).getImageId())
                    .into(holder.getImageView());

            holder.getTextView().setText(items.get(position).getUrl());
        }


        // Only the image is clickable. The listener is read when the tap happens and is passed the
        // position bound here.
        holder.getImageView().setOnClickListener(it -> {
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count is the list size; the not-null check throws if setItems was never called.
        List<ImageCotBean> list = items;
        Intrinsics.checkNotNull(list);
        return list.size();
    }
}
