/*
 * Builds the lists of drawables and tabs that the UI draws from: two image sets paired with
 * labels, a tab list and a wallpaper list. Each static method builds a new list on every call, so
 * callers never share a list, and a shuffle done for one caller cannot reorder another caller's
 * list. The image and wallpaper methods shuffle before they return, and the tab method keeps its
 * declared order. No state is kept between calls, so the methods can be called in any order.
 */
package com.jalsavel.gold.ui;

import com.ellario.gold.R;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.strings.StringMixer;

/**
 * Provides the image, tab and wallpaper lists used by the UI.
 * Image and wallpaper lists are shuffled on every call.
 */
public final class CotListProvider {

    /**
     * Returns the "a" images with their labels in random order.
     */
    public static final List<ImageCotBean> getShuffledImagesA() {
        // There are seventeen entries, a1 to a17, and each one pairs a drawable resource id with a
        // label built by StringMixer. mutableListOf gives a modifiable list, which
        // Collections.shuffle needs because it swaps elements in place.
        var items = CollectionsKt.mutableListOf(new ImageCotBean[]{
                new ImageCotBean(R.drawable.a1,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a2,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a3, StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a4,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a5,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a6,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a7,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a8,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a9,    StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a10,    StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a11,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a12,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a13, StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a14,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a15,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a16,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.a17,  StringMixer.mix("","")),
        });
        // The shuffle runs in place with the default random source, so separate calls usually
        // return different orders.
        Collections.shuffle(items);
        return items;
    }

    /**
     * Returns the "c" images with their labels in random order.
     */
    public static final List<ImageCotBean> getShuffledImagesC() {
        // This follows the same pattern as the "a" set but has sixteen entries, c1 to c16. All
        // labels are rebuilt through StringMixer on every call.
        var items = CollectionsKt.mutableListOf(new ImageCotBean[]{
                new ImageCotBean(R.drawable.c1,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c2,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c3, StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c4,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c5,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c6,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c7,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c8,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c9,    StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c10,    StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c11,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c12,StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c13, StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c14,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c15,  StringMixer.mix("","")),
                new ImageCotBean(R.drawable.c16,  StringMixer.mix("","")),
        });
        // The shuffle runs only after the list is complete. Because the list was built fresh
        // above, the shuffle affects only this caller's copy.
        Collections.shuffle(items);
        return items;
    }

    /**
     * Returns the fixed list of tabs.
     */
    public static final List<TabCot> getTabs() {
        // The tabs are not shuffled, so index 0 is always the tab with id 1 and index 1 is the tab
        // with id 2. The list is still mutable and newly made on each call.
        return CollectionsKt.mutableListOf(new TabCot[]{
                new TabCot(1, StringMixer.mix("","")),
                new TabCot(2, StringMixer.mix("",""))
        });
    }

    /**
     * Returns the wallpaper drawable resource ids in random order.
     */
    public static final List<Integer> getShuffledWallpapers() {
        // The ids are boxed as Integer because a generic List cannot hold int values.
        var items = CollectionsKt.mutableListOf(new Integer[]{
                R.drawable.w1,R.drawable.w2,R.drawable.w3,R.drawable.w4,R.drawable.w5,
                R.drawable.w6,R.drawable.w7,R.drawable.w8,R.drawable.w9,R.drawable.w10,
                R.drawable.w11,R.drawable.w12,R.drawable.w13,R.drawable.w14,R.drawable.w15,
                R.drawable.w16,R.drawable.w17,R.drawable.w18,R.drawable.w19,R.drawable.w20,
                R.drawable.w21,R.drawable.w22,R.drawable.w24,
                R.drawable.w25
        });
        // The wallpapers are shuffled like the image lists, so the first wallpaper a caller takes
        // can change from call to call.
        Collections.shuffle(items);
        return items;
    }
}
