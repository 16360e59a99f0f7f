/*
 * Hosts a stepwise course-opening flow: a header of three numbered steps above one frame that
 * shows a single step fragment at a time. initData picks the starting step from openCourseType.
 * For real-name opening the presenter fetches user info and then calls back into one of the show
 * methods; the two region types start at course confirmation. Each show method opens a new
 * transaction, lets hideAllFragment hide every known fragment in it, then either adds the target
 * once under a fixed tag or shows the existing instance, and commits. onNewIntent and
 * executeMethod let outside callers jump to later steps.
 */
package com.pelrelor.course.lib.study.open;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.AreaCityBean;
import com.pelrelor.course.lib.bean.AreaProvinceBean;
import com.pelrelor.course.lib.bean.SubProductDetailBean;
import com.pelrelor.course.lib.study.open.area.ChooseExamAreaFragment;
import com.pelrelor.course.lib.study.open.confirm.ConfirmOpenCourseFragment;
import com.pelrelor.course.lib.study.open.course.ConfirmCourseFragment;
import com.pelrelor.course.lib.study.open.sign.SignContractFragment;
import com.pelrelor.course.lib.study.open.success.OpenSuccessFragment;

/**
 * The same path string is handed to the certification and sign-contract fragments as their
 * callback URL.
 */
@Route(path = "/curse/open")
public class OpenCoursesActivity extends BaseActivity<OpenCoursesPresenter> implements IOpenCoursesView{


    /**
     * Filled from the launch intent by the generated injector and stays 0 when the extra is
     * absent. It is forwarded to the exam-area and confirm-open fragments.
     */
    @Autowired
    int userProductRightId;

    @BindView(R.id.tvNumOne) TextView tvNumOne;
    @BindView(R.id.vLine1) View vLine1;
    @BindView(R.id.tvNumTwo) TextView tvNumTwo;
    @BindView(R.id.vLine2) View vLine2;
    @BindView(R.id.tvNumThree) TextView tvNumThree;
    @BindView(R.id.tvDescOne) TextView tvDescOne;
    @BindView(R.id.tvDescTwo) TextView tvDescTwo;
    @BindView(R.id.tvDescThree) TextView tvDescThree;
    @BindView(R.id.frameContent) FrameLayout frameContent;
    @BindView(R.id.llNumTwo) LinearLayout llNumTwo;


    /**
     * Shared by each show method and hideAllFragment. The show method opens it, hideAllFragment
     * appends hide operations to it, and the show method then adds or shows its fragment and
     * commits. Hiding and showing therefore take effect together.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Each step fragment is created lazily on first show. After the activity is recreated these
     * references start null, and hideAllFragment recovers them from the fragment manager by tag.
     */
    private Fragment certificationFragment;
    private Fragment signContractFragment;
    private Fragment openSuccessFragment;

    private Fragment confirmCourseFragment;
    private Fragment chooseExamAreaFragment;
    private Fragment confirmOpenCourseFragment;

    /**
     * 真实用户购买开通
     */
    @Autowired
    String orderCode;
    /**
     * 开通类型
     */
    @Autowired
    int openCourseType;


    /**
     * 产品相关参数
     */
    @Autowired
    String productCode;
    @Autowired
    int productVersion;

