/*
 * Binds each examination paper entry to a list row. The row shows the paper's name, how many users
 * have done it, and three star icons filled according to the user's star count. It also registers
 * the row's do-exam area as a child click target, so the hosting screen can react through the
 * adapter's child-click listener.
 */
package com.pelrelor.questionbank.lib.myqb.simulations;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.exams.QB_ExamsHomeBean;

public class SimulationsAdapter extends BaseQuickAdapter<QB_ExamsHomeBean.ExaminationListBean, BaseViewHolder> {

    public SimulationsAdapter() {
        // Every item uses this single row layout.
        super(R.layout.qb_exams_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_ExamsHomeBean.ExaminationListBean item) {

        helper.setText(R.id.tvExaminationName,item.getExaminationName());
        // The int count is concatenated with the label, so 12 becomes "12人已做".
        helper.setText(R.id.tvUserDoneNum,item.getSumUserDoneNum()+"人已做");

        // Stars fill from left to right. For example, 2 fills the first and second icons and
        // leaves the third empty. A value outside 0 to 3 matches no branch, so the icons keep
        // whatever the reused row last showed.
        if (item.getUserExaminationStar()==0){
            helper.setImageResource(R.id.ivFirstStar,R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.ivSecondStar,R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if (item.getUserExaminationStar()==1){
            helper.setImageResource(R.id.ivFirstStar,R.drawable.xt_common_star);
            helper.setImageResource(R.id.ivSecondStar,R.drawable.xtqb_test_nostar);
            helper.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if (item.getUserExaminationStar()==2){
            helper.setImageResource(R.id.ivFirstStar,R.drawable.xt_common_star);
            helper.setImageResource(R.id.ivSecondStar,R.drawable.xt_common_star);
            helper.setImageResource(R.id.ivThirdStar,R.drawable.xtqb_test_nostar);
        }else if (item.getUserExaminationStar()==3){
            helper.setImageResource(R.id.ivFirstStar,R.drawable.xt_common_star);
            helper.setImageResource(R.id.ivSecondStar,R.drawable.xt_common_star);
            helper.setImageResource(R.id.ivThirdStar,R.drawable.xt_common_star);
        }
        // Taps on this child reach OnItemChildClickListener only because it is registered here.
        // The listener receives the row's adapter position.
        helper.addOnClickListener(R.id.rlDoExam);
    }
}
