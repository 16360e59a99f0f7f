/*
 * Shows a dialog pinned to the bottom of the screen with three player choices. Each option row
 * gets its own listener that keeps a reference to this dialog and, on click, calls the matching
 * SelectPlayer method and dismisses it. Layout, listeners and window size are set up in onCreate,
 * which Dialog runs before first display.
 */
package com.pelrelor.player.player.vod.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelrelor.player.R;
import com.pelrelor.player.player.vod.inter.SelectPlayer;

public class SelectPlayerDialog extends Dialog {
    private Context context;
    /**
     * Package-visible so the three listeners can read it; when it is null, every option does
     * nothing.
     */
    SelectPlayer selectPlayer;
    public SelectPlayerDialog(Context context,SelectPlayer selectPlayer) {
        super(context, R.style.CheckNetworkDialog);
        this.context = context;
        this.selectPlayer = selectPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The rows are looked up in this inflated view, so it must be the one passed to
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_player, null);
        setContentView(view);
        LinearLayout llIjk = view.findViewById(R.id.ll_ijk);
        LinearLayout llMedia = view.findViewById(R.id.ll_media);
        LinearLayout llVr = view.findViewById(R.id.ll_vr);
        llIjk.setOnClickListener(new IjkClickListener(this));

        llMedia.setOnClickListener(new MediaClickListener(this));

        llVr.setOnClickListener(new VrClickListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gives the full display width in pixels; on a 1080-pixel-wide screen, for example, the
        // width becomes 1080.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 1);
        window.setAttributes(layoutParams);
        // Combined with the full width, this makes the dialog sit along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
    }
}
