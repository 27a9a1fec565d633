package com.video.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The JS rule editor of RuleAddApiActivity: a multi-line field with a line-number gutter, a
 * highlighted current line, indentation kept on a new line (one level more after an opening
 * character, one less before a closing one) and closing characters added after opening ones.
 * The colouring itself is done by the activity's spans.
 */
public class JsSyntaxEditor extends AppCompatEditText {

    private Set<Character> indentationStarts = Collections.emptySet();
    private Set<Character> indentationEnds = Collections.emptySet();
    private Map<Character, Character> pairCompleteMap = Collections.emptyMap();
    private int tabLength = 4;
    private boolean autoIndentation;
    private boolean lineNumbers;
    private boolean highlightCurrentLine;
    private boolean bracketHighlight;
    private boolean pairComplete;
    private int currentLineColor;
    private final Paint gutterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Rect lineBounds = new Rect();
    private int basePaddingLeft = -1;
    private boolean editing;

    public JsSyntaxEditor(Context context) {
        this(context, null);
    }

    public JsSyntaxEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        gutterPaint.setTextAlign(Paint.Align.RIGHT);
        addTextChangedListener(new TextWatcher() {
            private int insertAt = -1;
            private int insertCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                insertAt = (!editing && before == 0 && count == 1) ? start : -1;
                insertCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (insertAt >= 0 && insertCount == 1 && insertAt < s.length()) {
                    int at = insertAt;
                    insertAt = -1;
                    onCharTyped(s, at);
                }
            }
        });
    }

    /** Replaces the whole text; the caller colours it afterwards. */
    public void setTextHighlighted(String code) {
        editing = true;
        setText(code);
        editing = false;
    }

    /** Error lines are marked with the activity's spans; the editor keeps none of its own beyond a redraw. */
    public void clearErrorMarks() {
        invalidate();
    }

    private void onCharTyped(Editable s, int at) {
        char typed = s.charAt(at);
        editing = true;
        try {
            if (typed == '\n' && autoIndentation) {
                insertIndentation(s, at);
            } else if (pairComplete && pairCompleteMap.containsKey(typed)) {
                s.insert(at + 1, String.valueOf(pairCompleteMap.get(typed)));
                setSelection(at + 1);
            }
        } finally {
            editing = false;
        }
    }

    private void insertIndentation(Editable s, int newline) {
        int lineStart = newline;
        while (lineStart > 0 && s.charAt(lineStart - 1) != '\n') {
            lineStart--;
        }
        int indent = 0;
        while (lineStart + indent < newline && s.charAt(lineStart + indent) == ' ') {
            indent++;
        }
        int last = newline - 1;
        while (last >= lineStart && Character.isWhitespace(s.charAt(last))) {
            last--;
        }
        if (last >= lineStart && indentationStarts.contains(s.charAt(last))) {
            indent += tabLength;
        }
        int next = newline + 1;
        if (next < s.length() && indentationEnds.contains(s.charAt(next))) {
            indent = Math.max(0, indent - tabLength);
        }
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            spaces.append(' ');
        }
        s.insert(newline + 1, spaces);
        setSelection(newline + 1 + indent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null && highlightCurrentLine && hasFocus()) {
            int line = layout.getLineForOffset(Math.max(0, getSelectionStart()));
            getLineBounds(line, lineBounds);
            linePaint.setColor(currentLineColor);
            canvas.drawRect(getScrollX(), lineBounds.top, getScrollX() + getWidth(), lineBounds.bottom, linePaint);
        }
        if (layout != null && bracketHighlight && hasFocus()) {
            drawMatchingBrackets(canvas, layout);
        }
        if (layout != null && lineNumbers) {
            updateGutter();
            int number = 1;
            CharSequence text = getText();
            for (int line = 0; line < layout.getLineCount(); line++) {
                int start = layout.getLineStart(line);
                if (line == 0 || (text != null && start > 0 && text.charAt(start - 1) == '\n')) {
                    canvas.drawText(String.valueOf(number++), getPaddingLeft() - gutterPaint.getTextSize() / 2,
                            getLineBounds(line, null), gutterPaint);
                }
            }
        }
        super.onDraw(canvas);
    }

    /** Marks the bracket before the cursor and its partner (found by nesting depth). */
    private void drawMatchingBrackets(Canvas canvas, Layout layout) {
        CharSequence text = getText();
        int at = getSelectionStart() - 1;
        if (text == null || at < 0 || at >= text.length()) {
            return;
        }
        char c = text.charAt(at);
        Character open = null;
        for (Map.Entry<Character, Character> pair : pairCompleteMap.entrySet()) {
            if (pair.getKey() == c || pair.getValue() == c) {
                open = pair.getKey();
            }
        }
        if (open == null || open == pairCompleteMap.get(open)) {
            return;
        }
        char close = pairCompleteMap.get(open);
        int step = c == open ? 1 : -1;
        int depth = 0;
        for (int i = at; i >= 0 && i < text.length(); i += step) {
            char x = text.charAt(i);
            depth += x == c ? 1 : (x == (c == open ? close : open) ? -1 : 0);
            if (depth == 0) {
                linePaint.setColor(currentLineColor);
                markChar(canvas, layout, at);
                markChar(canvas, layout, i);
                return;
            }
        }
    }

    private void markChar(Canvas canvas, Layout layout, int offset) {
        int line = layout.getLineForOffset(offset);
        float left = layout.getPrimaryHorizontal(offset) + getCompoundPaddingLeft();
        float right = offset + 1 < getText().length() && layout.getLineForOffset(offset + 1) == line
                ? layout.getPrimaryHorizontal(offset + 1) + getCompoundPaddingLeft() : left + getPaint().measureText("m");
        canvas.drawRect(left, layout.getLineTop(line) + getCompoundPaddingTop(), right,
                layout.getLineBottom(line) + getCompoundPaddingTop(), linePaint);
    }

    /** The gutter is as wide as the largest line number. */
    private void updateGutter() {
        if (basePaddingLeft < 0) {
            basePaddingLeft = getPaddingLeft();
        }
        CharSequence text = getText();
        int lines = 1;
        for (int i = 0; text != null && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        int gutter = basePaddingLeft + (int) (gutterPaint.measureText(String.valueOf(lines)) + gutterPaint.getTextSize());
        if (getPaddingLeft() != gutter) {
            setPadding(gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    public void setIndentationStarts(Set<Character> starts) {
        indentationStarts = starts;
    }

    public void setIndentationEnds(Set<Character> ends) {
        indentationEnds = ends;
    }

    public void setTabLength(int length) {
        tabLength = length;
    }

    public void setEnableAutoIndentation(boolean enable) {
        autoIndentation = enable;
    }

    public void setEnableLineNumber(boolean enable) {
        lineNumbers = enable;
        invalidate();
    }

    public void setLineNumberTextColor(int color) {
        gutterPaint.setColor(color);
    }

    public void setLineNumberTextSize(float size) {
        gutterPaint.setTextSize(size);
        invalidate();
    }

    public void setEnableHighlightCurrentLine(boolean enable) {
        highlightCurrentLine = enable;
    }

    public void setHighlightCurrentLineColor(int color) {
        currentLineColor = color;
    }

    public void setEnableBracketHighlight(boolean enable) {
        bracketHighlight = enable;
    }

    public void setEnablePairComplete(boolean enable) {
        pairComplete = enable;
    }

    public void setPairCompleteMap(Map<Character, Character> map) {
        pairCompleteMap = map;
    }
}
