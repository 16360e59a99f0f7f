/*
 * Renders each courseware download row and keeps it current while downloads run. Rows of download
 * type 1 take their status from the TasksManager singleton and their progress from the item's
 * TasksManagerModel; rows of type 2 take both from the DownloadInfo inside the item's
 * DownloadWrapper. convert() records which view holder shows which item, keyed by course id, id
 * and name. refresh() uses that record to redraw only the rows on screen, without notifying the
 * adapter. destory() drops the record, and after it refresh() does nothing.
 */
package com.pelrelor.course.lib.coursedownload.downloading;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.CircleProgressBar;
import com.pelrelor.course.lib.R;
import com.pelrelor.player.CoursewareInfo;
import com.pelrelor.player.player.playback.download.TasksManager;
import com.pelrelor.player.player.playback.download.TasksManagerModel;
import com.pelrelor.player.player.vod.data.DownloadInfo;
import com.pelrelor.player.player.vod.download.DownloadWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursewareDownloadingListAdapter extends BaseQuickAdapter<CoursewareInfo, BaseViewHolder> {
  // key: courseId + id + name, so refresh() can update the bound row directly
  HashMap<String, BaseViewHolder> hashMap = new HashMap<>();
  public CoursewareDownloadingListAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, CoursewareInfo item) {
    // Holders are recycled, so a holder may still be mapped under the item it showed before. It is
    // unmapped first; otherwise refresh() would write that old item's progress into a row that now
    // shows a different item. Breaking right after the remove stops the iteration over the changed
    // map, which would otherwise throw ConcurrentModificationException.
    if(hashMap.containsValue(baseViewHolder)){
      for(Map.Entry<String,BaseViewHolder> baseViewHolderEntry : hashMap.entrySet()){
        if(baseViewHolderEntry.getValue().equals(baseViewHolder)){
          hashMap.remove(baseViewHolderEntry.getKey());
          break;
        }
      }
    }
    // Because of the removal above, each holder is stored under at most one key. If two items
    // build the same key, only the holder bound last is kept.
    hashMap.put(item.getCourseId() + item.getId() + item.getName(),baseViewHolder);
    ((TextView) baseViewHolder.getView(R.id.tvVideoTitle)).setText(item.getName());
    // A recycled holder may still show the error layout from an earlier bind, so the progress ring
    // and state icon are made visible again and the error icon is hidden before any branch runs.
    baseViewHolder.getView(R.id.cpbLoading).setVisibility(View.VISIBLE);
    baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
    baseViewHolder.getView(R.id.ivLoadingState).setVisibility(View.VISIBLE);
    // Items whose download type is neither 1 nor 2 get only the title and the visibility reset
    // above.
    if(item.getDownloadType() == 1){
      if(item.getTasksManagerModel() != null){
        TasksManagerModel taskModel = item.getTasksManagerModel();
        // The status that drives the icons comes from TasksManager, looked up by task id and path.
        // The model's own getTaskStatus() value is only logged.
        int status = TasksManager.getImpl().getStatus(taskModel.getId(),taskModel.getPath());
        ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,item.getTasksManagerModel().getSoFarBytes()));
        ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,item.getTasksManagerModel().getTotal()));
        float percent = 0f;
          // The total > 0 guard keeps an unknown or zero size from dividing by zero, and the ring
          // then stays at 0. For example, 512000 of 1024000 bytes gives 0.5, which becomes 50. The
          // int cast truncates, so 0.999 shows as 99.
          if(taskModel.getTotal() > 0){
            percent = (float)taskModel.getSoFarBytes()*1f/taskModel.getTotal();
          }
        LogUtils.e(taskModel.getTaskStatus() + "===percent===" +percent);
        LogUtils.e(status + "===status===" + taskModel.getTaskStatus());
        ((CircleProgressBar)baseViewHolder.getView(R.id.cpbLoading)).setProgress((int) (percent*100f));
        // Statuses -2 and 1 show the stop icon. Status -1 hides the ring and state icon and shows
        // only the error icon. Statuses 3, 5, 2 and 6 pick the icon from
        // TasksManager.hasTaskLoading() rather than from this task. Any other status leaves the
        // icon the holder already had.
        switch (status){
          case -2:
          case 1:
            baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
            ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                (R.drawable.xt_download_stop);
            break;
          case -1:
            baseViewHolder.getView(R.id.cpbLoading).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivLoadingState).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ivError).setVisibility(View.VISIBLE);
            break;
          case 3:
          case 5:
          case 2:
          case 6:
            baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
            ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                (TasksManager.getImpl().hasTaskLoading()?R.drawable.xt_download_start:R.drawable.xt_download_stop);
            break;
        }
      }else{
        ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,0));
        ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,0));
        ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
            (R.drawable.xt_download_stop);
      }

    }else if(item.getDownloadType() == 2) {
      // The type 2 path reads bytes done from getStart() and the total from getEnd().
      DownloadWrapper downloadWrapper = item.getDownloadWrapper();
      if(downloadWrapper != null){
        DownloadInfo downloadInfo = downloadWrapper.getDownloadInfo();
        downloadWrapper.getDownloadProgressText(mContext);
        ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,downloadInfo.getStart()));
        ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,downloadInfo.getEnd()));
        float percent = 0f;
        // This guard plays the same part as in the type 1 path: a zero end leaves the ring at 0
        // instead of dividing by zero.
        if(downloadInfo.getEnd() > 0){
          percent = (float)downloadInfo.getStart()*1f/downloadInfo.getEnd();
        }
        ((CircleProgressBar)baseViewHolder.getView(R.id.cpbLoading)).setProgress(((int) (percent*100f)));
        baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
        // Status 200 shows the start icon, and 100 and 300 show the stop icon. Any other status
        // keeps the previous icon.
        switch (downloadInfo.getStatus()){
          case 100:
            ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                (R.drawable.xt_download_stop);
            break;
          case 200:
            ((ImageView) baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                (R.drawable.xt_download_start);
            break;
          case 300:
            ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                (R.drawable.xt_download_stop);
            break;
        }
      }else{
        ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,0));
        ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,0));
        ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
            (R.drawable.xt_download_stop);
      }
    }
  }

  /**
   * For each item, finds the holder bound to it in convert() and redraws the same widgets with the
   * same rules, so changes to convert() must be repeated here. Items that have no bound holder are
   * skipped.
   */
  public void refresh(List<CoursewareInfo> infos){
    for(CoursewareInfo item : infos){
      // After destory() the map is null, so the whole loop ends at once.
      if(hashMap == null){
        return;
      }
      // This key must be built exactly as in convert(), or no holder will be found.
      BaseViewHolder baseViewHolder = hashMap.get(item.getCourseId() + item.getId() + item.getName());
      if(baseViewHolder == null){
        continue;
      }
      LogUtils.e("===getName===" + item.getName());
      // The same visibility reset as in convert(), because an earlier refresh may have left the
      // row in its error layout.
      baseViewHolder.getView(R.id.cpbLoading).setVisibility(View.VISIBLE);
      baseViewHolder.getView(R.id.ivLoadingState).setVisibility(View.VISIBLE);
      baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
      if(item.getDownloadType() == 1){
        if(item.getTasksManagerModel() != null){
          TasksManagerModel taskModel = item.getTasksManagerModel();
          // The status lookup and the status-to-icon mapping below are the same as in convert().
          int status = TasksManager.getImpl().getStatus(taskModel.getId(),taskModel.getPath());
          ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,item.getTasksManagerModel().getSoFarBytes()));
          ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,item.getTasksManagerModel().getTotal()));
          float percent = 0f;
          if(taskModel.getTotal() > 0){
            percent = (float)taskModel.getSoFarBytes()*1f/taskModel.getTotal();
          }
          LogUtils.e(taskModel.getTaskStatus() + "===percent===" +percent);
          LogUtils.e(status + "===status===" + taskModel.getTaskStatus());
          ((CircleProgressBar)baseViewHolder.getView(R.id.cpbLoading)).setProgress((int) (percent*100f));
          // The status groups match convert(): -2 and 1 show stop, -1 shows only the error icon,
          // and 3, 5, 2 and 6 follow hasTaskLoading().
          switch (status){
            case -2:
            case 1:
              baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
              ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                  (R.drawable.xt_download_stop);
              break;
            case -1:
              baseViewHolder.getView(R.id.cpbLoading).setVisibility(View.GONE);
              baseViewHolder.getView(R.id.ivLoadingState).setVisibility(View.GONE);
              baseViewHolder.getView(R.id.ivError).setVisibility(View.VISIBLE);
              break;
            case 3:
            case 5:
            case 2:
            case 6:
              baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
              ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                  (TasksManager.getImpl().hasTaskLoading()?R.drawable.xt_download_start:R.drawable.xt_download_stop);
              break;
          }
        }else{
          ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,0));
          ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,0));
          ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
              (R.drawable.xt_download_stop);
        }

      }else if(item.getDownloadType() == 2) {
        DownloadWrapper downloadWrapper = item.getDownloadWrapper();
        if(downloadWrapper != null){
          DownloadInfo downloadInfo = downloadWrapper.getDownloadInfo();
          downloadWrapper.getDownloadProgressText(mContext);
          ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,downloadInfo.getStart()));
          ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,downloadInfo.getEnd()));
          float percent = 0f;
          // Guards the division in the same way as convert().
          if(downloadInfo.getEnd() > 0){
            percent = (float)downloadInfo.getStart()*1f/downloadInfo.getEnd();
          }
          ((CircleProgressBar)baseViewHolder.getView(R.id.cpbLoading)).setProgress(((int) (percent*100f)));
          baseViewHolder.getView(R.id.ivError).setVisibility(View.GONE);
          switch (downloadInfo.getStatus()){
            case 100:
              ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                  (R.drawable.xt_download_stop);
              break;
            case 200:
              ((ImageView) baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                  (R.drawable.xt_download_start);
              break;
            case 300:
              ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
                  (R.drawable.xt_download_stop);
              break;
          }
        }else{
          ((TextView)baseViewHolder.getView(R.id.tvLoadingProgress)).setText(Formatter.formatFileSize(mContext,0));
          ((TextView)baseViewHolder.getView(R.id.tvTotalSize)).setText(Formatter.formatFileSize(mContext,0));
          ((ImageView)baseViewHolder.getView(R.id.ivLoadingState)).setImageResource
              (R.drawable.xt_download_stop);
        }
      }
    }
  }

  /**
   * Clears the holder map and sets it to null. After this, refresh() returns without touching any
   * row.
   */
  public void destory(){
    hashMap.clear();
    hashMap = null;
  }
}
