/*
 * Keeps the chat's entries in the order they are added and binds each to a chat_row view, placing
 * it by direction and hiding its time unless flagged. add is the only way entries grow, and it
 * reports just the one new position, so the list binds only that row.
 */
package app.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SavedEntry;

import com.belrero.guideforhappymod_happymod.R;
import com.belrero.guideforhappymod_happymod.acts.textingAct;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat list: outgoing entries sit at the row's end, incoming ones at its start, and the time
 * shows only on entries marked visible.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.Row> {

    /**
     * Serves as the context for inflating rows.
     */
    public final textingAct activity;
    public final List<SavedEntry> entries = new ArrayList<>();

    public ChatAdapter(textingAct activity) {
        this.activity = activity;
    }

    /**
     * Appends an entry and shows it.
     */
    public void add(SavedEntry entry) {
        entries.add(entry);
        // The new entry is always last, so its position is the size minus one: 0 after the first
        // add.
        notifyItemInserted(entries.size() - 1);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(activity).inflate(R.layout.chat_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // The row layout's root must be a LinearLayout, or the cast below fails.
        SavedEntry entry = entries.get(position);
        ((LinearLayout) row.itemView).setGravity(entry.outgoing ? Gravity.END : Gravity.START);
        row.label.setText(entry.label);
        row.time.setText(entry.time);
        // GONE rather than INVISIBLE, so a hidden time takes no room in the row.
        row.time.setVisibility(entry.visible ? View.VISIBLE : View.GONE);
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView label, time;

        public Row(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
            time = itemView.findViewById(R.id.time);
        }
    }
}
