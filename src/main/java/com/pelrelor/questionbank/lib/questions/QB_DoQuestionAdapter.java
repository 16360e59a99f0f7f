/*
 * Feeds a ViewPager with one page per QB_QuestionBean. instantiateItem builds each page through a
 * new ViewHolder and fills in the question text, options, analysis, difficulty and knowledge tags.
 * answerValidate then decides which answer and analysis rows are visible, based on the bank,
 * operation and exam-mode constants read from the host view. The host is obtained by casting the
 * Context or Fragment to QB_IDoQuestionView. setPrimaryItem records the current page's holder and
 * index, and showAnalysis, onOptionChanged and the holder's click handler all act on that page.
 * Option changes come back through onOptionChanged into answerValidate, and clicks on the two link
 * views pass through ClickLimitAspect before handleClick navigates with ARouter.
 */
package com.pelrelor.questionbank.lib.questions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.RichTextView;
import com.pelrelor.common.ui.lib.widget.tag.TagContainerLayout;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.annotation.QuestionBankConst;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;
import com.pelrelor.questionbank.lib.annotation.QuestionExamModeConst;
import com.pelrelor.questionbank.lib.annotation.QuestionConst;

import java.util.ArrayList;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description:作答界面内容的 Adapter
 */
public class QB_DoQuestionAdapter extends PagerAdapter implements QB_OptionsView.OnOptionChangeListener {

    private LayoutInflater mInflater;
    private Context mContext;/*上下文*/
    private QB_IDoQuestionView doQuestionView;
    private QB_DoQuestionPresenter doQuestionPresenter;

    /**
     * Bean of the page most recently instantiated; each instantiateItem call overwrites it, so it
     * need not match the visible page.
     */
    QB_QuestionBean questionBean;
    /**
     * Assigned by the ViewHolder constructor, which is why instantiateItem must create the holder
     * before it reads this field.
     */
    View view;
    /**
     * Holder of the last instantiated page, which is not necessarily the primary one.
     */
    private ViewHolder mViewHolder;
    /**
     * Set only by setPrimaryItem and null before the pager's first call to it, so showAnalysis and
     * onOptionChanged depend on a primary page having been chosen.
     */
    private ViewHolder currentViewHolder;
    /**
     * Index into mList of the primary page; it starts at 0 and tracks the pager through
     * setPrimaryItem.
     */
    private int currentPosition;

    /**
     * Replaced wholesale by setQuestionBeans, possibly with null, which getCount turns into zero
     * pages.
     */
    private ArrayList<QB_QuestionBean> mList = new ArrayList<>();/*数据集合*/

