package unnamed;

/** The answer to a meteor splash ad's load; then what happens to the splash ad. */
public interface AdCallback2 extends AdListener {
    void onLoaded(SplashAdBase ad);

    void onFail(int code, String msg);
}
