/*
 * Builds a province, city and district picker entirely in code: a title bar with a close button,
 * three tabs with underline indicators, and one ListView whose adapter always shows the current
 * level's list. The selected array and level are the shared state: items and item derive each
 * level's list and chosen entry from the levels above, select writes a choice and clears deeper
 * ones, and showLevel redraws tabs and list from that state. Listeners hear only of a choice with
 * no further level. Style setters change fields and then redraw.
 */
package com.veldara.create.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.util.AddressSelector;

import java.util.List;

/**
 * 省市区选择器视图：标题栏、省/市/区三个标签，下面是当前一级的列表。选到最后一级时回调选中的地址。
 */
public class AddressPickerView {

    /**
     * 关闭选择器
     */
    public interface OnDialogCloseListener {
        void onDialogClose();
    }

    /**
     * 选择器属性
     */
    public static class PickerConfig {
        public String title;
        public float textSize;
        public int visibleItems;
    }

    private final Context context;
    /**
     * Top-level list; each AddressItem's children form the next level.
     */
    private final List<AddressItem> data;
    private final LinearLayout rootView;
    private final TextView titleView;
    private final TextView[] tabs = new TextView[3];
    private final View[] indicators = new View[3];
    private final ListView listView;
    private final BaseAdapter adapter;

    /**
     * 各级选中的位置，-1 为未选
     */
    private final int[] selected = {-1, -1, -1};
    /**
     * Level the list currently shows, 0 to 2; the adapter reads it on every call.
     */
    private int level;
    private float textSize = 14;
    private int textSelectedColor = Color.RED;
    private int textUnSelectedColor = Color.DKGRAY;
    private int indicatorColor = Color.RED;
    /**
     * Per-level overrides that getView looks up by the current level.
     */
    private final String[] itemColors = new String[4];
    private final int[] itemFonts = new int[4];

    private OnDialogCloseListener onDialogCloseListener;
    private OnAddressSelectedListener onAddressSelectedListener;
    private AddressSelector.OnSelectorAreaPositionListener selectorAreaPositionListener;

