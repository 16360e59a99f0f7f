/*
 * saveLastStudyCourse takes a model string; its body is empty, so calls have no effect.
 */
package com.pelrelor.player.player;

public class CourseUtil {
    public static void saveLastStudyCourse(String model) {
    }
}
