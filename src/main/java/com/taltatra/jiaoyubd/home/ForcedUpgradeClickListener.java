/*
 * Click handler that starts the APK download without closing HomeNewFragment's mUpdateDialog,
 * whose progress views then follow the download. onClick builds a join point from the static part
 * made in preClinit and hands a closure to ClickLimitAspect; onClickBody runs only if the aspect
 * proceeds. After requesting the download, onClickBody sets a configuration holding a
 * ForcedUpgradeDownloadListener, which reaches back through this listener to the fragment and its
 * dialog.
 */
package com.taltatra.jiaoyubd.home;

import android.view.View;

import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.config.UpdateConfiguration;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ForcedUpgradeClickListener implements View.OnClickListener {
   /**
    * Built once by preClinit in the static initializer; every click's join point starts from it.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final HomeNewFragment homeFragment;
   final UpdateBean updateBean;

   static {
      preClinit();
   }

   ForcedUpgradeClickListener(HomeNewFragment fragment, UpdateBean bean) {
      this.homeFragment = fragment;
      this.updateBean = bean;
   }

   private static void preClinit() {
      Factory factory = new Factory("HomeNewFragment.java", ForcedUpgradeClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.taltatra.jiaoyubd.home.HomeNewFragment$4", "android.view.View", "view", "", "void"), 499);
   }

   static final void onClickBody(ForcedUpgradeClickListener listener, View view, JoinPoint joinPoint) {
      // Overwrites the fragment's mDownloadConfigManagers, so later code in the fragment sees the
      // manager used for this download.
      listener.homeFragment.mDownloadConfigManagers = DownloadConfigManagers.getInstance(listener.homeFragment.getContext());
      // The file name is appName plus ".apk" and the authority is the package name plus
      // ".fileprovider"; for appName "app" the file is "app.apk".
      listener.homeFragment.mDownloadConfigManagers.setApkName(listener.updateBean.appName + ".apk").setApkUrl(listener.updateBean.downloadUrl).setAuthorities(listener.homeFragment.getActivity().getPackageName() + ".fileprovider").setSmallIcon(R.mipmap.ic_launcher).download();
      UpdateConfiguration configuration = new UpdateConfiguration();
      configuration.setOnDownloadListener(new ForcedUpgradeDownloadListener(listener));
      listener.homeFragment.mDownloadConfigManagers.setConfiguration(configuration);
   }

   @Override
   public void onClick(View view) {
      // routes the click through ClickLimitAspect to limit repeated clicks
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, joinPoint};
         aspect.processJoinPoint(new ForcedUpgradeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows the caught Throwable unchanged, checked or not, instead of wrapping it.
         throw sneakyThrow(throwable);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
