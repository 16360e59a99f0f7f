/*
 * Binds each answer of one question into an item_qa_ans row: the answer text, a formatted time, an
 * optional three-column image grid and a separator line. Tapping an image passes that grid's list
 * and the tapped position to the detail activity's full-screen viewer.
 */
package com.pelrelor.mine.qa.detail;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.QaABean;

public class QaAAdapter extends BaseQuickAdapter<QaABean, BaseViewHolder> {
    public QaAAdapter() {
        super(R.layout.item_qa_ans);
    }

    @Override
    protected void convert(BaseViewHolder holder, QaABean helper) {
        holder.setGone(R.id.llQaA, true);
        holder.setText(R.id.tvQaA, helper.getAnswerContent());
        holder.setText(R.id.tvATime, TimeUtils.timeToString(helper.getAnswerTime(), "yyyy-MM-dd HH:mm"));
        //设置图片数组
        if (helper.getAnswerContentImg() == null || helper.getAnswerContentImg().size() == 0) {
            holder.setGone(R.id.rvQaAImg, false);
        } else {
            holder.setGone(R.id.rvQaAImg, true);
            // A new image adapter is made on every bind, so a recycled row never keeps the
            // previous answer's images.
            QaImgAdapter qaImgAdapter = new QaImgAdapter();
            qaImgAdapter.replaceData(helper.getAnswerContentImg());
            RecyclerView rvQaAImg = holder.getView(R.id.rvQaAImg);
            rvQaAImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvQaAImg.setAdapter(qaImgAdapter);
            //img点击事件
            qaImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The viewer opens only when the adapter's context is the detail activity; in
                    // any other host the tap does nothing.
                    if (mContext instanceof QaDetailActivity) {
                        ((QaDetailActivity) mContext).showBigImg(qaImgAdapter.getData(), position);
                    }
                }
            });
        }
        // The separator is made invisible only on the last answer; with three answers, index 2
        // loses its line. indexOf returns the first equal bean.
        if (mData.indexOf(helper) == mData.size() - 1) {
            holder.setVisible(R.id.qaLine, false);
        } else {
            holder.setVisible(R.id.qaLine, true);
        }
    }
}
