/*
 * Reads a user id by loading an application class reflectively and calling its getUserId method on
 * a new instance. It returns null if any step fails.
 */
package com.pelrelor.questionbank.lib;

import java.lang.reflect.Method;

public class ReflectionUserUtils {

  //反射获取UserId
  public static Object getUserInfoId() {
    Object userId = null;
    try {
      Class<?> smartApplication = Class.forName("com.pelrelor.smart.SmartApplication");
      Method getUserId = smartApplication.getMethod("getUserId");
      // newInstance builds a fresh object through the no-argument constructor, not the running
      // application instance.
      Object smartObj = smartApplication.newInstance();
      userId = getUserId.invoke(smartObj);
    } catch (Exception e) {
    }
    return userId;
  }

}
