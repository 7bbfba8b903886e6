/*
 * Robolectric test that looks up the launcher activity through the package manager instead of
 * naming it. It checks that this activity loads the website and that pressing CONTINUE starts the
 * main screen. It then builds the main screen from the intent that the press started. Both screens
 * are drawn with native graphics into PNG files under target.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;


import java.io.FileOutputStream;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;
import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import compromdompango.llsoft.physicsf2notes.R;

/** Starts the app as Android does: the launcher activity, CONTINUE, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
  @Test
  public void opensBothScreensFromTheLauncher() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The launch intent comes from the manifest, so the cast to Main2Activity below fails if
    // another activity becomes the launcher.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() runs create, start, resume and visible, so onCreate's loadUrl has already happened
    // by the first assertion.
    Main2Activity start = (Main2Activity) Robolectric.buildActivity(launcher, launch).setup().get();
    assertEquals(context.getString(R.string.website), shadowOf(start.webView).getLastLoadedUrl());
    assertEquals("CONTINUE", ((TextView) start.findViewById(R.id.continue_)).getText().toString());
    screenshot(start, "target/start-screen.png");

    start.findViewById(R.id.continue_).performClick();
    TextView bar = start.findViewById(com.google.android.material.R.id.snackbar_text);
    // CONTINUE is expected to show a loading bar and, in the same click, to finish the start
    // screen.
    assertEquals("Loading . . .", bar.getText().toString());
    assertTrue(start.isFinishing());

    // Building the main screen from the started intent runs it the way the click launched it.
    Intent next = shadowOf(start).getNextStartedActivity();
    LogicielPuissantMainPhyF2Nots main =
        Robolectric.buildActivity(LogicielPuissantMainPhyF2Nots.class, next).setup().get();
    assertEquals(context.getString(R.string.website), shadowOf(main.webView).getLastLoadedUrl());
    assertEquals("MENU", ((TextView) main.findViewById(R.id.menu)).getText().toString());
    screenshot(main, "target/main-screen.png");
  }

  private static void screenshot(Activity activity, String path) throws Exception {
    View decor = activity.getWindow().getDecorView();
    // Bitmap.createBitmap rejects zero sizes, so this relies on setup() having laid out the decor
    // view.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(path)) {
      // PNG is lossless, so the quality argument of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
