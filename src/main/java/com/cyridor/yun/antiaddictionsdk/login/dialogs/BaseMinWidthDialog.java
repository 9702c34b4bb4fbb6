package com.cyridor.yun.antiaddictionsdk.login.dialogs;

/** The anti-addiction dialogs' base: holds the listener that their agreement links call. */
public abstract class BaseMinWidthDialog {

    public interface OnItemClickListener {
        void onUserProtocolClick();

        void onPrivacyClick();
    }
}
