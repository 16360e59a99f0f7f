/*
 * Empty view contract that AuditFragment implements for its presenter.
 */
package com.pelrelor.course.lib.study.extension.audit;

public interface IAuditView   {


}
