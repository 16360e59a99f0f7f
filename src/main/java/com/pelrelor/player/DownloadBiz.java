/*
 * Implements IDownloadBiz, which declares no methods, and adds no members.
 */
package com.pelrelor.player;

public class DownloadBiz implements IDownloadBiz {

}