    /**
     * The Context must implement QB_IDoQuestionView, otherwise the cast throws ClassCastException.
     */
    public QB_DoQuestionAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.doQuestionView = (QB_IDoQuestionView) context;
    }

    /**
     * The Fragment must implement QB_IDoQuestionView, and the inflater is built from its Context,
     * so the fragment needs to be attached when this runs.
     */
    public QB_DoQuestionAdapter(Fragment context) {
        mContext = context.getContext();
        mInflater = LayoutInflater.from(mContext);
        this.doQuestionView = (QB_IDoQuestionView) context;
    }

    /**
     * Returns the live list itself; edits made through it reach the pager only after
     * notifyDataSetChanged.
     */
    public ArrayList<QB_QuestionBean> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    /**
     * @description:设置 questionBean 数据
     */
    public QB_DoQuestionAdapter setQuestionBeans(ArrayList<QB_QuestionBean> questionBeans) {
        // Keeps the caller's list reference; because getItemPosition returns POSITION_NONE, the
        // notify call rebuilds every existing page.
        this.mList = questionBeans;
        notifyDataSetChanged();
        return this;
    }

    /**
     * @description:获取当前item 的索引
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * @description:设置 DoQuestionPresenter
     */
    public void setDoQuestionPresenter(QB_DoQuestionPresenter doQuestionPresenter) {
        this.doQuestionPresenter = doQuestionPresenter;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The pager passes positions in 0..getCount()-1, so this index is within the list.
        questionBean = mList.get(position);
        LogUtils.e("====instantiateItem===="+ JsonUtil.objToJson(questionBean));

        // ViewHolder 的构造方法会填充 view
        mViewHolder = new ViewHolder();
        // The tag lets setPrimaryItem recover this holder from the page object.
        view.setTag(mViewHolder);
        container.addView(view);

        // 设置题型描述
        mViewHolder.tvQuestionType.setText(questionBean.getTypeDesc());

        // In 测试模式 the score text is always set, but the view is only made visible when score > 0
        // and the parent title is non-empty; for example, score 5 renders "(5分)". Otherwise its
        // visibility is left unchanged.
        if (doQuestionView.getQuestionExamModeConst() == QuestionExamModeConst.测试模式){
            // 如果分数大于 0 且父题目标题不为空，设置显示题目分数
            if (questionBean.getScore() > 0 && !TextUtils.isEmpty(questionBean.getParentTitle())){
                mViewHolder.tvQuestionScore.setVisibility(View.VISIBLE);
            }
            mViewHolder.tvQuestionScore.setText("("+questionBean.getScore()+"分)");

        }
        // 设置题目内容
        mViewHolder.tvQuestionName.setRichText(questionBean.getTitle());
        // 父题型为 11 时使用 initDataH 初始化选项
        if (11 == questionBean.getParentType()){
            mViewHolder.ovQuestionOptions.initDataH(questionBean, doQuestionView);
        } else {
            mViewHolder.ovQuestionOptions.initData(questionBean, doQuestionView);
        }
        // Every page's options view reports to this adapter, but onOptionChanged always
        // revalidates the primary page.
        mViewHolder.ovQuestionOptions.setOnOptionChangeListener(this);

        // 父题型为 4 时显示父题目标题，为 11 时显示父题目选项
        if (4 == questionBean.getParentType()){
            mViewHolder.llParentQuestionName.setVisibility(View.VISIBLE);
            mViewHolder.tvParentQuestionName.setRichText(questionBean.getParentTitle());
            mViewHolder.tvQuestionType.setVisibility(View.VISIBLE);

        } else if (11 == questionBean.getParentType()){
            // For 收藏夹 the index line is hidden, yet its text is still set on the next lines.
            if (doQuestionView.getQuestionBankConst() == QuestionBankConst.收藏夹){
                mViewHolder.tvQuestionIndexs.setVisibility(View.GONE);
            }
            mViewHolder.llParentQuestionOptions.setVisibility(View.VISIBLE);
            mViewHolder.tvQuestionIndexs.setText(questionBean.getParentTitle());
            mViewHolder.osvParentOptions.initData(questionBean);
            mViewHolder.tvQuestionType.setVisibility(View.VISIBLE);
        }else {
            mViewHolder.llParentQuestionName.setVisibility(View.GONE);
            mViewHolder.tvQuestionType.setVisibility(View.GONE);
        }

        // 题目解析
        mViewHolder.rtvParse.setRichText(questionBean.getAnalysis());
        // 题目难度
        mViewHolder.rbDifficulty.setRating(Float.valueOf(questionBean.getDifficulty()));
        // 判断问题答案
        answerValidate(mViewHolder, questionBean);
        // 设置知识点
        try {
            mViewHolder.tagKnowledgeContainer.setIsNeedLineFeed(true); // 是否换行显示
            if (questionBean.getKnowledgeListString().size() > 0) {
                mViewHolder.tagKnowledgeContainer.setVisibility(View.VISIBLE);
                mViewHolder.tagKnowledgeLine.setVisibility(View.VISIBLE);
                mViewHolder.tvTagKnowledge.setVisibility(View.VISIBLE);
                mViewHolder.tagKnowledgeContainer.setTags(questionBean.getKnowledgeListString());
            } else {
                mViewHolder.tagKnowledgeContainer.setVisibility(View.GONE);
                mViewHolder.tagKnowledgeLine.setVisibility(View.GONE);
                mViewHolder.tvTagKnowledge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // The returned view is the page key; isViewFromObject matches it by identity.
        return view;
    }
    /**
     * @description:答案与解析区域的展示隐藏业务逻辑
     */
    public void answerValidate(ViewHolder view, QB_QuestionBean questionBean){
        /**
         * 类型 1、2、3、12 以外的题目始终显示解析
         * */
        if (questionBean.getType() != QuestionConst.单选题
                && questionBean.getType() != QuestionConst.判断题
                && questionBean.getType() != QuestionConst.多选题
                && questionBean.getType() != QuestionConst.不定项选择){
            questionBean.setShowAnalysis(true);
        }

        /***
         * 模式 1 下，类型 1、3 的题目作答后显示解析
         * */
        if (doQuestionView.getQuestionExamModeConst() == QuestionExamModeConst.练习模式
                    && (questionBean.getType() == QuestionConst.单选题 || questionBean.getType() == QuestionConst.判断题)){
                // A null or empty user answer leaves the flag as it was, so the analysis stays
                // hidden until something is picked.
                if (questionBean.getUserAnswer() != null && questionBean.getUserAnswer().size() > 0){
                    questionBean.setShowAnalysis(true);
                }
        }

        // 正确答案
        Collections.sort(questionBean.getAnswer());
        // 用户答案
        Collections.sort(questionBean.getUserAnswer());

        // Both lists were sorted in place on the bean, so the text lists answers in order and the
        // equality checks below ignore pick order; an empty list renders as 无.
        view.tvRightAnswer.setRichText(questionBean.getAnswer().size() > 0 ? StringUtils.questionAnswerListToString(questionBean.getAnswer()) : "无");
        view.tvUserAnswer.setRichText(questionBean.getUserAnswer().size() > 0 ? StringUtils.questionAnswerListToString(questionBean.getUserAnswer()) : "无");

        // Yields three states: an empty user answer gives 未作答, equal sorted lists give 回答正确, and
        // anything else gives 回答错误. For example, answer [B, A] and user [A, B] both sort to [A,
        // B], so the result is correct.
        view.tvUserAnswerState.setText(questionBean.getUserAnswer().size() == 0 ? "未作答" : questionBean.getAnswer().equals(questionBean.getUserAnswer())?"回答正确" : "回答错误");
        // Colour follows list equality only, so an empty answer list together with an empty user
        // answer also gets colorPrimary.
        view.tvUserAnswer.setTextColor(questionBean.getAnswer().equals(questionBean.getUserAnswer()) ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.common_color_F73265));

        // Here the panel is shown whatever isShowAnalysis holds.
        if (doQuestionView.getQuestionOperationConst() == QuestionOperationConst.查看解析) {
            view.llAnswerAndParse.setVisibility(View.VISIBLE);
            // For these three banks the correct answer gets its own row, while the user's answer
            // row and the state text are hidden.
            if (doQuestionView.getQuestionBankConst() == QuestionBankConst.收藏夹
                    || doQuestionView.getQuestionBankConst() == QuestionBankConst.高频错题
                    || doQuestionView.getQuestionBankConst() == QuestionBankConst.错题本) {
                if (questionBean.getType() == QuestionConst.单选题 || questionBean.getType() == QuestionConst.多选题
                        || questionBean.getType() == QuestionConst.判断题
                        || questionBean.getType() == QuestionConst.不定项选择) {
                    view.llChoiceAns.setVisibility(View.VISIBLE);
                } else {
                    view.llChoiceAns.setVisibility(View.GONE);
                }
                view.tvUserAnswerState.setVisibility(View.GONE);
                view.llRightAns.setVisibility(View.VISIBLE);
                view.rcTvRightAns.setText(questionBean.getAnswer().size() > 0 ? StringUtils.questionAnswerListToString(questionBean.getAnswer()) : "无");
                view.llAns.setVisibility(View.GONE);
                // INVISIBLE keeps the line's space in the layout, unlike GONE.
                view.lineAns.setVisibility(View.INVISIBLE);
            }else if(doQuestionView.getQuestionBankConst() == QuestionBankConst.做题报告){

                if (questionBean.getType() == QuestionConst.单选题
                        || questionBean.getType() == QuestionConst.多选题
                        || questionBean.getType() == QuestionConst.判断题
                        || questionBean.getType() == QuestionConst.不定项选择) {
                    view.llChoiceAns.setVisibility(View.VISIBLE);
                } else {
                    view.llChoiceAns.setVisibility(View.GONE);
                }
            }
        }else {
            if (questionBean.isShowAnalysis()){
                // Rows are only adjusted when the panel goes from GONE to visible, so repeated
                // calls on an already open panel change nothing.
                if (view.llAnswerAndParse.getVisibility() == View.GONE){
                    view.llAnswerAndParse.setVisibility(View.VISIBLE);
                    if (questionBean.getType() == QuestionConst.单选题 || questionBean.getType() == QuestionConst.多选题
                            || questionBean.getType() == QuestionConst.判断题 || questionBean.getType() == QuestionConst.不定项选择) {
                        view.llChoiceAns.setVisibility(View.VISIBLE);
                    } else {
                        view.llChoiceAns.setVisibility(View.GONE);
                    }
                }
            }else {
                view.llAnswerAndParse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示当前题目的解析
     * */
    public void showAnalysis(){
        // An empty or null list leaves nothing to show and avoids an out-of-range get.
        if (mList == null || mList.size() == 0){return;}
        mList.get(currentPosition).setShowAnalysis(true);
        currentViewHolder.llAnswerAndParse.setVisibility(View.VISIBLE);
        if (mList.get(currentPosition).getType() == QuestionConst.单选题 || mList.get(currentPosition).getType() == QuestionConst.多选题
                || mList.get(currentPosition).getType() == QuestionConst.判断题 || mList.get(currentPosition).getType() == QuestionConst.不定项选择) {
            currentViewHolder.llChoiceAns.setVisibility(View.VISIBLE);
        } else {
            currentViewHolder.llChoiceAns.setVisibility(View.GONE);
        }
        currentViewHolder.ovQuestionOptions.refreshOptions(mList.get(currentPosition), 2);
        LogUtils.e("===showAnalysis==="+mList.get(currentPosition).getIndexShow());
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Page objects are the inflated views returned by instantiateItem, whose tag is their
        // ViewHolder.
        currentViewHolder = (ViewHolder) ((View) object).getTag();
        currentPosition = position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Nothing is kept for reuse; a page that comes back is built again by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // ViewHolder.onClick 的切点信息，供 ClickLimitAspect 使用
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once when the class loads; it describes ViewHolder.onClick(View view) returning
        // void as a method-execution join point, and every click's JoinPoint shares it.
        Factory factory = new Factory("QB_DoQuestionAdapter.java", ViewHolder.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.questionbank.lib.questions.QB_DoQuestionAdapter$ViewHolder", "android.view.View",
                        "view", "", "void"), 339);
    }

    /**
     * @desc 使用ViewHolder保留每一个条item布局的状态
     */
    public class ViewHolder implements View.OnClickListener {

        ScrollView scrollView;
        TextView tvQuestionType;
        TextView tvQuestionScore;
        RichTextView tvQuestionName;
        QB_OptionsView ovQuestionOptions;
        LinearLayout llAnswerAndParse;
        TextView tvUserAnswerState;
        TextView tvErrorCorrection;
        TextView tvTestFriends;
        RichTextView tvRightAnswer;
        RichTextView tvUserAnswer;
        RichTextView rtvParse;
        LinearLayout llParentQuestionName;
        RichTextView tvParentQuestionName;
        LinearLayout llChoiceAns;
        LinearLayout llRightAns;
        RichTextView rcTvRightAns;
        LinearLayout llAns;
        View lineAns;
        LinearLayout llParentQuestionOptions;
        TextView tvQuestionIndexs;
        QB_OptionsShowView osvParentOptions;
        TagContainerLayout tagKnowledgeContainer;
        RatingBar rbDifficulty;
        TextView tvTagKnowledge;
        View tagKnowledgeLine;

        /**
         * Inflates the page layout with no parent and stores it in the adapter's shared view
         * field, where instantiateItem reads it right after construction. It then looks up each
         * child view and registers the click listeners.
         */
        public ViewHolder(){

            view = mInflater.inflate(R.layout.qb_do_question_adapter, null);
            scrollView = view.findViewById(R.id.scrollView);
            tvQuestionType = view.findViewById(R.id.tvQuestionType);
            tvQuestionScore = view.findViewById(R.id.tvQuestionScore);
            tvQuestionName = view.findViewById(R.id.tvQuestionName);
            ovQuestionOptions = view.findViewById(R.id.ovQuestionOptions);
            llAnswerAndParse = view.findViewById(R.id.llAnswerAndParse);
            tvUserAnswerState = view.findViewById(R.id.tvUserAnswerState);
            tvErrorCorrection = view.findViewById(R.id.tvErrorCorrection);
            tvTestFriends = view.findViewById(R.id.tvTestFriends);
            tvRightAnswer = view.findViewById(R.id.tvRightAnswer);
            tvUserAnswer = view.findViewById(R.id.tvUserAnswer);
            rtvParse = view.findViewById(R.id.rtvParse);
            llParentQuestionName = view.findViewById(R.id.llParentQuestionName);
            tvParentQuestionName = view.findViewById(R.id.tvParentQuestionName);
            llChoiceAns = view.findViewById(R.id.llChoiceAns);
            llRightAns = view.findViewById(R.id.llRightAns);
            rcTvRightAns = view.findViewById(R.id.rcTvRightAns);
            llAns = view.findViewById(R.id.llAns);
            lineAns = view.findViewById(R.id.lineAns);
            llParentQuestionOptions = view.findViewById(R.id.llParentQuestionOptions);
            tvQuestionIndexs = view.findViewById(R.id.tvQuestionIndexs);
            osvParentOptions = view.findViewById(R.id.osvParentOptions);
            tagKnowledgeContainer = view.findViewById(R.id.tagKnowledgeContainer);
            rbDifficulty = view.findViewById(R.id.rbDifficulty);
            tvTagKnowledge = view.findViewById(R.id.tvTagKnowledge);
            tagKnowledgeLine = view.findViewById(R.id.tagKnowledgeLine);
            initListener();
        }

        private void initListener() {
            // Both link views route to onClick, so every click goes through the aspect path.
            tvErrorCorrection.setOnClickListener(this::onClick);
            tvTestFriends.setOnClickListener(this::onClick);

        }

        /**
         * Reached only when the closure's run() is called. The correction route receives the code
         * of the bean at currentPosition, meaning the primary page, not a bean stored in this
         * holder.
         */
        void handleClick(View view, JoinPoint joinPoint){
            if(view.getId()==R.id.tvErrorCorrection){
                ARouter.getInstance()
                        .build("/qb/error_correction")
                        .withString("questionCode", mList.get(currentPosition).getCode())
                        .navigation(mContext);
            }else if (view.getId() == R.id.tvTestFriends){
                // This route carries no extras and is navigated without a Context.
                ARouter.getInstance().build("/qb/test_friends").navigation();
            }
        }

        // 点击先交给 ClickLimitAspect 处理，再由其执行 handleClick
        @Override
        public void onClick(View view){
            try {
                JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, view);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                Object[] args = {this, view, joinPoint};
                aspect.processJoinPoint(new QB_DoQuestionAdapter$ViewHolder$AjcClosure1(args)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // onClick cannot declare checked exceptions, so any Throwable from the aspect is
                // rethrown unchanged through sneakyThrow.
                throw sneakyThrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public void onOptionChanged() {
        answerValidate(currentViewHolder, mList.get(currentPosition));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
