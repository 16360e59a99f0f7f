/*
 * Renders a question's options as checkable rows, either one per line (initData) or as a grid of
 * horizontal rows of six (initDataH). Each row is styled either for answering or for review
 * against the correct answers, and the user's picks are recorded in the question bean. A click on
 * a row goes to onClick, which builds an AspectJ join point and hands an OnClickClosure to
 * ClickLimitAspect. If the aspect lets the click through, onClickAroundBody updates the checked
 * boxes and the bean's userAnswer and submitAnswer lists, then notifies the
 * OnOptionChangeListener. refreshOptions restyles rows that already exist, finding each row by its
 * position and by the isH flag.
 */
package com.pelrelor.questionbank.lib.questions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QB_OptionsView extends LinearLayout implements View.OnClickListener {
    // join point description of onClick, handed to ClickLimitAspect
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        // Runs once when the class loads. The signature built here names onClick, taking a View
        // called view and returning void, so the join point describes the onClick method below.
        Factory factory = new Factory("QB_OptionsView.java", QB_OptionsView.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.questions.QB_OptionsView",
                        "android.view.View", "view", "", "void"), 313);
    }

    /**
     * Host view. It supplies the operation mode during initialisation, and a single pick asks it
     * for nextQuestion.
     */
    QB_IDoQuestionView doQuestionView;
    /**
     * Bean whose userAnswer and submitAnswer lists onClickAroundBody edits in place.
     */
    QB_QuestionBean questionBean;

    int questionBankType;
    // 1: options can be chosen, 2: correct and user answers are marked
    int questionOperationType;

    /**
     * Number of options in each grid row. It is used both to build the rows and to map an option
     * index to its row (index / 6) and column (index % 6).
     */
    private final int EACH_ROW_OPTION_NUM=6;
    /**
     * Tells refreshOptions and onClickAroundBody which layout was built: true for initDataH's
     * grid, false for initData's list. It starts as true, so a refresh before either init treats
     * the view as a grid.
     */
    private boolean isH=true;

    /**
     * Row last picked. For 单选题 and 判断题 it is the single row whose pick is cleared when a different
     * row is clicked. It is also set from the saved user answers while the rows are built.
     */
    ViewHolder currentViewHolder;

    /**
     * Like the two-argument constructor, this one sets a vertical orientation.
     */
    public QB_OptionsView(Context context) {
        super(context, null);
        setOrientation(LinearLayout.VERTICAL);
    }

    public QB_OptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * questionOperationType is read from doQuestionView before setOptions, because the ViewHolder
     * constructor checks it to decide whether the rows get click listeners. Rows are appended on
     * each call, not replaced.
     */
    public void initData(QB_QuestionBean qb_questionBean, QB_IDoQuestionView doQuestionView)
    {
        isH=false;
        this.questionBean=qb_questionBean;
        this.doQuestionView=doQuestionView;

        questionOperationType=doQuestionView.getQuestionOperationConst();
        setOptions(qb_questionBean.getOptionalContent(),qb_questionBean.getUserAnswer(),qb_questionBean.getAnswer());
    }


    /**
     * Grid counterpart of initData. The same order matters, because ViewHolder reads
     * questionOperationType when it wires clicks.
     */
    public void initDataH(QB_QuestionBean qb_questionBean, QB_IDoQuestionView doQuestionView)
    {
        isH=true;
        this.questionBean=qb_questionBean;
        this.doQuestionView=doQuestionView;

        questionOperationType=doQuestionView.getQuestionOperationConst();
        setOptionsH(qb_questionBean.getOptionalContent(),qb_questionBean.getUserAnswer(),qb_questionBean.getAnswer());
    }


    /**
     * Restyles rows already built by initData or initDataH, without inflating any new ones. The
     * view's children must match the option list in count and order. Click listeners are attached
     * only when rows are built, so the questionOperationType passed here changes styling only. A
     * null bean or a null option list returns without any change.
     */
    public void refreshOptions(QB_QuestionBean qb_questionBean,int questionOperationType)
    {
        if(qb_questionBean==null){
            return;
        }
        LogUtils.e("===refreshOptions==="+qb_questionBean.getTitle());
        this.questionBean=qb_questionBean;
        this.questionOperationType=questionOperationType;

        List<QB_QuestionBean.OptionalContentBean> optionalContentBeans=qb_questionBean.getOptionalContent();
        if(optionalContentBeans==null){
            return;
        }
        List<String> userAnswers=qb_questionBean.getUserAnswer();
        List<String> answers=qb_questionBean.getAnswer();

        ViewHolder viewHolder=null;
        // Each option's position comes from indexOf, which returns the first equal entry.
        for(QB_QuestionBean.OptionalContentBean optionalContentBean:optionalContentBeans){
            if(!isH) {
                viewHolder = (ViewHolder) this.getChildAt(optionalContentBeans.indexOf(optionalContentBean)).getTag();
            }else{
                // In the grid, for example, the option at index 7 is in row 7 / 6 = 1 and cell 7 %
                // 6 = 1, which is the second cell of the second row.
                ViewGroup layoutH=(ViewGroup)this.getChildAt(optionalContentBeans.indexOf(optionalContentBean)/EACH_ROW_OPTION_NUM);
                viewHolder = (ViewHolder) layoutH.getChildAt(optionalContentBeans.indexOf(optionalContentBean)%EACH_ROW_OPTION_NUM).getTag();
            }
            /**刷新选项样式*/
            if(questionOperationType==QuestionOperationConst.做题){
                // The plain index box is shown and the right/wrong box is hidden, so the option
                // looks selectable again.
                viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                //处理用户 提交的答案样式
                if(userAnswers!=null&&userAnswers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndex.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                    viewHolder.reOption.setBackgroundResource(R.color.common_theme);
                }else{
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_white);
                }
                // 判断题 marks "0" and "1" are shown as A and B. Every other mark is shown as it is.
                if(qb_questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
            }else  if(questionOperationType==QuestionOperationConst.查看解析){
                // The branch order matters: a correct option is styled as right even if the user
                // also picked it. Only a pick that is not in answers falls through to the FFF0F4
                // background.
                if(answers!=null&&answers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndexState.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                    // For a correct option, grid cells keep their current background and only list
                    // rows get the EDFCFA colour.
                    if(!isH) {
                        viewHolder.reOption.setBackgroundResource(R.color.common_color_EDFCFA);
                    }
                }else if(userAnswers!=null&&userAnswers.size()>0&&userAnswers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_color_FFF0F4);
                }else{
                    viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_white);
                }
                if(qb_questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
                // The right/wrong box shows the option mark too, as the plain box does.
                viewHolder.cbOptionIndexState.setText(viewHolder.cbOptionIndex.getText());

            }
        }

    }



    /**
     * Builds one list row per option through ViewHolder(Context), which adds the row to this view.
     */
    private void setOptions(List<QB_QuestionBean.OptionalContentBean> optionalContentBeans,List<String> userAnswers, List<String> answers)
    {
        if(optionalContentBeans==null){
            return;
        }
        for(QB_QuestionBean.OptionalContentBean optionalContentBean:optionalContentBeans){
            ViewHolder viewHolder = new ViewHolder(getContext());

            viewHolder.rtvOptionContent.setRichText(optionalContentBean.getChooseContent());
            // The raw mark is kept as the checkbox hint because the visible text may be replaced
            // by A or B. onClickAroundBody reads the hint to edit the answer lists.
            viewHolder.cbOptionIndex.setHint(optionalContentBean.getMark());

            /**设置选项样式*/
            if(questionOperationType==QuestionOperationConst.做题&&!questionBean.isShowAnalysis()){
                viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                //处理用户 提交的答案样式
                if(userAnswers!=null&&userAnswers.contains(optionalContentBean.getMark())){
                    // For 单选题 and 判断题 the saved pick becomes currentViewHolder, so the first click
                    // on another row can uncheck it.
                    if(questionBean.getType()==QuestionConst.单选题
                            ||questionBean.getType()==QuestionConst.判断题){
                        currentViewHolder=viewHolder;
                    }
                    viewHolder.cbOptionIndex.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                    viewHolder.reOption.setBackgroundResource(R.color.common_color_F9F9F9);
                }else{
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_white);
                }
                if(questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
            }else  if(questionOperationType==QuestionOperationConst.查看解析||questionBean.isShowAnalysis()){
                // A correct option gets the EDFCFA background, a wrong pick gets FFF0F4, and every
                // other option stays white.
                if(answers!=null&&answers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndexState.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                    viewHolder.reOption.setBackgroundResource(R.color.common_color_EDFCFA);
                }else if(userAnswers!=null&&userAnswers.size()>0&&userAnswers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_color_FFF0F4);
                }else{
                    viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                    viewHolder.reOption.setBackgroundResource(R.color.common_white);
                }
                if(questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
                // The right/wrong box shows the option mark too, as the plain box does.
                viewHolder.cbOptionIndexState.setText(viewHolder.cbOptionIndex.getText());

            }

        }
    }


    /**
     * Builds the grid in two passes: first the empty horizontal rows, then the options placed into
     * them. For example, 8 options give ceil(8 / 6.0) = 2 rows, with options 0–5 in the first row
     * and 6–7 in the second.
     */
    private void setOptionsH(List<QB_QuestionBean.OptionalContentBean> optionalContentBeans,List<String> userAnswers, List<String> answers)
    {
        if(optionalContentBeans==null){
            return;
        }

        //构建布局
        for(int i=0;i<Math.ceil((optionalContentBeans.size()*1.0f)/EACH_ROW_OPTION_NUM);i++){
            LinearLayout linearLayout=new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin= ScreenUtils.dp2px(12f);
            // Only the first row gets a top margin and only the last row gets a bottom margin.
            // With a single row, both margins apply.
            if(i==0) {
                layoutParams.topMargin = ScreenUtils.dp2px(7f);
            }
            if(i==Math.ceil((optionalContentBeans.size()*1.0f)/EACH_ROW_OPTION_NUM)-1) {
                layoutParams.bottomMargin = ScreenUtils.dp2px(2f);
            }
            linearLayout.setLayoutParams(layoutParams);
            this.addView(linearLayout);
        }


        //加载选项
        for(QB_QuestionBean.OptionalContentBean optionalContentBean:optionalContentBeans){
            // Row containers are looked up by child index, so this relies on this view having held
            // no children before the rows were added.
            LinearLayout layoutH=(LinearLayout)this.getChildAt(optionalContentBeans.indexOf(optionalContentBean)/EACH_ROW_OPTION_NUM);
            ViewHolder viewHolder = new ViewHolder(getContext(),layoutH);

            RelativeLayout.LayoutParams relativeLayoutParams= (RelativeLayout.LayoutParams) viewHolder.rtvOptionContent.getLayoutParams();
            // The text width is the screen width minus 204dp, split into five parts. For example,
            // on a 1080px screen where dp2px(204f) gives 612px, each text is (1080 - 612) / 5 =
            // 93px wide.
            relativeLayoutParams.width=(ScreenUtils.getScreenWidthPixels()-ScreenUtils.dp2px(204f))/(EACH_ROW_OPTION_NUM-1);
            viewHolder.rtvOptionContent.setLayoutParams(relativeLayoutParams);


            // The sixth cell of each row (index % 6 == 5) hides its text, so a full row shows five
            // texts, matching the five-way width split above.
            if(optionalContentBeans.indexOf(optionalContentBean)%EACH_ROW_OPTION_NUM==(EACH_ROW_OPTION_NUM-1)){
                viewHolder.rtvOptionContent.setVisibility(GONE);
            }else{
                viewHolder.rtvOptionContent.setVisibility(VISIBLE);
            }
            viewHolder.cbOptionIndex.setHint(optionalContentBean.getMark());

            /**设置选项样式*/
            if(questionOperationType==QuestionOperationConst.做题){
                viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                //处理用户 提交的答案样式
                if(userAnswers!=null&&userAnswers.contains(optionalContentBean.getMark())){
                    if(questionBean.getType()==QuestionConst.单选题
                            ||questionBean.getType()==QuestionConst.判断题){
                        currentViewHolder=viewHolder;
                    }
                    viewHolder.cbOptionIndex.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                }else{
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                }
                if(questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
            }else  if(questionOperationType==QuestionOperationConst.查看解析){
                if(answers!=null&&answers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndexState.setChecked(true);
                    viewHolder.rtvOptionContent.setSelected(true);
                }else if(userAnswers!=null&&userAnswers.size()>0&&userAnswers.contains(optionalContentBean.getMark())){
                    viewHolder.cbOptionIndexState.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                }else{
                    viewHolder.cbOptionIndexState.setVisibility(View.GONE);
                    viewHolder.cbOptionIndex.setVisibility(View.VISIBLE);
                    viewHolder.cbOptionIndex.setChecked(false);
                    viewHolder.rtvOptionContent.setSelected(false);
                }
                if(questionBean.getType()==QuestionConst.判断题) {
                    if ("0".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("A");
                    } else if ("1".equals(optionalContentBean.getMark())) {
                        viewHolder.cbOptionIndex.setText("B");
                    }
                }else{
                    viewHolder.cbOptionIndex.setText(optionalContentBean.getMark());
                }
                // The right/wrong box shows the option mark too, as the plain box does.
                viewHolder.cbOptionIndexState.setText(viewHolder.cbOptionIndex.getText());
            }
        }

    }

    public void setQuestionBankType(int questionBankType)
    {
        this.questionBankType=questionBankType;
    }

    /**
     * 设置试题操作形式
     * @param questionOperationType
     */
    public void setQuestionOperationType(int questionOperationType)
    {
        // Affects only rows built or refreshed later. Existing rows keep the click listeners they
        // got when they were built.
        this.questionOperationType=questionOperationType;
    }


    /**
     * Called at the end of every handled click except when isShowAnalysis is true, so it must be
     * set before the user can click. If it is null, that call throws.
     */
    OnOptionChangeListener onOptionChangeListener;
    public interface OnOptionChangeListener{
        void onOptionChanged();
    }

    public void setOnOptionChangeListener(OnOptionChangeListener onOptionChangeListener){
        this.onOptionChangeListener=onOptionChangeListener;
    }

    /**
     * Static body that runs through OnClickClosure, with the options view passed in explicitly.
     * For 单选题 and 判断题, a click on a different row unchecks the previous row, replaces userAnswer
     * with the new mark, copies userAnswer into submitAnswer and schedules nextQuestion. A repeat
     * click on the picked row changes nothing. For other types, the clicked row toggles and its
     * mark is added or removed.
     */
    static final void onClickAroundBody(final QB_OptionsView optionsView, View v, JoinPoint joinPoint)
    {
        LogUtils.e(optionsView.questionBean.getIndexShow()+"==onClick=="+optionsView.questionBean.isShowAnalysis());
        LogUtils.e(optionsView.questionBean.getIndexShow()+"==onClick=="+optionsView.questionBean.getCode());
        // Once isShowAnalysis is true, clicks change nothing and the listener is not notified.
        if(optionsView.questionBean.isShowAnalysis()){
            //确认答题之后
            return;
        }
        if(optionsView.questionBean.getType()==QuestionConst.单选题
                ||optionsView.questionBean.getType()==QuestionConst.判断题) {
            // v's tag is the ViewHolder, since reOption and rtvOptionContent are both tagged with
            // it. A click on either part of a row therefore counts as a click on that row.
            if(!v.getTag().equals(optionsView.currentViewHolder)){
                if (optionsView.currentViewHolder!=null){
                    optionsView.currentViewHolder.cbOptionIndex.setChecked(false);
                    optionsView.currentViewHolder.rtvOptionContent.setSelected(false);
                    optionsView.currentViewHolder.reOption.setBackgroundResource(R.color.common_white);
                    optionsView.questionBean.getUserAnswer().remove(optionsView.currentViewHolder.cbOptionIndex.getHint());
                }
                optionsView.currentViewHolder = (ViewHolder) v.getTag();
                optionsView.currentViewHolder.cbOptionIndex.setChecked(true);
                optionsView.currentViewHolder.rtvOptionContent.setSelected(true);
                // Grid cells keep their background; only list rows get the picked colour.
                if(!optionsView.isH) {
                    optionsView.currentViewHolder.reOption.setBackgroundResource(R.color.common_color_F9F9F9);
                }

                // Clearing before adding leaves exactly one mark in userAnswer. submitAnswer is
                // then rebuilt as a copy of userAnswer.
                optionsView.questionBean.getUserAnswer().clear();
                optionsView.questionBean.getUserAnswer().add(optionsView.currentViewHolder.cbOptionIndex.getHint().toString());
                optionsView.questionBean.getSubmitAnswer().clear();
                optionsView.questionBean.getSubmitAnswer().addAll(optionsView.questionBean.getUserAnswer());

                // nextQuestion is posted to run 100 ms later on the view's UI thread, after this
                // click has returned.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        optionsView.doQuestionView.nextQuestion();
                    }
                }, 100);
            }
        }else{
            // The clicked row's current checked state decides whether its mark is removed or
            // added. For example, with userAnswer [A, C], clicking C leaves [A] and clicking B
            // gives [A, C, B].
            optionsView.currentViewHolder = (ViewHolder) v.getTag();
            if(optionsView.currentViewHolder.cbOptionIndex.isChecked()){
                optionsView.currentViewHolder.cbOptionIndex.setChecked(false);
                optionsView.currentViewHolder.rtvOptionContent.setSelected(false);
                // Unpicking resets the background to white in both layouts, while picking colours
                // only list rows.
                optionsView.currentViewHolder.reOption.setBackgroundResource(R.color.common_white);
                optionsView.questionBean.getUserAnswer().remove(optionsView.currentViewHolder.cbOptionIndex.getHint());
                optionsView.questionBean.getSubmitAnswer().clear();
                optionsView.questionBean.getSubmitAnswer().addAll(optionsView.questionBean.getUserAnswer());
            }else{
                optionsView.currentViewHolder = (ViewHolder) v.getTag();
                optionsView.currentViewHolder.cbOptionIndex.setChecked(true);
                optionsView.currentViewHolder.rtvOptionContent.setSelected(true);
                if(!optionsView.isH) {
                    optionsView.currentViewHolder.reOption.setBackgroundResource(R.color.common_color_F9F9F9);
                }
                optionsView.questionBean.getUserAnswer().add(optionsView.currentViewHolder.cbOptionIndex.getHint().toString());
                optionsView.questionBean.getSubmitAnswer().clear();
                optionsView.questionBean.getSubmitAnswer().addAll(optionsView.questionBean.getUserAnswer());
            }

        }
        // Also reached for a repeat click on the row already picked for 单选题 or 判断题.
        optionsView.onOptionChangeListener.onOptionChanged();
    }

    // the click is passed through ClickLimitAspect, which decides whether onClickAroundBody runs
    @Override
    public void onClick(View v)
    {
        try {
            // The join point carries this view as both the this and target objects, and v as the
            // only argument, matching the static part built when the class loads.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure's state array is {this, v, joinPoint}, the order in which
            // OnClickClosure.run casts its elements back.
            aspect.processJoinPoint(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown as it is, not wrapped, even a checked one.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so this rethrows the original object without the compiler requiring
     * a checked declaration. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Holds one option's widgets. The option's mark lives in cbOptionIndex's hint. The holder is
     * set as the tag of the inflated view, of reOption and of rtvOptionContent, which is how
     * clicks and refreshOptions find it. Click listeners are attached only when
     * questionOperationType is 做题 at construction.
     */
    private class ViewHolder{
        CheckBox cbOptionIndex;
        /**
         * Shown instead of cbOptionIndex in review mode, for a correct option or a wrongly picked
         * one.
         */
        CheckBox cbOptionIndexState;
        RichTextView rtvOptionContent;
        RelativeLayout reOption;


        //单行选项viewholder
        public ViewHolder(Context context){
            // List rows are added directly to this view, so refreshOptions finds option i at child
            // i.
            View view=LayoutInflater.from(context).inflate(R.layout.qb_options_view, null);
            QB_OptionsView.this.addView(view);
            cbOptionIndex = view.findViewById(R.id.cbOptionIndex);
            cbOptionIndexState = view.findViewById(R.id.cbOptionIndexState);
            rtvOptionContent = view.findViewById(R.id.rtvOptionContent);
            reOption= view.findViewById(R.id.reOption);
            reOption.setTag(this);
            view.setTag(this);
            rtvOptionContent.setTag(this);
            if(questionOperationType==QuestionOperationConst.做题) {
                reOption.setOnClickListener(QB_OptionsView.this);
                rtvOptionContent.setOnClickListener(QB_OptionsView.this);
            }
        }
        //多行选项viewholder
        public ViewHolder(Context context,LinearLayout linearLayout){
            View view=LayoutInflater.from(context).inflate(R.layout.qb_options_h_view, null);
            // Grid cells go into the given horizontal row container, not into this view.
            linearLayout.addView(view);
            cbOptionIndex = view.findViewById(R.id.cbOptionIndex);
            cbOptionIndexState = view.findViewById(R.id.cbOptionIndexState);
            rtvOptionContent = view.findViewById(R.id.rtvOptionContent);
            reOption= view.findViewById(R.id.reOption);
            reOption.setTag(this);
            view.setTag(this);
            rtvOptionContent.setTag(this);
            if(questionOperationType==QuestionOperationConst.做题) {
                reOption.setOnClickListener(QB_OptionsView.this);
                rtvOptionContent.setOnClickListener(QB_OptionsView.this);
            }
        }
    }

}
