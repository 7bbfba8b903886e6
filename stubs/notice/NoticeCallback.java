// Stand-in for a renamed library piece (Material's transient bar): how the queue shows and
// dismisses a bar.
package notice;

public interface NoticeCallback {
  void show();

  void dismiss(int event);
}