    /**
     * 开通所选的产品及考试地区
     */
    private SubProductDetailBean productDetailBean;
    /**
     * These selections live only in memory and are not saved with the activity state.
     */
    private AreaProvinceBean provinceBean;
    private AreaCityBean cityBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_open_courses);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing state extra defaults to 0, which matches neither branch, so the current step
        // stays as it is. A value of 1 jumps to contract signing and 2 jumps to the success step.
        int state = intent.getIntExtra("state", 0);
        if(state == 1){
            showSignContractFragment();
        }else if(state == 2) {
            showOpenSuccessFragment();
        }
        LogUtils.e("==onNewIntent=="+state);

    }

    @Override
    protected OpenCoursesPresenter initPresenter() {
        return new OpenCoursesPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("开通课程");
        // Real-name opening shows nothing until the presenter's user-info request answers. That
        // reply leads to the certification, signing or success step.
        if(openCourseType == OpenCourseTypeEnum.REAL_NAME_OPEN.getCode()){
            mPresenter.getUserInfo();
        }else if(openCourseType == OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN.getCode()){
            //固定考试地区开通
            tvDescOne.setText("确认课程");
            // The fixed-region flow keeps all three header steps and relabels the first two.
            tvDescTwo.setText("选择考试地区");
            showConfirmCourseFragment();
        }else if(openCourseType == OpenCourseTypeEnum.NOT_FIXED_TEST_REGION_OPEN.getCode()){
            //非固定考试地区开通
            tvDescOne.setText("确认课程");
            // The non-fixed-region flow has no region step. Step two and its label are hidden, and
            // the second connector is coloured as already done. If openCourseType matches none of
            // the three codes, no fragment is shown at all.
            llNumTwo.setVisibility(View.GONE);
            tvDescTwo.setVisibility(View.GONE);
            vLine2.setBackgroundResource(R.color.common_color_34DB89);
            showConfirmCourseFragment();
        }
    }


    @Override
    public void showCertificationFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (certificationFragment == null) {
            // The certification fragment is obtained by route path through ARouter and cast to
            // Fragment. Its callbackUrl argument points back to this activity's route.
            certificationFragment = (Fragment) ARouter.getInstance().build("/mine/fragment_certification").navigation();
            Bundle bundle = new Bundle();
            bundle.putString("callbackUrl","/curse/open");
            certificationFragment.setArguments(bundle);
            // The tag lets hideAllFragment find this instance again after recreation, so a later
            // show reuses it instead of adding a duplicate.
            mFragmentTransaction.add(R.id.frameContent, certificationFragment, "certification");
        } else {
            mFragmentTransaction.show(certificationFragment);
        }
        // Allowing state loss lets the switch run even after state has been saved, for example
        // when a network reply arrives while the activity is in the background. The change may
        // then be missing after a restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showSignContractFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (signContractFragment == null) {
            signContractFragment = new SignContractFragment();
            Bundle bundle = new Bundle();
            // The signing step receives the order code that was injected from the launch intent.
            bundle.putString("orderCode", orderCode);
            bundle.putString("callBackUrl","/curse/open");
            signContractFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, signContractFragment, "signContract");
        } else {
            mFragmentTransaction.show(signContractFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();

        // Marks step two as reached in the header after the fragment switch.
        tvNumTwo.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        vLine2.setBackgroundResource(R.color.common_color_34DB89);
        tvDescTwo.setTextColor(getResources().getColor(R.color.common_color_dark));

    }

    @Override
    public void showOpenSuccessFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (openSuccessFragment == null) {
            openSuccessFragment = new OpenSuccessFragment();
            mFragmentTransaction.add(R.id.frameContent, openSuccessFragment, "openSuccess");
        } else {
            mFragmentTransaction.show(openSuccessFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        // Marks step three as reached; step two's styling is left as earlier steps set it.
        tvNumThree.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        tvDescThree.setTextColor(getResources().getColor(R.color.common_color_dark));

    }

    @Override
    public void showConfirmCourseFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (confirmCourseFragment == null) {
            confirmCourseFragment = new ConfirmCourseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productCode",productCode);
            bundle.putInt("productVersion",productVersion);
            confirmCourseFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, confirmCourseFragment, "confirmCourse");
        } else {
            mFragmentTransaction.show(confirmCourseFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showRegionFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (chooseExamAreaFragment == null) {
            chooseExamAreaFragment = new ChooseExamAreaFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productCode",productCode);
            bundle.putInt("productVersion",productVersion);
            bundle.putInt("userProductRightId",userProductRightId);
            chooseExamAreaFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, chooseExamAreaFragment, "chooseExamArea");
        } else {
            mFragmentTransaction.show(chooseExamAreaFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        tvNumTwo.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        vLine2.setBackgroundResource(R.color.common_color_34DB89);
        tvDescTwo.setTextColor(getResources().getColor(R.color.common_color_dark));
    }

    @Override
    public void showConfirmOpenCourseFragment() {
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment();
        if (confirmOpenCourseFragment == null) {
            confirmOpenCourseFragment = new ConfirmOpenCourseFragment();
            Bundle bundle = new Bundle();
            bundle.putString("productCode",productCode);
            bundle.putInt("productVersion",productVersion);
            bundle.putInt("userProductRightId",userProductRightId);
            confirmOpenCourseFragment.setArguments(bundle);
            mFragmentTransaction.add(R.id.frameContent, confirmOpenCourseFragment, "confirmOpenCourse");
        } else {
            mFragmentTransaction.show(confirmOpenCourseFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
        tvNumThree.setBackgroundResource(R.drawable.round_34db89_stroke_ccffe6);
        tvDescThree.setTextColor(getResources().getColor(R.color.common_color_dark));
    }


    @Override
    public void hideAllFragment() {
        // Only taken when this runs before any show method has opened a transaction.
        if(mFragmentTransaction == null){
            mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        }
        if (certificationFragment == null) {
            certificationFragment = getSupportFragmentManager().findFragmentByTag("certification");
        }
        if (signContractFragment == null) {
            signContractFragment = getSupportFragmentManager().findFragmentByTag("signContract");
        }
        if (openSuccessFragment == null) {
            openSuccessFragment = getSupportFragmentManager().findFragmentByTag("openSuccess");
        }
        if (confirmCourseFragment == null) {
            confirmCourseFragment = getSupportFragmentManager().findFragmentByTag("confirmCourse");
        }
        if (chooseExamAreaFragment == null) {
            chooseExamAreaFragment = getSupportFragmentManager().findFragmentByTag("chooseExamArea");
        }
        if (confirmOpenCourseFragment == null) {
            confirmOpenCourseFragment = getSupportFragmentManager().findFragmentByTag("confirmOpenCourse");
        }
        // The fragment about to be shown is hidden here too. The later show or add in the same
        // transaction makes it visible again.
        if (certificationFragment != null) {
            mFragmentTransaction.hide(certificationFragment);
        }
        if (signContractFragment != null) {
            mFragmentTransaction.hide(signContractFragment);
        }

        if(confirmCourseFragment != null){
            mFragmentTransaction.hide(confirmCourseFragment);
        }
        if(openSuccessFragment != null){
            mFragmentTransaction.hide(openSuccessFragment);
        }

        if(chooseExamAreaFragment != null){
            mFragmentTransaction.hide(chooseExamAreaFragment);
        }

        if(confirmOpenCourseFragment != null){
            mFragmentTransaction.hide(confirmOpenCourseFragment);
        }
    }

    @Override
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 获取开通类型
     */
    public int getOpenCourseType(){
        return openCourseType;
    }

    /**
     * The chosen product is kept on the activity so it outlives individual step fragments.
     */
    public void setProductDetailBean (SubProductDetailBean productDetailBean){
        this.productDetailBean = productDetailBean;
    }

    public SubProductDetailBean getProductDetailBean() {
        return productDetailBean;
    }

    public AreaProvinceBean getProvinceBean() {
        return provinceBean;
    }

    /**
     * The province and city chosen for the exam area are stored alongside the product in the same
     * way.
     */
    public void setProvinceBean(AreaProvinceBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public AreaCityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(AreaCityBean cityBean) {
        this.cityBean = cityBean;
    }

    @Override
    public void executeMethod(String method) {
        super.executeMethod(method);
        if ("showSignContractFragment".equals(method)) {
            showSignContractFragment();
        }
    }
}
