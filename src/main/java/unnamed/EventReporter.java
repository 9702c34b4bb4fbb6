/*
 * Builds ad analytics events as JSON objects and hands them to one of two sinks. Each public
 * report variant creates an EventBuilder with a key. fillCommon adds session and SDK fields, plus
 * request, ad detail, video and image fields when an AdStats is given. The variant then adds its
 * own duration, level, flag or count fields and calls send, which goes to EventSink, or
 * sessionSend, which goes through reportSession to ReportManager after appending device brand, app
 * version and SDK version code. Both paths drop events with an empty key and log the key and
 * payload in debug builds.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Adds playback milestone flags as 0/1 ints by comparing play duration with video duration. A
     * null adStats leaves the builder unchanged. The builder passed in is the one returned, so
     * callers that ignore the result still get the fields.
     */
    private static EventBuilder addAdFlags(final EventBuilder eventBuilder, final AdStats adStats) {
        if (adStats == null) {
            return eventBuilder;
        }

        long current = adStats.getPlayDuration();
        // A negative video duration is clamped to 0, which leaves percentage at -1, so all four
        // percentage flags come out 0 while the two absolute flags still depend on current.
        long total = Math.max(adStats.getVideoDuration(), 0);

        double percentage = -1;

        // Example: 30000 played out of 40000 gives 75.0, so the 75, 50 and 25 flags are 1 and the
        // 100 flag is 0. A current of 30000 also sets both the 5000 and the 3000 flags.
        if (total > 0) percentage = (current * 100.0) / total;

        // The thresholds are cumulative: any value at or above 100 sets all four percentage flags,
        // and a current of 5000 or more also sets the 3000 flag.
        return eventBuilder
                .putInt(StringDecoder.decode(""), current > 0 ? 1 : 0)
                .putInt(StringDecoder.decode(""), percentage >= 100 ? 1 : 0)
                .putInt(StringDecoder.decode(""), percentage >= 75 ? 1 : 0)
                .putInt(StringDecoder.decode(""), percentage >= 50 ? 1 : 0)
                .putInt(StringDecoder.decode(""), percentage >= 25 ? 1 : 0)
                .putInt(StringDecoder.decode(""), current >= 5000 ? 1 : 0)
                .putInt(StringDecoder.decode(""), current >= 3000 ? 1 : 0)
                .putLong(StringDecoder.decode(""), adStats.getStartTime())
                .putInt(StringDecoder.decode(""), adStats.getStatus());
    }

    /**
     * Returns one of two decoded constants depending on whether the argument equals a decoded
     * constant. The field it feeds therefore carries that two-way result rather than the raw video
     * path.
     */
    private static String keyOf(String key) {
        return StringDecoder.decode(StringDecoder.decode("") .equals(key) ? "" : "");
    }

    /**
     * Adds the fields every event shares and returns the builder it was given. The session id is
     * always added. SDK version code and name are added only when the service lookup returns
     * non-null, and any exception from the lookup or its getters is swallowed, so the event is
     * still built without them.
     */
    private static EventBuilder fillCommon(final EventBuilder eventBuilder, final AdStats adStats) {
        eventBuilder.putString(StringDecoder.decode(""), AppContext.getSessionId());

        try {
            IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
            if (service != null) {
                eventBuilder.putInt(StringDecoder.decode(""), service.getSDKVersionCode())
                        .putString(StringDecoder.decode(""), service.getSDKVersionName());
            }
        } catch (Exception ignore) {
        }

        // Without AdStats the event carries only the session and SDK fields.
        if (adStats == null) return eventBuilder;

        eventBuilder
                .putString(StringDecoder.decode(""), adStats.getRequestId())
                .putString(StringDecoder.decode(""), adStats.getPosition())
                .putInt(StringDecoder.decode(""), adStats.getLatency())
                .putString(StringDecoder.decode(""), adStats.getType());

        // Detail fields are added only when a detail is present. Nullable numbers get defaults
        // before unboxing, because unboxing a null would throw: -1 for width and height, 0 for
        // rating, duration and video length. A null price becomes a decoded constant string and
        // any other price is turned into text by concatenation. The video flag is true only when
        // it is present and positive.
        AdDetail detail = adStats.getDetail();

        if (detail != null) {
            eventBuilder
                    .putString(StringDecoder.decode(""), detail.getAdId())
                    .putString(StringDecoder.decode(""), detail.getAdName())
                    .putInt(StringDecoder.decode(""), detail.getWidth() != null ? detail.getWidth() : -1)
                    .putInt(StringDecoder.decode(""), detail.getHeight() != null ? detail.getHeight() : -1)
                    .putString(StringDecoder.decode(""), detail.getPackageName())
                    .putString(StringDecoder.decode(""), detail.getAppName())
                    .putString(StringDecoder.decode(""), detail.getDeveloper())
                    .putString(StringDecoder.decode(""), detail.getVersion())
                    .putString(StringDecoder.decode(""), detail.getDescription())
                    .putString(StringDecoder.decode(""), detail.getPrice() != null ? detail.getPrice() + "" : StringDecoder.decode(""))
                    .putString(StringDecoder.decode(""), detail.getLandingUrl())
                    .putFloat(StringDecoder.decode(""), detail.getRating() != null ? detail.getRating() : 0)
                    .putString(StringDecoder.decode(""), detail.getCategory())
                    .putLong(StringDecoder.decode(""), detail.getDuration() != null ? detail.getDuration() : 0)
                    .putString(StringDecoder.decode(""), detail.getTemplate())
                    .putBoolean(StringDecoder.decode(""), detail.getVideoFlag() != null && detail.getVideoFlag() > 0)
                    .putLong(StringDecoder.decode(""), detail.getVideoLength() != null ? detail.getVideoLength() : 0);

            // The video, main image, second image and icon blocks are independent of one another;
            // when one of them is absent, only its fields are left out.
            if (detail.getVideo() != null) {
                AdVideo video = detail.getVideo();

                eventBuilder
                        .putString(StringDecoder.decode(""), video.getVideoUrl())
                        .putString(StringDecoder.decode(""), video.getVideoMime())
                        .putString(StringDecoder.decode(""), keyOf(video.getVideoPath()))
                        .putString(StringDecoder.decode(""), video.getVideoQuality())
                        .putInt(StringDecoder.decode(""), video.getVideoDuration());
            }

            if (detail.getImageMain() != null) {
                AdCreative creative = detail.getImageMain();
                eventBuilder
                        .putString(StringDecoder.decode(""), creative.getUrl())
                        .putString(StringDecoder.decode(""), creative.getMd5());
            }

            if (detail.getImageSecond() != null) {
                AdCreative creative = detail.getImageSecond();
                eventBuilder
                        .putString(StringDecoder.decode(""), creative.getUrl())
                        .putString(StringDecoder.decode(""), creative.getMd5());
            }

            if (detail.getImageIcon() != null) {
                AdCreative creative = detail.getImageIcon();
                eventBuilder
                        .putString(StringDecoder.decode(""), creative.getUrl())
                        .putString(StringDecoder.decode(""), creative.getMd5());
            }
        }

        return eventBuilder;
    }

    /**
     * Status -99 maps to one decoded constant and every other status maps to another, so the
     * reported level field has only two possible values.
     */
    private static String levelName(int level) {
        return StringDecoder.decode(level == -99 ? "" : "");
    }

    /**
     * Clamps to zero so that an end before start gives 0 instead of a negative number. Example:
     * start 1000 and end 1500 give 500; start 1500 and end 1000 give 0.
     */
    private static long durationOf(long start, long end) {
        return Math.max(end - start, 0);
    }

    /**
     * Every public report method starts from a fresh builder, so fields never carry over from one
     * event to the next.
     */
    private static EventBuilder newBuilder(String key) {
        return new EventBuilder().setKey(key);
    }

    public static void report(String key, JSONObject data) {

        // A null or empty key drops the event silently, with no log entry.
        if (TextUtils.isEmpty(key)) return;

        if (AppContext.isDebug()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + data.toString());
        }

        // data goes to the sink as the live object, not a copy.
        EventSink.getInstance().send(key, data);
    }

    /** Reports how a device id was got. */
    public static void report(String event, String deviceId, long costMillis) {
        // Builds a two-field payload and reuses the JSON report path. A JSONException from put
        // goes to ErrorReporter instead of propagating, and in that case nothing is sent.
        try {
            report(event, new JSONObject().put("device_id", deviceId).put("cost", costMillis));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Adds only the clamped duration to the common fields; this is the same field set that
     * reportDuration and reportDurationOnly build.
     */
    public static void reportSimple(final AdStats adStats, final long start, final long end) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .send();
    }

    /**
     * Adds the duration and the two-valued level derived from status to the common fields;
     * reportLevelOnly and reportLevelTwo build the same field set.
     */
    public static void reportLevel(final AdStats adStats, final long start, final long end, final int status) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .putString(StringDecoder.decode(""), levelName(status))
                .send();
    }

    /**
     * Adds only the clamped duration to the common fields.
     */
    public static void reportDuration(final AdStats adStats, final long start, final long end) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .send();
    }

    /**
     * Fields go in as common, then playback flags, then duration and level. JSONObject.put
     * replaces an existing key, so on a key clash the later value wins. addAdFlags is called only
     * for its effect on builder.
     */
    public static void reportFlags(final AdStats adStats, final long start, final long end, final int status) {
        EventBuilder builder = fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats);

        addAdFlags(builder, adStats);

        builder.putLong(StringDecoder.decode(""), durationOf(start, end))
                .putString(StringDecoder.decode(""), levelName(status))
                .send();
    }

    /**
     * The error code is added only when an AdStats is present; the duration is added in every
     * case.
     */
    public static void reportWithErrorCode(final AdStats adStats, final long start, final long end) {
        EventBuilder builder = fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats);
        if (adStats != null) {
            builder.putInt(StringDecoder.decode(""), adStats.getErrorCode());
        }
        builder.putLong(StringDecoder.decode(""), durationOf(start, end))
                .send();
    }

    /**
     * Adds device brand, host app version name and SDK version code to the caller's data object,
     * changing it in place, before handing it to ReportManager. The try block stops at the first
     * failure and keeps any fields already added. A missing package or a null service, whose
     * getter then throws, is caught, and the event is still sent.
     */
    public static void reportSession(String key, JSONObject data) {
        if (TextUtils.isEmpty(key)) return;

        try {
            data.put(StringDecoder.decode(""), Build.BRAND);

            PackageManager packageManager = AppContext.get().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(AppContext.get().getPackageName(), 0);
            data.put(StringDecoder.decode(""), info.versionName);

            IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
            data.put(StringDecoder.decode(""), service.getSDKVersionCode());
        } catch (Throwable ignored) {
        }

        if (AppContext.isDebug()) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + data.toString());
        }

        ReportManager.getInstance().report(key, data);
    }

    /**
     * The ecpm, slot, placement, scene and source fields are added together, and only when the
     * detail has a non-null ecpm; otherwise the session event carries just the common fields.
     */
    public static void reportSessionInfo(final AdStats adStats) {
        EventBuilder builder = fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats);

        if (adStats != null && adStats.getDetail() != null && adStats.getDetail().getEcpm() != null) {
            builder.putDouble(StringDecoder.decode(""), adStats.getDetail().getEcpm())
                    .putDouble(StringDecoder.decode(""), adStats.getSlot())
                    .putDouble(StringDecoder.decode(""), adStats.getPlacement())
                    .putString(StringDecoder.decode(""), adStats.getScene())
                    .putString(StringDecoder.decode(""), adStats.getSource());
        }

        // Goes through the session path, so the device and app fields from reportSession are added
        // too.
        builder.sessionSend();
    }

    /**
     * Builds the largest event: common fields, playback flags, count, duration, level, scene and
     * source, sent through the session path.
     */
    public static void reportFull(final AdStats adStats, final long start, final long end, final int status) {
        EventBuilder builder = fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats);
        addAdFlags(builder, adStats);
        if (adStats != null) {
            builder.putInt(StringDecoder.decode(""), adStats.getCount());
        }
        // When AdStats is null, scene and source are passed as null; org.json's put removes the
        // key for a null value, so the event simply leaves them out.
        builder.putLong(StringDecoder.decode(""), durationOf(start, end))
                .putString(StringDecoder.decode(""), levelName(status))
                .putString(StringDecoder.decode(""), adStats != null ? adStats.getScene() : null)
                .putString(StringDecoder.decode(""), adStats != null ? adStats.getSource() : null)
                .sessionSend();
    }

    /**
     * Adds only the clamped duration to the common fields.
     */
    public static void reportDurationOnly(final AdStats adStats, final long start, final long end) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .send();
    }

    /**
     * Adds the duration and the two-valued level to the common fields.
     */
    public static void reportLevelOnly(final AdStats adStats, final long start, final long end, final int status) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .putString(StringDecoder.decode(""), levelName(status))
                .send();
    }

    /**
     * Adds the playback flags, then the fill type when an AdStats is present, then the duration.
     */
    public static void reportFlagsDuration(final AdStats adStats, final long start, final long end) {
        EventBuilder builder = fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats);
        addAdFlags(builder, adStats);
        if (adStats != null) {
            builder.putInt(StringDecoder.decode(""), adStats.getFillType());
        }
        builder.putLong(StringDecoder.decode(""), durationOf(start, end)).send();
    }

    /**
     * Sends the common fields alone, with no timing data.
     */
    public static void reportOnly(final AdStats adStats) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .send();
    }

    /**
     * Adds the duration and the two-valued level to the common fields.
     */
    public static void reportLevelTwo(final AdStats adStats, final long start, final long end, final int status) {
        fillCommon(
                newBuilder(StringDecoder.decode("")),
                adStats)
                .putLong(StringDecoder.decode(""), durationOf(start, end))
                .putString(StringDecoder.decode(""), levelName(status))
                .send();
    }

    /**
     * Holds the event key and collects fields in one JSONObject; each setter returns this so calls
     * can be chained. send and sessionSend pass the same data object on, and the session path adds
     * fields to it, so each builder is meant for a single event.
     */
    public static class EventBuilder {
        private String key;
        private final JSONObject data = new JSONObject();

        /**
         * Swallows any exception from JSONObject.put, such as a null key or a non-finite double,
         * so a bad value drops only that one field and the chain goes on.
         */
        private <T> EventBuilder put(String key, T value) {
            try {
                data.put(key, value);
            } catch (Exception e) {
            }
            return this;
        }

        /**
         * A null or empty key here makes the send methods drop the event.
         */
        public EventBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        public EventBuilder putString(String key, String value) {
            return put(key, value);
        }

        public EventBuilder putInt(String key, int value) {
            return put(key, value);
        }

        public EventBuilder putLong(String key, long value) {
            return put(key, value);
        }

        public EventBuilder putFloat(String key, float value) {
            return put(key, value);
        }

        public EventBuilder putDouble(String key, double value) {
            return put(key, value);
        }

        public EventBuilder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        /**
         * Routes through report to EventSink.
         */
        public void send() {
            report(key, data);
        }

        /**
         * Routes through reportSession, which adds device and app fields before ReportManager
         * sends the event.
         */
        public void sessionSend() {
            reportSession(key, data);
        }
    }

    /**
     * Session event key constants, decoded once when the interface is first initialized.
     */
    public interface SessionEventKeys {
        String sessionKey1 = StringDecoder.decode("");
        String sessionKey2 = StringDecoder.decode("");
        String sessionKey3 = StringDecoder.decode("");
        String sessionKey4 = StringDecoder.decode("");
        String sessionKey5 = StringDecoder.decode("");
        String sessionKey6 = StringDecoder.decode("");
        String sessionKey7 = StringDecoder.decode("");
        String sessionKey8 = StringDecoder.decode("");
        String sessionKey9 = StringDecoder.decode("");
        String sessionKey10 = StringDecoder.decode("");
        String sessionKey11 = StringDecoder.decode("");
        String sessionKey12 = StringDecoder.decode("");
    }

    /**
     * Event key constants, decoded once when the interface is first initialized.
     */
    public interface EventKeys {
        String key1 = StringDecoder.decode("");
        String key2 = StringDecoder.decode("");
        String key3 = StringDecoder.decode("");
        String key4 = StringDecoder.decode("");
        String key5 = StringDecoder.decode("");
        String key6 = StringDecoder.decode("");
        String key7 = StringDecoder.decode("");
        String key8 = StringDecoder.decode("");
        String key9 = StringDecoder.decode("");
        String key10 = StringDecoder.decode("");
        String key11 = StringDecoder.decode("");
        String key12 = StringDecoder.decode("");
        String key13 = StringDecoder.decode("");
        String key14 = StringDecoder.decode("");
        String key15 = StringDecoder.decode("");
        String key16 = StringDecoder.decode("");
        String key17 = StringDecoder.decode("");
        String key18 = StringDecoder.decode("");
        String key19 = StringDecoder.decode("");
        String key20 = StringDecoder.decode("");
        String key21 = StringDecoder.decode("");
        String key22 = StringDecoder.decode("");
        String key23 = StringDecoder.decode("");
        String key24 = StringDecoder.decode("");
        String key25 = StringDecoder.decode("");
        String key26 = StringDecoder.decode("");
        String key27 = StringDecoder.decode("");
        String key28 = StringDecoder.decode("");
        String key29 = StringDecoder.decode("");
        String key30 = StringDecoder.decode("");
        String key31 = StringDecoder.decode("");
        String key32 = StringDecoder.decode("");
        String key33 = StringDecoder.decode("");
        String key34 = StringDecoder.decode("");
        String key35 = StringDecoder.decode("");
        String key36 = StringDecoder.decode("");
        String key37 = StringDecoder.decode("");
        String key38 = StringDecoder.decode("");
        String key39 = StringDecoder.decode("");
        String key40 = StringDecoder.decode("");
        String key41 = StringDecoder.decode("");
        String key42 = StringDecoder.decode("");
        String key43 = StringDecoder.decode("");
        String key44 = StringDecoder.decode("");
        String key45 = StringDecoder.decode("");
        String key46 = StringDecoder.decode("");
        String key47 = StringDecoder.decode("");
        String key48 = StringDecoder.decode("");
        String key49 = StringDecoder.decode("");
        String key50 = StringDecoder.decode("");
        String key51 = StringDecoder.decode("");
        String key52 = StringDecoder.decode("");
        String key53 = StringDecoder.decode("");
        String key54 = StringDecoder.decode("");
        String key55 = StringDecoder.decode("");
        String key56 = StringDecoder.decode("");
        String key57 = StringDecoder.decode("");
        String key58 = StringDecoder.decode("");
        String key59 = StringDecoder.decode("");
        String key60 = StringDecoder.decode("");
    }
}
