/*
 * Marks a method with the minimum gap in milliseconds between accepted clicks; it is kept at
 * runtime so ClickLimitAspect can read it by reflection, and a value of zero or less turns
 * throttling off.
 */
package com.pelrelor.common.ui.lib.click.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ClickLimit {

    /**
     * 默认是1000毫秒可以点击一次
     */
    int value() default 1000;
}
