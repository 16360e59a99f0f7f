/*
 * Shows a course description as HTML in a bound web view. When the text is empty it falls back to
 * the base fragment's no-data page instead.
 */
package com.pelrelor.course.lib.open.record.detail.description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.LollipopFixedWebView;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;

public class DescriptionFragment extends BaseFragment<DescriptionPresenter> implements DescriptionContract.View {


    @BindView(R2.id.webView)
    LollipopFixedWebView webView;

    @Override
    protected DescriptionPresenter initPresenter() {
        return new DescriptionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_description, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void initData() {

    }

    public void updateIntroduceDes(String introduceDes) {
        // Null and empty text both end at the no-data page, and the web view keeps whatever it
        // showed before, since nothing clears it here.
        if(StringUtils.isNullOrEmpty(introduceDes)){
            showNoDataPage();
            return;
        }
        // A call made while the bound web view is still null is dropped rather than kept for
        // later.
        if (webView != null) {
            // With a null base URL the HTML is loaded as UTF-8 with no page to resolve relative
            // links against.
            webView.loadDataWithBaseURL(null, introduceDes, "text/html", "utf-8", null);
        }

    }
}
