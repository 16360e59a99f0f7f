/*
 * Marker view interface with no methods; PushPresenter uses it as its view type.
 */
package com.taltatra.jiaoyubd.push;

public interface IPushView {
}
