/*
 * Shows a course introduction as HTML in a WebView, or an empty-state panel with placeholder text
 * when there is no introduction; the content arrives only through setIntroduce.
 */
package com.pelrelor.course.lib.detail.introduce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class IntroduceFragment extends BaseFragment {
    @BindView(R2.id.wvCourseIntroduce)
    WebView wvCourseIntroduce;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_introduce, inflater);
    }

    @Override
    protected void onPageStart() {

    }

    @Override
    protected void onPageEnd() {

    }

    @Override
    public void initData() {

    }


    /**
     * Null or empty html shows llEmpty with a fixed message; otherwise llEmpty is hidden and the
     * html, given extra line height by HtmlUtils, is loaded with no base URL. The views must be
     * bound before this is called.
     */
    public void setIntroduce(String html) {
        if (TextUtils.isEmpty(html)) {
            llEmpty.setVisibility(View.VISIBLE);
            TextView tv=llEmpty.findViewById(R.id.tv_nodata);
            tv.setText("暂无介绍");
        } else {
            llEmpty.setVisibility(View.GONE);
            wvCourseIntroduce.loadDataWithBaseURL(null, HtmlUtils.addLineHeight(html), "text/html", "utf-8", null);
        }

    }

    @Override
    public void hiddenAllErrorPage() {

    }

    /**
     * No presenter: this fragment does no loading of its own.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }
}
