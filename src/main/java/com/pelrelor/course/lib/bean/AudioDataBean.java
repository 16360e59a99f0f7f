/*
 * Declares an empty class with no fields or methods.
 */
package com.pelrelor.course.lib.bean;

public class AudioDataBean {

}
