// Stand-in for a renamed library piece (Material's transient bar): the queue that shows one bar at
// a time, with one more waiting, and dismisses each when its duration runs out. Durations: -1
// short, 0 long, -2 until dismissed, any other value in milliseconds.
package notice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class NoticeManager {
  private static final int SHORT_MILLIS = 1500;
  private static final int LONG_MILLIS = 2750;
  private static final int EVENT_TIMEOUT = 2;
  private static NoticeManager instance;

  public final Object lock = new Object();
  public final Handler handler =
      new Handler(Looper.getMainLooper(), message -> {
        timeout((NoticeRecord) message.obj);
        return true;
      });
  public NoticeRecord currentRecord;
  public NoticeRecord nextRecord;

  public static synchronized NoticeManager getInstance() {
    if (instance == null) {
      instance = new NoticeManager();
    }
    return instance;
  }

  public boolean isCurrent(NoticeCallback callback) {
    return callback != null && currentRecord != null && currentRecord.callback.get() == callback;
  }

  public void scheduleTimeout(NoticeRecord record) {
    if (record.duration == -2) {
      return;
    }
    int millis = record.duration > 0 ? record.duration : record.duration == 0 ? LONG_MILLIS : SHORT_MILLIS;
    handler.removeCallbacksAndMessages(record);
    handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
  }

  /** Dismisses the record's bar; false when the bar is gone already. */
  public boolean cancelRecord(NoticeRecord record, int event) {
    NoticeCallback callback = record.callback.get();
    if (callback == null) {
      return false;
    }
    handler.removeCallbacksAndMessages(record);
    callback.dismiss(event);
    return true;
  }

  public void showNextRecord() {
    if (nextRecord == null) {
      return;
    }
    currentRecord = nextRecord;
    nextRecord = null;
    NoticeCallback callback = currentRecord.callback.get();
    if (callback == null) {
      currentRecord = null;
      return;
    }
    callback.show();
    scheduleTimeout(currentRecord);
  }

  private void timeout(NoticeRecord record) {
    synchronized (lock) {
      if (record == currentRecord || record == nextRecord) {
        cancelRecord(record, EVENT_TIMEOUT);
      }
    }
  }
}
