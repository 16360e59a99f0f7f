/*
 * View contract for the teacher screen; it declares no callbacks.
 */
package com.pelrelor.course.lib.exam.teacher;

public interface IExamTeacherView {
}
