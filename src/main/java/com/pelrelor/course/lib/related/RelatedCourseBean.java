/*
 * Declares a class with no fields or methods.
 */
package com.pelrelor.course.lib.related;

public class RelatedCourseBean {
}
