/*
 * Shows an introduction page inside a WebView. initData asks FindTeacherPresenter.findExamFriend
 * for the content, and the presenter calls back showInfo with an HTML string. mPresenter comes
 * from initPresenter, so the presenter must exist before initData runs.
 */
package com.pelrelor.mine.find;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;

public class FindTeacherActivity extends BaseActivity<FindTeacherPresenter> implements FindTeacherView {

    @BindView(R2.id.webContent)
    WebView webContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_find_teacher);
        setTitle("找老师、找考友、找资料");
    }

    @Override
    protected FindTeacherPresenter initPresenter() {
        return new FindTeacherPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.findExamFriend();
    }

    @Override
    public void showInfo(String info) {
        // The base and history URLs are both null, so the HTML string is rendered as given and
        // decoded as UTF-8.
        webContent.loadDataWithBaseURL(null, info,"text/html", "utf-8",null);
    }
}
