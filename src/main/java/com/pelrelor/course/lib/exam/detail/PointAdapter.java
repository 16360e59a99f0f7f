/*
 * Binds each string item to a layout with two images, where ivBig's background depends on whether
 * the item equals url and which image shows depends on whether the item's position is in
 * indexList.
 */
package com.pelrelor.course.lib.exam.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.course.lib.R;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String url = "";
    private List<Integer> indexList = new ArrayList<>();

    public PointAdapter() {
        super(R.layout.item_point);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIndexList(List<Integer> indexList) {
        this.indexList = indexList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (url.equals(item)) {
            helper.setGone(R.id.ivBig, true);
            helper.setGone(R.id.ivSmall, false);
            helper.setBackgroundRes(R.id.ivBig, R.drawable.round_white);
        } else {
            helper.setGone(R.id.ivBig, false);
            helper.setGone(R.id.ivSmall, true);
            helper.setBackgroundRes(R.id.ivBig, R.drawable.round_66d8d8d8);
        }

        // This replaces the visibility set above, leaving only the url-based background in effect.
        // indexOf returns the first match, so with data a, b, a and indexList [2] the last a looks
        // up 0 and is not marked.
        if (indexList.contains(mData.indexOf(item))) {
            helper.setGone(R.id.ivBig, true);
            helper.setGone(R.id.ivSmall, false);
        } else {
            helper.setGone(R.id.ivBig, false);
            helper.setGone(R.id.ivSmall, true);
        }
    }

}
