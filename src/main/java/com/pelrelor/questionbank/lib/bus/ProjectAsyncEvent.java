/*
 * Plain event that carries a project code and name in public fields; the no-argument constructor
 * leaves both null.
 */
package com.pelrelor.questionbank.lib.bus;

public class ProjectAsyncEvent {

public String projectCode;
public String projectName;

public ProjectAsyncEvent() {
        }

public ProjectAsyncEvent(String projectCode, String projectName) {
        this.projectCode = projectCode;
        this.projectName = projectName;
        }

        }
