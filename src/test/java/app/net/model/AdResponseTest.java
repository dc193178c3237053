/*
 * Checks how ad and content responses are filtered while Gson reads them. Ad breaks drop ads for
 * products the user already owns and offerings with nothing to offer, then group mid-rolls by
 * time. Content responses drop items of an unknown type and number the rest from zero. Parsing
 * goes through ApiClient.gson or TypedCallbackAdapter.
 */
package app.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.codes.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import app.core.net.ApiClient;
import app.core.net.request.TypedCallbackAdapter;
import app.model.Content;
import app.net.ApiResult;
import app.model.cue.Ad;

@RunWith(RobolectricTestRunner.class)
public class AdResponseTest {
    @Test
    public void midRollsAreGroupedByTimeWithoutOwnedAdsOrEmptyOfferings() {
        // Owning gold_pass makes every ad with that product_id count as owned.
        App.instance.services.getPurchases().add("gold_pass");
        AdResponse.AdBreaks breaks = ApiClient.gson.fromJson("{\"objects\":[{\"mid_roll\":["
                + "{\"type\":\"static\",\"id\":\"a\",\"time_offset\":120},"
                + "{\"type\":\"static\",\"id\":\"b\",\"time_offset\":1500},"
                + "{\"type\":\"static\",\"id\":\"owned\",\"time_offset\":125,\"product_id\":\"gold_pass\"},"
                + "{\"type\":\"product_offering\",\"id\":\"empty\",\"time_offset\":121,\"packages\":[{\"type\":\"video\",\"id\":\"v\"}]},"
                + "{\"type\":\"product_offering\",\"id\":\"offer\",\"time_offset\":129,\"packages\":[{\"type\":\"video\",\"id\":\"v\",\"packages\":[{\"type\":\"video\",\"id\":\"w\"}]}]}"
                + "],\"pre_roll\":[{\"type\":\"static\",\"id\":\"owned\",\"product_id\":\"gold_pass\"}]}]}", AdResponse.class).getFirst();
        // Mid-rolls are grouped by time_offset divided by ten: a at 120 and offer at 129 both land
        // in group 12, and b at 1500 in group 150. The owned ad at 125 is left out, and so is the
        // offering at 121 whose package holds no packages.
        Map<Long, List<String>> groups = new TreeMap<>();
        breaks.groupMidRollsByTime().forEach((k, v) -> groups.put(k, v.stream().map(Ad::getId).collect(Collectors.toList())));
        assertEquals(Map.of(12L, List.of("a", "offer"), 150L, List.of("b")), groups);
        // The list itself still holds four: the owned ad is gone, but the empty offering is
        // skipped only by the grouping.
        assertEquals(4, breaks.getMidRoll().size());
        assertTrue(breaks.hasMidRoll());
        // The owned pre-roll is removed, and the missing post_roll reads as an empty list.
        assertTrue(breaks.getPreRoll().isEmpty());
        assertTrue(breaks.getPostRoll().isEmpty());
        // breaks without a mid_roll field have no groups
        assertTrue(ApiClient.gson.fromJson("{\"objects\":[{\"pre_roll\":[]}]}", AdResponse.class).getFirst().groupMidRollsByTime().isEmpty());
    }

    @Test
    public void suggestedItemsOfAnUnknownTypeAreLeftOut() throws Exception {
        // An array lets the lambda store the parsed result.
        ApiResult<ContentResponse>[] parsed = new ApiResult[1];
        new TypedCallbackAdapter<>(ContentResponse.class, r -> parsed[0] = r).onSuccess(200,
                "{\"next\":{},\"suggested\":{\"objects\":[{\"type\":\"badge\",\"id\":\"b1\"},{\"type\":\"video\",\"id\":\"v1\"}]}}");
        // a next wrapper without objects holds no video
        assertNull(parsed[0].get().getNext());
        Content[] suggested = parsed[0].get().getSuggested();
        assertEquals(1, suggested.length);
        // The badge is dropped, and v1, second in the array, gets index 0.
        assertEquals(0, suggested[0].getContentIndex());
    }

    @Test
    public void suggestedResponseLeavesOutSuggestedItemsOfAnUnknownType() throws Exception {
        ApiResult<SuggestedResponse>[] parsed = new ApiResult[1];
        new TypedCallbackAdapter<>(SuggestedResponse.class, r -> parsed[0] = r).onSuccess(200, "{\"objects\":[{\"type\":\"video\",\"id\":\"v1\"}],"
                + "\"suggested\":{\"objects\":[{\"type\":\"video\",\"id\":\"s1\"},{\"type\":\"bogus\"}]}}");
        List<Content> suggested = parsed[0].get().getSuggested();
        assertEquals(1, suggested.size());
        // The bogus item is dropped, leaving s1 at index 0.
        assertEquals(0, suggested.get(0).getContentIndex());
    }
}
