/*
 * Shows a screen with an image and a tappable text, and copies a fixed plain-text value to the
 * system clipboard when that text is tapped. The view fields are filled by the companion binding
 * class, and the copy handler confirms with a message.
 */
package com.pelrelor.mine.official;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

public class WxOfficialAccount extends BaseActivity {

    @BindView(R2.id.iv_weichat)
    ImageView ivWeichat;
    @BindView(R2.id.tv_click_copy)
    TextView tvClickCopy;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_wx_oiffical_account);
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returning null leaves this screen without a presenter, since it makes no requests.
        return null;
    }

    @OnClick(R2.id.tv_click_copy)
    @ClickLimit
    void copy(View view){
        // 将数据复制到剪切板
        ClipboardManager myClipboard = ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE));
        // "Label" is only the clip's description; the second argument is the text that gets
        // pasted.
        ClipData myClip = ClipData.newPlainText("Label", "xuetianv");
        myClipboard.setPrimaryClip(myClip);
        showMessage("复制成功");
    }
}
