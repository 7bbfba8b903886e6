// Stand-in for a renamed library piece (Material's transient bar): a bar whose view holds the
// content it was given; the view is added to the parent when NoticeManager shows the bar and
// removed when the bar is dismissed or times out.
package notice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

public final class NoticeBar {
  /** The theme attributes of the bar's action button and message styles. */
  public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

  public final ViewGroup parent;
  public final FrameLayout view;
  public final AccessibilityManager accessibilityManager;
  public int duration;
  public boolean hasAction;
  public final NoticeCallback managerCallback =
      new NoticeCallback() {
        @Override
        public void show() {
          parent.addView(view, new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public void dismiss(int event) {
          parent.removeView(view);
          NoticeManager manager = NoticeManager.getInstance();
          synchronized (manager.lock) {
            if (manager.isCurrent(this)) {
              manager.currentRecord = null;
              manager.showNextRecord();
            }
          }
        }
      };

  public NoticeBar(Context context, ViewGroup parent, View content, ContentViewCallback contentViewCallback) {
    this.parent = parent;
    view = new FrameLayout(context);
    view.setBackgroundColor(0xFF323232);
    view.addView(content);
    // The queue holds bars weakly: the view keeps its bar alive while it is shown.
    view.setTag(this);
    accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }
}
