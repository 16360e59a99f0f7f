package com.pelrelor.common.ui.lib.http.file;

/**
 * 上传场景: the sceneCode sent when asking for an upload token.
 */
public enum SceneCodeEnum {
    用户头像("user_head_image");

    private final String code;

    SceneCodeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
