/*
 * Callback the presenter uses to hand a fetched teacher QR code to the screen.
 */
package com.pelrelor.mine.schoolInspector;

public interface ISchoolInspectorMainView {
    void queryQrCodeSuc(TeacherQrCodeBean bean);
}
