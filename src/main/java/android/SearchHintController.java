/*
 * Controls the hot-search hint panel on the video search screen. create builds a controller and
 * binds the section title, panel visibility and a HotSearchCache callback, after which
 * refreshSuggestions pushes cached items into the adapter and shows or sets the panel's
 * visibility. Null and empty checks are routed through JniBridge calls, and shown text and
 * visibility values come from StringEncrypt and ConstEncrypt. dispatchPending and getPendingState
 * branch on a JniBridge.x2 state, and only state 0 touches this controller's data.
 */
package android;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.activity.Activity_Video_Search;
import com.video.adapter.TelevisionSearchesAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;

public final class SearchHintController {


    public static SearchHintController create(boolean containerExists, 
                                              Activity_Video_Search activity, 
                                              LinearLayout container, 
                                              TelevisionSearchesAdapter adapter, 
                                              EditText searchInput) {
        // Returns null without building anything when the JniBridge.ji check on containerExists
        // yields 0.
        if (JniBridge.ji(containerExists ? 1 : 0, 238189032, -789651882, 725947747) == 0) {
            return null;
        }
        // bindViews registers the cache callback; a controller made through the constructor alone
        // stays unregistered.
        SearchHintController controller = new SearchHintController(activity, container, adapter, searchInput);
        controller.bindViews();
        return controller;
    }


    public void dispatchPending() {
        // State 0 clears the HotSearchCache callback set in bindViews, detaching this controller;
        // states 1 to 3 and any other value call RuntimeThrower, StateTwoHandler,
        // UnsupportedHelper or DefaultStateHandler instead.
        switch (JniBridge.x2(-154541412)) {
            case 0:
                HotSearchCache.setCallback(null);
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                DefaultStateHandler.handle();
                break;
        }
    }





    public final Activity_Video_Search activity;
    public final LinearLayout hintContainer;
    public final TelevisionSearchesAdapter adapter;
    public final EditText searchInput;



    public SearchHintController(Activity_Video_Search activity, LinearLayout container, 
                                TelevisionSearchesAdapter adapter, EditText searchInput) {
        this.activity = activity;
        this.hintContainer = container;
        this.adapter = adapter;
        this.searchInput = searchInput;
    }

    public final void bindViews() {
        TextView hotTitle = activity.findViewById(com.video.R.id.tv_search_hot_section_title);
        // Title text and panel visibility are set only when the JniBridge.jo check on each view
        // returns non-null.
        if (JniBridge.jo(hotTitle, -1734961515, -1793784950, -132503614) != null) {
            hotTitle.setText(StringEncrypt.r(new int[]{33232, 7486, 59334, 20537}, 2122727554));
        }
        if (JniBridge.jo(hintContainer, -555987926, -1227957521, -1651825640) != null) {
            hintContainer.setVisibility(ConstEncrypt.a(-1775921876, 1673275385));
        }
        // The method reference lets cache updates call refreshSuggestions on this controller.
        HotSearchCache.setCallback(this::refreshSuggestions);
    }

    /**
     * Returns the trimmed input text, or the StringEncrypt result for an empty array when the
     * input or its text fails the null check.
     */
    public final String getQueryText() {
        if (JniBridge.jo(searchInput, -1811519481, 1680593826, 95684984) == null) {
            return StringEncrypt.r(new int[0], 2122727554);
        }
        Editable editable = searchInput.getText();
        if (JniBridge.jo(editable, 160022847, -896875942, 916107704) != null) {
            return editable.toString().trim();
        }
        return StringEncrypt.r(new int[0], 2122727554);
    }

    public void refreshSuggestions() {
        // Returns with no view change when the adapter or container fails its check or the
        // activity is finishing.
        if (JniBridge.jo(adapter, -1177321618, -1655640044, -786809433) == null ||
            JniBridge.jo(hintContainer, 1297932616, -1764852625, 772485114) == null ||
            JniBridge.ji(activity.isFinishing() ? 1 : 0, -772816060, -1723147679, -1120097288) != 0) {
            return;
        }

        // A non-empty intent extra sets the panel visibility from ConstEncrypt and returns before
        // the cache is read.
        String searchText = activity.getIntent().getStringExtra(
                StringEncrypt.r(new int[]{63059, 20280, 33795, 54028}, 2122727554));
        boolean extraEmpty = JniBridge.ji(
                TextUtils.isEmpty(searchText) ? 1 : 0, -1116587102, 1230449713, 29140302) != 0;
        if (!extraEmpty) {
            hintContainer.setVisibility(ConstEncrypt.a(-1142078344, 1316288173));
            return;
        }

        String query = getQueryText();
        List cache = HotSearchCache.getItems();
        boolean cacheEmpty = JniBridge.ji(cache.isEmpty() ? 1 : 0, -268270364, 87853648, 10992745) != 0;

        // Empty cache with an empty query sets a ConstEncrypt visibility; empty cache with a typed
        // query, such as "abc", leaves the panel untouched.
        if (cacheEmpty) {
            boolean queryEmpty = JniBridge.ji(
                    TextUtils.isEmpty(query) ? 1 : 0, 785845297, -1400349023, 2009522253) != 0;
            if (queryEmpty) {
                hintContainer.setVisibility(ConstEncrypt.a(1686333915, -1860510962));
                return;
            }
        } else {
            // The adapter receives a new ArrayList, not the cache's own list object.
            adapter.submitList(new ArrayList(cache));
            // With cached items and a typed query, the list is still submitted but visibility is
            // left as it was.
            boolean queryEmpty = JniBridge.ji(
                    TextUtils.isEmpty(query) ? 1 : 0, 568483840, -987584013, 291076910) != 0;
            if (queryEmpty) {
                // Hints appear only while the query box is empty.
                hintContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    public int getPendingState() {
        // State 0 returns 0 when the cache has items, else a ConstEncrypt value; other states run
        // their handler and, if it returns, yield 0.
        switch (JniBridge.x2(-121338322)) {
            case 0:
                boolean hasItems = JniBridge.ji(
                        HotSearchCache.hasItems() ? 1 : 0, 2050623183, -1220500884, 954406526) != 0;
                return hasItems ? 0 : ConstEncrypt.a(1792370402, -1622354889);
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                DefaultStateHandler.handle();
                return 0;
        }
    }
}
