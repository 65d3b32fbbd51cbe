/*
 * Supplies canned native-ad JSON for debug builds. shouldServeTestAd decides on each call whether
 * a test ad should be used: it requires the debug configuration and then a random draw against the
 * configured test-ad fraction. pickRandomTestAd then chooses one string from the video set, the
 * image set or the combined default set, according to two configuration flags. The three arrays
 * are public, static and final, so every caller shares the same array objects, although their
 * elements could still be reassigned because Java arrays stay mutable. No state is kept between
 * calls apart from the values read from Configuration.
 */
package unnamed;

import com.nordenor.android.sdk.Configuration;

import java.util.Random;

/**
 * Helper class to return test ad content.
 */

public final class TestAdProvider {

    /**
     * Three native-ad JSON documents that each carry a video. Every entry has the same shape: type
     * native and version 1.0, then a beacons array with one impression tracker and one click
     * tracker, numeric bannerId and placementId, and title, description, ctaText and advertiser.
     * It also has a rating of 4.0, one 128 by 128 icon, one 1200 by 627 image, one 128 by 128
     * video and a clickUrl. bannerId and placementId rise together from entry to entry, and each
     * beacon query string repeats that entry's pair. The newline escapes and padding inside the
     * beacons arrays fall between JSON tokens, so they are whitespace and leave the parsed value
     * unchanged.
     */
    public static final String[] videoAdJson = new String[]{
            "{\"type\":\"native\"," +
                    "\"version\":\"1.0\"," +
                    "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }]," +
                    "\"bannerId\":60001," +
                    "\"placementId\":90001," +
                    "\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Go to advertizer\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/1463638702142889555.jpg\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\"," +
                    "\"version\":\"1.0\"," +
                    "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60002&p=90002&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60002&p=90002&\"\n" +
                    "    }]," +
                    "\"bannerId\":60002," +
                    "\"placementId\":90002," +
                    "\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60003&p=90003&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60003&p=90003&\"\n" +
                    "    }]," +
                    "\"bannerId\":60003," +
                    "\"placementId\":90003," +
                    "\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install it\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Three image-only documents with the same fields as the video set, continuing its bannerId
     * and placementId numbering, each with the same icon and a 1200 by 627 image. The first entry
     * leaves out the videos key entirely, while the second and third give an empty videos array,
     * so anything reading these strings meets both a missing list and an empty one. Titles restart
     * at 1, so the title text alone does not identify an entry; bannerId does.
     */
    public static final String[] imageAdJson = new String[]{
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60004&p=90004&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60004&p=90004&\"\n" +
                    "    }]," +
                    "\"bannerId\":60004," +
                    "\"placementId\":90004," +
                    "\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Go to advertizer\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60005&p=90005&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60005&p=90005&\"\n" +
                    "    }]," +
                    "\"bannerId\":60005," +
                    "\"placementId\":90005," +
                    "\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}]," +
                    "\"videos\":[]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60006&p=90006&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60006&p=90006&\"\n" +
                    "    }]," +
                    "\"bannerId\":60006," +
                    "\"placementId\":90006," +
                    "\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install it\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}]," +
                    "\"videos\":[]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Six documents, the three video entries followed by the three image entries with the same
     * text, so bannerId runs 60001 through 60006 in array order. The elements are separate
     * literals rather than references to the two arrays above, so an edit to one test ad has to be
     * repeated here to keep the sets in step. This pool is used whenever the two flags agree, both
     * on or both off.
     */
    public static final String[] defaultAdJson = new String[]{
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60001&p=90001&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60001&p=90001&\"\n" +
                    "    }]," +
                    "\"bannerId\":60001," +
                    "\"placementId\":90001," +
                    "\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 1 video: With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Go to advertizer\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/1463638702142889555.jpg\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-143309-15_o.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60002&p=90002&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60002&p=90002&\"\n" +
                    "    }]," +
                    "\"bannerId\":60002," +
                    "\"placementId\":90002," +
                    "\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 2 video: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://www.madmonkeyhostels.com/wp-content/uploads/2017/05/Placeholder-Image-400x250.jpg?fd3260\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-30_o.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60003&p=90003&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60003&p=90003&\"\n" +
                    "    }]," +
                    "\"bannerId\":60003," +
                    "\"placementId\":90003," +
                    "\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 3 video: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install it\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://i.ytimg.com/vi/xjodBEJpA-Q/hqdefault.jpg\"}]," +
                    "\"videos\":[{\"width\":128,\"height\":128,\"url\":\"https://appnext-a.akamaihd.net/banner/video/video-238559-15.mp4\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60004&p=90004&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60004&p=90004&\"\n" +
                    "    }]," +
                    "\"bannerId\":60004," +
                    "\"placementId\":90004," +
                    "\"title\":\"Test title 1 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 1 image: Tam tam ta ram With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Go to advertizer\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://news.nationalgeographic.com/content/dam/news/2016/10/08/drill-monkey-waq/drill-monkey-01.jpg\"}]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60005&p=90005&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60005&p=90005&\"\n" +
                    "    }]," +
                    "\"bannerId\":60005," +
                    "\"placementId\":90005," +
                    "\"title\":\"Test title 2 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 2 image: Casino full With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"https://i.ytimg.com/vi/Ea1Meg6cQ_Q/maxresdefault.jpg\"}]," +
                    "\"videos\":[]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}",
            "{\"type\":\"native\","
                    + "\"version\":\"1.0\","
                    + "\"beacons\":[{\n" +
                    "        \"type\": \"impression\",\n" +
                    "        \"url\": \"http://ads.example/impression.gif?b=60006&p=90006&ch\"\n" +
                    "    }, {\n" +
                    "        \"type\": \"click\",\n" +
                    "        \"url\": \"http://ads.example/click.gif?b=60006&p=90006&\"\n" +
                    "    }]," +
                    "\"bannerId\":60006," +
                    "\"placementId\":90006," +
                    "\"title\":\"Test title 3 With a King Korg derived synth engine the Electribe features a 24 voice synth engine for 16 parts, " +
                    "each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"description\":\"Test description 3 image: Casino small With a King Korg derived synth engine the Electribe features a 24 voice synth engine " +
                    "for 16 parts, each part also has an insert effect and then there’s a final Master Effect buss too.\"," +
                    "\"ctaText\":\"Install it\"," +
                    "\"advertiser\":\"Sample Advertiser\"," +
                    "\"rating\":4.0," +
                    "\"icons\":[{\"width\":128,\"height\":128," +
                    "\"url\":\"http://cdn.example/80A164/esdk-cdn/files-esdk/5/445/1021/du3Dme6ovCo.jpg\"}]," +
                    "\"images\":[{\"width\":1200,\"height\":627," +
                    "\"url\":\"http://www.ripleys.com/wp-content/uploads/2017/05/ChunkyMonkeyProfile.jpg\"}]," +
                    "\"videos\":[]," +
                    "\"clickUrl\":\"https://www.google.com.ua/\"}"
    };

    /**
     * Gates test ads on two conditions, checked in order. Because && short-circuits,
     * isTestAdSampled and its random draw run only when Configuration.isDebug() is true, so
     * non-debug configurations never draw at all. The result can differ between calls even with
     * unchanged settings, so a caller that checks twice for the same request may get different
     * answers.
     */
    public static boolean shouldServeTestAd() {
        // Example: in debug with testAdsPercent at 0.3, about three calls in ten return true;
        // outside debug every call returns false whatever the fraction.
        return Configuration.isDebug() && isTestAdSampled();
    }

    /**
     * Chooses the pool from two boolean flags read at call time, so a flag change takes effect on
     * the next call, and returns one of the pool's strings with equal probability. The value
     * returned is the shared constant string itself, which is safe to keep because Java strings
     * are immutable.
     */
    public static String pickRandomTestAd() {
        // Assigned exactly once on every path below, which the final modifier makes the compiler
        // check.
        final String[] ads;

        // Truth table for (testAdsVideos, testAdsImages): (true, false) gives videoAdJson, (false,
        // true) gives imageAdJson, and (true, true) or (false, false) both fall through to
        // defaultAdJson.
        if (Configuration.testAdsVideos && !Configuration.testAdsImages) {
            // Three entries, so the index drawn below is 0, 1 or 2.
            ads = videoAdJson;
        } else {
            // Reached when the first test failed, that is, videos off or images on; this inner
            // test picks out the images-only case.
            if (!Configuration.testAdsVideos && Configuration.testAdsImages) {
                // Image entries only; the first lacks a videos key and the other two hold an empty
                // one.
                ads = imageAdJson;
            } else {
                // Both flags on, or both off, land here, so turning every flag off still returns
                // an entry, drawn from all six.
                ads = defaultAdJson;
            }
        }

        // nextInt(length) returns 0 up to length minus 1, so the index always stays in range: with
        // the six default entries it is 0 through 5, each equally likely. A new Random is built on
        // every call and seeded without input from the caller, so a sequence of picks cannot be
        // replayed. nextInt would throw IllegalArgumentException for an empty array, which none of
        // the three arrays here is.
        return ads[new Random().nextInt(ads.length)];
    }

    /**
     * Draws once from Math.random(), which returns a double in [0, 1), and compares the draw with
     * testAdsPercent. The setting therefore acts as a fraction: 0.25 gives true about a quarter of
     * the time, any value of 1 or more always gives true, and 0 or less never does.
     */
    public static boolean isTestAdSampled() {
        // Each call makes an independent draw, and calling this directly skips the debug check in
        // shouldServeTestAd.
        return Math.random() < Configuration.testAdsPercent;
    }
}
