/*
 * Adapts one configurable site rule to the SearchSource interface. Every lookup reads the
 * MagnetRule stored in MainActivity.ruleMap under the static currentSite key, and getSearchBaseUrl
 * is the only method that checks whether that rule exists. parseResults chooses one of three
 * paths. Mix rules read the input as a JSON array of MixMagnet. Otherwise the static singleResult
 * flag chooses between pulling one magnet from a fetched page and parsing a list of items. Both
 * page paths build a Request from the input, fetch and parse it into a DOM with HtmlParser, and
 * hand the document and rule to MagnetParser. The fields are static, so switching the site or the
 * flag affects every instance.
 */
package com.velsania.magnetsearch.source;

import android.text.TextUtils;

import com.velsania.magnetsearch.bean.MagnetItem;
import com.velsania.magnetsearch.bean.MagnetRule;
import com.velsania.magnetsearch.bean.MixMagnet;
import com.velsania.magnetsearch.bean.SearchEntity;
import com.velsania.magnetsearch.bean.StringDecryptor;
import com.velsania.magnetsearch.bean.Request;
import com.velsania.magnetsearch.bean.RequestBuilder;
import com.velsania.magnetsearch.bean.MagnetParser;
import com.velsania.magnetsearch.bean.SearchSource;
import com.velsania.magnetsearch.bean.HttpClient;
import com.velsania.magnetsearch.bean.HtmlParser;
import com.velsania.magnetsearch.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public class CustomSource implements SearchSource {
    private static String defaultSite = StringDecryptor.decrypt(-5056414923199801533L);
    /**
     * Key into MainActivity.ruleMap used by every rule lookup in this class. setCurrentSite must
     * set it to a key already in the map before the instance methods run.
     */
    private static String currentSite = StringDecryptor.decrypt(-5056414875955161277L);
    /**
     * Read only by parseResults, and only when the rule is not mix: true selects the single-magnet
     * path, false selects the list path.
     */
    private static boolean singleResult = false;

    /**
     * The list branch's last parsed items; a failed parse clears them.
     */
    private List lastItems;

    /**
     * Static, so it can be called without an instance. It reads the page size of the current
     * site's rule with no null check.
     */
    public static int getPageSize2() {
        return MainActivity.ruleMap.get(currentSite).getPageSize();
    }

    public static void setSingleResult(boolean single) {
        singleResult = single;
    }

    public static void setCurrentSite(String s) {
        currentSite = s;
    }

    @Override
    public String getSearchBaseUrl() {
        // A missing rule yields a constant string instead of failing.
        if (MainActivity.ruleMap.get(currentSite) == null) {
            return StringDecryptor.decrypt(-5056414944674638013L);
        }
        // A non-empty search URL on the rule wins; otherwise the site's base URL is used.
        if (!TextUtils.isEmpty(MainActivity.ruleMap.get(currentSite).getSearchUrl())) {
            return MainActivity.ruleMap.get(currentSite).getSearchUrl();
        }
        return MainActivity.ruleMap.get(currentSite).getUrl();
    }

    @Override
    public String buildSearchPath(int page, String request) {
        // Fills the rule's preset path by replacing every occurrence of two constant tokens, first
        // with the page number and then with the request text. The request goes in as given, with
        // no encoding here.
        return MainActivity.ruleMap.get(currentSite).getPaths().getPreset()
                .replace(StringDecryptor.decrypt(-5056414957559539901L), String.valueOf(page))
                .replace(StringDecryptor.decrypt(-5056414906019932349L), request);
    }

    @Override
    public List parseResults(String html) {
        List allResults = new ArrayList<>();
        // For mix rules, empty input or a null Gson result leaves the list empty.
        if (MainActivity.ruleMap.get(currentSite).isMix()) {
            if (!TextUtils.isEmpty(html)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MixMagnet>>() {
                }.getType();
                List<MixMagnet> source11s = gson.fromJson(html, listType);
                if (source11s != null) {
                    // 将 MixMagnet 转换为统一的 SearchEntity
                    for (MixMagnet magnet : source11s) {
                        // Each entity takes its source from the item's own site rather than from
                        // the current rule's URL.
                        SearchEntity entity = new SearchEntity(
                                magnet.hash,
                                magnet.name,
                                magnet.size,
                                magnet.humanizedInfo,
                                magnet.seeders,
                                magnet.leechers
                        );
                        entity.setSource(magnet.site);
                        // 跳过名称含屏蔽关键词的结果
                        if (!TextUtils.isEmpty(magnet.name) && (magnet.name.toLowerCase().contains(MagnetParser.KEYWORD_1)
                                || magnet.name.toLowerCase().contains(MagnetParser.KEYWORD_2)
                                || magnet.name.toLowerCase().contains(MagnetParser.KEYWORD_3))) {
                            continue;
                        }
                        allResults.add(entity);
                    }
                }
            }
        } else if (singleResult) {
            // The input is not parsed directly: it is turned into a Request, fetched, and parsed
            // into a DOM, and then the rule extracts a single magnet.
            RequestBuilder builder = new RequestBuilder();
            Request req = builder.build(html);
            try {
                Document document = new HtmlParser(new HttpClient()).parse(req);
                String magnet = MagnetParser.parseSingle(MainActivity.ruleMap.get(currentSite), document);
                // Only the magnet comes from the page; the other five fields are fixed constants.
                SearchEntity entity = new SearchEntity(
                        magnet,
                        StringDecryptor.decrypt(-5056415374171367613L),
                        StringDecryptor.decrypt(-5056415378466334909L),
                        StringDecryptor.decrypt(-5056415365581433021L),
                        StringDecryptor.decrypt(-5056415369876400317L),
                        StringDecryptor.decrypt(-5056415322631760061L)
                );
                allResults.add(entity);
                // An empty magnet discards the entity just added and returns a new empty list;
                // otherwise the result holds exactly one entry.
                if (TextUtils.isEmpty(magnet)) {
                    return new ArrayList<>();
                }
            } catch (Exception e) {
                // A failed fetch or parse is printed, and the list is returned still empty.
                e.printStackTrace();
            }
        } else {
            RequestBuilder builder = new RequestBuilder();
            Request req = builder.build(html);
            try {
                Document document = new HtmlParser(new HttpClient()).parse(req);
                // The result goes into the lastItems field, not a local, so it stays readable
                // after the call. The third argument is a constant.
                lastItems = MagnetParser.parseList(MainActivity.ruleMap.get(currentSite), document,
                        StringDecryptor.decrypt(-5056415326926727357L));
            } catch (Exception e) {
                e.printStackTrace();
                lastItems = null;
            }
            // A null or empty lastItems returns a new empty list.
            if (lastItems != null && lastItems.size() != 0) {
                for (MagnetItem item : (List<MagnetItem>) lastItems) {
                    String date = item.getDate();
                    // Each magnet has one constant substring replaced by another. This runs
                    // outside the try, so getMagnet must return non-null.
                    String magnet = item.getMagnet().replace(StringDecryptor.decrypt(-5056415314041825469L), StringDecryptor.decrypt(-5056415266797185213L));
                    String size = item.getFormatSize();
                    String title = item.getName();
                    String seer = item.getSeekers();
                    String leecher = item.getLeechers();
                    SearchEntity entity = new SearchEntity(
                            magnet,
                            title,
                            size,
                            date,
                            seer,
                            leecher
                    );
                    // Rules with a detail section get the seven-argument entity that also carries
                    // the item's detail URL, replacing the six-argument one built above.
                    if (MainActivity.ruleMap.get(currentSite).getDetail() != null) {
                        entity = new SearchEntity(
                                magnet,
                                title,
                                size,
                                date,
                                seer,
                                leecher,
                                item.getDetailUrl()
                        );
                    }
                    // The source is the rule's base URL, so all items from one call share it.
                    entity.setSource(MainActivity.ruleMap.get(currentSite).getUrl());
                    allResults.add(entity);
                }
            } else {
                return new ArrayList<>();
            }
        }
        return allResults;
    }

    @Override
    public String normalizeKeyword(String query) {
        // Returns the query unchanged, with no trimming or encoding.
        return query;
    }

    @Override
    public String formatPage(int page) {
        // Appends a constant suffix to the page number's text.
        return page + StringDecryptor.decrypt(-5056414953264572605L);
    }

    @Override
    public int getType() {
        return MainActivity.ruleMap.get(currentSite).getType();
    }
}
