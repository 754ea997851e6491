/*
 * Stand-in for com.lorbemex.btmovieimpl.MovieImpl, the movie plug-in that MovieInterFactory loads
 * at run time from a jar fetched from the maker's server (a movie site's scraper). That jar cannot
 * be had; under Robolectric DexClassLoader reads no dex and its parent loader (the test class path)
 * supplies this class. It does the site's work on the small catalogue below (the site's data):
 * keyword search in the names with paging, the high-score list, the newest for discovery, the
 * detail page of a detail url and the tracker list.
 */
package com.lorbemex.btmovieimpl;

import android.content.Context;

import com.lorbemex.btmovieiter.Movie;
import com.lorbemex.btmovieiter.MovieDetail;
import com.lorbemex.btmovieiter.MovieInter;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MovieImpl implements MovieInter {
    private static final String SITE = "https://movies.example/";
    private static final int PAGE_SIZE = 4;
    private static final String[] TRACKERS = {
            "udp://tracker.example:1337/announce",
            "udp://open.tracker.example:6969/announce",
            "http://tracker.example/announce"};

    private static final Entry[] CATALOGUE = {
            movie("大都会 Metropolis", "poster/1.jpg", 8.3, "1927-01-10",
                    lines("◎译名　大都会",
                            "◎片名　Metropolis",
                            "◎年代　1927",
                            "◎产地　德国",
                            "◎导演　弗里茨·朗 Fritz Lang"),
                    lines("magnet:?xt=urn:btih:13f3c101ddb99f89b70ec275f16864a95fb32fef&dn=Metropolis.1927.720p.mkv&xl=1572864",
                            "magnet:?xt=urn:btih:c72ef5c6f64dfceb7c8ca29db8209347d0838294&dn=Metropolis.1927.1080p.mkv&xl=2097152",
                            "magnet:?xt=urn:btih:35e06dceda9a8087e20741aee1498f67f3826a66&dn=%E5%A4%A7%E9%83%BD%E4%BC%9A.1927.%E4%B8%AD%E5%AD%97.mp4&xl=1048576")),
            movie("诺斯费拉图 Nosferatu", "poster/2.jpg", 7.9, "1922-03-04",
                    lines("◎导演　F·W·茂瑙 F. W. Murnau",
                            "◎年代　1922",
                            "◎产地　德国"),
                    lines("magnet:?xt=urn:btih:643873c38176e8bb70fe992c2be372cea21bf4d4&dn=Nosferatu.1922.720p.mkv&xl=1310720",
                            "magnet:?xt=urn:btih:6ecb0c753ad2308f9bcc5d2c45cbf9d667c4fc16&dn=%E8%AF%BA%E6%96%AF%E8%B4%B9%E6%8B%89%E5%9B%BE.1922.mp4&xl=786432")),
            movie("将军号 The General", "poster/3.jpg", 8.1, "1926-12-31",
                    lines("◎译名　将军号",
                            "◎片名　The General",
                            "◎年代　1926",
                            "◎产地　美国",
                            "◎导演　巴斯特·基顿 Buster Keaton"),
                    lines("magnet:?xt=urn:btih:567fa1cadda83e07d2beca90f5219caa034ba1a1&dn=The.General.1926.720p.mkv&xl=1179648",
                            "magnet:?xt=urn:btih:8c1a9dcde188a63888aa11e5ebdadf1f3c3e05a7&dn=The.General.1926.1080p.mkv&xl=1835008",
                            "magnet:?xt=urn:btih:c7e2d5d959e05b3b0eb69c51b8b30fc09f4dc340&dn=%E5%B0%86%E5%86%9B%E5%8F%B7.1926.%E4%B8%AD%E5%AD%97.mp4&xl=917504",
                            "magnet:?xt=urn:btih:5e263ab1c5dec778bdb2cf3843cef206489347c8&dn=The.General.1926.480p.avi&xl=524288")),
            movie("福尔摩斯二世 Sherlock Jr.", "poster/4.jpg", 8.2, "1924-04-21",
                    lines("◎导演　巴斯特·基顿 Buster Keaton",
                            "◎年代　1924",
                            "◎产地　美国"),
                    lines("magnet:?xt=urn:btih:785977c73b9290dd61828ebdc83cfc62ada6e9d0&dn=Sherlock.Jr.1924.720p.mkv&xl=655360")),
            movie("寻子遇仙记 The Kid", "poster/5.jpg", 8.3, "1921-02-06",
                    lines("◎译名　寻子遇仙记",
                            "◎片名　The Kid",
                            "◎年代　1921",
                            "◎产地　美国",
                            "◎导演　查理·卓别林 Charles Chaplin"),
                    lines("magnet:?xt=urn:btih:d4b552c21e207b576a397f41b8a69ff3229f8ace&dn=The.Kid.1921.720p.mkv&xl=851968",
                            "magnet:?xt=urn:btih:3c825e6611f0439e6dfc61ee4148b30a782f2f15&dn=%E5%AF%BB%E5%AD%90%E9%81%87%E4%BB%99%E8%AE%B0.1921.%E4%B8%AD%E5%AD%97.mp4&xl=589824")),
            movie("卡里加利博士的小屋 The Cabinet of Dr. Caligari", "poster/6.jpg", 8.0, "1920-02-26",
                    lines("◎译名　卡里加利博士的小屋",
                            "◎片名　Das Cabinet des Dr. Caligari",
                            "◎年代　1920",
                            "◎产地　德国",
                            "◎导演　罗伯特·维内 Robert Wiene"),
                    lines("magnet:?xt=urn:btih:95e473a70e5f14758c8d0615ebf7eb6ae6c277ba&dn=The.Cabinet.of.Dr.Caligari.1920.720p.mkv&xl=1114112")),
            movie("月球旅行记 A Trip to the Moon", "poster/7.jpg", 8.2, "1902-09-01",
                    lines("◎导演　乔治·梅里爱 Georges Méliès",
                            "◎年代　1902",
                            "◎产地　法国<br>◎片长　14分钟"),
                    lines("magnet:?xt=urn:btih:41b7e5db54b70a3a7789b0fa7f2d5b2264ff6773&dn=A.Trip.to.the.Moon.1902.mp4&xl=262144",
                            "magnet:?xt=urn:btih:a62dc35782121850e376fce777a6309bab7ede59&dn=%E6%9C%88%E7%90%83%E6%97%85%E8%A1%8C%E8%AE%B0.1902.%E5%BD%A9%E8%89%B2%E7%89%88.mp4&xl=327680")),
            movie("安全至下 Safety Last!", "poster/8.jpg", 8.1, "1923-04-01",
                    lines("◎译名　安全至下",
                            "◎片名　Safety Last!",
                            "◎年代　1923",
                            "◎产地　美国",
                            "◎导演　弗雷德·C·纽梅耶 Fred C. Newmeyer"),
                    lines("magnet:?xt=urn:btih:4086ca9021daa4dd422935c33e7b443a76fd2848&dn=Safety.Last.1923.720p.mkv&xl=983040",
                            "magnet:?xt=urn:btih:219ebfe3a14beb4b3b05b7d5965d5bab9918e25c&dn=%E5%AE%89%E5%85%A8%E8%87%B3%E4%B8%8B.1923.%E4%B8%AD%E5%AD%97.mp4&xl=720896")),
            movie("歌剧魅影 The Phantom of the Opera", "poster/9.jpg", 7.5, "1925-09-06",
                    lines("◎译名　歌剧魅影",
                            "◎片名　The Phantom of the Opera",
                            "◎年代　1925",
                            "◎产地　美国",
                            "◎导演　鲁珀特·朱利安 Rupert Julian"),
                    lines("magnet:?xt=urn:btih:7323f9435204078d1f1833ecc62bb2ff2a563202&dn=The.Phantom.of.the.Opera.1925.720p.mkv&xl=1245184")),
            movie("战舰波将金号 Battleship Potemkin", "poster/10.jpg", 7.9, "1925-12-21",
                    lines("◎导演　谢尔盖·爱森斯坦 Sergei Eisenstein",
                            "◎年代　1925",
                            "◎产地　苏联"),
                    lines("magnet:?xt=urn:btih:3a3709c6b6e67f29e67b18c19b07d13a20474887&dn=Battleship.Potemkin.1925.720p.mkv&xl=1048576",
                            "magnet:?xt=urn:btih:2934db09569721f20b72f73a3199c883c23f8d13&dn=%E6%88%98%E8%88%B0%E6%B3%A2%E5%B0%86%E9%87%91%E5%8F%B7.1925.mp4&xl=655360")),
            movie("活死人之夜 Night of the Living Dead", "poster/11.jpg", 7.8, "1968-10-01",
                    lines("◎译名　活死人之夜",
                            "◎片名　Night of the Living Dead",
                            "◎年代　1968",
                            "◎产地　美国",
                            "◎导演　乔治·A·罗梅罗 George A. Romero"),
                    lines("magnet:?xt=urn:btih:91112dc9e85d582fc1e061981229c2859ee0e91a&dn=Night.of.the.Living.Dead.1968.1080p.mkv&xl=2097152",
                            "magnet:?xt=urn:btih:4fd4652552811788072deff85b0b671ee4bee579&dn=Night.of.the.Living.Dead.1968.720p.mkv&xl=1376256")),
            movie("女友礼拜五 His Girl Friday", "poster/12.jpg", 7.8, "1940-01-11",
                    lines("◎译名　女友礼拜五",
                            "◎片名　His Girl Friday",
                            "◎年代　1940",
                            "◎产地　美国",
                            "◎导演　霍华德·霍克斯 Howard Hawks"),
                    lines("magnet:?xt=urn:btih:18ac06f0616bd13b47ede3c218f6483e9bc6c071&dn=His.Girl.Friday.1940.720p.mkv&xl=917504")),
            movie("绕道 Detour", "poster/13.jpg", 7.2, "1945-11-30",
                    lines("◎导演　埃德加·G·乌默 Edgar G. Ulmer",
                            "◎年代　1945",
                            "◎产地　美国"),
                    lines("magnet:?xt=urn:btih:94e1fdde5eaef82f265c364722948eb519c8c8a5&dn=Detour.1945.720p.mkv&xl=458752"))
    };

    @Override
    public void init(Context context) {
    }

    @Override
    public String httpTrackers() {
        return String.join("\n", TRACKERS);
    }

    @Override
    public List<Movie> searchMovie(String key, int page) {
        String word = key.trim().toLowerCase(Locale.ROOT);
        List<Entry> found = new ArrayList<>();
        for (Entry entry : CATALOGUE) {
            if (entry.name.toLowerCase(Locale.ROOT).contains(word)) found.add(entry);
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= found.size()) return new ArrayList<>();
        return movies(found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
    }

    @Override
    public MovieDetail getMovieDetail(String url) {
        for (int i = 0; i < CATALOGUE.length; i++) {
            if (!detailUrl(i).equals(url)) continue;
            List<MovieDetail.MoviceDownload> downloads = new ArrayList<>();
            for (String magnet : CATALOGUE[i].magnets) {
                MovieDetail.MoviceDownload download = new MovieDetail.MoviceDownload();
                download.setName(fileName(magnet));
                download.setDownurl(magnet);
                downloads.add(download);
            }
            MovieDetail detail = new MovieDetail();
            detail.setInfos(new ArrayList<>(Arrays.asList(CATALOGUE[i].infos)));
            detail.setDownloads(downloads);
            return detail;
        }
        return null;
    }

    @Override
    public List<Movie> getHighScoreMovie() {
        List<Entry> list = new ArrayList<>(Arrays.asList(CATALOGUE));
        list.sort(Comparator.comparingDouble((Entry entry) -> entry.score).reversed());
        return movies(list);
    }

    @Override
    public List<Movie> getFindMovie() {
        List<Entry> list = new ArrayList<>(Arrays.asList(CATALOGUE));
        list.sort(Comparator.comparing((Entry entry) -> entry.date).reversed());
        return movies(list);
    }

    private static List<Movie> movies(List<Entry> entries) {
        List<Movie> list = new ArrayList<>();
        for (Entry entry : entries) {
            Movie movie = new Movie();
            movie.setName(entry.name);
            movie.setImageUrl(SITE + entry.poster);
            movie.setDetailUrl(detailUrl(Arrays.asList(CATALOGUE).indexOf(entry)));
            list.add(movie);
        }
        return list;
    }

    /**
     * The file name a magnet link carries (dn=), as the site shows it beside the link.
     */
    private static String fileName(String magnet) {
        for (String param : magnet.substring(magnet.indexOf('?') + 1).split("&")) {
            if (param.startsWith("dn=")) return URLDecoder.decode(param.substring(3), StandardCharsets.UTF_8);
        }
        return magnet;
    }

    private static String detailUrl(int index) {
        return SITE + "detail/" + (index + 1) + ".html";
    }

    private static Entry movie(String name, String poster, double score, String date, String[] infos, String[] magnets) {
        Entry entry = new Entry();
        entry.name = name;
        entry.poster = poster;
        entry.score = score;
        entry.date = date;
        entry.infos = infos;
        entry.magnets = magnets;
        return entry;
    }

    private static String[] lines(String... lines) {
        return lines;
    }

    private static class Entry {
        String name;
        String poster;
        double score;
        String date;
        String[] infos;
        String[] magnets;
    }
}