    public AddressPickerView(Context context, List<AddressItem> data) {
        this.context = context;
        this.data = data;
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setText("请选择所在地区");
        titleView.setGravity(Gravity.CENTER);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, dp(48), 1));
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(20);
        closeView.setGravity(Gravity.CENTER);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only notifies the listener; the view does not remove or hide itself.
                if (onDialogCloseListener != null) {
                    onDialogCloseListener.onDialogClose();
                }
            }
        });
        titleBar.addView(closeView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        rootView.addView(titleBar);

        LinearLayout tabBar = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so each click listener keeps its own level.
            final int tabLevel = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab opens only if the level above has a choice, so the city tab does
                    // nothing before a province is picked.
                    if (tabLevel == 0 || selected[tabLevel - 1] >= 0) {
                        showLevel(tabLevel);
                    }
                }
            });
            tab.addView(tabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            indicators[i] = new View(context);
            // A 2dp strip under each tab, coloured by showLevel only for the shown level.
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        rootView.addView(tabBar);

        listView = new ListView(context);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                List<AddressItem> items = items(level);
                // A level whose parent is unselected has a null list and shows no rows.
                return items == null ? 0 : items.size();
            }

            @Override
            public Object getItem(int position) {
                return items(level).get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused as TextViews, so every property is set again for each
                // position.
                TextView view = convertView != null ? (TextView) convertView : new TextView(AddressPickerView.this.context);
                view.setPadding(dp(16), dp(12), dp(16), dp(12));
                view.setText(items(level).get(position).getName());
                // A positive per-level font overrides textSize; 0 keeps the common size.
                view.setTextSize(itemFonts[level] > 0 ? itemFonts[level] : textSize);
                // The chosen row of this level gets the selected colour; other rows get the
                // level's colour string if set, else the unselected default.
                if (position == selected[level]) {
                    view.setTextColor(textSelectedColor);
                } else {
                    view.setTextColor(TextUtils.isEmpty(itemColors[level]) ? textUnSelectedColor : Color.parseColor(itemColors[level]));
                }
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the level being shown, so a tap always selects within the visible
                // list.
                if (level == 0) {
                    selectProvince(position);
                } else if (level == 1) {
                    selectCity(position);
                } else {
                    selectDistrict(position);
                }
            }
        });
        // Height 0 with weight 1 lets the list fill the space below the tabs until setVisibleItems
        // gives it a fixed height.
        rootView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Starts on the province list with nothing chosen.
        showLevel(0);
    }

    public View getView() {
        return rootView;
    }

    public void selectProvince(int position) {
        select(0, position);
    }

    public void selectCity(int position) {
        select(1, position);
    }

    public void selectDistrict(int position) {
        select(2, position);
    }

    /**
     * 选中某一级的一项：有下一级就展开，否则回调选中的地址
     */
    private void select(int itemLevel, int position) {
        // Choosing at one level resets all deeper choices, e.g. a new province sets city and
        // district back to -1.
        selected[itemLevel] = position;
        for (int i = itemLevel + 1; i < 3; i++) {
            selected[i] = -1;
        }
        List<AddressItem> next = itemLevel < 2 ? items(itemLevel + 1) : null;
        // A choice with a non-empty next level just opens it; nothing is reported until a leaf is
        // reached.
        if (next != null && !next.isEmpty()) {
            showLevel(itemLevel + 1);
            return;
        }
        // At a leaf the same level stays shown so the new choice is highlighted.
        showLevel(itemLevel);
        if (onAddressSelectedListener != null) {
            // Unchosen levels pass null: a province without cities reports (province, null, null,
            // null) and positions (p, -1, -1, 0).
            onAddressSelectedListener.onAddressSelected(item(0), item(1), item(2), null);
        }
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.onSelectorAreaPosition(selected[0], selected[1], selected[2], 0);
        }
    }

    /**
     * 某一级的列表；上一级未选时为 null
     */
    private List<AddressItem> items(int itemLevel) {
        if (itemLevel == 0) {
            return data;
        }
        // Recurses upward through item, so a level's list exists only when every level above has a
        // valid choice.
        AddressItem parent = item(itemLevel - 1);
        return parent == null ? null : parent.getChildren();
    }

    private AddressItem item(int itemLevel) {
        List<AddressItem> items = items(itemLevel);
        int position = selected[itemLevel];
        // A -1 or out-of-range position yields null instead of throwing.
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    private void showLevel(int showLevel) {
        level = showLevel;
        for (int i = 0; i < 3; i++) {
            AddressItem item = item(i);
            // Level 0 is always reachable; deeper tabs need a choice above and a non-empty list,
            // otherwise they are INVISIBLE and keep their space.
            boolean reachable = i == 0 || selected[i - 1] >= 0 && items(i) != null && !items(i).isEmpty();
            tabs[i].setVisibility(reachable ? View.VISIBLE : View.INVISIBLE);
            tabs[i].setText(item != null ? item.getName() : "请选择");
            tabs[i].setTextSize(textSize);
            tabs[i].setTextColor(i == level ? textSelectedColor : textUnSelectedColor);
            indicators[i].setBackgroundColor(i == level ? indicatorColor : Color.TRANSPARENT);
        }
        adapter.notifyDataSetChanged();
        // Scrolls to this level's chosen row, if any.
        if (selected[level] >= 0) {
            listView.setSelection(selected[level]);
        }
    }

    /**
     * 恢复上次选中的地址：先按 id 找，找不到再用位置
     */
    public void setDisplaySelectorArea(String provinceId, int provincePosition, String cityId, int cityPosition,
                                       String countyId, int countyPosition, String streetId, int streetPosition) {
        String[] ids = {provinceId, cityId, countyId};
        int[] positions = {provincePosition, cityPosition, countyPosition};
        int deepest = 0;
        // Levels run top-down because items(i) depends on the choice just made at i-1.
        for (int i = 0; i < 3; i++) {
            List<AddressItem> items = items(i);
            selected[i] = -1;
            // If a level stays unchosen, every deeper list is null and those levels stay -1.
            if (items == null) {
                continue;
            }
            // Without a break, the last item with a matching id wins.
            for (int j = 0; j < items.size(); j++) {
                if (ids[i] != null && ids[i].equals(items.get(j).getId())) {
                    selected[i] = j;
                }
            }
            // The saved position is used only when no id matched and it is in range; e.g. position
            // 7 in a list of 5 leaves the level unchosen.
            if (selected[i] < 0 && positions[i] >= 0 && positions[i] < items.size()) {
                selected[i] = positions[i];
            }
            if (selected[i] >= 0) {
                // deepest ends at the lowest chosen level, whose list is then shown.
                deepest = i;
            }
        }
        showLevel(deepest);
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.onDialogCloseListener = listener;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.onAddressSelectedListener = listener;
    }

    public void setSelectorAreaPositionListener(AddressSelector.OnSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    public void setPickerConfig(PickerConfig config) {
        // Only non-null or positive fields are applied, so a partly filled config keeps the other
        // settings.
        if (config.title != null) {
            setTitle(config.title);
        }
        if (config.textSize > 0) {
            setTextSize(config.textSize);
        }
        if (config.visibleItems > 0) {
            setVisibleItems(config.visibleItems);
        }
    }

    public void setTextSize(float size) {
        textSize = size;
        // The title follows textSize too; showLevel reapplies it to the tabs and refreshes the
        // rows.
        titleView.setTextSize(size);
        showLevel(level);
    }

    /**
     * 列表显示的条目数
     */
    public void setVisibleItems(int items) {
        // Replaces the weighted layout with a fixed height of 44dp per row, e.g. 5 rows give
        // 220dp.
        listView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, items * dp(44)));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 各级条目的文字颜色（如 "#333333"）与字号；空颜色与 0 字号沿用默认
     */
    public void setItemStyle(String provinceColor, int provinceFont, String cityColor, int cityFont,
                             String countyColor, int countyFont, String townColor, int townFont) {
        String[] colors = {provinceColor, cityColor, countyColor, townColor};
        int[] fonts = {provinceFont, cityFont, countyFont, townFont};
        System.arraycopy(colors, 0, itemColors, 0, 4);
        System.arraycopy(fonts, 0, itemFonts, 0, 4);
        adapter.notifyDataSetChanged();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        // Takes a colour resource id and resolves it now; showLevel repaints tabs, indicators and
        // rows.
        indicatorColor = context.getResources().getColor(colorRes);
        showLevel(level);
    }

    public void setTextSelectedColor(int colorRes) {
        textSelectedColor = context.getResources().getColor(colorRes);
        showLevel(level);
    }

    public void setTextUnSelectedColor(int colorRes) {
        textUnSelectedColor = context.getResources().getColor(colorRes);
        showLevel(level);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: dp(2) at density 1.75 is 3.5 + 0.5, so 4 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
