/*
 * Holds display, paging, cache, colour and tab settings for a content feed, each starting from a
 * hard-coded default and overwritten from a parsed RequestContext. load() reads the Base64 JSON
 * saved in ConfigStore, seeds the default tabs and applies the stored config without saving it
 * again. applyConfig() passes each sub-config of the context to its own apply method and, when
 * asked, saves the raw JSON on a background task. Most getters return fields directly, but cache
 * sizes, max width and colours go through fallbacks when read.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class AdConfig {
    /**
     * Read from the store in load(), then replaced by the context timestamp whenever applyConfig
     * gets a non-null context.
     */
    private long updateTime;
    /**
     * One list instance for the object's lifetime: load() appends the defaults and server tabs
     * replace them in place, so a list returned earlier by getTabList sees later changes.
     */
    private List<ChannelConfig.Tab> tabList;
    private String cfgSource;
    private ConfigStore cfgStore;

    /**
     * A section's three values are replaced only when that section is present in the network
     * config; absent sections keep these defaults.
     */
    private int sec1First = 4;
    private int sec1Second = 5;
    private int sec1Third = 5;
    private int sec2First = 4;
    private int sec2Second = 5;
    private int sec2Third = 5;

    private int sec3First = 4;
    private int sec3Second = 5;
    private int sec3Third = 5;
    private int sec4First = 3;
    private int sec4Second = 3;
    private int sec4Third = 3;

    private int sec5First = 4;
    private int sec5Second = 5;
    private int sec5Third = 5;
    private int sec6First = 1;
    private int sec6Second = 3;
    private int sec6Third = 3;

    private int sec7First = 3;
    private int sec7Second = 3;
    private int sec7Third = 3;

    private int adValue = 0;
    /**
     * -1 makes getCacheSize1 return its fixed fallback; the other cache sizes start at 800, which
     * their getters turn into 819200.
     */
    private int cacheSize1 = -1;
    private int cacheSize2 = 800;
    private int cacheSize3 = 800;
    private int cacheSize4 = 800;
    private int cacheSize5 = 800;

    private int maxWidth = 1440;
    private int feedMode = 1;

    private int pageSize = 25;
    private int pageMaxSize = 400;
    private double preloadRatio = 0.4;
    private long timeoutMs = 3000L;
    private String titleColor = "#f04142";
    private String titleSelectedColor = "#f04142";
    private String titleBgColor = "#f04142";
    private String titleColorHex = "#fff2f2";
    private String titleSelectedColorHex = "#f04142";
    private String textColorHex = "#222222";
    private String shadowColorHex = "#0a202225";
    private String backgroundColorHex = "#ffffff";
    private String tagColorHex = "#ec494c";
    private String subtitleColorHex = "#222222";
    private String summaryColorHex = "#999999";
    private String descColorHex = "#999999";
    private String linkColorHex = "#FA3E40";
    private String cardColorHex = "#000000";
    private int textSize = 24;

    private int loadMode = 0;
    private int preloadCount = 0;
    private int refreshInterval = 60;
    private int feedCount = 2;
    private int tabStyle = 1;
    private int tabPosition = 0;
    private int tabType = 2;
    private int channelId = -1;
    private int channelGroupId = -1;
    private int tabTitleSize = 17;
    private int tabTextSize = 12;
    private int tabIconSize = 15;
    private int tabMarginSize = 15;

    private int tabCountSize = 13;
    private int tabSelectedSize = 14;
    private int tabHeightSize = 17;
    private int tabBottomSize = 12;
    private int tabPaddingSize = 12;
    /**
     * Read once at construction from the preferences key that setPersonalRec writes; 1 when
     * nothing is stored.
     */
    private int personalRec = GlobalSettings.getPreferences().getInt("personalRec", 1);
    private List<String> keywords;
    private int channelShow = 0;
    private int channelHide = 0;
    private int detailFlagA = 1;
    private int detailFlagB = 1;
    private int detailFlagC = 1;
    private int detailFlagD = 1;
    private int detailFlagE = 1;
    private int detailFlagF = 1;
    private int detailFlagG = 0;
    private int detailFlagH = 1;
    private int channelEnabled = 0;
    private int detailFlagI = 0;
    private int detailFlagJ = 0;
    private int detailFlagK = 1;
    private int detailFlagL = 1;
    private int detailFlagM = 0;
    private int detailFlagN = 0;
    private int channelColumns = 4;
    private int channelRows = 4;
    private int gridSpacing = 16;
    private int gridPadding = 5;
    private int gridMargin = 8;
    private int gridRadius = 20;
    private int commentFirst = 70;
    private int commentSecond = 70;
    private int commentThird = 50;
    private int channelType = 1;
    private int channelOrder = 1;
    private int detailOrder = 1;
    private int detailRank = 1;
    private List<String> tabCodes;
    /**
     * applyFeedConfig replaces the whole map; getTabList looks keys up here before falling back to
     * tabList.
     */
    private Map<String, Object> extraData;

    AdConfig() {
        this.tabCodes = Collections.emptyList();
        this.tabList = new ArrayList<>();
        this.extraData = new HashMap<>();
        this.keywords = new ArrayList<>();
        this.cfgStore = GlobalSettings.getConfigStore();
    }

    /**
     * Runs on TaskExecutor so the caller never waits on storage; any error while encoding or
     * writing is swallowed, and the previously stored data stays in place.
     */
    private void saveConfigAsync(final long timestamp, final JSONObject json) {
        // applyConfig can call this with needSave true but no JSON; nothing is saved then.
        if (json == null) {
            return;
        }
        TaskExecutor.getInstance().execute(new Task() {
            @Override
            public void run() {
                try {
                    String jsonText = json.toString();
                    // Base64.DEFAULT is the same flag load() decodes with, so the two must
                    // change together. getBytes() uses the default charset, UTF-8 on Android.
                    cfgStore.putString("cfg_data", Base64.encodeToString(jsonText.getBytes(), Base64.DEFAULT));
                    // If storing cfg_data throws, this line is skipped, so the timestamp never
                    // moves ahead without its payload.
                    cfgStore.putLong("update_time", timestamp);
                } catch (Throwable e) {
                }

            }
        });
    }

    /**
     * Each section group has its own null guard, but the ten scalar fields after the sections
     * block are overwritten whenever config is non-null, with whatever values the config holds.
     */
    private void applyBaseConfig(NetworkConfig config) {
        if (config != null) {
            if (config.getSections() != null) {
                if (config.getSections().getSection1() != null) {
                    sec1First = config.getSections().getSection1().getFirst();
                    sec1Second = config.getSections().getSection1().getSecond();
                    sec1Third = config.getSections().getSection1().getThird();
                }

                if (config.getSections().getSection2() != null) {
                    sec2First = config.getSections().getSection2().getFirst();
                    sec2Second = config.getSections().getSection2().getSecond();
                    sec2Third = config.getSections().getSection2().getThird();
                }

                if (config.getSections().getSection3() != null) {
                    sec3First = config.getSections().getSection3().getFirst();
                    sec3Second = config.getSections().getSection3().getSecond();
                    sec3Third = config.getSections().getSection3().getThird();
                }

                if (config.getSections().getSection4() != null) {
                    sec4First = config.getSections().getSection4().getFirst();
                    sec4Second = config.getSections().getSection4().getSecond();
                    sec4Third = config.getSections().getSection4().getThird();
                }

                if (config.getSections().getSection5() != null) {
                    sec5First = config.getSections().getSection5().getFirst();
                    sec5Second = config.getSections().getSection5().getSecond();
                    sec5Third = config.getSections().getSection5().getThird();
                }

                if (config.getSections().getSection6() != null) {
                    sec6First = config.getSections().getSection6().getFirst();
                    sec6Second = config.getSections().getSection6().getSecond();
                    sec6Third = config.getSections().getSection6().getThird();
                }

                if (config.getSections().getSection7() != null) {
                    sec7First = config.getSections().getSection7().getFirst();
                    sec7Second = config.getSections().getSection7().getSecond();
                    sec7Third = config.getSections().getSection7().getThird();
                }
            }

            refreshInterval = config.getRefreshInterval();
            loadMode = config.getLoadMode();
            preloadCount = config.getPreloadCount();
            feedCount = config.getFeedCount();
            feedMode = config.getFeedMode();
            channelId = config.getChannelId();
            channelGroupId = config.getChannelGroupId();
            tabStyle = config.getTabStyle();
            tabPosition = config.getTabPosition();
            tabType = config.getTabType();
        }

    }

    private void applyFeedConfig(FeedConfig config) {
        if (config != null) {
            gridSpacing = config.getGridSpacing();
            gridPadding = config.getGridPadding();
            gridMargin = config.getGridMargin();
            gridRadius = config.getGridRadius();
            cacheSize1 = config.getCacheSize1();
            cacheSize2 = config.getCacheSize2();
            cacheSize3 = config.getCacheSize3();
            cacheSize4 = config.getCacheSize4();
            cacheSize5 = config.getCacheSize5();
            maxWidth = config.getMaxWidth();
            // Non-positive page sizes fall back to the field defaults: a page size of 0 gives 25,
            // and a max of -3 gives 400.
            pageSize = config.getPageSize() > 0 ? config.getPageSize() : 25;
            pageMaxSize = config.getPageMaxSize() > 0 ? config.getPageMaxSize() : 400;
            // The ratio must lie in (0, 1]: 1.5 or 0.0 becomes 0.4, while 1.0 is kept.
            preloadRatio = config.getPreloadRatio() > 0.0 && config.getPreloadRatio() <= 1.0 ? config.getPreloadRatio() : 0.4;
            // Without an extra block the map is reset to empty rather than kept, so getTabList
            // then returns tabList for every key.
            if (config.getExtra() != null) {
                extraData = config.getExtra().getData();
            } else {
                extraData = new HashMap<>();
            }

        }
    }

    /**
     * Every field here is overwritten with no range check, and the keywords and tabCodes
     * references are taken straight from the config.
     */
    private void applyDetailConfig(DetailConfig config) {
        if (config != null) {
            detailFlagA = config.getDetailFlagA();
            detailFlagB = config.getDetailFlagB();
            detailFlagC = config.getDetailFlagC();
            detailFlagD = config.getDetailFlagD();
            detailFlagE = config.getDetailFlagE();
            detailFlagF = config.getDetailFlagF();
            detailFlagG = config.getDetailFlagG();
            detailFlagH = config.getDetailFlagH();
            detailFlagI = config.getDetailFlagI();
            detailFlagJ = config.getDetailFlagJ();
            detailFlagK = config.getDetailFlagK();
            detailFlagL = config.getDetailFlagL();
            detailFlagM = config.getDetailFlagM();
            detailFlagN = config.getDetailFlagN();
            keywords = config.getKeywords();
            channelType = config.getChannelType();
            tabCodes = config.getTabCodes();
            channelOrder = config.getChannelOrder();
            timeoutMs = config.getTimeoutMs();
            textSize = config.getTextSize();
            detailRank = config.getDetailRank();
            detailOrder = config.getDetailOrder();
        }
    }

    private void applyCommentConfig(CommentConfig config) {
        if (config != null) {
            // The comment thresholds change only when the nested comment object exists; otherwise
            // the previous values stay.
            if (config.getComment() != null) {
                commentFirst = config.getComment().getFirst();
                commentSecond = config.getComment().getSecond();
                commentThird = config.getComment().getThird();
            }

        }
    }

    private void applyChannelConfig(ChannelConfig config) {
        if (config != null) {
            if (config.getColors() != null) {
                titleColor = config.getColors().getTitleColor();
                titleSelectedColor = config.getColors().getTitleSelectedColor();
                titleBgColor = config.getColors().getTitleBgColor();
                titleColorHex = config.getColors().getTitleColorHex();
                titleSelectedColorHex = config.getColors().getTitleSelectedColorHex();
                textColorHex = config.getColors().getTextColor();
                shadowColorHex = config.getColors().getShadowColor();
                backgroundColorHex = config.getColors().getBackgroundColor();
                tagColorHex = config.getColors().getTagColor();
                subtitleColorHex = config.getColors().getSubtitleColor();
                summaryColorHex = config.getColors().getSummaryColor();
                descColorHex = config.getColors().getDescColor();
                linkColorHex = config.getColors().getLinkColor();
            }

            // clear followed by addAll keeps the same list object. An empty server list leaves no
            // tabs at all, while a missing one keeps the current tabs.
            if (config.getTabs() != null) {
                tabList.clear();
                tabList.addAll(config.getTabs());
            }

            if (config.getSizes() != null) {
                tabTitleSize = config.getSizes().getTabTitleSize();
                tabTextSize = config.getSizes().getTabTextSize();
                tabIconSize = config.getSizes().getTabIconSize();
                tabCountSize = config.getSizes().getTabCountSize();
                tabSelectedSize = config.getSizes().getTabSelectedSize();
                tabMarginSize = config.getSizes().getTabMarginSize();
                tabHeightSize = config.getSizes().getTabHeightSize();
                tabBottomSize = config.getSizes().getTabBottomSize();
                tabPaddingSize = config.getSizes().getTabPaddingSize();
            }

            if (config.getGrid() != null) {
                channelColumns = config.getGrid().getColumns();
                channelRows = config.getGrid().getRows();
                channelEnabled = config.getGrid().getEnabled();
                cardColorHex = config.getGrid().getCardColor();
            }

            // These two are set from the config even when colours, tabs, sizes and grid are all
            // absent.
            channelShow = config.getChannelShow();
            channelHide = config.getChannelHide();
        }

    }

    private void applyAdConfig(AdSettings config) {
        if (config != null) {
            adValue = config.getAdValue();
        }

    }

    /**
     * Appends 30 tabs, each a display label and a channel code, without clearing first. load()
     * calls this before any stored config is applied, so stored tabs can replace these.
     */
    private void initDefaultChannels() {
        tabList.add(new ChannelConfig.Tab("推荐", "__all__"));
        tabList.add(new ChannelConfig.Tab("视频", "video"));
        tabList.add(new ChannelConfig.Tab("热点", "news_hot"));
        tabList.add(new ChannelConfig.Tab("社会", "news_society"));
        tabList.add(new ChannelConfig.Tab("娱乐", "news_entertainment"));
        tabList.add(new ChannelConfig.Tab("科技", "news_tech"));
        tabList.add(new ChannelConfig.Tab("懂车帝", "news_car"));
        tabList.add(new ChannelConfig.Tab("财经", "news_finance"));
        tabList.add(new ChannelConfig.Tab("军事", "news_military"));
        tabList.add(new ChannelConfig.Tab("体育", "news_sports"));
        tabList.add(new ChannelConfig.Tab("宠物", "news_pet"));
        tabList.add(new ChannelConfig.Tab("人文", "news_culture"));
        tabList.add(new ChannelConfig.Tab("国际", "news_world"));
        tabList.add(new ChannelConfig.Tab("时尚", "news_fashion"));
        tabList.add(new ChannelConfig.Tab("游戏", "news_game"));
        tabList.add(new ChannelConfig.Tab("旅游", "news_travel"));
        tabList.add(new ChannelConfig.Tab("历史", "news_history"));
        tabList.add(new ChannelConfig.Tab("探索", "news_discovery"));
        tabList.add(new ChannelConfig.Tab("美食", "news_food"));
        tabList.add(new ChannelConfig.Tab("养生", "news_regimen"));
        tabList.add(new ChannelConfig.Tab("健康", "news_health"));
        tabList.add(new ChannelConfig.Tab("育儿", "news_baby"));
        tabList.add(new ChannelConfig.Tab("故事", "news_story"));
        tabList.add(new ChannelConfig.Tab("美文", "news_essay"));
        tabList.add(new ChannelConfig.Tab("教育", "news_edu"));
        tabList.add(new ChannelConfig.Tab("房产", "news_house"));
        tabList.add(new ChannelConfig.Tab("职场", "news_career"));
        tabList.add(new ChannelConfig.Tab("摄影", "news_photography"));
        tabList.add(new ChannelConfig.Tab("动漫", "news_comic"));
        tabList.add(new ChannelConfig.Tab("星座", "news_astrology"));
    }

    int getChannelColumns() {
        return channelColumns;
    }

    // Tabs stored under the given key in the extra data, or the default tab list.
    List<ChannelConfig.Tab> getTabList(String key) {
        JSONObject object;
        // instanceof is false for a missing key, a null value and any value that is not a
        // JSONObject, so all three fall back to tabList.
        if (extraData.get(key) instanceof JSONObject) {
            object = (JSONObject) extraData.get(key);
        } else {
            object = null;
        }
        if (object == null) {
            // Returns the internal list itself, not a copy, so callers see the live tab list and
            // can change it.
            return tabList;
        }
        // Keyed tabs are parsed into a new result on each call.
        return ConfigParser.parseTabs(object);
    }

    int getChannelRows() {
        return channelRows;
    }

    void load() {
        // Stays 0 when nothing has been saved yet.
        updateTime = cfgStore.getLong("update_time", 0L);
        initDefaultChannels();
        String str = cfgStore.getString("cfg_data");
        // When the stored value is missing or empty, every field keeps its default and only the
        // default tabs are loaded.
        if (!TextUtils.isEmpty(str)) {
            try {
                // If decoding throws, str keeps the stored text and goes to the JSON parser as it
                // is.
                str = new String(Base64.decode(str, Base64.DEFAULT));
            } catch (Throwable e) {
            }

            JSONObject jsonObject = SafeJson.parseObject(str);
            if (jsonObject != null) {
                RequestContext requestContext = ConfigParser.parseConfig(jsonObject);
                // needSave is false because this JSON came from storage; saving it would only
                // rewrite the same data.
                applyConfig(false, null, requestContext);
            }
        }
    }

    int getGridMargin() {
        return gridMargin;
    }

    /**
     * Writes loadMode, which applyBaseConfig overwrites the next time a config is applied.
     */
    void setWifiThreshold(int value) {
        if (loadMode != value) {
            loadMode = value;
        }
    }

    int getCommentFirst() {
        return commentFirst;
    }

    int getCommentSecond() {
        return commentSecond;
    }

    int getCommentThird() {
        return commentThird;
    }

    long getUpdateTime() {
        return updateTime;
    }

    void setPreloadCount(int value) {
        if (preloadCount != value) {
            preloadCount = value;
        }
    }

    void setSource(String source) {
        cfgSource = source;
    }

    int getSec1First() {
        return sec1First;
    }

    /**
     * Updates both the in-memory value and the preference read at construction, so the choice
     * carries over to a new AdConfig.
     */
    void setPersonalRec(int value) {
        personalRec = value;
        GlobalSettings.getPreferences().putInt("personalRec", value);
    }

    /**
     * The apply methods write disjoint fields, so their order does not change the result; a null
     * context leaves every field, updateTime included, untouched.
     */
    void applyConfig(boolean needSave, JSONObject json, RequestContext context) {
        if (context != null) {
            updateTime = context.getTimestamp();
            applyBaseConfig(context.getNetworkConfig());
            applyAdConfig(context.getTncConfig());
            applyChannelConfig(context.getCacheConfig());
            applyDetailConfig(context.getSession());
            applyFeedConfig(context.getRequestInfo());
            applyCommentConfig(context.getCallback());
            // The save runs after the fields are applied and stores the context timestamp, the
            // same value just put into updateTime.
            if (needSave) {
                saveConfigAsync(context.getTimestamp(), json);
            }
        }
    }

    int getSec1Second() {
        return sec1Second;
    }

    int getCacheSize1() {
        // Multiplies the stored value by 1024, so 800 gives 819200; -1 or below gives 524288000,
        // which is 500 × 1024 × 1024. The product stays exact for values up to 2,097,151.
        return cacheSize1 > -1 ? cacheSize1 * 1024 : 524288000;
    }

    public void setChannelType(int value) {
        channelType = value;
    }

    int getCacheSize2() {
        return cacheSize2 > -1 ? cacheSize2 * 1024 : 524288000;
    }

    int getSec1Third() {
        return sec1Third;
    }

    int getCacheSize3() {
        return cacheSize3 > -1 ? cacheSize3 * 1024 : 524288000;
    }

    int getSec2First() {
        return sec2First;
    }

    int getCacheSize4() {
        return cacheSize4 > -1 ? cacheSize4 * 1024 : 524288000;
    }

    int getSec2Second() {
        return sec2Second;
    }

    int getCacheSize5() {
        return cacheSize5 > -1 ? cacheSize5 * 1024 : 524288000;
    }

    int getSec2Third() {
        return sec2Third;
    }

    int getMaxWidth() {
        // Only negative values fall back to 1440; 0 is returned unchanged.
        return maxWidth < 0 ? 1440 : maxWidth;
    }

    int getSec3First() {
        return sec3First;
    }

    int getFeedMode() {
        return feedMode;
    }

    int getSec3Second() {
        return sec3Second;
    }

    String getSource() {
        return cfgSource;
    }

    int getSec3Third() {
        return sec3Third;
    }

    int getPersonalRec() {
        return personalRec;
    }

    int getSec4First() {
        return sec4First;
    }

    List<String> getKeywords() {
        return keywords;
    }

    int getSec4Second() {
        return sec4Second;
    }

    public int getPageSize() {
        return pageSize;
    }

    int getSec4Third() {
        return sec4Third;
    }

    public int getPageMaxSize() {
        return pageMaxSize;
    }

    public double getPreloadRatio() {
        return preloadRatio;
    }

    int getSec5First() {
        return sec5First;
    }

    public int getChannelType() {
        return channelType;
    }

    int getSec5Second() {
        return sec5Second;
    }

    String getTitleColor() {
        // Reads titleColorHex, while getTitleColorValue reads the separate titleColor field. Each
        // colour getter passes its field's initial value to ColorParser as the fallback.
        return ColorParser.parseColor(titleColorHex, "#fff2f2");
    }

    public int getChannelOrder() {
        return channelOrder;
    }

    int getSec5Third() {
        return sec5Third;
    }

    String getTitleSelectedColor() {
        return ColorParser.parseColor(titleSelectedColorHex, "#f04142");
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    int getSec6First() {
        return sec6First;
    }

    String getTextColor() {
        return ColorParser.parseColor(textColorHex, "#222222");
    }

    public int getTextSize() {
        return textSize;
    }

    int getSec6Second() {
        return sec6Second;
    }

    String getShadowColor() {
        return ColorParser.parseColor(shadowColorHex, "#0a202225");
    }

    public int getDetailOrder() {
        return detailOrder;
    }

    int getSec6Third() {
        return sec6Third;
    }

    String getBackgroundColor() {
        return ColorParser.parseColor(backgroundColorHex, "#ffffff");
    }

    public int getDetailRank() {
        return detailRank;
    }

    int getSec7First() {
        return sec7First;
    }

    String getTagColor() {
        return ColorParser.parseColor(tagColorHex, "#ec494c");
    }

    int getSec7Second() {
        return sec7Second;
    }

    String getSubtitleColor() {
        return ColorParser.parseColor(subtitleColorHex, "#222222");
    }

    int getSec7Third() {
        return sec7Third;
    }

    int getPreloadCount() {
        return preloadCount;
    }

    String getSummaryColor() {
        return ColorParser.parseColor(summaryColorHex, "#999999");
    }

    String getTitleColorValue() {
        // Reads titleColor, which applyChannelConfig fills from the colours block's getTitleColor.
        return ColorParser.parseColor(titleColor, "#f04142");
    }

    int getChannelId() {
        return channelId;
    }

    String getTitleSelectedColorValue() {
        return ColorParser.parseColor(titleSelectedColor, "#f04142");
    }

    String getDescColor() {
        return ColorParser.parseColor(descColorHex, "#999999");
    }

    int getChannelGroupId() {
        return channelGroupId;
    }

    String getTitleBgColor() {
        return ColorParser.parseColor(titleBgColor, "#f04142");
    }

    String getLinkColor() {
        return ColorParser.parseColor(linkColorHex, "#FA3E40");
    }

    int getChannelShow() {
        return channelShow;
    }

    public String getCardColor() {
        return ColorParser.parseColor(cardColorHex, "#000000");
    }

    int getChannelHide() {
        return channelHide;
    }

    int getTabTitleSize() {
        return tabTitleSize;
    }

    int getDetailFlagA() {
        return detailFlagA;
    }

    int getTabTextSize() {
        return tabTextSize;
    }

    int getDetailFlagB() {
        return detailFlagB;
    }

    int getTabCountSize() {
        return tabCountSize;
    }

    int getDetailFlagC() {
        return detailFlagC;
    }

    int getTabSelectedSize() {
        return tabSelectedSize;
    }

    int getDetailFlagD() {
        return detailFlagD;
    }

    int getTabIconSize() {
        return tabIconSize;
    }

    int getDetailFlagE() {
        return detailFlagE;
    }

    int getTabMarginSize() {
        return tabMarginSize;
    }

    int getDetailFlagF() {
        return detailFlagF;
    }

    int getTabHeightSize() {
        return tabHeightSize;
    }

    int getDetailFlagG() {
        return detailFlagG;
    }

    int getTabBottomSize() {
        return tabBottomSize;
    }

    int getDetailFlagH() {
        return detailFlagH;
    }

    int getTabPaddingSize() {
        return tabPaddingSize;
    }

    int getChannelEnabled() {
        return channelEnabled;
    }

    int getTabStyle() {
        return tabStyle;
    }

    int getDetailFlagI() {
        return detailFlagI;
    }

    int getTabPosition() {
        return tabPosition;
    }

    int getDetailFlagJ() {
        return detailFlagJ;
    }

    int getTabType() {
        return tabType;
    }

    int getDetailFlagK() {
        return detailFlagK;
    }

    int getRefreshInterval() {
        return refreshInterval;
    }

    int getDetailFlagL() {
        return detailFlagL;
    }

    int getFeedCount() {
        return feedCount;
    }

    int getDetailFlagM() {
        return detailFlagM;
    }

    int getLoadMode() {
        return loadMode;
    }

    int getDetailFlagN() {
        return detailFlagN;
    }
}
