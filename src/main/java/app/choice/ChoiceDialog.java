/*
 * Builder gathers the items, styling, one list type and its callback, and show builds a
 * ChoiceDialog. That dialog's content is a RecyclerView fed by a ChoiceAdapter whose clicks come
 * back to onItemClick. The single choice pick is stored on the builder itself, while multi choice
 * checks live in the dialog's own copy of the builder's list. Every click on an enabled row is
 * reported to the callback, and a plain list closes after a short click.
 */
package app.choice;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellario.gold.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.AttrUtils;

/**
 * Shows its items in a dialog as a plain, single choice or multi choice list, keeps the selection that
 * clicks make and reports each picked row to the builder's callback.
 */
public class ChoiceDialog implements ChoiceAdapter.ItemClickListener {
    /**
     * Kept after construction; onItemClick writes the single choice pick back into it, so a
     * builder shown again starts from the last pick.
     */
    final Builder builder;
    final ListType listType;
    /**
     * A copy of the builder's checked rows that clicks toggle, so the builder's list keeps the
     * initial set.
     */
    final List<Integer> selectedIndices = new ArrayList<>();
    private final Dialog dialog;
    private final RecyclerView contentView;
    private final ChoiceAdapter adapter;

    /**
     * Each list type carries the row layout that the constructor hands to the adapter.
     */
    enum ListType {
        REGULAR(R.layout.choice_list_item),
        SINGLE(R.layout.choice_list_item_single),
        MULTI(R.layout.choice_list_item_multi);

        final int layout;

        ListType(int layout) {
            this.layout = layout;
        }
    }

    /** Told of each picked row; for a long click its answer says whether the click is used. */
    public interface Callback {
        boolean onPick(ChoiceDialog dialog, int position, CharSequence text, boolean longClick);
    }

    private ChoiceDialog(Builder builder) {
        this.builder = builder;
        this.listType = builder.listType;
        selectedIndices.addAll(builder.selectedIndices);
        dialog = new Dialog(builder.context);
        contentView = new RecyclerView(builder.context);
        contentView.setLayoutManager(new LinearLayoutManager(builder.context));
        adapter = new ChoiceAdapter(this, listType.layout);
        adapter.setItemClickListener(this);
        contentView.setAdapter(adapter);
        dialog.setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The selected row of a single choice list, or -1. */
    public int getSelectedIndex() {
        return builder.selectedIndex;
    }

    /** The checked rows of a multi choice list, in the order they were checked. */
    public List<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    Drawable getListSelector() {
        // Reads the theme's selectableItemBackground from the builder's context; the finally block
        // recycles the TypedArray even when getDrawable throws.
        TypedArray attrs = builder.context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            return attrs.getDrawable(0);
        } finally {
            attrs.recycle();
        }
    }

    /**
     * A null typeface leaves the view's current typeface in place.
     */
    void setTypeface(TextView textView, Typeface typeface) {
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    @Override
    public boolean onItemClick(ChoiceDialog dialog, View itemView, int position, CharSequence text, boolean longClick) {
        // A disabled row changes nothing, is not reported, does not close the dialog and answers
        // false.
        if (AttrUtils.containsIndex(position, builder.disabledIndices)) {
            return false;
        }
        // Only a short click changes the selection; a long click is just reported.
        if (!longClick) {
            if (listType == ListType.SINGLE) {
                // Example: with row 2 selected, a click on 5 sets the index to 5 and redraws rows
                // 2 and 5; with no selection (-1), only row 5 is redrawn.
                int previous = builder.selectedIndex;
                builder.selectedIndex = position;
                if (previous >= 0) adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(position);
            } else if (listType == ListType.MULTI) {
                // Removing an Integer object removes that value, not the element at that position;
                // e.g. checked [2, 5] and a click on 2 give [5], then a click on 3 gives [5, 3].
                if (!selectedIndices.remove(Integer.valueOf(position))) {
                    selectedIndices.add(position);
                }
                adapter.notifyItemChanged(position);
            }
        }
        // With no callback the click counts as unused; the callback already sees the updated
        // selection.
        boolean used = builder.callback != null && builder.callback.onPick(this, position, text, longClick);
        // A plain list closes only on a short click, after the callback has run.
        if (listType == ListType.REGULAR && !longClick) {
            this.dialog.dismiss();
        }
        return used;
    }

    public static class Builder {
        final Context context;
        /**
         * Defaults are start alignment, black items, dark gray widgets, no selection and a plain
         * list.
         */
        Alignment itemAlignment = Alignment.START;
        int[] disabledIndices;
        int itemColor = Color.BLACK;
        ColorStateList widgetColorList;
        int widgetColor = Color.DKGRAY;
        int selectedIndex = -1;
        List<CharSequence> items;
        Typeface itemTypeface;
        int[] itemIds;
        ListType listType = ListType.REGULAR;
        final List<Integer> selectedIndices = new ArrayList<>();
        Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder items(CharSequence... items) {
            // Copied into a new list, so later changes to the passed array are not seen.
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder disabledIndices(int... indices) {
            this.disabledIndices = indices;
            return this;
        }

        public Builder itemAlignment(Alignment alignment) {
            this.itemAlignment = alignment;
            return this;
        }

        public Builder itemColor(int color) {
            this.itemColor = color;
            return this;
        }

        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public Builder widgetColorList(ColorStateList colorList) {
            this.widgetColorList = colorList;
            return this;
        }

        public Builder itemTypeface(Typeface typeface) {
            this.itemTypeface = typeface;
            return this;
        }

        public Builder itemIds(int... ids) {
            this.itemIds = ids;
            return this;
        }

        /** A plain list: a picked row is reported and closes the dialog. */
        public Builder plainChoice(Callback callback) {
            this.listType = ListType.REGULAR;
            this.callback = callback;
            return this;
        }

        /** A single choice list with one row selected at the start, or -1 for none. */
        public Builder singleChoice(int selectedIndex, Callback callback) {
            this.listType = ListType.SINGLE;
            this.selectedIndex = selectedIndex;
            this.callback = callback;
            return this;
        }

        /** A multi choice list with the given rows checked at the start. */
        public Builder multiChoice(Integer[] checked, Callback callback) {
            this.listType = ListType.MULTI;
            // Replaces rows checked by an earlier call; the dialog copies this list when it is
            // built.
            this.selectedIndices.clear();
            this.selectedIndices.addAll(Arrays.asList(checked));
            this.callback = callback;
            return this;
        }

        /**
         * Each call builds and shows a new dialog from the builder's current state.
         */
        public ChoiceDialog show() {
            ChoiceDialog choiceDialog = new ChoiceDialog(this);
            choiceDialog.dialog.show();
            return choiceDialog;
        }
    }
}
