/*
 * A subclass supplies the adapter in initAdapter and fetches pages in loadData, then hands each
 * result to setListData. onCreateView puts the list layout into the base frame and asks for the
 * first page. Three things ask for data: the refresh layout's listener, a long drag down released
 * at the top of the list, and scrolling to the last row. loading blocks a second request until
 * setListData clears it, and hasMore ends the scroll loads after a short page.
 */
package com.common.android.library_common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.R;
import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list under pull-to-refresh. Pages count from 1: a pull loads page 1 again and replaces the
 * list, reaching the end loads the next page and appends it. The head bar is hidden unless a
 * subclass shows it.
 */
public abstract class FG_RefreshListview<T> extends FG_BtBase {

    protected BaseListAdapter<T> adapter;
    /**
     * The next page to request; setListData moves it on after each non-empty page.
     */
    protected int pageIndex = 1;
    protected int pageSize = 20;

    private PullRefreshLayout refreshLayout;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    /** A page is on its way; no further one is asked for until it arrives. */
    private boolean loading;
    /** The last page was full, so there may be another. */
    private boolean hasMore;

    protected abstract void initAdapter();

    /** Asks for page pageIndex of pageSize items; the answer goes to setListData(list, refresh). */
    protected abstract void loadData(boolean refresh);

    protected abstract void onItemClick(T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View content = inflater.inflate(R.layout.fg_refresh_listview, container, false);
        refreshLayout = content.findViewById(R.id.prl_refresh);
        ListView listView = content.findViewById(R.id.lv_refresh);
        emptyView = content.findViewById(R.id.ll_empty);
        emptyImage = content.findViewById(R.id.iv_empty);
        emptyText = content.findViewById(R.id.tv_empty);

        initAdapter();
        listView.setAdapter(adapter);
        // List positions index the adapter's items directly.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter.getItem(position)));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last row is visible; hasMore starts false, so nothing is loaded
                // by scrolling before the first page arrives, and loading stops repeated onScroll
                // calls from asking twice.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !loading) {
                    loading = true;
                    loadData(false);
                }
            }
        });
        // PullRefreshLayout follows the pulls of an XScrollView only, so the list reports its own:
        // a drag down, released at the top, refreshes.
        final float pullPx = 64 * getResources().getDisplayMetrics().density;
        // A drag counts when the finger lifts more than 64dp (128px at density 2) below where it
        // went down and the list cannot scroll further up.
        listView.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > pullPx
                        && !listView.canScrollVertically(-1)) {
                    refresh();
                }
                // Returning false leaves the event to the list, so normal scrolling still works.
                return false;
            }
        });
        refreshLayout.setPullDataEnable(true);
        refreshLayout.setOnRefreshListener(this::refresh);

        // The head bar gets an empty title and is then hidden; a subclass can show it again.
        View root = addChildView(content, "");
        setHeadViewVisable(View.GONE);
        // Marks the first request as in flight, as every call site does before loadData.
        loading = true;
        loadData(true);
        return root;
    }

    private void refresh() {
        // Shows the spinner for drag-triggered refreshes too; setListData hides it.
        refreshLayout.setRefreshing(true);
        // Resetting to page 1 before loadData(true) makes the subclass ask for the first page.
        pageIndex = 1;
        loading = true;
        loadData(true);
    }

    /**
     * A page has arrived (null counts as empty): refresh replaces the list, otherwise the page is
     * appended. A non-empty page moves pageIndex on; a short page ends the paging; the empty view
     * shows when the list holds nothing.
     */
    public void setListData(List<T> list, boolean refresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (refresh) {
            pageIndex = 1;
            // A copy goes to the adapter, so appending later pages never changes the caller's
            // list.
            adapter.setData(new ArrayList<>(list));
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        if (!list.isEmpty()) {
            // A refresh with 20 items leaves pageIndex at 2, and a following page of 7 makes it 3;
            // an empty page leaves it where it was.
            pageIndex++;
        }
        // With pageSize 20, a page of 20 keeps the paging going and a page of 7 stops it until the
        // next refresh.
        hasMore = list.size() >= pageSize;
        // Clearing loading here is the only way later pages can load, so loadData must always end
        // in setListData, even on failure (null is accepted).
        loading = false;
        refreshLayout.setRefreshing(false);
        // Checks the adapter, not the page, so an empty appended page keeps the list shown and the
        // empty view hidden.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** What the empty view shows; the third value is not used. */
    public void setEmptyView(int drawableRes, int stringRes, int unused) {
        emptyImage.setImageResource(drawableRes);
        emptyText.setText(stringRes);
    }
}
