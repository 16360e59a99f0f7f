/*
 * Declares no methods; DownloadBiz implements it without adding any.
 */
package com.pelrelor.player;

public interface IDownloadBiz {

}
