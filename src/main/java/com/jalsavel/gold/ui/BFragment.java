/*
 * Presents tabbed pages of image lists, one tab per entry from CotListProvider.getTabs. A
 * ViewPager2 pages BSubFragment instances and a TabLayout is kept in step with it by
 * TabLayoutMediator. onCreateView inflates and stores the view binding; onViewCreated sets the
 * title, installs the pager adapter and styles the tab strip, then attaches the mediator last,
 * which builds each tab's custom view through configureTab. The selection listener then restyles
 * the text inside those custom views.
 */
package com.jalsavel.gold.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ellario.gold.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalsavel.gold.databinding.FragmentBBinding;

import java.util.List;

import app.strings.StringMixer;

import kotlin.jvm.internal.Intrinsics;

public final class BFragment extends Fragment {
    // 延迟初始化的绑定对象
    public FragmentBBinding binding;

    // 获取布局绑定对象，如果未初始化则抛出异常
    public final FragmentBBinding getBinding() {
        FragmentBBinding fragmentBBinding = this.binding;
        if (fragmentBBinding != null) {
            return fragmentBBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringMixer.mix("", ""));
        return null;
    }

    @Override  // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringMixer.mix("", ""));
        FragmentBBinding inflate = FragmentBBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringMixer.mix("", ""));
        // Stored before getBinding on the next line, which throws while the field is null.
        setBinding(inflate);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, StringMixer.mix("", ""));

        return root;

    }

    @SuppressLint("ResourceAsColor")
    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringMixer.mix("", ""));
        super.onViewCreated(view, savedInstanceState);

        FragmentBBinding binding = getBinding();
        binding.tvTitle.setText(StringMixer.mix("", ""));
        // The tab list sets the page count, and its titles label the tabs, so pages and tabs stay
        // the same in number.
        final List<TabCot> tabs = CotListProvider.getTabs();
        getBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabs.size();
            }

            @Override
            public Fragment createFragment(int position) {

                // Position 0 gets a page built from getShuffledImagesA and every other position
                // from getShuffledImagesC; with three tabs, pages 1 and 2 both use the C list. The
                // provider is called each time the pager creates a page fragment.
                return position == 0 ? BSubFragment.Companion.newInstance(CotListProvider.getShuffledImagesA()) : BSubFragment.Companion.newInstance(CotListProvider.getShuffledImagesC());
            }
        });
// 禁用选中指示器
        getBinding().tabLayout.setSelectedTabIndicator(0); // 设置为0禁用指示器
        getBinding().tabLayout.setSelectedTabIndicatorColor(0);
// 可滚动的标签模式
        getBinding().tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Styling only affects tabs that have a custom view, which configureTab supplies when the
        // mediator builds them.
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, StringMixer.mix("", ""));
                View customView = tab.getCustomView();
                // A tab with no custom view, or whose view lacks the text id, is left unstyled.
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tab_tv_text);
                    if (textView != null) {
                        // setTextSize takes scaled pixels, so a selected tab shows card_bg colour
                        // at 18sp and an unselected one returns to white at 14sp.
                        textView.setTextColor(ContextCompat.getColor(BFragment.this.requireContext(), R.color.card_bg)); // 设置选中时的字体颜色
                        textView.setTextSize(18); // 设置选中时的字体大小
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, StringMixer.mix("", ""));
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tab_tv_text);
                    if (textView != null) {
                        textView.setTextColor(ContextCompat.getColor(BFragment.this.requireContext(), R.color.white)); // 设置未选中时的字体颜色
                        textView.setTextSize(14); // 设置未选中时的字体大小
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the tab that is already selected changes nothing.
                Intrinsics.checkNotNullParameter(tab, StringMixer.mix("", ""));
            }
        });
        // Attached last, after the pager has its adapter, because the mediator reads that adapter
        // to create one tab per page and refuses to attach without one.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, (tab, position) -> {
            configureTab(tabs, tab, position);
        }).attach();

    }

    public final void setBinding(FragmentBBinding fragmentBBinding) {
        Intrinsics.checkNotNullParameter(fragmentBBinding, StringMixer.mix("", ""));
        this.binding = fragmentBBinding;
    }

    /**
     * Gives a tab the shared custom layout and sets its text to the title at the same position.
     * Positions stay within the list because the pager count is that list's size.
     */
    private static final void configureTab(List<TabCot> list, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(list, StringMixer.mix("", ""));
        Intrinsics.checkNotNullParameter(tab, StringMixer.mix("", ""));
        tab.setCustomView(R.layout.layout_tab_item);
        View customView = tab.getCustomView();
        Intrinsics.checkNotNull(customView);
        ((TextView) customView.findViewById(R.id.tab_tv_text)).setText(list.get(position).getTitle());

    }

}
