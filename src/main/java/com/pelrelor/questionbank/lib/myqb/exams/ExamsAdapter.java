/*
 * Binds each examination paper row: its name, how many users have done it and a three-star rating.
 * It also registers the do-exam area as a child click target that ExamsFragment listens for.
 */
package com.pelrelor.questionbank.lib.myqb.exams;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

public class ExamsAdapter extends BaseQuickAdapter<QB_ExamsHomeBean.ExaminationListBean,BaseViewHolder> {

    public ExamsAdapter(){
        super(R.layout.qb_exams_home_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QB_ExamsHomeBean.ExaminationListBean bean) {
        baseViewHolder.setText(R.id.tvExaminationName,bean.getExaminationName());
        // The done count is followed by a fixed suffix text.
        baseViewHolder.setText(R.id.tvUserDoneNum,bean.getSumUserDoneNum()+"人已做");
        // The star count sets how many of the three icons are filled, from left to right. Only 0
        // to 3 are handled; any other value sets none of the three images.
        if(bean.getUserExaminationStar() == 0){
            baseViewHolder.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
            baseViewHolder.setImageResource(R.id.ivSecondStar,R.drawable.xtqb_test_nostar);
            baseViewHolder.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if(bean.getUserExaminationStar() == 1) {
            baseViewHolder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
            baseViewHolder.setImageResource(R.id.ivSecondStar,R.drawable.xtqb_test_nostar);
            baseViewHolder.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if(bean.getUserExaminationStar() == 2) {
            baseViewHolder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
            baseViewHolder.setImageResource(R.id.ivSecondStar,R.drawable.xt_common_star);
            baseViewHolder.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if(bean.getUserExaminationStar() == 3) {
            baseViewHolder.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
            baseViewHolder.setImageResource(R.id.ivSecondStar,R.drawable.xt_common_star);
            baseViewHolder.setImageResource(R.id.ivThirdStar,R.drawable.xt_common_star);
        }
        // Routes clicks on rlDoExam to the adapter's OnItemChildClickListener, passing the row
        // position.
        baseViewHolder.addOnClickListener(R.id.rlDoExam);
    }
}
