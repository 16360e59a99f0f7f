/*
 * Marker annotation kept only in source, with no members and no runtime effect.
 */
package com.pelrelor.questionbank.lib.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface QuestionType {

}
