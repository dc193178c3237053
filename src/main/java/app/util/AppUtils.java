/*
 * Gathers static helpers used across the app: media container parsing (protection-system boxes,
 * ID3 tags, Vorbis and Opus headers, FLAC seek tables, WAV chunks, transport-stream clock values,
 * caption payloads, property lists), text and date formatting, color parsing, styled spannable
 * text built from inline JSON blocks, notification channels and scheduled work, and signed media
 * URLs. The class holds no state of its own; shared state comes from App.instance (screen size,
 * fonts), DeviceInfo configuration and CastConstants flags. Several helpers build on each other:
 * parseColor feeds setTransitionBackground, buildSpannedText tries parseStyledHtml first and calls
 * formatRelativeTime for date blocks, parseCea608Data relies on readLacingLength and
 * consumeCeaData, and buildSignedUrl signs the output of buildQueryString. The four log helpers
 * all route their tag through buildLogTag.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.TextViewCompat;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.codes.app.App;
import com.codes.helpers.json.JSONException;
import com.codes.radio.NotificationBroadcastReceiver;
import com.codes.ui.SplashActivity;
import com.codes.utils.notifications.NotificationWorker;
import com.dd.plist.ASCIIPropertyListReader;
import com.dd.plist.BinaryPropertyListParser;
import com.dd.plist.BinaryPropertyListReader;
import com.dd.plist.NSObject;
import com.dd.plist.PlistDtdResolver;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.XMLPropertyListReader;
import com.electric.now.R;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.extractor.wav.WavHeaderReader;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.text.ttml.TtmlStyle;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.UriUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import app.net.request.EventLogger;
import app.constants.CastConstants;
import app.core.helpers.json.JsonObject;
import app.model.ContentMetadata;
import app.model.Country;
import app.model.NamedItem;
import app.model.Reference;
import app.model.Video;
import app.gamification.PlayerStanding;
import app.gamification.PointsTier;
import app.subscription.FreeToPlayManager;
import app.ui.DeviceInfo;
import app.core.ui.config.ApiConfig;
import app.config.RemoteConfig;
import app.config.ThemeConfig;
import app.core.ui.navigation.DeepLinks;
import app.core.util.Fonts.Theme;


import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import timber.log.Timber;

public class AppUtils {


    /**
     * Reads the theme's item-width percentage and turns it into pixels through percentToWidth;
     * with no theme config the Optional is empty and the result is 0. For example 25 on a screen
     * 1920 px wide gives 480.
     */
    public static int getItemWidth() {
      return (Integer) DeviceInfo.getThemeConfig().map(ThemeConfig::getItemWidthPercent).map(AppUtils::percentToWidth).orElse(0);
    }

    /**
     * Splits the text on "::" and rebuilds it, formatting each chunk that contains "timestamp_"
     * and copying the others unchanged, so the "::" markers never reach the output. A token reads
     * timestamp_<epoch seconds>_<SimpleDateFormat pattern>: with a UTC default zone, "Live
     * ::timestamp_3600_h a::" becomes "Live 1 AM". A marked chunk with fewer than three underscore
     * parts is dropped, a non-numeric seconds part throws NumberFormatException, and null or blank
     * text returns "".
     */
    public static String formatTimestampTokens(String text) {
        if (AppUtils.isBlank(text))
            return "";

        StringBuilder sb = new StringBuilder();
        Scanner scanner = new Scanner(text).useDelimiter("::");
        while (scanner.hasNext()) {
            String chunk = scanner.next();
            if (chunk.contains("timestamp_")) {
                // The pattern is only tokens[2], so an underscore inside it cuts it short:
                // "timestamp_0_HH_mm" formats with "HH" alone.
                String[] tokens = chunk.split("_");
                if (tokens.length > 2) {
                    String seconds = tokens[1];
                    String format = tokens[2];

                    DateFormatSymbols symbols = new DateFormatSymbols();
                    // Fixing the AM/PM strings keeps the "a" field in English whatever the default
                    // locale, while month and day names still follow Locale.getDefault().
                    symbols.setAmPmStrings(new String[]{ "AM", "PM" });
                    SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
                    sdf.setDateFormatSymbols(symbols);
                    sb.append(sdf.format(new Date(TimeUnit.SECONDS.toMillis(Long.parseLong(seconds)))));
                }
            } else {
                sb.append(chunk);
            }
        }
        scanner.close();

        return sb.toString();
    }

    /**
     * Checks and unpacks a protection-system header box, returning null when the size, type,
     * version or data length don't match. The layout it expects is the one buildPsshData writes,
     * so a box built there parses back here with its system id, version and data.
     */
    public static PsshAtomUtil.PsshAtom parsePsshAtom(byte[] atom) {
        ParsableByteArray atomData = new ParsableByteArray(atom);
        // The smallest box is 32 bytes: 4 size, 4 type, 4 version and flags, 16 system id, 4 data
        // size.
        if (atomData.limit < 32) {
            return null;
        }

        atomData.setPosition(0);
        // The first int counts the whole box, itself included, so after reading it bytesLeft() + 4
        // must equal it; a buffer with extra or missing bytes is rejected.
        if (atomData.readInt() != atomData.bytesLeft() + 4) {
            return null;
        }

        // The type field must equal the same constant buildPsshData writes.
        if (atomData.readInt() != 1886614376) {
            return null;
        }

        // The version is the top byte of the version-and-flags word; the three flag bytes are not
        // checked.
        int version = (atomData.readInt() >> 24) & 0xFF;
        if (version > 1) {
            com.google.android.exoplayer2.util.Log.w("PsshAtomUtil", "Unsupported pssh version: " + version);
            return null;
        }

        UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
        if (version == 1) {
            // Version 1 holds a key id count and then 16 bytes per id, which are skipped here: a
            // count of 2 skips 32 bytes.
            atomData.skipBytes(atomData.readUnsignedIntToInt() * 16);
        }

        int dataSize = atomData.readUnsignedIntToInt();
        // The data must run exactly to the end of the buffer, so trailing bytes also reject the
        // box.
        if (dataSize != atomData.bytesLeft()) {
            return null;
        }

        byte[] data = new byte[dataSize];
        System.arraycopy(atomData.data, atomData.position, data, 0, dataSize);
        atomData.position += dataSize;
        return new PsshAtomUtil.PsshAtom(uuid, version, data);
    }

    /**
     * Case-insensitive match against "true", "1", "t", "y" and "yes"; null, empty and every other
     * value, "on" or "2" included, give false.
     */
    public static boolean parseBoolean(String value) {
        return !TextUtils.isEmpty(value) && (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1") ||
                value.equalsIgnoreCase("t") || value.equalsIgnoreCase("y") || value.equalsIgnoreCase("yes"));
    }

    /**
     * Parses a hex color after trimming and removing every '#', keeping at most the first eight
     * digits. Eight digits are read as RRGGBBAA, with alpha last: "FF000080" is red at alpha 128.
     * Six digits are opaque RRGGBB. Three digits each stand for a doubled digit: "f80" gives 255,
     * 136, 0. Any other length throws IllegalArgumentException, and non-hex text throws
     * NumberFormatException at the parse, before the length is looked at.
     */
    public static int parseHexColor(String hex) {
        hex = hex.trim();
        hex = hex.replaceAll("#", "");
        if(hex.length() > 8)
            hex = hex.substring(0,8);
        // A long is needed because eight hex digits can pass Integer.MAX_VALUE, as "FF000080"
        // does.
        long longColor = Long.parseLong(hex, 16);

        switch(hex.length())
        {
            case 8:
                int a, r, g, b;
                a = (int)(longColor & 0x000000FF);
                r = (int)((longColor >> 24) & 0xFF);
                g = (int)((longColor >> 16) & 0xFF);
                b = (int)((longColor >> 8) & 0xFF);

                return Color.argb(a, r, g, b);

            case 6:
                r = (int)((longColor >> 16) & 0xFF);
                g = (int)((longColor >> 8) & 0xFF);
                b = (int)((longColor >> 0) & 0xFF);
                return Color.rgb(r,g,b);

            case 3:
                r = (int)((longColor & 0xF00) >> 8);
                g = (int)((longColor & 0xF0) / 0x10);
                b = (int)((longColor & 0xF) % 0x10);
                // Multiplying by 0x11 repeats the digit, so 0x8 becomes 0x88 (136).
                return Color.rgb(r * 0x11, g * 0x11, b * 0x11);
        }
        throw new IllegalArgumentException("Unknown color");
    }

    /**
     * Returns a JSON block for the title, asking for bold weight and primary size, and the
     * subtitle as plain text on the next line; this is the block form buildSpannedText turns into
     * styled text, where the newline becomes a line break.
     */
    public static String formatTitleWithSubtitle(final String text,
            final String subtitle) {

        JsonObject format = new JsonObject();
        format.put("text", text);
        format.put("weight", "bold");
        format.put("size", "primary");

        return String.format("%1$s\n%2$s", format.toString(), subtitle);
    }

    /**
     * Returns the data payload only when the box parses and its system id equals uuid; a box that
     * doesn't parse, or names another system, gives null, the latter with a warning.
     */
    public static byte[] getPsshData(byte[] schemeData, UUID uuid) {
        PsshAtomUtil.PsshAtom pssh = AppUtils.parsePsshAtom(schemeData);
        if (pssh == null) {
            return null;
        }
        if (!uuid.equals(pssh.uuid)) {
            com.google.android.exoplayer2.util.Log.w("PsshAtomUtil", "UUID mismatch. Expected: " + uuid + ", got: "
                    + pssh.uuid + ".");
            return null;
        }
        return pssh.schemeData;
    }

    /**
     * Reads the clock once so every track is judged at the same instant, counts the tracks
     * isTrackExcluded reports as excluded, and returns that count with the total track count in
     * fallback options whose first two arguments are fixed at 1 and 0.
     */
    public static LoadErrorHandlingPolicy.FallbackOptions countAvailableSamples(ExoTrackSelection selection) {
        int available = 0;

        long elapsed = SystemClock.elapsedRealtime();
        int total = selection.length();
        for (int i = 0; i < total; ++i) {
            if (selection.isTrackExcluded(i, elapsed))
                ++available;
        }

        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, total, available);
    }

    /**
     * Splits each comment at its first "=", so "TITLE=a=b" gives key "TITLE" and value "a=b". A
     * comment without "=" is logged and skipped; a METADATA_BLOCK_PICTURE value is Base64-decoded
     * into a picture frame, and a RuntimeException while doing so is logged and skips that
     * comment; every other pair becomes a VorbisComment. The key match is case-sensitive. When
     * nothing was kept the result is null, not empty metadata.
     */
    public static Metadata parseVorbisComments(List<String> comments) {
        ArrayList metadata = new ArrayList<>();

        for (int i = 0; i < comments.size(); ++i) {
            String comment = comments.get(i);
            String[] keyValue = Util.splitAtFirst(comment, "=");
            if (keyValue.length != 2) {
                com.google.android.exoplayer2.util.Log.w("VorbisUtil", "Failed to parse Vorbis comment: " + comment);
            } else if (keyValue[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    byte[] pictureData = Base64.decode(keyValue[1], Base64.DEFAULT);
                    metadata.add(PictureFrame.fromPictureBlock(new ParsableByteArray(pictureData)));
                } catch (RuntimeException e) {
                    com.google.android.exoplayer2.util.Log.w("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else
                metadata.add(new VorbisComment(keyValue[0], keyValue[1]));
        }

        return metadata.isEmpty() ? null : new Metadata(metadata);
    }

    /**
     * Returns a new channel only when none is registered under channelId; null means one already
     * exists. The channel is not registered here, createNotificationChannelIfNeeded does that. It
     * uses the app name as both name and description, default importance and public lock-screen
     * visibility, and needs API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel buildNotificationChannel(Context context,
            NotificationManager nm,
            String channelId) {
        if (nm.getNotificationChannel(channelId) == null) {
            String name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(name);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            return channel;
        }
        return null;
    }

    /**
     * Peeks rather than reads: bytes land in buffer and the peek position moves, but the read
     * position does not. End of input gives false when allowEndOfInput is set, whether peekFully
     * reports it or throws EOFException; otherwise the exception goes to the caller.
     */
    public static boolean readFullyOptional(ExtractorInput input, byte[] buffer, int offset,
            int length, boolean allowEndOfInput) throws IOException {
        try {
            return input.peekFully(buffer, offset, length, allowEndOfInput);
        } catch (EOFException e) {
            if (allowEndOfInput)
                return false;

            throw e;
        }
    }

    /**
     * Builds ".word,.word *" from the word; "cat" gives ".cat,.cat *".
     */
    public static String buildWordPattern(String word) {
        return ".".concat(word).concat(",.").concat(word).concat(" *");
    }

    /**
     * Peeks over back-to-back ID3 tags from the current peek position, decodes only the first, and
     * leaves the peek position just past all of them while the read position stays put. With
     * parseData false no frame passes the predicate, so the result is null but the tags are still
     * stepped over. No tags, or a first tag with no entries, also gives null.
     */
    public static Metadata parseId3Metadata(ExtractorInput input, boolean parseData)
            throws IOException {
        Metadata metadata = null;
        Id3Decoder.FramePredicate framePredicate;
        if (parseData) {
            framePredicate = null;
        } else {
            int headerLength = Id3Decoder.ID3_HEADER_LENGTH;
            framePredicate = Id3Decoder.NO_FRAMES_PREDICATE;
        }

        // Slice an ID3 tag from the stream, parsing only the header for now.
        ParsableByteArray id3Header = new ParsableByteArray(10);
        int totalTagSize = 0; // Including the header.
        while (true) {
            try {
                // Fewer than ten bytes left ends the loop just like a clean end of input.
                input.peekFully(id3Header.data, 0, 10);
            } catch (EOFException e) {
                // No more data to read.
                break;
            }

            id3Header.setPosition(0);
            // The first three header bytes must equal the tag marker constant; anything else ends
            // the scan, and the header bytes peeked for it are not added to totalTagSize.
            if (id3Header.readUnsignedInt24() != 4801587) {
                break;
            }

            id3Header.skipBytes(3); // Skip version and flags.
            // The size excludes the 10-byte header and is synchsafe, seven bits per byte: bytes 00
            // 00 02 01 give 2*128+1 = 257, so the tag spans 267 bytes.
            int frameSize = id3Header.readSynchSafeInt();
            int tagSize = 10 + frameSize;

            if (metadata == null) {
                // We need to parse this tag to create our metadata object.
                byte[] id3Data = new byte[tagSize];
                System.arraycopy(id3Header.data, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, frameSize);
                // The whole tag, header included, is copied into one array because the decoder is
                // given the complete tag.
                metadata = new Id3Decoder(framePredicate).decode(id3Data, tagSize);
            } else {
                // This tag does not contain metadata, jump to its end.
                input.advancePeekPosition(frameSize);
            }

            totalTagSize += tagSize;
        }

        // Resetting and then advancing by the sum puts the peek position right after the last tag,
        // whatever the loop peeked for the header that ended it.
        input.resetPeekPosition();
        input.advancePeekPosition(totalTagSize);
        return metadata == null || metadata.entries.length == 0 ? null : metadata;
    }

    /**
     * The tag goes through buildLogTag, and the format string is only applied when that tag is
     * loggable at DEBUG, so the formatting cost is skipped otherwise.
     */
    public static void logDebug(String tag, String text, Object arg) {
        String internalTag = buildLogTag(tag);
        if (Log.isLoggable(internalTag, Log.DEBUG))
            Log.d(internalTag, String.format(text, arg));
    }

    /**
     * Repeats input.read until length bytes have arrived or it returns -1; the result is below
     * length only when input ended, and the read position moves by that many bytes.
     */
    public static int readFully(ExtractorInput input, byte[] buffer, int offset, int length)
            throws IOException {
        int totalRead = 0;
        while (totalRead < length) {
            int bytesRead = input.read(buffer, offset + totalRead, length - totalRead);
            if (bytesRead == -1) // end of input
                break;

            totalRead += bytesRead;
        }
        return totalRead;
    }

    /**
     * Converts a percentage of the screen height to pixels, truncating: 50 on a screen 1080 px
     * tall gives 540.
     */
    public static int percentToHeight(float percent)
    {
        return (int)((percent / 100.0) * App.instance.screenSize.y);
    }

    /**
     * Same as logDebug but passes several format arguments.
     */
    public static void logDebugArgs(String tag, String text, Object... args) {
        String internalTag = buildLogTag(tag);
        if (Log.isLoggable(internalTag, Log.DEBUG))
            Log.d(internalTag, String.format(text, args));
    }

    /**
     * The message is logged as is, without formatting; the tag comes from buildLogTag.
     */
    public static void logError(String tag, String text, Throwable tr) {
        String internalTag = buildLogTag(tag);
        if (Log.isLoggable(internalTag, Log.ERROR))
            Log.e(internalTag, text, tr);
    }

    /**
     * Same as percentToHeight but for the screen width: 33.3 on 1080 px gives 359.
     */
    public static int percentToWidth(float percent)
    {
        return (int)((percent / 100.0) * App.instance.screenSize.x);
    }

    /**
     * On the main thread the runnable has run before this returns; from any other thread it is
     * only queued, so the caller must not expect it to have run on return.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Sums bytes while each one is 255, stopping after the first byte below 255: FF FF 10 gives
     * 255+255+16 = 526, and a single 00 gives 0. Running out of data first, empty input included,
     * returns -1.
     */
    public static int readLacingLength(ParsableByteArray data) {
        int length = 0;
        int value;
        do {
            if (data.bytesLeft() == 0)
                return -1;

            value = data.readUnsignedByte();
            length += value;
        } while (value == 255);
        return length;
    }

    /**
     * Formats epoch milliseconds as "h:mm a" in the default locale and time zone, such as "3:05
     * PM"; unlike formatTimestampTokens the AM/PM marker follows the locale.
     */
    public static String formatTime12Hour(long time)
    {
        return new SimpleDateFormat("h:mm a", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Reads the transport-stream packet at position and returns the 33-bit clock base from its
     * adaptation field when the packet's PID matches pcrPid. Every failed check returns
     * -9223372036854775807L, which is Long.MIN_VALUE + 1.
     */
    public static long readPcrFromPacket(ParsableByteArray tsBuffer, int position, int pcrPid) {
        tsBuffer.setPosition(position);
        if (tsBuffer.bytesLeft() < 5)
            return -9223372036854775807L;

        // The four header bytes are read as one big-endian int, and the masks below pick fields
        // out of it.
        int pcrPatFlags = tsBuffer.readInt();
        if ((0x800000 & pcrPatFlags) != 0)
            return -9223372036854775807L;

        // The 13-bit PID sits under mask 0x1fff00: header bytes 47 01 00 30 give (0x47010030 &
        // 0x1fff00) >> 8 = 256, and their last byte 0x30 also has the 0x20 bit tested next.
        int pid = (0x1fff00 & pcrPatFlags) >> 8;
        if (pid != pcrPid)
            return -9223372036854775807L;

        boolean adaptationFieldExists = ((pcrPatFlags & 0x20) != 0);

        if (!adaptationFieldExists)
            return -9223372036854775807L;

        int adaptationFieldLength = tsBuffer.readUnsignedByte();
        // The field needs at least seven bytes, the flags byte plus six clock bytes, and seven
        // bytes must actually remain.
        if (adaptationFieldLength < 7 || tsBuffer.bytesLeft() < 7)
            return -9223372036854775807L;

        int flags = tsBuffer.readUnsignedByte();
        boolean pcrFlagSet = ((flags & 0x10) == 16);
        if (!pcrFlagSet)
            return -9223372036854775807L;

        // Six bytes are consumed although only five feed the value, so the buffer position ends
        // past the whole clock field.
        byte[] pcrBytes = new byte[6];
        System.arraycopy(tsBuffer.data, tsBuffer.position, pcrBytes, 0, 6);
        tsBuffer.position += 6;

        // Bytes 0 to 3 give the top 32 bits and the high bit of byte 4 the lowest one; the rest of
        // byte 4 and byte 5 are dropped. Bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3.
        long pcrBaseLsb = ((long) pcrBytes[0] & 0xFF) << 25
                | ((long) pcrBytes[1] & 0xFF) << 17 | ((long) pcrBytes[2] & 0xFF) << 9
                | ((long) pcrBytes[3] & 0xFF) << 1 | ((long) pcrBytes[4] & 0xFF) >> 7;

        return pcrBaseLsb;
    }

    /**
     * Describes how long ago relativeDate (epoch milliseconds) was, comparing whole seconds.
     * Checks run in order and the first match wins: future times, under a minute ("Just now"),
     * under an hour in minutes, earlier today in hours, yesterday with its time, under seven days
     * as weekday and time, under 31 days as month, day and time, under 365 days as month and day,
     * and otherwise a full date. So 59 s ago gives "Just now" and 90 s gives "1 minute ago".
     */
    public static String formatRelativeTime(long relativeDate)
    {
        long pastSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        pastSeconds -= TimeUnit.MILLISECONDS.toSeconds(relativeDate);

        if(pastSeconds < 0)
            return "In The Future";

        if(pastSeconds < TimeUnit.MINUTES.toSeconds(1))
            return "Just now";

        if(pastSeconds < TimeUnit.HOURS.toSeconds(1)) {
            long count = TimeUnit.SECONDS.toMinutes(pastSeconds);
            return count == 1 ? "1 minute ago" :
                    String.format(Locale.getDefault(), "%1$d minutes ago", count);
        }

        // Reached only after an hour or more; toHours truncates, so 7199 s is "1 hour ago" and
        // 7200 s is "2 hours ago".
        if(DateUtils.isToday(relativeDate)) {
            long count = TimeUnit.SECONDS.toHours(pastSeconds);
            return count == 1 ? "1 hour ago" :
                    String.format(Locale.getDefault(), "%1$s hours ago", count);
        }

        // Adding a day lands in today only when relativeDate fell on the previous calendar day, so
        // something 3 hours ago but before midnight reads "Yesterday at ...".
        if(DateUtils.isToday(relativeDate + TimeUnit.DAYS.toMillis(1)))
            return String.format(Locale.getDefault(), "Yesterday at %1$s", formatTime12Hour(relativeDate));

        // Not today or yesterday but under 604800 seconds, shown like "Monday at 9:00 AM".
        if(pastSeconds < TimeUnit.DAYS.toSeconds(7))
            return new SimpleDateFormat("EEEE 'at' h:mm a", Locale.getDefault()).format(new Date(relativeDate));

        if(pastSeconds < TimeUnit.DAYS.toSeconds(31))
            return new SimpleDateFormat("MMMM d 'at' h:mm a", Locale.getDefault()).format(new Date(relativeDate));

        if(pastSeconds < TimeUnit.DAYS.toSeconds(365))
            return new SimpleDateFormat("MMMM d", Locale.getDefault()).format(new Date(relativeDate));

        return new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(new Date(relativeDate));
    }

    /**
     * Reads a FLAC seek-table block starting at its 4-byte block header. Each seek point takes 18
     * bytes, an 8-byte sample number, an 8-byte offset and 2 skipped bytes, so a length of 54
     * gives three points. The first array holds sample numbers. A sample number of -1 ends the
     * table early and both arrays are cut to the points read so far.
     */
    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray seekTableData) {
        seekTableData.skipBytes(1); // Skip metadata block id.
        int seekTableLength = seekTableData.readUnsignedInt24();
        long seekTableEndPosition = (long) seekTableData.position + seekTableLength;
        int seekPointCount = seekTableLength / 18;
        long[] timesUs = new long[seekPointCount];
        long[] offsets = new long[seekPointCount];

        for (int i = 0; i < seekPointCount; i++) {
            long sampleNumber = seekTableData.readLong();
            if (sampleNumber == -1L) {
                timesUs = Arrays.copyOf(timesUs, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            timesUs[i] = sampleNumber;
            offsets[i] = seekTableData.readLong();
            seekTableData.skipBytes(2); // Skip samples in targeted frame.
        }

        // Skips to the block end whatever the loop read: stopping at the second of three points
        // has read 26 of 54 bytes, so 28 more are skipped; bytes left over when the length isn't a
        // multiple of 18 are skipped too.
        seekTableData.skipBytes((int) (seekTableEndPosition - seekTableData.position));

        return new FlacStreamMetadata.SeekTable(timesUs, offsets);
    }

    /**
     * Splits seconds into hours, minutes and seconds, showing hours only when there is at least
     * one: 3725 gives "1:02:05" and 65 gives "1:05". Digits follow the default locale of a new
     * Formatter.
     */
    public static String formatDuration(int seconds)  {
        int h,m,s;
        s = seconds % 60;
        m = (seconds / 60) % 60;
        h = seconds / 3600;

        return h > 0 ? new Formatter().format("%d:%02d:%02d", h, m, s).toString() :
                new Formatter().format("%d:%02d", m, s).toString();
    }

    /**
     * Reads a Vorbis comment header: vendor string, comment count and that many length-prefixed
     * strings, all little-endian. With hasHeader set it first requires packet type 3 and the
     * "vorbis" signature. The returned length counts 7 header bytes, 4 plus vendor chars, 4 for
     * the count, 4 plus chars per comment and 1 for the framing byte: vendor "abc" with no
     * comments gives 11 + 3 + 4 + 1 = 19.
     */
    public static VorbisUtil.CommentHeader parseCommentHeader(ParsableByteArray commentHeader, boolean hasHeader, boolean parseFraming)
            throws ParserException {
        int length;
        if (hasHeader) {
            checkVorbisHeader(3, commentHeader, /* quiet= */ false);
        }
        String vendor = commentHeader.readString((int) commentHeader.readLittleEndianUnsignedInt());
        int vendorLength = 11 + vendor.length();
        long commentCount = commentHeader.readLittleEndianUnsignedInt();
        // Every comment needs at least its 4-byte length, so a count above bytesLeft()/4 cannot
        // fit and is rejected before the array is allocated.
        if (commentCount > commentHeader.bytesLeft() / 4) {
            throw ParserException.createForMalformedContainer("invalid comment count: " + commentCount, null);
        }
        String[] comments = new String[(int) commentCount];
        length = vendorLength + 4;
        for (int i = 0; i < commentCount; i++) {
            int commentLength = (int) commentHeader.readLittleEndianUnsignedInt();
            length += 4;
            comments[i] = commentHeader.readString(commentLength);
            length += comments[i].length();
        }

        // The framing byte is only read when parseFraming is set, and its low bit must then be 1.
        if (parseFraming && (commentHeader.readUnsignedByte() & 0x01) == 0)
            throw ParserException.createForMalformedContainer("framing bit expected to be set", null);

        return new VorbisUtil.CommentHeader(vendor, comments, length + 1);
    }

    /**
     * Builds a notification action, not a notification, whose tap sends a broadcast with the given
     * action string to NotificationBroadcastReceiver. All such intents share request code 1, but
     * pending intents with different action strings stay separate because the action is part of
     * intent matching.
     */
    public static NotificationCompat.Action buildNotification(Context context, int iconResId, int titleId,
            String action) {
        Intent cancelIntent = new Intent(context, NotificationBroadcastReceiver.class);
        cancelIntent.setAction(action);
        PendingIntent cancelPendingIntent =
                PendingIntent.getBroadcast(context, 1, cancelIntent,
                        PendingIntent.FLAG_IMMUTABLE);

        String title = context.getString(titleId);
        // The action caps the title at 5 * 1024 chars, as NotificationCompat.Builder does.
        return new NotificationCompat.Action(iconResId, title, cancelPendingIntent);
    }

    /**
     * Replaces the color's alpha outright with alphaFraction * 255, truncated: 0.5 gives 127
     * whatever the old alpha was. scaleAlpha multiplies the existing alpha instead.
     */
    public static int withAlphaFraction(int color, float alphaFraction) {
        return Color.argb((int)( alphaFraction * 255.f ),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Same as withAlphaFraction.
     */
    public static int colorWithAlpha(int color, float alpha) { return withAlphaFraction(color, alpha); }

    /**
     * A non-empty language from FeatureFlags wins; otherwise the system's first locale from
     * getSystemLocale.
     */
    public static Locale getPreferredLocale() {
        return FeatureFlags.getLanguage().isEmpty() ?
                getSystemLocale() :
                new Locale(FeatureFlags.getLanguage());
    }

    /**
     * Combines a base style with the styles named by ids, chaining each looked-up style in array
     * order. With a null base, null ids give null, one id returns the map's own style object (null
     * if the id is missing), and several ids go into a new style. With a base, the base itself is
     * changed and returned. An empty ids array returns the base unchanged, null included.
     */
    public static TtmlStyle mergeDescriptors(TtmlStyle baseDescription,
            String[] ids, Map<String, TtmlStyle> descriptors)
    {
        // Base description is null, we can just return the specific descriptor and exit immediately
        if(baseDescription == null) {
            if (ids == null)
                return null;

            if (ids.length == 1)
                return descriptors.get(ids[0]);

            if (ids.length > 1) {
                TtmlStyle out = new TtmlStyle();
                for (String id : ids)
                    out.chain(descriptors.get(id));

                return out;
            }
        }

        if(ids != null && ids.length == 1) {
            baseDescription.chain(descriptors.get(ids[0]));
        }

        else if(ids != null && ids.length > 1){
            for(String id : ids)
                baseDescription.chain(descriptors.get(id));
        }
        return baseDescription;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds; a string that
     * doesn't match prints the stack trace and returns 0.
     */
    public static Long parseDateTimeMillis(String datetime)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            return sdf.parse(datetime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0L;
    }

    /**
     * Calls function and follows redirects: each response with a redirectUrl is retried as a new
     * request to that URL with the same body and API key. retries below 1 means one call with no
     * redirect handling. Otherwise each redirect uses one retry, and when none are left the
     * redirect response itself is returned: with retries 2, two redirects in a row return the
     * second response. Inputs and results are cast to the transport backend's request and response
     * types, so other types throw ClassCastException.
     */
    public static <TInput, TResult, TException extends Throwable>
            TResult executeWithRedirects(int retries, TInput defaultInput,
            com.google.android.datatransport.runtime.retries.Function<TInput, TResult, TException> function,
            com.google.android.datatransport.runtime.retries.RetryStrategy<TInput, TResult> urlFactory) {
        if (retries < 1)
            return function.apply(defaultInput);

        TInput currentInput = defaultInput;
        TResult currentResponse;
        do {
            currentResponse = function.apply(currentInput);

            CctTransportBackend.HttpRequest input = (CctTransportBackend.HttpRequest) currentInput;
            CctTransportBackend.HttpResponse backendResponse = (CctTransportBackend.HttpResponse) currentResponse;
            URL redirect = backendResponse.redirectUrl;
            if (redirect != null) {
                AppUtils.logDebug("CctTransportBackend", "Following redirect to: %s", redirect);

                URL url = backendResponse.redirectUrl;
                currentInput = (TInput) new CctTransportBackend.HttpRequest(url, input.requestBody, input.apiKey);
            } else {
                currentInput = null;
            }

            // call function and get response.
            // if result is a redirect, get new url, repeat.
            // otherwise return result.
            if (currentInput != null) {
                retries--;
                if (retries < 1) {
                    break;
                }
            }
        } while (currentInput != null);
        return currentResponse;
    }

    /**
     * Keeps only digits and dots, then parses with DecimalFormat: "$1,234.50" becomes "1234.50"
     * and then 1234.5. Null or empty input gives 0.0, and text that leaves nothing parsable gives
     * 0.0 after a stack trace.
     */
    public static Double parseLocalizedDouble(String price) {
        Double out = 0.0;

        if(!TextUtils.isEmpty(price))
        {
            // Remove all non parsable data from the price string
            price = price.replaceAll("[^\\.0123456789]","");

            DecimalFormat format = new DecimalFormat("#,##0.00");
            format.setParseBigDecimal(true);

            try {
                BigDecimal parsed = (BigDecimal) format.parse(price);
                out = Double.valueOf(parsed.doubleValue());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    /**
     * Rounds positionUs up to the next multiple of frameRate * 60 microseconds. With frameRate 25
     * the step is 1500 µs, so 2,000,000 becomes 1334 * 1500 = 2,001,000, and an exact multiple
     * stays as it is.
     */
    public static long roundToFrame(long positionUs, long frameRate) {
        float framePer = frameRate * 1000L * 60L;

        double frame = Math.ceil(positionUs * 1000L / framePer);
        frame *= framePer;

        return (long)(frame / 1000.0);
    }

    /**
     * Looks a drawable up by resource name in the app's own package; null when context is null,
     * the name is empty or no such drawable exists (identifier 0).
     */
    public static Drawable getDrawable(Context context, String drawable) {
        if(context != null && !TextUtils.isEmpty(drawable))
        {
            int id = context.getResources().getIdentifier(drawable, "drawable", context.getPackageName());
            if(id != 0)
                return context.getDrawable(id);
        }
        return null;
    }

    /**
     * A blank id, or a name with no drawable, clears to transparent. Otherwise both layers show the
     * same picture, and the image copy is mutated so the two layers don't share drawable state.
     */
    public static void setTransitionBackground(Context context, View target, String drawableId) {

        Drawable[] array;

        // drawableId must not be null; text of only whitespace counts as blank.
        if(drawableId.trim().length() == 0) {
            target.setBackgroundColor(Color.TRANSPARENT);
            return;
        }

        // A value starting with "#" is a color parsed through parseColor, so the forms it accepts
        // depend on CastConstants.useManualColorParsing; both layers get the same color.
        if(drawableId.startsWith("#")) {
            ColorDrawable start = new ColorDrawable(parseColor(drawableId));
            ColorDrawable end = new ColorDrawable(parseColor(drawableId));
            array = new ColorDrawable[] { start, end, };
        }

        else {
            // Image
            Drawable start = getDrawable(context, drawableId);
            if (start == null) {
                target.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            Drawable end = start.getConstantState().newDrawable().mutate();
            array = new Drawable[]{ start, end, };
        }

        // Each call installs a new TransitionDrawable, replacing whatever background the view had.
        TransitionDrawable drawable = new TransitionDrawable(array);
        target.setBackground(drawable);
    }

    /**
     * Same lookup as getDrawable but returns the raw identifier, 0 for none or for a null context
     * or empty name.
     */
    public static int getDrawableId(Context context, String drawable) {
        return context != null && !TextUtils.isEmpty(drawable) ?
                context.getResources().getIdentifier(drawable, "drawable", context.getPackageName()) :
                0;
    }

    /**
     * Schedules NotificationWorker to run once after the free-to-play remaining seconds, under the
     * unique name "free_to_play" with REPLACE, so each call replaces any pending run;
     * cancelNotification cancels by the same name. With no remaining time nothing is scheduled and
     * existing work is left alone. 3600 seconds gives a delay of 3,600,000 ms.
     */
    public static void scheduleNotificationWork(Context context) {

        Long time = FreeToPlayManager.INSTANCE.getRemainingSeconds();

        if (time != null) {
            WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
            ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
            long time1 = time;
            builder.mWorkSpec.initialDelay = TimeUnit.SECONDS.toMillis(time1);
            // The delay added to the current time must still fit in a long; otherwise
            // IllegalArgumentException is thrown before anything is enqueued.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.mWorkSpec.initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();

            List singletonList = Collections.singletonList(request);
            new WorkContinuationImpl(instance, "free_to_play", existingWorkPolicy, singletonList, null).enqueue();
        }
    }

    /**
     * Flips the soft keyboard between shown and hidden through the view's input method service.
     */
    public static void toggleKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // loading JSONObject from local language map file
    public static final Map<String, HashMap<String, String>> loadLanguageMap() {
        // Reads and parses the language_map.json asset on every call, with no caching, so
        // getLanguageName and getNativeLanguageName each reread the file. Callers look entries up
        // by two-letter code and read "name" or "nativeName" from the inner map. An IOException
        // prints its stack trace and returns null.
        String json = null;
        try {
            InputStream inputStream = App.instance.getApplicationContext().getAssets().open("language_map.json");
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        // The token's getType() carries the full generic map type, which Gson needs to build the
        // nested maps.
        Type mapType = new LanguageMapToken().getType();
        return new Gson().fromJson(json, mapType);
    }

    /**
     * Signs message with HMAC-SHA256, using the UTF-8 bytes of secret as key, and Base64-encodes
     * the result without line breaks. Only "+" is then escaped to "%2B", since a literal "+" in a
     * query value can decode to a space; "/" and "=" are left as they are.
     */
    @NonNull
    public static String hmacSha256Base64(@NonNull String message, @NonNull String secret)  throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256");
        mac.init(keySpec);
        byte[] hash = mac.doFinal(message.getBytes());
        return Base64.encodeToString(hash, Base64.NO_WRAP).replace("+", "%2B");
    }

    /**
     * Without the remote reverse flag, returns prefix, count, a space and the singular suffix only
     * for count 1: ("", 3, "video", "videos") gives "3 videos" and 0 gives "0 videos"; no space is
     * added between prefix and count. With the flag it always uses the plural: ("Items", 1,
     * "item", "items") gives "Items items: 1". Missing remote config counts as the flag off.
     */
    public static String formatCountLabel(String prefix, int count, String singularSuffix, String pluralSuffix) {

        boolean shouldReverse = (Boolean) DeviceInfo.getRemoteConfig().map(RemoteConfig::isReverseItemCountEnabled)
                .orElse(Boolean.FALSE);

        if(shouldReverse)
            return prefix.concat(" ") + pluralSuffix + ": "+count;

        return new StringBuilder().append(prefix).append(count).append(" ")
                .append(count != 1 ? pluralSuffix : singularSuffix).toString();
    }

    /**
     * Steps over chunks until one has chunkHeaderId, each time logging it and skipping its 8-byte
     * header plus its size, so a 100-byte chunk skips 108. A chunk needing more than
     * Integer.MAX_VALUE bytes to skip throws ParserException.
     */
    public static WavHeaderReader.ChunkHeader skipToWavChunk(int chunkHeaderId, ExtractorInput input,
            ParsableByteArray scratch) throws IOException {
        // Skip all chunks until we hit the header and return its ID.
        WavHeaderReader.ChunkHeader wavChunkHeader = WavHeaderReader.ChunkHeader.peek(input, scratch);
        while (wavChunkHeader.id != chunkHeaderId) {
            com.google.android.exoplayer2.util.Log.w (
                    "WavHeaderReader",
                    "Ignoring unknown WAV chunk: " + wavChunkHeader.id);
            long bytesToSkip = 8L + wavChunkHeader.size;
            if (bytesToSkip > Integer.MAX_VALUE) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: "
                        + wavChunkHeader.id);
            }
            input.skipFully((int) bytesToSkip);
            wavChunkHeader = WavHeaderReader.ChunkHeader.peek(input, scratch);
        }
        return wavChunkHeader;
    }

    /**
     * Returns "" for null and a fixed label for "zxx" in any case; otherwise looks up the first
     * two characters, so "en-US" uses "en", and returns the map's "name" entry or the code itself
     * when there is none. The code must have at least two characters.
     */
    public static String getLanguageName(String code) {
        if (code == null)
            return "";

        if (code.equalsIgnoreCase("zxx"))
            return "Non linguistic content";

        String shortCode = code.substring(0, 2);
        HashMap<String, String> glossary = loadLanguageMap().get(shortCode);
        return glossary != null ? glossary.get("name") : code;
    }

    /**
     * Converts sp to pixels with the system display metrics, truncating: 15 sp at a scaled density
     * of 2.75 gives 41.
     */
    public static int spToPx(float sp) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()); }

    /**
     * Like getLanguageName but returns the "nativeName" entry and has no special case for "zxx",
     * which is looked up as "zx".
     */
    public static String getNativeLanguageName(String code) {
        if (code == null)
            return "";

        String shortCode = code.substring(0, 2);
        HashMap<String, String> glossary = loadLanguageMap().get(shortCode);
        return glossary != null ? glossary.get("nativeName") : code;
    }

    /**
     * Gives the same text as formatDuration, such as "0:59" for 59 seconds, but formats into one
     * StringBuilder in the default locale; buildMediaSubtitle uses it for durations.
     */
    public static String formatTimecode(int totalSeconds) {
        int hours,minutes,seconds;

        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        seconds = totalSeconds % 60;
        minutes = (totalSeconds / 60) % 60;
        hours = totalSeconds / 3600;

        sb.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%d:%02d", minutes, seconds).toString();
    }

    /**
     * Seconds are widened to long before multiplying by 1000, so the product does not overflow
     * int. The pattern uses a 24-hour clock and the default locale and zone.
     */
    public static String formatEpochDate(int seconds) {
        Date date = new Date(seconds * 1000L);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE MMMM d, yyyy HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Maps each entry through QueryEntryFormatter and collects the pieces. When encoded they are
     * joined with "&"; otherwise they are concatenated with no separator added here.
     * buildSignedUrl uses the second form for the string it signs.
     */
    public static String buildQueryString(
            Stream<Map.Entry<String, String>> input, boolean encoded) {

        Collector queryCollector;
        if(encoded)
            queryCollector = Collectors.joining("&");
        else
            queryCollector = Collector.of(StringBuilder::new, StringBuilder::append,
                    StringBuilder::append, StringBuilder::toString);


        QueryEntryFormatter entryToString = new QueryEntryFormatter(encoded);

        return (String) input.map(entryToString)
                .collect(queryCollector);
    }

    /**
     * On API 26 and later the app channel is made sure to exist first, so a caller can post right
     * away; the Optional is empty when the system returns no manager.
     */
    public static Optional<NotificationManager> getNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppUtils.createNotificationChannelIfNeeded(context);
        }
        return Optional.ofNullable(notificationManager);
    }

    /**
     * Joins at most the first six names.
     */
    public static String joinNames(@NonNull List<? extends NamedItem> names) {
        return joinLimitedNames(names, 6);
    }

    /**
     * Removes spans of the same class with exactly the same start, end and flags before setting
     * the new one, so repeated calls don't stack copies; spans of that class over other ranges or
     * with other flags stay.
     */
    public static void replaceSpan(Spannable spannable, Object span, int spanStart, int spanEnd, int spanFlags) {
        Object[] existingSpans = spannable.getSpans(spanStart, spanEnd, span.getClass());
        for (Object existing : existingSpans) {
            if (spannable.getSpanStart(existing) == spanStart
                    && spannable.getSpanEnd(existing) == spanEnd
                    && spannable.getSpanFlags(existing) == spanFlags) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, spanStart, spanEnd, spanFlags);
    }

    /**
     * Takes the first max items, trims each name and joins with ", ": [" A ", "B"] gives "A, B",
     * and a max of 0 gives "".
     */
    public static String joinLimitedNames(@NonNull List<? extends NamedItem> names, int max) {
        Stream<? extends NamedItem> limited = names.stream().limit(max);
        Stream<String> named = limited.map(NamedItem::getName);
        Stream<String> trimmed = named.map(String::trim);
        return trimmed.collect(Collectors.joining(", "));
    }

    /**
     * Appends "header: names" and a newline, where the names are the first six joined by joinNames
     * and then shortened by CastConstants.truncate to max; null or empty values append nothing.
     */
    public static void appendSection(List<Reference> values, StringBuilder sb, String header, int max) {
        if (values == null || values.isEmpty()) return;

        sb.append(header).append(": ")
                .append(CastConstants.truncate(joinNames(values), max))
                .append("\n");
    }

    /**
     * Resolves the app's launch activity through a chain of function objects; when context is null
     * or any step yields nothing, it falls back to SplashActivity with the "noredirect" deep link
     * as data. A resolved activity is launched by component with SINGLE_TOP. Request code 0 with
     * UPDATE_CURRENT means a matching pending intent from an earlier call is reused and updated.
     */
    public static PendingIntent createLaunchPendingIntent(@NonNull Context context) {
        final ComponentName launch = (ComponentName) Optional.ofNullable(context)
                .filter(app.core.util.launch.NonNullContextFilter.INSTANCE)
                .map(app.core.util.launch.LaunchIntentFunction.INSTANCE)
                .map(app.core.util.launch.IntentComponentFunction.INSTANCE)
                .map(app.core.util.launch.ActivityComponentFunction.INSTANCE)
                .orElse(null);
        Intent intent;
        if (launch == null) {
            intent = new Intent(context, SplashActivity.class);
            intent.setData(Uri.parse(DeepLinks.buildUrl("noredirect")));
        } else {
            intent = new Intent();
            intent.setComponent(launch);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Alpha becomes a fraction with three decimals: 0x80FF0000 gives "rgba(255,0,0,0.502)".
     * formatInvariant formats with Locale.US, so the decimal point is '.' on every device locale.
     */
    public static String colorToRgbaString(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    /**
     * Multiplies the existing alpha and rounds, unlike withAlphaFraction: alpha 200 with 0.5 gives
     * 100.
     */
    @ColorInt
    public static int scaleAlpha(@ColorInt int color, float fraction) {
        return Color.argb(
                Math.round(Color.alpha(color) * fraction),
                Color.red(color),
                Color.green(color),
                Color.blue(color));
    }

    /**
     * Points and the tier's bottom are parsed through PointsParser, each defaulting to 0. The
     * tier's top then goes through TierWidth(bottom), TierPercent(points, bottom) and three more
     * function objects in that order. An empty standing, a missing tier, or any step that yields
     * null makes the result 0.
     */
    public static int tierProgressPercent(Optional<PlayerStanding> standing) {
        Optional parsedPoints = standing.map(PlayerStanding::getPoints)
                .map(PointsParser.INSTANCE);

        Integer zero = 0;
        int points = (Integer) parsedPoints.orElse(zero);
        Function<PlayerStanding, PointsTier> toTier = PlayerStanding::getLevel;
        int bottom = (Integer) standing.map(toTier)
                .map(PointsTier::getPointsBottom)
                .map(PointsParser.INSTANCE)
                .orElse(zero);

        return (Integer) standing.map(toTier)
                .map(PointsTier::getPointsTop)
                .map(PointsParser.INSTANCE)
                .map(new TierWidth(bottom))
                .map(new TierPercent(points, bottom))
                .map(PercentRounder.INSTANCE)
                .map(PercentFloor.INSTANCE)
                .map(PercentCeiling.INSTANCE)
                .orElse(zero);
    }

    /**
     * Changes the process-wide default locale, which every Locale.getDefault() formatter in this
     * class then uses, and rewrites the context's resource configuration in place, layout
     * direction included. The same context is returned, not a new one.
     */
    @NonNull
    public static Context setAppLocale(Context context, String code){
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return context;
    }

    /**
     * Applies the theme's typeface, size and color; setTextSize(float) takes sp. A null view or
     * theme does nothing.
     */
    public static void applyTextStyle(TextView textView, Theme theme) {
        if (textView == null || theme == null) return;
        textView.setTypeface(theme.typeface);
        Integer sizeBase = CastConstants.textSizeBase;
        textView.setTextSize(theme.textSize);
        textView.setTextColor(theme.textColor);
    }

    /**
     * Signs media URLs only: an empty URL, a missing source or signing key, or a first path
     * segment other than "getmedia" returns payloadUrl unchanged, so "/getmedia/42" is signed and
     * "/api/getmedia" is not. A receipt is only added together with permissions. The query, the
     * extra params, "timestamp" and "timezone" are sorted by key and written back, and the same
     * sorted entries, joined without encoding, are what ParamsSigner signs before
     * SignatureAppender adds the result.
     */
    public static String buildSignedUrl(@NonNull String payloadUrl,
                                        @Nullable String permissions,
                                        @Nullable String receipt,
                                        @Nullable ApiConfig source) {
        // if URL is null or empty then return.
        if (TextUtils.isEmpty(payloadUrl) || source == null || TextUtils.isEmpty(source.getSigningKey())) return payloadUrl;

        // or If URL is not endpoint for media url then return.
        Uri parsed = Uri.parse(payloadUrl);
        if(!parsed.getPathSegments().stream()
                .findFirst().map("getmedia"::equals)
                .orElse(Boolean.FALSE)) {
            return payloadUrl;
        }

        // Add receipt and permissions to the query.
        if (!TextUtils.isEmpty(permissions)) {
            Uri.Builder permissionsBuilder = parsed.buildUpon();
            if (!TextUtils.isEmpty(receipt)) {
                permissionsBuilder.appendQueryParameter("receipt", receipt);
            }
            permissionsBuilder.appendQueryParameter("permissions", permissions);
            parsed = permissionsBuilder.build();
        }

        // Move the query parameters into a hashmap.
        Stream<String> names = parsed.getQueryParameterNames().stream();
        Stream<Map.Entry<String, String>> entries = names.map(new QueryEntryLookup(parsed));
        // Duplicate names are merged by LaterValueMerger. The EventLogger params are put in after
        // these, so on a shared key they replace the URL's own value.
        final Map<String, String> params = entries
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, LaterValueMerger.INSTANCE, HashMap::new));

        // Add additional required parameters.
        params.putAll(EventLogger.buildParams(source));

        // Add timestamp & timezone information.
        params.put("timestamp", String.valueOf(currentTimeSeconds()));

        // Pattern "Z" gives the zone offset as a sign and four digits, such as "+0100" or "-0500".
        SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.getDefault());
        params.put("timezone", sdf.format(new Date()));

        // Filter the parameters into a sorted map.
        Stream<Map.Entry<String, String>> paramEntries = params.entrySet().stream();
        // Collecting into a TreeMap keeps the keys in natural String order.
        final Map<String, String> sortedMap = paramEntries.sorted(EntryKeyComparator.INSTANCE)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, LaterValueMerger.INSTANCE, TreeMap::new));

        // Put the sorted parameters back into the query.
        Uri.Builder builder = parsed.buildUpon().clearQuery();
        Stream<Map.Entry<String, String>> sortedEntries = sortedMap != null ? sortedMap.entrySet().stream() : Stream.empty();
        // The builder now holds the sorted parameters; the signature below is computed over the
        // same map, so its order matches the query.
        sortedEntries.forEach(new QueryParameterAppender(builder));

        // Rebuild URL.
        return ((Uri.Builder) Optional.ofNullable(buildQueryString(sortedMap != null ? sortedMap.entrySet().stream() : Stream.empty(), false))
                .map(new ParamsSigner(source))
                .map(new SignatureAppender(builder))
                .orElse(builder))
                .build()
                .toString();
    }


    /**
     * Reads up to seven bytes: the packet type byte, then "vorbis". With quiet set a mismatch
     * returns false instead of throwing ParserException. Bytes read before a mismatch stay
     * consumed, so the position is not restored.
     */
    public static boolean checkVorbisHeader(int packetType, ParsableByteArray data, boolean quiet)
            throws ParserException {
        if (data.bytesLeft() < 7) {
            // Too short for a header.
            if (quiet) {
                return false;
            } else {
                throw ParserException.createForMalformedContainer("too short header: " + data.bytesLeft(), null);
            }
        }
        if (data.readUnsignedByte() != packetType) {
            // Wrong header type
            if (quiet) {
                return false;
            } else {
                throw ParserException.createForMalformedContainer("expected header type " + Integer.toHexString(packetType), null);
            }
        }
        if (data.readUnsignedByte() != 'v'
                || data.readUnsignedByte() != 'o'
                || data.readUnsignedByte() != 'r'
                || data.readUnsignedByte() != 'b'
                || data.readUnsignedByte() != 'i'
                || data.readUnsignedByte() != 's') {
            if (quiet) {
                return false;
            } else {
                throw ParserException.createForMalformedContainer("expected characters 'vorbis'", null);
            }
        }
        return true;
    }

    /**
     * Like applyTextStyle but with an explicit color and no null checks, so textView and theme
     * must not be null.
     */
    public static void applyTextStyleColor(TextView textView, Theme theme, int color) {
        textView.setTypeface(theme.typeface);
        Integer sizeBase = CastConstants.textSizeBase;
        textView.setTextSize(theme.textSize);
        textView.setTextColor(color);
    }

    /**
     * Text containing "::" is taken as a string resource name once every "::" is removed:
     * "::welcome::" looks up "welcome" and returns that localized string, or "welcome" itself if
     * there is none. Text without "::" is returned as it is, and a null context or empty text
     * gives "".
     */
    public static String resolveStringOrText(Context context, String text)
    {
        String out = "";
        if(context != null && !TextUtils.isEmpty(text))
        {
            if(!TextUtils.isEmpty(text) && text.contains("::"))
            {
                int id = getStringId(context, text.replaceAll("::", ""));
                out = id == 0 ? text.replaceAll("::","") : context.getString(id);
            }
            else if(!TextUtils.isEmpty(text)){
                out = text.replaceAll("::", "");
            }
        }
        return out;
    }

    /**
     * Sets uniform auto-size in dip from the theme size times scale, truncated, down to 8, in
     * steps of 2. When the scaled size is 8 or less the minimum becomes one below it, so the
     * minimum stays under the maximum: size 20 at 1.5 gives 8 to 30, and size 6 at 1.0 gives 5 to
     * 6.
     */
    public static void applyTextStyleScaled(TextView textView, Theme theme, float scale) {
        if (textView == null || theme == null) return;
        textView.setTypeface(theme.typeface);
        textView.setTextColor(theme.textColor);
        Integer sizeBase = CastConstants.textSizeBase;
        int textSize = (int) (theme.textSize * scale);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                textSize <= 8 ? textSize - 1 : 8, textSize,
                2,
                TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Looks a string resource up by name in the app package; 0 for none, a null context or an
     * empty name.
     */
    public static int getStringId(Context context, String name) {

        int out = 0;

        if(context != null && !TextUtils.isEmpty(name)) {
            out = context.getResources().getIdentifier(name, "string", context.getPackageName());
        }
        return out;
    }

    /**
     * Auto-sizes in dip from the theme size times scale, truncated, up to the theme size, in steps
     * of 2: size 20 at 0.6 gives 12 to 20. The minimum must stay below the maximum, so scale has
     * to be under 1.
     */
    public static void applyTextStyleAutoSize(TextView textView, Theme theme, float scale) {
        if (textView == null || theme == null) return;
        textView.setTypeface(theme.typeface);
        textView.setTextColor(theme.textColor);
        Integer sizeBase = CastConstants.textSizeBase;
        int textSize = theme.textSize;
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                (int) (textSize * scale),
                textSize,
                2,
                TypedValue.COMPLEX_UNIT_DIP);
    }

    /**
     * Builds up to three lines in fixed order: directors under a header pluralized by their count,
     * actors under the "starring" string, and categories under a pluralized genres header, each
     * list cut to 50 characters. Missing parts are left out, and a null context or metadata gives
     * "".
     */
    public static String buildCreditsText(Context context, ContentMetadata metadata) {
        if (context == null || metadata == null) return "";

        StringBuilder builder = new StringBuilder();

        List<Reference> directors = metadata.getDirectors();
        if (directors != null && !directors.isEmpty()) {
            appendSection(directors, builder,
                    context.getResources().getQuantityString(R.plurals.plural_directors, directors.size()),
                    50);
        }

        appendSection(metadata.getActors(), builder, context.getString(R.string.starring), 50);

        List<Reference> genres = metadata.getCategories();
        if (genres != null && !genres.isEmpty()) {
            appendSection(metadata.getCategories(), builder,
                    context.getResources().getQuantityString(R.plurals.plural_genres, genres.size()), 50);
        }
        return builder.toString();
    }

    /**
     * factor multiplies the theme size; applyTextStyleFixed takes an absolute size instead.
     */
    public static void applyTextStyleSize(TextView textView, Theme theme, float factor) {
        if (textView == null || theme == null) return;
        textView.setTypeface(theme.typeface);
        Integer sizeBase = CastConstants.textSizeBase;
        // A factor of 1.5 on a theme size of 14 gives 21 sp.
        textView.setTextSize(theme.textSize * factor);
        textView.setTextColor(theme.textColor);
    }

    /**
     * On API 24 and later the first entry of the system locale list, before that the single system
     * locale; it reads the system configuration, not a context's.
     */
    public static Locale getSystemLocale() {
        Locale current;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            current = Resources.getSystem().getConfiguration().locale;
        }
        return current;
    }

    /**
     * size is taken as sp and replaces the theme size.
     */
    public static void applyTextStyleFixed(TextView textView, Theme theme, int size) {
        if (textView == null || theme == null) return;
        textView.setTypeface(theme.typeface);
        textView.setTextSize(size);
        textView.setTextColor(theme.textColor);
    }

    /**
     * Prefixes the tag with "TRuntime."; before API 26 the result is cut to 23 characters, so
     * "CctTransportBackend" becomes "TRuntime.CctTransportBa".
     */
    public static String buildLogTag(String tag) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            return "TRuntime".concat(".").concat(tag);

        // log tags are limited to 23 characters before API 26
        String shortTag = "TRuntime".concat(".").concat(tag);
        return shortTag.length() > 23 ? shortTag.substring(0, 23) : shortTag;
    }

    /**
     * Appends text with typeface, color and absolute pixel size spans and returns the new length,
     * so calls chain by feeding the return value back in. After the first piece a blank line is
     * added first and falls inside the spans, which start at extraLength. "Title" then "Body" from
     * 0 give spans 0 to 5 and 5 to 11, returning 5 and 11. Empty text changes nothing and returns
     * extraLength.
     */
    public static int appendStyledText(
            Typeface typeface,
            int size, int color,
            CharSequence text,
            SpannableStringBuilder spanStr, int extraLength) {
        if (!TextUtils.isEmpty(text)) {
            if (extraLength > 0) {
                spanStr.append("\n\n");
            }
            spanStr.append(text);
            spanStr.setSpan(new CustomTypefaceSpan(typeface), extraLength, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), extraLength, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(size), extraLength, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            extraLength = spanStr.length();
        }

        return extraLength;
    }

    /**
     * Current time in whole epoch seconds, truncated.
     */
    public static long currentTimeSeconds() { return TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis()); }

    /**
     * Unlike appendStyledText, adds no separator and styles only the appended text; the size is in
     * pixels.
     */
    public static void appendSizedText(SpannableStringBuilder spanStr, String text, Typeface typeface, int sizeBySdk) {
        int len = spanStr.length();
        spanStr.append(text);
        spanStr.setSpan(new AbsoluteSizeSpan(sizeBySdk), len, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new CustomTypefaceSpan(typeface), len, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Joins parts with " / ": "LIVE" or the duration timecode, up to six origin countries, the
     * year, the MPAA rating or else the TV rating, "(CC)" when any captions exist, and with
     * showDrm the metadata language. Each text part is cut to 30 characters, so a film might read
     * "1:32:10 / A, B / PG / (CC)". The duration is cast to int seconds first.
     */
    public static CharSequence buildMediaSubtitle(@NonNull Video video, boolean showDrm) {
        StringBuilder subtitle = new StringBuilder();
        if(video.isLive()) {
            subtitle.append("LIVE");
        }
        else {
            subtitle.append(AppUtils.formatTimecode((int) video.getDuration()));
        }
        List<Country> countries = video.getOriginCountry();
        if (countries != null && !countries.isEmpty()) {
            subtitle.append(" / ")
                    .append(CastConstants.truncate(AppUtils.joinNames(countries), 30));
        }
        if (video.getYear() != null && video.getYear().length() > 0) {
            subtitle.append(" / ").append(CastConstants.truncate(video.getYear(), 30));
        }
        if (video.getMpaaRating() != null && video.getMpaaRating().length() > 0) {
            subtitle.append(" / ").append(CastConstants.truncate(video.getMpaaRating(), 30));
        } else if (video.getTvRating() != null && video.getTvRating().length() > 0) {
            subtitle.append(" / ").append(CastConstants.truncate(video.getTvRating(), 30));
        }
        if (video.getCaptions() != null && video.getCaptions().size() > 0) {
            subtitle.append(" / (CC)");
        }
        ContentMetadata metadata = video.getMeta();
        if (showDrm && metadata != null && metadata.getLanguage() != null && metadata.getLanguage().length() > 0) {
            subtitle.append(" / ").append(metadata.getLanguage());
        }

        return subtitle;
    }

    /**
     * Builds the request for one segment: the URI resolves segment.referenceUri against
     * playlistStringUri, the byte range comes from the segment, and the cache key is the
     * representation's own or, without one, the segment URI resolved against its first base URL.
     * The extra DRM headers, possibly null, go in as request headers.
     */
    public static DataSpec buildStreamInfo(
            Representation mediaPlaylist,
            String playlistStringUri,
            RangedUri segment,
            int flags,
            @Nullable Map<String, String> drmSchemeExtraHeaders) {
        Uri keyUri =
                UriUtil.resolveToUri(playlistStringUri, segment.referenceUri);
        long position = segment.start;
        long length = segment.length;
        String streamId = mediaPlaylist.getCacheKey();
        if (streamId == null) {
            streamId =
                    UriUtil.resolveToUri(mediaPlaylist.baseUrls.get(0).url, segment.referenceUri).toString();
        }

        Uri mediaUri = keyUri;
        if (mediaUri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        return new DataSpec(
                mediaUri,
                /* uriPositionOffset= */ 0L,
                /* httpMethod= */ 1,
                /* httpBody= */ null,
                drmSchemeExtraHeaders,
                position,
                length,
                streamId,
                flags,
                null);
    }

    /**
     * Asks the input method to hide the keyboard shown for the view's window.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds three init entries: the header itself, the codec delay, and a fixed 80,000,000 ns
     * seek pre-roll, the last two as 8-byte longs from longToBytes. The delay converts the
     * pre-skip sample count at 48 kHz to nanoseconds: 312 samples give 312 * 1,000,000,000 /
     * 48,000 = 6,500,000 ns. The header must hold at least 12 bytes.
     */
    public static List<byte[]> buildOpusInitData(byte[] header) {
        // pre-skip sample count is stored little-endian in bytes 10 and 11
        long codecDelayNs = ((header[11] & 0xFF) << 8 | header[10] & 0xFF) * 1000000000L / 48000L;
        long seekPreRollNs = 80000000;
        List<byte[]> initData = new ArrayList<>(3);
        initData.add(header);
        initData.add(longToBytes(codecDelayNs));
        initData.add(longToBytes(seekPreRollNs));
        return initData;
    }

    /**
     * Same as logDebug at INFO level.
     */
    public static void logInfo(String tag, String text, Object arg) {
        String internalTag = buildLogTag(tag);
        if (Log.isLoggable(internalTag, Log.INFO))
            Log.i(internalTag, String.format(text, arg));
    }

    /**
     * Uses native byte order, so the byte layout depends on the device.
     */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    /**
     * Builds a version 0 box with no key ids.
     */
    public static byte[] buildPsshBox(UUID uuid, byte[] psshData) {
        return buildPsshData(uuid, null, psshData);
    }

    /**
     * parseStyledHtml uses this to pick a contrasting text color for the theme background.
     */
    public static boolean isDarkColor(int color)
    {
        // a luminance below one half counts as dark
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * Writes a protection-system header box that parsePsshAtom reads back. The size is 32 bytes
     * plus the data, plus 4 and 16 per key id when keyIds is given: two key ids and 10 data bytes
     * give 32 + 36 + 10 = 78.
     */
    public static byte[] buildPsshData(UUID uuid, UUID[] keyIds, byte[] data) {
        int contentLength = data != null ? data.length : 0;

        int boxLength = 4 // size instance variable
                + 4 // type instance variable
                + 4 // version and flags instance variables
                + 16 // systemId instance variable
                + 4; // dataSize instance variable

        if (keyIds != null)
            boxLength += (4 + keyIds.length * 16); // key count instance variable + key ids

        boxLength += contentLength; // data instance variable

        ByteBuffer psshByteBuffer = ByteBuffer.allocate(boxLength);

        psshByteBuffer.putInt(boxLength);
        psshByteBuffer.putInt(1886614376);

        // 16777216 is 1 << 24, putting 1 in the top byte, which parsePsshAtom reads as version 1;
        // without key ids the version is 0.
        int merged = (keyIds != null) ? 16777216 : 0;
        psshByteBuffer.putInt(merged);

        psshByteBuffer.putLong(uuid.getMostSignificantBits());
        psshByteBuffer.putLong(uuid.getLeastSignificantBits());

        if (keyIds != null) {
            psshByteBuffer.putInt(keyIds.length);
            for (UUID keyId : keyIds) {
                psshByteBuffer.putLong(keyId.getMostSignificantBits());
                psshByteBuffer.putLong(keyId.getLeastSignificantBits());
            }
        }

        // With no data nothing is written here, but the 4 bytes counted for the size stay zero
        // from allocate(), so the box still records a data size of 0.
        if (data != null && data.length != 0) {
            psshByteBuffer.putInt(data.length);
            psshByteBuffer.put(data);
        }

        return psshByteBuffer.array();
    }

    /**
     * True for null, empty, or text that trim() empties, such as "  \t".
     */
    public static boolean isBlank(@Nullable String s) {
        return s == null || TextUtils.isEmpty(s.trim());
    }

    /**
     * Cancels the "free_to_play" unique work that scheduleNotificationWork enqueues, on
     * WorkManager's background executor so it may finish after this returns, and removes any shown
     * notification with id 323123 and no tag. A null context only logs.
     */
    public static void cancelNotification(Context context) {
        Timber.d("Notification cancel");
        if (context == null) {
            Timber.e("Can't clear notification %1$s because context is null", 323123);
            return;
        }
        WorkManagerImpl instance = WorkManagerImpl.getInstance(context);
        CancelWorkRunnable cancelRunnable = new CancelWorkRunnable(instance, "free_to_play", true);
        instance.mWorkTaskExecutor.mBackgroundExecutor.execute(cancelRunnable);
        NotificationManagerCompat.from(context).cancel(null, 323123);
    }

    /**
     * True when the device lists at least one of the five named ABIs; a device offering only
     * "armeabi" gives false.
     */
    public static boolean checkSupportedAbis() {
        boolean isSupported;
        List<String> supportedAbis = new ArrayList<>();
        Collections.addAll(supportedAbis, Build.SUPPORTED_ABIS);

        isSupported = supportedAbis.contains("x86") ||
                supportedAbis.contains("x86_64") ||
                supportedAbis.contains("mips") ||
                supportedAbis.contains("arm64-v8a") ||
                supportedAbis.contains("armeabi-v7a");

        return isSupported;
    }

    /**
     * Upper-cases the first char and lower-cases the rest in the default locale: "hELLO wORLD"
     * gives "Hello world". Null or empty gives "".
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char firstLetter = str.charAt(0);
        return ("" + firstLetter).toUpperCase() + (str.substring(1).toLowerCase());
    }

    /**
     * Text with a "<body>" tag goes through parseStyledHtml; otherwise each brace block is styled
     * and the text around blocks is parsed as HTML. selected only picks the size for the HTML
     * path, and block sizes use the regular theme. Each block gets a LinkSpan, a size span and a
     * typeface span: style "subtitle" uses the subtitle font; otherwise an empty or "bold" weight
     * is bold, "italic" italic and anything else regular. A "date" display with digits-only text
     * reads it as epoch seconds through formatRelativeTime.
     */
    public static Spanned buildSpannedText(@NonNull String text,
                                           final float scale,
                                           final int maxChars,
                                           boolean selected, final OnLinkClickListener onLinkClicked) {
        Timber.d("spannable: %s", text);
        Theme regularTheme = App.instance.appearance.getFonts().getRegular();
        Integer sizeBase = CastConstants.textSizeBase;
        float fontSize = regularTheme.textSize;
        if (selected) {
            Theme selectedTheme = App.instance.appearance.getFonts().getSelected();
            fontSize = selectedTheme.textSize;
        }
        Spanned out = parseStyledHtml(text, scale, fontSize);
        if (out != null)
            return out;

        // build spannable
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        // A block ends at its own closing brace: a quoted value (with its escapes) is skipped whole.
        Pattern p = Pattern.compile("\\{(?:[^{}\"]++|\"(?:[^\"\\\\]++|\\\\.)*+\")*+\\}");
        Matcher m = p.matcher(text);

        while (true) {
            if (!m.find()) {
                // At the end sb is refilled with the text after the last consumed block, and that
                // tail is appended after the loop.
                sb.setLength(0);
                m.appendTail(sb);
                break;
            }
            // sb is cleared each time so it holds only the text since the previous consumed block.
            sb.setLength(0);

            // each {...} block is a JSON object with text, link, style, weight, size and display keys
            String json = m.group();
            JsonObject block = null;
            try {
                block = new JsonObject(json);
            } catch (JSONException e) {
                continue; // not a block: it stays in the text around it
            }
            String blockText = block.optString("text");
            String link = block.optString("link");
            String style = block.optString("style");
            String weight = block.optString("weight");
            String size = block.optString("size");
            String type = block.optString("display");

            boolean dateStyle = "date".equals(type);
            if (dateStyle) {
                if (!TextUtils.isEmpty(blockText) && TextUtils.isDigitsOnly(blockText)) {
                    long time = Long.parseLong(blockText);
                    blockText = AppUtils.formatRelativeTime(TimeUnit.SECONDS.toMillis(time));
                }
            }

            // Appends to sb the text between the previous consumed block and this one; a block
            // skipped by continue was never consumed, so it lands here as plain text.
            m.appendReplacement(sb, "");
            // Newlines become <br/> so that Html.fromHtml keeps them as line breaks; a block's
            // text is not HTML and keeps its own.
            spannableBuilder.append(Html.fromHtml(sb.toString().replaceAll("\n", "<br/>")));

            // The block's text is taken as it is, not as HTML ("&", "<" and spaces stay), and
            // its spans start where it starts.
            int startIndex = spannableBuilder.length();
            spannableBuilder.append(blockText);

            LinkSpan linkSpan = new LinkSpan(link, onLinkClicked, style, maxChars, size, scale);
            spannableBuilder.setSpan(linkSpan, startIndex, spannableBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Size "primary" is the theme's primary font size, any other keeps the view's; either
            // times scale. A size span, so the layout measures the block at the size it draws.
            spannableBuilder.setSpan("primary".equals(size) ? new AbsoluteSizeSpan(Math.round(spToPx(regularTheme.textSize) * scale))
                    : new RelativeSizeSpan(scale), startIndex, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            Theme font = null;
            if("subtitle".equals(style)) {
                font = App.instance.appearance.getFonts().getSubtitle();
                spannableBuilder.setSpan(new CustomTypefaceSpan(font), startIndex, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                Theme bold_font = App.instance.appearance.getFonts().getBold();
                Theme italic_font = App.instance.appearance.getFonts().getItalic();
                Theme regular_font = App.instance.appearance.getFonts().getRegular();
                font = bold_font;
                if (!TextUtils.isEmpty(weight) && !"bold".equals(weight)) {
                    font = "italic".equals(weight) ? italic_font : regular_font;
                }
                spannableBuilder.setSpan(new CustomTypefaceSpan(font), startIndex, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The trailing space keeps a block from running into the text after it.
            spannableBuilder.append(" ");
        }

        spannableBuilder.append(Html.fromHtml(sb.toString().replaceAll("\n", "<br/>")));
        return spannableBuilder;
    }

    /**
     * Throws a malformed-container ParserException with message when condition is false.
     */
    public static void checkCondition(boolean condition, String message) throws ParserException {
        if (!condition)
            throw ParserException.createForMalformedContainer(message, null);
    }

    /**
     * Uses scale 1 and the regular size.
     */
    public static Spanned buildSpannedTextDefault(String text, OnLinkClickListener onLinkClicked, int maxChars) {
        return buildSpannedText(text, 1.0F, maxChars, false, onLinkClicked);
    }

    /**
     * Peeks the first chunk header, whose id must be one of two accepted values, then the next
     * four bytes, which must equal the form type; an unknown form type is logged. Only peeks, so
     * the read position is unchanged.
     */
    public static boolean isWavFile(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(8);
        int riffFourCC = WavHeaderReader.ChunkHeader.peek(input, scratch).id;

        if (riffFourCC != 1380533830 && riffFourCC != 1380333108) {
            return false;
        }

        input.peekFully(scratch.data, 0, 4);
        scratch.setPosition(0);
        int waveFourCC = scratch.readInt();
        if (waveFourCC != 1463899717) {
            com.google.android.exoplayer2.util.Log.e("WavHeaderReader", "Unsupported form type: " + waveFourCC);
            return false;
        }
        return true;
    }

    /**
     * Alternates characters from the two strings, starting with the first, whose length must equal
     * the second's or exceed it by one: "ace" and "bd" give "abcde". Any other length difference
     * throws IllegalArgumentException.
     */
    public static String interleaveStrings(String evenPlacedChars, String oddPlacedChars) {
        int diff = evenPlacedChars.length() - oddPlacedChars.length();
        if ((diff < 0) || (diff > 1)) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(evenPlacedChars.length() + oddPlacedChars.length());

        for (int i = 0; i < evenPlacedChars.length(); i++) {
            sb.append(evenPlacedChars.charAt(i));
            if (oddPlacedChars.length() > i) {
                sb.append(oddPlacedChars.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Only acts on text with "<body>": every such tag gets an inline color and font size before
     * the HTML is parsed. The color depends on whether the theme background is dark, "#fff" with
     * no theme config, and the size is scale * dpToPx(fontSize) with one decimal in Locale.US, so
     * 16 at density 2 and scale 1 writes "32.0". Null means no body tag or empty output, and
     * buildSpannedText then styles blocks instead.
     */
    public static Spanned parseStyledHtml(String html, float scale, float fontSize) {
        if (html.contains("<body>")) {
            String color = (String) DeviceInfo.getThemeConfig().map(ThemeConfig::getBackgroundColor)
                    .map(AppUtils::isDarkColor).map(ContrastTextColor.INSTANCE)
                    .orElse("#fff");

            html = html.replace("<body>"
                    , String.format(Locale.US, "<body style=\"color: %s; font-size: %.1f\">"
                            , color, Float.valueOf(scale * dpToPx(fontSize))));

            Spanned out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                out = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
            } else {
                out = Html.fromHtml(html);
            }

            if (!TextUtils.isEmpty(out)) {
                return out;
            }
        }
        return null;
    }

    /**
     * Detects the format from up to eight bytes after an optional UTF-8 byte order mark and
     * whitespace: "bplist" is binary, "(", "{" or "/" ASCII, "<" XML, and anything else, empty
     * input included, is unsupported. The XML and binary paths then parse the full array from its
     * start; the ASCII path skips the mark itself.
     */
    public static NSObject parsePropertyList(byte[] bytes)
            throws PropertyListFormatException, IOException, ParseException,
            ParserConfigurationException, SAXException {
        int i = 0;
        int length = bytes.length;

        // Skip BOM
        if (length >= 3 && ((bytes[0] & 0xFF) == 0xEF) && ((bytes[1] & 0xFF) == 0xBB) && ((bytes[2] & 0xFF) == 0xBF)) {
            i = 3;
        }

        // Skip whitespaces
        while (i < length && (bytes[i] == ' ' || bytes[i] == '\t' || bytes[i] == '\r' || bytes[i] == '\n' || bytes[i] == '\f')) {
            i++;
        }

        String start = new String(bytes, i, Math.min(8, bytes.length - i)).trim();
        // 0 = xml, 1 = binary, 2 = ascii, anything else is unsupported
        int state = 10;
        if (start.length() != 0) {
            if (start.startsWith("bplist")) {
                state = 1;
            }
            else if (start.startsWith("(") || start.startsWith("{") || start.startsWith("/")) {
                state = 2;
            }
            else if (start.startsWith("<"))
                state = 0;
            else
                state = 11;
        }
        switch (state) {
            case 0: {
                ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                DocumentBuilder builder;
                // The factory is created on the first XML parse and kept in
                // XMLPropertyListReader's static field for later calls; the builder is made while
                // holding the class lock.
                synchronized (XMLPropertyListReader.class) {
                    if (XMLPropertyListReader.docBuilderFactory == null) {
                        synchronized (XMLPropertyListReader.class) {
                            XMLPropertyListReader.docBuilderFactory = DocumentBuilderFactory.newInstance();
                            XMLPropertyListReader.docBuilderFactory.setIgnoringComments(true);
                            XMLPropertyListReader.docBuilderFactory.setCoalescing(true);
                        }
                    }
                    builder = XMLPropertyListReader.docBuilderFactory.newDocumentBuilder();
                    builder.setEntityResolver(new PlistDtdResolver());
                }
                final Document doc = builder.parse(stream);
                DocumentType docType = doc.getDoctype();
                // Accepted when the doctype is named "plist" or, without a doctype, the root
                // element is "plist".
                if (docType == null) {
                    if (!doc.getDocumentElement().getNodeName().equals("plist"))
                        throw new UnsupportedOperationException("The given XML document is not a property list.");
                }
                else if (!docType.getName().equals("plist"))
                    throw new UnsupportedOperationException("The given XML document is not a property list.");
                Node rootNode;
                // A "plist" root must have exactly one element child, which becomes the object;
                // otherwise the root element itself is parsed.
                if (doc.getDocumentElement().getNodeName().equals("plist")) {
                    List<Node> rootNodes = XMLPropertyListReader.filterElementNodes(doc.getDocumentElement().getChildNodes());
                    if (rootNodes.isEmpty()) {
                        throw new PropertyListFormatException("The given XML property list has no root element!");
                    }
                    else if (rootNodes.size() == 1) {
                        rootNode = rootNodes.get(0);
                    }
                    else
                        throw new PropertyListFormatException("The given XML property list has more than one root element!");
                }
                else
                    rootNode = doc.getDocumentElement();
                return XMLPropertyListReader.parseObject(rootNode);
            }
            case 1: {
                BinaryPropertyListReader bplist = new BinaryPropertyListReader();
                bplist.bytes = bytes;
                // The version digits come from the same eight header bytes: "bplist00" gives 0.0,
                // and any major version above 0 is rejected.
                String header = new String(BinaryPropertyListParser.copyOfRange(bplist.bytes, 0, 8));
                if (!header.startsWith("bplist")) {
                    throw new IllegalArgumentException("The given data is no binary property list. Wrong magic bytes: " + header);
                }
                // Read version (e.g. 00)
                bplist.majorVersion = header.charAt(6) - '0';
                bplist.minorVersion = header.charAt(7) - '0';
                if (bplist.majorVersion > 0) {
                    throw new IllegalArgumentException("Unsupported binary property list format: v" + bplist.majorVersion + "." + bplist.minorVersion + ". " +
                            "Version 1.0 and later are not yet supported.");
                }
                // Handle trailer
                byte trailer[] = BinaryPropertyListParser.copyOfRange(bplist.bytes, bplist.bytes.length - 32, bplist.bytes.length);
                //6 null bytes (index 0 to 5)
                int offsetSize = (int) BinaryPropertyListParser.parseUnsignedInt(trailer, 6, 7);
                // Trailer fields from the last 32 bytes: byte 6 gave the size of each offset, byte
                // 7 is the object reference size, and bytes 8 to 15, 16 to 23 and 24 to 31 hold
                // object count, top object index and offset table position.
                bplist.objectRefSize = (int) BinaryPropertyListParser.parseUnsignedInt(trailer, 7, 8);
                int numObjects = (int) BinaryPropertyListParser.parseUnsignedInt(trailer, 8, 16);
                int topObject = (int) BinaryPropertyListParser.parseUnsignedInt(trailer, 16, 24);
                int offsetTableOffset = (int) BinaryPropertyListParser.parseUnsignedInt(trailer, 24, 32);
                // Handle offset table
                int[] offsetTable = new int[numObjects];
                bplist.offsetTable = offsetTable;

                // Each offset table entry is offsetSize bytes: with 1-byte offsets and 3 objects
                // the table is 3 bytes starting at offsetTableOffset.
                for (i=0;i<numObjects;i++) {
                    byte[] offsetBytes = BinaryPropertyListParser.copyOfRange(bplist.bytes, offsetTableOffset + i * offsetSize, offsetTableOffset + (i + 1)
                            * offsetSize);
                    int offset = (int) BinaryPropertyListParser.parseUnsignedInt(offsetBytes);
                    offsetTable[i] = offset;
                }
                return bplist.parseObject(topObject);
            }
            case 2: {
                ASCIIPropertyListReader parser = new ASCIIPropertyListReader(bytes);
                // ascii has no defined expected start bytes ("magic bytes"), just whitespace
                parser.index = 0;
                if (bytes.length >= 3 && ((bytes[0] & 0xFF) == 0xEF) && ((bytes[1] & 0xFF) == 0xBB) && ((bytes[2] & 0xFF) == 0xBF)) {
                    parser.skip(3);
                }
                parser.skipWhitespacesAndComments();
                parser.expect('{', '(', '/');
                try {
                    return parser.parseObject();
                }
                catch (ArrayIndexOutOfBoundsException ex) {
                    // Running off the array end in the ASCII parser becomes a ParseException
                    // carrying the index where it stopped.
                    throw new ParseException("Reached end of input unexpectedly.", parser.index);
                }
            }
            default:
                throw new PropertyListFormatException("The given data is not a property list of a supported format.");
        }
    }

    /**
     * Registers the app's notification channel under a fixed id when it doesn't exist yet; a
     * second call finds it and does nothing. Needs API 26, which getNotificationManager checks
     * before calling.
     */
    public static void createNotificationChannelIfNeeded(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(notificationManager == null) {
            Timber.e("Error at creating channel. NotificationManager is null");
            return;
        }

        NotificationChannel channel = buildNotificationChannel(context, notificationManager, "com.electric.now");
        if (channel != null) {
            notificationManager.createNotificationChannel(channel);
            Timber.d("created notification channel: %s", "com.electric.now");
        }
    }

    /**
     * Empty or null gives transparent. With CastConstants.useManualColorParsing the string goes
     * through parseHexColor, otherwise Color.parseColor, and the two read eight digits
     * differently: "#80FF0000" is red at alpha 128 for Color.parseColor, but red 0x80, green 0xFF,
     * blue 0 and alpha 0 for parseHexColor.
     */
    public static int parseColor(String color) {
        return TextUtils.isEmpty(color) ? Color.TRANSPARENT :
                CastConstants.useManualColorParsing ? parseHexColor(color) :
                        Color.parseColor(color);
    }

    /**
     * Requires minimum < medium < maximum strictly; equal values also throw
     * IllegalArgumentException.
     */
    public static void validateZoomLevels(float minimumZoom, float mediumZoom,
                                          float maximumZoom) {

        if (minimumZoom >= mediumZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. "
                    + "Call setMinimumZoom() with a more appropriate value");
        }
        if (mediumZoom >= maximumZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. "
                    + "Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Same as parseColor but returns fallback for empty input.
     */
    public static int parseColorWithFallback(String color, int fallback) {
        return TextUtils.isEmpty(color) ? fallback :
                CastConstants.useManualColorParsing ? parseHexColor(color) :
                        Color.parseColor(color);
    }

    /**
     * Walks the SEI payloads in pesData, reading each type and size as lacing values through
     * readLacingLength. A missing or oversized size logs and jumps to the end. A type 4 payload of
     * at least 8 bytes is read as a caption header and passed to consumeCeaData only when the
     * country, provider, type code and, for provider 49, user identifier match the accepted
     * constants. Whatever was read, the position then jumps to the next payload.
     */
    public static void parseCea608Data(long pesTimeUs, ParsableByteArray pesData,
                                       TrackOutput[] closedCaptionOutputs) {
        // One byte can't hold both a type and a size, so fewer than two bytes end the loop.
        while (pesData.bytesLeft() > 1) {
            int payloadType = readLacingLength(pesData);
            int payloadSize = readLacingLength(pesData);
            int nextPayloadPosition = pesData.position + payloadSize;
            if (payloadSize == -1 || payloadSize > pesData.bytesLeft()) {
                logSkipMalformed();
                nextPayloadPosition = pesData.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = pesData.readUnsignedByte();
                int providerCode = pesData.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = pesData.readInt();
                }
                int userDataTypeCode = pesData.readUnsignedByte();
                if (providerCode == 47) {
                    pesData.skipBytes(1); // skip one byte
                }

                boolean messageIsSupportedCeaCaption = countryCode == 181
                        && (providerCode == 49 || providerCode == 47)
                        && userDataTypeCode == 3;
                if (providerCode == 49) {
                    messageIsSupportedCeaCaption &= userIdentifier == 1195456820;
                }
                if (messageIsSupportedCeaCaption) {
                    consumeCeaData(pesTimeUs, pesData, closedCaptionOutputs);
                }
            }
            pesData.setPosition(nextPayloadPosition);
        }
    }

    /**
     * Called when a payload size is missing or runs past the data.
     */
    private static void logSkipMalformed() {
        com.google.android.exoplayer2.util.Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
    }

    /**
     * Returns Float.parseFloat's value, which also accepts forms like " 1.5", "1e3" and "NaN";
     * empty or null gives the default silently, and other bad text logs before giving the default.
     */
    public static float parseFloatOrDefault(String floatStr, float ifNotParsable)
    {
        float out = ifNotParsable;
        if(!TextUtils.isEmpty(floatStr)) {
            try {
                out = Float.parseFloat(floatStr);
            } catch (NumberFormatException e) {
                Timber.e("Error parsing float: %s", floatStr);
            }
        }
        return out;
    }

    /**
     * With first byte 0x42 the flag is set and the count is 2, so each output receives the same 6
     * bytes from one start position.
     */
    public static void consumeCeaData(long pesTimeUs, ParsableByteArray pesData,
                                       TrackOutput[] closedCaptionOutputs) {
        // Bit 6 of the first byte flags caption data, the low five bits count the three-byte entries.
        int firstByte = pesData.readUnsignedByte();
        boolean processCcDataFlag = (firstByte & 0x40) != 0;
        if (!processCcDataFlag) {
            return;
        }
        pesData.skipBytes(1); // Skip one byte.

        int ccCount = firstByte & 0x1F;
        int sampleLength = ccCount * 3;
        int sampleStartPosition = pesData.position;
        for (TrackOutput output : closedCaptionOutputs) {
            pesData.setPosition(sampleStartPosition);  // reset to start of data for each output.
            output.sampleData(pesData, sampleLength);
            // The sample metadata goes out only when the time is known. The sentinel is the same
            // one readPcrFromPacket returns.
            if (pesTimeUs != -9223372036854775807L) {
                output.sampleMetadata(pesTimeUs, 1, sampleLength, 0, null);
            }
        }
    }

    /**
     * Parses a string representing an integer value. If the string is empty, null or not only
     * digits returns a default value;
     *
     * @param intString A string representing an integer.
     * @param defaultValue A default value for input that cannot be parsed.
     * @return Parsed integer value.
     */
    public static int parseIntOrDefault(String intString, int defaultValue) {
        // isDigitsOnly rejects signs, so "-5" gives the default, but a digits-only value beyond
        // int range still throws NumberFormatException.
        return !TextUtils.isEmpty(intString) && TextUtils.isDigitsOnly(intString)
                            ? Integer.parseInt(intString) : defaultValue;
    }

    /**
     * Converts dp to pixels with the system display metrics, truncating: 10 dp at density 2.75
     * gives 27.
     */
    public static int dpToPx(float originalValue)
    {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, originalValue, Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * Parses a string representing a long value. If the string is empty, null or not only
     * digits returns a default value;
     *
     * @param longStr A string representing an long.
     * @param defaultValue A default value for input that cannot be parsed.
     * @return Parsed long value.
     */
    public static long parseLongOrDefault(String longStr, long defaultValue) {
        // Same rules as parseIntOrDefault for long: "-1" gives the default, and a digits-only
        // value beyond the long range throws NumberFormatException.
        return !TextUtils.isEmpty(longStr) && TextUtils.isDigitsOnly(longStr)
                            ? Long.parseLong(longStr) : defaultValue;
    }

    /**
     * Same as parseLongOrDefault.
     */
    public static long parseLong(String longStr, long defaultValue) { return parseLongOrDefault(longStr, defaultValue); }

    /**
     * Returns an Opus packet's duration in microseconds. The low two bits of the first byte give
     * the frame count: 0 is one frame, 1 or 2 two frames, 3 the low six bits of the second byte.
     * The config, the top five bits, sets the frame length: 16 and up give 2500 << index, 12 to 15
     * give 10000 or 20000, and below 12 index 3 gives 60000 and others 10000 << index. Byte 0xFC
     * gives config 31 and one 20000 µs frame; 0x03 with second byte 0x05 gives five 10000 µs
     * frames, 50000.
     */
    public static long parseOpusPacketDuration(byte tocByte, byte frameCountByte) {
        int toc = tocByte & 0xFF;
        int numberOfFrames;
        switch (toc & 0x3) {
            case 0:
                numberOfFrames = 1;
                break;
            case 1:
            case 2:
                numberOfFrames = 2;
                break;
            default:
                numberOfFrames = frameCountByte & 0x3F;
                break;
        }
        // Each frame duration in microseconds, chosen by the config bits of the first byte.
        int config = toc >> 3;
        int frameSizeIndex = config & 0x3;
        int frameDurationUs;
        if (config >= 16) {
            frameDurationUs = 2500 << frameSizeIndex;
        } else if (config >= 12) {
            frameDurationUs = 10000 << (frameSizeIndex & 0x1);
        } else if (frameSizeIndex == 3) {
            frameDurationUs = 60000;
        } else {
            frameDurationUs = 10000 << frameSizeIndex;
        }
        return ((long) numberOfFrames * frameDurationUs);
    }

    /**
     * Returns the number of bits required for the binary representation of {@code value} without
     * leading zeroes.
     *
     * @param value The value (must be non-negative).
     * @return The number of bits.
     */
    public static int bitLength(int value) {
        // 5 (binary 101) gives 3 and 0 gives 0; a negative value also gives 0 because the loop
        // doesn't run.
        int bits = 0;
        while (value > 0) {
            bits ++;
            value >>>= 1;
        }
        return bits;
    }

}
