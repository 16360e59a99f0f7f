/*
 * Lists the available definitions in a ListView and reports the tapped one through a
 * SelectDefinition callback. init, run from onCreate, turns the name-to-value map into
 * DefinitionInfo rows, marking each row whose value equals currentDefinition, then places the
 * window near the right edge with an offset that depends on orientation. A tap hands the row's
 * text and value to the callback and closes the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.adapter.DefinitionAdapter;
import com.pelrelor.player.player.vod.data.DefinitionInfo;
import com.pelrelor.player.player.vod.inter.SelectDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述: 选择清晰度的Dialog
 */

public class SelectDefinitionDialog extends Dialog {

    private Context context;
    /** 清晰度集合 */
    private Map<String, Integer> definitions;
    private SelectDefinition selectDefinition;
    /**
     * Value, not list position, of the definition now in use; it is compared with map values to
     * pick the selected row.
     */
    private int currentDefinition;

    public SelectDefinitionDialog(Context context, int currentDefinition, Map<String, Integer> definitions,
                                  SelectDefinition selectDefinition) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.selectDefinition = selectDefinition;
        this.currentDefinition = currentDefinition;
        this.definitions = definitions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init()
    {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_definition, null);
        setContentView(dialogView);
        ListView lv_definition = dialogView.findViewById(R.id.lv_definition);

        List<DefinitionInfo> definitionList = new ArrayList<>();
        // A null map yields an empty list, so the dialog opens with no rows.
        if (definitions != null) {
            // Rows follow the map's key iteration order, so a HashMap gives no fixed order; if
            // several keys share currentDefinition's value, all of them are marked selected.
            for (String key : definitions.keySet()) {
                Integer definition = definitions.get(key);
                boolean isSelected = definition == currentDefinition;
                DefinitionInfo info = new DefinitionInfo(key, definition, isSelected);
                definitionList.add(info);
            }
        }

        // final so the anonymous listener can read rows back from this same adapter.
        final DefinitionAdapter definitionAdapter = new DefinitionAdapter(context, definitionList);
        lv_definition.setAdapter(definitionAdapter);
        lv_definition.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DefinitionInfo definitionInfo = (DefinitionInfo) definitionAdapter.getItem(position);
                // A null callback or row leaves the dialog open and does nothing.
                if (selectDefinition != null && definitionInfo != null) {
                    selectDefinition.selectedDefinition(definitionInfo.getDefinitionText(), definitionInfo.getDefinition());
                    dismiss();
                }
            }
        });

        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        context.getResources().getDisplayMetrics();
        int orientation = context.getResources().getConfiguration().orientation;
        // Both orientations offset the window 160 px from the right edge; portrait also places it
        // 250 px below the top, while landscape keeps it vertically centred.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.x = 160;
        } else {
            lp.x = 160;
            lp.y = 250;
        }
        mWindow.setAttributes(lp);

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else {
            mWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        }
    }
}
