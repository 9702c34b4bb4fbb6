package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the meteor platform's loaders: the request for the item's ad slot, log names and the last error.
 */
public abstract class BaseFeedAd extends AdLoader {
    protected final String logTag = "meteor";
    protected final String logName = getClass().getSimpleName();
    protected final String logDetail;
    private final StatisticsAdBean statisticsAdBean;
    private String errorMessage;

    public BaseFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                      AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
        logDetail = "position " + positionId + ", type " + adType;
        statisticsAdBean = new StatisticsAdBean(positionId, adType);
    }

    /** The request for the item's ad slot, under the app (source) id the SDK was started with. */
    protected AdConfig getLoadConfig() {
        return new AdConfig(FeedAdLoader.getInstance().getSourceId(),
                positionConfigItem != null ? positionConfigItem.getAdId() : positionId, adType);
    }

    protected void onLoadFailed() {
        if (adListener != null) {
            adListener.onAdError(ErrorCodeMapper.CODE_LOAD, logDetail);
        }
    }

    /** A failed load of the SDK's request: logged, told to the listener and kept as the last error. */
    protected void onLoadFailed(int code, String msg) {
        Logger.logError(logTag, logName + " " + logDetail + ": " + code + " " + msg);
        onLoadFailed();
        setErrorMessage(code + " " + msg);
    }

    protected void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    /** What the ad's reports say of the position it was loaded for. */
    public static class StatisticsAdBean {
        private final JSONObject params = new JSONObject();

        StatisticsAdBean(String positionId, int adType) {
            try {
                params.put("position_id", positionId).put("ad_type", adType);
            } catch (JSONException ignored) {
            }
        }

        public JSONObject getStatisticsParams() {
            return params;
        }
    }
}
