/*
 * Shows a question's options as a read-only vertical list. initData stores the bean, then
 * setOptions inflates one row per option and fills in its rich text and its index label. No click
 * listeners are attached to the rows.
 */
package com.pelrelor.questionbank.lib.questions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import java.util.List;

public class QB_OptionsShowView extends LinearLayout
{
    QB_QuestionBean questionBean;

    public QB_OptionsShowView(Context context) {
        super(context, null);
    }

    public QB_OptionsShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * qb_questionBean must not be null. questionBean is stored before setOptions runs because
     * setOptions reads its type. Each call appends new rows without removing earlier children.
     */
    public void initData(QB_QuestionBean qb_questionBean)
    {
        questionBean = qb_questionBean;

        setOptions(qb_questionBean.getOptionalContent());
    }

    private void setOptions(List<QB_QuestionBean.OptionalContentBean> optionalContentBeans)
    {
        // A null option list leaves the view without rows. An empty list also adds nothing.
        if(optionalContentBeans==null){
            return;
        }
        for(QB_QuestionBean.OptionalContentBean optionalContentBean:optionalContentBeans){
            ViewHolder viewHolder = new ViewHolder(getContext());

            viewHolder.rtvOptionContent.setRichText(optionalContentBean.getChooseContent());
            // type 3: marks "0"/"1" are shown as A/B
            if(questionBean.getType()==QuestionConst.判断题) {
                // A mark other than "0" or "1" leaves the label as it was inflated.
                if ("0".equals(optionalContentBean.getMark())) {
                    viewHolder.tvOptionIndex.setText("A");
                } else if ("1".equals(optionalContentBean.getMark())) {
                    viewHolder.tvOptionIndex.setText("B");
                }
            }else{
                // For every other question type the raw mark becomes the label, for example "C".
                viewHolder.tvOptionIndex.setText(optionalContentBean.getMark());
            }
        }
    }

    /**
     * Inflates one option row and appends it to this view as soon as it is built. The holder is
     * set as the tag of both the row and its rich text, so code holding either view can get back
     * to the holder.
     */
    private class ViewHolder{
        TextView tvOptionIndex;
        RichTextView rtvOptionContent;
        public ViewHolder(Context context){
            View view=LayoutInflater.from(context).inflate(R.layout.qb_options_show_view, null);
            QB_OptionsShowView.this.addView(view);
            tvOptionIndex = view.findViewById(R.id.tvOptionIndex);
            rtvOptionContent = view.findViewById(R.id.rtvOptionContent);
            view.setTag(this);
            rtvOptionContent.setTag(this);
        }
    }
}
