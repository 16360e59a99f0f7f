/*
 * Marker router provider interface for the question module; it adds no methods.
 */
package com.pelrelor.questionbank.lib.provider;

import com.pelrelor.common.ui.lib.util.router.IBaseProvider;

public interface QuestionProvider extends IBaseProvider {
}
