/*
 * Lets the presenter reach the list adapter that it fills with the loaded contracts.
 */
package com.pelrelor.mine.agreement.coursecontract;

public interface ICourseContractView {

    CourseContractAdapter getCourseContractAdapter();

}
