/*
 * Click handler for Main2Activity. Mode 0 only opens the main activity. Any other mode first shows
 * a short "Loading" notice bar, then opens the main activity and finishes this one. The notice is
 * built by hand: find a host view, inflate the content layout, create a NoticeBar, then register
 * it with the NoticeManager singleton under its lock.
 */
package app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import compromdompango.llsoft.physicsf2notes.R;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;
import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

import notice.NoticeBar;
import notice.NoticeCallback;
import notice.NoticeManager;
import notice.NoticeRecord;

public final class SnackbarActionListener implements View.OnClickListener {
  public final int mode;
  public final Main2Activity activity;

  public SnackbarActionListener(
      Main2Activity activity,
      int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    switch (mode) {
      case 0:
        {
          Context context = activity;
          Intent intent = new Intent(activity, LogicielPuissantMainPhyF2Nots.class);
          context.startActivity(intent);
          break;
        }

      default:
        // Walk up to the nearest CoordinatorLayout or content FrameLayout to host the bar.
        ViewGroup targetView = null;
        View currentView = view;

        while (true) {
          if (currentView instanceof CoordinatorLayout) {
            targetView = (ViewGroup) currentView;
            break;
          }
          if (currentView instanceof FrameLayout) {
            if (currentView.getId() == android.R.id.content) {
              targetView = (ViewGroup) currentView;
              break;
            } else {
              // A FrameLayout that is not the content root is only a fallback, and the walk goes
              // on. The last such layout met on the way up wins, e.g. a view in FrameLayout A
              // inside FrameLayout B ends with B.
              targetView = (ViewGroup) currentView;
            }
          }

          View parent;
          if (currentView != null) {
            ViewParent parentViewParent = currentView.getParent();
            parent = parentViewParent instanceof View ? (View) parentViewParent : null;
          } else {
            parent = null;
          }
          // The walk stops at the root, whose parent is not a View.
          if (parent == null) {
            break;
          }
          currentView = parent;
        }
        // Reached only when no CoordinatorLayout or FrameLayout lies on the path to the root.
        if (targetView == null) {
          throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
          Context context = targetView.getContext();
          LayoutInflater inflater = LayoutInflater.from(context);
          TypedArray styleAttrs = context.obtainStyledAttributes(NoticeBar.STYLE_ATTRS);
          int buttonStyleId = styleAttrs.getResourceId(0, -1);
          int secondStyleId = styleAttrs.getResourceId(1, -1);
          styleAttrs.recycle();
          // Both theme attributes must resolve for the Material layout to be used; if either is
          // -1, the design layout is inflated instead.
          boolean hasSnackbarStyles = buttonStyleId != -1 && secondStyleId != -1;
          // Inflated against the host for its layout params, without being attached to it.
          SnackbarContentLayout contentLayout = (SnackbarContentLayout)
              inflater.inflate(
                  hasSnackbarStyles
                      ? R.layout.mtrl_layout_snackbar_include
                      : R.layout.design_layout_snackbar_include,
                  targetView,
                  false);
          var snackbar = new NoticeBar(context, targetView, contentLayout, contentLayout);

          TextView messageView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView();
          messageView.setText("Loading . . .");
          snackbar.duration = BaseTransientBottomBar.LENGTH_SHORT;

          View actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
          // The action is hidden and unhooked, so hasAction stays false for the timeout rules
          // below.
          actionView.setVisibility(View.GONE);
          actionView.setOnClickListener(null);
          snackbar.hasAction = false;

          NoticeManager manager = NoticeManager.getInstance();
          int duration = snackbar.duration;
          // With LENGTH_SHORT and no action, Android 10 and above use the accessibility manager's
          // recommended timeout for text and icons; older versions keep LENGTH_SHORT.
          int durationToApply = duration == BaseTransientBottomBar.LENGTH_INDEFINITE
              ? BaseTransientBottomBar.LENGTH_INDEFINITE
              : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                  ? snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration,
                      (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                          | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT)
                  : snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()
                      ? BaseTransientBottomBar.LENGTH_INDEFINITE
                      : duration;
          NoticeCallback callback = snackbar.managerCallback;
          synchronized (manager.lock) {
            // If this bar is already current, only its duration changes and its pending timeout is
            // replaced.
            if (manager.isCurrent(callback)) {
              NoticeRecord current = manager.currentRecord;
              current.duration = durationToApply;
              manager.handler.removeCallbacksAndMessages(current);
              manager.scheduleTimeout(manager.currentRecord);
            } else {
              // Otherwise the bar becomes the next record, reusing the existing record when it
              // already holds this callback.
              if (manager.nextRecord != null && callback != null && manager.nextRecord.callback.get() == callback)
                manager.nextRecord.duration = durationToApply;
              else {
                manager.nextRecord = new NoticeRecord(durationToApply, callback);
              }
              NoticeRecord current = manager.currentRecord;
              // With no current bar, or when cancelling it fails, the current slot is cleared and
              // the next record is shown at once.
              if (current == null || !manager.cancelRecord(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                manager.currentRecord = null;
                manager.showNextRecord();
              }
            }
          }

          // The main activity is started and this one finishes without waiting for the bar's
          // timeout.
          var mintent = new Intent(activity, LogicielPuissantMainPhyF2Nots.class);
          activity.startActivity(mintent);
          activity.finish();
        }

        break;
    }
  }
}
