/*
 * Marker contract for the activity's presenter; it declares no callbacks.
 */
package com.pelrelor.course.lib.study.extension;

public interface IExtensionReadView {


}
