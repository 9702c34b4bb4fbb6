/*
 * Receives four lifecycle callbacks: resume, pause, start and stop.
 */
package unnamed;

public interface LifecycleListener {
  void onResume();

  void onPause();

  void onStart();

  void onStop();
}
