/*
 * Supplies the rows of a quality-choice list. Each DefinitionInfo becomes a centred TextView that
 * shows its label in the theme colour when isSelected is true and in white otherwise. The adapter
 * keeps the caller's list reference as given, so the rows follow whatever that list holds when the
 * view asks for them.
 */
package com.pelrelor.player.player.vod.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.data.DefinitionInfo;

import java.util.List;

/**
 * 清晰度列表，当前清晰度用主题色标出
 */
public class DefinitionAdapter extends BaseAdapter {
    private Context context;
    private List<DefinitionInfo> definitions;

    public DefinitionAdapter(Context context, List<DefinitionInfo> definitions) {
        this.context = context;
        this.definitions = definitions;
    }

    @Override
    public int getCount() {
        return definitions.size();
    }

    @Override
    public Object getItem(int position) {
        return definitions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and padding, gravity, text and colour are all set again
        // below, so nothing from the row's previous item survives.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 10 dp converted to pixels; for example, density 2.0 gives 20 px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        DefinitionInfo info = definitions.get(position);
        tv.setText(info.getDefinitionText());
        tv.setTextColor(context.getResources().getColor(info.isSelected() ? R.color.common_theme : R.color.common_white));
        return tv;
    }
}
