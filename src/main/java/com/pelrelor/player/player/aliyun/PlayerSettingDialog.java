/*
 * Shows a centered dialog for choosing playback speed, definition, and subtitle visibility, size
 * and colour. Its controls mirror current values and user choices are forwarded to a
 * ControllerView. Before the first show, setAliPlayer, setSubtitleStyleBean and setControllerView
 * must supply the player, the bean the controls are preset from, and the view that receives
 * changes. Each show first syncs the radio groups and checkbox from the player speed and the bean,
 * and only then attaches this object as their listener, so that sync does not call back into
 * controllerView. Clicks on the top area or the close label go through ClickLimitAspect before the
 * dialog dismisses.
 */
package com.pelrelor.player.player.aliyun;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.nativeclass.TrackInfo;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.player.R;
import com.pelrelor.player.player.aliyun.SubtitleStyleBean.DefinitionEnum;
import com.pelrelor.player.player.aliyun.SubtitleStyleBean.SubtitleColorEnum;
import com.pelrelor.player.player.aliyun.SubtitleStyleBean.SubtitleSizeEnum;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlayerSettingDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener,DialogInterface.OnDismissListener {

    /**
     * Describes onClick's signature. It is built once in initJoinPoints when the class loads and
     * is shared by the join point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initJoinPoints();
    }

    private final String TAG = "PlayerSettingDialog";
    private Context context;
    private View vTop;
    private RadioGroup rgSpeed;
    private RadioGroup rgSpeed2;
    private RadioGroup rgDefinition;
    private RadioGroup rgSubtitleSize;
    private RadioGroup rgSubtitleColor;
    private CheckBox cbSubtitle;
    private TextView tvClose;
    private View vSubtitle;
    private LinearLayout llSubtitle;
    private LinearLayout llSubtitleSize;
    private LinearLayout llSubtitleColor;
    /**
     * Remembered so that show() can reapply it once the views exist, because showSubtitleSetting
     * may be called before onCreate.
     */
    private boolean isShowSubtitle=true;

    private AliPlayer mAliPlayer;
    private ControllerView controllerView;

    private static void initJoinPoints() {
        Factory factory = new Factory("PlayerSettingDialog.java", PlayerSettingDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.player.player.aliyun.PlayerSettingDialog",
                        "android.view.View", "v", "", "void"), 134);
    }

    public void setAliPlayer(AliPlayer aliPlayer){
        this.mAliPlayer=aliPlayer;
    }
    public void setControllerView(ControllerView controllerView){
        this.controllerView=controllerView;
    }


    public void setSubtitleStyleBean(SubtitleStyleBean subtitleStyleBean) {
        this.subtitleStyleBean = subtitleStyleBean;
    }

    /**
     * Read by refreshDefinitionSetting and refreshSubtitleSetting on every show and never written
     * here, so it must be set before the first show.
     */
    private SubtitleStyleBean subtitleStyleBean;

    /**
     * Filled once in initData; in this class it is only logged.
     */
    private List<TrackInfo> trackInfos;

    public PlayerSettingDialog(Context context) {
        super(context, R.style.PhotoDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.bottom_menu_animation);
        setContentView(R.layout.dialog_player_setting);
        // -1 and -2 are the Android layout values MATCH_PARENT and WRAP_CONTENT, so the window
        // spans the full width and its height fits the content.
        window.setLayout(-1, -2);

        vTop = findViewById(R.id.vTop);
        rgSpeed = findViewById(R.id.rgSpeed);
        rgSpeed2 = findViewById(R.id.rgSpeed2);
        rgDefinition = findViewById(R.id.rgDefinition);
        rgSubtitleSize = findViewById(R.id.rgSubtitleSize);
        rgSubtitleColor = findViewById(R.id.rgSubtitleColor);
        cbSubtitle = findViewById(R.id.cbSubtitle);
        tvClose = findViewById(R.id.tvClose);
        vSubtitle=findViewById(R.id.vSubtitle);
        llSubtitle=findViewById(R.id.llSubtitle);
        llSubtitleSize=findViewById(R.id.llSubtitleSize);
        llSubtitleColor=findViewById(R.id.llSubtitleColor);
        setCanceledOnTouchOutside(true);


        // Dialog calls onCreate only on the first show, so this runs once per instance. mAliPlayer
        // must already be set at that point.
        initData();
        initListener();
    }

    private void initData() {

        // Read only at creation, so later changes to the media's tracks are not reflected in this
        // list.
        trackInfos = mAliPlayer.getMediaInfo().getTrackInfos();
        LogUtils.e(TAG, "===trackInfos==" + JsonUtil.objToJson(trackInfos));
    }


    private void initListener() {
        // Both the top area and the close label dismiss the dialog through onClick.
        vTop.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() must come first: on the first show it triggers onCreate, which binds the
        // views that the refresh calls below use.
        super.show();
        refreshSpeedSetting();
        refreshDefinitionSetting();
        refreshSubtitleSetting();
        showSubtitleSetting(isShowSubtitle);
        // Listeners are attached only after the refreshes, so the refreshes' programmatic check()
        // and setChecked() calls do not reach controllerView.
        rgSpeed.setOnCheckedChangeListener(this);
        rgSpeed2.setOnCheckedChangeListener(this);
        rgDefinition.setOnCheckedChangeListener(this);
        rgSubtitleSize.setOnCheckedChangeListener(this);
        rgSubtitleColor.setOnCheckedChangeListener(this);
        cbSubtitle.setOnCheckedChangeListener(this);
    }

    /**
     * Runs when ClickLimitAspect lets a click proceed through the closure; the view and the join
     * point are not used.
     */
    static final void onClickBody(PlayerSettingDialog dialog, View view, JoinPoint point) {
        dialog.dismiss();
    }

    // Clicks pass through ClickLimitAspect, which decides whether the dismiss runs.
    @Override
    public void onClick(View view) {
        try {
            // Records this execution of onClick, with this dialog as both this and target and the
            // clicked view as the argument, for the aspect to inspect.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, point};
            // The closure carries the dialog, the view and the join point, so the aspect can
            // either invoke onClickBody or skip it.
            aspect.processJoinPoint(new PlayerSettingDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect or the body threw leaves onClick unchanged, whether checked or
            // not. rethrow always throws, so the throw keyword here only ends the block.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        // All four radio groups share this handler, and it branches on the newly checked id.
        // clearCheck reports an id of -1, which matches no branch, so clearing a group from inside
        // a branch starts no second change.
        LogUtils.e(radioGroup.getCheckedRadioButtonId() + "==onCheckedChanged==" + checkedId);
        // The speed buttons are split across two groups that act as one choice: a pick in one
        // group clears the other. Each speed branch acts only if the child at a fixed position is
        // checked, which ties it to layout order; for example, rbSpeed125 must be the third child
        // of rgSpeed.
        if (checkedId == R.id.rbSpeed075) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(0);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 0.75f);
                rgSpeed2.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed100) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(1);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 1.0f);
                rgSpeed2.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed125) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(2);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 1.25f);
                rgSpeed2.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed150) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(3);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 1.5f);
                rgSpeed2.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed175) {
            // In the second group, positions count from zero again, and a pick here clears rgSpeed
            // instead.
            RadioButton rb = (RadioButton) radioGroup.getChildAt(0);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 1.75f);
                rgSpeed.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed200) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(1);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 2.0f);
                rgSpeed.clearCheck();
            }
        } else if (checkedId == R.id.rbSpeed250) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(2);
            if (rb.isChecked()) {
                controllerView.changeSpeed( 2.5f);
                rgSpeed.clearCheck();
            }
        }else if (checkedId == R.id.rbDefinitionZero) {
            controllerView.changeDefinition( DefinitionEnum.流畅);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbDefinitionFirst) {
            controllerView.changeDefinition( DefinitionEnum.标清);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbDefinitionSecond) {
            controllerView.changeDefinition( DefinitionEnum.高清);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbDefinitionThird) {
            controllerView.changeDefinition( DefinitionEnum.超清);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbDefinitionFourth) {
            controllerView.changeDefinition( DefinitionEnum.二尅);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbDefinitionFive) {
            controllerView.changeDefinition( DefinitionEnum.四尅);
            controllerView.refreshDefinitionSetting();
        }else if (checkedId == R.id.rbSubtitleSmall) {
            controllerView.changeSubtitleSize(SubtitleSizeEnum.偏小);
            controllerView.refreshSubtitleSetting();
        }else if (checkedId == R.id.rbSubtitleNormal) {
            controllerView.changeSubtitleSize(SubtitleSizeEnum.标准);
            controllerView.refreshSubtitleSetting();
        }else if (checkedId == R.id.rbSubtitleBig) {
            controllerView.changeSubtitleSize(SubtitleSizeEnum.偏大);
            controllerView.refreshSubtitleSetting();
        }else if (checkedId == R.id.rbSubtitleLight) {
            controllerView.changeSubtitleStyle(SubtitleColorEnum.浅色);
            controllerView.refreshSubtitleSetting();
        }else if (checkedId == R.id.rbSubtitleDark) {
            controllerView.changeSubtitleStyle(SubtitleColorEnum.深色);
            controllerView.refreshSubtitleSetting();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // cbSubtitle is the only compound button given this listener, so every call here is a
        // subtitle visibility toggle.
        controllerView.changeSubtitleShowState(isChecked);
        controllerView.refreshSubtitleSetting();

    }

    /**
     * Puts the player's speed into whichever group holds it and clears the other group, matching
     * exact values only. For example, 2.0 is not below 1.75, so rgSpeed is cleared and rbSpeed200
     * is checked. A speed with no button, such as 1.1, clears rgSpeed2 and leaves rgSpeed as it
     * was.
     */
    public void refreshSpeedSetting() {
        float speed = mAliPlayer.getSpeed();
        if (speed < 1.75f) {
            rgSpeed2.clearCheck();
            if (speed == 0.75f) {
                rgSpeed.check(R.id.rbSpeed075);
            } else if (speed == 1f) {
                rgSpeed.check(R.id.rbSpeed100);
            } else if (speed == 1.25f) {
                rgSpeed.check(R.id.rbSpeed125);
            } else if (speed == 1.5f) {
                rgSpeed.check(R.id.rbSpeed150);
            }

        } else {
            rgSpeed.clearCheck();
            if (speed == 1.75f) {
                rgSpeed2.check(R.id.rbSpeed175);
            } else if (speed == 2f) {
                rgSpeed2.check(R.id.rbSpeed200);
            } else if (speed == 2.5f) {
                rgSpeed2.check(R.id.rbSpeed250);
            }
        }
    }

    private void refreshDefinitionSetting() {
        // equals is called on the constant, so a null definition is tolerated; a null or unmatched
        // definition checks nothing and keeps the group's previous selection.
        if (DefinitionEnum.流畅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionZero);
        }else if (DefinitionEnum.标清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFirst);
        }else if (DefinitionEnum.高清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionSecond);
        }else if (DefinitionEnum.超清.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionThird);
        }else if (DefinitionEnum.二尅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFourth);
        }else if (DefinitionEnum.四尅.equals(subtitleStyleBean.getDefinition())) {
            rgDefinition.check(R.id.rbDefinitionFive);
        }
    }

    public void showSubtitleSetting(boolean isShowSubtitle){
        this.isShowSubtitle=isShowSubtitle;
        // Before onCreate the views are still null, so only the flag is stored; show() applies it
        // later.
        if(vSubtitle!=null){
            if(isShowSubtitle){
                vSubtitle.setVisibility(View.VISIBLE);
                llSubtitle.setVisibility(View.VISIBLE);
                llSubtitleSize.setVisibility(View.VISIBLE);
                llSubtitleColor.setVisibility(View.VISIBLE);
            }else{
                vSubtitle.setVisibility(View.GONE);
                llSubtitle.setVisibility(View.GONE);
                llSubtitleSize.setVisibility(View.GONE);
                llSubtitleColor.setVisibility(View.GONE);
            }
        }
    }
    public void refreshSubtitleSetting() {

        // If this is called while listeners are attached, any update that changes a selection
        // calls back into controllerView. show() avoids that by calling it before attaching them.
        cbSubtitle.setChecked(subtitleStyleBean.isShow());
        if (subtitleStyleBean.getSubtitleSize() == SubtitleSizeEnum.偏小) {
            rgSubtitleSize.check(R.id.rbSubtitleSmall);
        }else if (subtitleStyleBean.getSubtitleSize() == SubtitleSizeEnum.标准) {
            rgSubtitleSize.check(R.id.rbSubtitleNormal);
        }else if (subtitleStyleBean.getSubtitleSize() == SubtitleSizeEnum.偏大) {
            rgSubtitleSize.check(R.id.rbSubtitleBig);
        }
        // Any colour other than 浅色 selects the dark button. Unlike the size checks, this calls
        // equals on the bean's value, so the bean's colour must be set.
        if ( subtitleStyleBean.getSubtitleColor().equals(SubtitleColorEnum.浅色)) {
            rgSubtitleColor.check(R.id.rbSubtitleLight);
        }else{
            rgSubtitleColor.check(R.id.rbSubtitleDark);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Detaching these listeners keeps later programmatic updates, including the next show's
        // refresh, from reaching controllerView.
        rgSpeed.setOnCheckedChangeListener(null);
        rgDefinition.setOnCheckedChangeListener(null);
        rgSubtitleSize.setOnCheckedChangeListener(null);
        rgSubtitleColor.setOnCheckedChangeListener(null);
        cbSubtitle.setOnCheckedChangeListener(null);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. At the call site T is inferred as an unchecked type, so no throws clause is
        // needed.
        throw (T) thrown;
    }
}
