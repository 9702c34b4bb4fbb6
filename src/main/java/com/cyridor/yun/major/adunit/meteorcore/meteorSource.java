/*
 * Ad source that starts the feed ad SDK through FeedAdLoader with the request's source id and
 * timeout. It records the outcome with initSucceed or initFailed and reports it to an optional
 * InitCallback. Both init overloads lead into loadSource, and the two-argument one passes no
 * callback.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import unnamed.AdRequest;
import unnamed.AdSource;
import unnamed.FeedAdLoader;
import unnamed.InitCallback;
import unnamed.LoadListener;
import unnamed.Logger;
import unnamed.StringDecoder;

public class meteorSource extends AdSource
{
    /**
     * Returns at once when isReady() is already true, and then the callback is not invoked at all.
     * adRequest must be non-null because its source id and timeout are read unconditionally.
     */
    private void loadSource(final Context context, final AdRequest adRequest, final InitCallback callback) {
        if (isReady()) {
            return;
        }

        final String sourceId = adRequest.getSourceId();

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + sourceId);

        FeedAdLoader.start(
                context,
                FeedAdLoader.builder()
                        .setSourceId(sourceId)
                        .setTimeout(adRequest.getTimeout())
                        .build(),
                new LoadListener() {

                    @Override
                    public void onFail(int code, int causeCode) {
                        initFailed();
                        if (callback != null) {
                            // The failure message is code, then a decoded string, then causeCode;
                            // codes 3 and 7 give "3" plus that string plus "7".
                            callback.onResult(false, code + StringDecoder.decode("") + causeCode);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        initSucceed();
                        if (callback != null) {
                            callback.onResult(true, null);
                        }
                    }
                });
    }

    /**
     * The loader generator in this package compares a source's type against a decoded constant
     * with equalsIgnoreCase before building a loader.
     */
    @Override
    public String getSourceType()
    {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, AdRequest adRequest, InitCallback initCallback)
    {
        loadSource(context, adRequest, initCallback);
    }

    @Override
    public void init(Context context, AdRequest adRequest)
    {
        loadSource(context, adRequest, null);
    }

}
