/*
 * Shows the given videos in a list docked to the right side of the screen, with the current one
 * marked as selected. Entries are copied into new HuodeVideoInfo items that carry the selected
 * flag, and SelectVideoAdapter displays them. Tapping a row passes its title, id and cover to the
 * SelectVideo callback and closes the dialog.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.adapter.SelectVideoAdapter;
import com.pelrelor.player.player.vod.data.HuodeVideoInfo;
import com.pelrelor.player.player.vod.inter.SelectVideo;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoDialog extends Dialog {

    private Context context;
    private String currentVideoId;
    private SelectVideo selectVideo;
    private ArrayList<HuodeVideoInfo> videoList;

    public SelectVideoDialog(Context context, ArrayList<HuodeVideoInfo> videoList, String currentVideoId, SelectVideo selectVideo) {
        super(context, R.style.SetVideoDialog);
        this.context = context;
        this.currentVideoId = currentVideoId;
        this.selectVideo = selectVideo;
        this.videoList = videoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_video, null);
        setContentView(contentView);

        ListView mListView = (ListView) contentView.findViewById(R.id.lv_select_video);

        // Null entries are skipped, so list positions can differ from videoList indexes; the click
        // handler therefore reads rows from the adapter, not from videoList. Each kept entry needs
        // a non-null id because equals is called on it. A null currentVideoId marks no row, and
        // duplicate ids mark every match.
        List<HuodeVideoInfo> data = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            HuodeVideoInfo bean = videoList.get(i);
            if (bean != null) {
                boolean selected = bean.getVideoId().equals(currentVideoId);
                data.add(new HuodeVideoInfo(bean.getVideoCover(), bean.getVideoTitle(), bean.getVideoId(), selected));
            }
        }

        final SelectVideoAdapter adapter = new SelectVideoAdapter(context, data);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HuodeVideoInfo bean = (HuodeVideoInfo) adapter.getItem(position);
                // If there is no callback, or the row is null, the tap is ignored and the dialog
                // stays open.
                if (selectVideo != null && bean != null) {
                    selectVideo.selectedVideo(bean.getVideoTitle(), bean.getVideoId(), bean.getVideoCover());
                    dismiss();
                }
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The width is 35% of the display width and the height is the full display height, both
        // truncated to int. For example, a 1920x1080 display gives a 672 by 1080 px window.
        params.width = (int) (dm.widthPixels * 0.35);
        params.height = (int) (dm.heightPixels * 1);
        window.setAttributes(params);
        window.setGravity(Gravity.RIGHT);
    }
}
