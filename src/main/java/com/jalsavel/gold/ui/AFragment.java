/*
 * Shows a shuffled set of wallpaper resource ids in a two-column staggered grid and opens
 * MarketImageActivity for the tapped one. onCreateView inflates the view binding and stores it,
 * and onViewCreated then reads it through getBinding to set the title, layout manager, spacing and
 * adapter. The same list from CotListProvider feeds both the adapter and the click handler, so a
 * tile's position maps back to the id drawn there.
 */
package com.jalsavel.gold.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsavel.gold.databinding.FragmentABinding;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class AFragment extends Fragment {
    // 延迟初始化的绑定对象
    public FragmentABinding binding;
    private final List<Object> items = new ArrayList();

    private Void emptyValue;

    public final Void getEmptyValue() {
        return emptyValue;
    }

    // 获取布局绑定对象，如果未初始化则抛出异常
    public final FragmentABinding getBinding() {
        FragmentABinding fragmentABinding = this.binding;
        if (fragmentABinding != null) {
            return fragmentABinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    // 设置布局绑定对象
    public final void setBinding(FragmentABinding fragmentABinding) {
        Intrinsics.checkNotNullParameter(fragmentABinding, StringMixer.mix("", ""));
        this.binding = fragmentABinding;
    }
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringMixer.mix("", ""));

        // 使用 ViewBinding 初始化布局绑定对象
        FragmentABinding inflate = FragmentABinding.inflate(getLayoutInflater(), container, false);

        Intrinsics.checkNotNullExpressionValue(inflate, StringMixer.mix("", ""));
        // Stored here because getBinding, used on the next line and in onViewCreated, throws while
        // the field is still null.
        setBinding(inflate);

        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringMixer.mix("", ""));
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringMixer.mix("", ""));


        super.onViewCreated(view, savedInstanceState);
        // Fetched once and kept final so the adapter and the click listener index the same order;
        // for example, a tap on position 3 sends finalWallpapers.get(3).
        final List<Integer> finalWallpapers = CotListProvider.getShuffledWallpapers();
        FragmentABinding binding = getBinding();
        binding.tvTitle.setText(StringMixer.mix("", ""));
        // Two columns filled top to bottom; in a staggered grid the tiles may differ in height.
        getBinding().recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Reuses the item decoration defined in BSubFragment for spacing between tiles.
        getBinding().recyclerView.addItemDecoration(new BSubFragment.HomeDecoration());
        AAdapter.IdClickListener idClickListener = new AAdapter.IdClickListener() {
            @Override
            public void onItemClick(int imageId) {
                // 处理图片点击事件
                Intent intent = new Intent(AFragment.this.getActivity(), MarketImageActivity.class);
                // The listener only receives a position, so it is turned back into the resource id
                // here and sent as an int extra.
                intent.putExtra(StringMixer.mix("", ""), finalWallpapers.get(imageId).intValue());
                startActivity(intent);
            }
        };

        // Created after the listener so both the list and listener are in place before the
        // RecyclerView first asks for a count.
        AAdapter aAdapter = new AAdapter(requireContext());
        aAdapter.setIds(finalWallpapers);
        aAdapter.setClickListener(idClickListener);
        getBinding().recyclerView.setAdapter(aAdapter);

    }


}
