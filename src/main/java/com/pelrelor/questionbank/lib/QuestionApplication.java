/*
 * The application class; it inherits all behaviour from BaseApplication and adds nothing.
 */
package com.pelrelor.questionbank.lib;

import com.pelrelor.common.ui.lib.base.BaseApplication;

public class QuestionApplication extends BaseApplication{

}
