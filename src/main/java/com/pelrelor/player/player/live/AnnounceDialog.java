/*
 * Shows the current live-room announcement in a dialog styled with R.style.AnnounceDialog.
 * onCreate inflates the layout and looks up the close icon and text view. It fills the text from
 * DWLive when an announcement exists. It then wires the close icon to a listener that dismisses
 * this dialog.
 */
package com.pelrelor.player.player.live;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.R;

public class AnnounceDialog extends Dialog {
    private ImageView ivCloseAnnounce;
    private TextView tvAnnounce;


    public AnnounceDialog(Context context) {
        super(context, R.style.AnnounceDialog);
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("===AnnounceDialog===");
        setContentView(R.layout.announce_dialog);
        // The lookups must follow setContentView; before it, findViewById has no layout to search.
        ivCloseAnnounce = (ImageView) this.findViewById(R.id.ivCloseAnnounce);
        tvAnnounce = (TextView) this.findViewById(R.id.tvAnnounce);
        // If DWLive has no instance or the announcement is empty, the text view keeps the layout's
        // default text.
        if (DWLive.getInstance() != null && !TextUtils.isEmpty(DWLive.getInstance().getAnnouncement())) {
            tvAnnounce.setText(DWLive.getInstance().getAnnouncement());
        }
        // Closing goes through AnnounceCloseClickListener, so ClickLimitAspect can filter repeated clicks.
        ivCloseAnnounce.setOnClickListener(new AnnounceCloseClickListener(this));
    }
}
