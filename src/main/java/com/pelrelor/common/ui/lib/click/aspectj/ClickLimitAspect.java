/*
 * Throttles repeated clicks by wrapping every View.OnClickListener.onClick execution in around
 * advice. The advice finds the running listener's method, takes its ClickLimit gap or a 500 ms
 * default, and reads the last accepted click time stored as a tag on the clicked View. The handler
 * runs, and the tag is refreshed, only when no usable time is stored or enough time has passed;
 * otherwise the click is dropped. aspectOf and hasAspect expose the single instance built in the
 * static block.
 */
package com.pelrelor.common.ui.lib.click.aspectj;

import android.view.View;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ClickLimitAspect {

    private static final String POINTCUT_ON_ANNOTATION = "execution(@com.pelrelor.xtuikit.click.annotation.ClickLimit * *(..))";
    private static final String ON_CLICK_POINTCUTS = "execution(* android.view.View.OnClickListener.onClick(..))";
    /**
     * Gap in milliseconds used when the listener method has no ClickLimit annotation.
     */
    private static final int CHECK_FOR_DEFAULT_TIME = 500;

    @Pointcut(ON_CLICK_POINTCUTS)
    public void onAnnotationClick(){}

    /**
     * onClick方法处理
     */
    @Around("onAnnotationClick()")
    public void processJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        Signature proceedSignature = joinPoint.getSignature();
        // Without a method signature the annotation can't be looked up, so the click runs
        // unthrottled.
        if(!(proceedSignature instanceof MethodSignature)) {
            joinPoint.proceed();
            return;
        }
        MethodSignature methodSignature = (MethodSignature) proceedSignature;
        // The woven listeners were moved out of the classes their signatures name, so the method is
        // looked up on the listener that is running.
        Method method = joinPoint.getThis().getClass().getMethod(methodSignature.getName(), methodSignature.getParameterTypes());

        boolean has = method.isAnnotationPresent(ClickLimit.class);
        int timeCheck = CHECK_FOR_DEFAULT_TIME;
        String methodName = method.getName();

        //判断 方法上是不是有改注解
        if(has) {
            ClickLimit click = method.getAnnotation(ClickLimit.class);
            timeCheck = click.value();
            // A zero or negative value runs the handler without reading or writing the view's time
            // tag.
            if(timeCheck <= 0) {//大于0才拦截点击
                joinPoint.proceed();
                return;
            }
        }

        // Clicks whose first argument isn't a View have nowhere to store a time, so they run
        // unthrottled.
        View currentView = getViewFromArgs(joinPoint.getArgs());

        if(currentView == null){
            joinPoint.proceed();
            return;
        }

        //拿到上次点击时间
        Object tagObject = currentView.getTag(R.integer.xt_click_limit_tag_view);
        // First accepted click on this view: no time is stored yet.
        if(tagObject == null){
            proceedAnSetTimeTag(joinPoint,currentView);
            return;
        }

        // Unboxes the Long written by proceedAnSetTimeTag, so this tag key must hold nothing else.
        long timeValue = (long) tagObject;
        if(timeValue <=0){
            proceedAnSetTimeTag(joinPoint,currentView);
            return;
        }

        // With the default 500, a last accepted click at 10000 ms and a new one at 10300 gives 300
        // < 500, so it is dropped without touching the tag, and a click at 10500 passes.
        if(!canClick(timeValue,timeCheck)){
            return;
        }

        proceedAnSetTimeTag(joinPoint,currentView);
    }

    /**
     * 执行代码，并设置新的tag到view中
     */
    public void proceedAnSetTimeTag(ProceedingJoinPoint joinPoint,View currentView) throws Throwable {
        // The time is stored before proceeding, so it stays recorded even if the handler throws.
        currentView.setTag(R.integer.xt_click_limit_tag_view,System.currentTimeMillis());
        joinPoint.proceed();
    }

    /**
     * 判断是否是view的点击，且只取第一个参数
     */
    public View getViewFromArgs(Object[] args){
        if(args != null && args.length > 0) {
            if(args[0] instanceof View) return (View) args[0];
        }
        return null;
    }

    /**
     * 判断两个点击时间的间隔是否大于设定的最小值
     */
    public boolean canClick(long lastClickTime,int minTime){
        long currentTime = System.currentTimeMillis();
        // Inclusive test: a gap exactly equal to minTime is accepted.
        return currentTime - lastClickTime >= minTime;
    }


    private static ClickLimitAspect aspect;

    private static Throwable initFailureCause;

    /**
     * Returns the instance made in the static block, or throws NoAspectBoundException carrying the
     * saved construction failure.
     */
    public static ClickLimitAspect aspectOf() {
        if (aspect == null) {
            throw new NoAspectBoundException("com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect", initFailureCause);
        }
        return aspect;
    }

    public static boolean hasAspect() {
        return aspect != null;
    }


    static {
        // A failure here is kept rather than thrown, so loading the class succeeds and aspectOf
        // reports the cause later.
        try {
            aspect = new ClickLimitAspect();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }
}
