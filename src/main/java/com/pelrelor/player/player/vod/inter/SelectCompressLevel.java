package com.pelrelor.player.player.vod.inter;

/**
 * 选择压缩等级回调，level 0 不压缩，1 高压缩，2 中压缩，3 低压缩
 */
public interface SelectCompressLevel {
    void selectedCompressLevel(int level);
}
