// Stand-in for Matisse (com.zhihu.matisse), which the Maven registry doesn't serve.
package com.zhihu.matisse.engine;

/** Loads the picker's thumbnails; this stand-in has no picker screen, so it draws nothing. */
public interface ImageEngine {
}
