/*
 * Describes an ad position as an ordered list of items, each naming a platform, that platform's ad
 * id and an ad type number. XYAdHandler.Loader.load walks the list in this order.
 */
package com.cyridor.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位配置：按顺序加载的各项（平台、平台广告位id、广告类型）
 */
public class PositionConfigBean {
    private final List<PositionConfigItem> items = new ArrayList<>();

    public List<PositionConfigItem> getItems() {
        // Returns the live list, so callers add items to it directly, as ExampleActivity does.
        return items;
    }

    public static class PositionConfigItem {
        /**
         * Item fields are fixed once the item is built.
         */
        private final String adPlatform;
        private final String adId;
        private final int adType;

        public PositionConfigItem(String adPlatform, String adId, int adType) {
            this.adPlatform = adPlatform;
            this.adId = adId;
            this.adType = adType;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdType() {
            return adType;
        }
    }
}
