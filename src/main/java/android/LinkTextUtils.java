/*
 * Turns link-like substrings of plain text into tappable, themed spans that open Activity_WebView,
 * and holds small TextView helpers for marquee scrolling, activated state and state-based text
 * color. setTextWithLinks is the entry point: it falls back to plain text or hands the text to
 * linkify, and linkify and containsLink share LINK_PATTERN so both agree on what a link is. Most
 * methods first read a value from JniBridge, and only a value of 0 leads to the real work; values
 * 1 to 3 and any other value each call a different guard.
 */
package android;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.video.activity.Activity_WebView;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LinkTextUtils {
    /**
     * Compiled once at class load with CASE_INSENSITIVE and shared by containsLink and linkify.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile(StringEncrypt.r(new int[]{60924, 21636, 40883, 51376, 2512, 22961, 42773, 61388, 9702, 17105, 33827, 52745}, 1687001344), Pattern.CASE_INSENSITIVE);

    /**
     * Rebuilds the text with every match passed through a replaceFirst rewrite, recording each
     * link's start and end in the rewritten text rather than the original, because the rewrite can
     * change length and shift every later span.
     */
    public static void linkify(final TextView textView, String text) {
        Matcher matcher = LINK_PATTERN.matcher(text);
        StringBuilder sb = new StringBuilder();
        final List matches = new ArrayList();
        List bounds = new ArrayList();
        int i = 0;
        // Each pass handles one match; the text between the previous match end i and this match
        // start is copied through verbatim first.
        while (JniBridge.ji(matcher.find() ? 1 : 0, -251743267, 337354478, 293380078) != 0) {
            sb.append(text, i, matcher.start());
            String group = matcher.group();
            // bound[0] is taken before the rewritten match is appended and bound[1] after, so the
            // pair covers the displayed link; e.g. prefix "see " gives start 4, and a rewritten
            // link of 7 chars gives end 11.
            int[] bound = {sb.length(), 0};
            sb.append(group.replaceFirst(StringEncrypt.r(new int[]{60860, 21711, 40878, 51433, 2557, 23014, 42843, 61335, 9657, 17150, 33871, 52760, 30801, 15094}, 1687001344), StringEncrypt.r(new int[0], 1687001344)));
            bound[1] = sb.length();
            bounds.add(bound);
            // The unrewritten match is stored at the same index as its bounds and is what a click
            // sends to the web view.
            matches.add(group);
            i = matcher.end();
        }
        // Copies the tail after the last match; with no matches i stays 0 and the whole input is
        // copied.
        sb.append(text.substring(i));
        SpannableString spannableString = new SpannableString(sb.toString());
        final Context context = textView.getContext();
        // Resolved once from the theme's colorPrimary attribute and captured by every span.
        final int linkColor = ThemeColors2.resolveThemeColorOrZero(context, com.video.R.attr.colorPrimary);
        // matches and bounds are parallel lists, so index i2 pairs a link's original text with its
        // display range.
        for (int i2 = 0; !JniBridge.jge(i2, matches.size(), -1874547963, 1313059563, 731818803); i2++) {
            final String match = (String) matches.get(i2);
            final int[] matchBounds = (int[]) bounds.get(i2);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Starts the in-app web view and passes the original matched text as an extra,
                    // so the target receives the full match even if the displayed form was
                    // shortened.
                    Intent intent = new Intent(context, Activity_WebView.class);
                    intent.putExtra(StringEncrypt.r(new int[]{15710, 33847, 20233, 6171}, 187445162), StringEncrypt.r(new int[]{15688, 33852, 20246, 6153, 55662, 35157, 30691}, 187445162));
                    intent.putExtra(StringEncrypt.r(new int[]{15705, 33809, 20236, 6156, 55665}, 187445162), match);
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(linkColor);
                    textPaint.setUnderlineText(true);
                }
            }, matchBounds[0], matchBounds[1], ConstEncrypt.a(923318081, -1030683203));
        }
        textView.setText(spannableString);
        // Without LinkMovementMethod, ClickableSpan taps are never delivered and the links only
        // render.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Empty or null text is replaced before any check, then the text is shown plainly or linkified
     * depending on the i check and containsLink.
     */
    public static void setTextWithLinks(TextView textView, String text, int i) {
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 1507495369, -896849025, 1724388459) != 0) {
            text = StringEncrypt.r(new int[0], 1687001344);
        }
        if (JniBridge.ji(i, -564264269, 450373919, 824154481) != 0 || JniBridge.ji(containsLink(text) ? 1 : 0, -205124362, -1824205076, -1793365817) == 0) {
            textView.setText(text);
            // Clearing the movement method drops link handling left over from an earlier linkify
            // on the same TextView.
            textView.setMovementMethod(null);
            return;
        }
        linkify(textView, text);
    }

    /**
     * Java's && evaluates the emptiness check first, so the pattern runs only when that first
     * comparison passes.
     */
    public static boolean containsLink(String text) {
        return JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -590896576, 1218018147, 1640459262) == 0 && JniBridge.ji(LINK_PATTERN.matcher(text).find() ? 1 : 0, 397508263, 303000282, -265836896) != 0;
    }

    /**
     * Keeps view activated while the EditText holds any non-whitespace text: set once now for the
     * current contents, then re-evaluated after each edit.
     */
    public static void bindActivatedState(EditText editText, final View view) {
        // The initial sync is needed because the watcher reacts only to later edits; e.g.
        // prefilled text of two spaces has trimmed length 0, so the view starts inactive.
        view.setActivated(TextUtils.getTrimmedLength(editText.getText()) > 0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The native selector picks the branch; only 0 runs the actual work
                int x1 = JniBridge.x1(998364280);
                // Values 1, 2 and 3 each call a different guard and any other non-zero value calls
                // UnsupportedGuard, and each of those paths returns without touching the view.
                if (x1 != 0) {
                    if (x1 != 1) {
                        if (x1 != 2) {
                            if (x1 != 3) {
                                UnsupportedGuard.throwUnsupported();
                                return;
                            } else {
                                FailureGuard.fail();
                                return;
                            }
                        }
                        StateGuard.trip();
                        return;
                    }
                    RuntimeGuard.throwRuntime();
                    return;
                }
                view.setActivated(TextUtils.getTrimmedLength(editable) > 0);
            }
        });
    }

    /**
     * Configures an endless marquee only when the ellipsize is not already MARQUEE according to
     * the jac check, then restarts scrolling in every case that reaches it.
     */
    public static void enableMarquee(TextView textView) {
        int x2 = JniBridge.x2(-539748956);
        if (x2 != 0) {
            if (x2 != 1) {
                if (x2 != 2) {
                    if (x2 != 3) {
                        UnsupportedGuard.throwUnsupported();
                        return;
                    } else {
                        FailureGuard.fail();
                        return;
                    }
                }
                StateGuard.trip();
                return;
            }
            RuntimeGuard.throwRuntime();
            return;
        }
        if (!JniBridge.jac(textView.getEllipsize(), TextUtils.TruncateAt.MARQUEE, 235685134, -1405873006, 1470227265)) {
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A repeat limit of -1 tells TextView to repeat the marquee indefinitely.
            textView.setMarqueeRepeatLimit(-1);
        }
        // Clearing and then setting selection forces a real change even if the view was already
        // selected, since a TextView marquee runs only while selected.
        textView.setSelected(false);
        textView.setSelected(true);
    }

    /**
     * Sets the text color to mine2_gold or mine2_sub depending on the ji check of z, resolving the
     * resource against the view's own context.
     */
    public static void setTextColorByState(TextView textView, boolean z) {
        int x1 = JniBridge.x1(228876334);
        if (x1 == 0) {
            // Only a selector value of 0 applies a color; the other values fall through to the
            // guard calls below.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), JniBridge.ji(z ? 1 : 0, 1738512229, 185374820, -1727349284) != 0 ? com.video.R.color.mine2_gold : com.video.R.color.mine2_sub));
        } else if (x1 != 1) {
            if (x1 != 2) {
                if (x1 != 3) {
                    UnsupportedGuard.throwUnsupported();
                    return;
                } else {
                    FailureGuard.fail();
                    return;
                }
            }
            StateGuard.trip();
        } else {
            RuntimeGuard.throwRuntime();
        }
    }
}
