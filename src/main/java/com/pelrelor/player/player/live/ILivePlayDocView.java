/*
 * Exposes the live intro component and the materials download component from an implementing view.
 */
package com.pelrelor.player.player.live;

import com.pelrelor.player.player.tabs.materials.MaterialsDownloadComponent;

public interface ILivePlayDocView {
    LiveIntroComponent getLiveIntroComponent();

    MaterialsDownloadComponent getMaterialsDownloadComponent();
}
