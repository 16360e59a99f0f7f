/*
 * Declares an empty bean with no fields or methods.
 */
package com.pelrelor.course.lib.bean;

public class RghtsAndInterestsBean {
}
