package unnamed;

/** The meteor SDK's start: done, or failed with its code and the code of the cause. */
public interface LoadListener {
    void onFail(int code, int causeCode);

    void onSuccess();
}
