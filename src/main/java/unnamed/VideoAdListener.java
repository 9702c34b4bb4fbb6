package unnamed;

import android.os.Bundle;

/** What the host hears of a meteor video ad, with the reward's verification. */
public interface VideoAdListener extends AdListener {
    void onVerify(boolean success, Bundle extInfo);
}
