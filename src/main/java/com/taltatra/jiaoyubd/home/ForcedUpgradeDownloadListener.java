/*
 * Download callbacks that drive the views of HomeNewFragment's mUpdateDialog, reached through the
 * click listener that created this object. start swaps llPN for the reProgress area, downloading
 * updates the bar and percent text, error swaps them back, and done turns reProgress into an
 * install button; cancel does nothing.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;

import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.update.listener.OnDownloadListener;

import java.io.File;

class ForcedUpgradeDownloadListener implements OnDownloadListener {
   final ForcedUpgradeClickListener clickListener;

   ForcedUpgradeDownloadListener(ForcedUpgradeClickListener listener) {
      this.clickListener = listener;
   }

   @Override
   public void cancel() {
   }

   @Override
   public void done(File apk) {
      // Waits 500 ms on the tvProgress view's message queue before switching to the install
      // prompt, which then runs on the main thread.
      this.clickListener.homeFragment.mUpdateDialog.tvProgress.postDelayed(() -> {
         this.clickListener.homeFragment.mUpdateDialog.tvProgress.setText("点击安装");
         // Each tap installs the same downloaded file through the package's ".fileprovider"
         // authority.
         this.clickListener.homeFragment.mUpdateDialog.reProgress.setOnClickListener(view -> AppUtils.installApk(
                 this.clickListener.homeFragment.getActivity(),
                 this.clickListener.homeFragment.getActivity().getPackageName() + ".fileprovider", apk));
      }, 500L);
   }

   @Override
   public void downloading(int max, int progress) {
      // A max of 0 or less skips the update, which also avoids dividing by zero.
      if (max > 0) {
         this.clickListener.homeFragment.mUpdateDialog.pb.setMax(max);
         // Truncates toward zero: progress 51 of max 200 gives 25.5, shown as "25%".
         int percent = (int)((double)progress / (double)max * 100.0D);
         String text;
         if (percent >= 0) {
            text = percent + "%";
         } else {
            text = "";
         }

         // skip redundant updates when the displayed percentage has not changed
         if (!text.equals(this.clickListener.homeFragment.mUpdateDialog.tvProgress.getText().toString())) {
            this.clickListener.homeFragment.mUpdateDialog.pb.setProgress(progress);
            this.clickListener.homeFragment.mUpdateDialog.tvProgress.setText(text);
         }
      }

   }

   @Override
   public void error(Exception e) {
      this.clickListener.homeFragment.mUpdateDialog.reProgress.setVisibility(View.GONE);
      this.clickListener.homeFragment.mUpdateDialog.llPN.setVisibility(View.VISIBLE);
   }

   @Override
   public void start() {
      this.clickListener.homeFragment.mUpdateDialog.llPN.setVisibility(View.GONE);
      this.clickListener.homeFragment.mUpdateDialog.reProgress.setVisibility(View.VISIBLE);
   }
}
