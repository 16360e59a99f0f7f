/*
 * Binds each course row: the plan badge, a horizontal strip of up to three teachers, up to three
 * feature labels, and either a plain price or a discounted price with a live countdown. convert
 * checks whether the current time falls inside the discount window. If it does, convert computes
 * the reduced price and starts a CountdownTimeUtil whose finish switches the row back to
 * showOriginalPrice. Each timer is also kept as a tag on tvLeftTimeDesc, so a recycled holder can
 * find its own timer.
 */
package com.pelrelor.course.lib.list;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeListener;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.SystemCourseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Course list rows. Each row bound inside a discount window starts a countdown. The countdown is
 * kept in countdownTimeUtilList until replaceData, or a rebind of its row, cancels it.
 */
public class SystemCourseAdapter extends BaseQuickAdapter<SystemCourseBean, BaseViewHolder> {

    /**
     * Holds every timer started by convert, so that replaceData can cancel all of them in one
     * pass.
     */
    private List<CountdownTimeUtil> countdownTimeUtilList = new ArrayList<>();

    public SystemCourseAdapter() {
        super(R.layout.item_system_course);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SystemCourseBean itemData) {

        // A null item leaves the recycled row showing whatever the previous bind set.
        if(itemData!=null){

            // setGone makes a view visible for true and GONE for false, so only packageKind 2
            // shows the plan background and its spacer.
            if(itemData.getPackageKind()==2){
                helper.setGone(R.id.rlAPlanBg,true);
                helper.setGone(R.id.vAplanEmpty,true);
            }else{
                helper.setGone(R.id.rlAPlanBg,false);
                helper.setGone(R.id.vAplanEmpty,false);
            }

            RelativeLayout itemRoot = helper.getView(R.id.itemRoot);
            RecyclerView rvTeacher = helper.getView(R.id.rvTeacher);
            // A new layout manager and SystemTeacherAdapter are created on every bind, replacing
            // whatever the recycled row held.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvTeacher.setLayoutManager(linearLayoutManager);
            SystemTeacherAdapter systemTeacherAdapter = new SystemTeacherAdapter();
            rvTeacher.setAdapter(systemTeacherAdapter);
            // Any finger-up on the teacher strip, including one that ends a horizontal drag, is
            // forwarded as a click on itemRoot. Returning false keeps the strip's own touch
            // handling.
            rvTeacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction()==MotionEvent.ACTION_UP){
                        itemRoot.performClick();
                    }
                    return false;
                }
            });

            List<TeacherModelBean> modelList = itemData.getTeacherModel();

            // The empty case adds the placeholder teacher to the bean's own list, so later binds
            // of the same bean find one entry. Lists longer than three are cut to a subList view
            // of the first three.
            if (modelList == null) {
                modelList = new ArrayList<>(); // 使用空列表以避免空指针异常
            } else if (modelList.size() == 0) {
                TeacherModelBean teacherModelBean = new TeacherModelBean();
                teacherModelBean.teacherName = "示例名师";
                modelList.add(teacherModelBean);
            } else if (modelList.size() > 3) {
                modelList = modelList.subList(0, 3);
            }

            systemTeacherAdapter.replaceData(modelList);

            helper.setText(R.id.tvTitle,itemData.getCollectionName());
            helper.setText(R.id.tvPeopleNum,itemData.getPurchaseNum()+"人已学习");

            // Labels after the third are never shown. With two labels only slot three is GONE;
            // with one label slots two and three are.
            if(itemData.getFeatureLabels()!=null&&itemData.getFeatureLabels().size()>0){
                helper.setVisible(R.id.llLabel,true);

                int labelSize = itemData.getFeatureLabels().size();
                List<String> labels = itemData.getFeatureLabels();
                if(labelSize>=3){
                    helper.setText(R.id.tvLabelOne,labels.get(0));
                    helper.setText(R.id.tvLabelTwo,labels.get(1));
                    helper.setText(R.id.tvLabelThree,labels.get(2));
                    helper.setVisible(R.id.tvLabelOne,true);
                    helper.setVisible(R.id.tvLabelTwo,true);
                    helper.setVisible(R.id.tvLabelThree,true);
                }else if(labelSize>=2){
                    helper.setText(R.id.tvLabelOne,labels.get(0));
                    helper.setText(R.id.tvLabelTwo,labels.get(1));

                    helper.setVisible(R.id.tvLabelOne,true);
                    helper.setVisible(R.id.tvLabelTwo,true);
                    helper.setGone(R.id.tvLabelThree,false);
                }else {
                    helper.setText(R.id.tvLabelOne,labels.get(0));

                    helper.setVisible(R.id.tvLabelOne,true);
                    helper.setGone(R.id.tvLabelTwo,false);
                    helper.setGone(R.id.tvLabelThree,false);
                }

            }else {
                helper.setGone(R.id.llLabel,false);
            }

            //原价
            TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
            // setFlags replaces all paint flags, leaving only strike-through and anti-aliasing.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Prices are divided by 100 for display; for example, originalPrice 12900 is formatted
            // as 129.00 before removeZeroAndDot.
            tvOriginalPrice.setText("¥"+ PriceUtils.removeZeroAndDot(String.format("%.2f", (float) itemData.getOriginalPrice()/100)));
            //折扣倒计时显示
            TextView tvLeftTimeDesc = helper.getView(R.id.tvLeftTimeDesc);
            // Cancelling the previous bind's timer first stops two timers from writing into the
            // same recycled TextView. It also stops a stale onFinish from resetting this row.
            Object oldTimer = tvLeftTimeDesc.getTag(R.id.tvLeftTimeDesc);
            if(oldTimer instanceof CountdownTimeUtil){
                ((CountdownTimeUtil) oldTimer).cancel();
                countdownTimeUtilList.remove(oldTimer);
                tvLeftTimeDesc.setTag(R.id.tvLeftTimeDesc, null);
            }
            if(itemData.getDiscountModel()!=null){
                CourseDiscountBean discountModel = itemData.getDiscountModel();
                long endTime = discountModel.getEndTime();
                long beginTime = discountModel.getBeginTime();
                long curretTime=System.currentTimeMillis();
                // The window is inclusive at both ends and is compared with
                // System.currentTimeMillis, so beginTime and endTime must be in epoch
                // milliseconds.
                if(curretTime<beginTime||curretTime>endTime){
                    //不满足显示条件
                    showOriginalPrice(helper,itemData);
                }else {
                    helper.setGone(R.id.tvDiscount,true);
                    helper.setGone(R.id.rlDiscount,true);
                    helper.setGone(R.id.llNormalPrice,false);
                    helper.setGone(R.id.llLeftTimeDesc,true);
                    // Type 1 treats discount as tenths and type 2 subtracts an amount; any other
                    // type keeps the full price. For example, originalPrice 12900 with discount 8
                    // gives 10320, and with discountPrice 3000 gives 9900.
                    float price=itemData.getOriginalPrice();
                    if(discountModel.getType()==1){
                        float discount=discountModel.getDiscount();
                        price =itemData.getOriginalPrice()*discount/10;
                    }else if(discountModel.getType()==2){
                        float discountPrice=discountModel.getDiscountPrice();
                        price =itemData.getOriginalPrice()-discountPrice;
                    }

                    // Converts to display units and floors the result at zero, so a discount
                    // larger than the price shows 0; for example, 10320 becomes 103.2.
                    float realPrice=(float) price/100;
                    float finalRealPrice =realPrice<=0?0:realPrice;
                    String realPriceStr= PriceUtils.removeFormatZeroAndDot(finalRealPrice);
                    helper.setText(R.id.tvCurrentPriceMain,realPriceStr);

                    String descText = mContext.getResources().getString(R.string.normal_left_time);


                    // Counts down endTime minus now in 1000 ms steps. onFinish uses the helper and
                    // item captured here, which is why a rebind must cancel this timer first.
                    CountdownTimeUtil countdownTimeUtil = new CountdownTimeUtil(mContext, tvLeftTimeDesc, descText, endTime - curretTime, 1000, new CountdownTimeListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            showOriginalPrice(helper,itemData);
                        }
                    });
                    countdownTimeUtil.startCountDown();
                    countdownTimeUtilList.add(countdownTimeUtil);
                    tvLeftTimeDesc.setTag(R.id.tvLeftTimeDesc, countdownTimeUtil);
                }

            }else {
                //不满足显示条件
                showOriginalPrice(helper,itemData);
            }

        }
    }

    //显示原价显示
    private void showOriginalPrice(@NonNull BaseViewHolder helper, SystemCourseBean itemData){

        // Reverses the discount layout and shows the plain price; for example, originalPrice 12900
        // is passed to removeFormatZeroAndDot as 129.0.
        helper.setGone(R.id.tvDiscount,false);
        helper.setGone(R.id.rlDiscount,false);
        helper.setGone(R.id.llNormalPrice,true);
        helper.setGone(R.id.llLeftTimeDesc,false);
        String price = PriceUtils.removeFormatZeroAndDot((float)itemData.getOriginalPrice() / 100);
        helper.setText(R.id.tvNormalPrice, price);
    }

    @Override
    public void replaceData(@NonNull Collection<? extends SystemCourseBean> newData) {

        // The base call only schedules binds for a later layout pass, so every timer cancelled
        // here belongs to the old data. The view tags still point to these timers until each
        // holder is bound again.
        super.replaceData(newData);

        if(countdownTimeUtilList!=null&&countdownTimeUtilList.size()>0){
            for(CountdownTimeUtil countdownTimeUtil:countdownTimeUtilList){
                countdownTimeUtil.cancel();
            }
            countdownTimeUtilList.clear();
        }
    }


}
