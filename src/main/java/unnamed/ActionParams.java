package unnamed;

import android.content.Context;

/** How to set the app's service and receiver: 0 default, 1 enabled, 2 disabled; other values leave it alone. */
public class ActionParams extends Request {
    private final int serviceControlType;
    private final int receiverControlType;

    public ActionParams(Context context, int serviceControlType, int receiverControlType) {
        super(context);
        this.serviceControlType = serviceControlType;
        this.receiverControlType = receiverControlType;
    }

    public int getServiceControlType() {
        return serviceControlType;
    }

    public int getReceiverControlType() {
        return receiverControlType;
    }
}
