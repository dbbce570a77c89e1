/*
 * Builds a real RecyclerView in a Robolectric activity, attaches a RecyclerArrayAdapter with plain
 * layouts for items and footers, and feeds it page by page. mAsked counts calls to the load-more
 * callback. footer() lays the list out before reading the last child, so each check covers both
 * the number of requests and the footer state.
 */
package com.elvetec.common.recyclerview.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetec.wardrobeassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Load-more paging as the clothes list uses it: one request a page while the footer shows, none
 * after an empty page, and a tap on the error footer asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterTest {

    private RecyclerView mList;
    private int mAsked;

    @Test
    public void asksOncePerPageUntilAnEmptyPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new RecyclerView(activity);
        mList.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(mList);
        RecyclerArrayAdapter<String> adapter = new RecyclerArrayAdapter<String>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Items reuse view_nomore, whose root is cast to TextView, so setData writes the
                // item straight into itemView.
                return new BaseViewHolder<String>(parent, R.layout.view_nomore) {
                    @Override
                    public void setData(String item) {
                        ((TextView) itemView).setText(item);
                    }
                };
            }
        };
        // The callback only counts requests; the test itself supplies each page.
        adapter.setMore(R.layout.view_more, () -> mAsked++);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error);
        mList.setAdapter(adapter);

        adapter.addAll(Arrays.asList("a", "b"));
        assertEquals("正在加载…", footer(1));
        // A null page changes nothing: the footer keeps loading and the count stays at 1.
        adapter.addAll(null);
        adapter.notifyDataSetChanged();
        assertEquals("正在加载…", footer(1));
        // A non-empty page leads to one more request once the footer is laid out again, so the
        // count becomes 2.
        adapter.addAll(Collections.singletonList("c"));
        assertEquals("正在加载…", footer(2));

        adapter.pauseMore();
        assertEquals("加载失败，点击重试", footer(2));
        ((ViewGroup) mList.getChildAt(3)).getChildAt(0).performClick();
        assertEquals("正在加载…", footer(3));

        // An empty page ends paging: the no-more footer shows and no fourth request is made.
        adapter.addAll(Collections.<String>emptyList());
        adapter.notifyDataSetChanged();
        assertEquals("没有更多了", footer(3));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getAllData());
    }

    /** Lays the list out and returns its footer's text, checking how many pages were asked for. */
    private String footer(int asked) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, mAsked);
        // The footer's inner view is either a TextView or a group whose second child holds the
        // text; both shapes are read.
        View last = ((ViewGroup) mList.getChildAt(mList.getChildCount() - 1)).getChildAt(0);
        return last instanceof TextView ? ((TextView) last).getText().toString()
                : ((TextView) ((ViewGroup) last).getChildAt(1)).getText().toString();
    }
}
