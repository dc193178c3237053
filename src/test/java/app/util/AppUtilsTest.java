/*
 * Exercises AppUtils helpers that depend on the loaded config, theme, resources and platform
 * services. These cover colour, number and date parsing, text styles, the {json} markup renderer,
 * media subtitles and credits, language names and locale, main-thread posting, the keyboard,
 * redirect retries, ABI checks and tier progress. Tests that need theme values first call
 * loadConfig, which loads the JSON into ConfigManager and then applies its theme through
 * ThemeApplier. setUp pins the default time zone and locale so formatted text is fixed. tearDown
 * restores them and the static manual-colour flag, because all three are process-wide and would
 * carry into later tests.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.codes.app.App;
import com.electric.now.R;
import com.google.android.datatransport.cct.CctTransportBackend.HttpRequest;
import com.google.android.datatransport.cct.CctTransportBackend.HttpResponse;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.TimeZone;

import app.ConfigManager;
import app.config.ThemeConfig;
import app.constants.CastConstants;
import app.core.net.ApiClient;
import app.model.Video;
import app.ui.DeviceInfo;
import app.ui.ThemeApplier;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The application object, used wherever a Context is needed.
     */
    private Context ctx;
    /**
     * Collects every link target the markup's click callback receives.
     */
    private final List<Object> clicked = new ArrayList<>();
    private TimeZone zone;
    /**
     * Defaults saved in setUp and put back in tearDown, since setAppLocale and setUp both change
     * them.
     */
    private Locale locale;

    @Before
    public void setUp() {
        ctx = App.instance;
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        // UTC and US make epoch 0 format as January 1, 1970 12:00 AM, and let "$1,234.50" parse
        // with its comma grouping.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
        // Set true in the colour test; resetting it keeps other tests on the platform parser.
        CastConstants.useManualColorParsing = false;
    }

    /** Loads a config the way the app holds it and applies its theme as App does at start. */
    private static void loadConfig(String json) {
        ConfigManager.load(JsonParser.parseString(json).getAsJsonObject());
        // Only a config that yields a theme is applied.
        if (ConfigManager.themeConfig != null) {
            ThemeApplier.INSTANCE.accept(ConfigManager.themeConfig);
        }
    }

    /**
     * Lets the span update a fresh paint and reads the typeface the paint ends up with.
     */
    private static Typeface drawnTypeface(Object span) {
        TextPaint paint = new TextPaint();
        ((CustomTypefaceSpan) span).updateDrawState(paint);
        return paint.getTypeface();
    }

    /**
     * The dp scale, unlike the scaledDensity that text sizes use.
     */
    private static float density() {
        return App.instance.getResources().getDisplayMetrics().density;
    }

    // Colours, numbers, dates and sizes as the theme, rows and counters ask for them.
    @Test
    public void u1_coloursNumbersDatesAndSizes() {
        loadConfig("{\"theme\":{\"app_background\":\"#000000\",\"text_color\":\"#ffffff\",\"item_width_percent\":50}}");
        ThemeConfig theme = DeviceInfo.getThemeConfig().orElse(null);
        assertEquals(Color.BLACK, (int) theme.getBackgroundColor());
        // Black counts as dark and white does not.
        assertTrue(AppUtils.isDarkColor(theme.getBackgroundColor()));
        assertFalse(AppUtils.isDarkColor(theme.getTextColorValue()));
        // colorWithAlpha replaces the alpha and truncates: 0.5 gives 0x7F.
        assertEquals(0x7FFFFFFF, theme.getPagerHeaderDimmedTextColor());
        // scaleAlpha multiplies the existing alpha and rounds.
        assertEquals(0x80FFFFFF, AppUtils.scaleAlpha(Color.WHITE, .5f));
        // From opaque, 255 × 0.5 = 127.5 rounds to 0x80; from 0x80, 128 × 0.5 = 64 = 0x40.
        assertEquals(0x40FFFFFF, AppUtils.scaleAlpha(0x80FFFFFF, .5f));

        assertEquals(42, AppUtils.parseIntOrDefault("42", 7));
        // Matching is case-insensitive: "YES" counts as true.
        assertTrue(AppUtils.parseBoolean("YES"));

        // A ::timestamp_<seconds>_<pattern>:: token is replaced by those epoch seconds formatted
        // with the pattern in the pinned UTC zone, and the text around it is kept.
        assertEquals("Starts 1970 12:00 AM!", AppUtils.formatTimestampTokens("Starts ::timestamp_0_yyyy h:mm a::!"));
        // Read as local UTC time: 10 s after the epoch is 10000 ms.
        assertEquals(10000L, (long) AppUtils.parseDateTimeMillis("1970-01-01 00:00:10"));
        // 3725 s is 1 h, 2 min and 5 s.
        assertEquals("1:02:05", AppUtils.formatDuration(3725));
        long now = AppUtils.currentTimeSeconds();
        // Allows 2 s for the clock ticking between the two reads.
        assertTrue(Math.abs(now * 1000 - System.currentTimeMillis()) < 2000);

        int width = App.instance.screenSize.x;
        assertTrue(width > 0);
        // Half the screen width with integer division. getItemWidth matches because the loaded
        // theme's item_width_percent is 50.
        assertEquals(width / 2, AppUtils.percentToWidth(50));
        assertEquals(width / 2, AppUtils.getItemWidth());
        assertEquals(App.instance.screenSize.y / 4, AppUtils.percentToHeight(25));
        // Truncated toward zero, as the int cast here does.
        assertEquals((int) (10 * density()), AppUtils.dpToPx(10));
    }

    @Test
    public void colourParsersReadTheirOwnFormatsAndRejectMalformedText() {
        // The platform parser (the default): #AARRGGBB and colour names.
        assertEquals(0x80FF0000, AppUtils.parseColor("#80FF0000"));
        assertEquals(Color.RED, AppUtils.parseColor("red"));
        // Empty text gives transparent rather than an error.
        assertEquals(Color.TRANSPARENT, AppUtils.parseColor(""));
        // Only null falls back; malformed text still throws.
        assertEquals(5, AppUtils.parseColorWithFallback(null, 5));
        try {
            AppUtils.parseColorWithFallback("#GG0000", 5);
            fail("a malformed colour gets no fallback");
        } catch (IllegalArgumentException expected) {
        }
        // The manual parser: RRGGBBAA with alpha last, RRGGBB, RGB.
        CastConstants.useManualColorParsing = true;
        // Alpha is read last: "80" becomes the top byte, giving 0x80FF0000.
        assertEquals(0x80FF0000, AppUtils.parseColor("#FF000080"));
        // Surrounding spaces are trimmed, and six digits give an opaque colour.
        assertEquals(0xFF102030, AppUtils.parseColor(" 102030 "));
        // Three digits are each doubled (F→FF, 8→88, 0→00), so the fallback 5 is not used.
        assertEquals(0xFFFF8800, AppUtils.parseColorWithFallback("F80", 5));
        // Longer text is cut to eight digits before it is read.
        assertEquals(0x80FF0000, AppUtils.parseHexColor("FF000080AB"));
        // The "#" is removed before the text is cut to eight digits.
        assertEquals(0x80FF0000, AppUtils.parseHexColor("#FF000080ABCDEF0123"));
        try {
            // Five digits match none of the accepted lengths.
            AppUtils.parseHexColor("12345");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Unknown color", expected.getMessage());
        }
        try {
            // Non-hex characters fail in number parsing with NumberFormatException, not the
            // "Unknown color" error.
            AppUtils.parseHexColor("zz");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void numbersAndBooleansFallBackOnlyWhereTheRulesSay() {
        // A negative number falls back to the default.
        assertEquals(7, AppUtils.parseIntOrDefault("-5", 7));
        assertEquals(7, AppUtils.parseIntOrDefault(null, 7));
        assertEquals(3L, AppUtils.parseLongOrDefault("", 3));
        // Text that isn't a whole number, such as "1.5", falls back as well.
        assertEquals(3L, AppUtils.parseLongOrDefault("1.5", 3));
        try {
            AppUtils.parseIntOrDefault("99999999999", 0);
            fail("digits beyond the int range throw");
        } catch (NumberFormatException expected) {
        }
        assertEquals(1.5f, AppUtils.parseFloatOrDefault("x", 1.5f), 0);
        assertEquals(2.25f, AppUtils.parseFloatOrDefault("2.25", 1.5f), 0);
        // The accepted true forms, in any case.
        for (String yes : new String[]{"true", "1", "t", "Y", "yes"}) {
            assertTrue(yes, AppUtils.parseBoolean(yes));
        }
        // Anything else, including "on", is false.
        assertFalse(AppUtils.parseBoolean("on"));
        assertFalse(AppUtils.parseBoolean(null));
        // With the US locale, the currency sign and grouping comma are dropped before reading.
        assertEquals(1234.5, AppUtils.parseLocalizedDouble("$1,234.50"), 0);
        // null reads as 0.0.
        assertEquals(0.0, AppUtils.parseLocalizedDouble(null), 0);
    }

    @Test
    public void timesAreRelativeToNowAndTokensNeedNumericSeconds() {
        // The platform's "today" reads the emulated clock: set it to the real one.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        long now = System.currentTimeMillis();
        // Any time ahead of now, even by a minute, gives the fixed future text.
        assertEquals("In The Future", AppUtils.formatRelativeTime(now + 60000));
        // Under a minute ago counts as just now.
        assertEquals("Just now", AppUtils.formatRelativeTime(now - 30000));
        // 61 s is one whole minute, so the unit is singular.
        assertEquals("1 minute ago", AppUtils.formatRelativeTime(now - 61000));
        assertEquals("2 minutes ago", AppUtils.formatRelativeTime(now - 120000));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 23);
        yesterday.set(Calendar.MINUTE, 0);
        // The previous day is shown as "Yesterday at" with a 12-hour time.
        assertEquals("Yesterday at 11:00 PM", AppUtils.formatRelativeTime(yesterday.getTimeInMillis()));
        // Older times show the full date in UTC.
        assertEquals("January 1, 1970", AppUtils.formatRelativeTime(0));

        // Blank text gives an empty string.
        assertEquals("", AppUtils.formatTimestampTokens(" "));
        try {
            // The seconds part of a token must be numeric.
            AppUtils.formatTimestampTokens("::timestamp_x_yyyy::");
            fail();
        } catch (NumberFormatException expected) {
        }
        // The ISO form with T and Z isn't read: it gives 0, not 10000.
        assertEquals(0L, (long) AppUtils.parseDateTimeMillis("1970-01-01T00:00:10Z"));
        // Under an hour no hour field is written.
        assertEquals("2:05", AppUtils.formatDuration(125));
        assertEquals("0:59", AppUtils.formatTimecode(59));
        // Weekday, month, day, year and a 24-hour time, in UTC.
        assertEquals("Thursday January 1, 1970 00:00", AppUtils.formatEpochDate(0));
    }

    // Text styles from the loaded theme, {json} markup, credits and subtitles of a parsed
    // video, count labels, strings and backgrounds by name.
    @Test
    public void u2_textStylesRichTextCreditsAndBackgrounds() {
        // Primary serif at 20 sp in red, italic monospace, and secondary cursive at 12 sp. The
        // option turns on reversed item counts.
        loadConfig("{\"theme\":{\"app_primary_font\":\"serif\",\"app_primary_italic_font\":\"monospace\","
                + "\"app_primary_font_size\":\"20\",\"app_primary_font_color\":\"#ff0000\","
                + "\"app_secondary_font\":\"cursive\",\"app_secondary_font_size\":\"12\"},"
                + "\"options\":{\"reverse_item_count_enabled\":true}}");
        ThemeManager fonts = App.instance.appearance.getFonts();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        TextView tv = new TextView(ctx);
        // A factor of 0.5 on the primary 20 sp gives 10 sp. Typeface and colour come from the
        // style as well.
        AppUtils.applyTextStyleSize(tv, fonts.getDefaultTheme(), .5f);
        assertSame(fonts.getRegular().typeface, tv.getTypeface());
        assertEquals(Color.RED, tv.getCurrentTextColor());
        assertEquals(10 * metrics.scaledDensity, tv.getTextSize(), .01);
        // A fixed size replaces the style's own: the subtitle's 12 sp.
        AppUtils.applyTextStyleFixed(tv, fonts.getRegular(), fonts.getSubtitle().textSize);
        assertEquals(12 * metrics.scaledDensity, tv.getTextSize(), .01);
        // Autosizing is set instead. Its maximum is 20 × 0.75 = 15 dp, measured with density, and
        // the 0.5 tolerance absorbs pixel rounding.
        AppUtils.applyTextStyleScaled(tv, fonts.getRegular(), .75f);
        assertEquals(8 * metrics.density, tv.getAutoSizeMinTextSize(), .5);
        assertEquals(15 * metrics.density, tv.getAutoSizeMaxTextSize(), .5);

        // The biography dialog's markup: a bold title line at the primary size, then the plain subtitle.
        Spanned bio = AppUtils.buildSpannedTextDefault(AppUtils.formatTitleWithSubtitle("Ann", "Likes films"), null, 0);
        assertEquals("Ann \nLikes films", bio.toString());
        Object[] typefaces = bio.getSpans(0, 3, CustomTypefaceSpan.class);
        assertEquals(1, typefaces.length);
        // The title's only typeface span draws bold.
        assertEquals(Typeface.BOLD, drawnTypeface(typefaces[0]).getStyle());
        TextPaint title = new TextPaint();
        bio.getSpans(0, 3, AbsoluteSizeSpan.class)[0].updateMeasureState(title);
        // The title is sized at the primary font's 20 sp.
        assertEquals(20 * metrics.scaledDensity, title.getTextSize(), .01);

        // Two blocks: "Bob" with a link and italic weight, and "sub" in the subtitle style. Clicks
        // pass link targets to clicked::add.
        Spanned linked = AppUtils.buildSpannedText("Hi {\"text\":\"Bob\",\"link\":\"user/7\",\"weight\":\"italic\"}"
                + "{\"text\":\"sub\",\"style\":\"subtitle\"}", 1, 0, false, clicked::add);
        // Each block's text is followed by one space: "Hi " + "Bob " + "sub ".
        assertEquals("Hi Bob sub ", linked.toString());
        LinkSpan[] links = linked.getSpans(0, linked.length(), LinkSpan.class);
        assertEquals(3, linked.getSpanStart(links[0]));
        // The link covers "Bob" alone, 3 to 6, not the space after it.
        assertEquals(6, linked.getSpanEnd(links[0]));
        links[0].onClick(tv);
        // Clicking the second span passes nothing to the callback, so the list holds only user/7.
        links[1].onClick(tv);
        assertEquals(List.of("user/7"), clicked);
        // Italic weight uses the theme's italic typeface, and the subtitle style uses the subtitle
        // typeface.
        assertSame(fonts.getItalic().typeface, drawnTypeface(linked.getSpans(3, 6, CustomTypefaceSpan.class)[0]));
        assertSame(fonts.getSubtitle().typeface, drawnTypeface(linked.getSpans(7, 10, CustomTypefaceSpan.class)[0]));

        Video video = ApiClient.gson.fromJson("{\"type\":\"video\",\"duration\":3725,\"origin_country\":[{\"name\":\"US\"}],"
                + "\"year\":\"2020\",\"mpaa_rating\":\"PG\",\"tv_rating\":\"TV-14\",\"captions\":[{}],"
                + "\"meta\":{\"langcode\":\"en\",\"directors\":[{\"name\":\"A\"},{\"name\":\" B \"}],"
                + "\"actors\":[{\"name\":\"C\"}]}}", Video.class);
        // Duration, country, year and MPAA rating. The TV rating is left out because an MPAA
        // rating is present. "(CC)" appears because captions exist, and the language code is
        // uppercased.
        assertEquals("1:02:05 / US / 2020 / PG / (CC) / EN", AppUtils.buildMediaSubtitle(video, true).toString());
        // false leaves out the language part.
        assertEquals("1:02:05 / US / 2020 / PG / (CC)", AppUtils.buildMediaSubtitle(video, false).toString());
        // Names are trimmed and joined with ", ", and each credit line ends with a line break.
        assertEquals("Directors: A, B\nStarring: C\n", AppUtils.buildCreditsText(ctx, video.getMeta()));

        // With this config and a prefix, the label reads "Total videos: 1", plural even for a
        // count of 1.
        assertEquals("Total videos: 1", AppUtils.formatCountLabel("Total", 1, "video", "videos"));
        // ::name:: is looked up as a string resource by that name.
        assertEquals(ctx.getString(R.string.app_name), AppUtils.resolveStringOrText(ctx, "::app_name::"));

        View bar = new View(ctx);
        // Colour text gives a TransitionDrawable whose two layers both have that colour.
        AppUtils.setTransitionBackground(ctx, bar, "#ff0000");
        TransitionDrawable colours = (TransitionDrawable) bar.getBackground();
        assertEquals(Color.RED, ((ColorDrawable) colours.getDrawable(0)).getColor());
        assertEquals(Color.RED, ((ColorDrawable) colours.getDrawable(1)).getColor());
        assertEquals(R.drawable.cast_on, AppUtils.getDrawableId(ctx, "cast_on"));
        AppUtils.setTransitionBackground(ctx, bar, "cast_on");
        // A drawable name also gives a two-layer transition.
        assertEquals(2, ((TransitionDrawable) bar.getBackground()).getNumberOfLayers());
    }

    @Test
    public void markupRulesAndFallbacks() {
        loadConfig("{\"theme\":{\"app_background\":\"#ffffff\"}}");
        // A "{...}" that isn't a valid block stays as text.
        assertEquals("A mid {bad} tail", AppUtils.buildSpannedTextDefault("{\"text\":\"A\"} mid {bad} tail", null, 0).toString());
        // A block with display "date" renders its text through formatRelativeTime, followed by the
        // usual space.
        assertEquals(AppUtils.formatRelativeTime(0) + " ",
                AppUtils.buildSpannedTextDefault("{\"text\":\"0\",\"display\":\"date\"}", null, 0).toString());
        // Text without blocks comes back unchanged, line break included.
        assertEquals("plain\ntext", AppUtils.buildSpannedTextDefault("plain\ntext", null, 0).toString());
        // <body> HTML takes the other route.
        assertEquals("Hi", AppUtils.buildSpannedText("<body>Hi</body>", 1, 0, false, null).toString().trim());
        // Without a body element the HTML route returns null.
        assertNull(AppUtils.parseStyledHtml("no body", 1, 1));

        // With an empty prefix the count comes first, singular for 1 and plural for 2.
        assertEquals("1 video", AppUtils.formatCountLabel("", 1, "video", "videos"));
        assertEquals("2 videos", AppUtils.formatCountLabel("", 2, "video", "videos"));
        Video video = ApiClient.gson.fromJson("{\"type\":\"video\",\"live\":\"1\",\"tv_rating\":\"TV-14\","
                + "\"meta\":{\"language\":\"English\",\"categories\":[{\"name\":\"g1\"},{\"name\":\"g2\"}]}}", Video.class);
        // Live shows "LIVE" in place of the duration. With no MPAA rating the TV rating appears,
        // and the language name is used as given when there is no langcode.
        assertEquals("LIVE / TV-14 / English", AppUtils.buildMediaSubtitle(video, true).toString());
        // Categories become a Genres line.
        assertEquals("Genres: g1, g2\n", AppUtils.buildCreditsText(ctx, video.getMeta()));
        // A null context gives an empty string.
        assertEquals("", AppUtils.buildCreditsText(null, video.getMeta()));

        // An unknown resource name comes back as the name without its colons.
        assertEquals("nope", AppUtils.resolveStringOrText(ctx, "::nope::"));
        // A null context gives an empty string.
        assertEquals("", AppUtils.resolveStringOrText(null, "::app_name::"));
        // An unknown drawable name gives resource id 0.
        assertEquals(0, AppUtils.getDrawableId(ctx, "missing"));
        View bar = new View(ctx);
        // Blank text sets a plain transparent ColorDrawable, not a transition.
        AppUtils.setTransitionBackground(ctx, bar, " ");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bar.getBackground()).getColor());
        // so does a name with no drawable
        AppUtils.setTransitionBackground(ctx, bar, "missing");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) bar.getBackground()).getColor());
    }

    // The biography dialog's title with "&" and "<": its spans start where the name starts.
    @Test
    public void markupTitleWithMarkupCharacters() {
        loadConfig("{\"theme\":{\"app_background\":\"#ffffff\"}}");
        Spanned bio = AppUtils.buildSpannedTextDefault(AppUtils.formatTitleWithSubtitle("Tom & Jerry <3", "Likes films"), null, 0);
        // "&" and "<" appear literally in the output.
        assertEquals("Tom & Jerry <3 \nLikes films", bio.toString());
        LinkSpan title = bio.getSpans(0, bio.length(), LinkSpan.class)[0];
        assertEquals(0, bio.getSpanStart(title));
        // 14 is the length of "Tom & Jerry <3", so no escape characters shift the span.
        assertEquals(14, bio.getSpanEnd(title));
    }

    // A "}" or "{" inside the name's value doesn't end its block; a "{...}" in the biography stays.
    @Test
    public void markupBlockEndsAtItsOwnBrace() {
        loadConfig("{\"theme\":{\"app_background\":\"#ffffff\"}}");
        Spanned bio = AppUtils.buildSpannedTextDefault(AppUtils.formatTitleWithSubtitle("Ann }{ Lee", "Likes {cats} and dogs"), null, 0);
        // The braces in both texts are kept as written.
        assertEquals("Ann }{ Lee \nLikes {cats} and dogs", bio.toString());
        // 10 is the length of "Ann }{ Lee", so the link ends where the name ends.
        assertEquals(10, bio.getSpanEnd(bio.getSpans(0, 1, LinkSpan.class)[0]));
    }

    // A line break in a block's text stays a line break, as one outside blocks does.
    @Test
    public void markupBlockTextKeepsItsLineBreak() {
        loadConfig("{\"theme\":{\"app_background\":\"#ffffff\"}}");
        Spanned text = AppUtils.buildSpannedTextDefault("{\"text\":\"Jazz night\nRound 2\",\"weight\":\"bold\"}\nStarts at 8", null, 0);
        // The block's line break is kept, and the space after the block comes before the outer
        // line break.
        assertEquals("Jazz night\nRound 2 \nStarts at 8", text.toString());
        // 18 is the length of "Jazz night\nRound 2", so the added space lies outside the bold
        // span.
        assertEquals(18, text.getSpanEnd(text.getSpans(0, 1, CustomTypefaceSpan.class)[0]));
    }

    // Language names from the bundled asset, the preferred and the app locale.
    @Test
    public void u3_languageNamesAndLocale() {
        // Looked up by three-letter code.
        assertEquals("English", AppUtils.getLanguageName("eng"));
        // The name in its own language.
        assertEquals("Français", AppUtils.getNativeLanguageName("fra"));
        // commit writes synchronously, so the next read sees "de".
        FeatureFlags.getPreferences().edit().putString("language", "de").commit();
        assertEquals(new Locale("de"), AppUtils.getPreferredLocale());
        // Returns the same Context object and changes both the default Locale and the context's
        // resource configuration.
        Context same = AppUtils.setAppLocale(ctx, "fr");
        assertSame(ctx, same);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", ctx.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void languageLookupFallbacks() {
        // Codes are matched regardless of case.
        assertEquals("Non linguistic content", AppUtils.getLanguageName("ZXX"));
        // An unknown code comes back unchanged.
        assertEquals("qq", AppUtils.getLanguageName("qq"));
        assertEquals("qqq", AppUtils.getNativeLanguageName("qqq"));
        // null gives an empty string.
        assertEquals("", AppUtils.getLanguageName(null));
        try {
            // A one-character code throws instead of falling back.
            AppUtils.getLanguageName("e");
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
        FeatureFlags.getPreferences().edit().putString("language", "").commit();
        // An empty preference falls back to the system locale.
        assertEquals(AppUtils.getSystemLocale(), AppUtils.getPreferredLocale());
    }

    // Main thread, keyboard, logging, redirect retry, ABI check and points-tier progress.
    @Test
    public void u5_threadsKeyboardLoggingRedirectsAbisAndProgress() throws Exception {
        List<String> ran = new ArrayList<>();
        // Called on the main thread, the task runs at once.
        AppUtils.runOnMainThread(() -> ran.add("main"));
        assertEquals(List.of("main"), ran);
        // Called from another thread, the task is posted to the main looper and has not run when
        // the worker finishes.
        Thread worker = new Thread(() -> AppUtils.runOnMainThread(() -> ran.add("posted")));
        worker.start();
        worker.join();
        assertEquals(1, ran.size());
        // Robolectric's main looper runs posted tasks only when idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("main", "posted"), ran);

        View field = new View(ctx);
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleKeyboard shows the soft input and hideKeyboard hides it.
        AppUtils.toggleKeyboard(field);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        AppUtils.hideKeyboard(field);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        String tag = AppUtils.buildLogTag("CctTransportBackend");
        // The name gets a "TRuntime." prefix.
        assertEquals("TRuntime.CctTransportBackend", tag);
        // Enables DEBUG for the tag so the redirect message is recorded.
        ShadowLog.setLoggable(tag, Log.DEBUG);
        List<HttpRequest> sent = new ArrayList<>();
        URL redirect = new URL("http://b/next");
        Object body = new Object();
        // Redirects on the first two calls, and the third response has no redirect.
        Function<HttpRequest, HttpResponse, RuntimeException> send = in -> {
            sent.add(in);
            return new HttpResponse(sent.size() < 3 ? redirect : null);
        };
        // The limit of 5 isn't reached: the call stops at the first response without a redirect,
        // after 3 sends.
        HttpResponse last = AppUtils.executeWithRedirects(5, new HttpRequest(new URL("http://a/"), body, "key"), send, null);
        assertEquals(3, sent.size());
        assertNull(last.redirectUrl);
        // The second request goes to the redirect URL.
        assertEquals("http://b/next", sent.get(1).url.toString());
        assertSame(body, sent.get(2).requestBody);
        // The body and API key carry over to each redirected request.
        assertEquals("key", sent.get(2).apiKey);
        // Each redirect followed is logged at debug level.
        assertEquals("Following redirect to: http://b/next", ShadowLog.getLogsForTag(tag).get(0).msg);

        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        // arm64-v8a counts as supported.
        assertTrue(AppUtils.checkSupportedAbis());

        Video player = ApiClient.gson.fromJson("{\"type\":\"video\",\"gamification\":{\"points\":\"150\","
                + "\"level\":{\"points_bottom\":\"100\",\"points_top\":\"200\"}}}", Video.class);
        // (150 − 100) / (200 − 100) = 50%.
        assertEquals(50, AppUtils.tierProgressPercent(player.getGamification()));
    }

    @Test
    public void retriesCapTheCallsAndProgressStaysWithinTheTier() throws Exception {
        List<HttpRequest> sent = new ArrayList<>();
        URL redirect = new URL("http://b/");
        Function<HttpRequest, HttpResponse, RuntimeException> alwaysRedirect = in -> {
            sent.add(in);
            return new HttpResponse(redirect);
        };
        HttpRequest first = new HttpRequest(new URL("http://a/"), null, "k");
        // With a limit of 2, two sends are made and the last response is returned with its
        // redirect still set.
        assertSame(redirect, AppUtils.executeWithRedirects(2, first, alwaysRedirect, null).redirectUrl);
        assertEquals(2, sent.size());
        sent.clear();
        // A limit of 0 still sends once, and it sends the original request object.
        AppUtils.executeWithRedirects(0, first, alwaysRedirect, null);
        assertEquals(1, sent.size());
        assertSame(first, sent.get(0));

        ShadowBuild.setSupportedAbis(new String[]{"riscv64"});
        // riscv64 does not count as supported.
        assertFalse(AppUtils.checkSupportedAbis());

        // No gamification data gives 0.
        assertEquals(0, AppUtils.tierProgressPercent(Optional.empty()));
        // {points, bottom, top, percent}: above the tier is 100, below it 0, an empty tier 0.
        String[][] cases = {{"250", "100", "200", "100"}, {"50", "100", "200", "0"}, {"150", "200", "200", "0"}};
        // 250 clamps to 100 and 50 to 0. A tier whose bottom equals its top gives 0.
        for (String[] c : cases) {
            Video player = ApiClient.gson.fromJson("{\"type\":\"video\",\"gamification\":{\"points\":\"" + c[0]
                    + "\",\"level\":{\"points_bottom\":\"" + c[1] + "\",\"points_top\":\"" + c[2] + "\"}}}", Video.class);
            assertEquals(c[0], Integer.parseInt(c[3]), AppUtils.tierProgressPercent(player.getGamification()));
        }
    }
}
