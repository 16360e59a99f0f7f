/*
 * Builds rows for a video-switch list. Each HuodeVideoInfo becomes a horizontal row with a cover
 * thumbnail loaded by Glide and a title coloured with the theme colour for the current video and
 * white for the others. A row's views are created in code the first time and recycled after that.
 * getView relies on the fixed child order: image first, title second.
 */
package com.pelrelor.player.player.vod.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.data.HuodeVideoInfo;

import java.util.List;

/**
 * 视频列表：封面和标题，当前视频的标题用主题色标出
 */
public class SelectVideoAdapter extends BaseAdapter {
    private Context context;
    private List<HuodeVideoInfo> videos;

    public SelectVideoAdapter(Context context, List<HuodeVideoInfo> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes that any recycled view came from this method; a null convertView leads
        // to building a new row below.
        LinearLayout row = (LinearLayout) convertView;
        float density = context.getResources().getDisplayMetrics().density;
        // Only structure (layout, padding, child views) is set up inside this branch; per-item
        // content is applied after it, so recycled rows are refreshed too.
        if (row == null) {
            row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
            // Child 0 is an 80×45 dp image (16:9); for example, density 3.0 gives 240×135 px.
            row.addView(new ImageView(context), new LinearLayout.LayoutParams((int) (80 * density), (int) (45 * density)));
            TextView title = new TextView(context);
            title.setPadding((int) (8 * density), 0, 0, 0);
            row.addView(title);
        }
        HuodeVideoInfo info = videos.get(position);
        // Loading into the recycled ImageView through Glide replaces any request still pending for
        // the row's previous item.
        Glide.with(context).load(info.getVideoCover()).into((ImageView) row.getChildAt(0));
        // Child 1 is the title TextView added when the row was built.
        TextView title = (TextView) row.getChildAt(1);
        title.setText(info.getVideoTitle());
        title.setTextColor(context.getResources().getColor(info.isSelected() ? R.color.common_theme : R.color.common_white));
        return row;
    }
}
