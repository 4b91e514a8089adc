/*
 * RecyclerView adapter that shows a ChoiceDialog's items and reads the items, colors, disabled
 * indices, selection and alignment from the host's builder on each bind. Each row shows a check
 * box in MULTI mode or a radio button in SINGLE mode. The button and label are swapped when the
 * alignment and layout direction put the button on the other side. Clicks and long clicks go
 * through the view holder to one optional ItemClickListener.
 */
package app.choice;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AttrUtils;

import com.ellario.gold.R;

import tint.TintHelper;

class ChoiceAdapter extends RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder> {

    private final ChoiceDialog host;
    @LayoutRes
    private final int layoutRes;
    private final Alignment alignment;
    private ItemClickListener itemClickListener;

    ChoiceAdapter(ChoiceDialog host, @LayoutRes int layoutRes) {
        this.host = host;
        this.layoutRes = layoutRes;
        // Alignment is read once here, so later changes to the builder's itemAlignment do not
        // affect this adapter.
        this.alignment = host.builder.itemAlignment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isRtl() {
        return host.getContentView().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void reorderChildren(ViewGroup item) {
        ((LinearLayout) item).setGravity(Gravity.CENTER_VERTICAL | alignment.toGravity());
        if (item.getChildCount() != 2) {
            return;
        }
        // END in left-to-right moves the button after the label. The check requires the button to
        // be first, so an already reordered row is left alone and its padding is mirrored only
        // once.
        if (alignment == Alignment.END && !isRtl() &&
                item.getChildAt(0) instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) item.getChildAt(0);
            item.removeView(button);
            TextView itemView = (TextView) item.getChildAt(0);
            item.removeView(itemView);
            // Swaps left and right padding as the label changes side; for example, left 16 and
            // right 0 becomes left 0 and right 16.
            itemView.setPadding(itemView.getPaddingRight(), itemView.getPaddingTop(), itemView.getPaddingLeft(), itemView.getPaddingBottom());
            item.addView(itemView);
            item.addView(button);
        } else if (alignment == Alignment.START && isRtl() &&
                item.getChildAt(1) instanceof CompoundButton) {
            // START in right-to-left is the mirror case: the button moves from second to first.
            CompoundButton button = (CompoundButton) item.getChildAt(1);
            item.removeView(button);
            TextView itemView = (TextView) item.getChildAt(0);
            item.removeView(itemView);
            itemView.setPadding(itemView.getPaddingRight(), itemView.getPaddingTop(), itemView.getPaddingLeft(), itemView.getPaddingBottom());
            item.addView(button);
            item.addView(itemView);
        }
    }

    @NonNull
    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        AttrUtils.setBackgroundCompat(view, host.getListSelector());
        return new ChoiceViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int index) {
        final View itemView = holder.itemView;
        // A disabled row gets itemColor passed through adjustAlpha with 0.4, and both the row and
        // its button are disabled.
        final boolean disabled = AttrUtils.containsIndex(index, host.builder.disabledIndices);
        int color = host.builder.itemColor;
        if (disabled) {
            color = AttrUtils.adjustAlpha(color, 0.4f);
        }
        holder.itemView.setEnabled(!disabled);
        // The casts require the layout's button to be a CheckBox in MULTI mode and a RadioButton
        // in SINGLE mode; other list types leave the button as it is. When widgetColorList is set,
        // it takes precedence over widgetColor.
        switch (host.listType) {
            case MULTI:
                CheckBox checkBox = (CheckBox) holder.choiceButton;
                final boolean isChecked = host.selectedIndices.contains(index);
                if (host.builder.widgetColorList != null) {
                    TintHelper.setCheckBoxTintList(checkBox, host.builder.widgetColorList);
                } else {
                    TintHelper.setCheckBoxTint(checkBox, host.builder.widgetColor);
                }
                checkBox.setChecked(isChecked);
                checkBox.setEnabled(!disabled);
                break;
            case SINGLE:
                RadioButton radioButton = (RadioButton) holder.choiceButton;
                final boolean isSelected = host.builder.selectedIndex == index;
                if (host.builder.widgetColorList != null) {
                    TintHelper.setRadioTintList(radioButton, host.builder.widgetColorList);
                } else {
                    TintHelper.setRadioTint(radioButton, host.builder.widgetColor);
                }
                radioButton.setChecked(isSelected);
                radioButton.setEnabled(!disabled);
                break;
        }


        holder.label.setText(host.builder.items.get(index));
        holder.label.setTextColor(color);
        host.setTypeface(holder.label, host.builder.itemTypeface);


        @SuppressWarnings("ConstantConditions")
        ViewGroup group = (ViewGroup) itemView;
        // Runs on every bind. Apart from setting gravity again, repeat calls on an already
        // reordered row do nothing.
        reorderChildren(group);

        // Rows past the end of the itemIds array get id -1; when itemIds is null, the row keeps
        // the id it was inflated with.
        if (host.builder.itemIds != null)
            itemView.setId(index < host.builder.itemIds.length ? host.builder.itemIds[index] : -1);
        // Clears the background of the compound button on whichever side it ended up.
        if (group.getChildCount() == 2) {

            View v;
            if (group.getChildAt(0) instanceof CompoundButton)
                v = group.getChildAt(0);
            else if (group.getChildAt(1) instanceof CompoundButton)
                v = group.getChildAt(1);
            else
                return;

            v.setBackground(null);
        }
    }

    void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null item list shows as an empty list.
        if(host.builder.items != null)
            return host.builder.items.size();
        return 0;
    }

    interface ItemClickListener {
        boolean onItemClick(ChoiceDialog dialog, View itemView, int position, CharSequence text, boolean longClick);
    }

    static class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        final CompoundButton choiceButton;
        final TextView label;
        final ChoiceAdapter adapter;

        ChoiceViewHolder(View itemView, final ChoiceAdapter adapter) {
            super(itemView);
            this.choiceButton = itemView.findViewById(R.id.btn_choice_v_choice);
            this.label = itemView.findViewById(R.id.btn_choice_text);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row is not bound to an adapter item, so the click is dropped;
            // with no listener set, clicks do nothing.
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text = null;
                // Text is null when items is null or the position runs past its end, but the
                // listener is still called.
                if (adapter.host.builder.items != null && getAdapterPosition() < adapter.host.builder.items.size())
                    text = adapter.host.builder.items.get(getAdapterPosition());
                adapter.itemClickListener.onItemClick(adapter.host, view, getAdapterPosition(), text, false);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (adapter.itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                CharSequence text = null;
                if (adapter.host.builder.items != null && getAdapterPosition() < adapter.host.builder.items.size())
                    text = adapter.host.builder.items.get(getAdapterPosition());
                // The listener's result decides whether the long click is consumed.
                return adapter.itemClickListener.onItemClick(adapter.host, v, getAdapterPosition(), text, true);
            }
            return false;
        }
    }
}
