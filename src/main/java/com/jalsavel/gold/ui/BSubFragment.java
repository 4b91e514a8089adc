/*
 * Shows a two-column staggered grid of image entries and opens a preview screen when one is
 * tapped. Factory.newInstance encodes the list as a JSON string in the fragment's arguments.
 * onCreate parses it back into images, and onCreateView inflates and stores binding. onViewCreated
 * then wires the grid, its spacing decoration, the adapter and the click listener. Both getters
 * throw while their field is still null, so images must be set before onViewCreated and binding
 * before any later view access.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ellario.gold.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsavel.gold.App;
import com.jalsavel.gold.databinding.FragmentBSubBinding;

import java.lang.reflect.Type;
import java.util.List;

import app.strings.StringMixer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// BSubFragment，承载“B”组子页面内容的 Fragment
public final class BSubFragment extends Fragment {

    /**
     * Bundle key that onCreate reads the JSON-encoded image list from.
     */
    private static final String ARG_IMAGES = StringMixer.mix("", "");

    // 使用 Companion 工厂创建 Fragment，并通过参数传入图片列表
    public static final Factory Companion = new Factory(null);

    /**
     * A single shared parser serves both newInstance and onCreate, so encoding and decoding use
     * the same configuration.
     */
    private static final Gson gson = new Gson();

    public FragmentBSubBinding binding;

    public List<ImageCotBean> images;

    public static final Gson getGson() {
        return gson;
    }

    /**
     * Throws instead of returning while binding is unset, which is the case before onCreateView
     * has run.
     */
    public final FragmentBSubBinding getBinding() {
        FragmentBSubBinding fragmentBSubBinding = this.binding;
        if (fragmentBSubBinding != null) {
            return fragmentBSubBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    /**
     * Throws while images is unset, so it may only be called after onCreate has filled it.
     */
    public final List<ImageCotBean> getImages() {
        List<ImageCotBean> list = this.images;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    public final void setBinding(FragmentBSubBinding fragmentBSubBinding) {
        Intrinsics.checkNotNullParameter(fragmentBSubBinding, StringMixer.mix("", ""));
        this.binding = fragmentBSubBinding;
    }

    public final void setImages(List<ImageCotBean> list) {
        Intrinsics.checkNotNullParameter(list, StringMixer.mix("", ""));
        this.images = list;
    }

    // 从参数中读取图片列表；要求必须传入非空列表
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        List<ImageCotBean> list = null;
        String it;
        if (arguments != null) {
            it = arguments.getString(ARG_IMAGES);
        } else {
            it = null;
        }
        // The TypeToken keeps the generic element type at run time. With a plain List.class, Gson
        // would build generic maps instead of ImageCotBean objects.
        Type type = new TypeToken<List<ImageCotBean>>() {
        }.getType();
        if (it != null) {
            list = getGson().fromJson(it, type);
        }
        // A missing arguments bundle or a missing key leaves list null, and this check then
        // throws, so the fragment cannot be created without its image list.
        Intrinsics.checkNotNull(list);
        setImages(list);
    }

    // 通过 ViewBinding 填充布局
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringMixer.mix("", ""));
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentBSubBinding inflate = FragmentBSubBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringMixer.mix("", ""));
        setBinding(inflate);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringMixer.mix("", ""));
        return root;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    // 配置瀑布流、应用固定样式并将数据交给适配器
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringMixer.mix("", ""));
        super.onViewCreated(view, bundle);
        FragmentBSubBinding binding = getBinding();
        // Two columns scroll vertically. Items keep their own heights, so the columns can end at
        // different lengths.
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.addItemDecoration(new HomeDecoration());
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, StringMixer.mix("", ""));

        BSubAdapter adapter = new BSubAdapter(requireContext);

        // Hands the adapter the list that ItemClickListener later indexes by position.
        adapter.setItems(getImages());
        adapter.setClickListener(new ItemClickListener());
        binding.recyclerView.setAdapter(adapter);

    }

    // Factory类，用于创建BSubFragment并传递图片列表参数。
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }


        /**
         * Builds a fresh fragment whose only argument is the list encoded as JSON. Arguments
         * survive fragment recreation, so onCreate can rebuild images from them after a
         * configuration change.
         */
        public final BSubFragment newInstance(List<ImageCotBean> list) {
            Intrinsics.checkNotNullParameter(list, StringMixer.mix("", ""));
            BSubFragment bSubFragment = new BSubFragment();
            Bundle bundle = new Bundle();
            String json = getGson().toJson(list);
            bundle.putString(StringMixer.mix("", ""), json);
            bSubFragment.setArguments(bundle);
            return bSubFragment;
        }
    }

    // 点击图片时打开图片预览界面
    private final class ItemClickListener implements BSubAdapter.ItemClickListener {
        @Override
        public void onItemClick(int position) {
            // The adapter position is used directly as an index into images. Only the entry's
            // imageId is passed to the preview activity; its url is not sent.
            Intent intent = new Intent(getActivity(), MarketImageActivity.class);
            intent.putExtra(StringMixer.mix("", ""), getImages().get(position).getImageId());
            startActivity(intent);
        }
    }

    // ItemDecoration实现，设置RecyclerView中Item之间的间隔，重写了getItemOffsets方法。
    public static final class HomeDecoration extends RecyclerView.ItemDecoration {
        /**
         * Every item gets rv_div_2 on its left and right, rv_div_7 on top and rv_div_1 below. The
         * dimensions are read from the application's resources on each call. Neighbours each add
         * their own side, so the gap between the two columns is twice rv_div_2. For an rv_div_2 of
         * 4 px, the columns sit 8 px apart and 4 px from the edges.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(outRect, StringMixer.mix("", ""));
            Intrinsics.checkNotNullParameter(view, StringMixer.mix("", ""));
            Intrinsics.checkNotNullParameter(parent, StringMixer.mix("", ""));
            Intrinsics.checkNotNullParameter(state, StringMixer.mix("", ""));
            super.getItemOffsets(outRect, view, parent, state);
            int rvDiv1 = App.Companion.getInstance().getResources().getDimensionPixelOffset(R.dimen.rv_div_1);
            int rvDiv2 = App.Companion.getInstance().getResources().getDimensionPixelOffset(R.dimen.rv_div_2);
            outRect.set(rvDiv2,
                    App.Companion.getInstance().getResources().getDimensionPixelOffset(R.dimen.rv_div_7),
                    rvDiv2, rvDiv1);
        }
    }
}
