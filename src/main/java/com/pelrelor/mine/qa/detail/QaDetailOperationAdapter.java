/*
 * Supplies a fixed set of three pages for a ViewPager that collect feedback on an answered
 * question: a satisfaction choice, a follow-up question with text and pictures, and a
 * dissatisfaction reason. Each page is inflated on its first instantiateItem and then reused, and
 * its widgets live in fields that stay null until then. Clicks on the submit buttons and option
 * rows all reach onClick, which hands the click to ClickLimitAspect through a closure. The body
 * that finally runs, onClickBody, reads the widget state and calls the QaDetailPresenter, so
 * setQaDetailPresenter must be called before any click.
 */
package com.pelrelor.mine.qa.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.mine.R;
import com.pelrelor.mine.qa.QaAddImgAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QaDetailOperationAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Static join point for onClick. preClinit fills it when the class loads, and
     * ClickLimitAspect receives it with every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    LayoutInflater layoutInflater;

    /**
     * Cached page roots, created lazily in instantiateItem and kept after destroyItem, so a page
     * that comes back is the same view with its checked boxes and typed text.
     */
    private View understandView;
    private View notUnderstandView;
    private View notStatisfactionView;

    private LinearLayout llUnderstand;
    private LinearLayout llVerySatisfaction;
    private LinearLayout llBasicSatisfaction;

    private CheckBox cbVerySatisfaction;
    private CheckBox cbBasicSatisfaction;
    private TextView tvUnderstandSubmit;

    private LinearLayout llNotUnderstand;
    private EditText edQaNotUnderstand;
    private RecyclerView rvQaImgs;
    private TextView tvTextNum;
    private TextView tvNotUnderstandSubmit;

    private LinearLayout llNotSatisfaction;
    private RadioGroup rgQaNotSatisfaction;
    private RadioButton rbNotA;
    private RadioButton rbWrong;
    private RadioButton rbBadAttitude;
    private TextView tvNotSatisfactionSubmit;

    private Context mContext;
    /**
     * Working value of instantiateItem: the page it just attached and returned.
     */
    private View currentView;
    private QaDetailPresenter mQaDetailPresenter;

    static {
        // Must run before any click, because onClick passes onClickStaticPart to Factory.makeJP
        // and the field starts as null.
        preClinit();
    }

    // Join point description of onClick for ClickLimitAspect
    private static void preClinit() {
        Factory factory = new Factory("QaDetailOperationAdapter.java", QaDetailOperationAdapter.class);
        // Describes onClick(View v) returning void in this class, which is the signature the
        // aspect sees for each click.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.qa.detail.QaDetailOperationAdapter",
                        "android.view.View", "v", "", "void"), 172);
    }

    /**
     * Returns null until page 0 has been instantiated; the other two page getters below behave the
     * same for pages 1 and 2.
     */
    public LinearLayout getLlUnderstand() {
        return llUnderstand;
    }

    public LinearLayout getLlNotUnderstand() {
        return llNotUnderstand;
    }

    public LinearLayout getLlNotSatisfaction() {
        return llNotSatisfaction;
    }

    public QaDetailOperationAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setQaDetailPresenter(QaDetailPresenter qaDetailPresenter) {
        mQaDetailPresenter = qaDetailPresenter;
    }

    @Override
    public int getCount() {
        // The page count is fixed. Position 0 is the satisfaction page, 1 is the follow-up
        // question page and 2 is the dissatisfaction page, matching the branches in
        // instantiateItem.
        return 3;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so the ViewPager
        // destroys and re-instantiates all of them. The cached views are then re-added, not
        // inflated again.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the page View itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // Only detaches the view from the container. The field still holds it, so the next
        // instantiateItem for that position adds the same view back.
        container.removeView(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each position inflates its page only on first use. Later calls reuse the cached view,
        // which keeps any state the user entered.
        if (position == 0) {
            if (understandView == null) {
                initUnderstandView();
            }
            currentView = understandView;
        } else if (position == 1) {
            if (notUnderstandView == null) {
                initNotUnderstandView();
            }
            currentView = notUnderstandView;
        } else if (position == 2) {
            if (notStatisfactionView == null) {
                initNotStatisfactionView();
            }
            currentView = notStatisfactionView;
        }

        container.addView(currentView);
        return currentView;
    }

    private void initUnderstandView() {
        // Inflated without a parent because instantiateItem attaches it to the ViewPager container
        // itself.
        understandView = layoutInflater.inflate(R.layout.layout_understand, null);

        llUnderstand = understandView.findViewById(R.id.llUnderstand);
        llVerySatisfaction = understandView.findViewById(R.id.llVerySatisfaction);
        llBasicSatisfaction = understandView.findViewById(R.id.llBasicSatisfaction);
        cbVerySatisfaction = understandView.findViewById(R.id.cbVerySatisfaction);
        cbBasicSatisfaction = understandView.findViewById(R.id.cbBasicSatisfaction);
        tvUnderstandSubmit = understandView.findViewById(R.id.tvUnderstandSubmit);

        // The submit button and both option rows share this adapter as their listener; onClickBody
        // tells them apart by view id.
        tvUnderstandSubmit.setOnClickListener(this);
        llVerySatisfaction.setOnClickListener(this);
        llBasicSatisfaction.setOnClickListener(this);
    }

    private void initNotUnderstandView() {
        notUnderstandView = layoutInflater.inflate(R.layout.layout_not_understand, null);

        llNotUnderstand = notUnderstandView.findViewById(R.id.llNotUnderstand);
        edQaNotUnderstand = notUnderstandView.findViewById(R.id.edQaNotUnderstand);

        rvQaImgs = notUnderstandView.findViewById(R.id.rvQaImgs);
        // Lays the picked pictures out three per row.
        rvQaImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The presenter reads the picked picture paths from this adapter, through
        // getmQaAddImgAdapter, when a follow-up question is submitted.
        mQaAddImgAdapter = new QaAddImgAdapter();
        rvQaImgs.setAdapter(mQaAddImgAdapter);

        tvTextNum = notUnderstandView.findViewById(R.id.tvTextNum);
        tvNotUnderstandSubmit = notUnderstandView.findViewById(R.id.tvNotUnderstandSubmit);

        tvNotUnderstandSubmit.setOnClickListener(this);

        edQaNotUnderstand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300; for example, 25 typed characters display
                // as 25/300.
                tvTextNum.setText(s.toString().length() + "/300");
            }
        });
    }


    /**
     * Null until page 1 has been instantiated, so getmQaAddImgAdapter returns null before that.
     */
    private QaAddImgAdapter mQaAddImgAdapter;


    public QaAddImgAdapter getmQaAddImgAdapter() {
        return mQaAddImgAdapter;
    }

    private void initNotStatisfactionView() {
        notStatisfactionView = layoutInflater.inflate(R.layout.layout_not_satisfaction, null);

        llNotSatisfaction = notStatisfactionView.findViewById(R.id.llNotSatisfaction);
        rgQaNotSatisfaction = notStatisfactionView.findViewById(R.id.rgQaNotSatisfaction);
        tvNotSatisfactionSubmit = notStatisfactionView.findViewById(R.id.tvNotSatisfactionSubmit);
        rbNotA = notStatisfactionView.findViewById(R.id.rbNotA);
        rbWrong = notStatisfactionView.findViewById(R.id.rbWrong);
        rbBadAttitude = notStatisfactionView.findViewById(R.id.rbBadAttitude);
        // Only the submit button gets a listener. The radio buttons are read by their checked
        // state when it is clicked.
        tvNotSatisfactionSubmit.setOnClickListener(this);
    }


    // Click body, run through ClickLimitAspect
    static final void onClickBody(QaDetailOperationAdapter adapter, View v, JoinPoint point) {
        // Dispatches on the clicked view's id. Each submit branch sends at most one request, and
        // sends none when no option is checked.
        if (v.getId() == R.id.tvUnderstandSubmit) {
//            提交（满意度评价）
            if (adapter.cbVerySatisfaction.isChecked()) {
//                非常满意
                adapter.mQaDetailPresenter.evaluateAnswerQuestions(1);
            } else if (adapter.cbBasicSatisfaction.isChecked()) {
//                基本满意
                adapter.mQaDetailPresenter.evaluateAnswerQuestions(2);
            }
        } else if (v.getId() == R.id.tvNotUnderstandSubmit) {
//            提交（不理解）
            adapter.mQaDetailPresenter.submitQuestion(adapter.edQaNotUnderstand.getText().toString());
        } else if (v.getId() == R.id.tvNotSatisfactionSubmit) {
//            提交（满意度评价）
            if (adapter.rbNotA.isChecked()) {
                // The three reasons map to evaluation types 10, 11 and 12, tested in that order.
                adapter.mQaDetailPresenter.evaluateAnswerQuestions(10);
            } else if (adapter.rbWrong.isChecked()) {
//                回答错误
                adapter.mQaDetailPresenter.evaluateAnswerQuestions(11);
            } else if (adapter.rbBadAttitude.isChecked()) {
//                态度差
                adapter.mQaDetailPresenter.evaluateAnswerQuestions(12);
            }
        } else if (v.getId() == R.id.llVerySatisfaction) {
            // Selecting a row checks its own box, unchecks the other and swaps the two background
            // drawables, so after either row is clicked exactly one option is checked.
            adapter.llVerySatisfaction.setBackgroundResource(R.drawable.user_color_ff6f30_radius_23_bg);
            adapter.cbVerySatisfaction.setChecked(true);
            adapter.llBasicSatisfaction.setBackgroundResource(R.drawable.user_color_f7f7f7_radius_23_bg);
            adapter.cbBasicSatisfaction.setChecked(false);
        } else if (v.getId() == R.id.llBasicSatisfaction) {
            adapter.llVerySatisfaction.setBackgroundResource(R.drawable.user_color_f7f7f7_radius_23_bg);
            adapter.cbVerySatisfaction.setChecked(false);
            adapter.llBasicSatisfaction.setBackgroundResource(R.drawable.user_color_ff6f30_radius_23_bg);
            adapter.cbBasicSatisfaction.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            // Packs this adapter, the view and the join point into a closure. onClickBody runs
            // only if ClickLimitAspect proceeds through that closure inside processJoinPoint.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.processJoinPoint(new QaDetailOperationAdapter$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body is rethrown unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter T is unchecked, so the throwable leaves as itself without
        // being wrapped. The RuntimeException return type only lets callers write throw
        // rethrow(...); the method never returns.
        throw (T) thrown;
    }

}
