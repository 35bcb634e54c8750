/*
 * Feeds a ListView one flat list in which section headers and rows of up to five kana cells are
 * mixed. addSection and addRow must be called in display order, because each item takes the next
 * free position, which is the combined size of both maps. getView inflates one of two layouts by
 * view type and caches the looked-up views in a ViewHolder stored as the view's tag. It then binds
 * the row's items and wires each cell tap to log analytics, play the item's sound and animate the
 * cell. Sound plays only while the static flag in AlphabetVC is set.
 */
package com.sellator.Screens.Alphabet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellator.Managers.SoundManager;
import com.sellator.Models.FirebaseModel;
import com.sellator.Models.StudyModel;
import com.sellator.Protocols.BaseDelegate;
import com.sellator.R;
import com.sellator.Utils.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class AlphabetCell extends BaseAdapter {

    /**
     * View type ids must stay within 0 to getViewTypeCount() - 1, as BaseAdapter requires.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ROW = 1;

    /**
     * Both maps are keyed by flat list position and never share a key, so their combined size is
     * the next free position.
     */
    private Map<Integer, StudyModel.Section> dataSections = new HashMap<>();
    private Map<Integer, StudyModel.Section.Row> dataRows = new HashMap<>();
    /**
     * Positions that hold a section, consulted by getItemViewType to choose the layout.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<>();

    private LayoutInflater inflater;
    private Context context;

    public AlphabetCell(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addSection(StudyModel.Section section) {

        // Example: after a section at 0 and rows at 1, 2 and 3, the size is 4, so the next section
        // is stored at 4.
        dataSections.put(getDataSize(), section);
        // the section was just stored at the last position
        sectionHeader.add(getDataSize() - 1);
    }

    public void addRow(StudyModel.Section.Row row) {

        // A row takes the next free position, so rows added after a section appear beneath its
        // header.
        dataRows.put(getDataSize(), row);
    }

    private int getDataSize () {
        return dataSections.size() + dataRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position not recorded as a header counts as a row.
        return sectionHeader.contains(position) ? TYPE_SECTION : TYPE_ROW;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two type constants, so ListView only hands getView a recycled view of the
        // same type.
        return 2;
    }

    @Override
    public int getCount() {
        return getDataSize();
    }

    @Override
    public Object getItem(int i) {

        // Replaced in either case by the map lookup, which gives null for a position with no
        // stored item.
        Object item = new Object();

        int viewType = getItemViewType(i);
        switch (viewType) {

            case TYPE_SECTION: item = dataSections.get(i); break;
            case TYPE_ROW: item = dataRows.get(i); break;
        }

        return item;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        int type = getItemViewType(i);
        // Stays empty for rows; only header cells show a title.
        String title = "";

        switch (type) {
            case TYPE_SECTION:
                title = dataSections.get(i).title;
                break;
            case TYPE_ROW:
                break;
        }

        ViewHolder holder = null;

        // Because recycling is per view type, a reused view's tagged holder always matches the
        // layout needed here.
        if (view == null) {

            holder = new ViewHolder();

            switch (type) {
                case TYPE_SECTION:
                    view = inflater.inflate(R.layout.vc_alphabet_section_cell, viewGroup, false);
                    holder.titleLabel = view.findViewById(R.id.titleLabel);
                    break;
                case TYPE_ROW:
                    view = inflater.inflate(R.layout.vc_alphabet_row_cell, viewGroup, false);

                    holder.view0 = view.findViewById(R.id.view0);
                    holder.view1 = view.findViewById(R.id.view1);
                    holder.view2 = view.findViewById(R.id.view2);
                    holder.view3 = view.findViewById(R.id.view3);
                    holder.view4 = view.findViewById(R.id.view4);
                    holder.abcLabel0 = view.findViewById(R.id.abcLabel0);
                    holder.abcLabel1 = view.findViewById(R.id.abcLabel1);
                    holder.abcLabel2 = view.findViewById(R.id.abcLabel2);
                    holder.abcLabel3 = view.findViewById(R.id.abcLabel3);
                    holder.abcLabel4 = view.findViewById(R.id.abcLabel4);
                    holder.latinLabel0 = view.findViewById(R.id.latinLabel0);
                    holder.latinLabel1 = view.findViewById(R.id.latinLabel1);
                    holder.latinLabel2 = view.findViewById(R.id.latinLabel2);
                    holder.latinLabel3 = view.findViewById(R.id.latinLabel3);
                    holder.latinLabel4 = view.findViewById(R.id.latinLabel4);

                    // Groups all ten text views so every bind can hide them together first.
                    holder.labels = Arrays.asList(
                            holder.abcLabel0, holder.abcLabel1, holder.abcLabel2, holder.abcLabel3, holder.abcLabel4,
                            holder.latinLabel0, holder.latinLabel1, holder.latinLabel2, holder.latinLabel3, holder.latinLabel4
                    );
                    break;
            }
            // Stored on the view so later reuse skips the findViewById lookups.
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        switch (type) {
            case TYPE_SECTION:
                holder.titleLabel.setText(title);
                break;
            case TYPE_ROW:

                List<StudyModel.Section.Row.Item> data = dataRows.get(i).items;

                // A recycled row may still show labels from a longer row. Example: a view last
                // bound to five items and now bound to three keeps labels 3 and 4 hidden.
                for (TextView label: holder.labels) {
                    label.setVisibility(View.GONE);
                }

                // Items past index 4 have no matching case and are not shown.
                for (int k = 0; k <= data.size() - 1; k++) {

                    switch (k) {
                        case 0:
                            holder.abcLabel0.setText(data.get(k).abc);
                            holder.latinLabel0.setText(data.get(k).latin);
                            holder.abcLabel0.setVisibility(View.VISIBLE);
                            holder.latinLabel0.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            holder.abcLabel1.setText(data.get(k).abc);
                            holder.latinLabel1.setText(data.get(k).latin);
                            holder.abcLabel1.setVisibility(View.VISIBLE);
                            holder.latinLabel1.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.abcLabel2.setText(data.get(k).abc);
                            holder.latinLabel2.setText(data.get(k).latin);
                            holder.abcLabel2.setVisibility(View.VISIBLE);
                            holder.latinLabel2.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.abcLabel3.setText(data.get(k).abc);
                            holder.latinLabel3.setText(data.get(k).latin);
                            holder.abcLabel3.setVisibility(View.VISIBLE);
                            holder.latinLabel3.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            holder.abcLabel4.setText(data.get(k).abc);
                            holder.latinLabel4.setText(data.get(k).latin);
                            holder.abcLabel4.setVisibility(View.VISIBLE);
                            holder.latinLabel4.setVisibility(View.VISIBLE);
                            break;
                    }
                }

                // Listeners are set again on every bind so taps use this row's data, not the data
                // the view was first created for.
                initTouch(holder, data);
                break;
        }

        return view;
    }

    /**
     * All five cell containers get listeners, even where the row has fewer items, because only the
     * labels are hidden. A tap on an empty cell still logs analytics and animates, but plays
     * nothing. The completion callbacks do nothing.
     */
    private void initTouch(final ViewHolder holder, final List<StudyModel.Section.Row.Item> data) {

        holder.view0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(0, data);
                Utils.shared().animate(holder.view0, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                    }
                });
            }
        });
        holder.view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(1, data);
                Utils.shared().animate(holder.view1, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                    }
                });
            }
        });
        holder.view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(2, data);
                Utils.shared().animate(holder.view2, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                    }
                });
            }
        });
        holder.view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(3, data);
                Utils.shared().animate(holder.view3, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                    }
                });
            }
        });
        holder.view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(4, data);
                Utils.shared().animate(holder.view4, new BaseDelegate.Completion() {
                    @Override
                    public void completion() {
                    }
                });
            }
        });
    }

    private void playSound(int index, List<StudyModel.Section.Row.Item> data) {

        // Sent on every tap, whether or not a sound then plays.
        FirebaseModel.shared().sendAnalytics(context, "w_alphabet_cell_tap", null);

        // The flag is toggled by AlphabetVC's sound button and read at tap time. The index check
        // skips cells beyond this row's items.
        if (AlphabetVC.isPlaySound && (index < data.size())) {
            // The sound is chosen by the item's latin text.
            SoundManager.shared().play(data.get(index).latin);
        }
    }

    /**
     * One instance per inflated cell: section cells fill only titleLabel, and row cells fill the
     * containers and labels.
     */
    private static class ViewHolder {
        public TextView titleLabel;

        public LinearLayout view0;
        public LinearLayout view1;
        public LinearLayout view2;
        public LinearLayout view3;
        public LinearLayout view4;
        public TextView abcLabel0;
        public TextView abcLabel1;
        public TextView abcLabel2;
        public TextView abcLabel3;
        public TextView abcLabel4;
        public TextView latinLabel0;
        public TextView latinLabel1;
        public TextView latinLabel2;
        public TextView latinLabel3;
        public TextView latinLabel4;

        public List<TextView> labels;
    }
}
