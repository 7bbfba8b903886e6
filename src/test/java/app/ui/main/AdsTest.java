/*
 * Robolectric tests of ad timing and two helpers, driven by advancing the main looper's clock. Ad
 * loads answer through messages posted to the main looper, so idleFor(0) is what delivers them.
 * The tests cover the delay before the next interstitial after a show, failure counting for an
 * empty ad unit id, and replacement of an app-open ad older than four hours. They also cover the
 * share chooser and the property that sets alpha on a group's children.
 */
package app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adutil.ShareAction;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.anim.ChildrenAlphaProperty;

import com.google.android.gms.internal.ads.te;

import interstitial.FullScreenAd;

import java.time.Duration;

import logicielpackage.buildnewpackageforphysicsform2notespkg.LogicielPuissantMainPhyF2Nots;
import logicielpackage.buildnewpackageforphysicsform2notespkg.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  /**
   * Runs every main-looper task that falls due within the given seconds of simulated time; 0 runs
   * only tasks already due, such as posted load answers.
   */
  private static void idleFor(long seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  private static LogicielPuissantMainPhyF2Nots mainScreen() {
    return Robolectric.buildActivity(LogicielPuissantMainPhyF2Nots.class).setup().get();
  }

  @Test
  public void theInterstitialIsShownThenTheNextLoadsAfterTheDelay() {
    LogicielPuissantMainPhyF2Nots main = mainScreen();
    // onCreate starts the first interstitial load, and its answer lands only once the looper
    // idles.
    idleFor(0);
    assertTrue(main.interstitialLoaded);
    assertNotNull(main.interstitialAd);

    // After one show the ad field is expected to be cleared and the next ad to arrive exactly 30
    // seconds later: there is still none at 29 seconds, and there is one after one more second.
    LogicielPuissantMainPhyF2Nots.afterNavigation(main);
    assertEquals(1, main.adShowCount);
    assertNull(main.interstitialAd);
    idleFor(29);
    assertNull(main.interstitialAd);
    idleFor(1);
    assertNotNull(main.interstitialAd);
  }

  @Test
  public void aFailedLoadIsCountedAndLeavesNoAd() {
    LogicielPuissantMainPhyF2Nots main = mainScreen();
    idleFor(0);
    // FullScreenAd.load answers an empty ad unit id with onAdFailedToLoad, so this drives the
    // failure path on an activity that already holds a loaded ad.
    FullScreenAd.load(main, "", new AdLoadCallback(main));
    idleFor(0);
    // The failure is expected to count once and to clear both the ad and the loaded flag, even
    // though an earlier load had succeeded.
    assertEquals(1, main.adLoadFailures);
    assertNull(main.interstitialAd);
    assertFalse(main.interstitialLoaded);
  }

  @Test
  public void aStaleAppOpenAdIsReplacedInsteadOfShown() {
    Main2Activity start = Robolectric.buildActivity(Main2Activity.class).setup().get();
    AppOpenManager manager = start.appOpenManager;
    idleFor(0);
    te stale = manager.appOpenAd;
    // Moving loadTime back 5 hours puts the ad past the 4-hour limit. showAdIfAvailable then takes
    // the load branch, so isShowingAd stays false and isLoadingAd stays true until the posted
    // answer runs.
    manager.loadTime -= 5 * 3600 * 1000L;

    manager.showAdIfAvailable(start);
    assertFalse(manager.isShowingAd);
    assertTrue(manager.isLoadingAd);
    idleFor(0);
    assertFalse(manager.isLoadingAd);
    // assertNotSame shows that the new load replaced the stale ad instead of reusing it.
    assertNotSame(stale, manager.appOpenAd);
  }

  @Test
  public void shareSendsTheUrlThroughAChooser() {
    LogicielPuissantMainPhyF2Nots main = mainScreen();
    String url = "https://www.ecolebooks.com/physics-form-2-notes/";
    // Mode 4 is the mode expected to send the URL through a share chooser; the dialog and button
    // arguments are passed as null and 0.
    new DocumentLinkListener(4, new ShareAction(main), url).onClick(null, 0);

    Intent chooser = shadowOf(main).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void childrenAlphaAnimatesEveryPresentChild() {
    FrameLayout group = new FrameLayout(mainScreen());
    group.addView(new View(group.getContext()));
    group.addView(new View(group.getContext()));
    // Both children start at the default alpha of 1, so the property reads 1.
    assertEquals(1f, ChildrenAlphaProperty.INSTANCE.get(group), 0f);

    ObjectAnimator animator = ObjectAnimator.ofFloat(group, ChildrenAlphaProperty.INSTANCE, 1f, 0.25f);
    // end() moves the animator straight to its final value of 0.25, which each child is expected
    // to receive.
    animator.start();
    animator.end();
    assertEquals(0.25f, ChildrenAlphaProperty.INSTANCE.get(group), 0f);
    assertEquals(0.25f, group.getChildAt(0).getAlpha(), 0f);
    assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
  }
}
