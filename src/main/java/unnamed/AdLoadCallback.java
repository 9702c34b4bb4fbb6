package unnamed;

/** The answer to a meteor ad's load: loaded, then ready to show; or failed. */
public interface AdLoadCallback<Ad> {
    void onLoaded(Ad ad);

    void onReady(Ad ad);

    void onFail(int code, String msg);
}
