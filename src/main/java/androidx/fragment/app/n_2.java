package androidx.fragment.app;

/**
 * Listener handed to AppOpenDismissCallback; it has nothing to do when an app-open ad closes.
 */
public final class n_2 {}
