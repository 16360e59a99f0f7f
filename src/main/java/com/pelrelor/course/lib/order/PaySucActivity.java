/*
 * Shows the payment-success screen. Its buttons route to the main screen, and a panel displays a
 * teacher's QR code and name once queryQrCodeSuc receives one. Each click on the three bound
 * buttons enters onClick, which builds a join point and an OnClickClosure and hands them to
 * ClickLimitAspect. The aspect decides whether onClickBody runs, and onClickBody dispatches on the
 * view id. Saving the QR image first checks a storage permission.
 */
package com.pelrelor.course.lib.order;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.BitmapUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.TeacherQrCodeBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PaySucActivity extends BaseActivity<PaySuccPresenter> implements IPaySuccView {

    /**
     * Static description of the onClick execution. It is built once in the static block and reused
     * for every join point made in onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R2.id.tvStartStudy)
    TextView tvStartStudy;
    @BindView(R2.id.llNoTeacher)
    LinearLayout llNoTeacher;
    @BindView(R2.id.llSucTop)
    LinearLayout llSucTop;
    @BindView(R2.id.icQrCode)
    ImageView icQrCode;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.tvTips)
    TextView tvTips;
    @BindView(R2.id.tvSave)
    TextView tvSave;
    @BindView(R2.id.tvStartStudyTeacher)
    TextView tvStartStudyTeacher;
    @BindView(R2.id.llTeacher)
    RelativeLayout llTeacher;

    static {
        Factory factory = new Factory("PaySucActivity.java", PaySucActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.order.PaySucActivity",
                        "android.view.View", "view", "", "void"), 84);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_pay_suc);
    }
   
    @Override
    protected PaySuccPresenter initPresenter() {
        return new PaySuccPresenter(this);
    }

    @Override
    public void initData() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String tips = "您可以保存上方二维码，用微信扫一扫添加老师的企业微信";
        spannableStringBuilder.append(tips);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FB4747"));
        // Colors characters 3 to 16 of the tips text red, because the end index 17 is exclusive.
        // Changing the text means rechecking these offsets.
        spannableStringBuilder.setSpan(foregroundColorSpan, 3,17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableStringBuilder);
    }

    /**
     * Static so that OnClickClosure can call it with the activity passed in. Both start-study
     * buttons do the same thing, and other ids are ignored.
     */
    static void onClickBody(PaySucActivity activity, View view, JoinPoint point) {
        int id = view.getId();
        if(id == R.id.tvStartStudy){
            activity.startStudy();
        }else if(id == R.id.tvSave){
            PermissionUtil mUtil = new PermissionUtil(activity);
            // Without permission 103 it only shows the permission dialog and saves nothing, so
            // nothing is written until a later tap finds the permission granted.
            if (mUtil.isNotHavePermision(103)) {
                String persission = "图片分享、文件下载需要存储权限，该功能需要申请您的存储权限才可使用。";
                mUtil.showPermissionDialog(persission, 103);
            } else {
                // Captures the QR ImageView as currently drawn, so the saved image is whatever the
                // view shows at that moment.
                Bitmap bitmap = BitmapUtils.viewToBitmap(activity.icQrCode);
                BitmapUtils.saveBitmap(bitmap,"teacherWXQrCode");
            }
        }else if(id == R.id.tvStartStudyTeacher){
            activity.startStudy();
        }
    }

    // Routes the click through ClickLimitAspect, which decides whether onClickBody runs.
    @OnClick({R2.id.tvStartStudy, R2.id.tvSave,R2.id.tvStartStudyTeacher})
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, view, point};
            // linkClosureAndJoinPoint ties the closure to the join point, so that proceeding
            // inside the aspect reaches OnClickClosure.run.
            aspect.processJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or onClickBody propagates unchanged, checked ones
            // included.
            throw sneakyThrow(thrown);
        }
    }

    private void startStudy() {
        // Opens the "/app/main" route through ARouter with index 3.
        ARouter.getInstance().build("/app/main").withInt("index",3).navigation();
    }

    @Override
    public void queryQrCodeSuc(TeacherQrCodeBean teacherQrCodeDataBean) {
        // A null bean changes nothing. Otherwise the teacher panel replaces the no-teacher panel,
        // and Glide loads the image from getWxCpContactMeQrCode.
        if(teacherQrCodeDataBean != null){
            llNoTeacher.setVisibility(View.GONE);
            llTeacher.setVisibility(View.VISIBLE);
            Glide.with(this).load(teacherQrCodeDataBean.getWxCpContactMeQrCode()).into(icQrCode);
            tvName.setText(teacherQrCodeDataBean.getName());
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
