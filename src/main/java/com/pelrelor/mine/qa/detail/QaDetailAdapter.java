/*
 * Binds each question round of the detail list into an item_qa_detail row. Each row gets an icon
 * that sets the first question apart from follow-ups, optional question images in a three-column
 * grid, the text and submit time, and a nested list of that round's answers shown by QaAAdapter.
 * Image taps go to the host detail activity's full-screen viewer.
 */
package com.pelrelor.mine.qa.detail;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.QaBean;

public class QaDetailAdapter extends BaseQuickAdapter<QaBean, BaseViewHolder> {
    public QaDetailAdapter() {
        super(R.layout.item_qa_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, QaBean helper) {
        // Only the row at index 0 gets the first-question icon, and every later row gets the
        // follow-up icon. indexOf matches by equality, so an equal bean earlier in the list
        // decides the index.
        if (mData.indexOf(helper) == 0) {
            holder.getView(R.id.ivQaQ).setBackgroundResource(R.drawable.xt_mine_qa_q);
        } else {
            holder.getView(R.id.ivQaQ).setBackgroundResource(R.drawable.xt_mine_qa_q_again);
        }
        //设置图片数组
        if (helper.getQuestionContentImg() == null || helper.getQuestionContentImg().size() == 0) {
            holder.setGone(R.id.rvQaQImg, false);
        } else {
            holder.setGone(R.id.rvQaQImg, true);
            // A new image adapter per bind keeps recycled rows from showing another question's
            // images.
            QaImgAdapter qaImgAdapter = new QaImgAdapter();
            qaImgAdapter.replaceData(helper.getQuestionContentImg());
            RecyclerView rvQaQImg = holder.getView(R.id.rvQaQImg);
            rvQaQImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvQaQImg.setAdapter(qaImgAdapter);
            //img点击事件
            qaImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mContext instanceof QaDetailActivity) {
                        ((QaDetailActivity) mContext).showBigImg(qaImgAdapter.getData(), position);
                    }
                }
            });
        }
        holder.setText(R.id.tvQaQ, helper.getQuestionContent());
        holder.setText(R.id.tvQTime, TimeUtils.timeToString(helper.getSubmitTime(), "yyyy-MM-dd HH:mm"));
        if (helper.getAnswerList() == null || helper.getAnswerList().size() == 0) {
            holder.setGone(R.id.rvQaA, false);
        } else {
            holder.setGone(R.id.rvQaA, true);
            // The answers list also gets its own QaAAdapter on each bind, and it is filled after
            // the layout manager is set.
            QaAAdapter qaAAdapter = new QaAAdapter();
            RecyclerView rvQaA = holder.getView(R.id.rvQaA);
            rvQaA.setAdapter(qaAAdapter);
            rvQaA.setLayoutManager(new LinearLayoutManager(mContext));
            qaAAdapter.replaceData(helper.getAnswerList());
        }
    }
}
