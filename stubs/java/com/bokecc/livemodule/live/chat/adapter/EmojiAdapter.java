// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.live.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** Grid cells of emoji pictures, one per drawable id. */
public class EmojiAdapter extends BaseAdapter {
    private final Context context;
    private int[] drawables = new int[0];

    public EmojiAdapter(Context context) {
        this.context = context;
    }

    public void bindData(int[] drawableIds) {
        drawables = drawableIds == null ? new int[0] : drawableIds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return drawables.length;
    }

    @Override
    public Object getItem(int position) {
        return drawables[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        view.setImageResource(drawables[position]);
        return view;
    }
}
